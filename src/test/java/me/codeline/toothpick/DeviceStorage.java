package me.codeline.toothpick;

import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's shared storage (registered in robolectric.properties): Robolectric keeps the public folders (Download, ...)
 * apart from the external storage root, while on a phone they are inside it, where the app's FileProvider finds the
 * files it shares (an exported payment list).
 */
@Implements(Environment.class)
public class DeviceStorage extends ShadowEnvironment {

    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        // Without a type, Robolectric's own answer is kept.
        if (type == null) {
            return ShadowEnvironment.getExternalStoragePublicDirectory(null);
        }
        // Download becomes the folder Download under the external storage root, made if missing.
        File dir = new File(getExternalStorageDirectory(), type);
        dir.mkdirs();
        return dir;
    }
}
