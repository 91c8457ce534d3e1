/*
 * Abstract data-binding base for a search screen. It has an app bar with a toolbar, a search
 * field, a card, a close button, primary and secondary buttons, a results RecyclerView, a progress
 * bar, an image, an empty-state text and a container. It declares setters for a click listener and
 * a ProductFilterViewModel model. Applying them to the views is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel2.ProductFilterViewModel;

public abstract class SearchScreenBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CardView card;
    public final ImageButton closeButton;
    public final LinearLayout container;
    public final TextView emptyText;
    public final ImageView image;
    /**
     * Read by the subclass when it applies the listener and model to the views. This class never
     * assigns them, so both stay null until their setters run.
     */
    protected View.OnClickListener mClickListener;
    protected ProductFilterViewModel mModel;
    public final Button primaryButton;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final EditText searchField;
    public final Button secondaryButton;
    public final Toolbar toolbar;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setModel(ProductFilterViewModel productFilterViewModel);

    /**
     * Views are passed in layout order, not field order. With two Buttons and other repeated
     * types, a misordered call still compiles, so callers must follow this exact sequence.
     */
    protected SearchScreenBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar, Button primaryButton, Button secondaryButton, ImageButton closeButton, LinearLayout container, ProgressBar progress, RecyclerView recycler, ImageView image, CardView card, EditText searchField, TextView emptyText, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.container = container;
        this.progress = progress;
        this.recycler = recycler;
        this.image = image;
        this.card = card;
        this.searchField = searchField;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }
}
