/*
 * Binds an app bar layout whose only value-driven update is the action button's click listener.
 * Setters and the view-model observer set bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings later takes and clears those bits and pushes only the affected values.
 * Bit 0x1 marks an observed view-model change, 0x2 a new click listener and 0x4 a full
 * invalidation; the listener is reapplied only under 0x2 or 0x4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public class AppBarBinding2 extends ToolbarButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    static {
        // Maps ids to slots in the bindings array, so the app bar layout, toolbar, icon, title and
        // description fill slots 2 to 6; slots 0 and 1 are not listed here.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.app_bar_layout, 2);
        viewIdsToIndex.put(R.id.toolbar, 3);
        viewIdsToIndex.put(io.sentry.android.R.id.icon, 4);
        viewIdsToIndex.put(io.sentry.android.R.id.title, 5);
        viewIdsToIndex.put(R.id.description, 6);
    }
    // variables
    private AppBarBinding2.ClickListener clickListenerWrapper;
    /**
     * Starts with every bit set so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AppBarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsToIndex));
    }
    private AppBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange treats as slot 0, the view
        // model.
        super(bindingComponent, root, 1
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
        // Marks everything dirty so the first pass installs the current listener, or clears the
        // button's listener when none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.viewmodel.detail.RequestResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.viewmodel.detail.RequestResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a bit set after this point
            // stays for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerPApp = null;

        // Example: after setClickListener the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // button is rewired; a view-model change alone (0x1) leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickListener == null) {
                clickListenerPApp = null;
            } else {
                { if (clickListenerWrapper == null) { clickListenerWrapper = new ClickListener(); } clickListenerPApp = clickListenerWrapper.setListener(clickListener); }
        }}
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(clickListenerPApp);
        }
    }
    // Listener Stub Implementations

    public static class ClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener so the button gets no listener rather than a
            // wrapper with nothing to forward to; the one wrapper per binding is re-pointed on
            // each call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
