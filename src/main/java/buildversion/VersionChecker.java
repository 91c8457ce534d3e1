package buildversion;

import android.os.Build;

/**
 * Checks of the platform version the app runs on.
 */
public final class VersionChecker {

    private VersionChecker() {
    }

    /**
     * True when the device runs the given API level or a later one.
     */
    public static boolean isSdkAtLeast(int sdkInt) {
        // On API 30, isSdkAtLeast(29) and isSdkAtLeast(30) are true, while isSdkAtLeast(31) is
        // false.
        return Build.VERSION.SDK_INT >= sdkInt;
    }
}
