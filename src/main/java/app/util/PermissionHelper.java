/*
 * Requests and checks runtime permissions for two groups: location under request code 10005, and
 * storage plus camera under 10008. Each result method ignores other request codes, collapses the
 * grant results into one granted-or-denied outcome, records it in AppPreferences and calls the
 * matching callback method. isPermissionPermanentlyDenied later compares the recorded denial with
 * the system's rationale flag.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util5.AppPreferences;

public class PermissionHelper {
    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    public static class LocationPermissions {
        public static boolean hasLocationPermissions(Context context) {
            // Returns true only when both fine and coarse location are granted.
            return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 &&
                    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        }

        public static boolean isLocationPermissionDenied(Activity activity) {
            return isPermissionPermanentlyDenied(activity, "android.permission.ACCESS_FINE_LOCATION");
        }

        public static void onLocationResult(Activity activity, int requestCode, int[] grantResults, PermissionCallback callback) {
            if (requestCode == 10005) {
                // Only the fine location key is recorded, but every entry in grantResults is
                // checked, so refusing either requested permission counts as a denial.
                PermissionHelper.handleSinglePermissionResult(activity, "android.permission.ACCESS_FINE_LOCATION", grantResults, callback);
            }
        }

        public static void requestLocationPermissions(Activity activity) {
            PermissionHelper.requestPermissions(activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 10005);
        }
    }

    public static class StoragePermissions {
        public static boolean hasStoragePermissions(Context context) {
            return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 &&
                    ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0;
        }

        public static void onStorageResult(Activity activity, int requestCode, int[] grantResults, PermissionCallback callback) {
            if (requestCode == 10008) {
                PermissionHelper.handleMultiPermissionResult(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, grantResults, callback);
            }
        }

        public static void requestStoragePermissions(Activity activity) {
            PermissionHelper.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 10008);
        }
    }

    /**
     * Returns true when the stored denial flag and shouldShowRequestPermissionRationale disagree.
     * After an ordinary denial both are true, giving false; once the user picks don't ask again
     * the rationale flag turns false while the stored flag stays true, giving true; with no
     * recorded denial and no rationale the result is false.
     */
    public static boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        boolean deniedCheck = AppPreferences.getInstance(activity).getBoolean(permission, false);
        boolean showRationale = activity.shouldShowRequestPermissionRationale(permission);
        if (deniedCheck != showRationale) {
            return true;
        }
        return false;
    }

    private static void handleSinglePermissionResult(Activity activity, String permission, int[] grantResults, PermissionCallback callback) {
        AppPreferences prefs = AppPreferences.getInstance(activity);

        // An empty grantResults array leaves the stored flag unchanged and calls neither callback
        // method.
        if (grantResults.length > 0) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result == -1) {
                    granted = false;
                }
            }
            // Stores true on denial under the permission name itself, which is the key
            // isPermissionPermanentlyDenied reads.
            prefs.putBoolean(permission, !granted);
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    private static void handleMultiPermissionResult(Activity activity, String[] permissions, int[] grantResults, PermissionCallback callback) {
        AppPreferences prefs = AppPreferences.getInstance(activity);

        if (grantResults.length > 0) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result == -1) {
                    granted = false;
                }
            }
            // Unlike the single-permission case, this stores true when granted, and under the
            // comma-joined names, so isPermissionPermanentlyDenied with a single permission name
            // never reads it.
            prefs.putBoolean(TextUtils.join(",", permissions), granted);
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
