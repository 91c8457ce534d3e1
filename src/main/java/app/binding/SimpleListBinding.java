/*
 * Binds a titled list in which the title is the only view with a bound value. A click listener set
 * through setClickListener, or through setVariable with id 96, is wrapped in a reused
 * ClickForwarder and attached to the title. mDirtyFlags, guarded by this object's lock, uses 0x1
 * for a new listener and 0x2 for a full refresh. executeBindings acts when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleListBinding extends TitledListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has no binding tag, so this id table places it in slot 2.
        sViewsWithIds.put(me.codeline.toothpick.R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    // listeners
    @Nullable
    private SimpleListBinding.ClickForwarder mClickForwarder;

    public SimpleListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, title and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimpleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.titleView.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the title listener is rewritten.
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
        // Only id 96 is accepted; any other id returns false.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // 0x1 alone is enough to reattach the listener, since executeBindings tests 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside the setters marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        SimpleListBinding.ClickForwarder clickListenerOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // The forwarder is created once and reused. With a null listener,
                    // clickListenerOnClick stays null, and the title's listener is cleared.
                    clickListenerOnClick = (((mClickForwarder == null) ? (mClickForwarder = new ClickForwarder()) : mClickForwarder).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.titleView.setOnClickListener(clickListenerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        /**
         * The listener that receives every click; it is replaced on each setListener call.
         */
        private android.view.View.OnClickListener delegate;

        /**
         * Returns null for a null listener, so no forwarder is installed without a delegate.
         */
        public ClickForwarder setListener(android.view.View.OnClickListener listener){
            this.delegate = listener;
            return this.delegate == null ? null : this;
        }

        /**
         * Forwards with no null check; it is installed only when setListener returned this.
         */
        @Override
        public void onClick(android.view.View arg0) { this.delegate.onClick(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
