/*
 * Turns the indicator settings read from cc.a_2 into one configured animation. A public play
 * method first records whether playback is interactive and at what progress. It then calls
 * dispatchAnimation, which switches on config.b() to pick a start method. Each start method reads
 * positions, coordinates and a duration from config and fetches its cached animation from the
 * AnimatorProvider. It configures that animation through chained calls and then either seeks it
 * with d(interactiveProgress) or starts it with e. The result is stored in currentAnimator, so
 * cancelAnimation can call c on it. Because interactive and interactiveProgress are read during
 * dispatch, both play methods must set them before dispatching.
 */
package app.indicator.animation;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

/**
 * Coordinates indicator animations based on the indicator configuration and
 * supports both declarative playback and manual interactive driving.
 */
public class IndicatorAnimationController {

    /**
     * Built from the same listener passed in, so each animation type is created once and reused
     * across every play call.
     */
    private final AnimatorProvider animationFactory;
    /**
     * Kept apart from the provider so the NONE case can report null directly without creating any
     * animation.
     */
    private final AnimatorProvider.AnimationListener listener;
    /**
     * Read again on every dispatch, so each play call uses whatever values config returns at that
     * moment.
     */
    private cc.a_2 config;

    /**
     * Null until the first dispatch that starts an animation. The NONE case leaves it unchanged,
     * so a later cancel still reaches the previous type's animation.
     */
    private zb.a_2 currentAnimator;
    /**
     * Both fields are written by the play methods just before dispatch and read by every start
     * method.
     */
    private boolean interactive;
    private float interactiveProgress;

    public IndicatorAnimationController(
            cc.a_2 cfg,
            AnimatorProvider.AnimationListener aniListener
    ) {
        this.animationFactory = new AnimatorProvider(aniListener);
        this.listener = aniListener;
        this.config = cfg;
    }

    /**
     * Selects the animation implementation based on configuration and configures its timings.
     */
    private void dispatchAnimation() {
        // A null type throws NullPointerException from the enum switch. Because there is no
        // default branch, any type without a case does nothing.
        IndicatorAnimationType type = config.b();

        switch (type) {
            case NONE:
                // Reports null to the listener and starts nothing; currentAnimator is not touched.
                listener.onIndicatorUpdated(null);
                break;

            case COLOR:
                startColorAnimation();
                break;

            case SCALE:
                startScaleAnimation();
                break;

            case WORM:
                startWormAnimation();
                break;

            case FILL:
                startFillAnimation();
                break;

            case SLIDE:
                startSlideAnimation();
                break;

            case THIN_WORM:
                startThinWormAnimation();
                break;

            case DROP:
                startDropAnimation();
                break;

            case SWAP:
                startSwapAnimation();
                break;

            case SCALE_DOWN:
                startScaleDownAnimation();
                break;
        }
    }

