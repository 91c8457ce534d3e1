/*
 * Runs a CredentialRequest on the connected AuthClient. It binds the task's completion source into
 * the request's taskSource, then sends the request by one of two paths chosen by useLegacyApi.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class AuthRemoteCall implements RemoteCall {
    private final CredentialRequest operation;

    AuthRemoteCall(CredentialRequest authCallCore) {
        this.operation = authCallCore;
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        CredentialRequest core = operation;
        AuthClient authClient = (AuthClient)client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)source;
        core.taskSource = new OperationTaskSource<>(core, taskCompletionSource);
        // The legacy path sends only the strings from request.zza() and request.zzb() through
        // reauthenticate. The other path sends the whole request through getOobConfirmationCode.
        if (core.useLegacyApi)
            authClient.zza().reauthenticate(core.request.zza(), core.request.zzb(), core.callbacks);
        else
            authClient.zza().getOobConfirmationCode(core.request, core.callbacks);
    }
}
