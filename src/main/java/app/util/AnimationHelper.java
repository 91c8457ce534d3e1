/*
 * Plays the app's default view animation with its interpolator replaced by a
 * DampedOscillationInterpolator that takes the given amplitude and a fixed 20.0; animateDefault
 * uses amplitude 0.2.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import anim.DampedOscillationInterpolator;
import app.resources.ids.AppConstants;

public class AnimationHelper {
    public static Animation animateWithOvershoot(Context context, View view, double amplitude) {
        Animation animation = AnimationUtils.loadAnimation(context, AppConstants.DEFAULT_ANIMATION);
        animation.setInterpolator(new DampedOscillationInterpolator(amplitude, 20.0d));
        // The animation is returned after it has started, so a caller can still attach listeners
        // to it.
        view.startAnimation(animation);
        return animation;
    }

    public static void animateDefault(Context context, View view) {
        animateWithOvershoot(context, view, 0.2d);
    }
}
