/*
 * Abstract data-binding base for a result screen inside a CoordinatorLayout, with an app bar,
 * toolbar, icon, title and subtitle text and one action button. Its two setters place a
 * RequestResultViewModel and a click listener into bindable fields, which a subclass reads when
 * rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.detail.RequestResultViewModel;

public abstract class CoordinatorBinding2 extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Both bindable fields are null until their setters run.
     */
    @Bindable
    protected RequestResultViewModel mState;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Stores seven views in parameter order; titleView and subtitleView are both TextViews, so
     * swapping them compiles but fills the wrong text.
     */
    protected CoordinatorBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, Button actionButton, CoordinatorLayout coordinator, TextView titleView
        , ImageView icon, TextView subtitleView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.coordinator = coordinator;
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null per the annotation; a subclass decides what the layout shows in that case.
     */
    public abstract void setState(@Nullable RequestResultViewModel state);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
