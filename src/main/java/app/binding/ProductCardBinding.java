/*
 * Abstract binding for a product card, holding its image view and card layout plus a
 * ProductViewState and a click listener. A concrete subclass implements setProduct and
 * setClickListener to store those variables and refresh the views.
 */
package app.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.ProductViewState;

public abstract class ProductCardBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final RelativeLayout cardLayout;
  
  protected ProductViewState mProduct;
  
  protected OnClickListener mClickListener;
  
  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout cardLayout) {
    // The views are stored only after the base binding is set up with the root and the
    // observable-slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardLayout = cardLayout;
  }
  
  public abstract void setProduct(@Nullable ProductViewState product);
  
  public abstract void setClickListener(@Nullable OnClickListener clickListener);
}
