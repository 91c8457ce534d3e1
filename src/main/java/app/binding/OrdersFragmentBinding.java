/*
 * Binds the orders screen: a pull-to-refresh container around an order history list, a filter
 * list, a shimmer placeholder, and frames for an empty state and a dialog area. Besides holding
 * these views and declaring setters for a click listener and an orders view model, it offers the
 * static inflate methods through which callers create an instance. The three-argument form
 * delegates to the four-argument one with the default binding component, and that one inflates the
 * fragment_orders layout through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.codeline.toothpick.R;

public abstract class OrdersFragmentBinding extends ViewDataBinding {
  @NonNull public final LinearLayout dynamicDialogLinearLayout;
  @NonNull public final FrameLayout emptyStateFrameLayout;
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final RecyclerView orderHistoryRecyclerView;
  @NonNull public final RecyclerView recyclerOrderFilter;
  @NonNull public final ShimmerFrameLayout shimmerLayoutDh;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Set through setClickListener; the view model and listener are both nullable, so a binding can
   * be left without either.
   */
  @Bindable protected android.view.View.OnClickListener mClickListener;

  @Bindable protected me.codeline.toothpick.data.viewmodel.order.OrdersFragmentViewModel mViewModel;

  /**
   * The two FrameLayouts and the two RecyclerViews share types, so argument order alone decides
   * which field each fills.
   */
  protected OrdersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dynamicDialogLinearLayout, FrameLayout emptyStateFrameLayout,
      FrameLayout frameLayout, RecyclerView orderHistoryRecyclerView,
      RecyclerView recyclerOrderFilter, ShimmerFrameLayout shimmerLayoutDh,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicDialogLinearLayout = dynamicDialogLinearLayout;
    this.emptyStateFrameLayout = emptyStateFrameLayout;
    this.frameLayout = frameLayout;
    this.orderHistoryRecyclerView = orderHistoryRecyclerView;
    this.recyclerOrderFilter = recyclerOrderFilter;
    this.shimmerLayoutDh = shimmerLayoutDh;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public abstract void setViewModel(
      @Nullable me.codeline.toothpick.data.viewmodel.order.OrdersFragmentViewModel viewModel);

  /**
   * Follows LayoutInflater rules: with attachToRoot true the inflated view is added to root, with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static OrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever component DataBindingUtil currently holds as default, so both
    // overloads end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it lets a caller pass its own binding component, while the layout id stays
   * fixed to fragment_orders.
   */
  @NonNull
  @Deprecated
  public static OrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_orders, root, attachToRoot, component);
  }
}
