/*
 * Holds typed references to the text views and root layout of a bid details layout, plus the bid
 * and click listener that a concrete subclass binds to them. Callers supply data through setBid
 * and setClickListener, and the view fields are fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bid.Bid;

public abstract class BidDetailsBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView amountText;

  public final TextView quantityText;

  public final TextView nameText;

  public final TextView descriptionText;

  protected Bid bid;

  protected View.OnClickListener clickListener;

  /**
   * Passes the binding component, root view and observed-field count to the base binding, then
   * stores each view exactly as the subclass located it in the inflated layout.
   */
  protected BidDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView priceText, TextView dateText, TextView statusText,
      TextView amountText, TextView quantityText, TextView nameText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.quantityText = quantityText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  public abstract void setBid(Bid bid);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
