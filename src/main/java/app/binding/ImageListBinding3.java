/*
 * Binds a list screen layout to a ScreenViewModel's loading state and attaches a click listener to
 * its action button. setViewState registers the model as observable slot 0. The model's change
 * callbacks and both setters OR bits into dirtyFlags and request a rebind; executeBindings takes
 * and clears those bits. The loading flag switches between the progress bar and the recycler view,
 * while the listener reaches only actionButton. invalidateAll sets 0x8, which both masks 0xa and
 * 0xd contain, so the constructor's first pass binds the listener and the visibilities.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.codeline.toothpick.R;
import screen.ScreenViewModel;

public class ImageListBinding3 extends ImageListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // relativeLayout has no bindings, so it is found by id at slot 4.
        sViewsWithIds.put(R.id.relativeLayout, 4);
    }

    // views
    private final ConstraintLayout rootLayout;
    // variables
    private ListenerWrapper listenerWrapper;
    // dirty flag
    private long dirtyFlags = -1;

    public ImageListBinding3(DataBindingComponent bindingComponent, View root) {
        // The five slots are the root ConstraintLayout at 0, the action button at 1, the recycler
        // view at 2, the progress bar at 3 and the relative layout at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only the view state in slot 0 is registered.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[1]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[4]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 96 goes to the listener and 187 to the view state; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewState((ScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced with 0x8, the bit shared by both masks in executeBindings.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable.
        switch (localFieldId) {
            case 0:
                return onChangeItem((ScreenViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 sets 0x1, the same bit as replacing the model, and field 97 sets 0x4. Both bits fall
     * in mask 0xd and outside 0xa, so the visibilities are rebound and the listener is not
     * touched.
     */
    private boolean onChangeItem(ScreenViewModel ListScreenViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x2 is only in mask 0xa, so a new listener leaves the visibilities alone.
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewState(ScreenViewModel ListScreenViewModel) {
        // Moves observation to the new model, or stops it for null, before storing it; changes
        // then reach onChangeItem.
        updateRegistration(0, ListScreenViewModel);
        this.viewState = ListScreenViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change during the pass sets fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ScreenViewModel viewState = this.viewState;
        ListenerWrapper clickListenerWrapper = null;
        boolean viewStateLoading = false;
        int viewStateLoadingProgressBarAndViewStateLoadingRecyclerViewVISIBLEVISIBLE4 = 0;
        int viewStateLoadingProgressBarAndViewStateLoadingRecyclerViewVISIBLEVISIBLE = 0;

        // The wrapper is reused. A null listener leaves clickListenerWrapper null, which clears
        // the button's listener below.
        if ((dirtyFlags & 0xa) != 0 && clickListener != null) {
            if (this.listenerWrapper == null) {
                this.listenerWrapper = new ListenerWrapper();
            }
            clickListenerWrapper = this.listenerWrapper.setListener(clickListener);
        }

        if ((dirtyFlags & 0xd) != 0) {

            // A null view state counts as not loading.
            viewStateLoading = viewState != null ? viewState.isLoading() : false;
            if ((dirtyFlags & 0xd) != 0) {
                if (viewStateLoading) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 0xd) != 0) {
                if (viewStateLoading) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x80;
                }
            }

            // Worked case: when loading, the progress bar becomes VISIBLE and the recycler
            // INVISIBLE, which keeps the recycler's space in the layout. When not loading, the
            // progress bar becomes GONE and the recycler VISIBLE.
            viewStateLoadingProgressBarAndViewStateLoadingRecyclerViewVISIBLEVISIBLE = viewStateLoading ? View.VISIBLE : View.GONE;
            viewStateLoadingProgressBarAndViewStateLoadingRecyclerViewVISIBLEVISIBLE4 = viewStateLoading ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xa) != 0) {
            this.actionButton.setOnClickListener(clickListenerWrapper);
        }
        // Both visibilities are written together, so the two views always reflect the same loading
        // value.
        if ((dirtyFlags & 0xd) != 0) {
            this.progressBar.setVisibility(viewStateLoadingProgressBarAndViewStateLoadingRecyclerViewVISIBLEVISIBLE);
            this.recyclerView.setVisibility(viewStateLoadingProgressBarAndViewStateLoadingRecyclerViewVISIBLEVISIBLE4);
        }
    }

    /**
     * Holds the current listener behind one reusable View.OnClickListener object.
     */
    public static class ListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener so the button's listener is cleared.
         */
        public ListenerWrapper setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }

}
