/*
 * Mutable holder for an indicator's drawing settings (sizes, spacing, colors, animation,
 * orientation, RTL mode) and its position state. Setters store values unchanged and getters return
 * them, with three exceptions: animationType, orientation and rtlMode are filled in on first read
 * when null. Numeric fields start at 0, except visibleCount at 3 and currentPosition at -1. No
 * method checks positions against dotCount or limits any range, so callers must keep values
 * consistent.
 */
package indicator;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;
import com.smarteist.autoimageslider.IndicatorView.draw.data.RtlMode;

/**
 * Centralized configuration state for visual rendering properties.
 * Controls sizing, spacing, animation, and appearance parameters.
 */
public class RenderConfig {

    private int padding;
    private int radius;
    private int strokeWidth;

    private int gap;
    private int dotSpacing;

    private int maxVisible;
    /**
     * Returned as 3 until setVisibleCount replaces it.
     */
    private int visibleCount = 3;

    private float scaleFactor;

    private int unselectedColor;
    private int selectedColor;

    /**
     * animationDuration is kept as a long, while fadeDuration is an int.
     */
    private long animationDuration;
    private int fadeDuration;

    private IndicatorAnimationType animationType;
    private Orientation orientation;

    private int slideOffset;
    private int progress;
    /**
     * Starts at -1 rather than 0, so getCurrentPosition returns -1 until a position is set.
     */
    private int currentPosition = -1;
    private int selectingPosition;
    private int selectedPosition;

    /**
     * Stays 0 until set; positions are stored without comparison against it.
     */
    private int dotCount;

    private boolean interactive;
    private boolean autoVisibility;
    private boolean fadeOnIdle;

    /**
     * Null until set, or until first read through getRtlMode.
     */
    private RtlMode rtlMode;

    // --- Setters ---

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setAnimationType(IndicatorAnimationType animationType) {
        this.animationType = animationType;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setFadeOnIdle(boolean fadeOnIdle) {
        this.fadeOnIdle = fadeOnIdle;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
    }

    public void setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
    }

    public void setRtlMode(RtlMode rtlMode) {
        this.rtlMode = rtlMode;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setMaxVisible(int maxVisible) {
        this.maxVisible = maxVisible;
    }

    public void setDotSpacing(int position) {
        this.dotSpacing = position;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSlideOffset(int slideOffset) {
        this.slideOffset = slideOffset;
    }

    /**
     * Accepts any int, including -1 again.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public void setSelectingPosition(int position) {
        this.selectingPosition = position;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    // --- Getters ---

    public long getAnimationDuration() {
        return animationDuration;
    }

    public IndicatorAnimationType getAnimationType() {
        // The default is stored on read: with no type set, the first call saves NONE and later
        // calls return it. A later setAnimationType(null) is replaced again on the next read.
        if (animationType == null) {
            animationType = IndicatorAnimationType.NONE;
        }

        return animationType;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public Orientation getOrientation() {
        // Same lazy default as the animation type, here HORIZONTAL.
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }

        return orientation;
    }

    public int getRadius() {
        return radius;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getPadding() {
        return padding;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public int getDotCount() {
        return dotCount;
    }

    public RtlMode getRtlMode() {
        // Same lazy default, here Off.
        if (rtlMode == null) {
            rtlMode = RtlMode.Off;
        }

        return rtlMode;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public int getMaxVisible() {
        return maxVisible;
    }

    public int getDotSpacing() {
        return dotSpacing;
    }

    public int getGap() {
        return gap;
    }

    public int getProgress() {
        return progress;
    }

    public int getSlideOffset() {
        return slideOffset;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isFadeOnIdle() {
        return fadeOnIdle;
    }

    public boolean isAutoVisibility() {
        return autoVisibility;
    }
}
