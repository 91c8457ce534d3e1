/*
 * Returns the default display of the window manager taken from the application context.
 */
package app.util4;

import android.view.Display;

public class DisplayUtil {

    public static Display getDefaultDisplay2() {
        return SystemServices.getWindowManager().getDefaultDisplay();
    }

}
