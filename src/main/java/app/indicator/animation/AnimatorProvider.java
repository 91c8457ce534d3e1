/*
 * Holds one listener and hands it to each indicator animation when that animation is first
 * requested. Each getter checks its own field, builds the object on the first call, and returns
 * that same object afterwards. As a result, callers that reconfigure an animation on every play
 * reuse one instance per type. The cached fields are never reset or cleared. The nested
 * AnimationListener is the callback type that every animation receives.
 */
package app.indicator.animation;

import com.smarteist.autoimageslider.IndicatorView.animation.type.DropAnimation;

import app.animation.b_2;
import app.animation.c_2;
import app.animation.d_2;
import app.animation.e_2;
import app.animation.f_2;
import app.animation.g_2;
import app.animation.h_2;
import app.animation.i_2;

/**
 * Lazily creates one animation instance per type, all reporting to the same listener.
 */
public class AnimatorProvider{

    /**
     * Set once in the constructor and passed unchanged to every animation built here.
     */
    private AnimatorProvider.AnimationListener animator;

    /**
     * Each of these fields stays null until its getter runs, then holds that type's only instance.
     */
    private b_2 colorAnimation;
    private d_2 scaleAnimation;
    private i_2 wormAnimation;
    private c_2 fillAnimation;
    private DropAnimation dropAnimation;
    private g_2 swapAnimation;
    private h_2 thinWormAnimation;
    private f_2 slideAnimation;
    private e_2 scaleDownAnimation;

    public AnimatorProvider(AnimatorProvider.AnimationListener listener) {
        this.animator = listener;
    }

    public b_2 getColorAnimation() {
        if (colorAnimation == null) {
            colorAnimation = new b_2(animator);
        }
        return colorAnimation;
    }

    public DropAnimation getDropAnimation() {
        if (dropAnimation == null) {
            dropAnimation = new DropAnimation(animator);
        }
        return dropAnimation;
    }

    public c_2 getFillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new c_2(animator);
        }
        return fillAnimation;
    }

    public d_2 getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new d_2(animator);
        }
        return scaleAnimation;
    }

    public e_2 getScaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new e_2(animator);
        }
        return scaleDownAnimation;
    }

    public f_2 getSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new f_2(animator);
        }
        return slideAnimation;
    }

    public g_2 getSwapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new g_2(animator);
        }
        return swapAnimation;
    }

    public h_2 getThinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new h_2(animator);
        }
        return thinWormAnimation;
    }

    public i_2 getWormAnimation() {
        if (wormAnimation == null) {
            wormAnimation = new i_2(animator);
        }
        return wormAnimation;
    }

    /**
     * IndicatorAnimationController calls onIndicatorUpdated with null when the animation type is
     * NONE, so implementations must accept a null value.
     */
    public interface AnimationListener {
        void onIndicatorUpdated(xb.a_2 value);
    }
}
