/*
 * Binds a bid cart header layout: it keeps one TextView reference and a protected BidCartHeader
 * slot, and leaves setHeader abstract so a concrete subclass decides how the header is shown.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bid.BidCartHeader;

public abstract class BidCartHeaderBinding extends ViewDataBinding {
  protected BidCartHeader mHeader;

  public final TextView titleText;

  protected BidCartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setHeader(BidCartHeader header);
}
