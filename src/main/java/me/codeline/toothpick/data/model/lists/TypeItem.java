package me.codeline.toothpick.data.model.lists;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user-list type offered when creating a list (from the login's "user_list_type"): its name and
 * icon. The selected flag is local and observed by the option rows.
 */
public class TypeItem extends BaseObservable implements Parcelable, Serializable {

    /**
     * Changing this makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * Filled from the server's "image" key; getHolderType returns the same value.
     */
    @SerializedName("image")
    private String imageUrl;
    @Expose(deserialize = false, serialize = false)
    private boolean selected;

    public TypeItem() {
    }

    /**
     * Reads in writeToParcel's order: id, name, imageUrl, selected; both must change together.
     */
    protected TypeItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 0 or 1.
        selected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name, as the option rows title it.
     */
    public String getTitle() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The icon URL (the image the list rows load for the type).
     */
    public String getHolderType() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Also refreshes the bound option row (binding property id 33).
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(33);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        // The selection travels in the parcel, so a copy passed to another screen keeps its
        // selected state.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TypeItem> CREATOR = new Creator<TypeItem>() {
        @Override
        public TypeItem createFromParcel(Parcel in) {
            return new TypeItem(in);
        }

        @Override
        public TypeItem[] newArray(int size) {
            return new TypeItem[size];
        }
    };
}
