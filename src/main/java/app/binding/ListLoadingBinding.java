/*
 * Abstract data-binding base for a toolbar screen with a recycler list, plus an overlay made of a
 * relative layout and a progress bar. The constructor hands its framework arguments to
 * ViewDataBinding and stores the five views, and subclasses implement the view-model and
 * click-listener setters.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.order.viewmodel.SuborderViewModel;

/**
 * Binding for a list with a loading overlay. The layout is driven by the SuborderViewModel and
 * clickListener variables.
 */
public abstract class ListLoadingBinding extends ViewDataBinding {

    /* variables */

    @Bindable
    protected SuborderViewModel viewModel;

    @Bindable
    protected View.OnClickListener clickListener;

    /* views */

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /* lifecycle */

    protected ListLoadingBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppBarLayout appBar, final RelativeLayout loadingLayout, final ProgressBar progressBar, final RecyclerView recyclerView, final Toolbar toolbar) {
        // localFieldCount sizes the slots ViewDataBinding uses to observe objects for changes. The
        // five views stay fixed for the life of this binding.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.appBar = appBar;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Null is accepted here, so an implementation must handle clearing the view model.
     */
    public abstract void setViewModel(@Nullable SuborderViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
