/*
 * Binds a pin confirmation screen to a MapViewModel and a click listener. Setter calls and the
 * model's property callbacks mark bits in mDirtyFlags. executeBindings reads those bits to decide
 * whether to refresh the processing-driven views, the shared listener, or both. While the model is
 * processing, the action button shows "Loading" and is disabled and the progress bar is visible.
 * When it is idle, the button shows the confirm string and the progress bar is hidden. The action
 * button and the floating button share one listener wrapper.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextBindingAdapter;
import map.MapViewModel;
import me.codeline.toothpick.R;

public class PinConfirmBinding extends AppBarScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without expressions use slots 4 to 11, after the bound views in 0 to 3, for 12 slots
     * in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pin_hint, 4);
        sViewsWithIds.put(R.id.image_pin, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(io.sentry.android.R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.accuracy_note, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    private PinConfirmBinding.PinClickListener mClickListener;
    /**
     * Bit layout: 0x1 view model, 0x2 click listener, 0x4 model field 98, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
    
    public PinConfirmBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    
    private PinConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.actionButton.setTag(null);
        this.fab.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks, 0xa and 0xd, so the next pass rewrites every bound
                // view.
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
     * Ids match the notifyPropertyChanged ids in the setters. Unknown ids return false, and a
     * wrongly typed value fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((MapViewModel) variable);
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
    public void setViewModel(@Nullable MapViewModel ViewModel) {
        // Registers the model in slot 0 so its property callbacks reach onFieldChange. Null stops
        // observing.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeModel((MapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MapViewModel viewModel, int fieldId) {
        // Field id 0 marks 0x1, the same as setting a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Bits 0x10 to 0x80 are set only on this
        // local copy and are not read again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing = false;
        MapViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxProgressBarAndroidVisibilityInt0ViewGONEViewVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingBooleanTrueLoadingConfirm = null;
        PinConfirmBinding.PinClickListener viewModelClick3 = null;
        boolean viewModelIsProcessing = false;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null listener leaves the local value null, which clears the listener on both
                // buttons at the final write.
                if (clickListener != null) {
                        if (mClickListener == null) {
                            mClickListener = new PinConfirmBinding.PinClickListener();
                        }
                    mClickListener.setValue(clickListener);
                    viewModelClick3 = mClickListener;            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                        // A null model counts as not processing, so the button reads the confirm
                        // string and is enabled.
                        if (viewModel != null) {
                            // read viewModel.processing
                            viewModelIsProcessing = viewModel.isProcessing();
                        }
                if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsProcessing) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if(!viewModelIsProcessing) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }


                        // read viewModel.processing
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingBooleanTrueLoadingConfirm = ((viewModelIsProcessing) ? ("Loading") : (actionButton.getResources().getString(R.string.confirm)));
                        // read !viewModel.processing
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing = !viewModelIsProcessing;
        }
        // The progress bar is GONE when not processing, so it shows only during processing.
        if ((dirtyFlags & 0xdL) != 0) {

                        // read !viewModel.processing ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxProgressBarAndroidVisibilityInt0ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: processing true gives enabled false, the text "Loading", and a visible
            // progress bar.
            this.actionButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing);
            TextBindingAdapter.setText(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingBooleanTrueLoadingConfirm);
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxProgressBarAndroidVisibilityInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both buttons get the same wrapper object, so one delegate handles clicks from
            // either.
            this.actionButton.setOnClickListener(viewModelClick3);
            this.fab.setOnClickListener(viewModelClick3);
        }
    }
    // Listener Stub Implementations
    public static class PinClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate. Here only non-null values are passed and the return
         * value is ignored.
         */
        public PinClickListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The wrapper is attached only after a non-null delegate is set, so value is present
            // when a click arrives.
            this.value.onClick(arg0);
        }
    }

    }
