/*
 * Declares the view fields and settable variables of a screen with an app bar, a back button, a
 * search view, a banner list, a main list, a pull-to-refresh wrapper and a loading shimmer. The
 * constructor only stores the views it is handed. Its parameters come in a different order from
 * the field declarations, so a subclass must pass them in parameter order. The click listener and
 * view model live in protected fields, supplied through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.viewmodel.bnpl.BNPLActivityViewModel;

public abstract class BnplActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final AppCompatImageButton backButton;

  public final RecyclerView bannerList;

  public final FrameLayout container;

  public final LinearLayout contentLayout;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final ImageView searchIcon;

  public final SearchView searchView;

  public final ShimmerFrameLayout shimmerLayout;

  public final Toolbar toolbar;

  /**
   * Holds the value supplied through setClickListener.
   */
  protected View.OnClickListener clickListener;

  protected BNPLActivityViewModel viewModel;

  /**
   * Parameters are positional and several share a type (two RecyclerViews, two ImageViews).
   * Swapping such a pair still compiles but binds the wrong views.
   */
  protected BnplActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout contentLayout, ImageView imageView,
      AppCompatImageButton backButton, ImageView searchIcon, FrameLayout container,
      RecyclerView recyclerView, RecyclerView bannerList, SearchView searchView,
      ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    // The local field count passed up sizes the parent's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.backButton = backButton;
    this.searchIcon = searchIcon;
    this.container = container;
    this.recyclerView = recyclerView;
    this.bannerList = bannerList;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(BNPLActivityViewModel viewModel);
}
