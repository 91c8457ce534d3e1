/*
 * Models a supplier parsed from JSON and lets it serve both as a checkable FilterItem and as a
 * HolderTyped item whose holder class is SupplierHomeHolder. The checked flag is local, starts
 * false and notifies bound views when set. isChecked and isSelectable both read that flag.
 */
package me.codeline.toothpick.data.model.supplier;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import home.ads.HolderTyped;

import java.io.Serializable;

import me.codeline.toothpick.data.model.country.Country;
import me.codeline.toothpick.ui.home.holder.SupplierHomeHolder;

import filter.FilterItem;

public class Supplier extends FilterItem implements Serializable, HolderTyped {

    private static final long serialVersionUID = 6014287098168847244L;

    @SerializedName("country")
    private Country country;

    @SerializedName("description")
    private String description;

    @SerializedName("email")
    private String email;

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName("name")
    private String name;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("is_toothpick_supplier")
    private boolean toothpickSupplier;

    @SerializedName("webp_image")
    private String webpImage;

    @SerializedName("webp_thumb")
    private String webpThumb;

    @SerializedName("website")
    private String website;

    private boolean checked = false;

    public String getImage() {
        return image;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayImage() {
        // Prefers the WebP image URL and falls back to the plain image only when the WebP value is
        // null, so an empty WebP string is still returned.
        return webpImage == null ? image : webpImage;
    }

    public String getWebsite() {
        return website;
    }

    public boolean hasEmail() {
        // True only when the email is non-null and non-empty; TextUtils.isEmpty treats null as
        // empty.
        return !TextUtils.isEmpty(email) && email != null;
    }

    public boolean hasWebsite() {
        // Same rule as hasEmail, applied to the website.
        return !TextUtils.isEmpty(website) && website != null;
    }

    @Override
    public Class getHolderClass() {
        return SupplierHomeHolder.class;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The name, as the supplier row of a list shows it under the description.
     */
    public String getPrice() {
        return name;
    }

    /**
     * The name, as the supplier header of a suborder shows it.
     */
    public String getCount() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Whether the supplier is selected (its checkbox is checked).
     */
    public boolean isSelectable() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Notifies bound views after the field changes, so a re-read sees the new state.
        notifyPropertyChanged(33);
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }
}
