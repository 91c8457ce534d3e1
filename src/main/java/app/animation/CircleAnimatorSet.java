/*
 * Animates the two edges of a shared Edges object across a circle and sends every frame to the
 * listener. setCircle builds two ValueAnimators, each half of the current duration, and plays them
 * one after the other; reverse swaps which edge each one writes. setProgress then scrubs the set
 * by hand. Call withDuration before setCircle, because the child durations are fixed when the set
 * is built.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.arc.Edges;
import app.indicator.animation.AnimatorProvider;

public class CircleAnimatorSet extends AnimationBase<AnimatorSet> {
    int centerX;
     int centerY;
     int radius;
     boolean reverse;
     int startEdge;
     int endEdge;
    /**
     * Both child animators built in this class share this object, and it goes to the listener on
     * every frame, so the listener always receives the same instance.
     */
    private Edges edges = new Edges();

    public CircleAnimatorSet(AnimatorProvider.AnimationListener listener) {
        super(listener);
    }

    /**
     * Forward, the first animator writes the start edge and the second writes the end edge;
     * reverse swaps the two.
     */
    private void applyValue(Edges edges, ValueAnimator valueAnimator, boolean second) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        if (this.reverse) {
            if (!second) {
                edges.setEnd(intValue);
            } else {
                edges.setStart(intValue);
            }
        } else if (!second) {
            edges.setStart(intValue);
        } else {
            edges.setEnd(intValue);
        }
        AnimatorProvider.AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onIndicatorUpdated(edges);
        }
    }

    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * Example with centerX 100, centerY 50 and radius 20: forward gives first (80, 30) and second
     * (120, 70); reverse gives first (120, 70) and second (80, 30).
     */
    Bounds computeBounds(boolean reverse) {
        int firstX;
        int firstY;
        int secondX;
        int secondY;
        if (reverse) {
            int x = this.centerX;
            int r = this.radius;
            firstX = x + r;
            int y = this.centerY;
            firstY = y + r;
            secondX = x - r;
            secondY = y - r;
        } else {
            int x = this.centerX;
            int r = this.radius;
            firstX = x - r;
            int y = this.centerY;
            firstY = y - r;
            secondX = x + r;
            secondY = y + r;
        }
        return new Bounds(firstX, firstY, secondX, secondY);
    }

    ValueAnimator createAnimator(int from, int to, long duration, boolean second, Edges edges) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                CircleAnimatorSet.this.applyValue(edges, valueAnimator, second);
            }
        });
        return animator;
    }

    public CircleAnimatorSet withDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    /**
     * A fresh instance holds zeros and false, so a first call of setCircle(0, 0, 0, false) counts
     * as unchanged and builds nothing.
     */
    boolean isChanged(int centerX, int centerY, int radius, boolean reverse) {
        if (this.centerX != centerX || this.centerY != centerY || this.radius != radius || this.reverse != reverse) {
            return true;
        }
        return false;
    }

    @Override
    public CircleAnimatorSet setProgress(float progress) {
        if (this.animatorSet == null) {
            return this;
        }
        // Example: a duration of 400 gives two 200 ms children. Progress 0.75 makes playTime 300,
        // so the first child is set to 200 and the second to 100. Progress above 1 leaves both
        // children at their end.
        long playTime = (long) (progress * ((float) this.duration));
        // the children play one after another, so the elapsed time is handed out in order
        for (Animator animator : this.animatorSet.getChildAnimations()) {
            ValueAnimator valueAnimator = (ValueAnimator) animator;
            long duration = valueAnimator.getDuration();
            long childTime = playTime > duration ? duration : playTime;
            valueAnimator.setCurrentPlayTime(childTime);
            playTime -= childTime;
        }
        return this;
    }

    public CircleAnimatorSet setCircle(int centerX, int centerY, int radius, boolean reverse) {
        if (isChanged(centerX, centerY, radius, reverse)) {
            this.animatorSet = createAnimatorSet();
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            this.reverse = reverse;
            this.startEdge = centerX - radius;
            this.endEdge = centerX + radius;
            this.edges.setStart(this.startEdge);
            this.edges.setEnd(this.endEdge);
            Bounds bounds = computeBounds(reverse);
            // Each child gets half of the duration, and an odd duration loses 1 ms to integer
            // division. The first animator runs from firstX to firstY, the second from secondX to
            // secondY.
            long halfDuration = this.duration / 2;
            ValueAnimator firstAnimator = createAnimator(bounds.firstX, bounds.firstY, halfDuration, false, this.edges);
            ValueAnimator secondAnimator = createAnimator(bounds.secondX, bounds.secondY, halfDuration, true, this.edges);
            this.animatorSet.playSequentially(firstAnimator, secondAnimator);
        }
        return this;
    }

     /**
      * The from and to values for the two animators, taken from computeBounds.
      */
     class Bounds {
        final int firstX;
        final int firstY;
        final int secondX;
        final int secondY;

        Bounds(int firstX, int firstY, int secondX, int secondY) {
            this.firstX = firstX;
            this.firstY = firstY;
            this.secondX = secondX;
            this.secondY = secondY;
        }
    }
}
