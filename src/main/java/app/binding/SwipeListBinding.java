/*
 * Base binding for a refreshable list screen with a toolbar, a title, a progress bar, a retry
 * button and two RecyclerViews, a main list and a footer list. A ProductViewModel2 and a click
 * listener are its inputs, both set through abstract setters that the concrete subclass
 * implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.detail.ProductViewModel2;

public abstract class SwipeListBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  public final AppCompatButton retryButton;

  public final AppBarLayout appBar;

  public final LinearLayout container;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView, so it needs its own adapter, separate from the one on recyclerView.
   */
  public final RecyclerView footerList;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  /**
   * Named userModel but typed ProductViewModel2; null until setUserModel is called.
   */
  protected ProductViewModel2 mUserModel;

  /**
   * The nine views are stored once in final fields after ViewDataBinding receives the first three
   * arguments.
   */
  protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton retryButton, AppBarLayout appBar, LinearLayout container,
      TextView titleText, ProgressBar progressBar, RecyclerView recyclerView,
      RecyclerView footerList, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.appBar = appBar;
    this.container = container;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.footerList = footerList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setUserModel(ProductViewModel2 userModel);
}
