/*
 * Holds the views of an order summary card and the data it shows. The views are a title, subtitle,
 * price, note, footer, a container and an action button. The data is an Order, a Currency, a click
 * listener and two booleans that switch price and tax display. The final view references are set
 * once in the constructor. The protected variables are meant to be written through the abstract
 * setters, which a concrete subclass implements to store values and refresh the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class OrderSummaryBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final TextView footerView;
  @NonNull
  public final TextView noteView;
  @NonNull
  public final TextView priceView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;
  @Nullable
  protected View.OnClickListener clickListener;
  @Nullable
  protected Currency currency;
  @Nullable
  protected Order order;
  /**
   * Both flags default to false until setShowPrice or setShowTax assigns them.
   */
  protected boolean showPrice;
  protected boolean showTax;

  /**
   * Five parameters are TextViews, matched to fields only by position, so swapping two at the call
   * site would still compile but bind the wrong text.
   */
  @SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
  protected OrderSummaryBinding(Object bindingComponent, View root, int localFieldCount,
      Button actionButton, TextView titleView, TextView subtitleView, TextView priceView,
      LinearLayout containerLayout, TextView footerView, TextView noteView) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.containerLayout = containerLayout;
    this.footerView = footerView;
    this.noteView = noteView;
  }

  public abstract void setCurrency(@Nullable Currency item);

  public abstract void setShowPrice(boolean item);

  public abstract void setShowTax(boolean item);

  public abstract void setClickListener(@Nullable View.OnClickListener item);

  public abstract void setOrder(@Nullable Order item);
}
