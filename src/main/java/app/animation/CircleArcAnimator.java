/*
 * Plays four animators together instead of two in sequence. The two edge animators each run 80% of
 * the duration, the second starting at 20%. Meanwhile one size animator shrinks the arc from the
 * diameter to the radius over the first half, and another grows it back over the second half. Edge
 * and size updates both land in one ArcState, which goes to the listener. setProgress scrubs each
 * child against its own start delay.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.arc.ArcState;
import app.indicator.animation.AnimatorProvider;

public class CircleArcAnimator extends CircleAnimatorSet {
    private ArcState arcState = new ArcState();

    public CircleArcAnimator(AnimatorProvider.AnimationListener animationListener) {
        super(animationListener);
    }

    private ValueAnimator createRadiusAnimator(int from, int to, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                CircleArcAnimator.this.applyArcValue(valueAnimator);
            }
        });
        return animator;
    }

    private void applyArcValue(ValueAnimator valueAnimator) {
        this.arcState.setSize((Integer) valueAnimator.getAnimatedValue());
        AnimatorProvider.AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onIndicatorUpdated(this.arcState);
        }
    }

    @Override
    public CircleAnimatorSet setCircle(int centerX, int centerY, int radius, boolean reverse) {
        if (isChanged(centerX, centerY, radius, reverse)) {
            this.animatorSet = createAnimatorSet();
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            this.reverse = reverse;
            // Example with centerX 100 and radius 20: start is 80, end is 120 and size is 40; the
            // size then goes from 40 to 20 and back to 40.
            int diameter = radius * 2;
            this.startEdge = centerX - radius;
            this.endEdge = centerX + radius;
            this.arcState.setStart(centerX - radius);
            this.arcState.setEnd(this.endEdge);
            this.arcState.setSize(diameter);
            Bounds bounds = computeBounds(reverse);
            ArcState state = this.arcState;
            long totalDuration = this.duration;
            // With a duration of 1000, the edge animators cover 0–800 and 200–1000, shrink covers
            // 0–500 and grow covers 500–1000, so every child ends when the set does.
            long moveDuration = (long) (((double) totalDuration) * 0.8d);
            ValueAnimator firstAnimator = createAnimator(bounds.firstX, bounds.firstY, moveDuration, false, state);
            ValueAnimator secondAnimator = createAnimator(bounds.secondX, bounds.secondY, moveDuration, true, this.arcState);
            secondAnimator.setStartDelay((long) (((double) totalDuration) * 0.2d));
            long radiusDuration = (long) (((double) totalDuration) * 0.5d);
            ValueAnimator shrinkAnimator = createRadiusAnimator(diameter, radius, radiusDuration);
            ValueAnimator growAnimator = createRadiusAnimator(radius, diameter, radiusDuration);
            growAnimator.setStartDelay((long) (((double) this.duration) * 0.5d));
            this.animatorSet.playTogether(firstAnimator, secondAnimator, shrinkAnimator, growAnimator);
        }
        return this;
    }

    @Override
    public CircleArcAnimator withDuration(long duration) {
        super.withDuration(duration);
        return this;
    }

    @Override
    public CircleArcAnimator setProgress(float progress) {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            return this;
        }
        // Example with duration 1000 and progress 0.6: playTime is 600. After subtracting each
        // delay and clamping to [0, duration], the children get 600, 400, 500 and 100 ms.
        long playTime = (long) (((float) this.duration) * progress);
        int size = animatorSet.getChildAnimations().size();
        for (int i = 0; i < size; i++) {
            ValueAnimator valueAnimator = (ValueAnimator) this.animatorSet.getChildAnimations().get(i);
            // children play together, each shifted by its own start delay
            long startDelay = playTime - valueAnimator.getStartDelay();
            long duration = valueAnimator.getDuration();
            if (startDelay > duration) {
                startDelay = duration;
            } else if (startDelay < 0) {
                startDelay = 0;
            }
            // The last child, the grow animator in the order given to playTogether, is left alone
            // while its time is 0. Setting it then would write the radius into the size over the
            // value the shrink animator just wrote.
            if (i != size - 1 || startDelay > 0) {
                // Only children that hold values are scrubbed.
                if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                    valueAnimator.setCurrentPlayTime(startDelay);
                }
            }
        }
        return this;
    }
}
