/*
 * Binds a supplier row: the supplier's name goes to the title text and its display image URL to
 * the image view. Setting the supplier, or a change to all its properties, marks bit 0x1, and
 * invalidateAll marks 0x4. executeBindings re-applies both views whenever either bit is in its
 * snapshot.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.supplier.Supplier;

public class SupplierItemBinding3 extends SupplierItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three slots are views the constructor untags, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout container;
    private final TextView title;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1L;

    public SupplierItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view,
                3, sIncludes, sViewsWithIds));
    }

    private SupplierItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed-object slot, index 0, holds the supplier.
        super(bindingComponent, view, 1
                , (ImageView) bindings[1]);
        imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 103 is the only accepted variable id; any other returns false.
        if (103 == variableId) {
            setSupplier((Supplier) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSupplier((Supplier) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSupplier(Supplier supplier, int fieldId) {
        // Only field id 0 (every property changed) triggers a rebind; a change to a single
        // property returns false and leaves the row as it is.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSupplier(@Nullable Supplier supplier) {
        // Moves the slot 0 observer to the new supplier, so its later changes reach onFieldChange.
        updateRegistration(0, supplier);
        this.supplier = supplier;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // copy value
        Supplier supplier = this.supplier;

        // bind value
        long dirtyFlagsOrSupplier = dirtyFlags & 0x5L;
        String supplierName = null;
        String supplierImageUrl = null;
        // With a null supplier both values stay null and are still passed to both adapters below.
        if ((dirtyFlagsOrSupplier != 0) && supplier != null) {
            supplierName = supplier.getName();
            supplierImageUrl = supplier.getDisplayImage();
        }

        // apply changes
        if ((dirtyFlagsOrSupplier) != 0) {
            ViewBindings.bindImage(imageView, supplierImageUrl, false, false, 0);
            TextBindingAdapter.setText(title, supplierName);
        }
    }
}
