/*
 * Abstract search screen binding that exposes the toolbar, search input, shimmer placeholder,
 * progress bar, three lists and buttons as public final fields. It keeps three bound variables, a
 * SearchState, a CartItem and a click listener, in protected fields. A subclass passes the views
 * through the constructor and implements the abstract setters that fill the variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.search2.CartItem;
import app.search2.SearchState;

public abstract class SearchBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageButton backButton;
    public final LinearLayout contentLayout;
    public final FrameLayout listContainer;

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;

    public final Button actionButton;
    public final EditText searchInput;
    public final ShimmerFrameLayout shimmerLayout;

    public final Toolbar toolbar;

    /**
     * These are protected so the implementing subclass can read them when it binds. Nothing here
     * assigns them.
     */
    protected SearchState searchState;
    protected CartItem cartItem;
    protected View.OnClickListener clickListener;

    /**
     * Views are assigned purely by position, so recyclerOne to recyclerThree must be passed in
     * that order to land in recyclerView1 to recyclerView3.
     */
    protected SearchBinding2(Object object, View root, int constant, AppBarLayout appBarLayout, ImageButton imageButton, LinearLayout linearLayout, FrameLayout container, ProgressBar progressBar, RecyclerView recyclerOne, RecyclerView recyclerTwo, RecyclerView recyclerThree, Button actionButton, EditText searchInput, ShimmerFrameLayout shimmerLayout, Toolbar toolbar) {
        super(object, root, constant);

        this.appBar = appBarLayout;
        this.backButton = imageButton;
        this.contentLayout = linearLayout;
        this.listContainer = container;
        this.progressBar = progressBar;
        this.recyclerView1 = recyclerOne;
        this.recyclerView2 = recyclerTwo;
        this.recyclerView3 = recyclerThree;
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setCartItem(CartItem cartItem);
    public abstract void setSearchState(SearchState searchState);
}
