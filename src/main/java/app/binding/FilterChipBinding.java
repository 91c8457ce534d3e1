/*
 * Binds a filter chip's label to a Filter, showing its name and choosing the text color and
 * background from its selected state. The Filter is observed under local field id 0: a
 * whole-object change marks 0x1 and property id 154 marks 0x40, while invalidateAll marks 0x80.
 * executeBindings refreshes the name under mask 0x81 and the color and background under 0xc1, so a
 * 154-only change restyles the chip without touching its text. The other setters only store their
 * values and request no rebind.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.filter.Filter;

public class FilterChipBinding extends FilterItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; mapBindings fills the 2 slots, the label and the root layout,
     * from the layout alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so that a pass is pending before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FilterChipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of both 0x81 and 0xc1, so everything is rebound.
            mDirtyFlags = 0x80L;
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
     * Only variable id 103 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setFilter((me.codeline.toothpick.data.model.filter.Filter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(me.codeline.toothpick.data.model.filter.Filter Filter) {
        // Observes the new Filter under local id 0 so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, Filter);
        this.filter = Filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * This setter and the four after it only store a field; none marks a dirty bit or requests a
     * rebind.
     */
    @Override
    public void setCount(int Count) {
        this.count = Count;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }
    @Override
    public void setSelected(boolean Selected) {
        this.isSelected = Selected;
    }
    @Override
    public void setIcon(android.graphics.drawable.Drawable var) {
        this.icon = var;
    }
    @Override
    public void setEnabled(boolean var) {
        this.isEnabled = var;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((me.codeline.toothpick.data.model.filter.Filter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(me.codeline.toothpick.data.model.filter.Filter Filter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int btnColor = 0;
        Filter filter = this.filter;

        java.lang.String filterName = null;
        Drawable backgroundDrawable = null;
        boolean filterIsSelected = false;

        // 0xc1 covers the whole filter (0x1), property 154 (0x40) and everything (0x80).
        long selectionFlags = dirtyFlags & 0xc1L;
        if (selectionFlags != 0L) {
            // The name is read only when the filter or everything changed; on a 154-only pass it
            // stays null but is never written to the view.
            if ((dirtyFlags & 0x81L) != 0L && filter != null) {
                filterName = filter.getName();
            }

                // A null filter counts as not selected.
                if (filter != null) {
                    filterIsSelected = filter.isSelected();
                }
            // Marks which branch of the selection-dependent expressions was taken.
            if (selectionFlags != 0L) {
                // These branch-marker bits are set only in the local copy and are not tested
                // afterwards.
                if (filterIsSelected) {
                        dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L;
                }
            }

            // For example, a selected filter gets white text on the filled small rounded
            // background, and an unselected one gets the secondary color on the bordered
            // background.
            btnColor = ViewDataBinding.getColorFromResource(labelText,
                    filterIsSelected ? R.color.white : R.color.secondary);
            backgroundDrawable = AppCompatResources.getDrawable(labelText.getContext(),
                    filterIsSelected ? R.drawable.bg_rounded_rectangle_filled_small
                    : R.drawable.bg_rounded_rectangle_bordered_small);
        } else {
            filterName = null;
        }

        // This uses the same mask as selectionFlags, so the default btnColor of 0 and the null
        // drawable are never applied.
        if ((0xc1L & dirtyFlags) != 0L) {
            labelText.setTextColor(btnColor);
            ViewBindingAdapter.setBackground(labelText, backgroundDrawable);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            TextViewBindingAdapter.setText(labelText, filterName);
        }
    }
}
