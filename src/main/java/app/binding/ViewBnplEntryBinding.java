/*
 * Binds a payment row: it shows a payment provider's name, formats the payment's total with a
 * currency and puts a click listener on the payment container. Each of the three setters sets one
 * dirty bit and requests a rebind; executeBindings takes the bits and redoes only the parts their
 * masks select. Currency and payment both feed the total, so a change to either reformats it,
 * while only a payment change re-reads the provider name. The binding observes no fields and has
 * no included layouts.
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
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Binds the payment entry included in the BNPL payment form: the provider's name and the total in
 * the given currency. The click listener goes on the payment container. The list and the
 * installment container are found by id. Dirty bits: 0x1 currency, 0x2 click listener, 0x4
 * payment, 0x8 full rebind.
 */
public class ViewBnplEntryBinding extends PaymentSummaryBinding {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 and 5 are views found by id only; no expression in this binding touches them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.installment_container, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

  public ViewBnplEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, three tagged views and two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewBnplEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange never has a change to handle; slots 1 to 3 are
    // the tagged views whose tags are cleared below.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.paymentContainer.setTag(null);
    this.titleText.setTag(null);
    this.totalText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone hits every mask in executeBindings (0xa, 0xd, 0xc), which forces one full
        // pass.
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id other than the three listed returns false; a value of the wrong type throws
    // ClassCastException at the cast.
    if (46 == variableId) {
      setCurrency((Currency) variable);
    }
    else if (96 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (118 == variableId) {
      setPayment((Payment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrency(@Nullable Currency Currency) {
    // Bit 0x1 is only in mask 0xd, so a currency change reformats the total and nothing else.
    this.currency = Currency;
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
  public void setPayment(@Nullable Payment Payment) {
    // Bit 0x4 is in both 0xd and 0xc, so a payment change updates the total and the provider name.
    this.payment = Payment;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since this binding registers no observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a setter called during the pass counts toward
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Currency currency = this.currency;
    android.view.View.OnClickListener clickListener = this.clickListener;
    android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
    Payment payment = this.payment;
    PaymentProvider paymentProvider = null;
    java.lang.String paymentProviderName = null;
    double paymentTotalAmount = 0.0;

    // 0xa is click listener (0x2) or full rebind (0x8); a null listener leaves the local null,
    // which clears the container's listener.
    if ((dirtyFlags & 0xaL) != 0) {

        if (clickListener != null) {
          // read clickListener::onClick
          clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
        }
    }
    // Example: setCurrency alone leaves 0x1; 0x1 & 0xd is nonzero, so the amount is read again for
    // formatting, but 0x1 & 0xc is zero, so the provider name is not re-read and the title keeps
    // its text.
    if ((dirtyFlags & 0xdL) != 0) {

        // A null payment shows no provider and a total of 0.
        if (payment != null) {
          // read payment.totalAmount
          paymentTotalAmount = payment.getTotalAmount();
        }
        // The provider name is read only on payment or full-rebind changes; a payment with no
        // provider gives a null title.
        if ((dirtyFlags & 0xcL) != 0) {

            if (payment != null) {
              // read payment.provider
              paymentProvider = payment.getProvider();
            }
            if (paymentProvider != null) {
              // read payment.provider.name
              paymentProviderName = paymentProvider.getName();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

      this.paymentContainer.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paymentProviderName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Takes both amount and currency, which is why a change to either one reaches this call.
      ViewBindings.bindPriceValue(this.totalText, paymentTotalAmount, currency);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Null in gives null out, so a null listener clears the container's listener; a non-null one
     * reuses this wrapper with the new delegate.
     */
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): currency
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): payment
      flag 3 (0x8L): null
  flag mapping end*/
}
