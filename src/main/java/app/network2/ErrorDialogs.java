/*
 * Turns request failures into dialogs and Alerter banners, and provides reusable dialogs for
 * success, error, location and account prompts. handleErrorWithListeners is the main entry: it
 * reports the exception and then branches on its type. A network error either queues the request
 * for retry or is parsed as a JSON error body whose action code picks a dialog. An auth failure
 * ends in a signed-out or session-expired dialog whose button logs the user out. Requests that
 * failed for lack of connection stay in a static list shared by all callers until the user taps
 * the connection-lost banner, which resends them and clears the list.
 */
package app.network2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.api.payload.ViewModelModule;
import app.binding.InfoBinding;
import app.binding.StatusTextBinding;
import app.util5.AppPreferences;
import app.util5.CrashReporter;
import me.codeline.library.dialog.DialogUtils;
import emptystate.ErrorDialogBuilder;
import requests.CoreRequest;

import com.android.volley.VolleyError;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.gson.Gson;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;

import apiresponse.ApiError;

import me.codeline.library.core.network.CLAuthFailureError;
import me.codeline.library.core.network.CLNetworkError;
import me.codeline.toothpick.R;
import me.codeline.toothpick.ui.clinic.activity.MapActivity;
import me.codeline.toothpick.ui.login.LoginActivity;
import me.codeline.toothpick.ui.settings.SettingsActivity;
import me.codeline.toothpick.ui.signup.activity.CompleteProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

import ui.alerter.AlerterBuilder;

public class ErrorDialogs {

    /**
     * Each no-connection error appends its request without checking for duplicates, so a request
     * that fails twice is queued twice. The list is emptied only when the connection-lost banner
     * is tapped.
     */
    private static ArrayList<CoreRequest> pendingRetries = new ArrayList<>();

    /**
     * Shows a swipe-dismissable success banner; isGoalSet picks the gold background over the
     * regular one.
     */
    public static void showSuccessDialog(Activity activity, int count, String title, String subtitle, boolean isGoalSet, View.OnClickListener listener) {
        Alerter alerter = Alerter.create(activity, R.layout.view_alert_success);
        if (alerter.getLayoutContainer() != null) {

            StatusTextBinding binding = (StatusTextBinding) DataBindingUtil.bind(alerter.getLayoutContainer());

            binding.setHint(title);
            binding.setClickListener(listener);
            binding.setCount(count);
            binding.setLabel(subtitle);

            alerter.setBackgroundDrawable(isGoalSet ? ContextCompat.getDrawable(activity, R.drawable.bg_alerter_success_gold) : ContextCompat.getDrawable(activity, R.drawable.bg_alerter_success));

            alerter.enableSwipeToDismiss();
            alerter.show();
        }
    }

    public static void showErrorDialog(Activity activity, String title, String errorMessage) {
        // This plain variant has icon 0 and no actions, so the banner gets the default error icon
        // and disappears after 5000 ms.
        showErrorDialogWithActions(activity, title, errorMessage, 0, false, null, null);
    }

    public static void showErrorDialogWithActions(Activity activity, String title, String errorMessage, int icon, boolean showActions, View.OnClickListener retryListener, View.OnClickListener errorListener) {
        Drawable background = ContextCompat.getDrawable(activity, R.drawable.bg_alerter_error);

        // Example: with showActions true, time becomes -1, which fails the time > 0 test below, so
        // the banner gets infinite duration and stays up while the user chooses a button.
        int time = 5000;
        if (showActions) {
            time = -1;
        }

        // A null message shows nothing, even when a title is given.
        if (errorMessage == null) return;

        Alerter alerter = Alerter.create(activity)
                .setTitle(title)
                .setText(errorMessage)
                .setBackgroundDrawable(background);

        // An icon of 0 means no custom icon, so the default error-outline drawable is used.
        if (icon != 0) {
            alerter.setIcon(icon);
        } else {
            alerter.setIcon(R.drawable.ic_error_outline_white_24dp);
        }

        if (time > 0) {
            alerter.setDuration(time);
        } else {
            alerter.enableInfiniteDuration(true);
        }

        // Buttons are added only together with actions. Through showErrorDialog both listeners are
        // null, but that path never adds buttons.
        if (showActions) {
            alerter.addButton("Cancel", R.style.Alerter_AlertButton_Cancel, errorListener)
                    .addButton("Retry", R.style.Alerter_AlertButton_Retry, retryListener);
        }

        alerter.show();
    }

    public static void handleError(Activity activity, Exception exception) {
        handleErrorWithListeners(activity, exception, null, null);
    }

