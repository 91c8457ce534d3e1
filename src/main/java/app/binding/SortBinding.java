/*
 * Exposes a sort option's label and container as final fields. It declares setters for six inputs:
 * an icon drawable, an int count, selected and enabled flags, a Sort and a click listener, which
 * subclasses implement to bind them.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.sort.Sort;

public abstract class SortBinding extends ViewDataBinding {
    
    public final TextView label;
    
    public final LinearLayout container;
    /**
     * selected and enabled are primitives, so they default to false and cannot be null, and count
     * defaults to 0.
     */
    protected boolean selected;
    protected boolean enabled;
    protected Sort sort;
    protected android.view.View.OnClickListener clickListener;
    protected Drawable icon;
    protected int count;

    protected SortBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView label
            , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
    }

    
    public abstract void setIcon(Drawable icon);

    
    public abstract void setCount(int count);

    
    public abstract void setSelected(boolean selected);

    
    public abstract void setEnabled(boolean enabled);

    
    public abstract void setClickListener(View.OnClickListener clickListener);

    
    public abstract void setSort(Sort sort);

}
