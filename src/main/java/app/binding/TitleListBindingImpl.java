/*
 * Binds a small layout with an image, a title container and a recycler view, where the only bound
 * value is the inherited clickListener, attached to mainImage through a reusable wrapper.
 * setVariable and onFieldChange always return false. Work is driven by the dirty bits that
 * invalidateAll sets when the constructor calls it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.codeline.toothpick.R;

public class TitleListBindingImpl extends ImageListBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 are found by id, and slot 1 is the image whose tag the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    private final LinearLayout mRoot;
    private TitleClickListener mClickHandler;
    // 0x1 click listener, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public TitleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable field slots, so no field change can ever reach onFieldChange.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[2]
        );
        mainImage.setTag(null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask, so invalidation alone rebinds the image's listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts no variable ids; false tells the caller nothing was set.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        View.OnClickListener component = clickListener;
        TitleClickListener viewModelOnClick = null;

        // If clickListener is null at bind time, viewModelOnClick stays null and mainImage's
        // listener is cleared.
        if ((dirtyFlags & 0x3L) != 0 && component != null) {
            if (this.mClickHandler == null) {
                this.mClickHandler = new TitleClickListener();
            }
            viewModelOnClick = this.mClickHandler.setDelegate(component);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mainImage.setOnClickListener(viewModelOnClick);
        }
    }

    /**
     * Kept across binds so the attached object stays the same while its delegate changes.
     */
    public static class TitleClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        // Returns null when no delegate is set so the view keeps no listener
        public TitleListBindingImpl.TitleClickListener setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return (this.delegate == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            delegate.onClick(view);
        }
    }
}
