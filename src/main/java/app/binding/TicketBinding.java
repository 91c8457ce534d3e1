/*
 * Abstract binding for a ticket card that holds an image slider, a card view, a guideline, a
 * rating icon, twelve TextViews, an action button and a price layout inside a root RelativeLayout.
 * It also holds the Ticket, a Currency, an int position and a click listener. Ticket, Currency and
 * the listener each have an abstract setter for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class TicketBinding extends ViewDataBinding {
    protected View.OnClickListener clickHandler;
    public final Button actionButton;
    public final CardView cardView;
    public final TextView countText;
    protected Currency currency;
    public final TextView dateText;
    public final TextView detailText;
    public final TextView discountText;
    public final TextView footerText;
    public final Guideline guideline;
    public final SliderView imageSlider;
    public final TextView nameText;
    /**
     * Holds the item's index; as an int field it is 0 until assigned.
     */
    protected int position;
    public final TextView priceText;
    public final ConstraintLayout priceLayout;
    public final AppCompatImageView ratingIcon;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView subtitleText;
    protected Ticket ticket;
    public final TextView ratingText;
    public final TextView brandText;
    public final RelativeLayout rootLayout;

    /**
     * Nineteen views are assigned by type and position, not by parameter name: the CardView
     * argument becomes cardView, the SliderView becomes imageSlider, and the final four become
     * ratingText, ratingIcon, footerText and detailText.
     */
    protected TicketBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout actionLayout, Button actionButton2, ConstraintLayout brandLayout, TextView brandText2, TextView cardFullText, TextView cardPriceText, TextView cardTitleText, TextView categoryText, Guideline cityIcon, CardView counterText, SliderView dateText2, TextView detailsText, TextView footerText2, TextView imagesExpandedText, TextView imagesText, TextView imageView, AppCompatImageView infoButton1, TextView rootLayout2, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RelativeLayout passed first becomes rootLayout, and the TextView passed after
        // nameText becomes brandText.
        this.rootLayout = actionLayout;
        this.actionButton = actionButton2;
        this.priceLayout = brandLayout;
        this.titleText = brandText2;
        this.subtitleText = cardFullText;
        this.priceText = cardPriceText;
        this.discountText = cardTitleText;
        this.statusText = categoryText;
        this.guideline = cityIcon;
        this.cardView = counterText;
        this.imageSlider = dateText2;
        this.nameText = detailsText;
        this.brandText = footerText2;
        this.dateText = imagesExpandedText;
        this.countText = imagesText;
        this.ratingText = imageView;
        this.ratingIcon = infoButton1;
        this.footerText = rootLayout2;
        this.detailText = timeText;
    }

    /**
     * Subclasses implement these three setters; this class only declares them.
     */
    public abstract void setClickHandler(View.OnClickListener handler);

    public abstract void setCurrency(Currency currency2);

    public abstract void setTicket(Ticket ticket2);
}
