/*
 * Base binding for a cart header row: it keeps the title TextView, handed in once through the
 * constructor, and leaves setHeader to a subclass, which can keep the bound CartHeader in the
 * protected mHeader.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.cart.CartHeader;

public abstract class CartHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @Bindable
    protected CartHeader mHeader;

    protected CartHeaderBinding(Object _bindingComponent, View _root,int _localFieldCount
        ,TextView title) {
        super( _bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setHeader(@Nullable CartHeader header);

}
