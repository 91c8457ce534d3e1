/*
 * Abstract data-binding base for a product details screen. Bindable variables hold a Currency, two
 * nullable Boolean flags, a ProductViewModel, a SessionViewModel and a click listener. Forty final
 * fields reference the screen's widgets, five of them typed as other binding classes. The
 * constructor forwards its framework arguments to ViewDataBinding and then assigns each field
 * once, and subclasses implement the declared setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import app.session.SessionViewModel;
import app.viewmodel.detail.ProductViewModel;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class ProductDetailsBinding2 extends ViewDataBinding {

    /* variables */

    @Bindable
    protected Currency currency;

    /**
     * flagA and flagB are boxed Booleans, so each can be true, false or null, and null is the
     * starting value.
     */
    @Bindable
    protected Boolean flagA;

    @Bindable
    protected Boolean flagB;

    @Bindable
    protected ProductViewModel viewModel;

    @Bindable
    protected SessionViewModel sessionViewModel;

    @Bindable
    protected View.OnClickListener clickListener;

    /* views */

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final Button wishlistButton;
    @NonNull
    public final Button addToListButton;
    @NonNull
    public final Button checkoutButton;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar secondaryLoadingBar;
    @NonNull
    public final ImageButton minusButton;
    @NonNull
    public final ImageButton favoriteButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView variantList;
    @NonNull
    public final RecyclerView thumbnailList;
    @NonNull
    public final RecyclerView relatedRecyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView reviewText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final View divider;
    @NonNull
    public final View headerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final View separator;
    /**
     * A FragmentContainerView hosts a fragment added through a FragmentManager; its children
     * should change only through fragment transactions.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * constraintItem, priceSummary, relatedList, progressBinding and claimItemBinding hold other
     * binding objects, so their views are reached through those objects rather than directly on
     * this class.
     */
    @NonNull
    public final ConstraintItemBinding constraintItem;
    /**
     * A ConstraintLayout Guideline is an invisible anchor that other views constrain to; it draws
     * nothing.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final PriceSummaryBinding priceSummary;
    @NonNull
    public final RecyclerListBinding2 relatedList;
    @NonNull
    public final ProgressBinding progressBinding;
    @NonNull
    public final ClaimItemBinding claimItemBinding;
    @NonNull
    public final EditText quantityInput;
    @NonNull
    public final TextView totalText;
    /**
     * A ViewPager2 shows pages from a RecyclerView.Adapter, so it stays empty until an adapter is
     * set on it.
     */
    @NonNull
    public final ViewPager2 imagePager;

    /* lifecycle */

    protected ProductDetailsBinding2(Object bindingComponent, View root, int localFieldCount, Button addButton, Button wishlistButton, LinearLayout bottomBar, AppBarLayout appBar, Barrier barrier, TextView titleText, Button shareButton, Button addToListButton, PriceSummaryBinding priceSummary, TextView stockText, View divider, TextView ratingText, TextView reviewText, FragmentContainerView fragmentContainer, ConstraintItemBinding constraintItem, @Nullable Guideline guideline, @Nullable RecyclerView variantList, @Nullable View separator, @Nullable Button checkoutButton, @Nullable LinearLayout actionRow, ProgressBar loadingBar, ProgressBar secondaryLoadingBar, ImageButton favoriteButton, NestedScrollView scrollView, TextView brandText, LinearLayout infoContainer, ImageButton minusButton, RecyclerView thumbnailList, EditText quantityInput, RecyclerListBinding2 relatedList, ProgressBinding progressBinding, RecyclerView relatedRecyclerView, ClaimItemBinding claimItemBinding, TextView discountText, Toolbar toolbar, TextView oldPriceText, TextView totalText, View headerView, View footerView, ViewPager2 imagePager) {
        // The forty view arguments follow neither field order nor any grouping. Eight are
        // TextViews, five Buttons, four plain Views and three RecyclerViews, so swapping two of
        // the same type still compiles but binds the wrong widget; match this signature exactly
        // when calling it.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.addButton = addButton;
        this.wishlistButton = wishlistButton;
        this.bottomBar = bottomBar;
        this.appBar = appBar;
        this.barrier = barrier;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.addToListButton = addToListButton;
        this.priceSummary = priceSummary;
        this.stockText = stockText;
        this.divider = divider;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.fragmentContainer = fragmentContainer;
        this.constraintItem = constraintItem;
        this.guideline = guideline;
        this.variantList = variantList;
        this.separator = separator;
        this.checkoutButton = checkoutButton;
        this.actionRow = actionRow;
        this.loadingBar = loadingBar;
        this.secondaryLoadingBar = secondaryLoadingBar;
        this.favoriteButton = favoriteButton;
        this.scrollView = scrollView;
        this.brandText = brandText;
        this.infoContainer = infoContainer;
        this.minusButton = minusButton;
        this.thumbnailList = thumbnailList;
        this.quantityInput = quantityInput;
        this.relatedList = relatedList;
        this.claimItemBinding = claimItemBinding;
        this.relatedRecyclerView = relatedRecyclerView;
        this.progressBinding = progressBinding;
        this.discountText = discountText;
        this.toolbar = toolbar;
        this.oldPriceText = oldPriceText;
        this.totalText = totalText;
        this.headerView = headerView;
        this.footerView = footerView;
        this.imagePager = imagePager;
    }

    /**
     * Each of these setters accepts null, including the two flags, which then take their null
     * state.
     */
    public abstract void setCurrency(@Nullable Currency currency);

    public abstract void setFlagA(@Nullable Boolean flagA);

    public abstract void setFlagB(@Nullable Boolean flagB);

    public abstract void setViewModel(@Nullable ProductViewModel viewModel);

    /**
     * The parameter named onClick belongs to the clickListener variable.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClick);

}
