/*
 * Holds the views of a paged list screen: an app bar with a toolbar, a content frame with a
 * RecyclerView, a loading frame with a progress bar, an empty view and a retry button. It takes a
 * CartViewModel2 presenter and a click listener through abstract setters that a generated subclass
 * implements.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.detail.CartViewModel2;

public abstract class PageListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final LinearLayout emptyView;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Button retryButton;
    /**
     * Written with the full package name, though the import above names the same AppCompat Toolbar
     * class.
     */
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Both layout variables are null until setPresenter and setClickListener assign them.
     */
    protected CartViewModel2 presenter;
    protected View.OnClickListener clickListener;

    protected PageListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout contentFrame,
            LinearLayout emptyView, FrameLayout loadingFrame, ProgressBar progressBar, RecyclerView recyclerView,
            Button retryButton, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.emptyView = emptyView;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(CartViewModel2 presenter);
    public abstract void setClickListener(View.OnClickListener clickListener);

}
