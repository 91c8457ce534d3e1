/*
 * Runs the operation reported as fetchSignInMethodsForEmail. The email is checked, then wrapped
 * with s1 in a zzcs request. When the task runs, the completion source is bound into taskSource
 * and the request goes to the service by a path chosen by useLegacyApi. On success,
 * fetchResponse.zzb() is wrapped in a SignInMethodsResponse that completes the task.
 */
package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcs;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.FetchSignInMethodsResult;
import auth.user.SignInMethodsResponse;
import auth.user.SignInResponse;

@VisibleForTesting
final class FetchSignInMethodsOperation extends AuthCallCore<FetchSignInMethodsResult, SignInResponse> {
    private final zzcs request;

    public FetchSignInMethodsOperation(String email, String s1) {
        super(3);
        // A null or empty email fails here with the given message, before any request object
        // exists.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.request = new zzcs(email, s1);
    }

    @Override
    public final void onSuccess() {
        complete(new SignInMethodsResponse(fetchResponse.zzb()));
    }

    @Override
    public final String getOperationName() {
        return "fetchSignInMethodsForEmail";
    }

    @Override
    public final TaskApiCall<AuthClient, FetchSignInMethodsResult> buildTaskApiCall() {
        // With useLegacyApi and skipFeatureCheck both false, the call requires zze.zza; if either
        // is true, null requests no feature.
        return TaskApiCall.<AuthClient, FetchSignInMethodsResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(!this.useLegacyApi && !this.skipFeatureCheck ? new Feature[]{zze.zza} : null)
                .run((authClient, taskCompletionSource) -> {
                    // Bound before the remote call, so this operation holds the wrapper for this
                    // task's completion source when the service is invoked.
                    taskSource = new OperationTaskSource<>(this, taskCompletionSource);
                    // The legacy path sends only the string from request.zza() through
                    // fetchSignInMethods. The other path sends the whole zzcs through
                    // refreshToken.
                    if (useLegacyApi)
                        authClient.zza().fetchSignInMethods(request.zza(), callbacks);
                    else
                        authClient.zza().refreshToken(request, callbacks);
                })
                .build();
    }
}
