/*
 * Abstract binding for a list screen with an app bar, toolbar, content layout, progress bar and
 * recycler view; it keeps final references to them and takes an EventListViewModel through
 * setViewModel, which a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.EventListViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    protected EventListViewModel mViewModel;

    /**
     * Views are assigned in parameter order; mViewModel stays null until setViewModel is called.
     */
    protected ListToolbarBinding(Object component, View root, int fieldCount, AppBarLayout appBar, LinearLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(component, root, fieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable EventListViewModel viewModel);
}
