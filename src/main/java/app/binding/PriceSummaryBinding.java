/*
 * Base binding for a price summary block with label, value, subtotal and total texts inside a
 * LinearLayout; a single ProductViewModel is its only input, set through setPriceModel and applied
 * by the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.ProductViewModel;

public abstract class PriceSummaryBinding extends ViewDataBinding {
  /**
   * Named priceModel but typed ProductViewModel; null until setPriceModel is called.
   */
  protected ProductViewModel mPriceModel;

  public final TextView labelText;

  public final LinearLayout container;

  public final TextView valueText;

  public final TextView subtotalText;

  public final TextView totalText;

  protected PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, LinearLayout container, TextView valueText, TextView subtotalText,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.container = container;
    this.valueText = valueText;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
  }

  public abstract void setPriceModel(ProductViewModel priceModel);
}
