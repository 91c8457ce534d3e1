/*
 * Continuation that AuthClient2 attaches to every auth task to give it a second attempt.
 */
package app.auth;

import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

// Retries a call through its fallback path when the API is not supported.
final class UnsupportedFallback implements Continuation {
    private final AuthClient2 client;
    private final AuthApiCall call;

    UnsupportedFallback(AuthClient2 client, AuthApiCall call) {
        this.client = client;
        this.call = call;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Any other outcome, success or failure, returns the original task unchanged. The fallback
        // call is always issued through the client's doRead.
        return task.getException() instanceof UnsupportedApiCallException ? this.client.doRead(this.call.fallbackCall()) : task;
    }
}
