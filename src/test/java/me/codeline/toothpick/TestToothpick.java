package me.codeline.toothpick;

import android.Manifest;
import org.robolectric.Shadows;

/**
 * Robolectric starts this in place of Toothpick (its Test&lt;Application&gt; convention): a phone grants the manifest's
 * normal permissions at install, which Robolectric does not do by itself, and the analytics library checks INTERNET.
 */
public class TestToothpick extends Toothpick {
    @Override
    public void onCreate() {
        // Granted before super.onCreate, so permission checks made while the app starts already
        // see them.
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
