/*
 * Binds one payment-method row to a PaymentMethod, its Checkout and a click listener, drawing the
 * title, logo, subtitle, installment label, check box and background. Setters and observed
 * property changes each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later
 * snapshots and clears those bits under the instance lock, then recomputes and pushes only the
 * views whose mask matches. The observed objects occupy local field slots 0 to 3 (method, wallet,
 * checkout, installment), and onFieldChange maps each slot to its handler.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.api.payload.ViewBindings;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.Image.Image;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.Installment;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.checkout.Provider;
import me.codeline.toothpick.data.model.checkout.Wallet;

/**
 * The base class supplies checkBox, titleText, iconImage, subtitleText and container, plus the
 * checkout, paymentMethod and clickListener fields that the setters here write.
 */
public class PaymentMethodItemBinding extends CheckoutPaymentBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings locates every view
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView labelView;
    /**
     * Created lazily on the first non-null listener and reused across rebinds; executeBindings
     * swaps the wrapped listener instead of allocating a new forwarder.
     */
    private PaymentMethodItemBinding.PaymentClickForwarder clickListenerWrapper;
    /**
     * Dirty bits: 0x1 method, 0x2 wallet, 0x4 checkout, 0x8 wallet field 155 or installment, 0x10
     * click listener, 0x20 method field 33, 0x40 full rebind. The field starts at -1, but the
     * constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 6 views into an array indexed by binding slot; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching slots 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (AppCompatCheckBox) bindings[1]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the tags that mapBindings read to locate these views.
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.labelView = (TextView) bindings[5];
        this.labelView.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then queues the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x40 alone is enough, because every input mask tested
            // in executeBindings includes it.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bits set by setters before the pending rebind runs, means a
            // bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter. Only 34, 96 and 103 are accepted; any other id
        // returns false and changes nothing. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (34 == variableId) {
            setCheckout((Checkout) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setPaymentMethod((PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 method, 1 wallet, 2 checkout, 3
        // installment. A true return marks this binding for a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMethod((PaymentMethod) object, fieldId);
            case 1 :
                return onChangeWallet((Wallet) object, fieldId);
            case 2 :
                return onChangeCheckout((Checkout) object, fieldId);
            case 3 :
                return onChangeInstallment((Installment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMethod(PaymentMethod Method, int fieldId) {
        // fieldId 0 means the whole method changed and sets 0x1. Field 33 sets 0x20, which appears
        // only in the masks that lead to 0x61, so it refreshes just the check box state, its
        // visibility and the background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWallet(Wallet Wallet, int fieldId) {
        // A whole-wallet change (0x2) and field 155 (which reuses the installment bit 0x8) both
        // fall under mask 0x4b, so either one redraws the installment label text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckout(Checkout checkout, int fieldId) {
        // Bit 0x4 sits only in masks 0x6f and 0x45, so among the views a checkout change redraws
        // just the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallment(Installment Installment, int fieldId) {
        // Shares bit 0x8 with wallet field 155, so both routes lead to the same label refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCheckout(@Nullable Checkout checkout) {
        // Registers slot 2 before storing the field, so property changes on the new checkout reach
        // onChangeCheckout and the previous checkout in that slot is no longer tracked.
        updateRegistration(2, checkout);
        this.checkout = checkout;
        // Example: setCheckout alone leaves the dirty bits at 0x4. In executeBindings, 0x6f
        // matches but 0x41 and 0x6b do not, so only the title is rebuilt from the new final
        // amount.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The listener is not observed, so no registration is made. Bit 0x10 reaches only mask
        // 0x50, which rewires the container's click handler.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setPaymentMethod(@Nullable PaymentMethod PaymentMethod) {
        // Registers slot 0 for the new method. Bit 0x1 is in every mask except 0x50, so a new
        // method redraws everything except the click handler.
        updateRegistration(0, PaymentMethod);
        this.paymentMethod = PaymentMethod;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a bit set by a setter while
        // this method runs survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentMethod paymentMethod = this.paymentMethod;
        android.view.View.OnClickListener clickListener = this.clickListener;
        Checkout checkout = this.checkout;
        // The check box starts as GONE and becomes VISIBLE only when the row counts as selected in
        // the background step below.
        int checkBoxVisibility = View.GONE;
        int paymentMethodProviderLogoRes;
        Provider paymentMethodSelectedProvider;
        int paymentMethodType;
        String paymentMethodLogoWebpOrThumb;
        boolean paymentMethodTypeOnline;
        boolean paymentMethodSelectedProviderNull;
        boolean paymentMethodHasInstallments;
        int labelViewVisibility;
        boolean paymentMethodChecked;
        // 0x6f covers every input except the click listener. When none of those inputs changed,
        // every derived value falls to a default that is never applied.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Logo, provider logo resource, type and selected provider depend only on the method
            // or a full rebind. A null method yields a null logo, 0, 0 and a null provider.
            if ((dirtyFlags & 0x41L) != 0) {
                Image paymentMethodLogo;
                if (paymentMethod != null) {
                    paymentMethodLogo = paymentMethod.getLogo();
                    paymentMethodProviderLogoRes = paymentMethod.getProviderLogoRes();
                    paymentMethodType = paymentMethod.getType();
                    paymentMethodSelectedProvider = paymentMethod.getSelectedProvider();
                }
                else {
                    paymentMethodLogo = null;
                    paymentMethodProviderLogoRes = 0;
                    paymentMethodType = 0;
                    paymentMethodSelectedProvider = null;
                }
                paymentMethodLogoWebpOrThumb = (paymentMethodLogo != null) ? paymentMethodLogo.getWebpOrThumb() : null;
                // Outcome bits recorded in the local copy: 0x100 means online and 0x80 not online;
                // 0x1000 means no selected provider and 0x800 means one is present. Later steps
                // test these bits instead of recomputing.
                paymentMethodTypeOnline = paymentMethodType == PaymentMethod.MethodType.ONLINE.value;
                paymentMethodSelectedProviderNull = paymentMethodSelectedProvider == null;
                if((dirtyFlags & 0x41L) != 0) {
                    if(paymentMethodTypeOnline) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(paymentMethodSelectedProviderNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            else {
                paymentMethodLogoWebpOrThumb = null;
                paymentMethodProviderLogoRes = 0;
                paymentMethodTypeOnline = false;
                paymentMethodType = 0;
                paymentMethodSelectedProvider = null;
                paymentMethodSelectedProviderNull = false;
            }
            // hasInstallments is read whenever the method, wallet, installment, field 33 or a full
            // rebind is dirty; a null method counts as having none.
            if((dirtyFlags & 0x6bL) != 0) {
                if(paymentMethod != null) {
                        paymentMethodHasInstallments = paymentMethod.hasInstallments();
                }
                else {
                        paymentMethodHasInstallments = false;
                }
                // Branch bits: 0x40000 and 0x20000 record installments for the check-box step,
                // 0x400000 and 0x200000 for the icon step, and 0x1000000 and 0x800000 for the
                // wallet step.
                if((dirtyFlags & 0x61L) != 0) {
                    if(paymentMethodHasInstallments) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(paymentMethodHasInstallments) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x4bL) != 0) {
                    if(paymentMethodHasInstallments) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // With the method dirty, the label shows only for methods with installments.
                // Otherwise the value is VISIBLE but is never applied, because the label's
                // visibility is written only under 0x41.
                labelViewVisibility = (((dirtyFlags & 0x41L) != 0) && !paymentMethodHasInstallments) ? View.GONE : View.VISIBLE;
            }
            else {
                paymentMethodHasInstallments = false;
                labelViewVisibility = 0;
            }
            // isChecked is read only when the check-box step will run; a null method counts as
            // unchecked.
            if (((dirtyFlags & 0x61L) != 0) && (paymentMethod != null)) {
                    paymentMethodChecked = paymentMethod.isChecked();
            }
            else {
                    paymentMethodChecked = false;
            }
        }
        else {
            paymentMethodLogoWebpOrThumb = null;
            paymentMethodProviderLogoRes = 0;
            paymentMethodTypeOnline = false;
            paymentMethodType = 0;
            paymentMethodChecked = false;
            paymentMethodHasInstallments = false;
            paymentMethodSelectedProvider = null;
            paymentMethodSelectedProviderNull = false;
            labelViewVisibility = 0;
        }
        PaymentMethodItemBinding.PaymentClickForwarder clickListenerWrapper = null;
        // With no listener, the local wrapper stays null, so the container's click handler is
        // cleared instead of staying on the old listener.
        if (((dirtyFlags & 0x50L) != 0) && (clickListener != null)) {
            if (this.clickListenerWrapper == null) {
                this.clickListenerWrapper = new PaymentMethodItemBinding.PaymentClickForwarder();
            }
            clickListenerWrapper = this.clickListenerWrapper.setListener(clickListener);
        }
        String paymentMethodDisplayDescription = null;
        if((dirtyFlags & 0x45L) != 0) {
            // A null checkout gives an amount of 0.0, but the title is still built from the
            // method. A null method leaves the title null.
            double checkoutFinalAmount = (checkout != null) ? checkout.getFinalAmount() : 0.0;
            if (paymentMethod != null) {
                paymentMethodDisplayDescription = paymentMethod.getDisplayDescription(getRoot().getContext(), checkoutFinalAmount);
            }
        }
        // The subtitle defaults to the selected provider's name; the icon step below replaces it
        // with the method's name when no provider is selected.
        String subtitle = (((dirtyFlags & 0x800L) != 0) && (paymentMethodSelectedProvider != null)) ? paymentMethodSelectedProvider.getName() : null;
        // A non-online method is hidden only if its type equals OFFLINE, and an online method is
        // hidden below, so the icon shows only for a type that is neither. Example: ONLINE gives
        // GONE, OFFLINE gives GONE, and any other type gives VISIBLE.
        boolean iconImageHidden = ((dirtyFlags & 0x80L) != 0) && (paymentMethodType == PaymentMethod.MethodType.OFFLINE.value);
        // Starts as !checked only for a method without installments (bit 0x20000). A method with
        // installments is forced to unselected in the background step.
        boolean paymentMethodUnselected = ((dirtyFlags & 0x20000L) != 0) ? !paymentMethodChecked : false;
        String paymentMethodName = (((dirtyFlags & 0x1000L) != 0) && (paymentMethod != null)) ? paymentMethod.getName() : null;
        Wallet paymentMethodWallet;
        Installment walletSelectedInstallment;
        boolean walletHasSelectedInstallment;
        // 0x1000000 means the wallet step runs and the method has installments. Such a method is
        // cast to Wallet, so any method reporting installments must be a Wallet here.
        if((dirtyFlags & 0x1000000L) != 0) {
            if (paymentMethod != null) {
                paymentMethodWallet = (Wallet) paymentMethod;
            }
            else {
                paymentMethodWallet = null;
            }
            // Registering slots 1 and 3 tracks the current wallet and its selected installment, so
            // a change to either sets 0x2 or 0x8 and refreshes the label; passing null drops
            // whatever that slot tracked before.
            updateRegistration(1, paymentMethodWallet);
            if (paymentMethodWallet != null) {
                walletSelectedInstallment = paymentMethodWallet.getSelectedInstallment();
            }
            else {
                walletSelectedInstallment = null;
            }
            updateRegistration(3, walletSelectedInstallment);
            walletHasSelectedInstallment = walletSelectedInstallment != null;
        }
        else {
            paymentMethodWallet = null;
            walletSelectedInstallment = null;
            walletHasSelectedInstallment = false;
        }
        int iconImageVisibility;
        // An online method always hides the icon, and with no selected provider the subtitle
        // becomes the method's name.
        if((dirtyFlags & 0x41L) != 0) {
            if (paymentMethodTypeOnline) {
                iconImageHidden = true;
            }
            if (paymentMethodSelectedProviderNull) {
                subtitle = paymentMethodName;
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(iconImageHidden) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            iconImageVisibility = iconImageHidden ? View.GONE : View.VISIBLE;
        }
        else {
            iconImageVisibility = 0;
            subtitle = null;
        }
        Drawable containerBackground;
        // With installments, the row always uses the unselected background and hides the check
        // box, even if isChecked is true. Example: checked with no installments means unselected
        // is false, so the check box is VISIBLE on the selected background. Checked with
        // installments means GONE on the unselected background.
        if ((dirtyFlags & 0x61L) != 0) {
            if (paymentMethodHasInstallments) {
                paymentMethodUnselected = true;
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(paymentMethodUnselected) {
                        dirtyFlags |= 0x400L | 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x80000L;
                }
            }
            if (!paymentMethodUnselected) {
                checkBoxVisibility = View.VISIBLE;
            }
            Context containerContext = this.container.getContext();
            containerBackground = AppCompatResources.getDrawable(containerContext, paymentMethodUnselected
                    ? R.drawable.bg_unselected_payment_method : R.drawable.bg_selected_payment_method);
        }
        else {
            containerBackground = null;
            checkBoxVisibility = 0;
        }
        // A selected installment counts only when the method has installments. 0x4000 then fetches
        // the installment's description, while 0x2000 leads to an empty label.
        if ((dirtyFlags & 0x4bL) != 0) {
            if (!paymentMethodHasInstallments) {
                walletHasSelectedInstallment = false;
            }
            if((dirtyFlags & 0x4bL) != 0) {
                if(walletHasSelectedInstallment) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            walletHasSelectedInstallment = false;
        }
        String installmentDescription;
        // Repeats the wallet cast and registration, then takes the selected installment's
        // description; a null installment gives null.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (paymentMethod != null) {
                paymentMethodWallet = (Wallet) paymentMethod;
            }
            updateRegistration(1, paymentMethodWallet);
            if (paymentMethodWallet != null) {
                walletSelectedInstallment = paymentMethodWallet.getSelectedInstallment();
            }
            updateRegistration(3, walletSelectedInstallment);
            if (walletSelectedInstallment != null) {
                installmentDescription = walletSelectedInstallment.getDescription();
            }
            else {
                installmentDescription = null;
            }
        }
        else {
            installmentDescription = null;
        }
        // When the label step applies but no installment is selected, the label text becomes the
        // empty string rather than null.
        if ((dirtyFlags & 0x4bL) != 0) {
            if (!walletHasSelectedInstallment) {
                installmentDescription = "";
            }
        }
        else {
            installmentDescription = null;
        }

        // Views are written only after every value is computed, each group under the same mask
        // that produced its values.
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, paymentMethodChecked);
            this.checkBox.setVisibility(checkBoxVisibility);
            ViewBindingAdapter.setBackground(this.container, containerBackground);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, paymentMethodDisplayDescription);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.iconImage.setVisibility(iconImageVisibility);
            // Passes the logo's URL (null when the method or its logo is null) together with the
            // provider logo resource.
            ViewBindings.bindImage(this.iconImage, paymentMethodLogoWebpOrThumb, false, false, paymentMethodProviderLogoRes);
            this.labelView.setVisibility(labelViewVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if((dirtyFlags & 0x4bL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, installmentDescription);
        }
        // Mask 0x50 means the click listener changed or a full rebind is due.
        if ((dirtyFlags & 0x50L) != 0) {
            this.container.setOnClickListener(clickListenerWrapper);
        }
    }
    // Listener Stub Implementations
    public static class PaymentClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the result can go straight to setOnClickListener
         * and clear the handler; otherwise it returns this same forwarder.
         */
        public PaymentClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the listener currently wrapped. Because setListener swaps it in place,
            // the view keeps one forwarder across rebinds.
            this.listener.onClick(arg0);
        }
    }
}
