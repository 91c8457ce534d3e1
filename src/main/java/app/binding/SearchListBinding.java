/*
 * Holds the views of a searchable list screen: app bar, toolbar, search view, recycler,
 * empty-state layout and action button. A subclass receives a loading flag, a click listener and a
 * ProductFilterViewModel through the three setters and applies them to these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.ProductFilterViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchListBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Button actionButton;

  public final RelativeLayout emptyLayout;

  public final SearchView searchView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * A boxed Boolean, so loading can also be null, a state distinct from false.
   */
  protected Boolean loading;

  protected View.OnClickListener clickListener;

  protected ProductFilterViewModel viewModel;

  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button actionButton, RelativeLayout emptyLayout,
      SearchView searchView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.emptyLayout = emptyLayout;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(ProductFilterViewModel viewModel);
}
