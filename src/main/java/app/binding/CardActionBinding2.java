/*
 * Abstract data-binding base for a card screen with an app bar, toolbar, text rows, an icon and
 * two floating action buttons. A subclass supplies every view through the constructor and
 * implements the two setters, which feed a SelectedSupplierViewModel and a click listener into the
 * bindable fields the layout reads.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.viewmodel2.SelectedSupplierViewModel;

public abstract class CardActionBinding2 extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final FloatingActionButton fab;
    /**
     * Both bindable fields stay null until their setters run; a subclass decides how a null value
     * shows in the layout.
     */
    @Bindable
    protected SelectedSupplierViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Takes eleven views in a fixed order after the three ViewDataBinding arguments; swapping two
     * views of the same type, such as the title, subtitle and caption TextViews or the two
     * FloatingActionButtons, still compiles but wires the wrong view.
     */
    protected CardActionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, CardView card, LinearLayout container, TextView titleView
        , FloatingActionButton addButton, TextView subtitleView, LinearLayout footer, ImageView icon
        , Toolbar toolbar, TextView captionView, FloatingActionButton fab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.card = card;
        this.container = container;
        this.titleView = titleView;
        this.addButton = addButton;
        this.subtitleView = subtitleView;
        this.footer = footer;
        this.icon = icon;
        this.toolbar = toolbar;
        this.captionView = captionView;
        this.fab = fab;
    }

    /**
     * Accepts null, per the annotation, so the model can be cleared as well as set.
     */
    public abstract void setViewModel(@Nullable SelectedSupplierViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
