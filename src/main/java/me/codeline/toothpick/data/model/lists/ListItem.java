package me.codeline.toothpick.data.model.lists;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's shopping list (GET api/v2/list/list, POST api/v2/list/): name, type, color and the
 * number of products in it. Passed between screens as the "extra_user_list" parcelable.
 */
public class ListItem extends BaseObservable implements Parcelable, Serializable {

    /**
     * Changing this makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * The server's products_count; nothing here updates it when products are added or removed.
     */
    @SerializedName("products_count")
    private int count;
    @SerializedName("type")
    private TypeItem type;
    @SerializedName("color")
    private ColorItem color;

    public ListItem() {
    }

    /**
     * Reads in writeToParcel's order: id, name, count, type, color; both must change together.
     */
    protected ListItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        count = in.readInt();
        // The class loader lets the parcel find TypeItem's CREATOR; a null written type reads back
        // as null.
        type = in.readParcelable(TypeItem.class.getClassLoader());
        color = in.readParcelable(ColorItem.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    /**
     * The list's id (the user_list_id its products are saved under); same as getId.
     */
    public int getListId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * How many products the list holds.
     */
    public int getCount() {
        return count;
    }

    public TypeItem getType() {
        return type;
    }

    /**
     * Same as getType.
     */
    public TypeItem getTypeItem() {
        return type;
    }

    public ColorItem getColor() {
        return color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
        // The nested items write their own selected flags, so those carry across screens too.
        dest.writeParcelable(type, flags);
        dest.writeParcelable(color, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };
}
