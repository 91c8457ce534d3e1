/*
 * Binds a flash sale strip and a click listener onto a card showing a product image and name, an
 * action button and a price view whose text size varies. The strip is observed in slot 0 (0x1
 * whole, 0x8 for field 158) and the strip's product in slot 1 (0x2 whole, 0x10 for field 127); the
 * listener sets 0x4 and invalidateAll 0x20. executeBindings snapshots and clears the bits, derives
 * the values, and uses bits set on its local copy (0x80 product has prices, 0x2000 strip active)
 * to decide whether to look at the first price and the cart state. Only views whose masks match
 * are written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.firebase.ui.auth.R;

import java.util.ArrayList;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.home.FlashSaleStrip;
import me.codeline.toothpick.data.model.home.ProductHome;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;

public class FlashSaleItemBinding extends FlashSaleStripBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 are filled by id; slots 0 to 4 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(me.codeline.toothpick.R.id.discount_percent, 6);
        sViewsWithIds.put(me.codeline.toothpick.R.id.discounted_price, 7);
        sViewsWithIds.put(me.codeline.toothpick.R.id.labelSaleEnd, 8);
        sViewsWithIds.put(me.codeline.toothpick.R.id.progress, 9);
        sViewsWithIds.put(me.codeline.toothpick.R.id.timeRemaining, 10);
    }
    // Bits of the variables and fields that changed since the last bind
    private long mDirtyFlags = -1L;
    /**
     * The root layout and the image view have no field in the base type, so they are kept here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;

    public FlashSaleItemBinding(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Field 158 sets 0x8, which is in masks 0x3b and 0x2b and so reaches only the active state and
     * button, not the name or image (0x23).
     */
    private boolean onChangeFlashSale(FlashSaleStrip FlashSale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 127 sets 0x10, in masks 0x33 and 0x3b, so it recomputes prices and text size but not
     * the name.
     */
    private boolean onChangeProductHome(ProductHome ProductHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlashSaleStrip strip = this.mStrip;
        View.OnClickListener clickListener = this.mClickListener;
        ProductPrice stripRPricesGet0 = null;
        // Body text size only when the first price is zero
        boolean useBodyTextSize = true;
        // 0 is VISIBLE; the button is hidden only when the active block below finds showButton
        // false.
        int buttonVisibility = 0;
        Product stripR;
        ArrayList<ProductPrice> stripRPrices;
        boolean stripRHasPrices;
        boolean stripActive;
        String stripRName;
        // 0x3b combines both whole-object bits, both field bits and invalidateAll.
        if ((dirtyFlags & 0x3bL) != 0) {
            long dirtyFlagsAnd0x33L = dirtyFlags & 0x33L;
            if ((dirtyFlagsAnd0x33L) != 0) {
                if (strip != null) {
                    stripR = strip.getProduct();
                } else {
                    stripR = null;
                }
                // Moves the slot 1 observation to the strip's current product so its changes
                // trigger binds.
                updateRegistration(1, stripR);
                if (stripR != null) {
                    stripRPrices = stripR.getPrices();
                } else {
                    stripRPrices = null;
                }
                // A null product or a null price list counts as zero prices.
                stripRHasPrices = (stripRPrices != null ? stripRPrices.size() : 0) > 0;
                if ((dirtyFlagsAnd0x33L) != 0) {
                    dirtyFlags |= (stripRHasPrices) ? 0x80L : 0x40L;
                }
                // A field-127-only change leaves the name null, but the name view is also written
                // only under 0x23, so nothing is cleared.
                if ((dirtyFlags & 0x23L) != 0 && stripR != null) {
                    stripRName = stripR.getName();
                } else {
                    stripRName = null;
                }
            } else {
                stripR = null;
                stripRPrices = null;
                stripRName = null;
                stripRHasPrices = false;
            }
            long dirtyFlagsAnd0x2BL = dirtyFlags & 0x2bL;
            if ((dirtyFlagsAnd0x2BL) != 0) {
                if (strip != null) {
                    stripActive = strip.isActive();
                } else {
                    stripActive = false;
                }
                if ((dirtyFlagsAnd0x2BL) != 0) {
                    // 0x2000 marks an active strip and gates the cart lookup below.
                    dirtyFlags |= (stripActive) ? 0x2000L : 0x1000L;
                }
            } else {
                stripActive = false;
            }
        } else {
            stripR = null;
            stripRPrices = null;
            stripRName = null;
            stripRHasPrices = false;
            stripActive = false;
        }
        boolean showButton;
        // Only an active strip reads the cart state, fetching and registering the product again;
        // showButton is true when it is not in the cart, so active and in cart gives GONE.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (strip != null) {
                stripR = strip.getProduct();
            }
            updateRegistration(1, stripR);
            showButton = !(stripR != null ? stripR.isInCart() : false);
        } else {
            showButton = false;
        }
        // With prices, a non-zero first price clears useBodyTextSize: prices [0.0] keep the body
        // size, [12.5] switch to the mini size.
        if ((dirtyFlags & 0x80L) != 0) {
            if (stripRPrices != null) {
                stripRPricesGet0 = stripRPrices.get(0);
            }
            if ((stripRPricesGet0 != null ? stripRPricesGet0.getPrice() : 0.0) != 0.0) {
                useBodyTextSize = false;
            }
        } else {
            useBodyTextSize = false;
        }
        long dirtyFlagsAnd0x33L = dirtyFlags & 0x33L;
        float oldPriceViewTextSize;
        if ((dirtyFlagsAnd0x33L) != 0) {
            // No prices always means the mini size.
            if (!stripRHasPrices) {
                useBodyTextSize = false;
            }
            if ((dirtyFlagsAnd0x33L) != 0) {
                dirtyFlags |= (useBodyTextSize) ? 0x800L : 0x400L;
            }
            oldPriceViewTextSize = this.oldPriceView.getResources()
                    .getDimension(useBodyTextSize ? me.codeline.toothpick.R.dimen.text_body_size
                    : me.codeline.toothpick.R.dimen.text_mini_size);
        } else {
            oldPriceViewTextSize = 0f;
        }
        long dirtyFlagsAnd0x2BL = dirtyFlags & 0x2bL;
        if ((dirtyFlagsAnd0x2BL) != 0) {
            // An inactive strip hides the button regardless of the cart state.
            if (!stripActive) {
                showButton = false;
            }
            if ((dirtyFlagsAnd0x2BL) != 0) {
                dirtyFlags |= (showButton) ? 0x200L : 0x100L;
            }
            if (!showButton) {
                buttonVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            this.button.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The image adapter receives the whole product; the view stored as discountView shows
            // the product name.
            ViewBindings.bindProductImage(this.mboundView1, stripR);
            TextViewBindingAdapter.setText(this.discountView, stripRName);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // The dimension is already in pixels from getDimension.
            TextViewBindingAdapter.setTextSize(this.oldPriceView, oldPriceViewTextSize);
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
     * Id 96 routes to the listener, 103 to the strip; anything else returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setStrip((FlashSaleStrip) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask used (0x24, 0x2b, 0x23, 0x33), forcing a full rewrite.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlashSale((FlashSaleStrip) object, fieldId);
            case 1 :
                return onChangeProductHome((ProductHome) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setStrip(FlashSaleStrip Strip) {
        // Registering first moves the slot 0 observation to the new strip.
        updateRegistration(0, Strip);
        this.mStrip = Strip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    private FlashSaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the strip and its product.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears inflation tags on bound views, links the root to this binding and schedules the
        // first bind.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.oldPriceView.setTag(null);
        this.discountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
