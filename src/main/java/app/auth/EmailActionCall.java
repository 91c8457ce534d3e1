/*
 * Sends one email-action request, built from an email, ActionCodeSettings and a continue string,
 * to the auth service, and reports whatever API name its creator chose. AuthClient2 creates it
 * with "sendPasswordResetEmail" or "sendSignInLinkToEmail" after stamping the request type on the
 * settings.
 */
package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzde;
import com.google.android.gms.internal.firebase_auth.zze;

import auth.ActionCodeSettings;
import auth.user.ResultCallback;

@VisibleForTesting
final class EmailActionCall extends AuthCallCore<Void, ResultCallback> {
    private final zzde request;
    private final String actionName;

    public EmailActionCall(String email, ActionCodeSettings actionCodeSettings, String continueUrl, String actionName) {
        super(4);
        // A null or empty email throws here, before any request object exists.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.request = new zzde(email, actionCodeSettings, continueUrl);
        this.actionName = actionName;
    }

    @Override
    public final void setResultNull() {
        this.setResult(null);
    }

    @Override
    public final String getApiName() {
        return this.actionName;
    }

    @Override
    public final TaskApiCall<AuthClient, Void> buildApiCall() {
        // Required features are declared only when neither legacyMode nor skipFeatureCheck is set,
        // and automatic resolution of missing features is off. The task source is created inside
        // the run lambda, before dispatch, so callbacks from either service path can complete the
        // task.
        return TaskApiCall.<AuthClient, Void>builder().setAutoResolveMissingFeatures(false).setFeatures(!this.legacyMode && !this.skipFeatureCheck ? new Feature[]{zze.zza} : null).run((authClient, taskCompletionSource) -> {
            this.taskSource = new OperationTaskSource<>(this, taskCompletionSource);
            if (this.legacyMode) {
                authClient.getService().updateEmail(this.request.zza(), this.request.zzb(), this.callbacks);
            } else {
                authClient.getService().sendEmailLink(this.request, this.callbacks);
            }

        }).build();
    }
}
