/*
 * Exposes the app bar, toolbar, swipe refresh layout and recycler view of a wallet list screen,
 * and keeps the WalletViewModel that a subclass receives through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wallet.viewmodel.WalletViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  protected WalletViewModel viewModel;

  /**
   * Forwards the binding component, root and observed-field count to the base binding before
   * storing the four views, which are final and set only here.
   */
  protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(WalletViewModel viewModel);
}
