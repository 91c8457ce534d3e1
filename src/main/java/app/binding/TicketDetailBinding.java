/*
 * Binds a single ticket, a click handler and the payment method of the ticket's purchase onto a
 * ticket detail layout. Setters store a value, set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock, derives texts, prices and
 * visibilities from the ticket, and writes only the views whose bits are pending. The payment
 * method is the one observed object; its change callbacks come back through onFieldChange and
 * refresh just the payment line. The constructor maps the views, clears their binding tags and
 * invalidates everything, so the first pass writes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.util.DateFormat;

import app.api.payload.ViewBindings;

public class TicketDetailBinding extends TicketBinding {
    /**
     * No included layouts. viewIds maps resource ids to slots 14–21 for views found by id, while
     * slots 0–13 are found through binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(com.firebase.ui.auth.R.id.image, 14);
        sparseIntArray.put(R.id.imageSlider, 15);
        sparseIntArray.put(R.id.discount_percent, 16);
        sparseIntArray.put(R.id.qr_code, 17);
        sparseIntArray.put(R.id.container_date, 18);
        sparseIntArray.put(R.id.guideline, 19);
        sparseIntArray.put(R.id.label_start, 20);
        sparseIntArray.put(R.id.label_end, 21);
        includes = includedLayouts;
        viewIds = sparseIntArray;
    }

    /**
     * One forwarder is reused and re-pointed at the current click handler on each pass.
     */
    private OnClickForwarder clickForwarder;
    /**
     * Pending-change bits, read and written only inside synchronized(this). executeBindings ORs
     * further branch bits into its local copy only, so those never reach this field or the next
     * pass.
     */
    private long dirtyFlags;
    /**
     * Slots 10–12 are held as private fields here rather than passed to the base constructor, and
     * only executeBindings writes to them.
     */
    private final TextView purchaseDateLabel;
    private final LinearLayout dateContainer;
    private final TextView ticketsLeftText;

    public TicketDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIds));
    }

    private TicketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observable slot used for the payment method. Views
        // follow the base constructor's parameter order, not slot order; for example, the second
        // argument is slot 13.
        super(bindingComponent, root, 1,
                (RelativeLayout) bindings[0],
                (Button) bindings[13],
                (ConstraintLayout) bindings[18],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[16],
                (TextView) bindings[4],
                (Guideline) bindings[19],
                (CardView) bindings[14],
                (SliderView) bindings[15],
                (TextView) bindings[21],
                (TextView) bindings[3],
                (TextView) bindings[20],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (AppCompatImageView) bindings[17],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        // Every bit is set only momentarily; invalidateAll below overwrites the field with 0x100
        // and schedules the first pass.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views, leaving each tag
        // free; the button's tag is later reused for the position.
        this.rootLayout.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.brandText.setTag((Object) null);
        this.purchaseDateLabel = (TextView) bindings[10];
        this.purchaseDateLabel.setTag((Object) null);
        this.dateContainer = (LinearLayout) bindings[11];
        this.dateContainer.setTag((Object) null);
        this.ticketsLeftText = (TextView) bindings[12];
        this.ticketsLeftText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.ratingText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids match the ones passed to notifyPropertyChanged in setClickHandler and setTicket. Any
        // other id returns false.
        if (96 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setTicket((Ticket) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x100 is in every mask executeBindings tests, so the next
            // pass rewrites every view and re-registers the payment method.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the payment method registered in executeBindings, so its change
                // callbacks land here.
                return onChangePaymentMethod((PaymentMethod) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePaymentMethod(PaymentMethod purchasedTicketPaymentMethod, int fieldId) {
        // fieldId 0 is the library's id for a change to all properties. It sets 0x1, which
        // refreshes only the payment line. Other property ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setCurrency(Currency currency) {
        // Only stores the value: no dirty bit is set and no rebind is requested. The price views
        // take their currency from the ticket itself, not from this field.
        this.currency = currency;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // 0x2 alone limits the next pass to the button's click listener.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setTicket(Ticket ticket) {
        // The ticket is not registered as an observable. Edits inside the same Ticket object
        // appear only after setTicket is called again or the binding is invalidated.
        this.ticket = ticket;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a setter running during this pass sets bits
        // for the following pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerClickHandler = this.clickHandler;
        int positionPosition = this.position;
        Ticket ticketTicket = this.ticket;
        // 0x1: payment method changed, 0x2: click handler, 0x4: position, 0x20: ticket, 0x100: first binding
        long ticketDirty = dirtyFlags & 0x120L;
        int purchasedValue;
        int availableValue;
        String datePattern;
        int pendingValue;
        // Status values and the date pattern are fetched only when ticket bits are pending. The 0
        // and null fallbacks are never consumed, because every use sits behind the same 0x120
        // test.
        if (ticketDirty != 0L) {
            purchasedValue = Ticket.Status.PURCHASED.getValue();
            availableValue = Ticket.Status.AVAILABLE.getValue();
            datePattern = DateFormat.DATE_VARIANT.getPattern();
            pendingValue = Ticket.Status.PENDING.getValue();
        } else {
            purchasedValue = 0;
            availableValue = 0;
            pendingValue = 0;
            datePattern = null;
        }
        OnClickForwarder clickHandlerJavaLangObjectNullClickHandler = null;
        // A null handler leaves the local reference null, so the button gets
        // setOnClickListener(null) and loses any earlier listener.
        if ((dirtyFlags & 0x102L) != 0) {

            if (clickHandlerClickHandler != null) {
                // read clickHandler::onClick
                clickHandlerJavaLangObjectNullClickHandler = (((this.clickForwarder == null) ? (this.clickForwarder = new OnClickForwarder()) : this.clickForwarder).wrap(clickHandlerClickHandler));
            }
        }
        double displayedPrice = 0.0;
        double ticketDiscountedPrice;
        Currency ticketCurrency;
        boolean isAvailable;
        int purchaseDateVisibility;
        boolean noDiscount;
        PaymentMethod ticketPurchasedTicketPaymentMethod;
        boolean noPurchasedTicket;
        int ticketsLeftVisibility;
        String ticketDescription;
        String ticketTitle;
        String ticketCreatedAt;
        String soldByText;
        boolean isPending;
        double ticketPrice;
        String ticketEndDate;
        String actionButtonText;
        boolean descriptionIsNull;
        String ticketStartDate;
        String ticketsLeftLabel;
        int originalPriceVisibility;
        String paymentMethodText;
        // Runs for ticket bits or a payment method change (0x1). With only 0x1 pending, the inner
        // else resets the ticket-derived locals, which no view reads in that case, and only the
        // payment line is recomputed.
        if ((dirtyFlags & 0x121L) != 0L) {
            if (ticketDirty != 0L) {
                int ticketStatus;
                int ticketInStock;
                String ticketProvider;
                // A null ticket yields zero prices, zero stock, status 0 and null strings.
                if (ticketTicket != null) {
                    ticketStatus = ticketTicket.getStatus();
                    ticketCurrency = ticketTicket.getCurrency();
                    ticketStartDate = ticketTicket.getStartDate();
                    ticketDescription = ticketTicket.getDescription();
                    ticketPrice = ticketTicket.getPrice();
                    ticketTitle = ticketTicket.getTitle();
                    ticketCreatedAt = ticketTicket.getCreatedAt();
                    ticketInStock = ticketTicket.getInStock();
                    ticketProvider = ticketTicket.getProvider();
                    ticketDiscountedPrice = ticketTicket.getDiscountedPrice();
                    ticketEndDate = ticketTicket.getEndDate();
                } else {
                    ticketPrice = 0.0;
                    ticketDiscountedPrice = 0.0;
                    ticketProvider = null;
                    ticketEndDate = null;
                    ticketStatus = 0;
                    ticketCurrency = null;
                    ticketStartDate = null;
                    ticketDescription = null;
                    ticketTitle = null;
                    ticketCreatedAt = null;
                    ticketInStock = 0;
                }
                isPending = ticketStatus == pendingValue;
                isAvailable = ticketStatus == availableValue;
                boolean isPurchased = ticketStatus == purchasedValue;
                descriptionIsNull = ticketDescription == null;
                // Concatenation turns a null provider into the text "Sold by null". A stock of 3
                // becomes "3" here and "3 Left" below.
                String inStockText = String.valueOf(ticketInStock);
                soldByText = "Sold by " + ticketProvider;
                // Exactly 0.0 means no discount. Price 50 with discounted price 0.0 displays 50.
                // Discounted price 40 displays 40, with the original 50 shown beside it.
                noDiscount = ticketDiscountedPrice == 0.0;
                if (ticketDirty != 0L) {
                    if (isPending) {
                        // Branch bits from here on go only into the local copy. Of those set in
                        // this method, 0x200000 and 0x2000 are read again further down.
                        dirtyFlags |= 0x1000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= isAvailable ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= isPurchased ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    if (descriptionIsNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    if (noDiscount) {
                        dirtyFlags |= 0x1000000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x8000000L;
                    }
                }
                // Pending tickets get the pay-online string and every other status the buy-ticket
                // string, both read from the button's own resources.
                actionButtonText = this.actionButton.getResources()
                        .getString(isPending ? R.string.pay_online : R.string.buy_ticket);
                // Tickets left show for every status except pending; the purchase date shows only
                // for purchased tickets.
                ticketsLeftVisibility = isPending ? View.GONE : View.VISIBLE;
                purchaseDateVisibility = isPurchased ? View.VISIBLE : View.GONE;
                ticketsLeftLabel = inStockText + " Left";
                // The original price view appears only when a discount exists.
                originalPriceVisibility = noDiscount ? View.GONE : View.VISIBLE;
            } else {
                ticketPrice = 0.0;
                ticketDiscountedPrice = 0.0;
                ticketsLeftLabel = null;
                originalPriceVisibility = 0;
                soldByText = null;
                noDiscount = false;
                actionButtonText = null;
                purchaseDateVisibility = 0;
                isAvailable = false;
                isPending = false;
                descriptionIsNull = false;
                ticketsLeftVisibility = 0;
                ticketCurrency = null;
                ticketStartDate = null;
                ticketDescription = null;
                ticketTitle = null;
                ticketEndDate = null;
                ticketCreatedAt = null;
            }
            // read ticket.purchasedTicket
            Ticket purchasedTicket;
            // A null ticket or a ticket without a purchase leaves the payment method null.
            if (ticketTicket != null) {
                purchasedTicket = ticketTicket.getPurchasedTicket();
            } else {
                purchasedTicket = null;
            }
            if (purchasedTicket != null) {
                ticketPurchasedTicketPaymentMethod = purchasedTicket.getPaymentMethod();
            } else {
                ticketPurchasedTicketPaymentMethod = null;
            }
            // Re-points observable slot 0 at the current payment method on every run of this
            // block, dropping the previous method's callbacks; null simply unregisters. Later
            // changes to the method arrive in onChangePaymentMethod as bit 0x1.
            this.updateRegistration(0, ticketPurchasedTicketPaymentMethod);
            noPurchasedTicket = purchasedTicket == null;
            if ((dirtyFlags & 0x121L) != 0L) {
                // 0x2000 marks that a purchase exists, and gates the payment method null check
                // below.
                if (noPurchasedTicket) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            String paymentMethodName;
            if (ticketPurchasedTicketPaymentMethod != null) {
                paymentMethodName = ticketPurchasedTicketPaymentMethod.getCFileName();
            } else {
                paymentMethodName = null;
            }
            // With a null method this reads "Payment Method: null", but in that case countText is
            // always set to GONE further down.
            paymentMethodText = "Payment Method: " + paymentMethodName;
        } else {
            ticketPrice = 0.0;
            ticketDiscountedPrice = 0.0;
            ticketPurchasedTicketPaymentMethod = null;
            ticketCreatedAt = null;
            noPurchasedTicket = false;
            ticketEndDate = null;
            noDiscount = false;
            ticketsLeftLabel = null;
            purchaseDateVisibility = 0;
            isAvailable = false;
            actionButtonText = null;
            ticketStartDate = null;
            ticketDescription = null;
            paymentMethodText = null;
            soldByText = null;
            ticketCurrency = null;
            originalPriceVisibility = 0;
            isPending = false;
            descriptionIsNull = false;
            ticketTitle = null;
            ticketsLeftVisibility = 0;
        }
        // A pending ticket shows the date container and hides tickets left. An available ticket
        // also shows the date container but keeps tickets left and the buy-ticket text. Any other
        // status hides the date container.
        long statusDirty = dirtyFlags & 0x120L;
        int dateContainerVisibility;
        if (statusDirty != 0L) {
            // from here on the flag also holds for available tickets
            if (isAvailable) {
                isPending = true;
            }
            displayedPrice = noDiscount ? ticketPrice : ticketDiscountedPrice;
            if (statusDirty != 0L) {
                dirtyFlags |= isPending ? 0x10000L : 0x8000L;
            }
            dateContainerVisibility = isPending ? View.VISIBLE : View.GONE;
        } else {
            dateContainerVisibility = 0;
        }
        boolean descriptionEmpty;
        // isEmpty is tested only when 0x200000 marks a non-null description; a null description is
        // folded in below by forcing descriptionEmpty to true.
        if ((dirtyFlags & 0x200000L) != 0L && ticketDescription != null) {
            descriptionEmpty = ticketDescription.isEmpty();
        } else {
            descriptionEmpty = false;
        }
        // True only when a purchase exists but carries no payment method; the no-purchase case is
        // folded in just below.
        boolean paymentMethodMissing = (dirtyFlags & 0x2000L) != 0L && ticketPurchasedTicketPaymentMethod == null;
        long paymentDirty = dirtyFlags & 0x121L;
        int paymentMethodVisibility;
        if (paymentDirty != 0L) {
            if (noPurchasedTicket) {
                paymentMethodMissing = true;
            }
            if (paymentDirty != 0L) {
                dirtyFlags |= paymentMethodMissing ? 0x100000L : 0x80000L;
            }
            // countText therefore shows only for a purchase that has a payment method.
            paymentMethodVisibility = paymentMethodMissing ? View.GONE : View.VISIBLE;
        } else {
            paymentMethodVisibility = 0;
        }
        long descriptionDirty = dirtyFlags & 0x120L;
        int descriptionVisibility;
        if (descriptionDirty != 0L) {
            if (descriptionIsNull) {
                descriptionEmpty = true;
            }
            if (descriptionDirty != 0L) {
                dirtyFlags |= descriptionEmpty ? 0x40000L : 0x20000L;
            }
            // priceText is hidden when the description is null or empty; its text is not set in
            // this class.
            descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
        } else {
            descriptionVisibility = 0;
        }

        if ((dirtyFlags & 0x102L) != 0) {

            this.actionButton.setOnClickListener(clickHandlerJavaLangObjectNullClickHandler);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The tag holds the position boxed as an Integer.
            this.actionButton.setTag(Integer.valueOf(positionPosition));
        }
        if ((dirtyFlags & 0x120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            ViewBindings.bindDateFormatted(this.titleText, ticketEndDate, datePattern);
            ViewBindings.bindDateFormatted(this.subtitleText, ticketStartDate, datePattern);
            this.priceText.setVisibility(descriptionVisibility);
            TextView view = this.statusText;
            // statusText and brandText both show displayedPrice. statusText uses the big header
            // dimension and the ticket's currency; brandText uses size 0.0F and no currency.
            ViewBindings.bindProductPrice(view, displayedPrice, view.getResources().getDimension(R.dimen.text_big_header_size),
                    ticketCurrency, false, false, null, null);
            ViewBindings.bindProductPrice(this.brandText, displayedPrice, 0.0F, null, false, false, null, null);
            this.purchaseDateLabel.setVisibility(purchaseDateVisibility);
            // createdAt is shown with the prefix "Purchased on " in the shared date pattern.
            ViewBindings.bindPrefixedDate(this.purchaseDateLabel, ticketCreatedAt, datePattern, "Purchased on ");
            this.dateContainer.setVisibility(dateContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketsLeftText, ticketsLeftLabel);
            this.ticketsLeftText.setVisibility(ticketsLeftVisibility);
            this.ratingText.setVisibility(originalPriceVisibility);
            TextView view1 = this.ratingText;
            // ratingText shows the undiscounted ticket price at the subtitle dimension.
            ViewBindings.bindProductPrice(view1, ticketPrice, view1.getResources().getDimension(R.dimen.text_subtitle_size),
                    ticketCurrency, false, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, soldByText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, ticketTitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, paymentMethodText);
            this.countText.setVisibility(paymentMethodVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Called only on a full bind because its argument is constant; ticket updates alone do
            // not repeat the call.
            ViewBindings.bindStrikeThrough(this.ratingText, true);
        }
    }

    // Listener Stub Implementations
    public static class OnClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returning null for a null listener lets the result go straight to setOnClickListener and
         * clear it.
         */
        public OnClickForwarder wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
