/*
 * Drives a single AnimationEngine built in the constructor from the render config and options.
 * reset cancels it and then starts it again, pause only cancels it, and setSpeed passes the factor
 * on. Each method does nothing while the engine field is null.
 */
package animation;

import animationcore.AnimationConfig;
import animationcore.AnimationEngine;
import rendering.RenderConfig;

public class AnimationController {
    private AnimationEngine animator;

    public AnimationController(RenderConfig renderConfig, AnimationConfig.Options options) {
        this.animator = new AnimationEngine(renderConfig, options);
    }

    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator.start();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setSpeed(float factor) {
        if (animator != null) {
            animator.setSpeed(factor);
        }
    }
}
