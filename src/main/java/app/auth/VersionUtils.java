/*
 * Looks up the registered version of the firebase-auth library, or returns "-1" when none is
 * usable.
 */
package app.auth;

import android.text.TextUtils;

import com.google.android.gms.common.internal.LibraryVersion;

public final class VersionUtils {

    static String getVersion2() {
        return getVersionOrFallback("firebase-auth");
    }

    private static String getVersionOrFallback(String libraryName) {
        LibraryVersion libraryVersion = LibraryVersion.getInstance();
        String version = libraryVersion.getVersion(libraryName);
        // A null or empty version gives "-1", "UNKNOWN" gives "-1", and any other string is
        // returned unchanged.
        return !TextUtils.isEmpty(version) && !version.equals("UNKNOWN") ? version : "-1";
    }
}
