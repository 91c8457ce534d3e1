/*
 * Exposes the views of a list screen: an app bar with toolbar, title, subtitle and image, a
 * RecyclerView with a progress bar and empty-state text, label and hint texts, and confirm and
 * cancel buttons. It holds an EventViewModel and a click listener, and a concrete subclass
 * implements both setters and decides how view-model state maps onto text and visibility. The
 * constructor only forwards the binding context to ViewDataBinding and stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.EventViewModel;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public abstract class ProductListScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final TextView labelView;
    public final TextView hintView;
    public final Toolbar toolbar;
    public final Button confirmButton;
    public final Button cancelButton;

    protected View.OnClickListener mClickListener;
    /**
     * Null until setViewModel is called; once set, this binding keeps a strong reference to the
     * view model for as long as the binding lives.
     */
    protected EventViewModel mViewModel;

    protected ProductListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , TextView titleView
        , TextView subtitleView
        , ImageView imageView
        , ProgressBar progressBar
        , TextView emptyView
        , RecyclerView recyclerView
        , TextView labelView
        , TextView hintView
        , Toolbar toolbar
        , Button confirmButton
        , Button cancelButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setViewModel(EventViewModel ViewModel);
}
