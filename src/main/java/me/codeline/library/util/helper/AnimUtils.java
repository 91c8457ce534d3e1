package me.codeline.library.util.helper;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;

/**
 * Small view animations.
 */
public class AnimUtils {

    /**
     * Spins the image view by the given degrees over the duration (ms) and swaps its image for
     * the drawable half way through.
     */
    public static void rotateAndChangeImage(ImageView view, long duration, float degrees, int drawableRes) {
        // Cancelling drops any pending end actions of a spin still running. Resetting to 0 then
        // keeps repeated calls from adding up their rotations.
        view.animate().cancel();
        view.setRotation(0f);
        view.animate()
                .rotationBy(degrees / 2f)
                .setDuration(duration / 2)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageResource(drawableRes);
                        view.animate()
                                .rotationBy(degrees / 2f)
                                .setDuration(duration / 2)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Back to 0, so the next call starts upright. Any angle
                                        // other than a whole turn snaps visibly here.
                                        view.setRotation(0f);
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * Shakes the view sideways a few times, e.g. to draw the eye to a badge that changed.
     */
    public static void shake(Context context, View view) {
        // 6 dp in pixels, so 18 px on a density-3 screen. CycleInterpolator(4) runs four sine
        // cycles in 400 ms, swinging the view that far to each side.
        float distance = 6 * context.getResources().getDisplayMetrics().density;
        view.animate().cancel();
        view.setTranslationX(0f);
        view.animate()
                .translationX(distance)
                .setInterpolator(new CycleInterpolator(4))
                .setDuration(400)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setTranslationX(0f);
                    }
                })
                .start();
    }
}
