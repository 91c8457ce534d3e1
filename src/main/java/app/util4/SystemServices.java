/*
 * Looks up system services through the context from AppContextHolder.getContext(), so callers need
 * no context of their own. The typed getters cast the result to the window manager or the legacy
 * text clipboard manager.
 */
package app.util4;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.WindowManager;

import app.base3.AppContextHolder;

public class SystemServices {

    public static Object getSystemService2(String name) {
        return AppContextHolder.getContext().getSystemService(name);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) getSystemService2(Context.WINDOW_SERVICE);
    }

    public static ClipboardManager getClipboardManager() {
        return (ClipboardManager) getSystemService2(Context.CLIPBOARD_SERVICE);
    }

}
