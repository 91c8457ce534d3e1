/*
 * Runs the operation reported as signInAnonymously. It wraps s in a zzdk request and sends it to
 * the service by a path chosen by useLegacyApi. On success it builds the user, passes the user to
 * the listener, and completes the task.
 */
package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdk;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.AuthResult;
import auth.user.DefaultFirebaseUser;
import auth.user.SignInResponse;
import auth.user.SignInResult;

@VisibleForTesting
final class SignInAnonymouslyOperation extends AuthCallCore<AuthResult, SignInResponse> {
    private final zzdk request;

    public SignInAnonymouslyOperation(String s) {
        super(2);
        this.request = new zzdk(s);
    }

    @Override
    public final void onSuccess() {
        // The user is built from the inherited app and the userInfo returned by the service.
        DefaultFirebaseUser newUser = AuthClient2.buildUser(this.app, userInfo);
        // The listener gets the token and user before complete() runs, so it has been told of the
        // sign-in by the time the task finishes.
        listener.onSignIn(this.token, newUser);
        complete(new SignInResult(newUser));
    }

    @Override
    public final String getOperationName() {
        return "signInAnonymously";
    }

    @Override
    public final TaskApiCall<AuthClient, AuthResult> buildTaskApiCall() {
        return TaskApiCall.<AuthClient, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(!this.useLegacyApi && !this.skipFeatureCheck ? new Feature[]{zze.zza} : null)
                .run((authClient, taskCompletionSource) -> {
                    taskSource = new OperationTaskSource<>(this, taskCompletionSource);
                    // The legacy path sends no request at all, only callbacks, through
                    // getCurrentUser. The other path sends the zzdk through signInWithPhone.
                    if (useLegacyApi)
                        authClient.zza().getCurrentUser(callbacks);
                    else
                        authClient.zza().signInWithPhone(request, callbacks);
                })
                .build();
    }
}
