/*
 * Runs the operation reported as "delete". Its TaskApiCall runs a DeleteUserCall, and on success
 * the operation notifies the listener and completes the task with no value.
 */
package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.user.DeleteUserResponse;

@VisibleForTesting
final class DeleteUserOperation extends AuthCallCore<Void, DeleteUserResponse> {
    public DeleteUserOperation() {
        super(5);
    }

    @Override
    public final void onSuccess() {
        // listener.zza() returns before complete(null), so the listener is notified before the
        // task finishes.
        listener.zza();
        complete(null);
    }

    @Override
    public final String getOperationName() {
        return "delete";
    }

    @Override
    public final TaskApiCall<AuthClient, Void> buildTaskApiCall() {
        // A feature is required only when both useLegacyApi and skipFeatureCheck are false;
        // otherwise null requests none.
        return TaskApiCall.<AuthClient, Void>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(!this.useLegacyApi && !this.skipFeatureCheck ? new Feature[]{zze.zza} : null)
                .run(new DeleteUserCall(this))
                .build();
    }
}
