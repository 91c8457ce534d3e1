package androidx.camera.core.impl.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/**
 * {@link Handler} bound to main thread.
 */
public final class c_2 {

    private static volatile Handler a;

    /**
     * Lazily creates a single shared main-thread handler.
     */
    public static Handler a() {
        // Once created, the volatile read skips the lock. The second check under the lock stops
        // concurrent callers from creating two handlers.
        if (a != null){
            return a;
        }
        synchronized (c_2.class) {
            if (a == null) {
                a = HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }
        return a;
    }

    private c_2() {
    }
}
