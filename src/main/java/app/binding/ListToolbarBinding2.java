/*
 * Abstract data-binding base for a list screen with an app bar and toolbar, two RecyclerViews, a
 * loading bar, an empty-state container and a fragment container, holding a PromoCodeViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import promocode.viewmodel.PromoCodeViewModel;

public abstract class ListToolbarBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;
    /**
     * The setter declared below is named setViewModel, not after this field, so callers must use
     * that name to change this model.
     */
    protected PromoCodeViewModel mToolbarModel;
    public final LinearLayout emptyContainer;
    public final FrameLayout fragmentContainer;
    public final ProgressBar loading;
    public final RecyclerView recyclerView;
    public final RecyclerView secondaryRecycler;
    public final Toolbar toolbar;

    public abstract void setViewModel(PromoCodeViewModel promoCodeViewModel);

    /**
     * recyclerView comes before secondaryRecycler. Both are RecyclerViews, so swapping them
     * compiles but gives each field the other list.
     */
    protected ListToolbarBinding2(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar, LinearLayout emptyContainer, FrameLayout fragmentContainer, ProgressBar loading, RecyclerView recyclerView, RecyclerView secondaryRecycler, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.emptyContainer = emptyContainer;
        this.fragmentContainer = fragmentContainer;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.secondaryRecycler = secondaryRecycler;
        this.toolbar = toolbar;
    }
}
