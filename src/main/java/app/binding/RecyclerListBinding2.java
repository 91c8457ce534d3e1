/*
 * Pairs a root linear layout and its recycler view with a ProductViewModel that subclasses receive
 * through setViewModel and bind into those views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.detail.ProductViewModel;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  protected ProductViewModel viewModel;

  /**
   * The views arrive already located by the subclass; this constructor only stores them once the
   * base binding is set up.
   */
  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ProductViewModel viewModel);
}
