/*
 * Binds one radio button row to a CheckableLabel. setSelection stores the label, sets a dirty bit
 * and requests a rebind, and executeBindings later copies the label's checked state and text onto
 * the radio button through the two binding adapters. The dirty flags are read and cleared under
 * the object's lock, so a setter that races with binding is either seen in this pass or leaves its
 * bit for the next. Changes made inside the label are not observed, so only setSelection or
 * invalidateAll refreshes the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import model.CheckableLabel;

@SuppressWarnings("unchecked")
public class RadioItemBinding extends RadioBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final LinearLayout mboundView0;

    public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two views found by their layout tags, with no view-id table: index 0
        // is the LinearLayout and index 1 the radio button.
        this(bindingComponent, root, mapBindings  (bindingComponent, root, 2, includes, viewIds));
    }
    private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; executeBindings tests mask 0x3, so this bit alone
                // makes it rebind the checked state and the text.
                mDirtyFlags = 0x2L;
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
        // Only variable id 103 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (103 == variableId) {
            setSelection((CheckableLabel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelection(CheckableLabel Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectionChecked = false;
        java.lang.String selectionText = null;
        CheckableLabel selection = this.mSelection;

        if ((dirtyFlags & 0x3L) != 0) {

                if (selection != null) {
                    // read selection.checked
                    selectionChecked = selection.isChecked();
                    // read selection.text
                    selectionText = selection.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CheckedBindingAdapter.setChecked(this.radioButton, selectionChecked);
            TextBindingAdapter.setText(this.radioButton, selectionText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
