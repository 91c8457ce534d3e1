/*
 * Binds a click handler to the action button of a coordinator screen; the app bar, toolbar, icon,
 * title and description views are only looked up and get no values. Callers set the handler
 * through setClickHandler, or through setVariable with id 96. That setter sets a dirty bit and
 * requests a rebind. executeBindings later reads the bits and installs the handler on the button
 * through a reused DescriptionClickForwarder. The dirty-bit field is shared between the setter and
 * the binding pass and is only read or written under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.codeline.toothpick.R;

public class DescriptionBinding extends CoordinatorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the array built by mapBindings; slots 0 and 1, the
     * coordinator and the action button, are not in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(io.sentry.android.R.id.icon, 4);
        sViewsWithIds.put(io.sentry.android.R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
    }
    private DescriptionClickForwarder clickForwarder;

    /**
     * Bit 0x1 marks a new click handler and bit 0x2 a full invalidation. Starting at -1 keeps
     * every bit set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    public DescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 7 views, indexed by the slot numbers the private constructor casts and
        // passes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.Button) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.actionButton.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the button's listener is set even if no handler is ever
        // supplied.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 96 returns false, telling the caller the variable was not consumed.
        if (96 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        DescriptionBinding.DescriptionClickForwarder clickHandlerForwarder = null;

        // Either bit in 0x3 counts. With a null handler the forwarder is skipped, and the button's
        // listener below is set to null.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            DescriptionBinding.DescriptionClickForwarder forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new DescriptionBinding.DescriptionClickForwarder();
                this.clickForwarder = forwarder;
            }
            clickHandlerForwarder = forwarder.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(clickHandlerForwarder);
        }
    }
    /**
     * One listener object kept for the binding's lifetime and pointed at the current handler on
     * each pass.
     */
    public static class DescriptionClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;

        public DescriptionClickForwarder setValue(View.OnClickListener value){
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
