/*
 * Abstract data-binding base with no view fields. It declares only a setter for a ProductViewModel
 * item, which a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.ProductViewModel;

public abstract class ItemBinding2 extends ViewDataBinding {
    protected ProductViewModel mItem;

    public abstract void setItem(ProductViewModel productViewModel);

    protected ItemBinding2(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
