/*
 * Base binding for one payment provider entry with name, logo and description views; a
 * PaymentProvider and a click listener come in through the abstract setters, and the concrete
 * subclass decides how each is applied.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

public abstract class PaymentProviderBinding extends ViewDataBinding {
  protected PaymentProvider mProvider;

  /**
   * Held apart from the provider, so one listener can serve many entries while each entry gets its
   * own provider.
   */
  protected View.OnClickListener mClickListener;

  public final TextView nameText;

  public final ImageView logoImage;

  public final TextView descriptionText;

  protected PaymentProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView logoImage, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.logoImage = logoImage;
    this.descriptionText = descriptionText;
  }

  public abstract void setProvider(PaymentProvider provider);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
