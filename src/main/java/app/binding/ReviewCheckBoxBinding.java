/*
 * Binds a filter checkbox row to a FilterItem and a click listener. Each setter records the new
 * value, sets a bit in mDirtyFlags and requests a rebind, and when the item later reports a
 * change, onFieldChange sets a bit the same way. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose bits are set. The checked state and visibility
 * come from isSelected, the title text from getTitle, and one shared click delegate goes on both
 * the checkbox and the row. Outside its initializer, mDirtyFlags is only read or written inside
 * synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import filter.FilterItem;

public class ReviewCheckBoxBinding extends ItemCheckBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    public ReviewCheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views into slots 0 to 2, found by their binding tags since
        // viewsWithIds is null. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ReviewCheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing these tags removes the markers that mapBindings used to locate the views.
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with only the full-rebind bit 0x8. Every mask
        // tested in executeBindings includes that bit, so the first pass sets every view.
        invalidateAll();
    }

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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id it does not handle, so the caller can tell the variable was not
        // applied. The handled ids must match those passed to notifyPropertyChanged in the two
        // setters.
        if (103 == variableId) {
            setItem((FilterItem) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(FilterItem Item) {
        // Registering in slot 0 routes the item's later property changes to onFieldChange with
        // localFieldId 0, and stops change reports from the previously registered item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The listener is not registered for changes, so only a new call to this setter updates
        // the views' click handlers.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FilterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FilterItem ViewModel, int fieldId) {
        // A fieldId of 0 is treated like a new item and redoes every item-driven view. fieldId 33
        // sets only bit 0x4, which is in the 0xd mask but not in 0x9, so the checkbox is refreshed
        // and the title is not reread. Any other field returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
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
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSelected = false;
        int ViewModelIsSelectedViewVISIBLEViewINVISIBLE = 0;
        FilterItem viewModel = mItem;
        java.lang.String viewModelTitle = null;
        View.OnClickListener clickListener = mClickListener;
        View.OnClickListener clickListenerImpl = null;

        // Mask 0xd covers item, item.selected and full rebind. A null item leaves
        // viewModelIsSelected false, so the checkbox ends up unchecked and INVISIBLE. The title
        // stays null, which clears the text.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ViewModel.isSelected() ? View.VISIBLE : View.INVISIBLE
                ViewModelIsSelectedViewVISIBLEViewINVISIBLE = ((viewModelIsSelected) ? (View.VISIBLE) : (View.INVISIBLE));

            // Mask 0x9 leaves out 0x4, so a selection change alone leaves the title untouched.
            // Example: after setItem, dirty is 0x1, which passes 0xd and 0x9 but not 0xa, so the
            // listeners are not reassigned.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // When the listener is null, clickListenerImpl stays null, and both views have
                // their click listener cleared below.
                if (clickListener != null) {
                    // the delegate is reused across rebinds
                    if (mClickListenerImpl == null) {
                        mClickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerImpl = mClickListenerImpl.setValue(clickListener);
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsSelected);

            // INVISIBLE, unlike GONE, keeps the checkbox's space in the layout, so the row does
            // not reflow when selection toggles.
            this.checkBox.setVisibility(ViewModelIsSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.checkBox.setOnClickListener(clickListenerImpl);
            // The checkbox and the whole row share one delegate, so a click on either reaches the
            // same listener.
            this.rootLayout.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns null for a null value, so the views get no listener at all rather than a
         * delegate that would forward to null.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to whichever listener was set last. Because the delegate is reused, setting
            // a new listener also redirects clicks on views that already hold the delegate.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): item.selected
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): item.selected is false
        flag 5 (0x20L): item.selected is true
    flag mapping end*/
}
