/*
 * Holds a process-wide Context set through initialize and hands out its application context,
 * resources and display metrics.
 */
package app.base3;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AppContextHolder {

    private static Context context;

    private AppContextHolder() { }

    /**
     * Throws NullPointerException until initialize has been called; the resource helpers below
     * depend on the same precondition.
     */
    public static Context getContext() {
        synchronized (AppContextHolder.class) {
            if (context == null) {
                throw new NullPointerException("Call Base.initialize(context) within your Application onCreate() method.");
            }
            return context.getApplicationContext();
        }
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return getResources2().getDisplayMetrics();
    }

    public static Resources getResources2() {
        return getContext().getResources();
    }

    public static void initialize(Context c) {
        context = c;
    }
}
