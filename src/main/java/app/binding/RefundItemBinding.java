package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bnpl.PaymentRefund;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Holds the views of one refund row, bound from a refund and the currency used to show its amount.
 */
public abstract class RefundItemBinding extends ViewDataBinding {

  /** The constraint layout. */
  public final ConstraintLayout container;
  /** The image view. */
  public final ImageView iconImage;
  /** The text view. */
  public final TextView amountText;
  /** The text view. */
  public final TextView dateText;
  /** The text view. */
  public final TextView statusText;
  /**
   * Either value may be null through its setter.
   */
  protected PaymentRefund paymentRefund;
  protected Currency currency;
  /** The click listener. */
  protected View.OnClickListener clickListener;

  /**
   * The five views are required and kept for the life of the binding.
   */
  protected RefundItemBinding(@NonNull Object component, @NonNull View root,
      int localFieldCount, @NonNull ConstraintLayout container, @NonNull ImageView iconImage,
      @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView statusText) {
    // Base setup runs before the views are stored.
    super(component, root, localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  /** Sets the {@link Currency} property.*/
  public abstract void setCurrency(@Nullable Currency object);

  /** Sets the {@link PaymentRefund} property.*/
  public abstract void setPaymentRefund(@Nullable PaymentRefund object);

  /** Sets the click listener. */
  public abstract void setClickListener(@Nullable View.OnClickListener object);
}
