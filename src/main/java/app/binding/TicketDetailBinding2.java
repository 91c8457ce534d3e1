/*
 * Holds the views of a ticket detail card and the data they show. The views are an image slider,
 * title, subtitle, price, date, time, seat, status and code texts, and an action button. The data
 * is a Ticket, a Currency, a quantity and a click listener. View references are final and set once
 * by the constructor. Currency, ticket and click listener are stored through abstract setters that
 * a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class TicketDetailBinding2 extends ViewDataBinding {

  @NonNull
  public final Button actionButton;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final TextView codeView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final SliderView imageSlider;
  @NonNull
  public final TextView priceView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView seatView;
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final TextView titleView;
  @Nullable
  protected View.OnClickListener clickListener;
  @Nullable
  protected Currency currency;
  /**
   * A primitive int, so it defaults to 0 and, unlike the other variables, cannot be null.
   */
  protected int quantity;
  @Nullable
  protected Ticket ticket;

  /**
   * Seven parameters are TextViews matched to fields only by position; swapping two at the call
   * site would compile and bind the wrong text.
   */
  @SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
  protected TicketDetailBinding2(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, Button actionButton, TextView titleView, TextView subtitleView,
      TextView priceView, CardView cardView, SliderView imageSlider, TextView dateView,
      TextView timeView, TextView seatView, TextView statusView, TextView codeView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.cardView = cardView;
    this.imageSlider = imageSlider;
    this.dateView = dateView;
    this.timeView = timeView;
    this.seatView = seatView;
    this.statusView = statusView;
    this.codeView = codeView;
  }

  public abstract void setCurrency(@Nullable Currency item);

  public abstract void setClickListener(@Nullable View.OnClickListener item);

  public abstract void setTicket(@Nullable Ticket item);
}
