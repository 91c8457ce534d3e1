/*
 * Base binding for a list screen with a toolbar, a pull-to-refresh list, a progress bar and a
 * retry button, driven by a ClinicViewModel2 and a shared click listener. Both inputs enter only
 * through the abstract setters, leaving the concrete subclass to map them onto these views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ClinicViewModel2;

public abstract class ListScreenBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  public final AppBarLayout appBar;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final AppCompatButton retryButton;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel is called, while the view fields are usable right after
   * construction, before any model is bound.
   */
  protected ClinicViewModel2 mViewModel;

  /**
   * The three leading arguments go straight to ViewDataBinding; the remaining seven are stored
   * once in final fields.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout container, ProgressBar progressBar,
      RecyclerView recyclerView, AppCompatButton retryButton, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(ClinicViewModel2 viewModel);
}
