/*
 * Binds one category row: a LinearLayout holding a TextView whose text, colour and background
 * follow the category's name and selected state. Setting a category registers it for change
 * callbacks, marks a dirty bit and requests a rebind. executeBindings later reads and clears the
 * dirty bits under a lock and applies the values to the title view. The dirty word is shared by
 * the setters, the observer callback and the binding pass, so every access to it is synchronized.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.category.Category;

public class CategoryItemBinding extends AbstractCategoryBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with all bits set, so a binding is pending even before the constructor's
     * invalidateAll narrows the word to bit 16.
     */
    private long dirtyFlags = -1L;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views from the layout's binding tags. With no includes and no
        // id map, slot 0 is the root LinearLayout and slot 1 the title TextView, matching the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        super(bindingComponent, root, 1, (TextView) bindingData[1], (LinearLayout) bindingData[0]);
        titleView.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 103 is routed to setCategory; any other id returns false, so the caller
        // knows the variable does not belong to this layout.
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeCategory((Category) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (field id 0) sets bit 1 and returns true to request a rebind. A
     * change to a single property returns false and leaves the row as it is.
     */
    private boolean onChangeCategory(Category category, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        // Stores the value only: no dirty bit is set and no rebind is requested. executeBindings
        // takes the selection from the category, not from this field.
        this.selected = selected;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setCategory(Category category) {
        // Registration slot 0 matches case 0 in onFieldChange, and registering a new category
        // replaces the observer on the previous one.
        updateRegistration(0, category);
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass marks a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String categoryName = null;
        Category category = this.category;
        int titleTextViewColor = 0;
        int titleTextViewColor1 = 0;
        Drawable titleTextViewBackground = null;
        // Mask 17 is bit 1 from setCategory or a category change, plus bit 16 from invalidateAll.
        if ((dirtyFlags & 17L) != 0) {
            if (category != null) {
                categoryName = category.getName();
                // A selected category gives 1, which picks white text on the filled drawable. An
                // unselected or null category keeps 0 and gets the secondary colour on the
                // bordered drawable; a null category also sets the text to null.
                titleTextViewColor = category.isSelected() ? 1 : 0;
            }
            if ((dirtyFlags & 17L) != 0) {
                int titleTextViewColor2;
                int titleTextViewBackground2;
                if (titleTextViewColor != 0) {
                    titleTextViewColor2 = R.color.white;
                    titleTextViewBackground2 = R.drawable.bg_rounded_rectangle_filled_small;
                    dirtyFlags |= 320L;
                } else {
                    titleTextViewColor2 = R.color.secondary;
                    titleTextViewBackground2 = R.drawable.bg_rounded_rectangle_bordered_small;
                    dirtyFlags |= 160L;
                }
                titleTextViewColor1 = ViewDataBinding.getColorFromResource(titleView, titleTextViewColor2);
                titleTextViewBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), titleTextViewBackground2);
            }
        }
        if ((dirtyFlags & 17L) != 0) {
            titleView.setTextColor(titleTextViewColor1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(titleView, titleTextViewBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, categoryName);
        }
    }
}
