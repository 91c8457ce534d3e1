package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device facts sent with login, session info and push registration.
 */
public class DeviceInfo {

    /**
     * The Android id of this device and signing key; may be null where the platform has none.
     */
    public static String deviceId(Context context) {
        // Not cached. Each call queries the content resolver again.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    /**
     * The API level, e.g. 34.
     */
    public static int osVersion() {
        // The SDK level as an integer, not the release name string.
        return Build.VERSION.SDK_INT;
    }
}
