/*
 * Keeps the radio button for one payment provider row and a protected PaymentProvider field; no
 * setter is declared here, so subclasses decide how the provider is supplied.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

public abstract class PaymentProviderBinding4 extends ViewDataBinding {
  public final RadioButton providerRadio;

  protected PaymentProvider paymentProvider;

  protected PaymentProviderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton providerRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.providerRadio = providerRadio;
  }
}
