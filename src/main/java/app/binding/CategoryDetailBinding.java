/*
 * Gives a category detail screen typed access to its views: the collapsing app bar and toolbar,
 * header and banner areas, three RecyclerView lists, the loading and empty areas, and the floating
 * action button. A generated subclass finds these views, passes them to the constructor, and
 * implements the two setters. The setters supply the CartViewModel2 state object and the click
 * listener that the layout can read.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import shop.CartViewModel2;

public abstract class CategoryDetailBinding extends ViewDataBinding {

    /**
     * Views are kept as final public fields, assigned once below, so holders of the binding can
     * attach adapters or listeners to them directly.
     */
    public final AppBarLayout appBar;
    public final AppCompatImageButton backButton;
    public final FrameLayout headerFrame;
    public final CardView headerCard;
    public final LinearLayout bannerLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ImageButton closeButton;
    public final RelativeLayout loadingLayout;
    public final ProgressBar progressBar;
    /**
     * categoryList, subcategoryList and filterList are three separate RecyclerViews on one screen,
     * and each needs its own adapter to show rows.
     */
    public final RecyclerView categoryList;
    public final FrameLayout emptyFrame;
    public final RecyclerView subcategoryList;
    public final RecyclerView filterList;
    public final LinearLayout bottomLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final CardView actionCard;
    public final FloatingActionButton fab;

    /**
     * Both layout variables are null until the setters below assign them.
     */
    protected CartViewModel2 categoryState;
    protected View.OnClickListener clickListener;

    /**
     * The long parameter list mirrors the field list one to one. Swapping two arguments of the
     * same type, such as the RecyclerViews, FrameLayouts or LinearLayouts, compiles but binds the
     * wrong view.
     */
    protected CategoryDetailBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, AppCompatImageButton backButton,
            FrameLayout headerFrame, CardView headerCard, LinearLayout bannerLayout, CollapsingToolbarLayout collapsingToolbar,
            LinearLayout contentLayout, LinearLayout footerLayout, ImageButton closeButton, RelativeLayout loadingLayout,
            ProgressBar progressBar, RecyclerView categoryList, FrameLayout emptyFrame, RecyclerView subcategoryList, RecyclerView filterList,
            LinearLayout bottomLayout, TextView titleText, Toolbar toolbar, CardView actionCard, FloatingActionButton fab) {
        // The super call must come first; localFieldCount tells ViewDataBinding how many
        // observable objects it may register.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.headerFrame = headerFrame;
        this.headerCard = headerCard;
        this.bannerLayout = bannerLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.closeButton = closeButton;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.categoryList = categoryList;
        this.emptyFrame = emptyFrame;
        this.subcategoryList = subcategoryList;
        this.filterList = filterList;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.actionCard = actionCard;
        this.fab = fab;
    }

    public abstract void setCategoryState(CartViewModel2 categoryState);
    public abstract void setClickListener(View.OnClickListener clickListener);

}
