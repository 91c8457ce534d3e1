package me.codeline.toothpick;

import android.app.ApplicationPackageManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Stand-in for the phone's launcher (its home screen), which Robolectric (the host) does not have (registered in
 * robolectric.properties, over Robolectric's own package manager): it takes the badge counts that apps send it with
 * the common BADGE_COUNT_UPDATE broadcast, and shows the count on the app's icon (the start command prints it).
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class DeviceLauncher extends ShadowApplicationPackageManager {

    static final String BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    /**
     * One receiver, registered once, on the first badge query, and kept for the rest of the run.
     */
    private static BroadcastReceiver home;
    private static int badge;

    /** The count on the app's icon (0: no badge). */
    static int badge() {
        return badge;
    }

    /** The launcher listens for badge counts; other broadcasts go to whoever the system has for them. */
    @Implementation
    @Override
    protected List<ResolveInfo> queryBroadcastReceivers(Intent intent, int flags) {
        // Any other action falls through to Robolectric's own package manager.
        if (!BADGE_COUNT_UPDATE.equals(intent.getAction())) return super.queryBroadcastReceivers(intent, flags);
        Context app = RuntimeEnvironment.getApplication();
        if (home == null) {
            home = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent update) {
                    // A missing extra reads 0, which shows no badge.
                    badge = update.getIntExtra("badge_count", 0);
                    System.out.println("  launcher: the app's icon shows " + (badge > 0 ? "a badge of " + badge : "no badge"));
                }
            };
            // The exported flag is given because newer platform levels need a flag on receivers
            // registered at run time.
            app.registerReceiver(home, new IntentFilter(BADGE_COUNT_UPDATE), Context.RECEIVER_EXPORTED);
        }
        // The single ResolveInfo answers the query as if a launcher listened; the broadcast itself
        // reaches home through the registration above.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = app.getPackageName();
        launcher.activityInfo.name = DeviceLauncher.class.getName();
        List<ResolveInfo> out = new ArrayList<>();
        out.add(launcher);
        return out;
    }
}
