package me.codeline.toothpick.data.model.lists;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user-list color offered when creating a list (from the login's "user_list_color"). The
 * selected flag is local and observed by the color swatches.
 */
public class ColorItem extends BaseObservable implements Parcelable, Serializable {

    /**
     * Changing this makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    /** The color as the server sends it, e.g. "#1E6FB8". */
    @SerializedName("color")
    private String color;
    @Expose(deserialize = false, serialize = false)
    private boolean selected;

    public ColorItem() {
    }

    /**
     * Reads in the order writeToParcel writes: id, color, selected; both must change together.
     */
    protected ColorItem(Parcel in) {
        id = in.readInt();
        color = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 0 or 1.
        selected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Also refreshes the bound swatch (binding property id 33).
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(33);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(color);
        // The selection travels in the parcel, so a copy passed to another screen keeps its swatch
        // state.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ColorItem> CREATOR = new Creator<ColorItem>() {
        @Override
        public ColorItem createFromParcel(Parcel in) {
            return new ColorItem(in);
        }

        @Override
        public ColorItem[] newArray(int size) {
            return new ColorItem[size];
        }
    };
}
