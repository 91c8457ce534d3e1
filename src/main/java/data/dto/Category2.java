/*
 * Gson model of a category with nested image URLs, plus a selected flag for data binding.
 */
package data.dto;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class Category2 extends BaseObservable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("link")
    private String link;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private ImageUrls image;

    /**
     * This field has no annotation, but Gson still matches it by field name if the JSON has a
     * "selected" key; otherwise it keeps its initial false.
     */
    private boolean selected = false;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageUrls getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(33);
    }
}
