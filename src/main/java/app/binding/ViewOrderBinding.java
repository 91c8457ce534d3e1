/*
 * Keeps an order summary card in step with five bound values. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock and updates only the views whose inputs changed. The price view depends on both the order
 * and the currency, so a change to either rebinds it, while the title, date and status texts
 * follow the order alone. The click listener reaches the button through one reused wrapper.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Binds one order summary: title, date, status, the final amount (shown only with showPrice) and
 * the note row (shown only with showTax). The click listener goes on the action button. Dirty bits:
 * 0x1 currency, 0x2 showPrice, 0x4 showTax, 0x8 click listener, 0x10 order, 0x20 full rebind.
 */
public class ViewOrderBinding extends OrderSummaryBinding {

  /**
   * There are no included layouts and no id-only views, so mapBindings fills every slot from the
   * layout's binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // listeners
  private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

  public ViewOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root container and six tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed fields; nothing is observed, which is why onFieldChange
    // always returns false. Slot 0 is the container and slots 1 to 6 are the tagged views, cast to
    // the types the superclass takes.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // The tags only let mapBindings place each view in its slot, so they are cleared once the
    // views are stored.
    this.actionButton.setTag(null);
    this.containerLayout.setTag(null);
    this.footerView.setTag(null);
    this.noteView.setTag(null);
    this.priceView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    // Links this binding to the root view so it can be looked up again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-rebind bit 0x20. Every mask in executeBindings
        // includes that bit, so the next pass updates all views.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed; executeBindings clears them all at once.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a value by variable id to its typed setter; each id matches what that setter notifies.
   * An id this layout doesn't declare returns false and changes nothing. A value of the wrong type
   * fails at the cast, and a null for a boolean id fails when unboxed.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (46 == variableId) {
      setCurrency((Currency) variable);
    }
    else if (88 == variableId) {
      setShowPrice((boolean) variable);
    }
    else if (84 == variableId) {
      setShowTax((boolean) variable);
    }
    else if (96 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (108 == variableId) {
      setOrder((Order) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrency(@Nullable Currency Currency) {
    this.currency = Currency;
    // The bit is set under the same lock executeBindings takes, so a change made during a pass is
    // kept for the next pass rather than lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setShowPrice(boolean ShowPrice) {
    this.showPrice = ShowPrice;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  public void setShowTax(boolean ShowTax) {
    this.showTax = ShowTax;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setOrder(@Nullable Order Order) {
    this.order = Order;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step; bits set after this point wait for the
    // following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Currency currency = this.currency;
    boolean showPrice = this.showPrice;
    int showPriceViewVISIBLEViewGONE = 0;
    boolean showTax = this.showTax;
    int showTaxViewVISIBLEViewGONE = 0;
    android.view.View.OnClickListener clickListener = this.clickListener;
    android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
    Order order = this.order;
    java.lang.String orderTitle = null;
    java.lang.String orderDate = null;
    java.lang.String orderStatusText = null;
    float orderFinalAmount = 0f;

    // 0x22 is showPrice or a full rebind. For example, after setOrder alone (0x10) the test gives
    // 0 and the price view's visibility stays as it was.
    if ((dirtyFlags & 0x22L) != 0) {

        // read showPrice ? View.VISIBLE : View.GONE
        showPriceViewVISIBLEViewGONE = ((showPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x24L) != 0) {

        // read showTax ? View.VISIBLE : View.GONE
        showTaxViewVISIBLEViewGONE = ((showTax) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x28L) != 0) {

        // A null listener leaves the local null, so the button's listener is cleared. Otherwise
        // the single wrapper is created on first use and pointed at the new listener.
        if (clickListener != null) {
          // read clickListener::onClick
          clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
        }
    }
    // 0x31 covers currency, order and full rebind, which are the price's inputs. After setCurrency
    // alone (0x1) the inner 0x30 test fails, so only the amount is read and the texts keep their
    // values.
    if ((dirtyFlags & 0x31L) != 0) {

        if ((dirtyFlags & 0x30L) != 0) {

            // A null order leaves the texts empty.
            if (order != null) {
              // read order.title
              orderTitle = order.getTitle();
              // read order.date
              orderDate = order.getDate();
              // read order.getStatusText(context)
              orderStatusText = order.getStatusText(getRoot().getContext());
            }
        }
        if (order != null) {
          // read order.finalAmount
          orderFinalAmount = order.getFinalAmount();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x28L) != 0) {

      this.actionButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, orderStatusText);
      ViewBindings.bindDate(this.subtitleView, orderDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, orderTitle);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.noteView.setVisibility(showTaxViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      ViewBindings.bindPriceValue(this.priceView, orderFinalAmount, currency);
    }
    if ((dirtyFlags & 0x22L) != 0) {

      // Visibility is set apart from the value and only on showPrice or a full rebind, so hiding
      // the price leaves its text as bound.
      this.priceView.setVisibility(showPriceViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Returns null for a null listener, so the caller installs no listener instead of a wrapper
     * with nothing to call.
     */
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click to the listener stored by the last setValue.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): currency
      flag 1 (0x2L): showPrice
      flag 2 (0x4L): showTax
      flag 3 (0x8L): clickListener
      flag 4 (0x10L): order
      flag 5 (0x20L): null
  flag mapping end*/
}
