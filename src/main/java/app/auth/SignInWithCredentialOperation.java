/*
 * Runs the operation reported as signInWithCredential. The credential and user are turned into a
 * zzgc request, which is wrapped in a zzdm. When the task runs, the completion source is bound
 * into taskSource and the request is sent by a path chosen by useLegacyApi. On success, the
 * returned user info becomes a user that the listener receives with the token, and that user
 * completes the task inside a SignInResult.
 */
package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdm;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzgc;

import auth.AuthCredential;
import auth.AuthResult;
import auth.user.CredentialUtils;
import auth.user.DefaultFirebaseUser;
import auth.user.SignInResponse;
import auth.user.SignInResult;

@VisibleForTesting
final class SignInWithCredentialOperation extends AuthCallCore<AuthResult, SignInResponse> {
    private final zzdm request;

    public SignInWithCredentialOperation(AuthCredential credential, String user) {
        super(2);
        // The null check runs before CredentialUtils.toRequest, so a null credential fails with
        // this message rather than inside the conversion.
        Preconditions.checkNotNull(credential, "credential cannot be null");
        zzgc accountRequest = CredentialUtils.toRequest(credential, user);
        this.request = new zzdm(accountRequest);
    }

    @Override
    public final void onSuccess() {
        // The user is built from the inherited app and the userInfo returned by the service.
        DefaultFirebaseUser newUser = AuthClient2.buildUser(this.app, userInfo);
        // The listener runs before complete(), so it has the new token and user by the time the
        // task finishes.
        listener.onSignIn(this.token, newUser);
        complete(new SignInResult(newUser));
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> buildTaskApiCall() {
        return TaskApiCall.<AuthClient, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(!this.useLegacyApi && !this.skipFeatureCheck ? new Feature[]{zze.zza} : null)
                .run((authClient, taskCompletionSource) -> {
                    // Bound before the remote call, so this operation holds this task's wrapper
                    // when the service is invoked.
                    taskSource = new OperationTaskSource<>(this, taskCompletionSource);
                    // The legacy path sends request.zza() through setAccountInfo instead of the
                    // wrapping zzdm. The other path sends the whole zzdm through changePassword.
                    if (useLegacyApi)
                        authClient.zza().setAccountInfo(request.zza(), callbacks);
                    else
                        authClient.zza().changePassword(request, callbacks);
                })
                .build();
    }
}
