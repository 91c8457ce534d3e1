package auth;

import android.app.Activity;

/**
 * 
 * Callbacks that receive the hosting activity.
 * 
 */
public abstract class ActivityCallback {
    /**
     * Called with the hosting activity when it stops.
     */
    public abstract void onActivityStopped(Activity activity);

    public abstract void onActivityStarted(Activity activity);
}
