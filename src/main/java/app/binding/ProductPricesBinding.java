/*
 * Declares a price-block layout: label, old price, discount, total and installment texts, plus two
 * containers. It holds the product, its price, a price type from the prices adapter and the
 * currency as protected variables set through abstract setters. How those variables map onto the
 * texts is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.product.adapter.PricesAdapter;

public abstract class ProductPricesBinding extends ViewDataBinding {
  public final TextView priceLabel;

  public final TextView oldPriceText;

  public final TextView discountText;

  public final TextView totalText;

  public final LinearLayout pricesContainer;

  public final TextView installmentText;

  public final TextView installmentAmountText;

  public final LinearLayout installmentContainer;

  protected ProductPrice productPrice;

  protected Currency currency;

  protected PricesAdapter.PriceType priceType;

  protected Product product;

  /**
   * Six TextView parameters appear among the arguments. Parameter order decides which view each
   * field receives, and swapping two of them still compiles.
   */
  protected ProductPricesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceLabel, TextView oldPriceText, TextView discountText, TextView totalText,
      LinearLayout pricesContainer, TextView installmentText, TextView installmentAmountText,
      LinearLayout installmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.pricesContainer = pricesContainer;
    this.installmentText = installmentText;
    this.installmentAmountText = installmentAmountText;
    this.installmentContainer = installmentContainer;
  }

  public abstract void setCurrency(Currency currency);

  public abstract void setProductPrice(ProductPrice productPrice);

  public abstract void setPriceType(PricesAdapter.PriceType priceType);

  public abstract void setProduct(Product product);
}
