/*
 * Abstract binding for a product details screen built on a coordinator with app bar, toolbar,
 * nested scroll, recycler view and several buttons. Besides plain views it holds eight bindings of
 * included layouts: seven are PriceInfoBinding and one is OrderSummaryBinding, each with its own
 * views and setters. Its own bound variables (a ProductDetailViewModel, an enabled flag, a click
 * listener and a currency) are stored by setters that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.model.user.Currency;
import app.order.viewmodel.ProductDetailViewModel;

public abstract class ProductDetailsBinding extends ViewDataBinding {
    @NonNull
    public final PriceInfoBinding priceInclude;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatButton buttonPrimary;
    @NonNull
    public final AppCompatButton buttonSecondary;
    @NonNull
    public final HorizontalScrollView scrollContainer;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final PriceInfoBinding includeTop;
    @NonNull
    public final PriceInfoBinding includeBottom;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final PriceInfoBinding includeDetails;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final PriceInfoBinding includeSpec;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final PriceInfoBinding includeHeader;
    @NonNull
    public final PriceInfoBinding includeFooter;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final OrderSummaryBinding includeExtras;
    /**
     * mEnabled starts as false and the object-typed variables as null until their setters run.
     */
    protected ProductDetailViewModel mViewModel;
    protected boolean mEnabled;
    protected View.OnClickListener mClickListener;
    protected Currency mCurrency;

    /**
     * include1 to include8 map to priceInclude, includeTop, includeBottom, includeDetails,
     * includeSpec, includeHeader, includeFooter and includeExtras; swapping two PriceInfoBinding
     * arguments still compiles but files each include under the wrong field name.
     */
    protected ProductDetailsBinding(Object component, View root, int fieldCount, PriceInfoBinding include1, AppBarLayout appBarLayout, AppCompatButton buttonPrimary, AppCompatButton buttonSecondary, HorizontalScrollView scrollContainer, CoordinatorLayout coordinator, PriceInfoBinding include2, PriceInfoBinding include3, Guideline guideline, PriceInfoBinding include4, FrameLayout frameContainer, PriceInfoBinding include5, TextView summaryText, RecyclerView recyclerView, AppCompatButton actionButton, NestedScrollView nestedScroll, PriceInfoBinding include6, PriceInfoBinding include7, TextView titleText, Toolbar toolbar, OrderSummaryBinding include8) {
        super(component, root, fieldCount);
        this.priceInclude = include1;
        this.appBarLayout = appBarLayout;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.scrollContainer = scrollContainer;
        this.coordinator = coordinator;
        this.includeTop = include2;
        this.includeBottom = include3;
        this.guideline = guideline;
        this.includeDetails = include4;
        this.frameContainer = frameContainer;
        this.includeSpec = include5;
        this.summaryText = summaryText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.nestedScroll = nestedScroll;
        this.includeHeader = include6;
        this.includeFooter = include7;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.includeExtras = include8;
    }

    public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

    public abstract void setEnabled(boolean enabled);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setCurrency(@Nullable Currency currency);
}
