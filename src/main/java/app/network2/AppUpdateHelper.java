/*
 * Checks Google Play's in-app update service and drives the update flow for an activity. Each
 * public check method creates a fresh AppUpdateManager from the given context and stores it and
 * its info task in the shared fields. A success callback then reacts: it starts a flow when an
 * update is available and the requested type is allowed, resumes an immediate flow already
 * running, or shows a restart snackbar once a download has finished. Flexible flows register the
 * listener that registerInstallStateListener stored, so that method has to run before a flexible
 * update starts.
 */
package app.network2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import me.codeline.library.dialog.DialogUtils;
import app.util5.CrashReporter;
import me.codeline.toothpick.R;

public class AppUpdateHelper {

    /**
     * The single shared helper, so every caller of getInstance works with the same manager and
     * listener fields below.
     */
    private static AppUpdateHelper instance;
    private static final Object LOCK = new Object();


    /**
     * Replaced by each check call. startUpdateFlow, the listener's unregister call and the
     * snackbar's Restart action all act on whichever manager the most recent check call created.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Null until registerInstallStateListener runs; startUpdateFlow registers whatever this holds
     * when the mode is FLEXIBLE.
     */
    private InstallStateUpdatedListener installStateListener;
    private Task<AppUpdateInfo> updateTask;



    private AppUpdateHelper(Context context) {
    }


    /**
     * Returns the one shared helper, creating it on first use with the application context rather
     * than the activity passed in.
     */
    public static AppUpdateHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new AppUpdateHelper(context.getApplicationContext());
            }
        }
        return instance;
    }


    /**
     * Queries update info asynchronously, and a flow can start only from the success callback; no
     * failure path is attached. requestCode goes to startUpdateFlowForResult so the activity can
     * match the result, and updateMode is an AppUpdateType value such as IMMEDIATE or FLEXIBLE.
     */
    public void checkAndStartUpdate(final Context context, final int requestCode, final int updateMode,
                                    final Activity activity) {
        // Mengecek apakah pembaruan tersedia.
        appUpdateManager = AppUpdateManagerFactory.create(context);
        updateTask = appUpdateManager.getAppUpdateInfo();

        updateTask.addOnSuccessListener(appUpdateInfo -> startUpdateIfAllowed(updateMode, requestCode, activity, appUpdateInfo));
    }

    /**
     * Both conditions must hold. If Play reports an update that allows only FLEXIBLE and
     * updateMode is IMMEDIATE, nothing starts.
     */
    private void startUpdateIfAllowed(int updateMode, int requestCode, Activity activity, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(updateMode)) {
            startUpdateFlow(appUpdateInfo, requestCode, updateMode, activity);
        }
    }

    /**
     * Shows the restart snackbar whenever Play reports the update as already downloaded. For
     * example, a flexible download that finished while another screen was showing is offered again
     * here.
     */
    public void checkForDownloadedUpdate(final Context context, final Activity activity) {
        // Mengecek apakah pembaruan telah selesai diunduh.
        appUpdateManager = AppUpdateManagerFactory.create(context);
        updateTask = appUpdateManager.getAppUpdateInfo();

        updateTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showRestartSnackbar(activity);
                }
            }
        });
    }

    /**
     * Resumes only an update the app itself started that is still running. It always uses
     * IMMEDIATE with request code 300, the same values that showForcedUpdateDialog passes.
     */
    public void checkForInProgressUpdate(final Context context, final Activity activity) {
        // Mengecek apakah pembaruan yang dimulai sebelumnya sudah dilanjutkan.
        appUpdateManager = AppUpdateManagerFactory.create(context);
        updateTask = appUpdateManager.getAppUpdateInfo();

        updateTask.addOnSuccessListener(appUpdateInfo -> resumeInProgressUpdate(activity, appUpdateInfo));
    }

    private void resumeInProgressUpdate(Activity activity, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // Jika pembaruan sudah berjalan, lanjutkan alur pembaruan IMMEDIATE.
            startUpdateFlow(appUpdateInfo, 300, AppUpdateType.IMMEDIATE, activity);
        }
    }

    /**
     * Builds the dialog from the forced-update strings; its click handler starts an IMMEDIATE
     * update check with request code 300 for the given activity.
     */
    public void showForcedUpdateDialog(final Context context, final Activity activity) {
        DialogUtils.showDialog(context,
                context.getString(R.string.alert_dialog_forced_update_title),
                context.getString(R.string.alert_dialog_forced_update_msg),
                context.getString(R.string.alert_dialog_forced_update_pos_button),
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkAndStartUpdate(context, 300, AppUpdateType.IMMEDIATE, activity);
                    }
                });
    }


    /**
     * For FLEXIBLE, the stored listener is registered before the flow starts, so download states
     * are observed from the beginning; IMMEDIATE flows skip registration. A SendIntentException
     * from launching the Play UI is only printed.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo, int requestCode, int updateMode, Activity activity) {
        try {
            if (updateMode == AppUpdateType.FLEXIBLE) {
                appUpdateManager.registerListener(
                        installStateListener);      // Mendaftarkan pendengar untuk pemantauan.
            }
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateMode,
                    activity,
                    requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only builds and stores the listener; startUpdateFlow registers it when a flexible flow
     * begins. On DOWNLOADED it shows the snackbar and then unregisters itself from the current
     * manager, so it reacts once per registration.
     */
    public void registerInstallStateListener(final Activity activity) {
        installStateListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    // Setelah pembaruan diunduh, beri tahu pengguna agar mulai ulang aplikasi untuk menginstal pembaruan.
                    showRestartSnackbar(activity);

                    // Menghapus pendengar (listener) pembaruan.
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        };
    }


    /**
     * Needs a view with id coordinator_layout in the activity; if there is none, nothing is shown.
     * The Restart action calls completeUpdate on the current manager to install the downloaded
     * update. Any exception while building or showing the snackbar goes to CrashReporter instead
     * of propagating.
     */
    private void showRestartSnackbar(Activity activity) {
        View parentView = activity.findViewById(R.id.coordinator_layout);
        if (parentView != null) {
            try {
                Snackbar snackbar =
                        Snackbar.make(
                                parentView,
                                R.string.an_update_has_been_downloaded,
                                Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.restart, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Untuk memulai ulang aplikasi guna menginstal pembaruan.
                        appUpdateManager.completeUpdate();
                    }
                });

                // Mengubah warna latar dan tombol
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.newGreen));
                snackbar.setActionTextColor(activity.getResources().getColor(R.color.white));
                snackbar.show();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }


}
