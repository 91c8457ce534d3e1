/*
 * Binds a refund row to a PaymentRefund and a Currency. The setters OR dirty bits (0x1 refund, 0x4
 * currency, 0x8 full rebind) under the instance lock and request a rebind. executeBindings
 * snapshots and clears those bits, redraws the status when the refund changed, and redraws the
 * amount when the refund or the currency changed. Only the refund is observed, in local field slot
 * 0, so its property changes also mark 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.payload.ViewBindings;

import io.sentry.android.R;

import me.codeline.toothpick.data.model.bnpl.PaymentRefund;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Binds a refund row: status text and color go in statusText, and the amount formatted with the
 * currency goes in amountView.
 */
public class PaymentRefundItemBinding extends RefundItemBinding {

    /**
     * There are no included layouts. The id map below assigns three views that have ids but no
     * expressions to slots 3 to 5; they go to the base class, and this class never clears their
     * tags or updates them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_refund, 4);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_status, 5);
    }
    // views
    @NonNull
    private final TextView amountView;
    /**
     * Starts at -1, but invalidateAll replaces that with 0x8, a bit that both masks 0xd and 0x9
     * contain.
     */
    private long mDirtyFlags = -1L;

    public PaymentRefundItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentRefundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the refund in slot 0. Slots 1 and 2 are the status and
        // amount views whose tags are cleared below.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 46 and 141 are accepted; any other id returns false without changing state.
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (141 == variableId) {
            setPaymentRefund((PaymentRefund) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRefund((PaymentRefund) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefund(PaymentRefund Refund, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCurrency(@Nullable Currency Currency) {
        // Currency is not observed. Bit 0x4 appears only in mask 0xd, so a currency change redraws
        // the amount but not the status.
        this.currency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void setPaymentRefund(@Nullable PaymentRefund PaymentRefund) {
        // Registers slot 0, so property changes on the new refund call onChangeRefund, which sets
        // the same 0x1 bit.
        updateRegistration(0, PaymentRefund);
        this.paymentRefund = PaymentRefund;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentRefund paymentRefund = this.paymentRefund;
        Currency currency = this.currency;
        int paymentRefundStatusColor = 0;
        java.lang.String paymentRefundStatusText = null;
        float paymentRefundAmount;
        if ((dirtyFlags & 0xdL) != 0) {
            // The amount keeps its fraction. Example: 12.75 stays 12.75, and a
            // null refund gives 0.
            paymentRefundAmount = (paymentRefund != null) ? paymentRefund.getAmount() : 0.0F;
            // A null refund leaves the status text null and the color 0, which is fully
            // transparent in ARGB.
            if (((dirtyFlags & 0x9L) != 0) && (paymentRefund != null)) {
                paymentRefundStatusColor = paymentRefund.getStatusColor(getRoot().getContext());
                paymentRefundStatusText = paymentRefund.getStatusText(getRoot().getContext());
            }
        }
        else {
            paymentRefundAmount = 0;
        }
        // The status is redrawn only under 0x9, meaning the refund changed or a full rebind is
        // due.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, paymentRefundStatusText);
            this.statusText.setTextColor(paymentRefundStatusColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The amount is redrawn under 0xd, which adds currency changes to the refund and
            // full-rebind cases.
            ViewBindings.bindProductPrice(this.amountView, paymentRefundAmount, 0.0F, currency, false, false, null, null);
        }
    }
}
