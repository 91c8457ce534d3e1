/*
 * Connects a close button and four radio buttons to one click listener; all five views are held by
 * the RadioGroupBinding parent. The constructor casts the six views found by mapBindings into
 * place and calls invalidateAll, which marks bit 0x2 and asks for a rebind. executeBindings later
 * reads and clears the dirty bits under the object lock. When any bit in 0x3 is set, it wraps the
 * parent's clickListener in one reusable ClickHandler and gives that handler to all five views.
 * With a null listener, each of the five views gets a null click listener.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FilterOptionsBinding extends RadioGroupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final android.util.SparseIntArray viewIdsMap = null;
    
    private ClickHandler clickHandler;
    /**
     * Starts with every bit set, so bindings count as pending; invalidateAll in the constructor
     * then overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public FilterOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root layout, 1 the close button, and 2 to 5 the radio buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
    }
    
    private FilterOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageButton)bindings[1], (android.widget.RadioButton)bindings[2], (android.widget.RadioButton)bindings[3], (android.widget.RadioButton)bindings[5], (android.widget.RadioButton)bindings[4]);
        // Each view's tag is cleared once the view has been taken from the array.
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        this.fourthRadio.setTag(null);
        setRootTag(root);
        // Queues the first bind; without it no listener would be attached until something else
        // requested a rebind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the one from invalidateAll, means executeBindings still
            // has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are accepted here; every call reports false.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set by another thread during
            // the rebind stays in the field for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        ClickHandler listenerHandler = null;
    
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // the handler is created once and reused for every listener
            if (this.clickHandler == null) {
                this.clickHandler = new ClickHandler();
            }
            // setListener returns null for a null listener, so listenerHandler stays null and the
            // views lose click handling rather than getting a handler with no target.
            listenerHandler = this.clickHandler.setListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(listenerHandler);
            this.firstRadio.setOnClickListener(listenerHandler);
            this.secondRadio.setOnClickListener(listenerHandler);
            this.thirdRadio.setOnClickListener(listenerHandler);
            this.fourthRadio.setOnClickListener(listenerHandler);
        }
    }
    public static class ClickHandler implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null instead of this keeps a handler with no listener from being handed to
            // any view.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    
}
