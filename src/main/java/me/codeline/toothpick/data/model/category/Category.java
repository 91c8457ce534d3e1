/*
 * A category node as Gson maps it, with optional child categories nested under children, plus
 * local UI state. Selection lives in an ObservableBoolean so bound views update when setSelected
 * changes it. getLoading returns that same object, so the ItemViewModel loading state and the
 * selection are one flag. Label text comes from BindingHelper, the message is the name, and the
 * shown icon prefers the webp URL.
 */
package me.codeline.toothpick.data.model.category;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import app.bindings.BindingHelper;
import app.bindings.ItemViewModel;

import java.io.Serializable;
import java.util.List;

public class Category extends BaseObservable implements Serializable, ItemViewModel {

    private static final long serialVersionUID = 6785074002358060172L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("is_specialty")
    private boolean isSpecialty;
    @SerializedName("children")
    private List<Category> subcategories;
    private boolean active = false;
    /**
     * Created with the object, and Gson uses the no-argument constructor, so deserialized
     * instances also get a non-null flag for isSelected and setSelected.
     */
    private ObservableBoolean isSelected = new ObservableBoolean();
    @SerializedName(value = "webp_icon")
    private String webpIcon;

    public Category() {

    }

    public boolean isSelected() {
        return isSelected.get();
    }

    public boolean isSpecialty() {
        return isSpecialty;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected.set(isSelected);
    }

    public void setSpecialty(boolean specialty) {
        isSpecialty = specialty;
    }

    public void setSubcategories(List<Category> subcategories) {
        this.subcategories = subcategories;
    }

    public void setWebpIcon(String webpIcon) {
        this.webpIcon = webpIcon;
    }

    public Category(final int id, final String name) {
        this();
        this.id = id;
        this.name = name;
    }


    @Override
    public String getLabel(Context context) {
        return BindingHelper.resolveText(this, context);
    }

    @Override
    public ObservableBoolean getLoading() {
        // Returns the selection flag itself, so anything watching loading sees every selection
        // change.
        return isSelected;
    }

    @Override
    public String getMessage() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Category> getSubcategories() {
        return subcategories;
    }

    public List<Category> getSubCategories() {
        // Same list as getSubcategories under a second spelling, null when children was absent.
        return getSubcategories();
    }

    public String getDisplayIcon() {
        // Falls back to icon only when webpIcon is null; an empty webp string is still returned as
        // is.
        return webpIcon == null ? icon : webpIcon;
    }
    public String getWebpIcon() {
        return webpIcon;
    }
}
