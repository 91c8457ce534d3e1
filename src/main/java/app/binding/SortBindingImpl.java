/*
 * Binds a Sort to a pill-shaped label: its name becomes the label text, and its selected flag
 * chooses white text on a filled background or secondary-colored text on a bordered one. Setters
 * and observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates the views. The constructor calls
 * invalidateAll so the first pass draws everything.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DrawableResolver;
import adapters.ButtonBindingAdapter;
import adapters.TextBindingAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.sort.Sort;

public class SortBindingImpl extends SortBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a changed Sort and 0x40 a full refresh; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views from root; index 0 is the LinearLayout container and
        // index 1 the label, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SortBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 1,(TextView) bindings[1],(LinearLayout) bindings[0]
        );
        this.label.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is set, and the 0x41 mask in executeBindings picks it up, so every view is
            // refreshed.
            mDirtyFlags = 64L;
        }
        this.requestRebind();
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 103 is the same id setSort passes to notifyPropertyChanged; any other id returns false,
        // so the caller knows the variable was not taken.
        if (103 == variableId) {
            setSort((Sort) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSort(@Nullable Sort Sort) {
        // Slot 0 now watches the new Sort, so its change notifications come back through
        // onFieldChange with local id 0.
        this.updateRegistration(0, Sort);
        this.sort = Sort;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSort((Sort) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSort(Sort Sort, int fieldId) {
        // Only fieldId 0 marks the Sort dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBuilderPresentation = null;
        boolean SortIsSelected = false;
        int labelColor = 0;
        Drawable labelBackground = null;
        Sort Sort = sort;

        // Example: a selected Sort named Price gives white text, the filled small background and
        // the text Price, while an unselected one gives the secondary color and the bordered
        // background. A null Sort leaves the text null and counts as unselected.
        if ((dirtyFlags & 0x41L) != 0) {


                if (Sort != null) {
                    // read Sort.getName()
                    javaLangStringBuilderPresentation = Sort.getName();
                    // read Sort.isSelected()
                    SortIsSelected = Sort.isSelected();
                }
            if((dirtyFlags & 0x41L) != 0) {
                if(SortIsSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                labelColor = ViewDataBinding.getColorFromResource(label,
                    SortIsSelected ? R.color.white
                    : R.color.secondary);
                labelBackground = DrawableResolver.getDrawable(label.getContext(), SortIsSelected ? R.drawable.bg_rounded_rectangle_filled_small :
                    R.drawable.bg_rounded_rectangle_bordered_small);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            label.setTextColor(labelColor);
            ButtonBindingAdapter.setBackground(this.label, labelBackground);
            TextBindingAdapter.setText(label, javaLangStringBuilderPresentation);
        }
    }

    /**
     * Unlike setSort, this setter and the ones below only store the value: they set no dirty bit
     * and request no rebind, and executeBindings never reads these fields.
     */
    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
    }
    @Override
    public void setCount(int count) {
        this.count = count;
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
