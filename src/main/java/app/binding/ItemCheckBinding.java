/*
 * Abstract binding for a checkable filter row, holding a check box and title text in a constraint
 * layout, with setters for the FilterItem and click listener that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import filter.FilterItem;

public abstract class ItemCheckBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    protected FilterItem mItem;
    protected View.OnClickListener mClickListener;
    @NonNull
    public final CheckBox checkBox;

    /**
     * The views arrive as check box, title, then root layout, which differs from the field
     * declaration order; callers must follow this parameter list.
     */
    protected ItemCheckBinding(Object component, View view, int fieldCount, CheckBox checkBox, TextView titleText, ConstraintLayout rootLayout) {
        super(component, view, fieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable FilterItem item);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
