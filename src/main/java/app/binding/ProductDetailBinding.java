/*
 * Abstract base binding for a requested-product layout. It keeps the description, name and
 * container views plus the click listener and product variables. Storing those variables and
 * rebinding is left to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.RequestedProduct;

public abstract class ProductDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameView;

  protected View.OnClickListener clickListener;

  protected RequestedProduct product;

  /**
   * The subclass supplies the views after mapping; this constructor only keeps the references.
   */
  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, ConstraintLayout container, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.container = container;
    this.nameView = nameView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setProduct(RequestedProduct product);
}
