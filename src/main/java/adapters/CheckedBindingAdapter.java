package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Checked-state binding adapters for check boxes, radio buttons and switches.
 */
public class CheckedBindingAdapter {

    /**
     * Sets the state only when it differs, so no change callback fires for an unchanged value.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        // Skipping an equal value also stops a two-way binding from echoing the change back
        // through the inverse listener.
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /**
     * Installs the change listener; the inverse listener (two-way binding) is told after it.
     * Either may be null.
     */
    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                    InverseBindingListener attrChange) {
        // Calling this again replaces the previous listener rather than adding another.
        CompoundButtonBindingAdapter.setListeners(view, listener, attrChange);
    }
}
