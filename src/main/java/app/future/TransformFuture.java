package app.future;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * run() is meant to be called once the input future is done. It applies the transformer and
 * completes this future with the output future's result.
 */
class TransformFuture<I, O> extends ChainedFuture<O> implements Runnable {

    private AsyncFunction<? super I, ? extends O> transformer;
    private ListenableFuture<? extends I> inputFuture;

    /**
     * This is volatile because run() and the listener write it while cancel() and get() read it
     * from other threads.
     */
    volatile ListenableFuture<? extends O> resultFuture;
    // Passes the interrupt flag of cancel() to run() when run() finds this future cancelled.
    private final BlockingQueue<Boolean> cancellationQueue = new LinkedBlockingQueue<>(1);
    // the completionLatch releases threads blocked on future.get() *after* the
    // runner completes the future chain.
    private final CountDownLatch completionLatch = new CountDownLatch(1);

    TransformFuture(AsyncFunction<? super I, ? extends O> transformer,
                    ListenableFuture<? extends I> inputFuture) {
        this.transformer = androidx.core.util.Preconditions.checkNotNull(transformer);
        this.inputFuture = androidx.core.util.Preconditions.checkNotNull(inputFuture);
    }

    // Applies the transformer to the input result and completes this future with the output future's result.
    @Override public void run() {
        try {
            I sourceResult;
            try {
                // If the input failed or was cancelled, run() ends here without calling the
                // transformer.
                sourceResult = Futures.getDone(inputFuture);
            } catch (CancellationException e) {
                // Propagate cancellation to this future
                cancel(false);
                return;
            } catch (ExecutionException e) {
                // Propagate failure to this future
                setException(e.getCause());
                return;
            }

            // resultFuture is published before the isCancelled() check. A cancel() racing with
            // apply() then either sees it and cancels it, or is caught by the check below.
            final ListenableFuture<? extends O> outputFuture = this.resultFuture =
                    transformer.apply(sourceResult);
            if (isCancelled()) {
                // This blocks until cancel() has queued its flag. cancel() marks the state before
                // putting the flag, so the flag may arrive slightly later.
                outputFuture.cancel(takeUninterruptibly(cancellationQueue));
                this.resultFuture = null;
                return;
            }

            // The listener clears resultFuture in its finally, so get() stops waiting on it.
            outputFuture.addListener(new Runnable() {
                    @Override public void run() {
                        try {
                            // if the output future was cancelled, cancel this future
                            TransformFuture.this.set(Futures.getDone(outputFuture));
                        } catch (CancellationException e) {
                            // Propagate cancellation to this future
                            TransformFuture.this.cancel(false);
                        } catch (ExecutionException e) {
                            // Propagate failure to this future
                            TransformFuture.this.setException(e.getCause());
                        } finally {
                            // done with result future
                            TransformFuture.this.resultFuture = null;
                        }
                    }
                },
                androidx.camera.core.impl.utils.executor.a_2.a());
            // The finally still runs here, so the latch opens once the listener is attached, not
            // when the output completes.
            return;
        } catch (UndeclaredThrowableException e) {
            // Set the cause of the exception as this future's exception
            setException(e.getCause());
        } catch (Exception e) {
            setException(e);
        } catch (Error e) {
            // Propagate errors to this future
            setException(e);
        } finally {
            // Allow the asynchronous input and the transform function to be GC'ed
            this.transformer = null;
            this.inputFuture = null;
            // The latch is counted down on every exit from run(), including early returns and
            // errors.
            completionLatch.countDown();
        }
    }

    @Override public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the first successful cancel propagates, so the one-slot queue receives exactly one
        // flag.
        if (super.cancel(mayInterruptIfRunning)) {
            // propagate cancellation to the input and the result futures
            putUninterruptibly(cancellationQueue, mayInterruptIfRunning);
            // inputFuture is null after run() has finished, and cancelFuture skips nulls.
            cancelFuture(inputFuture, mayInterruptIfRunning);
            cancelFuture(resultFuture, mayInterruptIfRunning);
            return true;
        }
        return false;
    }

    private void cancelFuture(Future<?> future, boolean mayInterruptIfRunning) {
        if(future != null)
            future.cancel(mayInterruptIfRunning);
    }

    @Override
    public O get() throws InterruptedException, ExecutionException {
        if (!isDone()) { // wait for the input, the transform and the output future before reading the result.
            Future<?> localInputFuture = this.inputFuture; // stable read.
            if (localInputFuture != null) // null once run() has finished.
                localInputFuture.get();

            // This blocks until run() has executed, since nothing else counts the latch down.
            completionLatch.await(); // the latch is released when run() has finished.

            Future<?> localResultFuture = this.resultFuture; // stable read
            if (localResultFuture != null) // null once the result was taken over or cancelled.
                localResultFuture.get();
        }

        return super.get();
    }

    @Override
    public O get(long timeout, TimeUnit unit)
            throws TimeoutException, ExecutionException, InterruptedException {

        if (!isDone()) {  // wait for the input, the transform and the output future before reading the result.
            // track the remaining timeout in nanoseconds
            if(unit != TimeUnit.NANOSECONDS) {
                // The timeout is converted once so the remaining budget can be decremented. For
                // example, 2 s becomes 2,000,000,000 ns, and conversions that overflow saturate at
                // Long.MAX_VALUE.
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }

            Future localInputFuture = this.inputFuture; // stable read.
            if (localInputFuture != null) { // null once run() has finished.
                long start = System.nanoTime();
                localInputFuture.get(timeout, unit);
                // For example, with a 2 s budget and an input that takes 0.5 s, 1.5 s remains for
                // the next steps.
                timeout -= Math.max(0L, System.nanoTime() - start);
            }

            long start = System.nanoTime();
            // await returns false on timeout. With a zero or negative remaining budget it only
            // checks the current count, without waiting.
            if (!completionLatch.await(timeout, unit))
                throw new TimeoutException();
            timeout -= Math.max(0L, System.nanoTime() - start);

            Future localResultFuture = this.resultFuture; // stable read
            if (localResultFuture != null) // null once the result was taken over or cancelled.
                localResultFuture.get(timeout, unit);
        }

        // The final read gets only what is left of the budget, not the original timeout.
        return super.get(timeout, unit);
    }

    /**
     * This retries on interrupts and restores the thread's interrupt flag afterwards, so the
     * interrupt is not lost.
     */
    private <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * With capacity 1, this would block while a flag is already queued.
     */
    private <E> void putUninterruptibly(BlockingQueue<E> queue, E el) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    queue.put(el);
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
