/*
 * A mutable settings holder for a page indicator, covering sizes, spacing, offsets, animation and
 * the selected page. Setters store values exactly as given, with no range checks. Three getters
 * (animation type, orientation, RTL mode) replace a null field with a default and write that
 * default back. After that, later reads return the stored default until a setter changes it. There
 * is no synchronization, so reads and writes are expected on one thread.
 */
package indicator2;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

public class IndicatorConfig {

    private long animationDelay;
    private long animationDuration;
    private boolean autoPlay;
    private boolean fadeOut;
    private boolean fadeIn;
    private boolean interactive;
    private boolean loop;
    private int cornerRadius;
    private RtlMode rtlMode;
    private int height;
    private Orientation orientation;
    private AnimationType animationType;
    private int padding;
    private int maxVisible;
    private int iconSize;
    private int spacing;
    private int offsetX;
    private int offsetY;
    private int progress;
    private int pageCount;
    private int selectedRadius;
    /**
     * Starts at -1 rather than 0, so a fresh config has no page selected until setSelectedPosition
     * is called.
     */
    private int selectedPosition = -1;
    /**
     * Defaults to 3 when setInterval is never called; every other numeric field starts at 0 (0f
     * for scale).
     */
    private int interval = 3;
    private int radius;
    private int strokeWidth;
    private int width;
    /**
     * Left at 0f unless setScale is called; nothing here clamps it to a range.
     */
    private float scale;

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setFadeOut(boolean fadeOut) {
        this.fadeOut = fadeOut;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAnimationDelay(long animationDelay) {
        this.animationDelay = animationDelay;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setSelectedRadius(int selectedRadius) {
        this.selectedRadius = selectedRadius;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setRtlMode(RtlMode rtlMode) {
        this.rtlMode = rtlMode;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setMaxVisible(int maxVisible) {
        this.maxVisible = maxVisible;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public AnimationType getAnimationType() {
        // A null type, either never set or set back to null through setAnimationType, becomes NONE
        // here and is stored. Callers therefore never receive null from this getter.
        if (animationType == null) {
            animationType = AnimationType.NONE;
        }
        return animationType;
    }

    public long getAnimationDelay() {
        return animationDelay;
    }

    public int getInterval() {
        return interval;
    }

    public int getWidth() {
        return width;
    }

    public Orientation getOrientation() {
        // Same lazy default as the animation type: null is replaced by HORIZONTAL and kept in the
        // field.
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }
        return orientation;
    }

    public int getRadius() {
        return radius;
    }

    public int getSelectedRadius() {
        return selectedRadius;
    }

    public int getPadding() {
        return padding;
    }

    public int getHeight() {
        return height;
    }

    public int getIconSize() {
        return iconSize;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public RtlMode getRtlMode() {
        // Null becomes RtlMode.Off and is stored, so an unset config behaves as if RTL handling
        // were disabled.
        if (rtlMode == null) {
            rtlMode = RtlMode.Off;
        }
        return rtlMode;
    }

    public float getScale() {
        return scale;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getMaxVisible() {
        return maxVisible;
    }

    public int getProgress() {
        return progress;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isFadeOut() {
        return fadeOut;
    }

    public boolean isFadeIn() {
        return fadeIn;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

}
