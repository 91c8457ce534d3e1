package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * Animations used by the fragment and view helpers.
 */
public final class AppConstants {
    /** Fragment transactions: the incoming fragment. */
    public static final int ENTER_ANIMATION = R.anim.fade_in;
    /** Fragment transactions: the outgoing fragment. */
    public static final int EXIT_ANIMATION = R.anim.fade_out;
    /** The bounce AnimationHelper plays (with its own overshoot interpolator). */
    public static final int DEFAULT_ANIMATION = R.anim.slide_in_up;
    /** Showing a view: it slides up from its bottom edge and fades in. */
    public static final int showAnimation = R.anim.slide_up_fade;
    /** Hiding a view: it slides down and fades out. */
    public static final int hideAnimation = R.anim.slide_down_fade;

    /**
     * Not instantiated; the class only groups animation resource ids.
     */
    private AppConstants() {
    }
}
