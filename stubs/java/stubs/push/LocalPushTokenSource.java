/*
 * A stand-in for the push-token issuer (Firebase Cloud Messaging's registration token), a cloud
 * service that cannot be reached from here. It issues one random token per installation, keeps it
 * in its own private preferences and hands it out through a Task, as
 * FirebaseMessaging.getInstance().getToken() does. The token is registered nowhere, so no push
 * message is ever sent to it.
 */
package stubs.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class LocalPushTokenSource {

    private static final String PREFS = "local_push_token";
    private static final String KEY_TOKEN = "token";

    private static volatile LocalPushTokenSource instance;

    private final SharedPreferences prefs;

    private LocalPushTokenSource(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Called from the Application's onCreate, before any token is asked for. */
    public static synchronized void init(Context context) {
        instance = new LocalPushTokenSource(context);
    }

    public static LocalPushTokenSource getInstance() {
        if (instance == null) {
            throw new IllegalStateException("LocalPushTokenSource.init(Context) was not called");
        }
        return instance;
    }

    /** The installation's token, made on the first call; the Task is already complete. */
    public synchronized Task<String> getToken() {
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = "local:" + UUID.randomUUID().toString().replace("-", "");
            // The stored token never changes, unlike an FCM token, which may rotate and is
            // reported through onNewToken.
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }
}
