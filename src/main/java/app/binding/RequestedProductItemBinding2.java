/*
 * Binds one requested product row, showing the product name in a TextView inside a
 * ConstraintLayout that also holds an icon. setProduct stores the product, marks bit 2 and
 * requests a rebind. executeBindings then copies and clears the dirty bits under a lock and sets
 * the title text. The dirty word is shared by the setters, the observer callback and the binding
 * pass, so every access to it is synchronized.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.CartViewModel2;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.RequestedProduct;

public class RequestedProductItemBinding2 extends RequestedProductItemBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The icon is located by its id rather than by a binding tag and goes into slot 2, the
        // last of the three slots mapBindings fills.
        viewsWithIds.put(R.id.requested_product_icon, 2);
    }

    private long dirtyFlags = -1L;

    public RequestedProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RequestedProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        // Slot 0 is the root ConstraintLayout and slot 1 the tagged title TextView; only these two
        // carry mapping tags to clear.
        super(bindingComponent, root, 1, (ConstraintLayout) bindingData[0], (ImageView) bindingData[2], (TextView) bindingData[1]);
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 103 is routed to setProduct; any other id returns false.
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewState((CartViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewState(CartViewModel2 viewState, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setProduct(RequestedProduct product) {
        // There is no updateRegistration call here, so only this explicit set marks the product
        // dirty.
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setter running during the pass marks a fresh bit
            // rather than being lost.
            this.dirtyFlags = 0L;
        }
        String productName = null;
        RequestedProduct product = this.product;
        // Mask 18 is bit 2 from setProduct plus bit 16 from invalidateAll, so either one makes the
        // pass read the name. A null product sets the text to null.
        if ((dirtyFlags & 18L) != 0) {
            if (product != null) {
                productName = product.getProductName();
            }
        }
        if ((dirtyFlags & 18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, productName);
        }
    }
}
