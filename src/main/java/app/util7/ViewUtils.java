/*
 * Sets a view's background through the API that matches the running SDK level, and does nothing
 * for a null view.
 */
package app.util7;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import buildversion.VersionChecker;

public class ViewUtils {
    public static void setBackground(View view, Drawable drawable){
        if(view == null)return;

        if(VersionChecker.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)){
            view.setBackground(drawable);
        }else{
            view.setBackgroundDrawable(drawable);
        }
    }
}
