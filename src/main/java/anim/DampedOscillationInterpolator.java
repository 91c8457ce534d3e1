package anim;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {

    double decay;
    double frequency;

    /**
     *
     * @param decay Time constant of the exponential decay
     * @param frequency Angular frequency of the oscillation
     */
    public DampedOscillationInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float x) {
        // Gives 0 at x = 0 and settles toward 1 as x grows, overshooting and undershooting around
        // 1 by an envelope that shrinks by a factor of e every decay units.
        return (float)(Math.pow(Math.E, -x / decay) * -1.0 * Math.cos(frequency * x) + 1.0);
    }
}
