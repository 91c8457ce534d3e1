/*
 * Abstract data-binding base for a list screen that can show a shimmer placeholder, an empty state
 * with a retry button, or a refreshable list. It keeps final references to six views, all handed
 * in by a subclass constructor, plus four bindable variables that a subclass reads when it rebinds
 * the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;

public abstract class BulkFragmentBinding3 extends ViewDataBinding {

    @NonNull
    public final Button retryButton;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout emptyState;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Bindable variables start null; mLoading and mFetched are boxed Booleans, so null is possible
     * alongside true and false.
     */
    @Bindable
    protected BulkFragmentViewModel mViewModel;
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected android.view.View.OnClickListener mClick;
    @Bindable
    protected Boolean mFetched;

    /**
     * Forwards only the component, root and local field count to ViewDataBinding; the views are
     * stored in parameter order with no lookup of their own.
     */
    protected BulkFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , Button retryButton, FrameLayout frame, LinearLayout emptyState, RecyclerView list
        , ShimmerFrameLayout shimmer, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.frame = frame;
        this.emptyState = emptyState;
        this.list = list;
        this.shimmer = shimmer;
        this.swipeRefresh = swipeRefresh;
    }

}
