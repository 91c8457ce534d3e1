/*
 * Binds a bid product and a click listener onto a list-item view tree of thirteen mapped views,
 * using data binding dirty bits. Setters and the observable change callbacks OR bits into
 * mDirtyFlags and request a rebind. Later, executeBindings snapshots and clears those bits under a
 * lock, derives the display values (name, first image URL, quantity text, subtitle visibility) and
 * writes only the views whose bits are set. The bid product is observed in slot 0 and the product
 * it holds in slot 1, so a change to either schedules another pass. Clicks from four views go
 * through one reused BidClickListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;

public class BidProductItemBinding2 extends BidProductItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings; slots 9 to 12 are filled this way, and slots 0 to 8 are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.container, 9);
        sViewsWithIds.put(me.codeline.toothpick.R.id.out_of_stock_container, 10);
        sViewsWithIds.put(me.codeline.toothpick.R.id.plus_minus_container, 11);
        sViewsWithIds.put(me.codeline.toothpick.R.id.handle, 12);
    }
    /**
     * Created on the first bind that has a non-null listener, then reused, so later rebinds only
     * swap its target instead of allocating.
     */
    private BidClickListener mClickListenerWrapper;
    // Bits of the variables and fields that changed since the last bind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array with tagged views and the ids above; the
     * private constructor then unpacks it into fields.
     */
    public BidProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 callback: field id 0 means the whole object changed and marks 0x1, the same bit
     * setBidProduct sets; any other field id returns false, so no rebind is scheduled.
     */
    private boolean onChangeBidProduct(BidProduct BidProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 callback for the nested product; field id 0 marks 0x2, which feeds only the
     * product-derived values through mask 0x23.
     */
    private boolean onChangeBidProductDetail(Product ProductDetail, int fieldId) {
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
        // Copying and zeroing under the lock means a setter that runs during this bind leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BidProduct bidProduct = this.mBidProduct;
        View.OnClickListener clickListener = this.mClickListener;
        // Bits 0x1 (bid product), 0x2 (nested product) and 0x20 (invalidateAll) each affect the
        // product values; after only setBidProduct, 0x1 & 0x23 = 0x1, so the block runs.
        long dirtyFlagsAnd0x23L = dirtyFlags & 0x23L;
        boolean bidProductDetailIsOutOfStock;
        int bidProductDetailOutOfStock;
        String bidProductDetailMainImageMedium;
        String bidProductDetailName;
        String bidProductQuantityString;
        if ((dirtyFlagsAnd0x23L) != 0) {
            Product bidProductDetail;
            if (bidProduct != null) {
                bidProductDetail = bidProduct.getProduct();
            } else {
                bidProductDetail = null;
            }
            // Moves the slot 1 observation to whatever product the bid currently holds, so changes
            // to the old product stop triggering binds; a null product leaves the slot unobserved.
            updateRegistration(1, bidProductDetail);
            boolean bidProductDetailIsAvailable;
            ArrayList<ProductImage> bidProductDetailAllImages;
            if (bidProductDetail != null) {
                bidProductDetailIsAvailable = bidProductDetail.isAvailable();
                bidProductDetailName = bidProductDetail.getName();
                bidProductDetailAllImages = bidProductDetail.getImages();
                bidProductDetailIsOutOfStock = bidProductDetail.isOutOfStock();
            } else {
                bidProductDetailIsOutOfStock = false;
                bidProductDetailIsAvailable = false;
                bidProductDetailAllImages = null;
                bidProductDetailName = null;
            }
            if ((dirtyFlagsAnd0x23L) != 0) {
                // These bits are set on the local copy only and never reach mDirtyFlags.
                dirtyFlags |= bidProductDetailIsAvailable ? 0x80L : 0x40L;
            }
            // An available product hides the subtitle; an unavailable or missing product
            // (isAvailable defaults to false) shows it, so a null bid product gives VISIBLE.
            bidProductDetailOutOfStock = ((bidProductDetailIsAvailable) ? (android.view.View.GONE) : android.view.View.VISIBLE);
            ProductImage bidProductDetailAllImagesGet0;
            if ((bidProductDetailAllImages) != null) {
                // Only the first image is shown, so a non-null image list is expected to hold at
                // least one element.
                bidProductDetailAllImagesGet0 = bidProductDetailAllImages.get(0);
            } else {
                bidProductDetailAllImagesGet0 = null;
            }
            bidProductDetailMainImageMedium = bidProductDetailAllImagesGet0 != null ? bidProductDetailAllImagesGet0.getUrl() : null;
            // Quantity text depends on the bid product alone (0x1 or 0x20), not the nested
            // product; a null bid product shows "0".
            if ((dirtyFlags & 0x21L) != 0) {
                bidProductQuantityString = String.valueOf(bidProduct != null ? bidProduct.getQuantity() : 0);
            } else {
                bidProductQuantityString = null;
            }
        } else {
            bidProductQuantityString = null;
            bidProductDetailIsOutOfStock = false;
            bidProductDetailOutOfStock = 0;
            bidProductDetailMainImageMedium = null;
            bidProductDetailName = null;
        }
        // Listener wiring reacts to 0x4 from setClickListener or 0x20 from a full invalidation.
        long dirtyFlagsAnd0x24L = dirtyFlags & 0x24L;
        BidClickListener clickListenerWrapper;
        // A null listener gives a null wrapper, so the views lose their click listener instead of
        // getting a wrapper that forwards to nothing.
        if ((dirtyFlagsAnd0x24L) != 0 && clickListener != null) {
            BidClickListener wrapper = mClickListenerWrapper;
            if (wrapper == null) {
                wrapper = new BidClickListener();
                mClickListenerWrapper = wrapper;
            }
            clickListenerWrapper = wrapper.setListener(clickListener);
        } else {
            clickListenerWrapper = null;
        }
        if ((dirtyFlagsAnd0x24L) != 0) {
            // All four views share one wrapper; the bound listener tells them apart by the view
            // passed to onClick.
            this.cardView.setOnClickListener(clickListenerWrapper);
            this.deleteButton.setOnClickListener(clickListenerWrapper);
            this.actionButton.setOnClickListener(clickListenerWrapper);
            this.layoutRight.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindings.bindImage(this.thumbnail, bidProductDetailMainImageMedium, false, bidProductDetailIsOutOfStock, 0);
            this.subtitleView.setVisibility(bidProductDetailOutOfStock);
            TextViewBindingAdapter.setText(this.titleView, bidProductDetailName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, bidProductQuantityString);
        }
        // No variable feeds the swipe direction, so it is bound only when 0x20 is set: once after
        // construction and after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.bindSwipeDirection(this.swipeLayout, getRoot().getContext());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 96 routes to the click listener and 103 to the bid product; any other id returns false,
     * meaning this layout does not declare it.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the bid product, 1 for its
        // product.
        switch (localFieldId) {
            case 0 :
                return onChangeBidProduct((BidProduct) object, fieldId);
            case 1 :
                return onChangeBidProductDetail((Product) object, fieldId);
        }
        return false;
    }

    /**
     * Only stores a field; it sets no dirty bit and requests no rebind, so bound views do not
     * change from it.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.mExpanded = Selected;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mSelected = Expanded;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Marks 0x4, notifies observers of this binding for id 96, then schedules a rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setBidProduct(BidProduct BidProduct) {
        // Registering first switches the slot 0 observation to the new object before the field and
        // dirty bit change.
        updateRegistration(0, BidProduct);
        this.mBidProduct = BidProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    private BidProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots (0 and 1); each later argument takes one entry
        // of the mapped array.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (me.codeline.library.core.widget.swipe.CLSwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags left by inflation; setRootTag links the root to this binding,
        // and invalidateAll schedules the first full bind.
        this.cardView.setTag(null);
        this.thumbnail.setTag(null);
        this.deleteButton.setTag(null);
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        this.layoutRight.setTag(null);
        this.labelView.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Forwards clicks to the currently bound listener
    public static class BidClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener and clear it; otherwise the same instance is returned for reuse.
         */
        public BidClickListener setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the listener set last; the wrapper reaches views only when that
            // listener is non-null.
            this.listener.onClick(arg0);
        }
}
}
