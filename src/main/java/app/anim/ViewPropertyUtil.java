/*
 * Sets alpha and vertical translation on a view. The call goes through an AnimatorProxy wrapper
 * when AnimatorProxy.NEEDS_PROXY is true, and otherwise uses the View's own setters through the
 * nested helper.
 */
package app.anim;

import android.view.View;

import app.animproxy.AnimatorProxy;

public final class ViewPropertyUtil {

    public static void setAlpha(View view, float alpha) {
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(view).setAlpha(alpha);
        } else {
            LegacyViewProperties.setAlpha(view, alpha);
        }
    }

    public static void setTranslationY(View view, float translationY) {
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(view).setTranslationY(translationY);
        } else {
            LegacyViewProperties.setTranslationY(view, translationY);
        }
    }

    /**
     * Holds the direct View calls used when no proxy is needed.
     */
    private static final class LegacyViewProperties {
        static void setAlpha(View view, float value) {
            view.setAlpha(value);
        }
        static void setTranslationY(View view, float value) {
            view.setTranslationY(value);
        }
    }
}
