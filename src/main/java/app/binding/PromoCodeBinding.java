/*
 * Base binding for a promo code entry showing the code, its description and an apply label; a
 * PromoCode and a click listener reach it only through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.promocode.PromoCode;

public abstract class PromoCodeBinding extends ViewDataBinding {
  protected PromoCode mPromoCode;

  /**
   * Stays null until setClickListener is called.
   */
  protected View.OnClickListener mClickListener;

  public final TextView codeText;

  public final TextView descriptionText;

  public final ConstraintLayout container;

  public final TextView applyText;

  /**
   * Only the four views are fixed here; mPromoCode and mClickListener both start null.
   */
  protected PromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeText, TextView descriptionText, ConstraintLayout container,
      TextView applyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.descriptionText = descriptionText;
    this.container = container;
    this.applyText = applyText;
  }

  public abstract void setPromoCode(PromoCode promoCode);

  public abstract void setClickListener(View.OnClickListener listener);
}
