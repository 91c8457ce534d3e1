/*
 * Fills an inquiry screen with the inquiry's name and quantity, its product's first image and
 * name, and its supplier's name. setInquiry, or setVariable with id 103, stores the inquiry and
 * sets bit 0x4. During executeBindings the product and the supplier are registered as observed
 * objects in slots 0 and 1. Later property changes on them arrive through onFieldChange, set bit
 * 0x1 or 0x2, and refresh only the views that depend on that object. Each group of views is
 * rewritten only when its mask matches the bits copied at the start of the pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Inquiry;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.supplier.Supplier;
import app.api.payload.ViewBindings;

public class InquiryBinding2 extends InquiryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 hold the app bar, toolbar and refresh layout; the bound views in slots 0 to 5
     * are not in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
    }
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView nameText;

    /**
     * Bits: 0x1 product changed, 0x2 supplier changed, 0x4 new inquiry, 0x10 full invalidation.
     */
    private long dirtyFlags = -1L;
    public InquiryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InquiryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two observation slots that executeBindings fills with the
        // product (0) and the supplier (1).
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        this.contentFrame.setTag(null);
        // The superclass constructor takes neither countText nor nameText, so this class holds
        // them in its own fields.
        this.countText = (android.widget.TextView) bindings[4];
        this.countText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setInquiry((Inquiry) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInquiry(@Nullable Inquiry Inquiry) {
        this.inquiry = Inquiry;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Stores the handler without setting a dirty bit or requesting a rebind; executeBindings does
     * not read it.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 holds the Product and
        // slot 1 the Supplier.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((Product) object, fieldId);
            case 1 :
                return onChangeSupplier((Supplier) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(Product Product, int fieldId) {
        // Other field ids return false, so no rebind is requested for them.
        switch (fieldId) {
            // any property of the product
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSupplier(Supplier Supplier, int fieldId) {
        switch (fieldId) {
            // any property of the supplier
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Inquiry inquiry = this.inquiry;
        java.lang.String inquiryName = null;
        java.lang.String stringValueOfInquiryQuantity = null;
        java.lang.String productImageUrl = null;
        java.lang.String productName = null;
        java.lang.String inquirySupplierName = null;

        // 0x17 covers bits 0x1, 0x2, 0x4 and 0x10, so a pass with none of them set does no lookups
        // at all.
        if ((dirtyFlags & 0x17L) != 0) {
            // Only a new inquiry or a full invalidation (0x14) recomputes name and quantity.
            // Without an inquiry the quantity stays 0 and countText shows "0"; a quantity of 3
            // shows "3".
            if ((dirtyFlags & 0x14L) != 0) {
                int inquiryQuantity = 0;
                if (inquiry != null) {
                    inquiryName = inquiry.getName();
                    inquiryQuantity = inquiry.getQuantity();
                }
                stringValueOfInquiryQuantity = java.lang.String.valueOf(inquiryQuantity);
            }
            // A product change (0x1) alone recomputes only this group, not the inquiry name or the
            // supplier text.
            if ((dirtyFlags & 0x15L) != 0) {
                Product inquiryProduct = null;
                if (inquiry != null) {
                    inquiryProduct = inquiry.getProduct();
                }
                // Re-registering slot 0 moves observation to the inquiry's current product, or
                // drops it when the product is null, so a product from an earlier inquiry no
                // longer triggers passes.
                updateRegistration(0, inquiryProduct);
                ArrayList<ProductImage> productImages = null;
                if (inquiryProduct != null) {
                    productName = inquiryProduct.getName();
                    productImages = inquiryProduct.getImages();
                }
                ProductImage firstImage = null;
                // Only the image at index 0 is used. A null list or a null first image leaves the
                // URL null.
                if (productImages != null) {
                    firstImage = productImages.get(0);
                }
                if (firstImage != null) {
                    productImageUrl = firstImage.getUrl();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                Supplier inquirySupplier = null;
                if (inquiry != null) {
                    inquirySupplier = inquiry.getSupplier();
                }
                // Slot 1 follows the inquiry's current supplier in the same way slot 0 follows the
                // product.
                updateRegistration(1, inquirySupplier);
                if (inquirySupplier != null) {
                    inquirySupplierName = inquirySupplier.getName();
                }
            }
        }

        // These apply steps reuse the masks of the compute steps above, so each view is written
        // only when its value was just recomputed.
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapter.setText(this.countText, stringValueOfInquiryQuantity);
            TextBindingAdapter.setText(this.nameText, inquiryName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindings.bindImage(this.logoImage, productImageUrl, false, false, 0);
            TextBindingAdapter.setText(this.titleText, productName);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, inquirySupplierName);
        }
    }
}
