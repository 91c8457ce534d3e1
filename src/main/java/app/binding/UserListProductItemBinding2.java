package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Holds the views of one user list product row and the variables its layout binds; a subclass
 * supplies the setters and the binding logic.
 */
public abstract class UserListProductItemBinding2 extends ViewDataBinding {

  /** The check box. */
  public final CheckBox checkBox;
  /** The image view. */
  public final ImageView logoImage;
  /** The image view. */
  public final ImageView badgeImage;
  /** The image view. */
  public final ImageView arrowImage;
  /** The constraint layout. */
  public final ConstraintLayout container;
  /** The text view. */
  public final TextView titleText;
  /** The text view. */
  public final TextView subtitleText;
  /** The text view. */
  public final TextView priceText;
  /** The text view. */
  public final TextView countText;
  /**
   * Bound variables; each setter below stores into these fields and a null product or currency is
   * accepted.
   */
  protected UserListProduct userListProduct;
  protected Currency currency;
  protected boolean checked;
  /** The click listener. */
  protected View.OnClickListener clickListener;

  /**
   * Every view argument must be non-null; the base class keeps the root and sizes change tracking
   * by localFieldCount.
   */
  protected UserListProductItemBinding2(@NonNull Object component, @NonNull View root,
      int localFieldCount, @NonNull CheckBox checkBox, @NonNull ImageView logoImage,
      @NonNull ImageView badgeImage, @NonNull ImageView arrowImage,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView countText) {
    // The base class must be set up before the view fields are assigned.
    super(component, root, localFieldCount);
    this.checkBox = checkBox;
    this.logoImage = logoImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
  }

  /** Sets the {@link UserListProduct} property.*/
  public abstract void setUserListProduct(@Nullable UserListProduct object);

  /** Sets the {@link Currency} property.*/
  public abstract void setCurrency(@Nullable Currency object);

  /** Sets the {@code boolean} property.*/
  public abstract void setChecked(boolean object);

  /** Sets the click listener. */
  public abstract void setClickListener(@Nullable View.OnClickListener object);
}
