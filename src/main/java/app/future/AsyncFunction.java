package app.future;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A thrown exception becomes the failure of the chained future.
 */
@FunctionalInterface
public interface AsyncFunction<I, O> {
    /**
     * Transforms a value, possibly in an asynchronous manner.
     */
    ListenableFuture<O> apply(I input) throws Exception;
}
