/*
 * Computes pixel positions for indicator dots from a RenderConfig and works out which dot a page
 * scroll is heading toward. Along the main axis a coordinate comes from getLinearPosition, and
 * across it from getAnimationOffset; each then adds one more config value. getSlideProgress reads
 * a reference position from the config and may write a new one back, so its result depends on the
 * order in which scroll events arrive.
 */
package app.indicator;

import android.util.Pair;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

import indicator.RenderConfig;

public class IndicatorPositions {

    /**
     * A null config gives 0. Horizontal orientation goes to getHorizontalCoordinate, and every
     * other orientation goes to getVerticalCoordinate.
     */
    public static int getCoordinate(RenderConfig config, int position) {
        if (config == null) {
            return 0;
        }

        Orientation orientation = config.getOrientation();

        if (orientation == Orientation.HORIZONTAL) {
            return getHorizontalCoordinate(config, position);
        } else {
            return getVerticalCoordinate(config, position);
        }
    }

    /**
     * Each dot adds twice getDotCount, plus getRadius, plus twice the integer half of getProgress.
     * With dot count 4, progress 6 and radius 2, position 0 gives 7 and position 1 gives 23, a
     * step of 16. A position outside 0..visible count - 1 gets the offset past the last dot, plus
     * twice the dot count for DROP.
     */
    private static int getLinearPosition(RenderConfig config, int position) {

        int count = config.getVisibleCount();
        int dotCount = config.getDotCount();
        int spaceSize = config.getProgress();
        int itemSize = config.getRadius();

        int offset = 0;
        for (int i = 0; i < count; i++) {
            int width = dotCount + (spaceSize / 2) + offset;
            if (position == i) {
                return width;
            }

            offset = width + dotCount + itemSize + (spaceSize / 2);
        }

        IndicatorAnimationType animationType = config.getAnimationType();
        if (animationType == IndicatorAnimationType.DROP) {
            offset += dotCount * 2;
        }

        return offset;
    }

    /**
     * Config must not be null. RTL mirrors the index first (count 5: 1 becomes 3), then the index
     * is clamped to 0..count - 1. With count 5, no RTL and reference 2, select 2 with offset 0.3
     * gives (3, 0.3). Select 1 with offset 0.7 gives (1, 0.3), because the offset is inverted when
     * not moving.
     */
    public static Pair<Integer, Float> getSlideProgress(RenderConfig config, int selectPosition, float positionOffset, boolean isRtl) {

        int count = config.getVisibleCount();
        int previousSelectPosition = config.getDotSpacing();

        if (isRtl) {
            selectPosition = (count - 1) - selectPosition;
        }

        if (selectPosition < 0) {
            selectPosition = 0;
        } else if (selectPosition > count - 1) {
            selectPosition = count - 1;
        }

        boolean isRightward = selectPosition > previousSelectPosition
                || (!isRtl && (selectPosition + 1 < previousSelectPosition))
                || (isRtl && ((selectPosition - 1 < previousSelectPosition)));

        // Store the clamped position as the new reference position
        if (isRightward) {
            // Only a rightward move updates the stored reference, so the isMoving test below then
            // holds for any nonzero offset.
            config.setSelectedPosition(selectPosition);
            previousSelectPosition = selectPosition;
        }

        boolean isMoving = previousSelectPosition == selectPosition
                && positionOffset != 0;

        if (isMoving) {
            if (isRtl) {
                selectPosition--;
            } else {
                selectPosition++;
            }

        } else {
            positionOffset = 1 - positionOffset;
        }

        if (positionOffset > 1) {
            positionOffset = 1;

        } else if (positionOffset < 0) {
            positionOffset = 0;
        }

        return new Pair<>(selectPosition, positionOffset);
    }

    /**
     * Cross-axis offset: the dot count, tripled for DROP (4 becomes 12).
     */
    private static int getAnimationOffset(RenderConfig config) {

        int dot = config.getDotCount();

        IndicatorAnimationType animationType = config.getAnimationType();

        if (animationType == IndicatorAnimationType.DROP) {
            dot *= 3;
        }

        return dot;
    }

    public static int getHorizontalCoordinate(RenderConfig config, int position) {
        if (config == null) {
            return 0;
        }

        Orientation orientation = config.getOrientation();

        int coordinate = orientation == Orientation.HORIZONTAL
                ? getLinearPosition(config, position)
                : getAnimationOffset(config);

        coordinate = coordinate + config.getPadding();
        return coordinate;
    }

    public static int getVerticalCoordinate(RenderConfig config, int position) {
        if (config == null) {
            return 0;
        }

        Orientation orientation = config.getOrientation();

        int coordinate = orientation == Orientation.HORIZONTAL
                ? getAnimationOffset(config)
                : getLinearPosition(config, position);

        coordinate = coordinate + config.getUnselectedColor();
        return coordinate;
    }

}
