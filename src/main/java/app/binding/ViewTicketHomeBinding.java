/*
 * Keeps a home-screen ticket card in step with a currency, a click listener and a ticket. Each
 * setter stores its value, sets a dirty bit and requests a rebind, and executeBindings takes and
 * clears the bits under the lock. The views are mapped from binding tags and view ids, handed to
 * the superclass, and filled by a first full rebind. The price view depends on both the ticket and
 * the currency. It picks between the discounted and the full price, and between the ticket's
 * currency and the given one. Date, seat count and title follow the ticket alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Binds one ticket card of the home screen: title, price (the discounted price when there is one,
 * in the ticket's currency or else the given one), start date and the number of tickets left. The
 * click listener goes on the action button. The slider, the discount text and the remaining texts
 * are filled by the holder. Dirty bits: 0x1 currency, 0x2 click listener, 0x4 ticket, 0x8 full
 * rebind.
 */
public class ViewTicketHomeBinding extends TicketDetailBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views with an id but no binding tag are placed by this map into slots 6 to 11, after the root
   * and the tagged views in slots 0 to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 6);
    sViewsWithIds.put(R.id.imageSlider, 7);
    sViewsWithIds.put(R.id.discount_percent, 8);
    sViewsWithIds.put(R.id.time_view, 9);
    sViewsWithIds.put(R.id.status_view, 10);
    sViewsWithIds.put(R.id.code_view, 11);
  }
  // listeners
  private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

  public ViewTicketHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root, five tagged views and six id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ViewTicketHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields, which matches onFieldChange. Slots 6 to 11 hold the card,
    // slider, discount, time, status and code views. This binding passes them to the superclass
    // but never writes to them.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (com.smarteist.autoimageslider.SliderView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // Only the root and the five tagged views get their binding tags cleared; the id-only slots
    // were found by id.
    this.actionButton.setTag(null);
    this.dateView.setTag(null);
    this.priceView.setTag(null);
    this.rootLayout.setTag(null);
    this.seatView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone replaces pending bits; every mask below includes it, so a full pass follows.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * 46 is the currency, 96 the listener and 103 the ticket; any other id returns false without a
   * change.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (46 == variableId) {
      setCurrency((Currency) variable);
    }
    else if (96 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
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
  public void setCurrency(@Nullable Currency Currency) {
    this.currency = Currency;
    // Locked so a bit set during a pass is kept for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setTicket(@Nullable Ticket Ticket) {
    this.ticket = Ticket;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Currency currency = this.currency;
    android.view.View.OnClickListener clickListener = this.clickListener;
    android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
    Ticket ticket = this.ticket;
    java.lang.String ticketTitle = null;
    java.lang.String ticketStartDate = null;
    int ticketInStock = 0;
    java.lang.String ticketInStockJavaLangStringLeft = null;
    double ticketPrice = 0.0;
    double ticketDiscountedPrice = 0.0;
    boolean ticketDiscountedPriceInt0 = false;
    double ticketDiscountedPriceInt0TicketDiscountedPriceTicketPrice = 0.0;
    Currency ticketCurrency = null;
    Currency ticketCurrencyJavaLangObjectNullCurrency = null;

    // 0xa is listener or full rebind. A null listener leaves the local null and clears the
    // button's listener.
    if ((dirtyFlags & 0xaL) != 0) {

        if (clickListener != null) {
          // read clickListener::onClick
          clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
        }
    }
    // 0xd is currency, ticket or full rebind, which covers every input of the price. The inner 0xc
    // test leaves the texts alone when only the currency changed.
    if ((dirtyFlags & 0xdL) != 0) {

        // With a null ticket, title and date stay null and the seat text becomes "0 Left"; with
        // inStock 3 it reads "3 Left".
        if ((dirtyFlags & 0xcL) != 0) {

            // A null ticket leaves the texts empty and "0 Left".
            if (ticket != null) {
              // read ticket.title
              ticketTitle = ticket.getTitle();
              // read ticket.startDate
              ticketStartDate = ticket.getStartDate();
              // read ticket.inStock
              ticketInStock = ticket.getInStock();
            }
            // read (ticket.inStock) + (" Left")
            ticketInStockJavaLangStringLeft = (ticketInStock) + (" Left");
        }
        // A null ticket leaves both prices at 0.0 and its currency null, so the card shows 0.0 in
        // the given currency. The discounted price is used only when it is above 0. A price of 50
        // with a discount of 40 shows 40, with 0 shows 50, and a negative discount also falls back
        // to the price. The ticket's own currency wins, and the given currency is used only when
        // the ticket has none.
        if (ticket != null) {
          // read ticket.price
          ticketPrice = ticket.getPrice();
          // read ticket.discountedPrice
          ticketDiscountedPrice = ticket.getDiscountedPrice();
          // read ticket.currency
          ticketCurrency = ticket.getCurrency();
        }
        // read ticket.discountedPrice > 0
        ticketDiscountedPriceInt0 = (ticketDiscountedPrice) > (0);
        // read ticket.discountedPrice > 0 ? ticket.discountedPrice : ticket.price
        ticketDiscountedPriceInt0TicketDiscountedPriceTicketPrice = ((ticketDiscountedPriceInt0) ? (ticketDiscountedPrice) : (ticketPrice));
        // read ticket.currency ?? currency
        ticketCurrencyJavaLangObjectNullCurrency = ((ticketCurrency) != (null) ? (ticketCurrency) : (currency));
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

      this.actionButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      ViewBindings.bindDate(this.dateView, ticketStartDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatView, ticketInStockJavaLangStringLeft);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ticketTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // A currency change alone still re-renders the price from the ticket values read above, but
      // the ticket's own currency, when set, keeps precedence.
      ViewBindings.bindPriceValue(this.priceView, ticketDiscountedPriceInt0TicketDiscountedPriceTicketPrice, ticketCurrencyJavaLangObjectNullCurrency);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Returns null for a null listener, so no empty wrapper is installed.
     */
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the listener from the last setValue.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): currency
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): ticket
      flag 3 (0x8L): null
  flag mapping end*/
}
