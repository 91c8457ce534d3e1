/*
 * Binds one filter row, a label inside a LinearLayout, to a Filter. The row also takes an icon, a
 * count, a click listener, and enabled and selected flags, each supplied through an abstract
 * setter that a generated subclass implements.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.filter.Filter;

public abstract class FilterItemBinding extends ViewDataBinding {

    public final TextView labelText;
    public final LinearLayout rootLayout;

    /**
     * Until the setters run, icon, filter and clickListener are null, count is 0, and both flags
     * are false.
     */
    protected Drawable icon;
    protected int count;
    protected Filter filter;
    protected View.OnClickListener clickListener;
    protected boolean isEnabled;
    protected boolean isSelected;

    protected FilterItemBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.rootLayout = rootLayout;
    }

    public abstract void setIcon(Drawable icon);
    public abstract void setCount(int count);
    public abstract void setFilter(Filter filter);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setEnabled(boolean isEnabled);
    public abstract void setSelected(boolean isSelected);

}
