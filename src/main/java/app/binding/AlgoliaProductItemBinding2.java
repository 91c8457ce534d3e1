/*
 * Declares the views and bindable variables of a product list item layout as an abstract data
 * binding. The constructor takes each view once and keeps it in a final public field. The product
 * and click listener sit in protected fields behind abstract setters that a concrete subclass
 * implements.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.search.AlgoliaProduct;

public abstract class AlgoliaProductItemBinding2 extends ViewDataBinding {

  /** The check box. */
  public final CheckBox checkBox;
  /** The image view. */
  public final ImageView imageView;
  /** The linear layout. */
  public final LinearLayout container;
  /** The text view. */
  public final TextView titleText;
  /** The text view. */
  public final TextView subtitleText;
  /** The text view. */
  public final TextView priceText;
  /**
   * Product for subclasses to read. It is null by default, and setAlgoliaProduct is declared to
   * accept null, so readers must allow for it.
   */
  protected AlgoliaProduct algoliaProduct;
  /** The click listener. */
  protected View.OnClickListener clickListener;

  /**
   * The super call has to come first, and localFieldCount goes straight to ViewDataBinding as the
   * number of observable slots.
   */
  protected AlgoliaProductItemBinding2(@NonNull Object component, @NonNull View root,
      int localFieldCount, @NonNull CheckBox checkBox, @NonNull ImageView imageView,
      @NonNull LinearLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText) {
    super(component, root, localFieldCount);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  /** Sets the {@link AlgoliaProduct} property.*/
  public abstract void setAlgoliaProduct(@Nullable AlgoliaProduct object);

  /** Sets the click listener. */
  public abstract void setClickListener(@Nullable View.OnClickListener object);
}