    /**
     * Passes r() before n() to l, then sets the duration with b; fill, scale and scale-down use
     * the same position order.
     */
    private void startColorAnimation() {
        int selectedPosition = config.n();
        int selectingPosition = config.r();
        long duration = config.a();

        zb.a_2 animator = animationFactory.getColorAnimation()
                .l(selectingPosition, selectedPosition)
                .b(duration);

        // Interactive mode seeks the configured animation to the stored progress with d; otherwise
        // e plays it. Every start method ends with this branch.
        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    private void startDropAnimation() {
        // When v() is true the move runs from o() to p(); otherwise it runs from d() to o(). For
        // example, v true with o 2 and p 3 goes 2 to 3, and v false with d 1 and o 2 goes 1 to 2.
        int startPosition = config.v() ? config.o() : config.d();
        int endPosition = config.v() ? config.p() : config.o();
        // fc.a_2.a maps each position to a coordinate from the config before the animation sees
        // it.
        int start = fc.a_2.a(config, startPosition);
        int end = fc.a_2.a(config, endPosition);

        int height = config.j();
        int offset = config.h();
        // Any orientation other than HORIZONTAL counts as vertical.
        boolean vertical = config.e() != Orientation.HORIZONTAL;

        // In vertical layouts the h() value replaces j() as the base height.
        if (vertical) {
            height = offset;
        }

        int dotHeight = config.k();
        long duration = config.a();

        // Here the duration is set with i before m. With height 20 and a k() value of 6, m
        // receives 38 and 26 as its third and fourth arguments, and 6 as its fifth.
        zb.a_2 animator = animationFactory.getDropAnimation()
                .i(duration)
                .m(
                        start,
                        end,
                        height + dotHeight * 3,
                        height + dotHeight,
                        dotHeight
                );

        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    /**
     * Passes both positions plus the k() and q() values to q, then sets the duration with b.
     */
    private void startFillAnimation() {
        int selectedPosition = config.n();
        int selectingPosition = config.r();
        int selectedColor = config.k();
        int unselectedColor = config.q();
        long duration = config.a();

        zb.a_2 animator = animationFactory.getFillAnimation()
                .q(selectingPosition, selectedPosition, selectedColor, unselectedColor)
                .b(duration);

        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    /**
     * Passes the k() value and the float from m() along with both positions; scale-down below is
     * built the same way, but on its own animation object.
     */
    private void startScaleAnimation() {
        int selectedPosition = config.n();
        int selectingPosition = config.r();
        int selectedColor = config.k();
        float unselectedColor = config.m();
        long duration = config.a();

        zb.a_2 animator = animationFactory.getScaleAnimation()
                .p(selectingPosition, selectedPosition, selectedColor, unselectedColor)
                .b(duration);

        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    private void startScaleDownAnimation() {
        int selectedPosition = config.n();
        int selectingPosition = config.r();
        int selectedColor = config.k();
        float unselectedColor = config.m();
        long duration = config.a();

        zb.a_2 animator = animationFactory.getScaleDownAnimation()
                .p(selectingPosition, selectedPosition, selectedColor, unselectedColor)
                .b(duration);

        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    /**
     * Uses the same start and end choice as drop and hands the two mapped coordinates to l.
     */
    private void startSlideAnimation() {
        int startPosition = config.v() ? config.o() : config.d();
        int endPosition = config.v() ? config.p() : config.o();
        int top = fc.a_2.a(config, startPosition);
        int unselectedColor = fc.a_2.a(config, endPosition);
        long duration = config.a();

        zb.a_2 animator = animationFactory.getSlideAnimation()
                .l(top, unselectedColor)
                .b(duration);

        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    /**
     * Same inputs as slide, but configures the swap animation.
     */
    private void startSwapAnimation() {
        int startPosition = config.v() ? config.o() : config.d();
        int endPosition = config.v() ? config.p() : config.o();
        int top = fc.a_2.a(config, startPosition);
        int bottom = fc.a_2.a(config, endPosition);
        long duration = config.a();

        zb.a_2 animator = animationFactory.getSwapAnimation()
                .l(top, bottom)
                .b(duration);

        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    private void startThinWormAnimation() {
        int startPosition = config.v() ? config.o() : config.d();
        int endPosition = config.v() ? config.p() : config.o();
        int left = fc.a_2.a(config, startPosition);
        int middle = fc.a_2.a(config, endPosition);

        // Direction follows the raw positions: 1 to 3 gives true, 3 to 1 gives false, and equal
        // positions give false.
        boolean isRightSide = endPosition > startPosition;
        int right = config.k();
        long duration = config.a();

        // Worm animations take the duration through j, after n.
        zb.a_2 animator = animationFactory.getThinWormAnimation()
                .n(left, middle, right, isRightSide)
                .j(duration);

        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    /**
     * Identical steps to the thin worm, applied to the separately cached worm animation.
     */
    private void startWormAnimation() {
        int startPosition = config.v() ? config.o() : config.d();
        int endPosition = config.v() ? config.p() : config.o();
        int left = fc.a_2.a(config, startPosition);
        int middle = fc.a_2.a(config, endPosition);

        boolean isRightSide = endPosition > startPosition;
        int right = config.k();
        long duration = config.a();

        zb.a_2 animator = animationFactory.getWormAnimation()
                .n(left, middle, right, isRightSide)
                .j(duration);

        if (interactive) {
            animator.d(interactiveProgress);
        } else {
            animator.e();
        }

        currentAnimator = animator;
    }

    /**
     * Plays the transition once without any manual progress tracking.
     */
    public void playStandardAnimation() {
        // Clears the stored progress so a value left over from interactive use is not carried
        // forward.
        interactive = false;
        interactiveProgress = 0;

        dispatchAnimation();
    }

    /**
     * Does nothing before any animation has started, and only reaches the most recently stored
     * one.
     */
    public void cancelAnimation() {
        if (currentAnimator != null) {
            currentAnimator.c();
        }
    }

    /**
     * Plays the animation in interactive mode, where external progress drives the visuals.
     */
    public void playInteractiveAnimation(float progress) {
        // Progress is passed to d without a range check. Each call reconfigures the same cached
        // animation from config and then seeks it.
        interactive = true;
        interactiveProgress = progress;

        dispatchAnimation();
    }
}