    public static void handleErrorWithListeners(Activity activity, Exception exception, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener cancel) {
        // Every exception is reported before any branching, including exceptions whose branch
        // shows nothing.
        CrashReporter.logException(exception);

        if (exception instanceof CLNetworkError) {

            CLNetworkError e = (CLNetworkError) exception;
            // For a no-connection error the request is queued and the connection-lost banner is
            // shown; no error body is parsed.
            if (e.isNoConnection()) {

                CoreRequest _request = e.getRequest();
                pendingRetries.add(_request);
                retryPendingRequests(activity);

                return;
            }

            if (exception == null || exception.getMessage() == null) return;
            exception.printStackTrace();

            Gson gson = new Gson();
            JSONObject jsonObject;
            try {

                // The message must be a JSON body holding an 'error' object, which Gson maps to
                // ApiError. Text that is not JSON, or that has no such object, goes to the
                // JSONException branch.
                jsonObject = new JSONObject(exception.getMessage());

                ApiError payload = gson.fromJson(String.valueOf(jsonObject.getJSONObject("error")), ApiError.class);

                // The action code picks the dialog. Example: {'error':{'action':'E103'}} opens the
                // map prompt. An action not in this chain shows nothing, and a missing action
                // shows the payload message in a plain error dialog.
                if (payload.getAction() != null) {
                    if (payload.getAction().equals("E101"))
                        showSettingsDialog(activity, payload);
                    else if (payload.getAction().equals("E102"))
                        showCompleteProfileDialog(activity, 215);
                    else if (payload.getAction().equals("E103"))
                        showMapDialog(activity, 212);
                    else if (payload.getAction().equals("E104"))
                        showSimpleErrorDialog(activity, payload);
                    else if (payload.getAction().equals("E105"))
                        showFreshchatErrorDialog(activity, payload);
                    else if (payload.getAction().equals("E106"))
                        showFreshchatDialog(activity, payload);
                    else if (payload.getAction().equals("E108")) {
                        // E108 shows a banner with the payload message instead of a dialog.
                        AlertHelper.showPlainAlert(activity, payload.getMessage());
                    } else if (payload.getAction().equals("E118"))
                        showDeleteAccountDialog(activity);
                } else
                    DialogUtils.showSimpleDialog(activity, activity.getString(R.string.error), payload.getMessage());

            } catch (JSONException e1) {
                // The exception is reported a second time here, and a generic message is shown
                // because the body could not be parsed.
                CrashReporter.logException(exception);
                DialogUtils.showSimpleDialog(activity, activity.getString(R.string.error), "Something went wrong with the request");
                e1.printStackTrace();
            }

        } else if (exception instanceof CLAuthFailureError) {
            //error occurred due to auth issues
            try {

                ApiError payload = null;

                // The body is read from the wrapped network error. If that error or its message is
                // null, payload stays null and control falls through to the session-expired
                // dialog.
                if (((CLAuthFailureError) exception).getNetworkError() != null && ((CLAuthFailureError) exception).getNetworkError().getMessage() != null) {

                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(((CLAuthFailureError) exception).getNetworkError().getMessage());
                    payload = gson.fromJson(String.valueOf(jsonObject.getJSONObject("error")), ApiError.class);
                }

                if (payload != null && payload.getAction() != null) {
                    // Only E109 shows the server's own message and returns early. Every other
                    // case, including parse failures caught below, ends in the session-expired
                    // dialog.
                    if (payload.getAction().equals("E109")) {
                        showSignedOutDialog(activity, payload);

                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showSessionExpiredDialog(activity);
        } else if (exception instanceof com.android.volley.VolleyError) {
            // Other Volley errors show the connection-lost banner without queueing anything, so a
            // tap resends only requests that were queued earlier.
            retryPendingRequests(activity);
        }
    }

    /**
     * The positive action logs out in the same order as the other logout paths: clear preferences,
     * log out the store, start the login screen, finish this activity. The negative action opens
     * support conversations, and the footer handler closes the dialog afterwards.
     */
    private static void showFreshchatDialog(Activity activity, ApiError payload) {
        ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
        builder.setLogoutError(payload);

        showErrorDialogBuilder(activity, builder, new DialogActionListener() {
            @Override
            public void onPositive(AlertDialog dialog) {
                AppPreferences.getInstance(activity.getApplicationContext()).clear();
                ViewModelModule.provideStoreHub(activity).logout();
                activity.startActivity(LoginActivity.createIntent(activity.getApplicationContext()));
                activity.finish();
            }

            @Override
            public void onNegative(AlertDialog dialog) {
                Freshchat.showConversations(activity.getApplicationContext());
            }
        });
    }

    /**
     * requestCode goes into the MapActivity intent, while the result comes back under the fixed
     * request code 24, which the caller's result handling has to match.
     */
    public static void showMapDialog(Activity activity, int requestCode) {
        ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
        builder.setMapAction();

        showErrorDialogBuilder(activity, builder, new DialogActionListener() {
            @Override
            public void onPositive(AlertDialog dialog) {
                activity.startActivityForResult(MapActivity.createIntent(activity.getApplicationContext(), null, requestCode), 24);
                dialog.dismiss();
            }

            @Override
            public void onNegative(AlertDialog dialog) {
            }
        });
    }

    /**
     * requestCode goes into the intent, while the result comes back under the fixed request code
     * 32.
     */
    public static void showCompleteProfileDialog(Activity activity, int requestCode) {
        ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
        builder.setProfileAction();

        showErrorDialogBuilder(activity, builder, new DialogActionListener() {
            @Override
            public void onPositive(AlertDialog dialog) {
                activity.startActivityForResult(CompleteProfileActivity.createIntent(activity.getApplicationContext(), requestCode), 32);
                dialog.dismiss();
            }

            @Override
            public void onNegative(AlertDialog dialog) {
            }
        });
    }

    /**
     * The positive action opens settings and closes the dialog; the negative action logs the user
     * out and returns to the login screen.
     */
    private static void showSettingsDialog(Activity activity, ApiError payload) {
        ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
        builder.setSettingsError(payload);

        showErrorDialogBuilder(activity, builder, new DialogActionListener() {
            @Override
            public void onPositive(AlertDialog dialog) {
                activity.startActivity(SettingsActivity.newIntent(activity));
                dialog.dismiss();
            }

            @Override
            public void onNegative(AlertDialog dialog) {
                AppPreferences.getInstance(activity.getApplicationContext()).clear();
                ViewModelModule.provideStoreHub(activity).logout();
                activity.startActivity(LoginActivity.createIntent(activity.getApplicationContext()));
                activity.finish();
            }
        });
    }

    private static void showDeleteAccountDialog(Activity activity) {
        // The positive listener does nothing, so this dialog only informs the user.
        DialogUtils.showDialog(activity,
                activity.getString(R.string.issue_deleting_account),
                activity.getString(R.string.you_may_not_delete_account),
                activity.getString(R.string.i_understand),
                "",
                true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }, null);
    }

    /**
     * Both listeners must be non-null, because each is called without a check when its button is
     * clicked.
     */
    public static void showLocationOffDialog(Activity activity, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        DialogUtils.showDialog(activity,
                activity.getString(R.string.location_service_off),
                activity.getString(R.string.enable_location_service_description),
                activity.getString(R.string.go_to_settings),
                activity.getString(R.string.cancel),
                false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        confirm.onClick(dialogInterface, i);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cancel.onClick(dialogInterface, i);
                    }
                });
    }

