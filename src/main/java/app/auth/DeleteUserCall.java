/*
 * Runs a DeleteUserOperation on the connected AuthClient. It binds the task's completion source
 * into the operation, then sends the string from currentUser.zze() by one of two paths.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth.zzck;
import com.google.android.gms.tasks.TaskCompletionSource;

final class DeleteUserCall implements RemoteCall {
    private final DeleteUserOperation operation;

    DeleteUserCall(DeleteUserOperation authCallCore) {
        this.operation = authCallCore;
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        AuthCallCore core = operation;
        AuthClient authClient = (AuthClient)client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)source;
        // taskSource is set before any remote call, so the operation already holds this task's
        // wrapper when the service is invoked.
        core.taskSource = new OperationTaskSource<>(core, taskCompletionSource);
        // currentUser must be set on the operation before accept runs; a null user fails here with
        // NullPointerException on either path.
        if (core.useLegacyApi)
            authClient.zza().getRecaptchaConfig(core.currentUser.zze(), core.callbacks);
        else
            authClient.zza().signInWithGoogleIdToken(new zzck(core.currentUser.zze()), core.callbacks);
    }
}
