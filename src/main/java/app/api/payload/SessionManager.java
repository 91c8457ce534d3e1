/*
 * Process-wide holder of session state backed by AppPreferences. It reads the cached gold and
 * university flags once at construction, reads the auth token from preferences on each call, and
 * runs its API calls only when that token exists. checkForUpdate asks the server for version info
 * and, when an update is required and the given context is an Activity, shows a dialog linking to
 * the app's store listing.
 */
package app.api.payload;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import me.codeline.library.dialog.DialogUtils;
import app.util5.AppPreferences;
import app.network2.ApiManager;
import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.UpdateWrapper;
import me.codeline.toothpick.data.model.message.MessageWrapper;
import me.codeline.toothpick.data.model.user.User;

public class SessionManager {

    private AppPreferences prefs;
    /**
     * Not volatile, but getInstance is synchronized, so creation and reads through it are
     * serialized.
     */
    private static SessionManager instance;
    private boolean isGold = false;
    private boolean isUniversity = false;
    private Context context;
    private User user = null;

    /**
     * The context passed here is kept as long as the singleton lives, and the cached flags are not
     * refreshed if preferences change later.
     */
    public SessionManager(Context context) {
        this.context = context;
        prefs = AppPreferences.getInstance(context);
        isGold = prefs.getBoolean("cache_is_gold", false);
        isUniversity = prefs.getBoolean("cache_is_university", false);
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever their
     * argument.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    private void showUpdateRequired(Activity activity) {
        DialogUtils.showDialog(activity, "Update required", "Please update to the latest version to continue", "Update", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });
    }

    public void loadMessages(Context context, User user, RequestManager.Callback<MessageWrapper> callback) {
        // Without a stored auth token, the method returns and the callback is never called.
        if (getAuthToken() == null) return;

        ApiManager.getInstance(context).requestAccountDelete(new RequestManager.Callback<MessageWrapper>() {
            @Override
            public void onSuccess(MessageWrapper data) {
                // The user is marked as having accepted terms before the caller's callback runs,
                // so the callback sees the updated user.
                user.setTermsAccepted(true);
                callback.onSuccess(data);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    public String getAuthToken() {
        return prefs.getString("cl_cache_auth_token");
    }

    public void checkForUpdate(Context context) {
        if (getAuthToken() == null) return;
        ApiManager.getInstance(context).checkForUpdates(new RequestManager.Callback<UpdateWrapper>() {
            @Override
            public void onSuccess(UpdateWrapper data) {
                // Clears the cache_send_fcm preference on every successful check, whether or not
                // an update is required.
                setSendFcm(false);
                if (data.getVersion().isUpdateRequired()) {
                    // A non-Activity context can't host a dialog, so the prompt is skipped there;
                    // request errors are ignored.
                    if (context instanceof Activity) {
                        showUpdateRequired((Activity) context);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void setSendFcm(boolean b) {
        prefs.putBoolean("cache_send_fcm", b);
    }
}
