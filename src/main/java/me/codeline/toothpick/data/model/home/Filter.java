/*
 * A filter that Gson reads from JSON and that hero images and product sections carry. Each field
 * is filled from the snake_case key in its annotation. A missing key leaves a primitive at 0 or
 * false and an object field at null.
 */
package me.codeline.toothpick.data.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Filter implements Serializable {

    @SerializedName("approved")
    private boolean approved;
    @SerializedName("brand_id")
    private int brandId;
    @SerializedName("category_id")
    private int categoryId;
    /**
     * Gson does not create empty lists for missing keys, so this and productIds stay null when
     * their keys are absent.
     */
    @SerializedName("category_ids")
    private List<Integer> categoryIds;
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("date")
    private String date;
    @SerializedName("external_link")
    private String externalLink;
    @SerializedName("global")
    private boolean global;
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("product_ids")
    private List<Integer> productIds;
    @SerializedName("selected_link_option")
    private String selectedLinkOption;
    @SerializedName("status")
    private int status;
    @SerializedName("stock")
    private boolean stock;
    @SerializedName("sub_category_id")
    private int subCategoryId;
    /**
     * A boxed Integer, unlike the other ids, so an absent or null supplier_id stays null instead
     * of 0, and callers of getSupplierId must handle null.
     */
    @SerializedName("supplier_id")
    private Integer supplierId;

    public int getBrandId() {
        return brandId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public List<Integer> getProductIds() {
        return productIds;
    }

    public String getSelectedLinkOption() {
        return selectedLinkOption;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public enum SelectedLinkOption {
        WALLET,
        TOOTHPAY,
        EXTERNAL;

        /**
         * Lowercases the constant's name, so TOOTHPAY gives "toothpay" and EXTERNAL gives
         * "external".
         */
        public String getValue() {
            return name().toLowerCase();
        }
    }
}
