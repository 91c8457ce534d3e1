/*
 * Binds a product help entry to a title, a description and an action text with an icon, choosing
 * phone or email wording by the entry's isPhoneNumber flag. The help object is a plain variable
 * and is not observed, so only setHelp (bit 0x1) or invalidateAll (bit 0x4) schedules a rebind;
 * changes inside the object show only after one of these. executeBindings first reads the flag,
 * turns it into one bit per branch-specific getter, then calls only the three getters of the
 * chosen branch before writing the title, description, icon and action text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.firebase.ui.auth.R;

public class ProductHelpBinding2 extends ProductHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    static {
        // All four slots are filled by mapBindings without any id map.
        viewIdsToIndex = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductHelpBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsToIndex));
    }
    private ProductHelpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Variable id 103 maps to setHelp, the same id setHelp reports through
        // notifyPropertyChanged; any other id returns false.
        if (103 == variableId) {
            setHelp((me.codeline.toothpick.data.model.home.ProductHelp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer is registered for this binding, so no field change is ever handled here.
        return false;
    }

    @Override
    public void setHelp(@Nullable me.codeline.toothpick.data.model.home.ProductHelp Help) {
        this.mHelp = Help;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.codeline.toothpick.data.model.home.ProductHelp help = mHelp;
        android.graphics.drawable.Drawable helpIsPhoneNumberFuiIcPhon = null;
        boolean helpIsPhoneNumber = false;
        java.lang.String helpDescriptionEmail = null;
        java.lang.String helpActionEmail = null;
        java.lang.String helpTitleEmail = null;
        java.lang.String helpDescriptionPhone = null;
        java.lang.String helpActionPhone = null;
        java.lang.String helpTitlePhone = null;
        java.lang.String helpTitle = null;
        java.lang.String helpDescription = null;
        java.lang.String helpAction = null;

        // Bit 0x1 from setHelp or 0x4 from invalidateAll means every shown value may have changed,
        // so either one recomputes all of them.
        if ((dirtyFlags & 0x5L) != 0) {
            if (help != null) {
                // read help.isPhoneNumber
                helpIsPhoneNumber = help.isPhoneNumber();
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Each bit set here unlocks one getter below: the phone branch sets 0x40, 0x100
                // and 0x400 for action, description and title, the email branch 0x20, 0x80 and
                // 0x200. Example: isPhoneNumber true adds 0x40|0x100|0x400, so only
                // getActionPhone, getDescriptionPhone and getTitlePhone run and the email getters
                // are never called.
                if(helpIsPhoneNumber) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read help.isPhoneNumber ? @drawable/fui_ic_phone_white_24dp : @drawable/fui_ic_mail_white_24dp
                helpIsPhoneNumberFuiIcPhon = app.resources.DrawableResolver.getDrawable(this.actionText.getContext(), ((helpIsPhoneNumber) ? (R.drawable.fui_ic_phone_white_24dp) : (R.drawable.fui_ic_mail_white_24dp)));
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // A null help still reaches these blocks through the email bits, because the flag
                // then defaults to false; the null checks leave every string null.
                if(help != null) {
                        // read help.descriptionEmail
                        helpDescriptionEmail = help.getDescriptionEmail();
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                if(help != null) {
                        // read help.actionEmail
                        helpActionEmail = help.getActionEmail();
                }
        }

        if ((dirtyFlags & 0x200L) != 0) {

                if(help != null) {
                        // read help.titleEmail
                        helpTitleEmail = help.getTitleEmail();
                }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                if(help != null) {
                        // read help.descriptionPhone
                        helpDescriptionPhone = help.getDescriptionPhone();
                }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if(help != null) {
                        // read help.actionPhone
                        helpActionPhone = help.getActionPhone();
                }
        }

        if ((dirtyFlags & 0x400L) != 0) {

                if(help != null) {
                        // read help.titlePhone
                        helpTitlePhone = help.getTitlePhone();
                }
        }

        // The flag picks which fetched strings are shown; the other branch's strings were never
        // read and stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read help.isPhoneNumber ? help.actionPhone : help.actionEmail
                    helpAction = ((helpIsPhoneNumber) ? (helpActionPhone) : (helpActionEmail));
                    // read help.isPhoneNumber ? help.descriptionPhone : help.descriptionEmail
                    helpDescription = ((helpIsPhoneNumber) ? (helpDescriptionPhone) : (helpDescriptionEmail));
                    // read help.isPhoneNumber ? help.titlePhone : help.titleEmail
                    helpTitle = ((helpIsPhoneNumber) ? (helpTitlePhone) : (helpTitleEmail));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null help all three texts are set to null and the action view gets the mail
            // icon.
            adapters.TextBindingAdapter.setText((this.titleText), helpTitle);
            adapters.TextBindingAdapter.setText((this.descriptionText), helpDescription);
            // The phone or mail icon was resolved with actionText's context from the flag alone,
            // and both icon and text go onto the same action view.
            adapters.TextBindingAdapter.setDrawable((this.actionText), helpIsPhoneNumberFuiIcPhon);
            adapters.TextBindingAdapter.setText((this.actionText), helpAction);
        }
    }
}
