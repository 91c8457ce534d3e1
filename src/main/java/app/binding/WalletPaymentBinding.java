/*
 * Binds an order-payment screen to contact bank details, a click listener, a paid value, a
 * currency and a WalletViewModel held as mOrderDetails. Bank fields become text on the text views,
 * the online percentage becomes a "+N%" label, and the online amount is priced against the
 * currency on valueText. The view model's refreshing flag shows the progress bar and hides the
 * detail groups and the included summary, which also receives currency and paid. Each setter ORs a
 * dirty bit under the lock and requests a rebind. executeBindings takes the bits, updates only
 * views whose mask was hit, and then flushes the summary.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindings;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.order.Paid;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetails;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import app.wallet.viewmodel.WalletViewModel;

public class WalletPaymentBinding extends OrderPaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 26 slots. Slot 1, the container, includes view_order_wallet at slot 16,
        // which is cast to the CurrencyItemBinding summary.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1
            , new String[] {"view_order_wallet"}
            , new int[] {16}
            , new int[] {me.codeline.toothpick.R.layout.view_order_wallet});
        // Views with ids but no expressions (app bar, toolbar, labels) take slots 17 to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 17);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 18);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_name, 19);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_account, 20);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_branch, 21);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_iban, 22);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_swift, 23);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_currency, 24);
        sViewsWithIds.put(me.codeline.toothpick.R.id.label_fees, 25);
    }

    private long mDirtyFlags = -1L;
    /**
     * Created on first non-null listener and reused; see WalletClickListener.
     */
    private WalletClickListener mClickListenerWrapper;
    private final CoordinatorLayout mRoot;
    private final TextView mPrimaryGroup;
    private final RelativeLayout mDetailsGroup;
    private final ProgressBar mProgress;
    private final TextView mSecondaryLabel;
    private final RelativeLayout mSecondaryGroup;
    public WalletPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private WalletPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: onFieldChange casts slot 0 to CurrencyItemBinding and slot 1 to
        // WalletViewModel.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (CurrencyItemBinding) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        // Views driven only by the refreshing flag are held here rather than in the superclass.
        this.mPrimaryGroup = (android.widget.TextView) bindings[10];
        this.mPrimaryGroup.setTag(null);
        this.mDetailsGroup = (android.widget.RelativeLayout) bindings[11];
        this.mDetailsGroup.setTag(null);
        this.mProgress = (android.widget.ProgressBar) bindings[14];
        this.mProgress.setTag(null);
        this.mSecondaryLabel = (android.widget.TextView) bindings[2];
        this.mSecondaryLabel.setTag(null);
        this.mSecondaryGroup = (android.widget.RelativeLayout) bindings[3];
        this.mSecondaryGroup.setTag(null);
        this.paymentText.setTag(null);
        setContainedBinding(this.summary);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets bit 0x100 so the first pass writes every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentDetailsViewModel((CurrencyItemBinding) object, fieldId);
            case 1 :
                return onChangeWalletViewModel((WalletViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR constants
    private boolean onChangePaymentDetailsViewModel(CurrencyItemBinding PaymentDetailsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletViewModel(WalletViewModel WalletViewModel, int fieldId) {
        // A whole-object change sets 0x2 and id 97 sets 0x80. Both are in mask 0x182, so either
        // one re-reads isRefreshing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCurrency(me.codeline.toothpick.data.model.user.Currency Currency) {
        // Bit 0x20 feeds both the price text (mask 0x124) and the summary currency (0x120).
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setPaymentDetails(me.codeline.toothpick.data.model.wallet.ContactPaymentDetails PaymentDetails) {
        // Bit 0x4 drives the bank text fields (0x104) and the price (0x124).
        this.mPaymentDetails = PaymentDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setPaid(me.codeline.toothpick.data.model.order.Paid Paid) {
        // Bit 0x10 only forwards paid to the summary (mask 0x110).
        this.mPaid = Paid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setOrderDetails(WalletViewModel OrderDetails) {
        // Moves slot 1's observer to the new view model before storing it, so its later refreshing
        // changes reach onFieldChange.
        updateRegistration(1, OrderDetails);
        this.mOrderDetails = OrderDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work pending only in the included summary still counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Five ids are accepted, each routed to its typed setter. A value of the wrong type fails
        // the cast with ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((me.codeline.toothpick.data.model.user.Currency) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setPaymentDetails((me.codeline.toothpick.data.model.wallet.ContactPaymentDetails) variable);
        }
        else if (117 == variableId) {
            setPaid((me.codeline.toothpick.data.model.order.Paid) variable);
        }
        else if (187 == variableId) {
            setOrderDetails((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x100, which every mask contains, and invalidates the
            // summary so it also rebinds fully.
            mDirtyFlags = 0x100L;
        }
        summary.invalidateAll();
        requestRebind();
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            ContactPaymentDetails contactPaymentDetails = this.mPaymentDetails;
            android.view.View.OnClickListener clickListener = this.mClickListener;
            Paid paid = this.mPaid;
            // Read as a PagedViewModel; only isRefreshing is used.
            PagedViewModel orderDetails = this.mOrderDetails;
            Currency currency = this.mCurrency;
            WalletClickListener clickListenerStub = null;
            double paymentDetailsPaymentOnlineAmount = 0.0;
            java.lang.String paymentDetailsBankNameString = null;
            java.lang.String paymentDetailsBankBranchString = null;
            java.lang.String paymentDetailsIbanString = null;
            java.lang.String paymentDetailsSwiftCodeString = null;
            java.lang.String paymentDetailsPaymentOnlinePercentageText = null;
            java.lang.String paymentDetailsCurrencyCode = null;
            java.lang.String paymentDetailsBankAccountNumber = null;
            int orderDetailsIsRefreshingProgressVisible = 0;
            int orderDetailsIsRefreshingProgressGone = 0;
            int orderDetailsIsRefreshingContentVisibility = 0;
            // 0x124 is payment details 0x4, currency 0x20 and full refresh 0x100. The inner 0x104
            // skips currency-only changes, since the bank strings don't depend on currency.
            if ( (dirtyFlags & 0x124L) != 0) {
                if ( (dirtyFlags & 0x104L) != 0) {
                        java.lang.String paymentDetailsBankName = null;
                        java.lang.String paymentDetailsSwiftCode = null;
                        java.lang.String paymentDetailsBankBranch = null;
                        java.lang.String paymentDetailsIban = null;
                        double paymentDetailsPaymentOnlinePercentage = 0.0;
                        // With null details every getter is skipped. The String.valueOf calls
                        // below then give the text "null", the currency code and account number
                        // stay null, and the percentage stays 0.0.
                        if (contactPaymentDetails != null) {
                            paymentDetailsCurrencyCode = contactPaymentDetails.getCurrencyCode();
                            paymentDetailsBankName = contactPaymentDetails.getBankName();
                            paymentDetailsPaymentOnlinePercentage = contactPaymentDetails.getPaymentOnlinePercentage();
                            paymentDetailsSwiftCode = contactPaymentDetails.getSwiftCode();
                            paymentDetailsBankBranch = contactPaymentDetails.getBankBranch();
                            paymentDetailsIban = contactPaymentDetails.getIban();
                            paymentDetailsBankAccountNumber = contactPaymentDetails.getBankAccountNumber();
                        }
                        paymentDetailsBankNameString = String.valueOf(paymentDetailsBankName);
                        // For example, 2.5 becomes "+2.5" and then "+2.5%". A whole 3 prints as
                        // "+3.0%" because the value is a double.
                        java.lang.String paymentDetailsPaymentOnlinePercentageToString = "+" + paymentDetailsPaymentOnlinePercentage;
                        paymentDetailsSwiftCodeString = String.valueOf(paymentDetailsSwiftCode);
                        paymentDetailsBankBranchString = String.valueOf(paymentDetailsBankBranch);
                        paymentDetailsIbanString = String.valueOf(paymentDetailsIban);
                        paymentDetailsPaymentOnlinePercentageText = paymentDetailsPaymentOnlinePercentageToString + "%";
                }
                // Read under the wider 0x124 mask because the price line also depends on currency;
                // null details price as 0.0.
                paymentDetailsPaymentOnlineAmount = contactPaymentDetails != null ? contactPaymentDetails.getPaymentOnlineAmount() : 0.0;
            }
            // 0x108 is the listener bit plus full refresh. With a null listener the stub stays
            // null and the action button's listener is cleared.
            if ( (dirtyFlags & 0x108L) != 0) {
                if (clickListener != null) {
                    if (mClickListenerWrapper == null) {
                        mClickListenerWrapper = new WalletClickListener();
                    }
                    clickListenerStub = mClickListenerWrapper.setListener(clickListener);
                }
            }
            // 0x182 covers the view-model object 0x2, its property bit 0x80 and full refresh. A
            // null view model counts as not refreshing.
            if ( (dirtyFlags & 0x182L) != 0) {
                    boolean orderDetailsIsRefreshing = false;
                    if (orderDetails != null) {
                        orderDetailsIsRefreshing = orderDetails.isRefreshing();
                    }
                if ( (dirtyFlags & 0x182L) != 0) {
                        if(orderDetailsIsRefreshing) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                }
                    // For example, refreshing gives progress VISIBLE and the "gone" value GONE;
                    // not refreshing gives the reverse.
                    orderDetailsIsRefreshingProgressVisible = orderDetailsIsRefreshing ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    boolean notOrderDetailsIsRefreshing = !orderDetailsIsRefreshing;
                    orderDetailsIsRefreshingProgressGone = orderDetailsIsRefreshing ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                if ( (dirtyFlags & 0x182L) != 0) {
                        dirtyFlags |= notOrderDetailsIsRefreshing ? 0x400L : 0x200L;
                }
                    // Content visibility keeps its default 0, which is View.VISIBLE, unless
                    // refreshing turns it GONE.
                    if (!notOrderDetailsIsRefreshing) {
                        orderDetailsIsRefreshingContentVisibility = android.view.View.GONE;
                    }
            }
            if ( (dirtyFlags & 0x104L) != 0) {
                    // Account number and currency code pass through unchanged and may be null; the
                    // other fields are the String.valueOf results.
                    TextBindings.setText(this.titleText, paymentDetailsBankAccountNumber);
                    TextBindings.setText(this.subtitleText, paymentDetailsBankBranchString);
                    TextBindings.setText(this.labelText, paymentDetailsCurrencyCode);
                    TextBindings.setText(this.amountText, paymentDetailsPaymentOnlinePercentageText);
                    TextBindings.setText(this.priceText, paymentDetailsIbanString);
                    TextBindings.setText(this.paymentText, paymentDetailsBankNameString);
                    TextBindings.setText(this.footerText, paymentDetailsSwiftCodeString);
            }
            if ( (dirtyFlags & 0x108L) != 0) {
                this.actionButton.setOnClickListener(clickListenerStub);
            }
            if ( (dirtyFlags & 0x124L) != 0) {
                // Both the online amount and the currency feed this call; its remaining arguments
                // are the same on every call.
                ViewBindings.bindProductPrice(this.valueText, paymentDetailsPaymentOnlineAmount, 0.0f, currency, false, false, null, "Total: ");
            }
            if ( (dirtyFlags & 0x182L) != 0) {
                // While refreshing, every group and the summary root is hidden and only the
                // progress bar shows.
                this.mPrimaryGroup.setVisibility(orderDetailsIsRefreshingContentVisibility);
                this.mDetailsGroup.setVisibility(orderDetailsIsRefreshingProgressGone);
                this.mProgress.setVisibility(orderDetailsIsRefreshingProgressVisible);
                this.mSecondaryLabel.setVisibility(orderDetailsIsRefreshingContentVisibility);
                this.mSecondaryGroup.setVisibility(orderDetailsIsRefreshingProgressGone);
                this.summary.getRoot().setVisibility(orderDetailsIsRefreshingContentVisibility);
            }
            if ( (dirtyFlags & 0x120L) != 0) {
                // Values forwarded here reach the summary's views when executeBindingsOn runs
                // below.
                this.summary.setCurrency(currency);
            }
            if ( (dirtyFlags & 0x110L) != 0) {
                this.summary.setItem(paid);
            }
            // Flushes the summary's pending bindings in the same pass.
            ViewDataBinding.executeBindingsOn(this.summary);
    }
	// Listener Stub Implementations
    public static class WalletClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mDelegate;

        /**
         * A null listener yields null, so the button ends up with no listener rather than a
         * wrapper with no delegate.
         */
        public WalletClickListener setListener(android.view.View.OnClickListener listener) {
            this.mDelegate = listener;
            return (null == listener) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.mDelegate.onClick(view);
        }
    }
}