    public static void showErrorDialogBuilder(Activity activity, ErrorDialogBuilder builder, DialogActionListener listener) {
        showErrorDialogBuilderWithDismiss(activity, builder, listener, null);
    }

    /**
     * The dialog content comes from the builder, and the cached 'cache_is_gold' preference sets
     * both the gold block's visibility and which count is shown. All button wiring needs the
     * dialog window: when getWindow returns null, the view is still filled but no control reacts
     * and the dismiss listener is not attached.
     */
    public static void showErrorDialogBuilderWithDismiss(Activity activity, ErrorDialogBuilder builder, DialogActionListener listener, DialogInterface.OnDismissListener dismiss) {
        DialogUtils.showCustomDialog(activity, R.layout.view_dialog_error, false, new DialogUtils.ViewCallback() {
            @Override
            public void onViewReady(AlertDialog dialog, View view) {
                InfoBinding binding = (InfoBinding) DataBindingUtil.bind(view);

                boolean goal_set = AppPreferences.getInstance(activity.getApplicationContext()).getBoolean("cache_is_gold");
                binding.setVisible(goal_set);

                if (goal_set) {
                    binding.setCount(builder.getGoldCount());
                } else {
                    binding.setCount(builder.getCount());
                }

                binding.setLabel(builder.getLabel());
                binding.setTitle(builder.getTitle());
                binding.setSubtitle(builder.getSubtitle());
                binding.setBadge(builder.getBadge());
                binding.setFavorite(builder.isFavorite());
                binding.setExpanded(builder.isExpanded());

                // A tint of 0 keeps the button color defined in the layout.
                if (builder.getTintColor() != 0) {
                    binding.actionButton.setBackgroundTintList(ColorStateList.valueOf(builder.getTintColor()));
                }

                Window dialogWindow = dialog.getWindow();

                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background_inset);
                    // The action button does not dismiss the dialog; onPositive decides, which is
                    // why most implementations call dialog.dismiss themselves.
                    binding.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onPositive(dialog);
                        }
                    });

