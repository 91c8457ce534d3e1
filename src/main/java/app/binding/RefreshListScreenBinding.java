/*
 * Exposes a pull-to-refresh list screen with an app bar, a toolbar, a RelativeLayout container, a
 * progress bar, the RecyclerView and its SwipeRefreshLayout, and keeps a PagedViewModel field for
 * the concrete subclass. No setter is declared in this class, so any binding of the view model
 * happens in the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public abstract class RefreshListScreenBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final RelativeLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  protected PagedViewModel mViewModel;

  protected RefreshListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RelativeLayout container, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
