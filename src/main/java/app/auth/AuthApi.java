/*
 * Defines the auth Api from a client key and a client builder, and gives a new AuthClient2 for
 * each create() call.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class AuthApi {
    private static final Api.ClientKey<AuthClient> CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<AuthClient, AuthOptions> CLIENT_BUILDER = new AuthClientBuilder();
    /**
     * Static fields initialize in textual order, so CLIENT_BUILDER and CLIENT_KEY must stay above
     * this line or the Api would be built with nulls.
     */
    public static final Api<AuthOptions> FIREBASE_AUTH_API = new Api<>("InternalFirebaseAuth.FIREBASE_AUTH_API", CLIENT_BUILDER, CLIENT_KEY);

    public static AuthClient2 create(Context context, AuthOptions options) {
        return new AuthClient2(context, options);
    }
}
