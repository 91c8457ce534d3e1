/*
 * Declares a payment-summary layout with a title, a list, two containers and a total text. It also
 * holds the currency, click listener and payment that a subclass binds to those views. The
 * constructor stores the views in parameter order, and callers supply the protected variables
 * through the three abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final FrameLayout paymentContainer;

  public final FrameLayout installmentContainer;

  public final TextView totalText;

  protected Currency currency;

  protected View.OnClickListener clickListener;

  protected Payment payment;

  /**
   * Two FrameLayout parameters sit next to each other, so passing them in swapped order still
   * compiles but mixes up the payment and installment containers.
   */
  protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout paymentContainer, FrameLayout installmentContainer,
      TextView totalText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.paymentContainer = paymentContainer;
    this.installmentContainer = installmentContainer;
    this.totalText = totalText;
    this.recyclerView = recyclerView;
  }

  public abstract void setCurrency(Currency currency);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setPayment(Payment payment);
}
