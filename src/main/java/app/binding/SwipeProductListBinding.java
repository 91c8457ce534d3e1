/*
 * Exposes a filtered product list screen made of an app bar with toolbar, header and content
 * layouts, a RecyclerView with progress bar, empty text and image, and a SwipeRefreshLayout. It
 * holds a FilteredArticleViewModel and a click listener, each set through an abstract setter that
 * a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.article.FilteredArticleViewModel;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public abstract class SwipeProductListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ImageView imageView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    /**
     * Both bindable values stay null until their setters are called.
     */
    protected FilteredArticleViewModel mViewModel;
    protected View.OnClickListener mClickListener;

    protected SwipeProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LinearLayout headerLayout
        , LinearLayout contentLayout
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , TextView emptyView
        , ImageView imageView
        , SwipeRefreshLayout refreshLayout
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setViewModel(FilteredArticleViewModel ViewModel);
}
