package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.Product;

/**
 * Holds the views of one product row plus favorite, available and product state bound from its
 * layout.
 */
public abstract class ProductItemBinding4 extends ViewDataBinding {

  /** The image button. */
  public final ImageButton button;
  /** The text view. */
  public final TextView nameText;
  /** The constraint layout. */
  public final ConstraintLayout container;
  /** The image view. */
  public final ImageView imageView;
  /** The linear layout. */
  public final LinearLayout actionsLayout;
  /** The text view. */
  public final TextView labelText;
  /** The text view. */
  public final TextView valueText;
  /** The text view. */
  public final TextView extraText;
  /** The text view. */
  public final TextView footerText;
  /**
   * Primitive flags default to false until the matching setter runs.
   */
  protected boolean favorite;
  protected boolean available;
  protected Product product;
  /** The click listener. */
  protected View.OnClickListener clickListener;

  /**
   * All nine views are required and stored as final references for the life of the binding.
   */
  protected ProductItemBinding4(@NonNull Object component, @NonNull View root,
      int localFieldCount, @NonNull ImageButton button, @NonNull TextView nameText,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull LinearLayout actionsLayout, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView extraText, @NonNull TextView footerText) {
    // Base setup comes first so the binding exists before its views are stored.
    super(component, root, localFieldCount);
    this.button = button;
    this.nameText = nameText;
    this.container = container;
    this.imageView = imageView;
    this.actionsLayout = actionsLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.footerText = footerText;
  }

  /** Sets the {@code boolean} property.*/
  public abstract void setFavorite(boolean object);

  /** Sets the {@code boolean} property.*/
  public abstract void setAvailable(boolean object);

  /** Sets the {@link Product} property.*/
  public abstract void setProduct(@Nullable Product object);

  /** Sets the click listener. */
  public abstract void setClickListener(@Nullable View.OnClickListener object);
}
