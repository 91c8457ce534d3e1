/*
 * Binds an observable Category to a chip made of a layout, an icon and a label. setCategory
 * registers the category for change events and marks bit 1, and a whole-object notification from
 * the category marks the same bit through onFieldChange. executeBindings then reads the name,
 * selection and icon and restyles all three views. Selected chips get a white bold label on the
 * primary colour; unselected ones get an accent-coloured label on surface5.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ColorAdapters;
import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.category.Category;

public class CategoryBinding2 extends CategoryItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Bit 1 means the category changed and bit 16 means everything is invalid. Bits 32 to 256 are
     * set only on the local copy.
     */
    private long dirtyFlags;

    public CategoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean selected = false;
        String name = null;
        String icon = null;
        int labelColor = 0;
        int bgColor = 0;

        Category category = this.category;

        // A null category leaves name and icon null and selected false, so the chip is drawn
        // unselected.
        if ((dirtyFlags & 17L) != 0) {
            if (category != null) {
                name = category.getName();
                selected = category.isSelected();
                icon = category.getDisplayIcon();
            }
            if ((dirtyFlags & 17L) != 0) {
                if (selected) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }

            // Colour ids are resolved against each view's context. The label's accent colour comes
            // from the FirebaseUI auth resources rather than this app's.
            labelColor = ViewDataBinding.getColorFromResource(this.labelText, selected ? R.color.white : com.firebase.ui.auth.R.color.colorAccent);
            bgColor = ViewDataBinding.getColorFromResource(this.rootLayout, selected ? R.color.primary : R.color.surface5);
        }

        if ((dirtyFlags & 17L) != 0) {
            // Background tint lists need API 21, so older devices keep the layout's own
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setBackgroundTintList(ColorAdapters.getColorStateList(bgColor));
            }
            ViewBindings.bindIconTint(this.iconImage, category);
            ViewBindings.bindImage(this.iconImage, icon, false, false, 0);
            TextBindingAdapter.setText(this.labelText, name);
            this.labelText.setTextColor(labelColor);
            ViewBindings.bindBold(this.labelText, selected);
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
        if (103 == variableId) {
            setCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered category, is observed; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onCategoryChanged((Category) object, fieldId);
    }

    private boolean onCategoryChanged(Category category, int fieldId) {
        // Only field id 0, the notification for the whole object, triggers a rebind. Changes to
        // single properties return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setExpanded(boolean firstItem) {
        this.expanded = firstItem;
    }

    @Override
    public void setSelected(boolean lastItem) {
        this.selected = lastItem;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setCategory(Category category) {
        // Registering in slot 0 moves the change listener from the previous category to this one,
        // so events from the old object stop reaching onFieldChange.
        updateRegistration(0, category);
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    private CategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the category observer. Slot 0 is the root layout, 1
        // the icon and 2 the label.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set briefly. invalidateAll below replaces them with bit 16, which every
        // mask accepts.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
