/*
 * Abstract data-binding base for a list screen with an app bar. It keeps a UserListDetailViewModel
 * and a click listener as nullable bindable variables. It exposes seven final views, among them a
 * recycler list, a shimmer placeholder, a card, a toolbar and an action button. The constructor
 * hands its framework arguments to ViewDataBinding before assigning the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.form.UserListDetailViewModel;

public abstract class HomeListBinding extends ViewDataBinding {

    /* views */

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final Toolbar toolbar;

    /* variables */

    @Nullable
    @Bindable
    protected UserListDetailViewModel viewModel;

    @Nullable
    @Bindable
    protected View.OnClickListener clickListener;

    /* lifecycle */

    protected HomeListBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              AppBarLayout appBar,
                              Button actionButton,
                              RecyclerView recyclerView,
                              @NonNull CardView cardView,
                              LinearLayout container,
                              ShimmerFrameLayout shimmerLayout,
                              Toolbar toolbar) {

        // Callers must follow the parameter order exactly: app bar, action button, recycler, card,
        // container, shimmer, toolbar. Only the card parameter carries a non-null annotation here.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    /**
     * The view model field starts null and can be set back to null through this setter, so any
     * binding code that reads it has to cope with null.
     */
    public abstract void setViewModel(@Nullable UserListDetailViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener onClick);

}
