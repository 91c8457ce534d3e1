/*
 * Holds a token and secret pair for the twitter.com provider, serialized as SafeParcel fields 1
 * and 2. The constructor rejects either value when null or empty, and copy passes both back
 * through it. toIdpCredential places the token and secret into separate slots of a zzgc, alongside
 * the provider and the given sign-in method.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzgc;

@SafeParcelable.Class(creator = "TwitterAuthCredentialCreator")
public class TwitterAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR =
        new TwitterAuthCredentialCreator();
    /**
     * Ids 1 and 2 here must match the ids used in writeToParcel.
     */
    @SafeParcelable.Field(id = 1, getter = "getToken")
    private String token;

    @SafeParcelable.Field(id = 2, getter = "getSecret")
    private String secret;

    @SafeParcelable.Constructor
    TwitterAuthCredential(
        @SafeParcelable.Param(id = 1) String token,
        @SafeParcelable.Param(id = 2) String secret) {
        // checkNotEmpty throws on null or empty input, so no instance exists without both values.
        this.token =
            Preconditions.checkNotEmpty(token);
        this.secret = Preconditions.checkNotEmpty(secret);
    }

    public static zzgc toIdpCredential(
        TwitterAuthCredential twitterAuthCredential,
        String signInMethod) {
        Preconditions.checkNotNull(twitterAuthCredential);
        // The token goes in the second slot and the secret in the fifth, which keeps the two
        // values apart.
        return new zzgc(null,
            twitterAuthCredential.token,
            twitterAuthCredential.getProvider(),
            null,
            twitterAuthCredential.secret,
            null,
            signInMethod,
            null,
            null);
    }

    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Override
    public String getSignInMethod() {
        return "twitter.com";
    }

    @Override
    public final AuthCredential copy() {
        return new TwitterAuthCredential(token,
            secret);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int outIndex =
            SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest,
            1,
            token,
            false);
        // The secret is written as field 2, after the token's field 1.
        SafeParcelWriter.writeString(dest,
            2,
            secret,
            false);
        SafeParcelWriter.finishObjectHeader(dest,
            outIndex);
    }
}
