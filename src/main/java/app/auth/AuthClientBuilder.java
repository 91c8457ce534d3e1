/*
 * Supplies the client that Play services builds for FIREBASE_AUTH_API, passing the context,
 * looper, settings, options and both listeners straight into a new AuthClientImpl.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class AuthClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The builder is declared raw, so the options arrive as Object; anything other than
        // AuthOptions fails here with ClassCastException.
        AuthOptions authOptions = (AuthOptions)o;
        return new AuthClientImpl(context, looper, clientSettings, authOptions, connectionCallbacks, connectionFailedListener);
    }
}
