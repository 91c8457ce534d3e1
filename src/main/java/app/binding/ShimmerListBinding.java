/*
 * Binds a category list screen to a CategoryListViewModel. While the model is active, the shimmer
 * layout shows and the recycler view is hidden. The content layout shows only when the model is
 * loading and not active, and the click listener goes to the floating action button. Ten copies of
 * view_list_shimmer sit inside the container at slot 4, each with its own ContentBinding;
 * invalidation, pending checks and each binding pass all cascade to them. Dirty bits are 0x1 for a
 * new view model or whole-object change, 0x2 for the listener, 0x4 for field 160, 0x8 for field 97
 * and 0x10 for a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShimmerListBinding extends MainListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 19 binding slots. setIncludes(4, ...) says the view in slot 4 holds ten
        // includes, bound into slots 6 to 15 and each inflated from view_list_shimmer.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(4, 
            new String[] {"view_list_shimmer", "view_list_shimmer", "view_list_shimmer", "view_list_shimmer", "view_list_shimmer", "view_list_shimmer", "view_list_shimmer", "view_list_shimmer", "view_list_shimmer", "view_list_shimmer"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer, me.codeline.toothpick.R.layout.view_list_shimmer});
        // These ids fill slots 16 to 18; the remaining slots come from tags or includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 16);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 17);
        sViewsWithIds.put(me.codeline.toothpick.R.id.empty_text, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    /**
     * Each included shimmer row is a separate ContentBinding. shimmerItemExtra is slot 15, the
     * tenth of the ten includes.
     */
    @NonNull
    private final ContentBinding shimmerItem1;
    @NonNull
    private final ContentBinding shimmerItemExtra;
    @NonNull
    private final ContentBinding shimmerItem2;
    @NonNull
    private final ContentBinding shimmerItem3;
    @NonNull
    private final ContentBinding shimmerItem4;
    @NonNull
    private final ContentBinding shimmerItem5;
    @NonNull
    private final ContentBinding shimmerItem6;
    @NonNull
    private final ContentBinding shimmerItem7;
    @NonNull
    private final ContentBinding shimmerItem8;
    @NonNull
    private final ContentBinding shimmerItem9;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Lazily created and reused so the fab keeps one listener object across rebinds.
     */
    private ClickListenerWrapper clickWrapper;
    public ShimmerListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots: 0 is the root coordinator layout, 1 to 5 tagged views, 6 to 15 the
        // included bindings and 16 to 18 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShimmerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field, the view model under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        this.contentLayout.setTag(null);
        this.fab.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[4];
        this.containerLayout.setTag(null);
        // setContainedBinding registers each include as a child binding of this one. The extra
        // item is registered second but comes from slot 15.
        this.shimmerItem1 = (ContentBinding) bindings[6];
        setContainedBinding(this.shimmerItem1);
        this.shimmerItemExtra = (ContentBinding) bindings[15];
        setContainedBinding(this.shimmerItemExtra);
        this.shimmerItem2 = (ContentBinding) bindings[7];
        setContainedBinding(this.shimmerItem2);
        this.shimmerItem3 = (ContentBinding) bindings[8];
        setContainedBinding(this.shimmerItem3);
        this.shimmerItem4 = (ContentBinding) bindings[9];
        setContainedBinding(this.shimmerItem4);
        this.shimmerItem5 = (ContentBinding) bindings[10];
        setContainedBinding(this.shimmerItem5);
        this.shimmerItem6 = (ContentBinding) bindings[11];
        setContainedBinding(this.shimmerItem6);
        this.shimmerItem7 = (ContentBinding) bindings[12];
        setContainedBinding(this.shimmerItem7);
        this.shimmerItem8 = (ContentBinding) bindings[13];
        setContainedBinding(this.shimmerItem8);
        this.shimmerItem9 = (ContentBinding) bindings[14];
        setContainedBinding(this.shimmerItem9);
        this.recyclerView.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x10 and invalidates every child as well, so the following pass rebinds the parent
     * views and, through executeBindingsOn, all ten rows; only one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        shimmerItem1.invalidateAll();
        shimmerItem2.invalidateAll();
        shimmerItem3.invalidateAll();
        shimmerItem4.invalidateAll();
        shimmerItem5.invalidateAll();
        shimmerItem6.invalidateAll();
        shimmerItem7.invalidateAll();
        shimmerItem8.invalidateAll();
        shimmerItem9.invalidateAll();
        shimmerItemExtra.invalidateAll();
        requestRebind();
    }

    /**
     * Checks the parent's own bits first, then each child in turn, returning at the first child
     * with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerItem1.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem2.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem3.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem4.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem5.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem6.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem7.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem8.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem9.hasPendingBindings()) {
            return true;
        }
        if (shimmerItemExtra.hasPendingBindings()) {
            return true;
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
            setViewModel((app.viewmodel.form.CategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is only in mask 0x12, so a new listener rebinds just the fab's click handler.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * updateRegistration(0) moves the observer to the new view model; bit 0x1 is in masks 0x1d and
     * 0x19, so all visibilities are recomputed.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel.form.CategoryListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    /**
     * Only local id 0 (the view model) is observed; anything else returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((app.viewmodel.form.CategoryListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 like a new view model, 160 sets 0x4 and 97 sets 0x8. Any other field id
     * returns false.
     */
    private boolean onChangeViewState(app.viewmodel.form.CategoryListViewModel ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
            // Clearing under the lock means changes during the pass set new bits and schedule
            // another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean viewStateActive = false;
        int viewStateActiveViewGONEViewVISIBLE = 0;
        int viewStateActiveViewVISIBLEViewGONE = 0;
        app.viewmodel.form.CategoryListViewModel viewModel = this.viewModel;
        boolean viewStateLoading = false;
        boolean viewStateLoadingAndNotActive = false;
        int viewStateLoadingAndNotActiveViewVISIBLEViewGONE = 0;
        ClickListenerWrapper clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = null;

        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener leaves the local null, which removes the fab's click listener.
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
        // 0x1d is every bit except the listener bit 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 leaves out 0x4, so a change to field 160 alone does not read active here and
            // viewStateActive stays false at this point.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewState.active
                        viewStateActive = viewModel.isActive();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewStateActive) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewState.active ? View.GONE : View.VISIBLE
                    viewStateActiveViewGONEViewVISIBLE = ((viewStateActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewState.active ? View.VISIBLE : View.GONE
                    viewStateActiveViewVISIBLEViewGONE = ((viewStateActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // Loading is read whenever this block runs, including when only 0x4 is set.
                if (viewModel != null) {
                    // read ViewState.loading
                    viewStateLoading = viewModel.isLoading();
                }
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewStateLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // the active state is only needed for the content layout while loading
        if ((dirtyFlags & 0x100L) != 0) {
                // Bit 0x100 is set only just above when loading is true. Reading active again here
                // covers the case where only 0x4 was dirty and the earlier read was skipped, so
                // the content layout sees the real active value.
                if (viewModel != null) {
                    // read ViewState.active
                    viewStateActive = viewModel.isActive();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewStateActive) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }


            // read !ViewState.active
            viewStateLoadingAndNotActive = !(viewStateActive);
        }
        if ((dirtyFlags & 0x1dL) != 0) {


            // Forces the result false when not loading, completing loading && !active. Trace:
            // loading true and active false gives VISIBLE; loading true and active true gives
            // GONE; loading false gives GONE whatever active is.
            if (!viewStateLoading) {
                viewStateLoadingAndNotActive = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if(viewStateLoadingAndNotActive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read ViewState.loading && !ViewState.active ? View.VISIBLE : View.GONE
                viewStateLoadingAndNotActiveViewVISIBLEViewGONE = ((viewStateLoadingAndNotActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // With a null view model both flags are false, so the content layout is GONE.
            this.contentLayout.setVisibility(viewStateLoadingAndNotActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.fab.setOnClickListener(clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper);
        }
        // Active hides the recycler view and shows the shimmer layout; inactive, or a null view
        // model, shows the list and hides the shimmer.
        if ((dirtyFlags & 0x19L) != 0) {

            this.recyclerView.setVisibility(viewStateActiveViewGONEViewVISIBLE);
            this.shimmerLayout.setVisibility(viewStateActiveViewVISIBLEViewGONE);
        }
        // Runs each child's pending bindings in the same pass, after the parent's own views. No
        // variables are passed to the children here, so they rebind only what they already hold.
        executeBindingsOn(shimmerItem1);
        executeBindingsOn(shimmerItem2);
        executeBindingsOn(shimmerItem3);
        executeBindingsOn(shimmerItem4);
        executeBindingsOn(shimmerItem5);
        executeBindingsOn(shimmerItem6);
        executeBindingsOn(shimmerItem7);
        executeBindingsOn(shimmerItem8);
        executeBindingsOn(shimmerItem9);
        executeBindingsOn(shimmerItemExtra);
    }

    /**
     * Keeps the current listener behind a stable object. setListener returns null for a null
     * listener so the caller can pass the result straight to setOnClickListener.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickListenerWrapper setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Only called while installed, which happens only with a non-null listener.
            this.listener.onClick(view);
        }
    }
}
