/*
 * Carries an indicator's current position, selected position and progress through view state
 * saving. It writes them to a Parcel after the superclass state and reads them back through
 * CREATOR.
 */
package indicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class IndicatorSavedState extends View.BaseSavedState {

    /**
     * The Parcelable machinery looks up this public static field by name to rebuild saved
     * instances, so restoring depends on it.
     */
    public static final Parcelable.Creator<IndicatorSavedState> CREATOR =
            new Parcelable.Creator<IndicatorSavedState>() {
                @Override
                public IndicatorSavedState createFromParcel(Parcel in) {
                    return new IndicatorSavedState(in);
                }

                @Override
                public IndicatorSavedState[] newArray(int size) {
                    return new IndicatorSavedState[size];
                }
            };
    private int progress;
    private int currentPosition;
    private int selectedPosition;

    public int getProgress() {
        return progress;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        super.writeToParcel(dst, flags);
        // The write order must match the reads in the private constructor. Writing
        // selectedPosition first, for example, would restore it into currentPosition.
        dst.writeInt(currentPosition);
        dst.writeInt(selectedPosition);
        dst.writeInt(progress);
    }

    /**
     * Takes the superclass state from the view; the three ints stay 0 until their setters run.
     */
    public IndicatorSavedState(Parcelable superState) {
        super(superState);
    }

    private IndicatorSavedState(Parcel src) {
        super(src);
        currentPosition = src.readInt();
        selectedPosition = src.readInt();
        progress = src.readInt();
    }
}
