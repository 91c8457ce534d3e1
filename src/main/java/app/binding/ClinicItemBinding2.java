/*
 * Binds a clinic plus three plain variables (favorite, enabled, click listener) to a seven-view
 * clinic card. Setters and the clinic's change callback OR bits into mDirtyFlags: 0x1 clinic, 0x2
 * favorite, 0x4 listener, 0x8 enabled, 0x10 clinic field 154, 0x20 full invalidation.
 * executeBindings snapshots and clears them, computes name and website text, phone, checkbox and
 * container visibility, website padding and checked state, and writes only groups whose masks
 * match. Only the clinic is observed (slot 0); the three other variables take effect solely
 * through their setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.clinic.Clinic;

public class ClinicItemBinding2 extends ClinicItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every one of the seven views is reached through a binding tag; none is looked
     * up by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // Bits of the variables and fields that changed since the last bind
    private long mDirtyFlags = -1L;

    public ClinicItemBinding2(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 means the whole clinic changed and marks 0x1; field 154 marks 0x10, which reaches
     * only the checked state through mask 0x31, not the text.
     */
    private boolean onChangeClinic(Clinic Clinic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        Clinic clinic = this.mClinic;
        Boolean favorite = this.mFavorite;
        View.OnClickListener clickListener = this.mClickListener;
        Boolean enabled = this.mEnabled;
        String clinicName = null;
        String clinicWebsite;
        int phoneViewVisibility;
        boolean clinicSelected;
        // 0x31 covers a whole-clinic change, field 154, or invalidateAll.
        if ((dirtyFlags & 0x31L) != 0) {
            // Name, website and phone visibility depend only on 0x1 or 0x20, so a field-154 change
            // alone skips them; clinicName then stays at its null initial value.
            long dirtyFlagsAnd0x21L = dirtyFlags & 0x21L;
            if ((dirtyFlagsAnd0x21L) != 0) {
                boolean clinicHasPhone;
                if (clinic != null) {
                    clinicName = clinic.getName();
                    clinicWebsite = clinic.getWebsite();
                    clinicHasPhone = clinic.hasPhone();
                } else {
                    clinicWebsite = null;
                    clinicHasPhone = false;
                }
                if ((dirtyFlagsAnd0x21L) != 0) {
                    dirtyFlags |= (clinicHasPhone) ? 0x800L : 0x400L;
                }
                // A clinic without a phone, or a null clinic, gives GONE.
                phoneViewVisibility = (clinicHasPhone) ? (android.view.View.VISIBLE) : android.view.View.GONE;
            } else {
                clinicWebsite = null;
                phoneViewVisibility = 0;
            }
            // The checked state is re-read on any 0x31 bit; a null clinic leaves the box
            // unchecked.
            clinicSelected = clinic != null ? clinic.isSelected() : false;
        } else {
            clinicWebsite = null;
            clinicSelected = false;
            phoneViewVisibility = 0;
        }
        long dirtyFlagsAnd0x2AL = dirtyFlags & 0x2aL;
        boolean favoriteValue;
        if ((dirtyFlagsAnd0x2AL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset favorite acts as not
            // favorite.
            favoriteValue = ViewDataBinding.safeUnbox(favorite);
            if ((dirtyFlagsAnd0x2AL) != 0) {
                dirtyFlags |= (favoriteValue) ? 0x80L : 0x40L;
            }
        } else {
            favoriteValue = false;
        }
        long dirtyFlagsAnd0x28L = dirtyFlags & 0x28L;
        boolean enabledValue;
        float websiteViewResourcesGetDimension;
        int checkBoxVisibility;
        if ((dirtyFlagsAnd0x28L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlagsAnd0x28L) != 0) {
                dirtyFlags |= (enabledValue) ? (0x200L | 0x2000L) : (0x100L | 0x1000L);
            }
            // When enabled, the website gets the small dimension as start padding and the checkbox
            // shows; otherwise it gets the zero dimension and the checkbox is GONE.
            websiteViewResourcesGetDimension = this.websiteView.getResources().getDimension(enabledValue ? R.dimen.small : R.dimen.zero);
            checkBoxVisibility = (enabledValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            websiteViewResourcesGetDimension = 0f;
            checkBoxVisibility = 0;
            enabledValue = false;
        }
        // 0x40 is set above only when favorite is false, so enabled is re-read even if 0x28 is
        // clear: after only setFavorite(false), 0x2 & 0x28 = 0 leaves enabledValue false from the
        // else branch, and this line restores the real enabled value.
        if ((dirtyFlags & 0x40L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= (enabledValue) ? (0x200L | 0x2000L) : (0x100L | 0x1000L);
            }
        }
        long dirtyFlagsAnd0x2AL2 = dirtyFlags & 0x2aL;
        int containerVisibility;
        // Combines both flags: favorite forces true, otherwise the unboxed enabled value stays.
        // Example: favorite null and enabled TRUE gives GONE; both false gives VISIBLE.
        if ((dirtyFlagsAnd0x2AL2) != 0) {
            // Hidden when the clinic is a favorite or when enabled
            if (favoriteValue) {
                enabledValue = true;
            }
            if ((dirtyFlagsAnd0x2AL2) != 0) {
                dirtyFlags |= (enabledValue) ? 0x8000L : 0x4000L;
            }
            containerVisibility = (enabledValue) ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, clinicName);
            this.phoneView.setVisibility(phoneViewVisibility);
            TextViewBindingAdapter.setText(this.websiteView, clinicWebsite);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Container and address view always share one visibility value.
            this.container.setVisibility(containerVisibility);
            this.addressView.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Only the container and address view receive the listener; a null listener clears it
            // on both.
            this.container.setOnClickListener(clickListener);
            this.addressView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            // getDimension returns pixels, which the adapter applies as start padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.websiteView, websiteViewResourcesGetDimension);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, clinicSelected);
        }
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

    /**
     * Ids 82, 85, 96 and 103 route to the four setters; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (82 == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (85 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setClinic((Clinic) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask used (0x31, 0x2a, 0x28, 0x24, 0x21), so the next
                // pass rewrites all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the clinic) is ever registered, so other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeClinic((Clinic) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFavorite(Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setClinic(Clinic Clinic) {
        // Registering first moves the observation from the old clinic to the new one before the
        // field and bit change.
        updateRegistration(0, Clinic);
        this.mClinic = Clinic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    private ClinicItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; the remaining arguments unpack the seven mapped views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears inflation binding tags, links the root to this binding and schedules the first
        // full bind.
        this.nameView.setTag(null);
        this.container.setTag(null);
        this.addressView.setTag(null);
        this.checkBox.setTag(null);
        this.cardLayout.setTag(null);
        this.phoneView.setTag(null);
        this.websiteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
