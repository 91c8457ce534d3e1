/*
 * Exposes a supplier row with a checkbox, title, image, price and stock texts inside a
 * LinearLayout, and holds a Supplier, a checked flag and a click listener for a concrete subclass
 * to bind.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.supplier.Supplier;

public abstract class SupplierItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView titleView;

  public final ImageView imageView;

  public final LinearLayout container;

  public final TextView priceView;

  public final TextView stockView;

  protected View.OnClickListener mClickListener;

  /**
   * A primitive flag, so it reads false until setChecked is called instead of being null.
   */
  protected boolean mChecked;

  protected Supplier mSupplier;

  protected SupplierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView titleView, ImageView imageView, LinearLayout container,
      TextView priceView, TextView stockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.imageView = imageView;
    this.container = container;
    this.priceView = priceView;
    this.stockView = stockView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setChecked(boolean checked);

  public abstract void setSupplier(Supplier supplier);
}
