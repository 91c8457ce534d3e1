/*
 * Declares the views and bindable variables of a checkout payment method row as an abstract data
 * binding. The constructor keeps each passed view in a final public field. The payment method,
 * checkout and click listener sit in protected fields behind abstract setters for a concrete
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;

public abstract class CheckoutPaymentBinding extends ViewDataBinding {

  /** The check box. */
  public final AppCompatCheckBox checkBox;
  /** The text view. */
  public final TextView titleText;
  /** The image view. */
  public final AppCompatImageView iconImage;
  /** The text view. */
  public final TextView subtitleText;
  /** The constraint layout. */
  public final ConstraintLayout container;
  /**
   * Both bound models are null by default, and their setters are declared to accept null, so code
   * reading them must allow for it.
   */
  protected PaymentMethod paymentMethod;
  protected Checkout checkout;
  /** The click listener. */
  protected View.OnClickListener clickListener;

  /**
   * Views arrive in a fixed order that matches the fields. Each must be non-null and is kept for
   * the life of the binding.
   */
  protected CheckoutPaymentBinding(@NonNull Object component, @NonNull View root,
      int localFieldCount, @NonNull AppCompatCheckBox checkBox, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout container) {
    super(component, root, localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /** Sets the {@link PaymentMethod} property.*/
  public abstract void setPaymentMethod(@Nullable PaymentMethod object);

  /** Sets the {@link Checkout} property.*/
  public abstract void setCheckout(@Nullable Checkout object);

  /** Sets the click listener. */
  public abstract void setClickListener(@Nullable View.OnClickListener object);
}
