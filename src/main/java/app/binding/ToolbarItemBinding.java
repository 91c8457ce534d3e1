/*
 * Binds one variable, a click listener, onto a five-view layout rooted in a FrameLayout, attaching
 * one forwarding wrapper to both the icon button and the action button. setClickListener sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings checks both bits through mask 3, so either
 * change reapplies both listeners. The views at indexes 3 and 4 are found by id through
 * sViewsWithIds and are only handed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.sentry.android.R;

public class ToolbarItemBinding extends ButtonRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place views without binding tags, by id, at slots 3 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(me.codeline.toothpick.R.id.description, 4);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootView;
    private ToolbarItemBinding.ToolbarClickListener listenerImpl;

    public ToolbarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (TextView) bindings[4]
                , (Button) bindings[1]
                , (TextView) bindings[3]
        );
        iconButton.setTag(null);
        actionButton.setTag(null);
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps a concurrent setClickListener bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ToolbarItemBinding.ToolbarClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {
            if (clickListener != null) {
                clickListenerOnClickAndroidViewViewOnClickListener = (listenerImpl == null) ? (listenerImpl = new ToolbarItemBinding.ToolbarClickListener()) : listenerImpl;
                // A null listener leaves the local null, so both buttons lose their click
                // listeners.
                clickListenerOnClickAndroidViewViewOnClickListener = clickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Both buttons share the same wrapper instance and so always forward to the same
            // target.
            this.iconButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 96 maps to a setter; all other ids return false.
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
            // Bit 2 alone passes the mask 3 check in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The new listener is stored before its bit is set, so the next pass applies it.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Forwards clicks to the current target. setListener returns null for a null target so its
     * result can clear a view's listener directly.
     */
    public static class ToolbarClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public ToolbarClickListener setListener(View.OnClickListener value) {
            listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            listener.onClick(arg0);
        }
    }
}
