/*
 * Abstract data-binding base for a bids list screen. It holds a view model and a click listener as
 * bindable variables, and exposes final references to a recycler list, a shimmer placeholder, a
 * swipe-to-refresh layout and a container. The constructor passes its framework arguments to
 * ViewDataBinding and then stores the views; subclasses implement both setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.codeline.toothpick.data.viewmodel.bids.BidListViewModel;

public abstract class BidsListBinding extends ViewDataBinding {

    /* variables */

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected BidListViewModel viewModel;

    /* views */

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout container;

    /* lifecycle */

    protected BidsListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefresh) {
        // localFieldCount tells ViewDataBinding how many slots to allocate for the observable
        // objects this layout watches.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.container = container;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable BidListViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
