/*
 * Holds the views of a payment form page: an app bar with toolbar, a header with icon and two
 * titles, amount and reference inputs each wrapped in a TextInputLayout, a list, three captions
 * and a button. A payment, a payment view model and a click listener are bindable variables whose
 * setters a concrete subclass implements. The constructor only forwards the root and local field
 * count to the superclass and stores each view in the order given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentFormBinding2 extends ViewDataBinding {
  @NonNull public final AppBarLayout appBar;
  @NonNull public final LinearLayout bodyLayout;
  /**
   * The EditText holds the typed amount, while the TextInputLayout around it is where the material
   * library shows hints and error messages, so both are kept.
   */
  @NonNull public final EditText amountText;
  @NonNull public final TextInputLayout amountLayout;
  @NonNull public final EditText referenceInput;
  @NonNull public final TextInputLayout referenceLayout;
  @NonNull public final ImageView icon;
  @NonNull public final TextView pageTitle;
  @NonNull public final TextView pageTitleSecondary;
  @NonNull public final ConstraintLayout pageView;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView textView4;
  @NonNull public final TextView textView5;
  @NonNull public final TextView textView6;
  @NonNull public final Button tranfersButton;
  @NonNull public final Toolbar toolbar;

  /**
   * Set through setPayment; nullable, like the view model and listener, so the form can be bound
   * before a payment exists.
   */
  @Bindable protected me.codeline.toothpick.data.model.bnpl.Payment mPayment;

  @Bindable protected me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel mViewModel;

  @Bindable protected View.OnClickListener mClickListener;

  /**
   * Five TextViews, two EditTexts and two TextInputLayouts are passed positionally, so a swapped
   * pair of the same type compiles but fills the wrong fields.
   */
  protected PaymentFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout bodyLayout, EditText amountText,
      TextInputLayout amountLayout, EditText referenceInput, TextInputLayout referenceLayout,
      ImageView icon, TextView pageTitle, TextView pageTitleSecondary, ConstraintLayout pageView,
      RecyclerView recyclerView, TextView textView4, TextView textView5, TextView textView6,
      Button tranfersButton, Toolbar toolbar) {
    // Runs before any assignment, as Java requires, so the superclass has the root and local field
    // count before views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bodyLayout = bodyLayout;
    this.amountText = amountText;
    this.amountLayout = amountLayout;
    this.referenceInput = referenceInput;
    this.referenceLayout = referenceLayout;
    this.icon = icon;
    this.pageTitle = pageTitle;
    this.pageTitleSecondary = pageTitleSecondary;
    this.pageView = pageView;
    this.recyclerView = recyclerView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tranfersButton = tranfersButton;
    this.toolbar = toolbar;
  }

  public abstract void setPayment(@Nullable me.codeline.toothpick.data.model.bnpl.Payment payment);

  public abstract void setViewModel(
      @Nullable me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
