/*
 * Binds a layout with two labels and two number pickers, wiring only a click listener onto the
 * labels. The pickers are found by id and handed to the base class without any bindings.
 * setClickListener sets bit 0x1 and invalidateAll sets 0x2; executeBindings reassigns both labels'
 * listeners when either bit is present. No observable is registered, so onFieldChange never marks
 * anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public class DayTimePickerBinding extends NumberPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pickers have no bindings, so they are found by view id at slots 3 and 4 instead of
        // by binding tag.
        sViewsWithIds.put(R.id.day_picker, 3);
        sViewsWithIds.put(R.id.time_picker, 4);
    }

    // views
    private final LinearLayout rootLayout;
    // variables
    private ListenerWrapper listenerWrapper;
    // dirty flag
    private long dirtyFlags = -1;

    public DayTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots are the root LinearLayout at 0, the labels at 1 and 2, and the pickers at
        // 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DayTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (NumberPicker) bindings[3]
                , (TextView) bindings[2]
                , (NumberPicker) bindings[4]
        );
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        // The root layout is held here because the base constructor does not take it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 96 is accepted; any other id returns false.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 shares mask 0x3 with the listener bit, so the first pass always sets the
            // label listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.clickListener;
        ListenerWrapper clickListenerWrapper = null;

        // With a null listener the wrapper result stays null, and both labels' listeners are
        // removed below.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            if (this.listenerWrapper == null) {
                this.listenerWrapper = new ListenerWrapper();
            }
            clickListenerWrapper = this.listenerWrapper.setListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstLabel.setOnClickListener(clickListenerWrapper);
            this.secondLabel.setOnClickListener(clickListenerWrapper);
        }
    }

    /**
     * Holds the current listener behind one reusable View.OnClickListener object.
     */
    public static class ListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener so that the labels get their listeners cleared.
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
