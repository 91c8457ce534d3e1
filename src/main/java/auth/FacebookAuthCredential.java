/*
 * Holds one access token for the facebook.com provider and serializes it as SafeParcel field 1.
 * The constructor rejects a null or empty token, and copy goes through the same constructor.
 * toIdpCredential packs the token, the provider and the caller's sign-in method into a zzgc.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzgc;

@SafeParcelable.Class(creator = "FacebookAuthCredentialCreator")
public class FacebookAuthCredential extends AuthCredential {
    /**
     * Android reads this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR =
        new FacebookAuthCredentialCreator();
    /**
     * Id 1 must match the id written in writeToParcel.
     */
    @SafeParcelable.Field(id = 1, getter = "getAccessToken")
    private final String accessToken;

    /**
     * @param token The OAuth token for the user.
     */
    @SafeParcelable.Constructor
    FacebookAuthCredential(
        @SafeParcelable.Param(id = 1) String token) {
        // checkNotEmpty throws on a null or empty token and otherwise returns it unchanged.
        this.accessToken =
            Preconditions.checkNotEmpty(token);
    }

    public static zzgc toIdpCredential(
        FacebookAuthCredential facebookAuthCredential,
        String signInMethod) {
        Preconditions.checkNotNull(facebookAuthCredential);
        // The token fills the second slot and signInMethod fills the seventh; the rest stay null.
        return new zzgc(null,
            facebookAuthCredential.accessToken,
            facebookAuthCredential.getProvider(),
            null,
            null,
            null,
            signInMethod,
            null,
            null);
    }

    @Override
    public String getProvider() {
        return "facebook.com";
    }

    @Override
    public String getSignInMethod() {
        return "facebook.com";
    }

    @Override
    public final AuthCredential copy() {
        return new FacebookAuthCredential(accessToken);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The offset returned here is passed to finishObjectHeader, which records the object's
        // size. All field writes must sit between these two calls.
        int outIndex =
            SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest,
            1,
            accessToken,
            false);
        SafeParcelWriter.finishObjectHeader(dest,
            outIndex);
    }
}
