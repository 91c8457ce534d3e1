/*
 * Binds a supplier detail screen to a SelectedSupplierViewModel. The selected supplier's
 * description and name fill two text views, and its image goes to the icon through
 * ViewBindings.bindImage. The add button shows only when the supplier has an email, and the fab
 * only when it has a website. Both buttons share one click listener wrapped in
 * ClickListenerWrapper. The supplier is observed under local id 0 and the view model under 1.
 * Dirty bits are 0x1 for a supplier change, 0x2 for the view model, 0x4 for the listener and 0x8
 * for a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.codeline.toothpick.data.model.supplier.Supplier;

public class SupplierDetailBinding extends CardActionBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 6 to 11; slot 0 is the root and slots 1 to 5 are found through
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 6);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 7);
        sViewsWithIds.put(me.codeline.toothpick.R.id.card_layout, 8);
        sViewsWithIds.put(me.codeline.toothpick.R.id.card, 9);
        sViewsWithIds.put(me.codeline.toothpick.R.id.supplier_msg, 10);
        sViewsWithIds.put(me.codeline.toothpick.R.id.txtabout, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Lazily created and shared: the same wrapper is installed on both the add button and the fab.
     */
    private ClickListenerWrapper clickWrapper;
    public SupplierDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 12 slots for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SupplierDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two locally observed fields: the supplier at id 0 and the view model at id 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        this.titleView.setTag(null);
        this.addButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.icon.setTag(null);
        this.fab.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8 so the first pass binds everything.
        invalidateAll();
    }

    /**
     * 0x8 is in both masks 0xb and 0xc, so a full refresh rebinds supplier data and both
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 96 routes to the listener and 187 to the view model; other ids return false. A wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((app.viewmodel2.SelectedSupplierViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is only in mask 0xc, so a new listener rebinds the two buttons' click handlers and
     * nothing else.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.viewmodel2.SelectedSupplierViewModel ViewModel) {
        // Moves the observer to the new view model before storing it; bit 0x2 is in mask 0xb, so
        // the selected supplier is read again.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSupplierChanged((Supplier) object, fieldId);
            case 1 :
                return onChangeSupplierState((app.viewmodel2.SelectedSupplierViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field 0) sets 0x1; a notification for a single supplier
     * property returns false and causes no rebind.
     */
    private boolean onSupplierChanged(Supplier Supplier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise only field 0 of the view model sets 0x2; a property-specific notification returns
     * false.
     */
    private boolean onChangeSupplierState(app.viewmodel2.SelectedSupplierViewModel SupplierState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes made during the pass schedule a new
            // one.
            mDirtyFlags = 0;
        }
        int supplierHasEmailViewVISIBLEViewGONE = 0;
        boolean supplierHasEmail = false;
        java.lang.String supplierGetImage = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        int supplierHasWebsiteViewVISIBLEViewGONE = 0;
        java.lang.String supplierGetDescription = null;
        app.viewmodel2.SelectedSupplierViewModel viewModel = this.mViewModel;
        boolean supplierHasWebsite = false;
        java.lang.String supplierGetName = null;
        ClickListenerWrapper clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = null;
        Supplier supplier = null;

        if ((dirtyFlags & 0xcL) != 0) {
            if (clickListener != null) {
                {
                    clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = clickWrapper;
                    if (clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper == null) {
                        clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = new ClickListenerWrapper();
                        this.clickWrapper = clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper;
                    }
                }
                clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper.setListener(clickListener);
            }
        }
        // 0xb combines supplier change, view-model change and full refresh.
        if ((dirtyFlags & 0xbL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.selectedSupplier
                                supplier = viewModel.getSelectedSupplier();
                            }
                        // Registering on every pass makes the observer follow whichever supplier
                        // is currently selected; a null supplier drops it.
                        updateRegistration(0, supplier);


                            // With a null view model or supplier, the strings stay null and both
                            // flags false, so both buttons end up GONE.
                            if (supplier != null) {
                                // read viewModel.selectedSupplier.email
                                supplierHasEmail = supplier.hasEmail();
                                // read viewModel.selectedSupplier.description
                                supplierGetDescription = supplier.getDescription();
                                // read viewModel.selectedSupplier.name
                                supplierGetName = supplier.getName();
                                // read viewModel.selectedSupplier.image
                                supplierGetImage = supplier.getImage();
                                // read viewModel.selectedSupplier.website
                                supplierHasWebsite = supplier.hasWebsite();
                            }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(supplierHasEmail) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(supplierHasWebsite) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read supplier.email ? View.VISIBLE : View.GONE
                    supplierHasEmailViewVISIBLEViewGONE = ((supplierHasEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read supplier.website ? View.VISIBLE : View.GONE
                    supplierHasWebsiteViewVISIBLEViewGONE = ((supplierHasWebsite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Description goes to titleView and name to subtitleView. Trace: hasEmail true and
        // hasWebsite false give addButton VISIBLE and fab GONE.
        if ((dirtyFlags & 0xbL) != 0) {

            adapters.TextBindingAdapter.bindText(this.titleView, supplierGetDescription);
            this.addButton.setVisibility(supplierHasEmailViewVISIBLEViewGONE);
            adapters.TextBindingAdapter.bindText(this.subtitleView, supplierGetName);
            // The boolean and int arguments are passed unchanged on every call.
            app.api.payload.ViewBindings.bindImage(this.icon, supplierGetImage, false, false, 0);
            this.fab.setVisibility(supplierHasWebsiteViewVISIBLEViewGONE);
        }
        // Both buttons get the same wrapper, so one listener serves both and can tell them apart
        // by the View passed to onClick.
        if ((dirtyFlags & 0xcL) != 0) {

            this.addButton.setOnClickListener(clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper);
            this.fab.setOnClickListener(clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper);
        }
    }

    /**
     * Holds the current listener behind a stable object. setListener returns null for a null
     * listener so its result can go straight to setOnClickListener.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickListenerWrapper setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Only reached while installed, and it is installed only with a non-null listener.
            this.listener.onClick(view);
        }
    }
}