                    // The footer always dismisses after onNegative, so negative handlers never
                    // have to close the dialog.
                    binding.footerText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onNegative(dialog);
                            dialog.dismiss();
                        }
                    });

                    // The icon closes the dialog without calling either callback; a dismiss
                    // listener attached below still fires.
                    binding.iconImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    if (dismiss != null)
                        dialog.setOnDismissListener(dismiss);
                }
            }
        });
    }

    /**
     * Shows the server message for E109; OK runs the same logout sequence as the session-expired
     * dialog.
     */
    private static void showSignedOutDialog(Activity activity, ApiError payload) {
        DialogUtils.showDialog(activity,
                activity.getString(R.string.error),
                payload.getMessage(),
                activity.getString(R.string.ok),
                false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppPreferences.getInstance(activity.getApplicationContext()).clear();
                        ViewModelModule.provideStoreHub(activity).logout();
                        activity.startActivity(LoginActivity.createIntent(activity.getApplicationContext()));
                        activity.finish();
                    }
                });
    }

    private static void showFreshchatErrorDialog(Activity activity, ApiError payload) {
        ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
        builder.setFreshchatError(payload);

        showErrorDialogBuilder(activity, builder, new DialogActionListener() {
            @Override
            public void onPositive(AlertDialog dialog) {
                Freshchat.showConversations(activity.getApplicationContext());
                dialog.dismiss();
            }

            @Override
            public void onNegative(AlertDialog dialog) {
            }
        });
    }

    /**
     * Shown for every auth failure except E109; its only button logs the user out and opens the
     * login screen.
     */
    private static void showSessionExpiredDialog(Activity activity) {
        DialogUtils.showDialog(activity,
                activity.getString(R.string.error),
                activity.getString(R.string.session_expired),
                activity.getString(R.string.ok),
                false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppPreferences.getInstance(activity.getApplicationContext()).clear();
                        ViewModelModule.provideStoreHub(activity).logout();
                        activity.startActivity(LoginActivity.createIntent(activity.getApplicationContext()));
                        activity.finish();
                    }
                });
    }

    /**
     * The positive action only closes the dialog; the negative action needs no code because the
     * footer handler dismisses anyway.
     */
    private static void showSimpleErrorDialog(Activity activity, ApiError payload) {
        ErrorDialogBuilder builder = new ErrorDialogBuilder(activity);
        builder.setSimpleError(payload);

        showErrorDialogBuilder(activity, builder, new DialogActionListener() {
            @Override
            public void onPositive(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegative(AlertDialog dialog) {
            }
        });
    }

    /**
     * Same structure as showLocationOffDialog but with different text and buttons. Both callbacks
     * must be non-null.
     */
    public static void showLocationServiceDialog(Activity activity, DialogInterface.OnClickListener callback_confirm, DialogInterface.OnClickListener callback_reset) {
        DialogUtils.showDialog(activity,
                activity.getString(R.string.location_service_off),
                activity.getString(R.string.location_service_description),
                activity.getString(R.string.im_sure),
                activity.getString(R.string.retry),
                false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback_confirm.onClick(dialogInterface, i);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback_reset.onClick(dialogInterface, i);
                    }
                });
    }

    /**
     * Shows the connection-lost banner. A tap resends every queued request, clears the queue and
     * shows a retrying banner built from the same builder.
     */
    private static void retryPendingRequests(Activity activity) {

        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showConnectionLost(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (CoreRequest _request : pendingRetries) {
                    ViewModelModule.createContainer(activity).sendRequest(activity, _request);
                    // This runs once per queued request and makes the retrying banner timed
                    // instead of infinite, so displayAlerter gives it a 3000 ms duration. With an
                    // empty queue it never runs, and the closeable setting is left as it was.
                    builder.setCloseable(false);
                }

                // Clearing after the loop means each queued request is sent once per tap.
                pendingRetries.clear();

                builder.showRetrying();
                AlertHelper.showAlerterBuilder(activity, builder);
            }
        });

        AlertHelper.showAlerter(activity, builder);
    }

    /**
     * Callbacks for the two controls of the custom error dialog: onPositive for the action button
     * and onNegative for the footer text.
     */
    public interface DialogActionListener {
        void onPositive(AlertDialog dialog);

        void onNegative(AlertDialog dialog);
    }
}
