/*
 * Binds an order detail screen. The constructor maps the inflated view tree into fields. Six
 * variables arrive through typed setters or setVariable, and each setter, like each change
 * reported by the observed wallet view model, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then recomputes and writes only the
 * view groups whose mask matches. Text views get the order id, instalment counts and next due
 * date. The visibility of the two lists, the close button, the progress bar and the content
 * follows two Boolean flags and the model's refreshing state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.ContactOrder;
import me.codeline.toothpick.data.model.order.ContractDetails;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import me.codeline.toothpick.util.DateFormat;
import app.api.payload.ViewBindings;
import app.wallet.viewmodel.WalletViewModel;

public class OrderDetailBinding2 extends OrderDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have no binding expression to their slot in the bindings array so
     * mapBindings can place them. Slots 14 to 27 follow the bound views in slots 0 to 13, which is
     * why the constructor asks for 28 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.frame_layout, 16);
        sViewsWithIds.put(R.id.container_header, 17);
        sViewsWithIds.put(io.sentry.android.R.id.icon, 18);
        sViewsWithIds.put(io.sentry.android.R.id.title, 19);
        sViewsWithIds.put(R.id.status, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.label_order, 22);
        sViewsWithIds.put(R.id.label_total, 23);
        sViewsWithIds.put(R.id.label_instalments, 24);
        sViewsWithIds.put(R.id.label_paid, 25);
        sViewsWithIds.put(R.id.label_unpaid, 26);
        sViewsWithIds.put(R.id.label_due, 27);
    }
    /**
     * A single wrapper is created the first time a non-null listener is bound. Later binds reuse
     * it and only swap the delegate.
     */
    private OrderDetailBinding2.OrderDetailClickListener mClickListener;
    /**
     * Bit layout: 0x1 order state, 0x2 contact order, 0x4 click listener, 0x8 setExpanded, 0x10
     * setSelected, 0x20 currency, 0x80 model field 97, 0x100 full rebind. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView12;
    @NonNull
    private final android.widget.TextView mboundView8;
    
    public OrderDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 28-slot array, using view tags for bound views
        // and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    
    private OrderDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the slots to the superclass fields in its parameter order. The 1 is the number of
        // observed local fields, and only slot 0, the order state, is registered.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find the bound views, now that each one
        // is held in a field.
        this.closeButton.setTag(null);
        this.orderIdText.setTag(null);
        this.dateText.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.subtotalText.setTag(null);
        this.discountText.setTag(null);
        this.itemsList.setTag(null);
        this.historyList.setTag(null);
        this.statusLabel.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Runs after every field is assigned, so the first pass can write every view.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 0x100 is in every mask tested in
                // executeBindings, so the next pass recomputes and writes all groups.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit has not yet been consumed, since executeBindings zeroes the field
            // when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. The ids are the same ones each setter
     * passes to notifyPropertyChanged. An unknown id returns false and changes nothing, and a
     * value of the wrong type fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((me.codeline.toothpick.data.model.user.Currency) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setContactOrder((me.codeline.toothpick.data.model.order.ContactOrder) variable);
        }
        else if (163 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (168 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (187 == variableId) {
            setOrderState((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setCurrency(@Nullable me.codeline.toothpick.data.model.user.Currency Currency) {
        // Bit 0x20 appears only in mask 0x122, so a currency change re-renders just the price
        // label.
        this.currency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x4 selects the listener-wrapping step and the write of the close button's listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setContactOrder(@Nullable me.codeline.toothpick.data.model.order.ContactOrder ContactOrder) {
        // Bit 0x2 is in masks 0x122 and 0x102, so a new order rebinds the price label and all five
        // order text views.
        this.contactOrder = ContactOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        // The value goes into isSelected and marks 0x8. executeBindings reads isSelected as
        // selected, which drives mboundView10 and itemsList.
        this.isSelected = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // The value goes into isExpanded and marks 0x10. executeBindings reads isExpanded as
        // expand, which drives the close button, mboundView8 and historyList.
        this.isExpanded = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setOrderState(@Nullable WalletViewModel OrderState) {
        // Registers the model in local field slot 0, so its property callbacks reach onFieldChange
        // with localFieldId 0. Passing null drops the observation.
        updateRegistration(0, OrderState);
        this.orderState = OrderState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsModel((WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsModel(WalletViewModel detailsModel, int fieldId) {
        // Field id 0 marks 0x1, the same as setting a new model, which refreshes every
        // refreshing-dependent group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // queues its bits for the next pass instead of being lost. Bits above 0x100 are set only
        // on the local copy and record which branch was taken. Of those, only 0x2000000 and
        // 0x8000000 are tested later.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactOrder contactOrder = this.contactOrder;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean selectedGetValue = this.isSelected;
        java.lang.Boolean expandGetValue = this.isExpanded;
        PagedViewModel orderState = this.orderState;
        Currency currency = this.currency;
        double currencyOrderAmount = 0.0;
        java.lang.String orderIdString = null;
        java.lang.String viewModelNextDueDate = null;
        java.lang.String orderDateStringValueOfPaidMonth = null;
        java.lang.String viewModelTotalMonths = null;
        java.lang.String viewModelRemainingMonths = null;
        java.lang.String dateFormatDATEVARIANTGetPattern = null;
        OrderDetailBinding2.OrderDetailClickListener clickListenerAndroidVisibilityingViewVISIBLE = null;
        boolean selectedGetValue2 = false;
        boolean expandGetValue2 = false;
        boolean booleanValueExpandGetValue = false;
        boolean orderStateIsRefreshing = false;
        boolean orderStateIsNotRefreshing = false;
        int mboundView10Visibility = 0;
        int actionButtonVisibility = 0;
        int mboundView12Visibility = 0;
        int mboundView1Visibility = 0;
        int mboundView8Visibility = 0;
        int productViewVisibility = 0;
        int statusViewVisibility = 0;

        // Mask 0x122 covers the contact order, the currency and a full rebind. The amount stays
        // 0.0 when there is no order.
        if ((dirtyFlags & 0x122L) != 0) {

                        if (contactOrder != null) {
                            // read ContactOrder.orderAmount
                            currencyOrderAmount = contactOrder.getOrderAmount();
                        }
                // With no order, the id becomes "0". With no contract details, every count becomes
                // "0" and the due date stays null. Example: 12 instalment months and 5 paid give
                // remaining "7". The difference is not clamped, so paid above total gives a
                // negative number.
                if ((dirtyFlags & 0x102L) != 0) {
                        int orderId = 0;
                        ContractDetails contactOrderGetContractDetails = null;
                        if (contactOrder != null) {
                            // read ContactOrder.id
                            orderId = contactOrder.getId();
                            // read ContactOrder.contractDetails
                            contactOrderGetContractDetails = contactOrder.getContractDetails();
                        }

                        // read String.valueOf(id)
                        orderIdString = String.valueOf(orderId);

                        int totalPaidMonths = 0;
                        int totalInstallmentMonths = 0;
                        if (contactOrderGetContractDetails != null) {
                            // read ContactOrder.contractDetails.nextDueDate
                            viewModelNextDueDate = contactOrderGetContractDetails.getNextDueDate();
                            // read ContactOrder.contractDetails.totalPaidMonths
                            totalPaidMonths = contactOrderGetContractDetails.getTotalPaidMonths();
                            // read ContactOrder.contractDetails.totalInstallmentMonths
                            totalInstallmentMonths = contactOrderGetContractDetails.getTotalInstallmentMonths();
                        }

                        // read String.valueOf(ContactOrder.contractDetails.totalPaidMonths)
                        orderDateStringValueOfPaidMonth = String.valueOf(totalPaidMonths);
                        // read String.valueOf(ContactOrder.contractDetails.totalInstallmentMonths)
                        viewModelTotalMonths = String.valueOf(totalInstallmentMonths);
                        // read String.valueOf(ContactOrder.contractDetails.totalInstallmentMonths - ContactOrder.contractDetails.totalPaidMonths)
                        viewModelRemainingMonths = String.valueOf(totalInstallmentMonths - totalPaidMonths);
                }
        }
        if ((dirtyFlags & 0x104L) != 0) {

                // A null listener leaves the local value null, so the close button's listener is
                // cleared below. The wrapper keeps its last delegate.
                if (clickListener != null) {
                        if (mClickListener == null) {
                            mClickListener = new OrderDetailClickListener();
                        }
                    mClickListener.setValue(clickListener);
                    clickListenerAndroidVisibilityingViewVISIBLE = mClickListener;            }
        }
        // safeUnbox turns a null Boolean into false. Bit 0x2000000 is set when selected is true,
        // and that later forces a fresh read of the refreshing state.
        if ((dirtyFlags & 0x189L) != 0) {

                        // read safeUnbox(selected)
                        boolean selected = ViewDataBinding.safeUnbox(selectedGetValue);
                if((dirtyFlags & 0x108L) != 0) {
                        if(selected) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
                // Under 0x108 only, an unselected state hides mboundView10. Otherwise the value
                // stays 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x108L) != 0 && !selected) {
                        mboundView10Visibility = android.view.View.GONE;
                }

                        // read !selected
                        selectedGetValue2 = !selected;
                if((dirtyFlags & 0x189L) != 0) {
                        if(selectedGetValue2) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                }
        }
        // Refreshing is false when there is no order state. Bit 0x8000000 is set below when expand
        // is true.
        if ((dirtyFlags & 0x191L) != 0) {

                        // read safeUnbox(expand)
                        booleanValueExpandGetValue = ViewDataBinding.safeUnbox(expandGetValue);
                if((dirtyFlags & 0x110L) != 0) {
                        if(booleanValueExpandGetValue) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                }
                if (orderState != null) {
                    // read viewModel.refreshing
                    orderStateIsRefreshing = orderState.isRefreshing();
                }
                if((dirtyFlags & 0x181L) != 0) {
                        if(orderStateIsRefreshing) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                }

                        // read !expand
                        expandGetValue2 = !booleanValueExpandGetValue;
                        // read !viewModel.refreshing
                        orderStateIsNotRefreshing = !orderStateIsRefreshing;
                if((dirtyFlags & 0x191L) != 0) {
                        if(expandGetValue2) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                }
                if((dirtyFlags & 0x191L) != 0) {
                        if(orderStateIsNotRefreshing) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                // The close button is hidden when not expanded. Otherwise it stays at 0, which is
                // visible.
                if ((dirtyFlags & 0x110L) != 0 && !booleanValueExpandGetValue) {
                        actionButtonVisibility = android.view.View.GONE;
                }
                // The progress bar and the content swap places. Example: refreshing true makes
                // mboundView12 VISIBLE and mboundView1 GONE.
                if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.refreshing ? View.VISIBLE : View.GONE
                        mboundView12Visibility = ((orderStateIsRefreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.refreshing ? View.GONE : View.VISIBLE
                        mboundView1Visibility = ((orderStateIsRefreshing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {
                        // read DateFormat.DATE_VARIANT.getPattern()
                        dateFormatDATEVARIANTGetPattern = DateFormat.DATE_VARIANT.getPattern();
        }
        if ((dirtyFlags & 0x191L) != 0) {
                        // read expand && !viewModel.refreshing
                        boolean expandedAndNotRefreshing = orderStateIsNotRefreshing && booleanValueExpandGetValue;
                if((dirtyFlags & 0x191L) != 0) {
                        if(expandedAndNotRefreshing) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                        mboundView8Visibility = ((expandedAndNotRefreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the refreshing state is also needed when only the selected or expanded flags changed
        if ((dirtyFlags & 0xa000000L) != 0) {

                // Example: setExpanded(true) alone marks only 0x8. The 0x191 block is skipped,
                // 0x2000000 gets set, and refreshing is read here. If the model is refreshing,
                // itemsList then ends up GONE.
                if (orderState != null) {
                    // read viewModel.refreshing
                    orderStateIsRefreshing = orderState.isRefreshing();
                }
                if((dirtyFlags & 0x181L) != 0) {
                        if(orderStateIsRefreshing) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                }
        }
        if ((dirtyFlags & 0x189L) != 0) {
                        // read !selected || viewModel.refreshing
                        boolean hideProduct = selectedGetValue2 || orderStateIsRefreshing;
                if((dirtyFlags & 0x189L) != 0) {
                        if(hideProduct) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                }
                        productViewVisibility = ((hideProduct) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x191L) != 0) {
                        // read !expand || viewModel.refreshing
                        boolean hideStatus = expandGetValue2 || orderStateIsRefreshing;
                if((dirtyFlags & 0x191L) != 0) {
                        if(hideStatus) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }
                        statusViewVisibility = ((hideStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view is written only when its own mask matches. Views outside the dirty groups keep
        // their earlier values.
        if ((dirtyFlags & 0x110L) != 0) {

            this.closeButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.closeButton.setOnClickListener(clickListenerAndroidVisibilityingViewVISIBLE);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // orderIdText receives the next due date through ViewBindings, with the DATE_VARIANT
            // pattern and the literal "dd-MM-yyyy". The other four texts carry the total months,
            // id, paid months and remaining months computed above.
            ViewBindings.bindDateWithPattern(this.orderIdText, viewModelNextDueDate, dateFormatDATEVARIANTGetPattern, "dd-MM-yyyy");
            TextBindingAdapter.setText(this.dateText, viewModelTotalMonths);
            TextBindingAdapter.setText(this.subtotalText, orderIdString);
            TextBindingAdapter.setText(this.discountText, orderDateStringValueOfPaidMonth);
            TextBindingAdapter.setText(this.footerText, viewModelRemainingMonths);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        if ((dirtyFlags & 0x191L) != 0) {

            this.mboundView8.setVisibility(mboundView8Visibility);
            this.historyList.setVisibility(statusViewVisibility);
        }
        if ((dirtyFlags & 0x189L) != 0) {

            this.itemsList.setVisibility(productViewVisibility);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // statusLabel shows the order amount formatted by bindProductPrice with the bound
            // currency. It shows 0.0 when there is no order.
            ViewBindings.bindProductPrice(this.statusLabel, currencyOrderAmount, 0.0f, currency, false, false, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OrderDetailClickListener implements android.view.View.OnClickListener{
        /**
         * The delegate is swapped in place on each bind, so the close button keeps the same
         * wrapper object.
         */
        private android.view.View.OnClickListener value;
        public OrderDetailClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate. The return value is ignored in executeBindings.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Here the wrapper is attached only after it has received a non-null delegate, so
            // value is set when a click arrives.
            this.value.onClick(arg0);
        }
    }

    }
