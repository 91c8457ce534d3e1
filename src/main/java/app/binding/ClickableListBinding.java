/*
 * Gives typed access to a LinearLayout container and declares setters for an ItemViewModel option
 * and a click listener, which subclasses implement to bind them to the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.bindings.ItemViewModel;

public abstract class ClickableListBinding extends ViewDataBinding {
    
    public final LinearLayout container;
    protected android.view.View.OnClickListener clickListener;
    protected ItemViewModel option;

    protected ClickableListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    
    public abstract void setOption(ItemViewModel option);

}
