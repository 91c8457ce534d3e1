/*
 * Computes indicator dot positions in pixels, and swipe progress between dots, from an
 * IndicatorConfig. Along the main axis, a position comes from getCoordinateOffset, which walks the
 * dots; across that axis it comes from getItemSize. Either value is added to the left or top
 * padding. computeSwipePosition turns a pager position and offset into the target page and a
 * progress from 0 to 1. It also writes the selected position back into the config.
 */
package app.util2;

import android.util.Pair;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

import app.indicator.IndicatorConfig;

public class IndicatorCoordinates {

  public static int getCoordinate(IndicatorConfig config, int position) {
    // A null config gives 0 for any position.
    if (config == null) {
      return 0;
    }

    // Any orientation other than HORIZONTAL is treated as vertical.
    if (config.getOrientation() == Orientation.HORIZONTAL) {
      return getHorizontalCoordinate(config, position);
    } else {
      return getVerticalCoordinate(config, position);
    }
  }


  private static int getCoordinateOffset(IndicatorConfig config, int position) {
    int count = config.getCount();
    int radius = config.getRadius();
    int spacing = config.getSpacing();
    int padding = config.getPadding();

    int coordinate = 0;
    // Each dot takes half the spacing plus its radius before its center, then the same again plus
    // padding after it. The center of the requested dot is returned. With radius 6, spacing 8 and
    // padding 2, dot 0 is at 10 and dot 1 is at 10 + 12 + 10 = 32; spacing is halved with integer
    // division.
    for (int i = 0; i < count; i++) {
      coordinate += spacing / 2 + radius;

      if (position == i) {
        return coordinate;
      }

      coordinate += spacing / 2 + radius + padding;
    }

    // This is reached only when position is outside 0..count-1. The result is then the full length
    // of the row, plus one diameter for DROP animation.
    AnimationType animation = config.getAnimationType();
    if (animation == AnimationType.DROP) {
      coordinate += radius * 2;
    }

    return coordinate;
  }

  public static Pair<Integer, Float> computeSwipePosition(IndicatorConfig config, int position, float positionOffset, boolean RtlMode) {
    int pageCount = config.getCount();
    int selectedPosition = config.getSelectedPosition();
    int nextPosition;
    float nextProgress;

      // For RTL, invert the position so that it follows the same order as LTR mode.
      if (RtlMode) position = pageCount - 1 - position;

      // Limit the position to 0 .. pageCount - 1
      if (position < 0) {
        position = 0;
      } else if (position > pageCount - 1) {
        position = pageCount - 1;
      }

      // The selection moves to the position when the pager has moved past it, or in LTR has fallen
      // back by two or more. With the selection at 3, position 1 updates it, but position 2 does
      // not. In RTL the second test holds whenever the position is at most the selection.
      if (position > selectedPosition || (RtlMode ? position - 1 < selectedPosition : position + 1 < selectedPosition)) {
          // We only update previously selected position when move to next or to prev was done
          selectedPosition = position;
          config.setSelectedPosition(selectedPosition);
      }

      // When the position equals the selection and the offset is nonzero, the swipe heads to the
      // next dot (the previous one in RTL) with progress equal to the offset. Otherwise it returns
      // to the position with progress 1 - offset. For example, selection 2, position 2 and offset
      // 0.3 give (3, 0.3), while position 1 and offset 0.3 give (1, 0.7).
      if (selectedPosition == position && positionOffset != 0) {
        nextPosition = RtlMode ? position - 1 : position + 1;
        nextProgress = positionOffset;
      } else {
        nextPosition = position;
        nextProgress = 1 - positionOffset;
      }

      // Clamps the progress into the 0..1 range.
      if (nextProgress > 1) nextProgress = 1; else if (nextProgress < 0) nextProgress = 0;

      return new Pair<>(nextPosition, nextProgress);
  }

  /**
   * The cross-axis size is the radius, or three times the radius for DROP animation.
   */
  private static int getItemSize(IndicatorConfig config) {
    int radius = config.getRadius();
    AnimationType animation = config.getAnimationType();

    if (animation == AnimationType.DROP) {
      radius *= 3;
    }
    return radius;
  }

  public static int getHorizontalCoordinate(IndicatorConfig config, int position) {
    if (config == null) {
      return 0;
    }

    int coordinate = config.getPaddingLeft();

    if (config.getOrientation() == Orientation.HORIZONTAL) {
      coordinate += getCoordinateOffset(config, position);

    } else {
      // In vertical orientation, every dot shares this x, so the position plays no part;
      // getVerticalCoordinate does the same for y in horizontal mode.
      coordinate += getItemSize(config);
    }

    return coordinate;
  }

  public static int getVerticalCoordinate(IndicatorConfig config, int position) {
    if (config == null) {
      return 0;
    }

    int coordinate = config.getPaddingTop();

    if (config.getOrientation() == Orientation.HORIZONTAL) {
      coordinate += getItemSize(config);

    } else {
      coordinate += getCoordinateOffset(config, position);
    }

    return coordinate;
  }
}
