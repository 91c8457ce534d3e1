/*
 * Holds one product hit from an Algolia search response. Name and description arrive as lists of
 * strings, and highlight data arrives under _highlightResult. toProduct turns a hit into the app's
 * regular Product: it takes the first name and description entries and fills the remaining
 * constructor arguments with fixed values. isInquiry and isProduct compare the raw type string
 * with Product.Type values.
 */
package me.codeline.toothpick.data.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.product.ProductPrice;

public class AlgoliaProduct implements Serializable {

    private static final long serialVersionUID = -2179176596619202256L;

    @SerializedName("is_ad")
    private boolean ad;

    @SerializedName("approved")
    private int approved;

    @SerializedName("average_rating")
    private double averageRating;

    @SerializedName("description")
    private ArrayList<String> description;

    @SerializedName("is_featured")
    private boolean featured;

    @SerializedName("group_size")
    private String groupSize;

    @SerializedName("group_unit")
    private String groupUnit;

    @SerializedName("has_vat")
    private boolean hasVat;

    @SerializedName("_highlightResult")
    private HighlightedSearchResult highlightedSearchResult;

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private ProductImage image;

    @SerializedName("in_list")
    private boolean inList;

    @SerializedName("name")
    private ArrayList<String> name;

    @SerializedName("prices")
    private ArrayList<ProductPrice> prices;

    @SerializedName("size")
    private String size;

    @SerializedName("stock")
    private int stock;

    @SerializedName("supplier_id")
    private int supplierId;

    @SerializedName("supplier_name")
    private String supplierName;

    @SerializedName("type")
    private String type;

    @SerializedName("unit")
    private String unit;

    /**
     * Converts AlgoliaProduct to normal Product
     *
     * @return the product
     */
    public Product toProduct(boolean showImage) {
        // The image list holds the hit's single image only when showImage is true. Otherwise the
        // Product gets an empty list. When showImage is true, the image is added even if it is
        // null.
        ArrayList<ProductImage> images = new ArrayList<>();
        if (showImage) {
            images.add(image);
        }

        // Positional constructor call. get(0) takes the first name and description entries, and
        // get(0) on an empty name list throws IndexOutOfBoundsException. getName turns a missing
        // name into exactly that empty list. The other arguments are fixed empty lists, booleans,
        // zeros and nulls.
        return new Product(getId(), getSize(), getUnit(), getGroupSize(), getGroupUnit(), getAverageRating(), new ArrayList<>(), getStock(),
                getType(), isFeatured(), isAd(), getPrices(), isInList(), getName().get(0), getDescription().get(0), true, false, false,
                0, 0, null, getSupplierId(), images, null, null, null, null);
    }

    public double getAverageRating() {
        return averageRating;
    }

    public ArrayList<String> getDescription() {
        return description;
    }

    public String getGroupSize() {
        return groupSize;
    }

    public String getGroupUnit() {
        return groupUnit;
    }

    public HighlightedSearchResult getHighlightedSearchResult() {
        return highlightedSearchResult;
    }

    public int getId() {
        return id;
    }

    public ProductImage getImage() {
        return image;
    }

    /**
     * Returns a new empty list when the name key was absent, so this getter never returns null.
     * Changes made to that empty list are not stored on the hit.
     */
    public ArrayList<String> getName() {
        return name == null ? new ArrayList<String>() : name;
    }

    public ArrayList<ProductPrice> getPrices() {
        return prices;
    }

    public String getSize() {
        return size;
    }

    public int getStock() {
        return stock;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isAd() {
        return ad;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isInList() {
        return inList;
    }

    /**
     * Calls equals on the type field, so it needs a non-null type from the response. isProduct
     * works the same way.
     */
    public boolean isInquiry() {
        return type.equals(Product.Type.INQUIRY.getValue());
    }

    public boolean isProduct() {
        return type.equals(Product.Type.PRODUCT.getValue());
    }

    /**
     * The only setter in this class, so inList is the one field that can change after parsing.
     */
    public void setInList(boolean inList) {
        this.inList = inList;
    }

}
