/*
 * Sends a UI version string to the auth service as a single call that completes with null, under
 * the fixed API name "setFirebaseUIVersion".
 */
package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdi;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.user.ResultCallback;

@VisibleForTesting
final class SetUiVersionCall extends AuthCallCore<Void, ResultCallback> {

    private final zzdi request;

    public SetUiVersionCall(String version) {
        super(9);
        this.request = new zzdi(version);
    }

    @Override
    public final void setResultNull() {
        this.setResult(null);
    }

    @Override
    public final String getApiName() {
        return "setFirebaseUIVersion";
    }

    @Override
    public final TaskApiCall<AuthClient, Void> buildApiCall() {
        // Features are declared only outside legacy mode and when skipFeatureCheck is not set, and
        // the task source is created before dispatch so service callbacks can complete it. In
        // legacy mode only the string from zzdi.zza() is sent, through sendSignInLinkLegacy.
        return TaskApiCall.<AuthClient, Void>builder().setAutoResolveMissingFeatures(false).setFeatures(!this.legacyMode && !this.skipFeatureCheck ? new Feature[]{zze.zza} : null).run((authClient, taskCompletionSource) -> {
            this.taskSource = new OperationTaskSource<>(this, taskCompletionSource);
            if (this.legacyMode) {
                authClient.getService().sendSignInLinkLegacy(this.request.zza(), this.callbacks);
            } else {
                authClient.getService().setUiVersion(this.request, this.callbacks);
            }

        }).build();
    }
}
