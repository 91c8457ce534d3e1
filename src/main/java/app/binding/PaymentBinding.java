/*
 * Base binding for a payment summary: eight views for amount, fee, payment methods, due date,
 * status, installments, total and note are fixed at construction. Three bindable inputs, the
 * Currency, a click listener and the Payment, are set through abstract setters that a subclass
 * implements, and all three accept null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class PaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView fee;

    @NonNull
    public final LinearLayout methodsContainer;

    @NonNull
    public final TextView dueDate;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView installments;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView note;

    /**
     * Each setter fills only its own field, so they can be called in any order, and a subclass may
     * see mPayment set while mCurrency is still null.
     */
    @Bindable
    protected Currency mCurrency;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected Payment mPayment;

    protected PaymentBinding(Object _bindingComponent, View _root,int _localFieldCount
        ,TextView amount,TextView fee,LinearLayout methodsContainer,TextView dueDate,TextView status
        ,TextView installments,TextView total,TextView note) {
        super( _bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.fee = fee;
        this.methodsContainer = methodsContainer;
        this.dueDate = dueDate;
        this.status = status;
        this.installments = installments;
        this.total = total;
        this.note = note;
    }
    public abstract void setCurrency(@Nullable Currency currency);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setPayment(@Nullable Payment payment);

}
