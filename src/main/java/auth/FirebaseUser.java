package auth;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import firebase.FirebaseApp;

/**
 * 
 * {@link FirebaseUser} is a representation of the user's identity, with basic profile information
 * such as name, profile photo and email address.
 *
 */
public abstract class FirebaseUser extends AbstractSafeParcelable implements
    ProviderUserInfo {

    /**
     * Returns the name of the {@link FirebaseUser}.
     */
    public abstract String getDisplayName();

    /**
     * Returns the email address of the {@link FirebaseUser}.
     */
    public abstract String getEmail();

    /**
     * Returns the phone number associated with the {@link FirebaseUser}
     */
    public abstract String getPhoneNumber();

    /**
     * Returns the URL of the {@link FirebaseUser}'s profile photo.
     */
    public abstract Uri getPhotoUrl();

    /**
     * Returns the id which uniquely identifies this {@link FirebaseUser}
     */
    public abstract String getUid();

    /**
     * Returns the tenant Id associated with the firebase user
     */
    public abstract String getTenantId();

    /**
     * Returns a list of user info interfaces containing additional provider related information
     */
    public abstract List<? extends ProviderUserInfo> getProviderData();

    /**
     * Returns the app that's associated with this user
     */
    public abstract FirebaseApp getApp();

    /**
     * Returns true if the {@link FirebaseUser} is anonymous.
     */
    public abstract boolean isAnonymous();

    public abstract List<String> getProviderIds();

    /**
     * Returns the refresh token of the {@link FirebaseUser}.
     */
    public abstract String getRefreshToken();

    /**
     * Stores the given token response on this user.
     *
     * @param tokenResponse the new token response
     */
    public abstract void setTokenResponse(zzff tokenResponse);

    /**
     * Returns the access token of the {@link FirebaseUser}.
     */
    public abstract String getAccessToken();

    /**
     * Returns the token response of the {@link FirebaseUser}.
     */
    public abstract zzff getTokenResponse();

    /**
     * Returns the user metadata associated with this user
     */
    public abstract UserMetadata getMetadata();

    /**
     * Returns the multi-factor information associated with this user
     */
    public abstract MultiFactor getMultiFactor();

    public abstract FirebaseUser copy();

    /**
     * Replaces the provider data of this user.
     */
    public abstract FirebaseUser withProviderData(
        List<? extends ProviderUserInfo> provider);

    /**
     * Sets the multi-factor information associated with this user.
     */
    public abstract void setMultiFactorInfo(List<MultiFactorInfo> multiFactorInfoList);

    /**
     * Deletes this user.
     *
     * @return a task that does not return a value if this request was successful, otherwise the
     * task will get an exception with the relevant failure reason.
     */
    public Task<Void> delete() {
        // Every action goes through the FirebaseAuth instance of this user's own app, not the
        // default one.
        return FirebaseAuth.getInstance(getApp()).E(this);
    }

    /**
     * Re-authenticates the user with the given credentials.
     *
     * @param credentials a non-null {@link AuthCredential} used to re-authenticate the user.
     * @return a task with the {@link AuthResult} of the request.
     */
    public Task<AuthResult> reauthenticate(AuthCredential credentials) {
        // A null credential throws before the auth instance is looked up.
        Preconditions.checkNotNull(credentials);
        return FirebaseAuth.getInstance(getApp()).F(this, credentials);
    }

    /**
     * Starts re-authentication of this user from the given activity.
     *
     * @param activity Reference to the hosting activity.
     * @return a task with the {@link AuthResult} of the request.
     */
    public Task<AuthResult> startActivityForReauthenticate(
        Activity activity,
        ActivityCallback activityCallback) {
        // Both the activity and the callback must be non-null, or this throws before any work
        // starts.
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(activityCallback);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getApp());
        return firebaseAuth.t(activity, activityCallback, this);
    }

    /**
     * Links the user account with the given credentials.
     *
     * @param credentials non-null {@link AuthCredential} to link to this user.
     * @return a task with the {@link AuthResult} of the request.
     */
    public Task<AuthResult> linkWithCredential(AuthCredential credentials) {
        // A null credential throws here rather than inside the auth call.
        Preconditions.checkNotNull(credentials);
        return FirebaseAuth.getInstance(getApp()).I(this, credentials);
    }

    /**
     * Updates the profile data for the {@link FirebaseUser}.
     *
     * @param profileUpdates an instance of a builder for profile updates.
     * @return a task that does not return a value if this request was successful, otherwise the task
     * will get an exception with the relevant failure reason.
     */
    public Task<Void> updateProfile(UserProfileChangeRequest profileUpdates) {
        // A null request throws; an empty request with no changes and no remove flags is passed
        // through unchanged.
        Preconditions.checkNotNull(profileUpdates);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getApp());
        return firebaseAuth.u(this, profileUpdates);
    }
}
