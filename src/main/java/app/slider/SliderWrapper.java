package app.slider;

import engine.SliderController;
import engine.SliderEngine;
import indicator2.IndicatorConfig;

/**
 * Thin wrapper that forwards slider calls to the single engine built in the constructor.
 */
public class SliderWrapper {

    private SliderEngine engine;

    /**
     * Creates the slider engine.
     *
     * @param renderConfig Render config
     * @param sliderListener Callback
     */
    public SliderWrapper(IndicatorConfig renderConfig, SliderController.SliderListener sliderListener) {
        this.engine = new SliderEngine(renderConfig, sliderListener);
    }

    /**
     * Cancels any running animation and starts a new one.
     */
    public void start() {
        // Cancelling before starting makes a repeated start restart the animation rather than
        // launch another.
        if (engine != null) {
            engine.cancel();
            engine.start();
        }
    }

    /**
     * Cancels any running animation.
     */
    public void stop() {
        if (engine != null) {
            engine.cancel();
        }
    }

    /**
     * Passes the given progress to the engine.
     * @param progress The progress to apply.
     */
    public void setProgress(float progress) {
        if (engine != null) {
            engine.setProgress(progress);
        }
    }
}
