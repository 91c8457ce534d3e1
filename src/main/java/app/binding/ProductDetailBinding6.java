/*
 * Connects a product details layout to a view model, a click listener and two Boolean flags, and
 * drives five included layout bindings alongside it. Most setters store a value, set one dirty bit
 * and request a rebind. executeBindings later takes and clears the bits, recomputes only the
 * expressions whose masks they hit, writes the results to views and then runs each included
 * binding. Changes inside an include reach this binding through onFieldChange. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to all five includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.ProductViewModel;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Binds the product details screen. Five layouts are included in the info container (price chips,
 * bulk quote, related products, ratings and seller); each gets the view model, and those with
 * buttons get the click listener. The screen's own buttons get the click listener too; they are
 * found by id because the screen tells them apart by id. flagA (features disabled) hides the
 * action row. The view model's product gives the name, stock and brand texts, and its list mode
 * shows the add/remove list button. flagB (Plus enabled) goes to the bulk quote box. The currency
 * is only stored. Dirty bits: 0x1 to 0x10 the included
 * bindings, 0x20 flagA, 0x40 view model, 0x80 click listener, 0x100 full rebind.
 */
public class ProductDetailBinding6 extends ProductDetailsBinding2 {

    /**
     * Built once for the class: tells mapBindings which slot of the 41-entry bindings array each
     * included layout lands in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have an id but no binding expression; mapBindings uses
     * it to fill slots 8 to 40.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 41 is the total slot count and must match the count the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The five includes sit inside the view at slot 1 and take slots 3 to 7 in the order of
        // the names listed here, which must match the casts in the private constructor: slot 3 is
        // cast to PriceSummaryBinding and slot 7 to ClaimItemBinding.
        sIncludes.setIncludes(1,
            new String[] {"view_chips_container", "view_bulk_quote_container", "view_related_products", "view_ratings_container", "view_seller_container"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.view_chips_container, R.layout.view_bulk_quote_container, R.layout.view_related_products, R.layout.view_ratings_container, R.layout.view_seller_container});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index the private constructor reads for that view, so
        // renumbering one means changing the matching cast there.
        sViewsWithIds.put(R.id.add_btn, 8);
        sViewsWithIds.put(R.id.inquire_btn, 9);
        sViewsWithIds.put(R.id.call_supplier_btn, 10);
        sViewsWithIds.put(R.id.add_remove_list, 11);
        sViewsWithIds.put(R.id.button_view_options, 12);
        sViewsWithIds.put(R.id.minus, 13);
        sViewsWithIds.put(R.id.plus, 14);
        sViewsWithIds.put(R.id.bottom_bar, 15);
        sViewsWithIds.put(R.id.app_bar_layout, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.title_text, 18);
        sViewsWithIds.put(R.id.stock_text, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.rating_text, 21);
        sViewsWithIds.put(R.id.review_text, 22);
        sViewsWithIds.put(R.id.fragment_container, 23);
        sViewsWithIds.put(R.id.guideline, 24);
        sViewsWithIds.put(R.id.variant_list, 25);
        sViewsWithIds.put(R.id.separator, 26);
        sViewsWithIds.put(R.id.loading_bar, 27);
        sViewsWithIds.put(R.id.secondary_loading_bar, 28);
        sViewsWithIds.put(R.id.scroll_view, 29);
        sViewsWithIds.put(R.id.brand_text, 30);
        sViewsWithIds.put(R.id.image_list, 31);
        sViewsWithIds.put(R.id.search_input, 32);
        sViewsWithIds.put(R.id.related_recycler_view, 33);
        sViewsWithIds.put(R.id.discount_text, 34);
        sViewsWithIds.put(R.id.toolbar, 35);
        sViewsWithIds.put(R.id.old_price_text, 36);
        sViewsWithIds.put(R.id.total_text, 37);
        sViewsWithIds.put(R.id.header_view, 38);
        sViewsWithIds.put(R.id.footer_view, 39);
        sViewsWithIds.put(R.id.image_pager, 40);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree once to fill the array; the private constructor then
     * only casts slots.
     */
    public ProductDetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: the root, two tagged containers, five included layouts and 33 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must fit the view type at that slot, or construction throws ClassCastException.
     */
    private ProductDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five included bindings are the observed local fields 0 to 4.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]
                , (android.widget.LinearLayout) bindings[15]
                , (com.google.android.material.appbar.AppBarLayout) bindings[16]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[11]
                , (PriceSummaryBinding) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (androidx.fragment.app.FragmentContainerView) bindings[23]
                , (ConstraintItemBinding) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.view.View) bindings[26]
                , (android.widget.Button) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[27]
                , (android.widget.ProgressBar) bindings[28]
                , (android.widget.ImageButton) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageButton) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (android.widget.EditText) bindings[32]
                , (RecyclerListBinding2) bindings[5]
                , (ProgressBinding) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (ClaimItemBinding) bindings[7]
                , (android.widget.TextView) bindings[34]
                , (androidx.appcompat.widget.Toolbar) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[39]
                , (androidx.viewpager2.widget.ViewPager2) bindings[40]
        );
        // Views found through binding tags have those tags cleared once they are captured.
        this.actionRow.setTag(null);
        // Each include is registered as contained by this binding before the first invalidateAll,
        // so its rebinds are tied to this one.
        setContainedBinding(this.claimItemBinding);
        setContainedBinding(this.constraintItem);
        this.infoContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.priceSummary);
        setContainedBinding(this.progressBinding);
        setContainedBinding(this.relatedList);
        // Stores this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all current values, nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them in: 0x100 alone hits every mask in
                // executeBindings (0x120, 0x180, 0x140), so one full pass follows.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated too, and their passes run at the end of executeBindings
        // through executeBindingsOn.
        priceSummary.invalidateAll();
        constraintItem.invalidateAll();
        relatedList.invalidateAll();
        progressBinding.invalidateAll();
        claimItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the same lock the setters use; the includes are then asked
            // one by one, stopping at the first with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceSummary.hasPendingBindings()) {
            return true;
        }
        if (constraintItem.hasPendingBindings()) {
            return true;
        }
        if (relatedList.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (claimItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter; a value of the wrong type throws ClassCastException
     * at the cast, and any id not listed returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (72 == variableId) {
            setFlagA((java.lang.Boolean) variable);
        }
        else if (83 == variableId) {
            setFlagB((java.lang.Boolean) variable);
        }
        else if (187 == variableId) {
            setViewModel((ProductViewModel) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, so changing only the currency leaves every view as
     * it is.
     */
    @Override
    public void setCurrency(@Nullable Currency Currency) {
        // No expression reads the currency; the screen's adapters get it directly.
        this.currency = Currency;
    }
    /**
     * Example: setFlagA(true) leaves 0x20; in executeBindings 0x20 & 0x120 is nonzero, so the
     * action row becomes GONE, while 0x20 & 0x180 and 0x20 & 0x140 are zero, so listeners and
     * texts are left alone.
     */
    @Override
    public void setFlagA(@Nullable java.lang.Boolean FlagA) {
        this.flagA = FlagA;
        // The value is stored before the bit is set, and the bit before requestRebind, so the pass
        // that runs sees both.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding are told before the rebind is requested.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setFlagB(@Nullable java.lang.Boolean FlagB) {
        // flagB (Plus enabled) chooses the bulk quote box's action text.
        this.flagB = FlagB;
        // No bit is set here, so executeBindings never reads flagB; the include gets the value at
        // once instead.
        this.constraintItem.setSelected(FlagB);
    }
    /**
     * One view model feeds the product texts here and all five includes, through mask 0x140.
     */
    @Override
    public void setViewModel(@Nullable ProductViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * Bit 0x80 makes executeBindings set the listener on seven buttons and three of the includes.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to all five includes, so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        priceSummary.setLifecycleOwner(lifecycleOwner);
        constraintItem.setLifecycleOwner(lifecycleOwner);
        relatedList.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        claimItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each include is observed under, 0 for priceSummary up to 4 for
        // claimItemBinding, in the order of bits 0x1 to 0x10; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePriceSummary((PriceSummaryBinding) object, fieldId);
            case 1 :
                return onChangeConstraintItem((ConstraintItemBinding) object, fieldId);
            case 2 :
                return onChangeRelatedList((RecyclerListBinding2) object, fieldId);
            case 3 :
                return onChangeProgressBinding((ProgressBinding) object, fieldId);
            case 4 :
                return onChangeClaimItemBinding((ClaimItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceSummary(PriceSummaryBinding PriceSummary, int fieldId) {
        // Only field id 0 marks a bit; returning true makes the base class request a rebind, and
        // false drops the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConstraintItem(ConstraintItemBinding ConstraintItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelatedList(RecyclerListBinding2 RelatedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBinding(ProgressBinding ProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests bits 0x1 to 0x10; the includes are run through
     * executeBindingsOn on every pass anyway.
     */
    private boolean onChangeClaimItemBinding(ClaimItemBinding ClaimItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a setter called during this pass sets
        // bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one value even if a setter
        // runs meanwhile.
        java.lang.Boolean flagA = this.flagA;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagA = false;
        int flagAViewGONEViewVISIBLE = 0;
        ProductViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        me.codeline.toothpick.data.model.product.Product product = null;
        java.lang.String productName = null;
        java.lang.String stock = null;
        java.lang.String brandName = null;
        // GONE is the default, so a null view model hides the list button.
        int listVisibility = android.view.View.GONE;
        java.lang.String listText = null;

        // 0x120 is flagA (0x20) or full rebind (0x100).
        if ((dirtyFlags & 0x120L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(flagA); null keeps the row
                androidxDatabindingViewDataBindingSafeUnboxFlagA = androidx.databinding.ViewDataBinding.safeUnbox(flagA);
                // read flagA ? View.GONE : View.VISIBLE
                flagAViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxFlagA) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x180 is click listener (0x80) or full rebind; a null listener skips the inner block and
        // leaves the local null, so the buttons below get a null listener.
        if ((dirtyFlags & 0x180L) != 0) {

                // One OnClickListenerImpl is created on first use and kept; setValue swaps its
                // delegate and returns the same wrapper, so every button shares it.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // 0x140 is view model (0x40) or full rebind; a null view model leaves product null, so
        // every text below is set to null.
        if ((dirtyFlags & 0x140L) != 0) {

                if (viewModel != null) {
                    product = viewModel.getProduct();
                    // the list button is only for a product opened from a list
                    listVisibility = viewModel.hasList() ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if (product != null) {
                    // Example for the stock text: an in-stock product with available stock 5 gives
                    // "5" followed by the left_in_stock string, and an out-of-stock product gives
                    // only the out_of_stock string.
                    productName = product.getName();
                    // in stock: how many can be ordered; otherwise the out of stock label
                    stock = product.isInStock() ? product.getAvailableStock() + this.stockText.getResources().getString(me.codeline.toothpick.R.string.left_in_stock)
                            : this.stockText.getResources().getString(me.codeline.toothpick.R.string.out_of_stock);
                    // A product without a brand gets a null brand text instead of a
                    // NullPointerException.
                    brandName = product.getBrand() != null ? product.getBrand().getName() : null;
                    // the button takes the product out of the list it is in, else puts it in
                    listText = this.addToListButton.getResources().getString(product.isInList() ? me.codeline.toothpick.R.string.remove_from_list
                            : me.codeline.toothpick.R.string.menu_add_to_list);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x120L) != 0) {

            // Writes happen only after all values are computed, and each write block uses the same
            // mask as its compute block.
            this.actionRow.setVisibility(flagAViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The same wrapper goes on seven buttons, so one listener handles all of them; three
            // includes get the raw listener, and priceSummary and relatedList get none.
            this.addToListButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.minusButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.addButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.checkoutButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.favoriteButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.wishlistButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.claimItemBinding.setClickListener(clickListener);
            this.constraintItem.setClickListener(clickListener);
            this.progressBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, brandName);
            this.addToListButton.setVisibility(listVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addToListButton, listText);
            // Each include gets the same view model through its own setter; their views change
            // when executeBindingsOn runs them below.
            this.claimItemBinding.setBadgeState(viewModel);
            this.constraintItem.setConfig(viewModel);
            this.priceSummary.setPriceModel(viewModel);
            this.progressBinding.setProgressState(viewModel);
            this.relatedList.setViewModel(viewModel);
        }
        // Runs each include's pending bindings now, inside this pass and in a fixed order,
        // whichever bits were set.
        executeBindingsOn(priceSummary);
        executeBindingsOn(constraintItem);
        executeBindingsOn(relatedList);
        executeBindingsOn(progressBinding);
        executeBindingsOn(claimItemBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate, so a caller that uses the result clears the view's
         * listener instead of installing a wrapper with no delegate.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged; executeBindings calls setValue only with a
            // non-null listener, so value is set whenever this wrapper is attached.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceSummary
        flag 1 (0x2L): constraintItem
        flag 2 (0x4L): relatedList
        flag 3 (0x8L): progressBinding
        flag 4 (0x10L): claimItemBinding
        flag 5 (0x20L): flagA
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): null
    flag mapping end*/
}
