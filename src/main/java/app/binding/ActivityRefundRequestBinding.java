/*
 * Connects a Payment and a click listener to the refund request layout through the data binding
 * dirty-flag cycle. Each setter stores its value, sets its dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock, then redraws only the views
 * whose bits are set; the full-rebind bit stands for all of them. The static table tells
 * mapBindings which array slot each id-only view takes, and the private constructor hands those
 * slots to the superclass fields. The view model never enters this cycle.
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
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel;

/**
 * Binds the refund request screen. The payment fills the three summary texts (reference, patient
 * name and total); the click listener is set on the submit button, which is found by id because
 * the screen checks its id. The view model is only stored. Dirty bits: 0x1 payment, 0x2 click
 * listener, 0x4 full rebind.
 */
public class ActivityRefundRequestBinding extends PaymentFormBinding2 {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. The three summary texts (slots 1 to 3)
    // carry an expression, so they are found by tag instead and are not listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.page_view, 6);
    sViewsWithIds.put(R.id.body_layout, 7);
    sViewsWithIds.put(R.id.icon, 8);
    sViewsWithIds.put(R.id.page_title, 9);
    sViewsWithIds.put(R.id.page_title_secondary, 10);
    sViewsWithIds.put(R.id.amount_layout, 11);
    sViewsWithIds.put(R.id.amount_input, 12);
    sViewsWithIds.put(R.id.reference_layout, 13);
    sViewsWithIds.put(R.id.reference_input, 14);
    sViewsWithIds.put(R.id.recycler_view, 15);
    sViewsWithIds.put(R.id.submit_request, 16);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  // listeners
  private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

  public ActivityRefundRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: the root, three tagged summary texts and thirteen id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityRefundRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields: no variable here is an observable that could
    // call onFieldChange. The slot order must match the superclass constructor's parameter order,
    // so adding a view means changing both the table and this list.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.EditText) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (android.widget.EditText) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[16]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // The layout tags were only needed by mapBindings to find these views; clearing them leaves
    // each view's tag free.
    this.mboundView0.setTag(null);
    this.textView4.setTag(null);
    this.textView5.setTag(null);
    this.textView6.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass shows the initial null payment and null listener
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough, because the 0x4 bit alone matches both masks in
        // executeBindings (0x5 and 0x6).
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has consumed the bits; any setter call after that makes it true
      // again.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Each id matches the one its setter passes to notifyPropertyChanged. An id outside these
    // three returns false so the caller can tell the layout has no such variable, and a value of
    // the wrong type throws ClassCastException.
    if (118 == variableId) {
      setPayment((Payment) variable);
    }
    else if (187 == variableId) {
      setViewModel((PaymentViewModel) variable);
    }
    else if (96 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayment(@Nullable Payment Payment) {
    // The field is written before the dirty bit, so the rebind that the bit triggers reads the new
    // payment.
    this.mPayment = Payment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PaymentViewModel ViewModel) {
    // No expression reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and zeroing the flags in one locked step means a setter that runs while views are
    // being updated keeps its bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Payment payment = mPayment;
    java.lang.String paymentPrefixedUuid = null;
    java.lang.String paymentPatientName = null;
    double paymentTotalAmount = 0.0;
    Currency paymentCurrency = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

    // 0x5 is payment or full rebind. For example, after setClickListener alone the flags are 0x2,
    // so 0x2 & 0x5 is 0 and the summary texts are not touched.
    if ((dirtyFlags & 0x5L) != 0) {

        // A null payment leaves every text empty and the total at 0.
        if (payment != null) {
          // read payment.prefixedUuid
          paymentPrefixedUuid = payment.getPrefixedUuid();
          // read payment.patientName
          paymentPatientName = payment.getPatientName();
          // read payment.totalAmount
          paymentTotalAmount = payment.getTotalAmount();
          // read payment.currency
          paymentCurrency = payment.getCurrency();
        }
    }
    // 0x6 is click listener or full rebind. A null listener skips the inner block and leaves the
    // local null, so the button's listener is cleared. Otherwise one wrapper is created on first
    // use and is repointed at each new listener.
    if ((dirtyFlags & 0x6L) != 0) {

        if (clickListener != null) {
          // read clickListener::onClick
          clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, paymentPrefixedUuid);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, paymentPatientName);
      // Price formatting is left to ViewBindings. With no payment it receives 0.0 and a null
      // currency.
      ViewBindings.bindPriceValue(this.textView6, paymentTotalAmount, paymentCurrency);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The submit button sits in the superclass field tranfersButton, filled from slot 16.
      this.tranfersButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null value lets the caller install the result directly as the
      // listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the listener setValue last stored; the wrapper is only installed while that
      // listener is non-null.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): payment
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
