/*
 * Binds a ScheduleCategory to a single TextView: the name as text, with a filled background and
 * white text when selected, or a bordered background and black text otherwise. Setters and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object lock, and it writes to the view only when bit 1 or the
 * full-rebind bit 4 is set.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.schedule.ScheduleCategory;
import app.resources.DrawableResolver;
import adapters.ButtonBindingAdapter;
import adapters.TextBindingAdapter;

public class CategoryBinding extends ScheduleCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    // Bits: 1 scheduleCategory, 4 full rebind
    private long dirtyFlags;

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Maps one bound view from root; index 0 of the resulting array becomes titleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (TextView) objs[0]);
        // -1 sets every bit so the first pass counts as dirty; invalidateAll right after narrows
        // it to 4, which still passes the 5 mask in executeBindings.
        this.dirtyFlags = -1;
        // Clears the tag mapBindings used to find the view, leaving it free for other uses.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered (local field count 0), so changes reported by the
        // category itself never mark this binding dirty.
        return false;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (103 == variableId) {
            setScheduleCategory((ScheduleCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit replaces any pending bits, and 4 alone
            // still passes the mask that triggers every view update.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setScheduleCategory(ScheduleCategory scheduleCategory) {
        // The field is stored before the flag is raised, so the next executeBindings reads the new
        // category.
        this.scheduleCategory = scheduleCategory;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean selected;
        String name;
        int textColor;
        long dirty;
        long colorFlag;
        long withSelectedFlag;
        int colorRes;
        Drawable drawable;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass marks a
            // new pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduleCategory scheduleCategory = this.scheduleCategory;
        // 5 is category bit 1 or full bit 4; after setScheduleCategory alone dirty is 1, and 1 & 5
        // = 1, so the views update.
        if ((dirty & 5) != 0) {
            if (scheduleCategory != null) {
                name = scheduleCategory.getName();
                selected = scheduleCategory.isSelected();
            } else {
                // A null category binds as unselected with no name.
                selected = false;
                name = null;
            }
            if ((dirty & 5) != 0) {
                if (selected) {
                    withSelectedFlag = dirty | 16;
                    colorFlag = 64;
                } else {
                    withSelectedFlag = dirty | 8;
                    colorFlag = 32;
                }
                dirty = withSelectedFlag | colorFlag;
            }
            Context context = this.titleText.getContext();
            int backgroundRes;
            if (selected) {
                backgroundRes = R.drawable.bg_rounded_rectangle_filled;
            } else {
                backgroundRes = R.drawable.bg_rounded_rectangle_bordered;
            }
            drawable = DrawableResolver.getDrawable(context, backgroundRes);
            if (selected) {
                colorRes = R.color.white;
            } else {
                colorRes = R.color.black;
            }
            // Resolves the color resource against the view into an ARGB int.
            textColor = ViewDataBinding.getColorFromResource(this.titleText, colorRes);
        } else {
            name = null;
            textColor = 0;
            drawable = null;
        }
        if ((dirty & 5) != 0) {
            // All three updates share one condition, so background, text color and text always
            // change together.
            ButtonBindingAdapter.setBackground(this.titleText, drawable);
            this.titleText.setTextColor(textColor);
            TextBindingAdapter.setText(this.titleText, name);
        }
    }
}
