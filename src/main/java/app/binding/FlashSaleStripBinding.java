/*
 * Gives typed access to a flash-sale card with title and subtitle, current and old price, a
 * discount label, a time text, a linear progress indicator and an action button. It also holds the
 * FlashSaleStrip and a click listener, whose abstract setters a concrete subclass implements to
 * push them into these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import me.codeline.toothpick.data.model.home.FlashSaleStrip;

public abstract class FlashSaleStripBinding extends ViewDataBinding {
  public final Button button;

  public final TextView titleView;

  public final TextView subtitleView;

  public final CardView cardView;

  public final TextView priceView;

  public final TextView oldPriceView;

  /**
   * Material LinearProgressIndicator; a progress value set on it is read against the indicator's
   * maximum, which defaults to 100.
   */
  public final LinearProgressIndicator progressIndicator;

  public final TextView timeView;

  public final TextView discountView;

  protected View.OnClickListener mClickListener;

  protected FlashSaleStrip mStrip;

  protected FlashSaleStripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView titleView, TextView subtitleView, CardView cardView,
      TextView priceView, TextView oldPriceView, LinearProgressIndicator progressIndicator,
      TextView timeView, TextView discountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.cardView = cardView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.progressIndicator = progressIndicator;
    this.timeView = timeView;
    this.discountView = discountView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setStrip(FlashSaleStrip strip);
}
