/*
 * Abstract data-binding base for a cart screen: an app bar and toolbar, a refreshable item list
 * with a progress bar and empty text, and summary, items and total layouts with clear and checkout
 * buttons. The constructor stores thirteen views, and the three abstract setters push a
 * CartViewModel, a Currency and a click listener into bindable fields that a subclass uses when it
 * rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.cart.CartViewModel;

public abstract class CartBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button checkoutButton;
    @NonNull
    public final LinearLayout summary;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout itemsLayout;
    @NonNull
    public final LinearLayout totalLayout;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final FrameLayout itemContainer;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView emptyText;
    /**
     * The three bindable fields stay null until the matching setter runs.
     */
    @Bindable
    protected CartViewModel mViewModel;
    /**
     * Currency is its own variable with its own setter, so it can be bound or changed without
     * replacing the view model.
     */
    @Bindable
    protected Currency mCurrency;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Views arrive in a fixed order after the ViewDataBinding arguments; the two Buttons and the
     * several LinearLayouts share types, so swapping them still compiles but binds the wrong view.
     */
    protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, Button checkoutButton, LinearLayout summary, RelativeLayout contentLayout
        , LinearLayout itemsLayout, LinearLayout totalLayout, Button clearButton
        , FrameLayout itemContainer, ProgressBar progress, RecyclerView list
        , SwipeRefreshLayout swipeRefresh, Toolbar toolbar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.checkoutButton = checkoutButton;
        this.summary = summary;
        this.contentLayout = contentLayout;
        this.itemsLayout = itemsLayout;
        this.totalLayout = totalLayout;
        this.clearButton = clearButton;
        this.itemContainer = itemContainer;
        this.progress = progress;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    /**
     * All three setters accept null, per their annotations; a subclass decides how a null
     * currency, listener or model appears.
     */
    public abstract void setCurrency(@Nullable Currency Currency);

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    public abstract void setViewModel(@Nullable me.codeline.toothpick.data.viewmodel.cart.CartViewModel viewModel);

}
