/*
 * Abstract checkout binding that exposes the layout's views as public final fields. It keeps three
 * bound variables, a CheckoutViewModel, a Currency and a click listener, in protected fields that
 * a subclass fills through the abstract setters. The subclass's constructor passes each view by
 * position, and that position decides which field gets which view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import checkout.CheckoutViewModel;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class CurrencyBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout loadingContainer;

    public final ProgressBar progressBar;
    public final TextView titleText;
    public final RecyclerView recyclerFirst;
    public final RecyclerView recyclerSecond;
    public final RecyclerView recyclerThird;
    public final RecyclerView recyclerFourth;

    public final NestedScrollView scrollView;
    public final TextView subtotalText;
    public final TextView totalText;

    /**
     * These are protected so the implementing subclass can read them when it binds. Nothing in
     * this class assigns them.
     */
    protected CheckoutViewModel viewModel;
    protected Currency currency;
    protected View.OnClickListener clickListener;

    public final TextView emptyText;

    /**
     * emptyText is the last parameter even though its field is declared after the variables.
     * Callers must follow the parameter order, not the order of the fields.
     */
    protected CurrencyBinding(Object object, View root, int constant, ConstraintLayout constraintLayout, FrameLayout frameLayout, ProgressBar progressBar, TextView titleText, RecyclerView recyclerFirst, RecyclerView recyclerSecond, RecyclerView recyclerThird, RecyclerView recyclerFourth, NestedScrollView scrollView, TextView subtotalText, TextView totalText, TextView emptyText) {
        super(object, root, constant);

        this.rootLayout = constraintLayout;
        this.loadingContainer = frameLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.recyclerFourth = recyclerFourth;
        this.scrollView = scrollView;
        this.subtotalText = subtotalText;
        this.totalText = totalText;
        this.emptyText = emptyText;
    }

    public abstract void setCurrency(Currency currency);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setViewModel(CheckoutViewModel viewModel);
}
