/*
 * Binds a RequestedProduct's name and description into two text views. setProduct stores the
 * product, sets dirty bit 2 and requests a rebind, while invalidateAll sets bit 8. A whole-object
 * change from the cart view model in observable slot 0 sets bit 1. executeBindings snapshots and
 * clears the bits under the instance lock and rewrites both texts when bit 2 or 8 is set, using
 * null for both when the product is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.viewmodel.detail.CartViewModel2;
import me.codeline.toothpick.data.model.product.RequestedProduct;

public class RequestedProductBinding extends ProductDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so everything is pending until the constructor's invalidateAll sets it to 8.
     */
    private long mPendingFlags = -1;

    private boolean onChangeCartViewModel(CartViewModel2 viewModel, int fieldId) {
        // Only field id 0 marks slot 0 dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        RequestedProduct product = this.product;
        String javaLangStringProductProductName = null;
        String javaLangStringProductDescription = null;
        // Mask 10 is product (2) or invalidate-all (8).
        if ((dirtyFlags & 10) != 0) {
            if (product != null) {
                javaLangStringProductProductName = product.getProductName();
                javaLangStringProductDescription = product.getDescription();
            }
        }
        if ((dirtyFlags & 10) != 0) {
            // Product name goes to nameView and description goes to descriptionView; keep this
            // pairing in mind when changing either view.
            TextBindingAdapter.setText(this.nameView, javaLangStringProductProductName);
            TextBindingAdapter.setText(this.descriptionView, javaLangStringProductDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 103 maps to setProduct; a value of another type fails the cast with
        // ClassCastException, and other ids return false.
        if (103 == variableId) {
            setProduct((RequestedProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 outright, which already satisfies the mask that executeBindings tests.
            mPendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean v;
        switch(localFieldId) {
            // Slot 0 is treated as a CartViewModel2; an object of another type in that slot would
            // fail the cast.
            case 0:
                v = onChangeCartViewModel((CartViewModel2) object, fieldId);
                break;
            default:
                v = false;
                break;
        }
        return v;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
    }

    @Override
    public void setProduct(@Nullable RequestedProduct product) {
        this.product = product;
        synchronized (this) {
            mPendingFlags |= 2;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * After three slots are mapped, the tags are cleared and invalidateAll schedules a first full
     * bind.
     */
    private RequestedProductBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The bindings array indices follow the tag order from mapBindings: 0 is the container, 1
        // is nameView, 2 is descriptionView (the superclass takes description, container, name).
        super(component, root, 1, (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.nameView.setTag(null);
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RequestedProductBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
}
