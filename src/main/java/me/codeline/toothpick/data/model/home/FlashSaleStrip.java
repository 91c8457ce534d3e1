/*
 * Flash-sale data read by Gson: dates, discount, timing and one product. It names FlashSaleHolder
 * as its holder. As a data-binding observable, it tells bound views when the add-to-cart flag
 * changes. Home links the parsed product back to this strip.
 */
package me.codeline.toothpick.data.model.home;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import home.ads.HolderTyped;

import java.io.Serializable;

import me.codeline.toothpick.ui.home.holder.FlashSaleHolder;

public class FlashSaleStrip extends BaseObservable implements HolderTyped, Serializable {

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("discount_percentage")
    private int discountPercentage;

    @SerializedName(value = "override_origin")
    private boolean overrideOrigin;

    @SerializedName(value = "product")
    private ProductHome productHome;

    @SerializedName("timing")
    private String timing;

    /**
     * Has no annotation, so Gson would map it only from a key with the field's own name. Without
     * that key it starts false and changes only through setShowAddToCartButton.
     */
    private boolean showAddToCartButton;

    @Override
    public Class getHolderClass() {
        return FlashSaleHolder.class;
    }

    public String getEndDate() {
        return endDate;
    }

    public ProductHome getProductHome() {
        return productHome;
    }

    /**
     * Returns the same value as getProductHome under a second name.
     */
    public ProductHome getProduct() {
        return productHome;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Whether the strip's product can be added to the cart (its add button is shown).
     */
    public boolean isActive() {
        return showAddToCartButton;
    }

    public void setShowAddToCartButton(boolean showAddToCartButton) {
        this.showAddToCartButton = showAddToCartButton;
        // Runs after the assignment, so observers that re-read the property see the new value.
        notifyPropertyChanged(158);
    }
}
