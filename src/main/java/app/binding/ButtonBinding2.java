/*
 * Binds one click listener to a button inside a relative layout. setClickListener stores the
 * listener, sets bit 1 and asks for a rebind. executeBindings then wraps the listener in a
 * reusable ClickListenerImpl and installs the wrapper on the button, or clears the button's
 * listener when none is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonBinding2 extends ButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final RelativeLayout rootLayout;
    /**
     * Bit 1 marks a new listener and bit 2 marks everything invalid; mask 3 in executeBindings
     * accepts either.
     */
    private long dirtyFlags;
    private ClickListenerImpl clickListenerImpl;

    public ButtonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;

        ClickListenerImpl clickListenerImpl = null;
        // The wrapper is created once and then reused, with only its delegate changing. With a
        // null listener this block is skipped, the local stays null, and the button's listener is
        // removed below.
        if ((dirtyFlags & 3L) != 0) {
            if (clickListener != null) {
                if (this.clickListenerImpl == null) {
                    ClickListenerImpl tmp = new ButtonBinding2.ClickListenerImpl();
                    this.clickListenerImpl = tmp;
                }
                clickListenerImpl = this.clickListenerImpl.setListener(clickListener);
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            this.button.setOnClickListener(clickListenerImpl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 96 is the only id handled; other ids return false.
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    private ButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout and slot 1 the button. There are no includes and no
        // id-only views, so both lookup tables are null.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        // All bits are set briefly. invalidateAll below replaces them with bit 2, which mask 3
        // accepts, so the first pass installs the listener.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards each click to the delegate held in its one mutable field.
     */
    public static class ClickListenerImpl implements View.OnClickListener {

        private View.OnClickListener delegate;

        public ButtonBinding2.ClickListenerImpl setListener(View.OnClickListener listener) {
            delegate = listener;
            // Returning null for a null listener lets the caller install null instead of a wrapper
            // with nothing to forward to.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            delegate.onClick(v);
        }
    }
}
