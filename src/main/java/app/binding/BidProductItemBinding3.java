/*
 * Concrete binding for one bid-product row that turns a BidProduct, its nested Product, a currency
 * and two flags into view state. Setters and observable callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, derives
 * texts, visibilities and drawables for the bits that are set, and pushes only those values to the
 * views. Bits 0x1, 0x2, 0x4, 0x10, 0x40 and 0x80 track inputs, 0x100 means rebind everything, and
 * higher bits are set only inside executeBindings to record which branch each derived value took.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import adapters.ButtonBindingAdapter;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import app.resources.DrawableResolver;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.user.Currency;

public class BidProductItemBinding3 extends BidProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_container, 12);
        sViewsWithIds.put(R.id.pending_tag, 13);
        sViewsWithIds.put(R.id.free_item, 14);
    }
    @NonNull
    private final LinearLayout mainLayout;
    @NonNull
    private final FrameLayout backgroundFrame;

    public BidProductItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14: the twelve tagged views plus the three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BidProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the BidProduct and 1 for its nested
        // Product. The cast order must match the superclass constructor's parameter order so each
        // slot lands in the right field.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.romainpiel.shimmer.ShimmerTextView) bindings[14]
            , (com.romainpiel.shimmer.ShimmerTextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.romainpiel.shimmer.ShimmerTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.shimmerPrice.setTag(null);
        this.imageView.setTag(null);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.backgroundFrame = (android.widget.FrameLayout) bindings[1];
        this.backgroundFrame.setTag(null);
        this.bidLabel.setTag(null);
        this.timerText.setTag(null);
        this.layoutBottom.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is part of every group mask tested in
                // executeBindings, so this one bit forces every view to be rebound.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial all-ones value before the first
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 24 is the selected state, 46 the currency, 88 the visible flag
     * and 103 the bid product. Any other id returns false so the caller knows this layout lacks
     * that variable. Unboxing a null for id 24 or 88 throws NullPointerException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setSelectedState((boolean) variable);
        }
        else if (46 == variableId) {
            setCurrency((me.codeline.toothpick.data.model.user.Currency) variable);
        }
        else if (88 == variableId) {
            setVisible((boolean) variable);
        }
        else if (103 == variableId) {
            setBidProduct((BidProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedState(boolean SelectedState) {
        // Marks 0x10, which only the clickable and enabled block reads.
        this.mSelected = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable me.codeline.toothpick.data.model.user.Currency Currency) {
        // Marks 0x40, which re-reads the prices and rebinds the two currency-formatted price
        // views.
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
    }
    @Override
    public void setVisible(boolean Visible) {
        // Marks 0x4: the visible flag picks the free-chip background and feeds the
        // background-frame binding.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setBidProduct(@Nullable BidProduct BidProduct) {
        // Moves slot 0 to the new BidProduct so its later property changes arrive in
        // onFieldChange; 0x1 then marks every BidProduct-derived value.
        updateRegistration(0, BidProduct);
        this.mBidProduct = BidProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the BidProduct, and 1 is the nested Product
        // registered during executeBindings. Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBidProduct((me.codeline.toothpick.data.model.bid.BidProduct) object, fieldId);
            case 1 :
                return onChangeBidProductProduct((me.codeline.toothpick.data.model.product.Product) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBidProduct(BidProduct BidProduct, int fieldId) {
        // Field id 0 stands for a change of the whole object, so it sets the same bit as replacing
        // the BidProduct.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field id 33 sets only 0x80, which re-runs the checkbox and image-foreground bindings
        // without touching the texts.
        if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBidProductProduct(Product BidProductProduct, int fieldId) {
        // Any whole-object change of the nested Product sets 0x2, which refreshes only the image
        // and the product name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs after this point sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.codeline.toothpick.data.model.bid.BidProduct bidProduct = mBidProduct;
        boolean visible = mVisible;
        boolean selectedState = mSelected;
        Currency currency = mCurrency;
        double price = 0;
        java.lang.String imageUrl;
        java.lang.String freeItemsText;
        int freeItemVisibility;
        java.lang.String quantityText;
        int outOfStockVisibility;
        double totalPrice;
        boolean checked;
        int stockVisibility;
        java.lang.String priceText;
        java.lang.String productName;
        boolean goldType;
        boolean outOfStock;
        int productType;
        boolean productBundle;

        // BidProduct reads are skipped unless an input they depend on changed. Every view write
        // that reads these defaults is guarded by a mask inside 0x1c7, so on this path those
        // writes do not run.
        if ((dirtyFlags & 0x1c7L) != 0) {
            if ((dirtyFlags & 0x103L) != 0) {
                Product product;
                if (bidProduct != null) {
                    // read bidProduct.product
                    product = bidProduct.getProduct();
                }
                else {
                    product = null;
                }
                // Registers the current nested Product in slot 1, replacing the previous one, so
                // its changes reach onChangeBidProductProduct.
                updateRegistration(1, product);
                ArrayList<ProductImage> productImages;
                if (product != null) {
                    productImages = product.getImages();
                    productName = product.getName();
                    productBundle = product.isBundle();
                }
                else {
                    productImages = null;
                    productName = null;
                    productBundle = false;
                }
                ProductImage productImage;
                if (productImages != null) {
                    // Only the first image is shown; a null list or a null first image gives a
                    // null URL.
                    productImage = productImages.get(0);
                }
                else {
                    productImage = null;
                }
                imageUrl = productImage != null ? productImage.getWebpOrThumbnail() : null;
            }
            else {
                imageUrl = null;
                productName = null;
                productBundle = false;
            }
            // 0x101 covers a new BidProduct or a full rebind; quantities and stock state are not
            // re-read for other changes.
            long quantityFlags = dirtyFlags & 0x101L;
            if (quantityFlags != 0) {
                int freeQuantity;
                int freeCount;
                int quantity;
                if (bidProduct != null) {
                    freeQuantity = bidProduct.getFreeQuantity();
                    freeCount = bidProduct.getFreeQuantity();
                    quantity = bidProduct.getQuantity();
                    outOfStock = bidProduct.isOutOfStock();
                }
                else {
                    freeQuantity = 0;
                    freeCount = 0;
                    quantity = 0;
                    outOfStock = false;
                }
                if (quantityFlags != 0) {
                    // This bit and the higher bits set below record which side of each condition
                    // was taken; the view writes test only the input bits.
                    dirtyFlags |= outOfStock ? 0x400L : 0x200L;
                }
                // Fills the free_items string resource with the free quantity, using the
                // shimmerPrice view's resources.
                freeItemsText = java.lang.String.format(shimmerPrice.getResources().getString(R.string.free_items),
                        Integer.valueOf(freeQuantity));
                boolean hasFreeItems = freeCount > 0;
                java.lang.String quantityString = java.lang.String.valueOf(quantity);
                stockVisibility = outOfStock ? android.view.View.GONE : android.view.View.VISIBLE;
                boolean inStock = !outOfStock;
                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= hasFreeItems ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= inStock ? 0x10000L : 0x8000L;
                }
                // The free-items chip shows only for a positive free count; 0 hides it with GONE.
                freeItemVisibility = hasFreeItems ? android.view.View.VISIBLE : android.view.View.GONE;
                // Example: a quantity of 3 becomes "3x"; with no BidProduct it becomes "0x".
                quantityText = quantityString + "x";
                // This is the inverse of stockVisibility: an out-of-stock item shows the bid label
                // and hides the bottom layout.
                outOfStockVisibility = inStock ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            else {
                freeItemsText = null;
                quantityText = null;
                freeItemVisibility = 0;
                outOfStockVisibility = 0;
                stockVisibility = 0;
                outOfStock = false;
            }
            // Example: a price of 12.5 gives priceText "12.5". priceText is built only on the
            // 0x101 path, so a currency-only change leaves it null and its write is skipped.
            if ((dirtyFlags & 0x141L) != 0) {
                if (bidProduct != null) {
                    totalPrice = bidProduct.getTotalPrice();
                    price = bidProduct.getPrice();
                }
                else {
                    totalPrice = 0;
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    priceText = java.lang.String.valueOf(price);
                }
                else {
                    priceText = null;
                }
            }
            else {
                totalPrice = 0;
                priceText = null;
            }
            long checkedFlags = dirtyFlags & 0x181L;
            if (checkedFlags != 0) {
                if (bidProduct != null) {
                    checked = bidProduct.isChecked();
                }
                else {
                    checked = false;
                }
                if (checkedFlags != 0) {
                    dirtyFlags |= checked ? 0x1000000L : 0x800000L;
                }
            }
            else {
                checked = false;
            }
            // productType feeds both the background-frame binding and the type-1 test.
            if ((dirtyFlags & 0x105L) != 0) {
                if (bidProduct != null) {
                    productType = bidProduct.getProductType();
                }
                else {
                    productType = 0;
                }
                long typeFlags = dirtyFlags & 0x101L;
                if (typeFlags != 0) {
                    // Product type 1 drives the gold image frame and, further down, hides the
                    // whole root layout.
                    goldType = productType == 1;
                    if (typeFlags != 0) {
                        dirtyFlags |= goldType ? 0x4000L : 0x2000L;
                    }
                }
                else {
                    goldType = false;
                }
            }
            else {
                goldType = false;
                productType = 0;
            }
        }
        else {
            totalPrice = 0;
            priceText = null;
            imageUrl = null;
            freeItemsText = null;
            quantityText = null;
            productName = null;
            stockVisibility = 0;
            productBundle = false;
            freeItemVisibility = 0;
            outOfStockVisibility = 0;
            checked = false;
            goldType = false;
            productType = 0;
            outOfStock = false;
        }
        Drawable freeChipDrawable;
        if ((dirtyFlags & 0x105L) != 0) {
            if ((dirtyFlags & 0x104L) != 0) {
                // visible selects between the two free-chip backgrounds: true picks
                // bg_uni_free_chip and false picks bg_free_chip.
                dirtyFlags |= visible ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x104L) != 0) {
                freeChipDrawable = DrawableResolver.getDrawable(shimmerPrice.getContext(),
                        visible ? R.drawable.bg_uni_free_chip : R.drawable.bg_free_chip);
            }
            else {
                freeChipDrawable = null;
            }
        }
        else {
            freeChipDrawable = null;
        }
        // 0x1000000 is set only when checked is true. goldType is recomputed here because a change
        // carrying just 0x80 skips the type test above and would leave goldType false.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (bidProduct != null) {
                productType = bidProduct.getProductType();
            }
            goldType = productType == 1;
            if ((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= goldType ? 0x4000L : 0x2000L;
            }
        }
        long foregroundFlags = dirtyFlags & 0x181L;
        Drawable imageForeground;
        if (foregroundFlags != 0) {
            // gold frame only for checked items of product type 1
            boolean checkedGold = checked ? goldType : false;
            if (foregroundFlags != 0) {
                dirtyFlags |= checkedGold ? 0x100000L : 0x80000L;
            }
            // Example: a checked item of type 1 gets bg_rounded_gold_rectangle, while an unchecked
            // item or any other type gets bg_rounded_rectangle.
            imageForeground = DrawableResolver.getDrawable(imageView.getContext(),
                    checkedGold ? R.drawable.bg_rounded_gold_rectangle : R.drawable.bg_rounded_rectangle);
        }
        else {
            imageForeground = null;
        }
        long layoutFlags = dirtyFlags & 0x101L;
        int rootLayoutVisibility;
        // Type-1 products count as out of stock here, so the root layout is hidden for them as
        // well as for out-of-stock items. This reuse happens after the stock-dependent texts and
        // visibilities were already computed.
        if (layoutFlags != 0) {
            if (goldType) {
                outOfStock = true;
            }
            if (layoutFlags != 0) {
                dirtyFlags |= outOfStock ? 0x1000L : 0x800L;
            }
            rootLayoutVisibility = outOfStock ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            rootLayoutVisibility = 0;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            CheckedBindingAdapter.setChecked(this.checkBox, checked);
            // View.setForeground is available on all views only from API 23, so older devices
            // still get the checkbox update but no image frame.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.imageView.setForeground(imageForeground);
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            TextBindingAdapter.setText(this.shimmerPrice, freeItemsText);
            this.shimmerPrice.setVisibility(freeItemVisibility);
            this.bidLabel.setVisibility(outOfStockVisibility);
            TextBindingAdapter.setText(this.timerText, priceText);
            this.layoutBottom.setVisibility(stockVisibility);
            TextBindingAdapter.setText(this.textOne, quantityText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The selected flag toggles clickable and enabled on the root layout together.
            this.rootLayout.setClickable(selectedState);
            this.rootLayout.setEnabled(selectedState);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            ButtonBindingAdapter.setBackground(this.shimmerPrice, freeChipDrawable);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // Bound on a new BidProduct, a nested Product change or a full rebind; the bundle flag
            // is passed to the image binding.
            ViewBindings.bindImage(this.imageView, imageUrl, false, productBundle, 0);
            TextBindingAdapter.setText(this.textTwo, productName);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Receives the raw visible flag and product type, so a change to either rebinds the
            // frame background.
            ViewBindings.bindBidBackground(this.backgroundFrame, visible, productType);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Both price views refresh on a currency or BidProduct change, using the caption text
            // size from resources. Price and total stay 0 without a BidProduct. This call runs
            // after the plain priceText write, so on a full rebind it acts on timerText last.
            ViewBindings.bindProductPrice(this.timerText, price, timerText.getResources().getDimension(R.dimen.text_caption_size), currency, false, false, null, null);
            ViewBindings.bindTotal(this.textThree, totalPrice, textThree.getResources().getDimension(R.dimen.text_caption_size), currency);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports work before invalidateAll narrows
     * the flags to 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
