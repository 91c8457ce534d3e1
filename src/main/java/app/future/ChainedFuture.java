/*
 * Wraps a ListenableFuture so results can be chained through transform and transformAsync, while
 * listeners, cancellation and get calls all go to one delegate future. A ChainedFuture is built
 * either around an existing future or with the no-argument constructor, which creates its own
 * delegate through CallbackToFutureAdapter and keeps the completer it receives. The
 * package-private set and setException complete that delegate through the completer, so they take
 * effect only on instances made by the no-argument constructor. Wrapped instances have no
 * completer, so both methods return false.
 */
package app.future;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import function.Mapper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link ListenableFuture} wrapper whose result can be chained with
 * {@link #transform} and {@link #transformAsync}.
 */
public class ChainedFuture<V> implements ListenableFuture<V> {

    private final ListenableFuture<V> delegate;
    /**
     * Null unless the no-argument constructor ran; it is written once from attachCompleter and
     * read by set and setException.
     */
    CallbackToFutureAdapter.Completer<V> completer;

    ChainedFuture(ListenableFuture<V> delegate) {
        this.delegate = androidx.core.util.Preconditions.checkNotNull(delegate);
    }

    ChainedFuture() {
        this.delegate = CallbackToFutureAdapter.getFuture(
                new CallbackToFutureAdapter.Resolver<V>() {
                    @Override
                    public Object attachCompleter(
                            CallbackToFutureAdapter.Completer<V> completer) {
                        androidx.core.util.Preconditions.j(ChainedFuture.this.completer == null, "The result can only set once!");
                        ChainedFuture.this.completer = completer;
                        // The returned string labels the adapter-backed future, so its description
                        // names this ChainedFuture.
                        return "FutureChain[" + ChainedFuture.this + "]";
                    }
                });
    }

    /**
     * Wraps a {@link ListenableFuture}. If it is already a
     * {@link ChainedFuture}, it is returned directly. Otherwise, it is wrapped into a new
     * {@link ChainedFuture}.
     */
    public static <V> ChainedFuture<V> wrap(ListenableFuture<V> future) {
        return (future instanceof ChainedFuture) ? (ChainedFuture<V>)future : new ChainedFuture<>(future);
    }

    @Override public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long time, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(time, unit);
    }

    @Override public boolean isCancelled() { return delegate.isCancelled(); }
    @Override public boolean isDone() { return delegate.isDone(); }

    boolean set(V value) {
        // The field is read once so that the null check and the call use the same completer.
        CallbackToFutureAdapter.Completer<V> completer = this.completer;
        if (completer != null) {
            return completer.set(value);
        }
        return false;
    }

    boolean setException(Throwable throwable) {
        CallbackToFutureAdapter.Completer<V> completer = this.completer;
        if (completer != null) {
            return completer.setException(throwable);
        }
        return false;
    }

    /**
     * The cast is checked at runtime: if Futures.transform returns another future type, this line
     * throws ClassCastException.
     */
    public final <T> ChainedFuture<T> transform(Mapper<? super V, T> func, Executor executor) {
        return (ChainedFuture<T>) Futures.transform(this, func, executor);
    }

    public final <T> ChainedFuture<T> transformAsync(
            AsyncFunction<? super V, T> func,
            Executor executor) {
        return (ChainedFuture<T>) Futures.transformAsync(this, func, executor);
    }
}
