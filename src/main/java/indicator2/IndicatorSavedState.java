/*
 * Carries an indicator's selected position, page count and scroll offset through Android's view
 * state save and restore. The view fills the setters when saving, and Android rebuilds the object
 * through CREATOR from the parcel. The three ints travel after the parent state in a fixed order.
 */
package indicator2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class IndicatorSavedState extends View.BaseSavedState {

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a parcel;
     * without it restore fails.
     */
    public static final Parcelable.Creator<IndicatorSavedState> CREATOR =
            new Parcelable.Creator<IndicatorSavedState>() {
                public IndicatorSavedState createFromParcel(Parcel source) {
                    return new IndicatorSavedState(source);
                }

                public IndicatorSavedState[] newArray(int size) {
                    return new IndicatorSavedState[size];
                }
            };
    private int count;
    private int position;
    private int scrollOffset;

    public IndicatorSavedState(Parcelable superState) {
        super(superState);
    }

    private IndicatorSavedState(Parcel in) {
        super(in);
        // Reads must follow the exact order writeToParcel uses (position, count, scrollOffset);
        // swapping two would silently exchange their values.
        position = in.readInt();
        count = in.readInt();
        scrollOffset = in.readInt();
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent state is written first because the Parcel constructor lets super(in) consume
        // it before reading the three ints.
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeInt(count);
        out.writeInt(scrollOffset);
    }
}
