/*
 * Holds one catalogue product as read by Gson from JSON, plus transient card state: selection,
 * flip and the orderable quantity bounds. The price tiers drive most derived values.
 * recalculateQuantityRange runs in the constructor and in setPrices; it derives the minimum and
 * maximum orderable quantity and may stretch the last tier up to the available stock.
 * getPriceForQuantity then picks the tier for a chosen quantity. The stock flag, the tiers and the
 * type string together decide availability, low stock, offers and bid eligibility. Sale-cart and
 * bid counts share one set of accessors keyed by an isBid flag.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.data.model.BaseModel;
import me.codeline.toothpick.data.model.review.Review;
import me.codeline.toothpick.data.model.supplier.Supplier;

import app.api.payload.ValidationUtils;

public class Product extends BaseModel {
    private static final long serialVersionUID = -2179176596619202256L;
    /**
     * At most this many items left counts as low stock.
     */
    private static final int LOW_STOCK = 10;

    @SerializedName("id")
    protected int id;
    @SerializedName("name")
    protected String name;
    @SerializedName("type")
    protected String type;
    @SerializedName("description")
    protected String description;
    @SerializedName("images")
    protected ArrayList<ProductImage> images;
    @SerializedName("is_featured")
    protected boolean featured;
    @SerializedName("is_ad")
    protected boolean ad;
    @SerializedName("is_new")
    protected boolean isNew;
    @SerializedName("in_stock")
    protected boolean inStock = true;
    @SerializedName("show_prices")
    protected boolean showPrices;
    @SerializedName("is_favourite")
    protected boolean favorite;
    @SerializedName("size")
    protected String size;
    @SerializedName("unit")
    protected String unit;
    @SerializedName("group_size")
    protected String groupSize;
    @SerializedName("group_unit")
    protected String groupUnit;
    @SerializedName("supplier")
    protected Supplier supplier;
    @SerializedName("supplier_id")
    protected int supplierId;
    private Brand brand;
    @SerializedName("stock")
    protected int stock;
    @SerializedName("prices")
    protected ArrayList<ProductPrice> prices;
    @SerializedName("bundle_products")
    protected List<BundleProduct> bundleProducts;
    /**
     * Quantity in the sale cart; inBid is the bid counterpart. Both are read and written through
     * the isBid-keyed accessors.
     */
    @SerializedName("in_cart")
    protected int inCart;
    @SerializedName("in_bid")
    protected int inBid;
    @SerializedName("in_list")
    protected boolean inList;
    /**
     * Gson and Java serialization both skip transient fields. minQuantity and maxQuantity are
     * rebuilt by recalculateQuantityRange instead.
     */
    private transient boolean selected;
    private transient boolean flipped;
    private transient int minQuantity = 0;
    private transient int maxQuantity = 0;

    @SerializedName("reviews_rating")
    protected ArrayList<ProductRating> productRating;
    @SerializedName("average_rating")
    protected double averageRating;
    @SerializedName("user_review")
    protected Review userReview;

    @SerializedName("related")
    protected ArrayList<Product> related;
    @SerializedName("reviews")
    protected ArrayList<Review> reviews;

    @SerializedName("expiry_date")
    protected String expiryDate;
    @SerializedName("item_size")
    protected String itemSize;
    @SerializedName("item_type")
    protected String itemType;
    @SerializedName("item_color")
    protected String itemColor;
    @SerializedName("item_diameter")
    protected String itemDiameter;
    @SerializedName("item_length")
    protected String itemLength;
    @SerializedName("item_width")
    protected String itemWidth;
    @SerializedName("in_bulk")
    protected int inBulk;

    @SerializedName("video_url")
    protected String videoLink;

    /**
     * Boxed so that an absent value stays null. getMaxOrderedQuantity maps null to 0, and
     * getAvailableStock then falls back to stock.
     */
    @SerializedName("max_ordered_quantity")
    protected Integer maxOrderedQuantity;

    /**
     * Variants, each a full Product. May be null, which hasSizeColorChildren and
     * hasInStockChildren treat as having no variants.
     */
    @SerializedName("children")
    protected List<Product> sizeColorChildren;

    /**
     * Null until getHolderType first runs. Being transient, it is null again in a deserialized
     * copy, so the value is simply recomputed.
     */
    private transient Integer cachedViewType = null;

    /**
     * Compares the raw type string with the enum's wire value; type must be non-null here, as in
     * isProduct and isBundle.
     */
    public boolean isInquiry() {
        return type.equals(Type.INQUIRY.getValue());
    }

    /**
     * Wire strings for the type field. The field itself stays a String, and the is* checks compare
     * it with these values.
     */
    public enum Type {

        PRODUCT("product"),
        INQUIRY("inquiry"),
        BUNDLE("bundle");

        private final String val;

        Type(String val) {
            this.val = val;
        }

        public String getValue() {
            return val;
        }

    }

    public Product(int id, String size, String unit, String groupSize, String groupUnit, double averageRating, ArrayList<ProductRating> productRating, int stock, String type, boolean featured, boolean ad, ArrayList<ProductPrice> prices, boolean inList, String name, String description, boolean inStock, boolean favorite, boolean isNew, int inCart, int inBid, Supplier supplier, int supplierId, ArrayList<ProductImage> images, ArrayList<Product> related, ArrayList<Review> reviews, Review userReview, Brand brand) {
        // The holder type handed to the superclass comes from the type string: 3 for a bundle, 0
        // otherwise, the same rule getHolderType applies. type must not be null here.
        super(type.equals(Type.BUNDLE.getValue()) ? 3 : 0);
        this.id = id;
        this.size = size;
        this.unit = unit;
        this.groupSize = groupSize;
        this.groupUnit = groupUnit;
        this.averageRating = averageRating;
        this.productRating = productRating;
        this.stock = stock;
        this.type = type;
        this.featured = featured;
        this.ad = ad;
        this.prices = prices;
        this.inList = inList;
        this.name = name;
        this.description = description;
        this.inStock = inStock;
        this.favorite = favorite;
        this.isNew = isNew;
        this.inCart = inCart;
        this.inBid = inBid;
        this.supplier = supplier;
        this.supplierId = supplierId;
        this.images = images;
        this.related = related;
        this.reviews = reviews;
        this.userReview = userReview;
        this.brand = brand;
        // Runs last because it reads prices and stock set above. maxOrderedQuantity is not a
        // parameter and is still null, so the available stock is the plain stock.
        this.recalculateQuantityRange();
    }

    public String getGroupSize() {
        return groupSize;
    }

    public String getGroupUnit() {
        return groupUnit;
    }

    public boolean getIsNew() {
        return this.isNew;
    }

    public int getId() {
        return id;
    }

    public ArrayList<ProductImage> getImages() {
        // An empty list is reported as null, so callers only need a null check.
        return images != null && images.size() > 0 ? images : null;
    }

    public String getItemColor() {
        return itemColor;
    }

    public String getOptionColor() {
        return itemColor;
    }

    public String getOptionDiameter() {
        return itemDiameter;
    }

    public boolean isProduct() {
        return type.equals(Type.PRODUCT.getValue());
    }

    public String getItemLength() {
        return itemLength;
    }

    public String getOptionLength() {
        return itemLength;
    }

    public boolean isShowPrices() {
        return showPrices;
    }

    public String getItemSize() {
        return itemSize;
    }

    public String getOptionSize() {
        return itemSize;
    }

    public boolean hasVideo() {
        // The null check comes first; whether the link counts as a video is left to
        // ValidationUtils.isYoutubeLink.
        return videoLink != null && ValidationUtils.isYoutubeLink(videoLink);
    }

    public String getOptionType() {
        return itemType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        this.notifyPropertyChanged(33);
    }

    public String getItemWidth() {
        return itemWidth;
    }

    public String getOptionWidth() {
        return itemWidth;
    }

    public int getMaxOrderedQuantity() {
        return maxOrderedQuantity == null ? 0 : maxOrderedQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.name;
    }

    public void setInList(boolean inList) {
        this.inList = inList;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /**
     * Returns null when there are no tiers or when no tier covers the quantity.
     */
    public ProductPrice getPriceForQuantity(int quantity) {
        if (getPrices().isEmpty()) {
            return null;
        }
        // A zero quantity skips range matching and takes the first tier, whatever its range.
        if (quantity == 0) {
            return getPrices().get(0);
        }
        // Ranges are inclusive at both ends and the first match wins. With tiers 1–5 and 6–10,
        // quantity 7 returns the second tier. Quantity 11 returns null unless
        // recalculateQuantityRange has stretched the last tier.
        for (ProductPrice price : getPrices()) {
            if (quantity >= price.getStartQuantity() && quantity <= price.getEndQuantity()) {
                return price;
            }
        }
        return null;
    }

    /**
     * Scans the tiers once, tracking the index so it can treat the last tier specially.
     */
    public void recalculateQuantityRange() {
        int index = 0;
        for (ProductPrice price : getPrices()) {
            // Both bounds start from their current values (0 after construction) and are never
            // reset first. A call can therefore only widen them: min drops only for a start below
            // it, and max only rises.
            if (price.getStartQuantity() < getMinQuantity()) {
                setMinQuantity(price.getStartQuantity());
            }
            if (price.getEndQuantity() > getMaxQuantity()) {
                setMaxQuantity(price.getEndQuantity());
            }
            // Example: tiers 1–5 and 6–10 with available stock 50 become 1–5 and 6–50, and
            // maxQuantity becomes 50. With stock 8 nothing changes and max stays 10. This edits
            // the ProductPrice objects in the list itself.
            if (index == getPrices().size() - 1 && getAvailableStock() > price.getEndQuantity()) {
                price.setEndQuantity(getAvailableStock());
                setMaxQuantity(getAvailableStock());
            }
            index++;
        }
    }

    public ArrayList<ProductPrice> getPrices() {
        // Never returns null. A missing list yields a fresh empty list, so adding to that result
        // stores nothing on the product.
        return prices == null ? new ArrayList<ProductPrice>() : prices;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public ArrayList<ProductRating> getRatings() {
        // Same fallback as getPrices: a missing list gives a new empty list.
        return productRating == null ? new ArrayList<ProductRating>() : productRating;
    }

    /**
     * Notifies observers, then recomputes the bounds, which may stretch the new last tier. Because
     * the bounds are not reset, a larger maxQuantity from the old tiers remains.
     */
    public void setPrices(ArrayList<ProductPrice> prices) {
        this.prices = prices;
        this.notifyPropertyChanged(127);
        recalculateQuantityRange();
    }

    /**
     * isBid selects inBid, otherwise inCart. getCartQuantity, getDisplayCount and getInStockCount
     * all return this same value.
     */
    public int getInCount(boolean isBid) {
        return isBid ? inBid : inCart;
    }

    public int getCartQuantity(boolean isBid) {
        return getInCount(isBid);
    }

    /**
     * The count on the card's badge: the quantity in the bid cart or in the sale cart.
     */
    public int getDisplayCount(boolean isBid) {
        return getInCount(isBid);
    }

    public int getInStockCount(boolean isBid) {
        return getInCount(isBid);
    }

    public int getStock() {
        return stock;
    }

    /**
     * Mirror of getInCount: isBid writes inBid, otherwise inCart; setCartQuantity delegates here.
     */
    public void setInCount(boolean isBid, int inCount) {
        if (isBid) {
            this.inBid = inCount;
        } else this.inCart = inCount;
    }

    public void setCartQuantity(boolean isBid, int quantity) {
        setInCount(isBid, quantity);
    }

    public ArrayList<Product> getRelated() {
        return related;
    }

    public void setReviews(ArrayList<Review> reviews) {
        this.reviews = reviews;
    }

    public ArrayList<Review> getReviews() {
        return reviews;
    }

    public String getSize() {
        return size;
    }

    public List<Product> getSizeColorChildren() {
        return sizeColorChildren;
    }

    public int getAvailableStock() {
        // A positive maxOrderedQuantity caps ordering in place of stock. For example, 20 with
        // stock 100 gives 20, while null or 0 gives 100.
        return getMaxOrderedQuantity() > 0 ? getMaxOrderedQuantity() : stock;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public Review getLatestReview() {
        return userReview;
    }

    public String getVideoLink() {
        return videoLink;
    }

    /**
     * Returns true at the first child that is in stock. A null or empty list, or no in-stock
     * child, gives false.
     */
    public boolean hasInStockChildren() {
        if (sizeColorChildren != null) {
            for (Product child : sizeColorChildren) {
                if (child.isInStock()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasSizeColorChildren() {
        return sizeColorChildren != null && !sizeColorChildren.isEmpty();
    }

    public boolean hasVariants() {
        return hasSizeColorChildren();
    }

    @Override
    public int getHolderType() {
        // Computed once from type, giving 3 for a bundle and 0 otherwise. Later calls return the
        // cached value.
        if (cachedViewType == null) {
            cachedViewType = isBundle() ? 3 : 0;
        }
        return cachedViewType;
    }

    public boolean hasSupplier() {
        return supplier != null;
    }

    /**
     * The supplier the product is sold by.
     */
    public Supplier getDetails() {
        return supplier;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public Brand getBrand() {
        return brand;
    }

    public boolean isBundle() {
        return type.equals(Type.BUNDLE.getValue());
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public List<BundleProduct> getBundleProducts() {
        return bundleProducts;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isInCart() {
        // Looks at the sale cart only; inBid is not considered.
        return inCart > 0;
    }

    public String getDescription() {
        return description;
    }

    public boolean isInList() {
        return inList;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isAvailable() {
        return inStock;
    }

    public boolean isOutOfStock() {
        return !inStock;
    }

    /**
     * In stock, but with at most LOW_STOCK items left to order.
     */
    public boolean isLowStock() {
        // Reads available stock, so a positive maxOrderedQuantity is used in place of stock.
        // Values 1 through 10 count as low; 0 and 11 do not.
        return inStock && getAvailableStock() > 0 && getAvailableStock() <= LOW_STOCK;
    }

    /**
     * Not sellable yet: the product has no price tiers.
     */
    public boolean isComingSoon() {
        return getPrices().isEmpty();
    }

    public boolean isPriceHidden() {
        return !showPrices;
    }

    public boolean isPurchasable() {
        // Exact negation of isUnavailable: both combine inStock with the presence of price tiers.
        return inStock && !isComingSoon();
    }

    /**
     * Out of stock or without prices; markUnavailable sets it after a refused add to cart.
     */
    public boolean isUnavailable() {
        return !inStock || isComingSoon();
    }

    public void markUnavailable() {
        // After this, isPurchasable is false and isUnavailable is true. The inherited notifyChange
        // is then called.
        inStock = false;
        notifyChange();
    }

    public boolean isSaleEnabled() {
        return !isComingSoon();
    }

    /**
     * Bundles cannot be added to bids.
     */
    public boolean isBidEnabled() {
        // A null type counts as bid-enabled; the null check keeps isBundle from calling equals on
        // null.
        return type == null || !isBundle();
    }

    /**
     * The price tiers that carry a discounted price.
     */
    public List<ProductPrice> getOffers() {
        // Builds a new list on every call, so isDiscounted and hasDiscount rescan the tiers each
        // time. A discountedPrice of 0 or less means the tier has no offer.
        List<ProductPrice> offers = new ArrayList<>();
        for (ProductPrice price : getPrices()) {
            if (price.getDiscountedPrice() > 0) {
                offers.add(price);
            }
        }
        return offers;
    }

    public boolean isDiscounted() {
        return !getOffers().isEmpty();
    }

    public boolean hasDiscount() {
        return isDiscounted();
    }

    /**
     * Whether the card shows its back (the offers); flip turns it over.
     */
    public boolean isFlipped() {
        return flipped;
    }

    public void flip() {
        // Toggles, so two calls return the card to its original side.
        flipped = !flipped;
        notifyChange();
    }
}
