/*
 * Connects one payment record to the views of a payment list row. setPayment stores the payment,
 * sets bit 0x1 in mDirtyFlags and requests a rebind; executeBindings later takes and clears the
 * flags under a lock, reads patient name, status text and colour, currency, total, id and creation
 * date from the payment, and writes them into the row's views. invalidateAll sets bit 0x10
 * instead, and every binding step tests the mask 0x11, so either a new payment or a full
 * invalidation rebinds the whole row at once.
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
import me.codeline.toothpick.util.DateFormat;

/**
 * Extends PaymentBinding, which supplies the view fields and the mPayment, mCurrency and
 * mClickListener holders used below.
 */
@SuppressWarnings({"unchecked","RedundantCast"})
public class PaymentItemBindingImpl extends PaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create for this row.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only total_label is looked up by id; mapBindings places it at index 7, the last of the 8
        // slots, and the constructor passes bindings[7] as the final view.
        sViewsWithIds.put(R.id.total_label, 7);
    }

    public PaymentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 8 views, indexed 0 to 7, which the private
        // constructor then casts and forwards in the superclass's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no object is observed, which is why onFieldChange never
        // asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings finds the views by tag; once each view is held in a field its tag is reset
        // to null.
        this.amount.setTag(null);
        this.fee.setTag(null);
        this.methodsContainer.setTag(null);
        this.dueDate.setTag(null);
        this.installments.setTag(null);
        this.status.setTag(null);
        this.total.setTag(null);
        // Ties the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Schedules a first full bind, so even with no payment set the row shows defaults: ID 0
        // and the patient-name views hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x10 is the bit
                // that makes every step in executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 103 is the id setPayment passes to notifyPropertyChanged; every other id returns false,
        // reporting the variable as not handled by this binding.
        if (103 == variableId) {
            setPayment((me.codeline.toothpick.data.model.bnpl.Payment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setPayment(@Nullable me.codeline.toothpick.data.model.bnpl.Payment Payment) {
        // The field is written before the dirty bit and the rebind request, so the bind that
        // follows reads this payment.
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 103 changed; requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable me.codeline.toothpick.data.model.user.Currency Currency) {
        this.mCurrency = Currency;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so there is no field change to map to a dirty
        // bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one synchronized block, so a setter running during the
        // bind sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses the same payment even if setPayment is
        // called meanwhile.
        Payment payment = mPayment;
        java.lang.String paymentPatientName = null;
        java.lang.String dateFormatDateVariantPattern = null;
        // Defaults for a null payment: status colour 0, id 0, total 0.0 and a null name, which
        // hides the name views.
        int paymentGetStatusColorNContext = 0;
        java.lang.String stringValueOfPaymentId = null;
        java.lang.String idStringBuilderSAndPaymentId = null;
        java.lang.String paymentGetStatusTextNContext = null;
        Currency paymentCurrency = null;
        java.lang.String paymentCreatedAt = null;
        int paymentId = 0;
        double paymentGetTotalAmountDouble = 0.0;
        int paymentPatientNameVisibility = 0;

        // 0x11 joins bit 0x1 from setPayment and bit 0x10 from invalidateAll; after only
        // setPayment, dirtyFlags is 0x1 and 0x1 & 0x11 is 0x1, so everything below is recomputed.
        if ((dirtyFlags & 0x11L) != 0) {

                    // Read on each pass regardless of the payment and handed to bindDateFormatted
                    // together with the creation date.
                    dateFormatDateVariantPattern = DateFormat.DATE_VARIANT.getPattern();

                if (payment != null) {
                    paymentPatientName = payment.getPatientName();
                    // Status colour and text come from the payment but need a Context for
                    // resources, taken from the root view.
                    paymentGetStatusColorNContext = payment.getStatusColor(getRoot().getContext());
                    paymentGetStatusTextNContext = payment.getStatusText(getRoot().getContext());
                    paymentCurrency = payment.getCurrency();
                    paymentGetTotalAmountDouble = payment.getTotalAmount();
                    paymentId = payment.getId();
                    paymentCreatedAt = payment.getCreatedAt();
                }

                // the patient rows are hidden when the payment has no patient name
                boolean paymentPatientNameIsNull = (paymentPatientName) == (null);
                // Example: id 42 gives the transition name "42" and the label "ID 42"; a null
                // payment gives "0" and "ID 0".
                stringValueOfPaymentId = java.lang.String.valueOf(paymentId);
                idStringBuilderSAndPaymentId = ("ID ") + (paymentId);
            if((dirtyFlags & 0x11L) != 0) {
                if(paymentPatientNameIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                paymentPatientNameVisibility = ((paymentPatientNameIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // One visibility value drives both amount and fee, while fee's text is the patient
            // name itself; amount's text is not set in this pass.
            this.amount.setVisibility(paymentPatientNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fee, paymentPatientName);
            this.fee.setVisibility(paymentPatientNameVisibility);
            // dueDate is filled from getCreatedAt, formatted with the DATE_VARIANT pattern read
            // above.
            ViewBindings.bindDateFormatted(this.dueDate, paymentCreatedAt, dateFormatDateVariantPattern);
            // installments shows the "ID " label, and status gets both its text and its colour
            // from the payment.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installments, idStringBuilderSAndPaymentId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, paymentGetStatusTextNContext);
            this.status.setTextColor(paymentGetStatusColorNContext);
            // Only the total and the currency vary with the payment; the remaining arguments to
            // bindProductPrice are fixed values.
            ViewBindings.bindProductPrice(this.total, paymentGetTotalAmountDouble, 0.0f, paymentCurrency, false, false, null, null);
            // setTransitionName exists only from API 21, so on older builds the transition name is
            // simply not set; the id string gives each payment id its own name.
            if(getBuildSdkInt() >= 21) {

                    this.methodsContainer.setTransitionName(stringValueOfPaymentId);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
