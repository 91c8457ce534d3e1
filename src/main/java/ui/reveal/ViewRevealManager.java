package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs software circular reveals for the children of a RevealViewGroup: the animator moves a clip
 * radius, and the group calls transform while drawing each child so a revealing child is clipped
 * to the circle.
 */
public class ViewRevealManager {

    /**
     * Holds only running reveals. An entry is put when its animator starts and removed when it
     * ends.
     */
    private final Map<View, RevealParams> targets = new HashMap<>();

    /**
     * True when reveals must run through this manager instead of the platform's circular reveal
     * (which exists from Lollipop on).
     */
    public boolean needsCustomReveal() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * An animator moving the clip radius of the target from the start to the end radius; the
     * target is clipped only while the animator runs.
     */
    public Animator createAnimator(final RevealParams params) {
        ValueAnimator animator = ValueAnimator.ofFloat(params.startRadius, params.endRadius);
        animator.addUpdateListener(animation -> {
            // Each frame stores the new radius and invalidates the target, so its group redraws it
            // clipped to that radius.
            params.radius = (float) animation.getAnimatedValue();
            params.target.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The radius is reset so a restarted animator begins at the start radius, not the
                // last frame's radius.
                params.radius = params.startRadius;
                params.clipping = true;
                targets.put(params.target, params);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel too, so clipping also stops on
                // cancel. The final invalidate then draws the view unclipped.
                params.clipping = false;
                targets.remove(params.target);
                params.target.invalidate();
            }
        });
        return animator;
    }

    /**
     * Clips the canvas to the child's reveal circle while its reveal runs; returns true when it
     * clipped. The group calls this before drawing the child and restores the canvas after.
     */
    public boolean transform(Canvas canvas, View child) {
        RevealParams params = targets.get(child);
        // Children with no running reveal draw unclipped.
        if (params == null || !params.clipping) {
            return false;
        }
        Path path = new Path();
        // The centre is in the child's coordinates but the canvas is the group's, so the child's
        // position is added. E.g. centreX 50 in a child at x 100 clips around x 150.
        path.addCircle(child.getX() + params.centerX, child.getY() + params.centerY, params.radius, Path.Direction.CW);
        canvas.clipPath(path);
        return true;
    }

    /**
     * One reveal: the target view, the circle's centre in the target's coordinates and the radius
     * range.
     */
    public static final class RevealParams {
        public final View target;
        public final int centerX;
        public final int centerY;
        public final float startRadius;
        public final float endRadius;
        /**
         * Package-private: only the animator changes the radius and the clipping flag.
         */
        float radius;
        boolean clipping;

        public RevealParams(View target, int centerX, int centerY, float startRadius, float endRadius) {
            this.target = target;
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.radius = startRadius;
        }
    }

    /**
     * Draws the target on the given layer type while the reveal runs, then restores its own.
     */
    public static final class RevealListener extends AnimatorListenerAdapter {
        private final RevealParams params;
        private final int layerType;
        private int originalLayerType;

        public RevealListener(RevealParams params, int layerType) {
            this.params = params;
            this.layerType = layerType;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The layer type is read at start, not in the constructor, so the type the view has
            // when the reveal begins is the one restored.
            originalLayerType = params.target.getLayerType();
            params.target.setLayerType(layerType, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            params.target.setLayerType(originalLayerType, null);
        }
    }
}
