/*
 * Binds one supplier row to a Supplier, a checked flag and a click listener. Each setter, and each
 * notification from the observed Supplier, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then updates the checkbox, texts, image, trailing drawable and listeners, each
 * only when its own inputs changed. The checkbox state comes from the supplier's selectable value,
 * while the checked variable only picks the stock view's end drawable.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.supplier.Supplier;

public class SupplierBinding extends SupplierItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id lookup, so mapBindings finds all six slots itself; the root LinearLayout
     * is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private SupplierBinding.DelegatingClickListener clickListener2;

    /**
     * Kept in clickListener2 and reused, so the checkbox and stock view share one listener
     * instance across rebinds.
     */
    public static class DelegatingClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }

        /**
         * Returns null for a null listener, so the result can go straight to setOnClickListener
         * and clear it.
         */
        public SupplierBinding.DelegatingClickListener setValue(
                android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Bits: 0x1 supplier, 0x2 checked, 0x4 click listener, 0x8 supplier property 33, 0x10
     * invalidateAll. The field starts at -1 until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public SupplierBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SupplierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CheckBox) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clearing the tags drops the markers mapBindings used to find each view; invalidateAll
        // then schedules the first full bind.
        this.checkBox.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.priceView.setTag(null);
        this.stockView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
     * Ids other than 103, 84 and 96 return false, meaning this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setSupplier((Supplier) variable);
        }
        else if (84 == variableId) {
            // The cast unboxes the value, so id 84 needs a non-null Boolean; null throws
            // NullPointerException.
            setChecked((boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSupplier(@Nullable Supplier Supplier) {
        // Registers local field 0 on the new supplier, so its property notifications come back
        // through onFieldChange.
        updateRegistration(0, Supplier);
        this.mSupplier = Supplier;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean checked) {
        // A plain boolean is not observed, so only this setter or invalidateAll marks it dirty.
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSupplierFieldChanged((Supplier) object, fieldId);
        }
        return false;
    }
    private boolean onSupplierFieldChanged(Supplier Supplier, int fieldId) {
        // Id 0 (all properties) is treated like a new supplier. Id 33 sets 0x8, which only the
        // 0x19 mask includes, so it refreshes just the checkbox state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock lets a change made during this pass trigger its own
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean supplierSelectable = false;
        java.lang.String supplierDisplayImage = null;
        Drawable supplierStockView = null;
        java.lang.String supplierPrice = null;
        boolean checked = this.mChecked;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        SupplierBinding.DelegatingClickListener clickListenerOnClick = null;
        java.lang.String supplierDescription = null;
        Supplier supplier = this.mSupplier;

        // 0x19 covers a new supplier, property 33 and invalidateAll. A null supplier leaves
        // selectable false and the three strings null.
        if ((dirtyFlags & 0x19L) != 0) {
            if (supplier != null) {
                // read supplier.selectable
                supplierSelectable = supplier.isSelectable();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (supplier != null) {
                    // read supplier.description
                    supplierDescription = supplier.getDescription();
                    // read supplier.price
                    supplierPrice = supplier.getPrice();
                    // read supplier.displayImage
                    supplierDisplayImage = supplier.getDisplayImage();
                }
            }
        }
        // On checked or invalidateAll, resolves the end drawable through AppCompatResources with
        // the stock view's context. true picks the gold chevron and false the primary one.
        if ((dirtyFlags & 0x12L) != 0) {

                if((dirtyFlags & 0x12L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read checked ? @drawable/ic_chevron_right_gold_24px : @drawable/ic_chevron_right_primary_24px
                supplierStockView = androidx.appcompat.content.res.AppCompatResources.getDrawable(stockView.getContext(), checked ? R.drawable.ic_chevron_right_gold_24px : R.drawable.ic_chevron_right_primary_24px);
        }

        if ((dirtyFlags & 0x14L) != 0) {

                    // A null listener leaves clickListenerOnClick null, which clears the listeners
                    // on both views below.
                    if (clickListener != null) {
                        // read clickListener::onClick
                        clickListener2 = (clickListener2 == null) ? new DelegatingClickListener() : clickListener2;
                        clickListenerOnClick = clickListener2.setValue(clickListener);
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The checkbox shows supplier.selectable, not the checked variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, supplierSelectable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkBox.setOnClickListener(clickListenerOnClick);
            this.stockView.setOnClickListener(clickListenerOnClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, supplierDescription);
            ViewBindings.bindImage(this.imageView, supplierDisplayImage, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, supplierPrice);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.stockView, supplierStockView);
        }
    }
}
