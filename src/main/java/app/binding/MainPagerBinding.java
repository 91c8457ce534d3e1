/*
 * Binds a pager screen layout that has no bound variables. It only captures the frame container,
 * tab strip and pager views for the parent class and keeps the dirty-bit bookkeeping.
 * invalidateAll sets bit 2 and executeBindings clears it, so hasPendingBindings turns false after
 * the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import me.codeline.library.pager.widget.CLPager;
import me.codeline.toothpick.R;

public class MainPagerBinding extends PagerTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry ids but no expressions map to array slots 1 to 3; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootContainer;

    public MainPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MainPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observable local fields; this binding registers none.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (TabLayout) bindings[2], (CLPager) bindings[3]);
        dirtyFlags = -1;
        rootContainer = (ConstraintLayout) bindings[0];
        rootContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no variables declared, every id is refused.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
