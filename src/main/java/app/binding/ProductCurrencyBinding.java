/*
 * Abstract base for a binding that shows a currency and a product inquiry. It holds the nine views
 * the layout exposes and the three bound variables. A concrete subclass maps the views and
 * implements the setters, which store the currency, product or listener and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class ProductCurrencyBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView symbolView;

  @NonNull
  public final TextView rateView;

  @NonNull
  public final TextView labelView;

  /**
   * Protected so the subclass's setters can store values and its bind pass can read them. Nothing
   * in this class assigns them.
   */
  protected Currency currency;

  protected ProductInquiry product;

  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size the observer slots for
   * observable variables.
   */
  protected ProductCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout actionLayout, ImageButton actionButton, TextView priceView,
      ConstraintLayout container, TextView amountView, TextView symbolView, TextView rateView,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionLayout = actionLayout;
    this.actionButton = actionButton;
    this.priceView = priceView;
    this.container = container;
    this.amountView = amountView;
    this.symbolView = symbolView;
    this.rateView = rateView;
    this.labelView = labelView;
  }

  public abstract void setCurrency(Currency currency);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setProduct(ProductInquiry product);
}
