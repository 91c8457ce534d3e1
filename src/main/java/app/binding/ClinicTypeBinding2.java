/*
 * Binds a clinic type to a row of views: its name to a text view, and its icon, selection state
 * and tint to a toggle button. The clinic type is both a plain variable and observed in slot 0, so
 * either setting it or a whole-object change on it sets bit 0x1; invalidateAll sets 0x4.
 * executeBindings acts only when 0x1 or 0x4 is set, reading every value from the current clinic
 * type and writing them all in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public class ClinicTypeBinding2 extends ClinicTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    static {
        // With no id map, all three slots are filled by mapBindings without any id lookup.
        viewIdsToIndex = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageButton toggleButton;

    public ClinicTypeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsToIndex));
    }
    private ClinicTypeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                );
        this.container.setTag(null);
        this.nameText.setTag(null);
        // Slot 1 is held only in this class; executeBindings sets its selection, image and tint.
        this.toggleButton = (android.widget.ImageButton) bindings[1];
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, since 0x5, the only mask tested in
                // executeBindings, includes it.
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
        // Every variable id is rejected, so the clinic type can only be set through setClinicType.
        return false;
    }

    @Override
    public void setClinicType(@Nullable me.codeline.toothpick.data.model.clinic.ClinicType clinicType) {
        // Observation moves to the new clinic type, so its changes set bit 0x1 as well.
        updateRegistration(0, clinicType);
        this.mClinicType = clinicType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClinicType((me.codeline.toothpick.data.model.clinic.ClinicType) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClinicType(me.codeline.toothpick.data.model.clinic.ClinicType ClinicType, int fieldId) {
        // Only field id 0, a change to the whole object, marks the row dirty; notifications for
        // single properties return false and cause no rebind.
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
        me.codeline.toothpick.data.model.clinic.ClinicType clinicType = mClinicType;
        java.lang.String clinicTypeGetName = null;
        boolean clinicTypeIsSelected = false;
        int clinicTypeIsSelectedWhiteBlack = 0;
        java.lang.String clinicTypeGetIcon = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null clinic type the name and icon stay null and selection stays false, so
            // the text and image are cleared and the tint falls to black.
            if (clinicType != null) {
                // read clinicType.icon
                clinicTypeGetIcon = clinicType.getIcon();
                // read clinicType.name
                clinicTypeGetName = clinicType.getName();
                // read clinicType.isSelected
                clinicTypeIsSelected = clinicType.isSelected();
            }
            // Example: a selected type resolves R.color.white through the toggle button's
            // resources, an unselected or null one android's black; that color becomes the
            // button's tint below.
            if((dirtyFlags & 0x5L) != 0) {
                if(clinicTypeIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read clinicType.isSelected ? @color/white : @android:color/black
                clinicTypeIsSelectedWhiteBlack = getColorFromResource(this.toggleButton, ((clinicTypeIsSelected) ? (R.color.white) : (android.R.color.black)));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            adapters.TextBindingAdapter.setText((this.nameText), clinicTypeGetName);
            this.toggleButton.setSelected(clinicTypeIsSelected);
            // setValue clinicType.icon
            app.api.payload.ViewBindings.bindImage(this.toggleButton, clinicTypeGetIcon, false, false, 0);
                // setImageTintList exists only from API 21, so on older builds the button keeps
                // whatever tint it already has.
                if (getBuildSdkInt() >= 21) {
                        this.toggleButton.setImageTintList(adapters.ColorAdapters.toColorStateList((clinicTypeIsSelectedWhiteBlack)));
                }
        }
    }
}
