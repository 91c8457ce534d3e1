/*
 * Binds a Category2 option to a row with a check box, two text views and an image, and writes
 * check box changes back into the option. setOption and the option's change notifications set bits
 * in dirtyFlags: 0x1 when the option is replaced or reports field 0, 0x4 for field 33, and 0x8 for
 * a full refresh. executeBindings reads the selection for any of these bits, but rereads the texts
 * and image only for 0x1 or 0x8. It attaches the inverse check listener only on a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.resources.DrawableResolver;
import data.dto.Category2;
import data.dto.ImageUrls;
import me.codeline.toothpick.R;

public class CheckableItemBinding2 extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers

    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checkBox.isChecked()
            boolean checkedValue = checkBox.isChecked();
            // Inverse of option.isSelected()
            Category2 localOptionPojo = option;
            // option != null
            boolean localOptionJavaLangObjectNull = false;
            localOptionJavaLangObjectNull = (localOptionPojo) != (null);
            if (localOptionJavaLangObjectNull) {
                localOptionPojo.setSelected((checkedValue));
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-refresh bit 0x8.
     */
    private long dirtyFlags = -1;

    public CheckableItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }
    private CheckableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings filled a 5-slot array: slot 0 is the root layout, and slots 1 to 4 hold the
        // image, subtitle, title and check box handed to the base class. The 1 is the number of
        // observed field slots, used by setOption.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 103 sets the option; other ids return false.
        if (103 == variableId) {
            setOption((Category2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((Category2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(Category2 OptionPojo, int fieldId) {
        // Field 0 marks the option bit, which refreshes every view. Field 33 marks only 0x4, which
        // executeBindings uses to update the check state alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOption(Category2 Option) {
        // Re-registers observation on the new option so its field changes reach onChangeViewModel.
        updateRegistration(0, Option);
        this.option = Option;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock, so changes made during this pass are kept for the
            // next one.
            this.dirtyFlags = 0;
        }
        Category2 localOption = option;
        boolean localOptionIsSelected = false;
        // 0xd is 0x1 | 0x4 | 0x8, the bits that can change the check state. For example, a field
        // 33 change alone gives 0x4; the check box is updated, while the title, subtitle and image
        // keep their values.
        long selectedDirtyFlags = dirtyFlags & 0xdL;
        String localOptionDescription;
        String localOptionName;
        String localOptionImageUrl;
        if (selectedDirtyFlags != 0) {
            if (localOption != null) {
                // read option.selected
                localOptionIsSelected = localOption.isSelected();
            }
            // Texts and image depend only on the option object, so they are read just for 0x1 or
            // 0x8. The null assignments in each branch keep the locals definitely assigned even
            // when their writes are skipped.
            if ((dirtyFlags & 0x9L) != 0) {
                ImageUrls localOptionImage;
                if (localOption != null) {
                    // read option.description
                    localOptionDescription = localOption.getDescription();
                    // read option.name
                    localOptionName = localOption.getName();
                    // read option.image
                    localOptionImage = localOption.getImage();
                } else {
                    localOptionImage = null;
                    localOptionDescription = null;
                    localOptionName = null;
                }
                localOptionImageUrl = localOptionImage != null ? localOptionImage.getUrl() : null;
            } else {
                localOptionImageUrl = null;
                localOptionDescription = null;
                localOptionName = null;
            }
        } else {
            localOptionImageUrl = null;
            localOptionDescription = null;
            localOptionName = null;
        }
        if (selectedDirtyFlags != 0) {
            CheckedBindingAdapter.setChecked(checkBox, localOptionIsSelected);
        }
        // Bit 8 is set only by invalidateAll, so the inverse listener is attached on the first
        // pass and after each full refresh, not on every value change.
        if (((dirtyFlags & 8L) != 0)) {
            CheckedBindingAdapter.setListeners(checkBox, null, checkedListener);
        }
        if (((dirtyFlags & 0x9L) != 0)) {
            // The description goes to titleText and the name to subtitleText. The image URL is
            // null when the option or its image is null, and the empty-state drawable is passed to
            // loadRoundedImage alongside it.
            TextBindingAdapter.setText(titleText, localOptionDescription);
            ImageView imageView = iconImage;
            ViewBindings.loadRoundedImage(imageView, localOptionImageUrl,
                    DrawableResolver.getDrawable(imageView.getContext(), R.drawable.ic_photo_empty_state));
            TextBindingAdapter.setText(subtitleText, localOptionName);
        }
    }
}
