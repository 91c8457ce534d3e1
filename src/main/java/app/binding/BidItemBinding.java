/*
 * Holds the views of one bid row and the Bid they show, as a data-binding base class whose
 * concrete subclass supplies setBid and the binding logic. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding, then keeps each view in a
 * final field so callers can reach them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bid.Bid;

public abstract class BidItemBinding extends ViewDataBinding {
  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final ImageView photoView;

  public final ImageView statusIcon;

  public final ImageView arrowIcon;

  public final TextView titleView;

  public final TextView priceView;

  public final TextView dateView;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Last Bid given to setBid; it is null until that setter has run.
   */
  protected Bid mBid;

  protected BidItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ImageView photoView, ImageView statusIcon,
      ImageView arrowIcon, TextView titleView, TextView priceView, TextView dateView,
      View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.photoView = photoView;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.titleView = titleView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setBid(Bid bid);
}
