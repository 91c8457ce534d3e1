/*
 * Abstract data-binding base for a pull-to-refresh list with a SwipeRefreshLayout, a RecyclerView,
 * a progress bar and a container. It holds a ProductViewModel2 model for which no setter is
 * declared here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.detail.ProductViewModel2;

public abstract class SwipeListBinding3 extends ViewDataBinding {
    public final LinearLayout container;
    protected ProductViewModel2 mModel;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Each view is assigned once here into a final field, so the binding stays tied to the views
     * of the hierarchy it was created for.
     */
    protected SwipeListBinding3(Object bindingComponent, View view, int localFieldCount, LinearLayout container, ProgressBar progress, RecyclerView recycler, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.progress = progress;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
}
