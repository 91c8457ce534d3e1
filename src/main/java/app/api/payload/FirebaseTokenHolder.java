/*
 * Keeps the push token in a static volatile field that starts as an empty string. setToken fills
 * it directly; fetchToken fills it asynchronously from LocalPushTokenSource and publishes it to a
 * LiveData.
 */
package app.api.payload;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util5.CrashReporter;
import me.codeline.library.core.manager.BreadCrumb;
import stubs.push.LocalPushTokenSource;

public class FirebaseTokenHolder {

    private static volatile String token = "";

    public static String getToken() {
        return token;
    }

    /**
     * Firebase Cloud Messaging can't be reached from here, so the token comes from the local
     * stand-in (stubs/java/stubs/push/LocalPushTokenSource) instead of
     * FirebaseMessaging.getInstance().getToken().
     */
    public static void fetchToken(androidx.lifecycle.MutableLiveData<String> liveData) {
        LocalPushTokenSource.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                try {
                    // getResult throws when the task failed, so in that case the token keeps its
                    // previous value.
                    token = task.getResult();
                } catch (Exception e) {
                    CrashReporter.captureException(e, BreadCrumb.createInfoBreadcrumb(new BreadCrumb.Entry(BreadCrumb.Key.ERROR, e)));
                } finally {
                    CrashReporter.addBreadcrumb(BreadCrumb.createInfoBreadcrumb(new BreadCrumb.Entry(BreadCrumb.Key.FIREBASE_TOKEN, token)));
                    liveData.setValue(token);
                }
            }
        });
    }

    public static void setToken(String token) {
        FirebaseTokenHolder.token = token;
    }

}
