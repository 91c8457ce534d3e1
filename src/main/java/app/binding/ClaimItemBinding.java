/*
 * Abstract data-binding base for a claim row with a title, subtitle, icon and divider in a
 * ConstraintLayout. It holds a ProductViewModel stored as mBadgeState and a click listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.ProductViewModel;

public abstract class ClaimItemBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final ImageView iconView;
    /**
     * Although the field and its setter speak of a badge state, the type is ProductViewModel, so
     * callers must pass a ProductViewModel instance.
     */
    protected ProductViewModel mBadgeState;
    protected View.OnClickListener mClickListener;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setBadgeState(ProductViewModel productViewModel);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Parameters arrive as content, title, subtitle, icon, divider, which differs from the field
     * declaration order. dividerView is a plain View, so any view type is accepted there.
     */
    protected ClaimItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout contentLayout, TextView titleView, TextView subtitleView, ImageView iconView, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.dividerView = dividerView;
         }
}
