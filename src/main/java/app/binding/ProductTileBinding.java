/*
 * Wraps a layout whose only mapped view is a RelativeLayout container, with one observable slot
 * for a Product. executeBindings only clears the dirty bits and writes to no view. Product field 0
 * changes set 0x1 and invalidateAll sets 0x2, so hasPendingBindings reports true only until the
 * next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.Product;

public class ProductTileBinding extends RelativeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public ProductTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One view, the container at index 0, with no includes or id-only lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProductTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which onFieldChange reads as slot 0 for the
        // product.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
        );
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bits under the lock without reading any variable.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, so hasPendingBindings turns true and requestRebind schedules a pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(Product product, int fieldId) {
        // Only field 0 of the product marks the binding dirty; other fields return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
