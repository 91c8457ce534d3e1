/*
 * Base binding for one cart product row, holding final references to its views, among them a
 * CLSwipeLayout and an action label, plus four protected variable slots. Callers pass the product,
 * currency, selection flag and click listener through the abstract setters, and the concrete
 * subclass decides how each reaches the views. The view references are fixed at construction, so a
 * row's binding cannot later be pointed at different views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.library.core.widget.swipe.CLSwipeLayout;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class CartItemBinding extends ViewDataBinding {
  /**
   * Primitive, so it reads false until setSelected is called; unlike the object slots below it can
   * never be null.
   */
  protected boolean mSelected;

  protected View.OnClickListener mClickListener;

  protected Currency mCurrency;

  protected UserListProduct mProduct;

  public final LinearLayout container;

  public final CardView cardView;

  public final ImageView productImage;

  public final ImageView thumbnail;

  public final ImageView badgeImage;

  public final ImageView iconImage;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView subtitleText;

  public final CLSwipeLayout swipeLayout;

  public final TextView actionText;

  /**
   * Each view argument is stored in its same-named final field; callers must keep the parameter
   * order, since several arguments share a type and a swap would still compile.
   */
  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CardView cardView, ImageView productImage, ImageView thumbnail,
      ImageView badgeImage, ImageView iconImage, ConstraintLayout contentLayout,
      TextView titleText, TextView priceText, TextView subtitleText, CLSwipeLayout swipeLayout,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cardView = cardView;
    this.productImage = productImage;
    this.thumbnail = thumbnail;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.swipeLayout = swipeLayout;
    this.actionText = actionText;
  }

  public abstract void setCurrency(Currency currency);

  public abstract void setSelected(boolean selected);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setProduct(UserListProduct product);
}
