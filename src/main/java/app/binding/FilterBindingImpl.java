/*
 * Binds a filter panel layout to a FilterViewModel and a click listener. Two view model getters
 * drive the visibility of three containers, and one shared click wrapper is attached to four
 * views. Setters and observed property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits under the lock and recomputes only the parts whose masks match.
 * The view model is observed through local field slot 0, registered in setPriceRange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;

import app.filter2.FilterViewModel;
import me.codeline.toothpick.R;

public class FilterBindingImpl extends PriceFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 8 to 16; the views in the lower slots are those whose tags the
        // constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_filter, 8);
        sViewsWithIds.put(R.id.brand_secondary_title, 9);
        sViewsWithIds.put(R.id.supplier_filter, 10);
        sViewsWithIds.put(R.id.supplier_secondary_title, 11);
        sViewsWithIds.put(R.id.rv_filter, 12);
        sViewsWithIds.put(R.id.rv_sort, 13);
        sViewsWithIds.put(R.id.min, 14);
        sViewsWithIds.put(R.id.max, 15);
        sViewsWithIds.put(R.id.range_bar, 16);
    }

    private final LinearLayout mRoot;
    /**
     * The two containers are held as fields here because executeBindings sets their visibility
     * directly.
     */
    private final LinearLayout mFirstContainer;
    private final LinearLayout mSecondaryContainer;
    private FilterClickListener mClickHandler;
    // 0x1 view model, 0x2 click listener, 0x4/0x8 view model properties, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, used by the view model in setPriceRange.
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (Button) bindings[6]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (RangeBar) bindings[16]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[13]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );
        applyButton.setTag(null);
        resetButton.setTag(null);
        progressBar.setTag(null);
        rangeContainer.setTag(null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        mFirstContainer = (LinearLayout) bindings[2];
        mFirstContainer.setTag(null);
        mSecondaryContainer = (LinearLayout) bindings[5];
        mSecondaryContainer.setTag(null);
        footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 alone is enough because every mask in executeBindings (0x12, 0x1d, 0x15, 0x19) contains
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 96 must be a View.OnClickListener and 187 a FilterViewModel, or the cast throws; other
     * ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setPriceRange((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((FilterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property 97 sets 0x4 and property 67 sets 0x8; any other property id returns false and
     * schedules nothing.
     */
    private boolean onViewModelChanged(FilterViewModel viewModel, int fieldId) {
        // 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setPriceRange(FilterViewModel priceRange) {
        // Moves observation of slot 0 to the new view model, so a previously bound one no longer
        // triggers rebinds.
        updateRegistration(0, priceRange);
        this.priceRange = priceRange;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the bits together under the lock, so changes made during binding
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        View.OnClickListener component = clickListener;
        FilterViewModel viewModel = priceRange;
        FilterClickListener viewModelOnClick = null;
        int minMaxContainerVisibility = 0;
        int firstContainerVisibility = 0;
        int secondaryContainerVisibility = 0;

        // With a null clickListener, viewModelOnClick stays null and the four views below lose
        // their listeners.
        if ((dirtyFlags & 0x12L) != 0 && component != null) {
            if (this.mClickHandler == null) {
                this.mClickHandler = new FilterClickListener();
            }
            viewModelOnClick = this.mClickHandler.setDelegate(component);
        }
        // With a null view model both getters are skipped: rangeContainer becomes GONE and both
        // containers VISIBLE.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x15 covers invalidation, a new view model or property bit 0x4. isLoading true gives
            // the first container INVISIBLE and rangeContainer VISIBLE; false gives VISIBLE and
            // GONE, so exactly one of them is shown.
            if ((dirtyFlags & 0x15L) != 0) {
                boolean viewModelIsAdvanced = false;
                if (viewModel != null) {
                    viewModelIsAdvanced = viewModel.isLoading();
                }
                if (viewModelIsAdvanced) {
                    // These high bits only affect this pass and are never written back to
                    // mDirtyFlags.
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
                firstContainerVisibility = viewModelIsAdvanced ? View.INVISIBLE : View.VISIBLE;
                minMaxContainerVisibility = viewModelIsAdvanced ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                boolean viewModelIsSorted = false;
                if (viewModel != null) {
                    viewModelIsSorted = viewModel.isSearchEnabled();
                }
                if (viewModelIsSorted) {
                    dirtyFlags = dirtyFlags | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L;
                }
                // isSearchEnabled true gives INVISIBLE, which keeps the container's space in the
                // layout; false gives VISIBLE.
                secondaryContainerVisibility = viewModelIsSorted ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // All four views share one wrapper, so they reach the same delegate.
            this.applyButton.setOnClickListener(viewModelOnClick);
            this.resetButton.setOnClickListener(viewModelOnClick);
            this.progressBar.setOnClickListener(viewModelOnClick);
            this.footer.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Both are written together because both come from the same isLoading result.
            this.rangeContainer.setVisibility(minMaxContainerVisibility);
            this.mFirstContainer.setVisibility(firstContainerVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mSecondaryContainer.setVisibility(secondaryContainerVisibility);
        }
    }

    /**
     * Kept by the binding so one object stays attached while its target listener changes.
     */
    public static class FilterClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        // Returns null when no delegate is set so the view keeps no listener
        public FilterBindingImpl.FilterClickListener setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return (this.delegate == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Each click goes to the delegate set by the last setDelegate call.
            delegate.onClick(view);
        }
    }
}
