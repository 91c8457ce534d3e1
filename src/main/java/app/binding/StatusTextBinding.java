/*
 * Abstract data-binding base for an icon with two lines of text. It is fed a label, a count, a
 * hint and a click listener through four setters that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @Bindable
    protected String mLabel;
    /**
     * Primitive int, so the count starts at 0 and cannot be null, unlike the other three bindable
     * fields.
     */
    @Bindable
    protected int mCount;
    @Bindable
    protected String mHint;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * primaryText and secondaryText share a type; parameter order alone keeps them apart.
     */
    protected StatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setCount(int count);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setHint(@Nullable String hint);

}
