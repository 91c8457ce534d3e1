/*
 * Binds an order list screen to a CartViewModel2 presenter and a click listener. Setters and the
 * presenter's property callbacks OR bits into mDirtyFlags, and executeBindings consumes those bits
 * to update four views. The presenter's processing flag swaps the progress bar against the list
 * and retry button, and its saving flag drives the empty view's visibility and the retry button's
 * enabled state. The listener is wrapped and set on the retry button.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewmodel.detail.CartViewModel2;
import me.codeline.toothpick.R;

public class OrderListBinding extends PageListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without expressions sit in slots 5 to 8, after the bound views in 0 to 4, giving the 9
     * slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.container_bottom, 7);
        sViewsWithIds.put(R.id.frame_layout, 8);
    }
    private OrderListBinding.OrderListClickListener mClickListener;
    /**
     * Bit layout: 0x1 presenter, 0x2 click listener, 0x4 presenter field 97, 0x8 presenter field
     * 70, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    
    public OrderListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private OrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, slot 0, which holds the presenter.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.emptyView.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass sets every bound view.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in masks 0x12, 0x15 and 0x19, so the next pass redoes every group.
                mDirtyFlags = 0x10L;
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
     * Ids match those sent by notifyPropertyChanged in the setters. Unknown ids return false, and
     * a wrongly typed value fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setPresenter((CartViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setPresenter(@Nullable CartViewModel2 Presenter) {
        // Moves the slot 0 observation to the new presenter, so its property callbacks reach
        // onFieldChange. Null stops observing.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CartViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CartViewModel2 presenter, int fieldId) {
        // Field id 0 marks 0x1, which is in both presenter masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes during the pass wait for the
        // next one. Bits 0x20 to 0x400 are set only on the local copy and are not read again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        CartViewModel2 presenter = this.presenter;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSaving = false;
        int androidxDatabindingViewDataBinding = 0;
        boolean viewModelIsProcessing = false;
        OrderListBinding.OrderListClickListener viewModelClick3 = null;
        boolean viewModelIsSaving = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x12L) != 0) {
                // A null listener leaves the local value null, so the retry button's listener is
                // cleared at the write below.
                if (clickListener != null) {
                        if (mClickListener == null) {
                            mClickListener = new OrderListBinding.OrderListClickListener();
                        }
                    mClickListener.setValue(clickListener);
                    viewModelClick3 = mClickListener;            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                        // A null presenter counts as not processing.
                        if (presenter != null) {
                            // read viewModel.processing
                            viewModelIsProcessing = presenter.isProcessing();
                        }
                if((dirtyFlags & 0x15L) != 0) {
                        if(viewModelIsProcessing) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        // 0 and 8 are View.VISIBLE and View.GONE. Example: processing true shows
                        // the progress bar and hides the list and retry button.
                        if(viewModelIsProcessing) {
                                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingViewGONEViewVISIBLE = 0;
                        }
                        else {
                                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingViewGONEViewVISIBLE = 8;
                        }
                }


                        // read viewModel.processing ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingViewVISIBLEViewGONE = ((viewModelIsProcessing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

                        // A null presenter counts as not saving. The empty view is then visible
                        // and the retry button disabled.
                        if (presenter != null) {
                            // read viewModel.saving
                            viewModelIsSaving = presenter.isSaving();
                        }
                if((dirtyFlags & 0x19L) != 0) {
                        if(!viewModelIsSaving) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }


                        // read !viewModel.saving
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSaving = !viewModelIsSaving;
                if ((dirtyFlags & 0x19L) != 0) {
                        // Example: saving true gives 8, so the empty view is GONE.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSaving) {
                                androidxDatabindingViewDataBinding = 0;
                        }
                        else {
                                androidxDatabindingViewDataBinding = 8;
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.emptyView.setVisibility(androidxDatabindingViewDataBinding);
            // The enabled state copies the saving flag directly.
            this.retryButton.setEnabled(viewModelIsSaving);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingViewVISIBLEViewGONE);
            // The retry button shares the list's visibility value, so both hide together while
            // processing.
            this.retryButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.retryButton.setOnClickListener(viewModelClick3);
        }
    }
    // Listener Stub Implementations
    public static class OrderListClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate. Here only non-null values are passed and the return
         * value is ignored.
         */
        public OrderListClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    }
