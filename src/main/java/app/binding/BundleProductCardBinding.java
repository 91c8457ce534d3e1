/*
 * Binds a product card's views to a product, currency, loading flag, image map, placeholder
 * drawable, handler and view model, writing text, visibility, outline colours and gallery images.
 * Each setter stores its value, ORs an input bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, and recomputes only the
 * view values whose masks intersect them. The low bits mark inputs (1 view model, 2 supplier, 4
 * product, 16 handler, 32 loading, 64 image map, 128 currency, 256 placeholder, 1024 everything),
 * while higher bits record which branch each derived boolean took. The view model, supplier and
 * product are observed through slots 0, 1 and 2, and their change callbacks set the same input
 * bits as the setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.BundleProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.supplier.Supplier;
import me.codeline.toothpick.data.model.user.Currency;

public class BundleProductCardBinding extends ProductDetailBinding3  {

    /**
     * Null because no included layouts are resolved through this table.
     */
    private static final ViewDataBinding.IncludedLayouts viewIdsTable = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        // Gives the views with these ids fixed slots 23 to 32 in the 33-entry array that
        // mapBindings fills; the constructor casts each slot to a view type, so any slot change
        // here must match those casts.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.product_image_container, 23);
        viewIdToIndex.put(R.id.barrier_top_three, 24);
        viewIdToIndex.put(R.id.barrier_top_four, 25);
        viewIdToIndex.put(R.id.guideline_half_horizontal, 26);
        viewIdToIndex.put(R.id.labelBundleExtra, 27);
        viewIdToIndex.put(R.id.discount_percent, 28);
        viewIdToIndex.put(R.id.container_bottom, 29);
        viewIdToIndex.put(R.id.chip_container, 30);
        viewIdToIndex.put(R.id.from, 31);
        viewIdToIndex.put(R.id.price_box, 32);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * 1024 bit.
     */
    private long dirtyFlags = -1;

    /**
     * Views bound only in this class, taken from bindings slots 2, 21, 4, 5 and 6 in the
     * constructor.
     */
    private final TextView priceText2;

    private final TextView discountText;

    private final View firstOutline;

    private final View secondOutline;

    private final View thirdOutline;

    public BundleProductCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the 33 slots that the private constructor then
        // hands out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, viewIdsTable, viewIdToIndex));
    }
    private BundleProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters; the 3 matches the
        // three observable slots, 0 to 2, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (FlexboxLayout) bindings[30]
            , (ConstraintLayout) bindings[29]
            , (TextView) bindings[16]
            , (TextView) bindings[28]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[31]
            , (TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[32]
            , (CardView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (View) bindings[11]
        );
        // Clears the tag on each bound view once mapBindings has located it.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.reviewCountText.setTag(null);
        this.badgeImage.setTag(null);
        this.badgeContainer.setTag(null);
        this.sellerText.setTag(null);
        this.priceText2 = (TextView) bindings[2];
        this.priceText2.setTag(null);
        this.discountText = (TextView) bindings[21];
        this.discountText.setTag(null);
        this.firstOutline = (View) bindings[4];
        this.firstOutline.setTag(null);
        this.secondOutline = (View) bindings[5];
        this.secondOutline.setTag(null);
        this.thirdOutline = (View) bindings[6];
        this.thirdOutline.setTag(null);
        this.stockText.setTag(null);
        this.deliveryText.setTag(null);
        this.footerLeftText.setTag(null);
        this.footerRightText.setTag(null);
        this.divider.setTag(null);

        // Links the root to this binding, then invalidateAll requests the first pass, so every
        // view is written once before any setter runs.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any nonzero bit, including the constructor's
        // 1024, means executeBindings still has work to do.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its setter: 77 image map, 84 loading, 103 product, 11
     * placeholder, 16 view model, 46 currency, 68 handler. Unknown ids change nothing and return
     * false. A value of the wrong type fails at the cast, and a null loading value fails when it
     * is unboxed to boolean.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setImageDrawables((Map<String, Drawable>) variable);
        }
        else if (84 == variableId) {
            setLoading((boolean) variable);
        }
        else if (103 == variableId) {
            setProduct((Product) variable);
        }
        else if (11 == variableId) {
            setPlaceholderDrawable((Drawable) variable);
        }
        else if (16 == variableId) {
            setViewModel((BundleProductCardBinding) variable);
        }
        else if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (68 == variableId) {
            setHandler((Handler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the bits rather than ORing them: 0x400 is part of every mask in
                // executeBindings, so this bit alone forces every section to recompute and rewrite
                // its views.
                dirtyFlags = 1024;
        }
        requestRebind();
    }
    /**
     * Only fieldId 0 is handled. It marks the whole view model as changed, while any other field
     * id is reported as not handled.
     */
    private boolean onChangeViewModel(BundleProductCardBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4, the same bit setProduct uses, so an in-place product change recomputes every
     * value derived from the product.
     */
    private boolean onChangeProduct(Product Product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 appears only in the 0x406 mask (apart from the outer 0x477 test), so a supplier change
     * recomputes only the seller footer text.
     */
    private boolean onChangeSupplier(Supplier Supplier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration slots: 0 view model, 1 supplier, 2 product.
        // Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BundleProductCardBinding) object, fieldId);
            case 1:
                return onChangeSupplier((Supplier) object, fieldId);
            case 2:
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }

    @Override
    public void setImageDrawables(Map<String, Drawable> ImageDrawables) {
        this.imageDrawables = ImageDrawables;
        synchronized(this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setListener(View.OnClickListener Listener) {
        this.listener = Listener;
    }
    @Override
    public void setProduct(Product Product) {
        updateRegistration(2, Product);
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setPlaceholderDrawable(Drawable PlaceholderDrawable) {
        this.placeholderDrawable = PlaceholderDrawable;
        synchronized(this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(BundleProductCardBinding ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCurrency(Currency Currency) {
        this.currency = Currency;
        synchronized(this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setErrorDrawable(Drawable ErrorDrawable) {
        this.errorDrawable = ErrorDrawable;
    }
    @Override
    public void setHandler(Handler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copying the fields to locals lets the whole pass work on one consistent set of inputs.
        final BundleProductCardBinding viewModel = this.viewModel;
        Handler handler = this.handler;
        boolean loading = this.loading;
        Map<String, Drawable> imageDrawables = this.imageDrawables;
        Currency currency = this.currency;
        Product product = this.product;
        Drawable placeholderDrawable = this.placeholderDrawable;

        // Records which loading branch applies; of the two bits, only the not-loading bit is read
        // later, to decide whether isPriceHidden is consulted.
        if ((dirtyFlags & 0x424L) != 0) {
            if (loading) {
                dirtyFlags |= 0x10000000000000L;
            } else {
                dirtyFlags |= 0x8000000000000L;
            }
        }

        // Defaults assigned in skipped branches never reach a view, because each view write below
        // is guarded by the same mask as the computation of its value.
        int image3Index;
        boolean isNew;
        int image1Index;
        boolean isDiscounted;
        int thirdOutlineColor;
        boolean countOverLimit;
        int discountTextVisibility;
        int displayCount;
        int thirdOutlineVisibility;
        int stockTextVisibility;
        int titleTextVisibility;
        int firstOutlineVisibility;
        int dividerColor;
        int secondOutlineVisibility;
        int badgeImageVisibility;
        String title;
        int firstOutlineColor;
        boolean isBundle;
        boolean notInStock;
        String soldByText;
        List<BundleProduct> bundles;
        int countVisibility;

        // 0x477 is the union of every input bit that any product-derived value depends on.
        if ((dirtyFlags & 0x477L) != 0) {
            if ((dirtyFlags & 0x404L) != 0) {
                boolean isInStock;
                boolean isLowStock;
                // A null product reads as not new, not discounted, out of stock, not low on stock
                // and without a title.
                if (product != null) {
                    isNew = product.getIsNew();
                    isDiscounted = product.isDiscounted();
                    isInStock = product.isInStock();
                    isLowStock = product.isLowStock();
                    title = product.getTitle();
                } else {
                    isNew = false;
                    isDiscounted = false;
                    isInStock = false;
                    isLowStock = false;
                    title = null;
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    if (isNew) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    if (isDiscounted) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    if (isLowStock) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE; the discount text shows only when isNew
                // is true.
                if (isNew) {
                    discountTextVisibility = 0;
                } else {
                    discountTextVisibility = 8;
                }
                // Kept inverted because both its branch bit and the second price line test the
                // out-of-stock case.
                notInStock = !isInStock;
                if (isLowStock) {
                    stockTextVisibility = 0;
                } else {
                    stockTextVisibility = 8;
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    if (notInStock) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
            } else {
                isNew = false;
                isDiscounted = false;
                discountTextVisibility = 0;
                notInStock = false;
                stockTextVisibility = 0;
                title = null;
            }
            // 0x455 adds the view model, handler and image-map bits to product and everything,
            // because the gallery depends on all of them.
            if ((dirtyFlags & 0x455L) != 0) {
                if (product != null) {
                    isBundle = product.isBundle();
                    bundles = product.getBundleProducts();
                } else {
                    isBundle = false;
                    bundles = null;
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    // Of these branch bits, only 0x1000000000000 (bundle) is read later, to fetch
                    // the product images.
                    if (isBundle) {
                        dirtyFlags |= 0x400000L | 0x10000000L | 0x100000000L | 0x10000000000L | 0x1000000000000L | 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x8000000L | 0x80000000L | 0x8000000000L | 0x800000000000L | 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x455L) != 0) {
                    if (isBundle) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // Bundle products hide the badge image and the right footer text but show the
                // title text. They also switch the first and third outlines and the divider from
                // the secondaryContainer colour to the bundleOutline colour, with each colour
                // resolved against its own view.
                if ((dirtyFlags & 0x404L) != 0) {
                    if (isBundle) {
                        badgeImageVisibility = 8;
                    } else {
                        badgeImageVisibility = 0;
                    }
                    if (isBundle) {
                        thirdOutlineColor = ViewDataBinding.getColorFromResource(this.thirdOutline, R.color.bundleOutline);
                    } else {
                        thirdOutlineColor = ViewDataBinding.getColorFromResource(this.thirdOutline, R.color.secondaryContainer);
                    }
                    if (isBundle) {
                        firstOutlineColor = ViewDataBinding.getColorFromResource(this.firstOutline, R.color.bundleOutline);
                    } else {
                        firstOutlineColor = ViewDataBinding.getColorFromResource(this.firstOutline, R.color.secondaryContainer);
                    }
                    if (isBundle) {
                        dividerColor = ViewDataBinding.getColorFromResource(this.divider, R.color.bundleOutline);
                    } else {
                        dividerColor = ViewDataBinding.getColorFromResource(this.divider, R.color.secondaryContainer);
                    }
                    if (isBundle) {
                        titleTextVisibility = 0;
                    } else {
                        titleTextVisibility = 8;
                    }
                } else {
                    thirdOutlineColor = 0;
                    firstOutlineColor = 0;
                    dividerColor = 0;
                    titleTextVisibility = 0;
                    badgeImageVisibility = 0;
                }
                int bundleSize;
                // A null bundle list counts as zero items.
                if (bundles != null) {
                    bundleSize = bundles.size();
                } else {
                    bundleSize = 0;
                }
                boolean fewerThanFour = bundleSize < 4;
                if ((dirtyFlags & 0x455L) != 0) {
                    if (fewerThanFour) {
                        dirtyFlags |= 0x1000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x80000L;
                    }
                }
                // With fewer than four bundle items, image1 uses index 2 and image3 uses index 3.
                // With four or more the two swap: for example, 5 items give image1 index 3 and
                // image3 index 2. image2 and image4 always use 0 and 1.
                if (fewerThanFour) {
                    image1Index = 2;
                } else {
                    image1Index = 3;
                }
                if (fewerThanFour) {
                    image3Index = 3;
                } else {
                    image3Index = 2;
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    boolean moreThanThree = bundleSize > 3;
                    boolean moreThanOne = bundleSize > 1;
                    boolean exactlyThree = bundleSize == 3;
                    if ((dirtyFlags & 0x404L) != 0) {
                        if (moreThanThree) {
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x404L) != 0) {
                        if (moreThanOne) {
                            dirtyFlags |= 0x4000000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x404L) != 0) {
                        if (exactlyThree) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    // Outline visibility follows the item count: 2 items show only the first
                    // outline, 3 show the first and third, 4 or more show the first and second,
                    // and 0 or 1 show none.
                    firstOutlineVisibility = moreThanOne ? 0 : 8;
                    secondOutlineVisibility = moreThanThree ? 0 : 8;
                    thirdOutlineVisibility = exactlyThree ? 0 : 8;
                } else {
                    thirdOutlineVisibility = 0;
                    secondOutlineVisibility = 0;
                    firstOutlineVisibility = 0;
                }
            } else {
                thirdOutlineColor = 0;
                thirdOutlineVisibility = 0;
                secondOutlineVisibility = 0;
                firstOutlineVisibility = 0;
                dividerColor = 0;
                titleTextVisibility = 0;
                isBundle = false;
                bundles = null;
                badgeImageVisibility = 0;
                firstOutlineColor = 0;
                image3Index = 0;
                image1Index = 0;
            }
            if ((dirtyFlags & 0x406L) != 0) {
                Supplier supplier;
                if (product != null) {
                    supplier = product.getSupplier();
                } else {
                    supplier = null;
                }
                // Re-registers slot 1 on the current supplier, so its change notifications arrive
                // through onFieldChange with local id 1.
                updateRegistration(1, supplier);
                // When the product or its supplier is null, string concatenation renders the name
                // as the text null.
                soldByText = "Sold by " + (supplier != null ? supplier.getName() : null);
            } else {
                soldByText = null;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                if (product != null) {
                    // The loading flag is passed to getDisplayCount, which is why the count
                    // section's mask includes the loading bit.
                    displayCount = product.getDisplayCount(loading);
                } else {
                    displayCount = 0;
                }
                // Counts above 99 display as 99+, and a count of zero or less hides the count
                // view. For example, 150 sets bit 0x100000000000, so countText stays null here and
                // becomes 99+ below; 42 sets bit 0x80000000000 and becomes the text 42.
                countOverLimit = displayCount > 99;
                boolean hasCount = displayCount > 0;
                if ((dirtyFlags & 0x424L) != 0) {
                    if (countOverLimit) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x424L) != 0) {
                    if (hasCount) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                countVisibility = hasCount ? 0 : 8;
            } else {
                countOverLimit = false;
                countVisibility = 0;
                displayCount = 0;
            }
        } else {
            countOverLimit = false;
            discountTextVisibility = 0;
            thirdOutlineVisibility = 0;
            displayCount = 0;
            secondOutlineVisibility = 0;
            firstOutlineVisibility = 0;
            titleTextVisibility = 0;
            title = null;
            badgeImageVisibility = 0;
            stockTextVisibility = 0;
            countVisibility = 0;
            dividerColor = 0;
            soldByText = null;
            notInStock = false;
            thirdOutlineColor = 0;
            isBundle = false;
            image3Index = 0;
            isNew = false;
            image1Index = 0;
            bundles = null;
            isDiscounted = false;
            firstOutlineColor = 0;
        }

        String countText;
        if ((dirtyFlags & 0x80000000000L) != 0) {
            countText = String.valueOf(displayCount);
        } else {
            countText = null;
        }
        boolean showOldPrice;
        // The old price shows only for a discounted product that is not new. The discounted bit
        // lets !isNew through here, and the 0x404 block below forces false when the product is not
        // discounted.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            showOldPrice = !isNew;
        } else {
            showOldPrice = false;
        }
        // Bundle items are only passed to the gallery images for bundle products
        if ((dirtyFlags & 0x455L) == 0 || !isBundle) {
            bundles = null;
        }
        boolean showPriceText2;
        // The second price line shows only when the product is out of stock and not coming soon.
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            showPriceText2 = !(product != null ? product.isComingSoon() : false);
        } else {
            showPriceText2 = false;
        }
        boolean hidePrice;
        // While loading, the not-loading bit is absent, so hidePrice starts false here and is
        // forced true below; otherwise it comes from isPriceHidden, and a null product leaves it
        // false.
        if ((dirtyFlags & 0x8000000000000L) != 0 && product != null) {
            hidePrice = product.isPriceHidden();
        } else {
            hidePrice = false;
        }
        ArrayList<ProductImage> images;
        boolean hasImages;
        // The images are fetched only when the bundle branch bit was set; hasImages then means a
        // bundle whose image list is non-null.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (product != null) {
                images = product.getImages();
            } else {
                images = null;
            }
            hasImages = images != null;
        } else {
            images = null;
            hasImages = false;
        }
        int oldPriceVisibility;
        int priceText2Visibility;
        if ((dirtyFlags & 0x404L) != 0) {
            // Combines each flag with its remaining condition: the old price needs a discount,
            // images need a bundle, and the second price needs the product to be out of stock.
            if (!isDiscounted) {
                showOldPrice = false;
            }
            if (!isBundle) {
                hasImages = false;
            }
            if (!notInStock) {
                showPriceText2 = false;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (showOldPrice) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (hasImages) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (showPriceText2) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            oldPriceVisibility = showOldPrice ? 0 : 8;
            priceText2Visibility = showPriceText2 ? 0 : 8;
        } else {
            oldPriceVisibility = 0;
            priceText2Visibility = 0;
            hasImages = false;
        }
        int priceVisibility;
        if ((dirtyFlags & 0x424L) != 0) {
            // Replaces the numeric text for counts over 99; loading always hides the price
            // regardless of isPriceHidden.
            if (countOverLimit) {
                countText = "99+";
            }
            if (loading) {
                hidePrice = true;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                if (hidePrice) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // priceText and deliveryText share this visibility, so both hide together.
            priceVisibility = hidePrice ? 8 : 0;
        } else {
            priceVisibility = 0;
            countText = null;
        }
        boolean imagesNotEmpty;
        // Reached only when hasImages is true, that is, when a bundle has a non-null image list.
        // The container therefore shows exactly when a bundle product has at least one image.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (product != null) {
                images = product.getImages();
            }
            imagesNotEmpty = !(images != null ? images.isEmpty() : false);
        } else {
            imagesNotEmpty = false;
        }
        int containerVisibility;
        if ((dirtyFlags & 0x404L) != 0) {
            if (!hasImages) {
                imagesNotEmpty = false;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (imagesNotEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            containerVisibility = imagesNotEmpty ? 0 : 8;
        } else {
            containerVisibility = 0;
        }

    	// footerRightText reuses the badge visibility, so both hide for bundle products;
    	// sellerText receives the product title, and both outlines and the divider get colour
    	// drawables as their backgrounds.
    	if ((dirtyFlags & 0x404L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.titleText.setVisibility(titleTextVisibility);
            ViewBindings.bindProductSummaryOr(this.titleText, product, null);
            this.oldPriceText.setVisibility(oldPriceVisibility);
            this.badgeImage.setVisibility(badgeImageVisibility);
            ViewBindings.bindProductImage(this.badgeImage, product);
            TextViewBindingAdapter.setText(this.sellerText, title);
            this.priceText2.setVisibility(priceText2Visibility);
            this.discountText.setVisibility(discountTextVisibility);
            ViewBindingAdapter.setBackground(this.firstOutline, Converters.convertColorToDrawable(firstOutlineColor));
            this.firstOutline.setVisibility(firstOutlineVisibility);
            this.secondOutline.setVisibility(secondOutlineVisibility);
            ViewBindingAdapter.setBackground(this.thirdOutline, Converters.convertColorToDrawable(thirdOutlineColor));
            this.thirdOutline.setVisibility(thirdOutlineVisibility);
            this.stockText.setVisibility(stockTextVisibility);
            this.footerRightText.setVisibility(badgeImageVisibility);
            ViewBindings.bindProductSummary(this.footerRightText, product);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
    	// All four gallery images share the same inputs and differ only in the index into the
    	// bundle items; bundles is null for non-bundle products.
    	if ((dirtyFlags & 0x455L) != 0) {
            ViewBindings.bindGalleryImage(this.image1, viewModel, bundles, product, image1Index, imageDrawables, handler);
            ViewBindings.bindGalleryImage(this.image2, viewModel, bundles, product, 0, imageDrawables, handler);
            ViewBindings.bindGalleryImage(this.image3, viewModel, bundles, product, image3Index, imageDrawables, handler);
            ViewBindings.bindGalleryImage(this.image4, viewModel, bundles, product, 1, imageDrawables, handler);
        }
    	// Rewritten only when the currency changes or on a full invalidate.
    	if ((dirtyFlags & 0x480L) != 0) {
            ViewBindings.bindCurrencyCode(this.nameText, currency);
        }
    	// The count text is null whenever the count is within range and the not-over-limit bit was
    	// not set, which happens only if this section is skipped.
    	if ((dirtyFlags & 0x424L) != 0) {
            this.priceText.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.reviewCountText, countText);
            this.reviewCountText.setVisibility(countVisibility);
            this.deliveryText.setVisibility(priceVisibility);
        }
    	// The placeholder drawable becomes the background of badgeContainer, including when it is
    	// null.
    	if ((dirtyFlags & 0x500L) != 0) {
            ViewBindingAdapter.setBackground(this.badgeContainer, placeholderDrawable);
        }
    	// Written on product, supplier or full invalidate, matching the mask under which
    	// soldByText was computed.
    	if ((dirtyFlags & 0x406L) != 0) {
            TextViewBindingAdapter.setText(this.footerLeftText, soldByText);
        }
    }
}
