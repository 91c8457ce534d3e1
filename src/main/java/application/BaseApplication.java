package application;

import android.app.Application;

/**
 * Base for the app's Application class; activities based on app.base2.BaseActivity ask it for the
 * theme to apply.
 */
public abstract class BaseApplication extends Application {

    /**
     * The theme resource activities set in onCreate, or -1 to leave the manifest's theme.
     */
    public abstract int getLayoutRes();
}
