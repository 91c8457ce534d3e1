/*
 * Abstract data-binding base for the bid cart screen. It keeps final references to the screen's
 * views, from the app bar and toolbar to the recycler list, the refresh layout, the loading frame
 * and the checkout footer, plus two bindable variables. The constructor only stores the views
 * after the base binding is set up. A concrete subclass supplies setClickListener and setViewModel
 * and turns those variables into view state.
 */
package app.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.viewmodel.bidCart.BidCartViewModel;

public abstract class BidCartBinding extends ViewDataBinding {
  
  @NonNull
  public final AppBarLayout appBar;
  
  @NonNull
  public final LinearLayout contentLayout;
  
  @NonNull
  public final Button retryButton;
  
  @NonNull
  public final FrameLayout loadingFrame;
  
  @NonNull
  public final ProgressBar progressBar;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final LinearLayout footerLayout;
  
  @NonNull
  public final RelativeLayout checkoutLayout;
  
  @NonNull
  public final Button checkoutButton;
  
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  
  @NonNull
  public final Toolbar toolbar;
  
  @NonNull
  public final TextView titleView;
  
  /**
   * Holds the listener handed to setClickListener; it is protected so the implementing subclass
   * can store and read it.
   */
  protected OnClickListener mClickListener;
  
  /**
   * Holds the view model handed to setViewModel; the setter's annotation allows null here.
   */
  protected BidCartViewModel mViewModel;
  
  protected BidCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentLayout, Button retryButton,
      FrameLayout loadingFrame, ProgressBar progressBar, RecyclerView recyclerView,
      LinearLayout footerLayout, RelativeLayout checkoutLayout, Button checkoutButton,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView titleView) {
    // The base constructor must run first; _localFieldCount is the number of observable slots the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.loadingFrame = loadingFrame;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.checkoutLayout = checkoutLayout;
    this.checkoutButton = checkoutButton;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }
  
  public abstract void setClickListener(@Nullable OnClickListener clickListener);
  
  public abstract void setViewModel(@Nullable BidCartViewModel viewModel);
}
