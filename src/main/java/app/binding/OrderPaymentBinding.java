/*
 * Base binding for an order payment screen: a toolbar, a column of amount lines such as price,
 * discount, tax, shipping, fee, balance, credit and total, a currency summary row, and an action
 * button. Five inputs arrive through abstract setters: contact payment details, a currency, a
 * WalletViewModel passed as orderDetails, a Paid record and a click listener. The concrete
 * subclass combines them into the texts; this class only keeps the slots and the view references.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.wallet.viewmodel.WalletViewModel;
import me.codeline.toothpick.data.model.order.Paid;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetails;

public abstract class OrderPaymentBinding extends ViewDataBinding {
  protected ContactPaymentDetails mPaymentDetails;

  protected Currency mCurrency;

  /**
   * Typed as WalletViewModel even though the setter calls it order details, so callers must pass
   * that view model here.
   */
  protected WalletViewModel mOrderDetails;

  protected View.OnClickListener mClickListener;

  protected Paid mPaid;

  public final TextView titleText;

  public final AppBarLayout appBar;

  public final TextView subtitleText;

  public final Button actionButton;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView amountText;

  public final LinearLayout container;

  public final TextView priceText;

  public final TextView discountText;

  public final TextView totalText;

  public final TextView taxText;

  public final TextView shippingText;

  public final TextView feeText;

  public final TextView balanceText;

  public final TextView creditText;

  public final TextView paymentText;

  /**
   * Typed as CurrencyItemBinding rather than as a View, so the summary row is reached through that
   * object instead of directly as a widget.
   */
  public final CurrencyItemBinding summary;

  public final TextView footerText;

  public final Toolbar toolbar;

  /**
   * Twenty view arguments follow the three passed to ViewDataBinding; most are TextViews, so a
   * call with two of them swapped still compiles but fills the wrong fields.
   */
  protected OrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppBarLayout appBar, TextView subtitleText, Button actionButton,
      TextView labelText, TextView valueText, TextView amountText, LinearLayout container,
      TextView priceText, TextView discountText, TextView totalText, TextView taxText,
      TextView shippingText, TextView feeText, TextView balanceText, TextView creditText,
      TextView paymentText, CurrencyItemBinding summary, TextView footerText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.appBar = appBar;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.container = container;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.shippingText = shippingText;
    this.feeText = feeText;
    this.balanceText = balanceText;
    this.creditText = creditText;
    this.paymentText = paymentText;
    this.summary = summary;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  public abstract void setPaymentDetails(ContactPaymentDetails paymentDetails);

  public abstract void setCurrency(Currency currency);

  public abstract void setOrderDetails(WalletViewModel orderDetails);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setPaid(Paid paid);
}
