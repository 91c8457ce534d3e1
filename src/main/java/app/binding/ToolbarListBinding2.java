/*
 * Abstract binding for a screen with an app bar, toolbar, swipe-to-refresh container, list,
 * progress bar and content layout. All are exposed as public final view fields assigned once in
 * the constructor. The InquiryViewModel is kept in a protected field, and subclasses implement
 * setViewModel to set it. _localFieldCount is passed straight to ViewDataBinding as the number of
 * observed slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    protected app.viewmodel.detail.InquiryViewModel viewModel;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.LinearLayout contentLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(app.viewmodel.detail.InquiryViewModel ViewModel);
}
