/*
 * Binds an edit-profile form to a CheckoutViewModel and a click listener, copying view-model
 * values and the current user's phone number into the form's views. Setters and observed-object
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, recomputes just the values whose masks match, then writes them to the views.
 * Three observed slots are used: 0 is the User, 1 is the user LiveData taken from the view model,
 * and 2 is the view model itself. The constructor maps every view before invalidateAll schedules
 * the first full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.BR;

public class EditProfileBinding extends ContactFormBinding  {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that are found by id rather than by binding tag to slots 8 to 21
     * of the bindings array. The tagged views fill slots 0 to 7, which is why mapBindings is asked
     * for 22 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 8);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 9);
        sViewsWithIds.put(me.codeline.toothpick.R.id.linear_layout, 10);
        sViewsWithIds.put(me.codeline.toothpick.R.id.countryCode_picker, 11);
        sViewsWithIds.put(me.codeline.toothpick.R.id.incorrect_phone_number, 12);
        sViewsWithIds.put(me.codeline.toothpick.R.id.first_name, 13);
        sViewsWithIds.put(me.codeline.toothpick.R.id.last_name, 14);
        sViewsWithIds.put(me.codeline.toothpick.R.id.email, 15);
        sViewsWithIds.put(me.codeline.toothpick.R.id.role_layout, 16);
        sViewsWithIds.put(me.codeline.toothpick.R.id.role_spinner, 17);
        sViewsWithIds.put(me.codeline.toothpick.R.id.role_view, 18);
        sViewsWithIds.put(me.codeline.toothpick.R.id.category_spinner, 19);
        sViewsWithIds.put(me.codeline.toothpick.R.id.category_view, 20);
        sViewsWithIds.put(me.codeline.toothpick.R.id.submit_container, 21);
    }
    /**
     * Root CoordinatorLayout from slot 0 of the bindings array; only its tag is reset, and no
     * value is bound to it.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Click wrapper created on the first pass that has a non-null listener and reused afterwards,
     * so a rebind only swaps the listener it forwards to.
     */
    private ProfileClickListener clickListener9;

    /**
     * Maps property changes of the observed view model to dirty bits. A whole-object change
     * (BR._all) sets 0x4, which reruns every view-model block. Each listed field id sets one
     * narrower bit; for example, 63 sets 0x10, which is part of mask 0x214, so only getPhone is
     * re-read and phoneLayout revalidated. Any other id returns false, telling the caller no
     * rebind is needed.
     */
    private boolean onChangeViewModel(app.checkout.CheckoutViewModel bundleState, int swipeState) {
        if (swipeState == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (swipeState == 63) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (swipeState == 92) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (swipeState == 57) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (swipeState == 22) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (swipeState == 97) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-object change of the observed User sets 0x1, which is inside mask 0x207, so the
     * phone number is re-read into nameInput; field-specific ids are ignored.
     */
    private boolean onChangeUser(me.codeline.toothpick.data.model.user.User bundleState, int swipeState) {
        if (swipeState == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value from the user LiveData sets 0x2, also inside mask 0x207, so the same user block
     * reruns.
     */
    private boolean onChangeLiveData(androidx.lifecycle.LiveData<me.codeline.toothpick.data.model.user.User> bundleState, int swipeState) {
        if (swipeState == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by observation slot; the numbers must match those passed to updateRegistration
     * and updateLiveDataRegistration, and each cast relies on that slot holding only that type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0
                    :return onChangeUser((me.codeline.toothpick.data.model.user.User) object, fieldId);
            case 1
                    :return onChangeLiveData((androidx.lifecycle.LiveData<me.codeline.toothpick.data.model.user.User>) object, fieldId);
            case 2
                    :return onChangeViewModel((app.checkout.CheckoutViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelRoleRequiredViewGONEViewVISIBLE = 0;
        java.lang.String viewModelStreet = null;
        java.lang.String viewModelCity = null;
        me.codeline.toothpick.data.model.user.User userOrNull = null;
        java.lang.String userOrNullPhoneNumber = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int viewModelButtonLabel = 0;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        app.checkout.CheckoutViewModel viewModel = contactState;
        android.view.View.OnClickListener clickListenerSetListener = null;
        java.lang.String viewModelPhone = null;
        androidx.lifecycle.LiveData<me.codeline.toothpick.data.model.user.User> userLiveData = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelVisible = false;
        boolean viewModelRoleRequired = false;

        // 0x3f7 is every bit except 0x8, so a pass caused only by a new click listener skips all
        // view-model reads.
        if ((dirtyFlags & 0x3f7L) != 0) {

                // Visibility depends only on 0x4, 0x100 and 0x200. When isVisible() is true, the
                // submit button gets GONE and the progress bar VISIBLE. A null view model leaves
                // viewModelVisible false, so the button is shown and the progress bar hidden.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            viewModelVisible = viewModel.isVisible();
                        }
                        if ((dirtyFlags & 0x304L) != 0) {

                                if(viewModelVisible) {
                                        dirtyFlags |= 0x800L | 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x400L | 0x4000L;
                                }
                        }

                        // While visible, the progress bar is shown and the submit button hidden.
                        viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x224L) != 0) {

                        if (viewModel != null) {
                            viewModelStreet = viewModel.getStreet();
                        }
                }
                // The LiveData is fetched and re-registered in slot 1 before its value is read, so
                // replacing the view model moves observation to the new LiveData. The current User
                // is then registered in slot 0. A null view model, LiveData or value leaves the
                // phone text null.
                if ((dirtyFlags & 0x207L) != 0) {

                        if (viewModel != null) {
                            userLiveData = viewModel.getUser();
                        }

                        updateLiveDataRegistration(1, userLiveData);


                        if (userLiveData != null) {
                            userOrNull = userLiveData.getValue();
                        }

                        updateRegistration(0, userOrNull);

                        if ((userOrNull) != (null)) {
                            userOrNullPhoneNumber = userOrNull.getPhoneNumber();
                        }
                }
                // The label is an int handed to setText(int), which TextView treats as a string
                // resource id.
                if ((dirtyFlags & 0x284L) != 0) {

                        if (viewModel != null) {
                            viewModelButtonLabel = viewModel.getButtonLabel();
                        }
                }
                if ((dirtyFlags & 0x214L) != 0) {

                        if (viewModel != null) {
                            viewModelPhone = viewModel.getPhone();
                        }
                }
                // Role-required is re-read only on a whole view-model change (0x4) or a full pass
                // (0x200); no field id in onChangeViewModel maps to it. A true value hides
                // titleText; false, or a null view model, shows it.
                if ((dirtyFlags & 0x204L) != 0) {

                        if(viewModel != null) {
                            viewModelRoleRequired = viewModel.isRoleRequired();
                        }
                        if ((dirtyFlags & 0x204L) != 0) {

                                if(viewModelRoleRequired) {
                                        dirtyFlags |= 0x2000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                        }

                        viewModelRoleRequiredViewGONEViewVISIBLE = ((viewModelRoleRequired) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x244L) != 0) {

                        if (viewModel != null) {
                            viewModelCity = viewModel.getCity();
                        }
                }
        }
        // Runs for a new click listener or a full pass. A null listener leaves
        // clickListenerSetListener null, so the views have their listener cleared rather than
        // receiving a wrapper.
        if ((dirtyFlags & 0x208L) != 0) {

                if (clickListener != null) {

                        clickListener9 = (clickListener9 == null)
                            ? (clickListener9 = new ProfileClickListener())
                            : clickListener9;
                        clickListenerSetListener = clickListener9.setListener(clickListener);
                }
        }

        // Each validator call runs only when its own value could have changed, using the same mask
        // as the read above it: 0x244 for city, 0x214 for phone and 0x224 for street.
        if ((dirtyFlags & 0x244L) != 0) {
                app.api.payload.ViewBindings.validateEmail(this.cityLayout, viewModelCity);
        }
        if ((dirtyFlags & 0x214L) != 0) {
                app.api.payload.ViewBindings.validateName(this.phoneLayout, viewModelPhone);
        }
        if ((dirtyFlags & 0x224L) != 0) {
                app.api.payload.ViewBindings.validateName(this.streetLayout, viewModelStreet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                this.progressBar.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
                this.submitButton.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        // The same wrapper serves submitButton and titleText, so clicks on either reach one
        // listener.
        if ((dirtyFlags & 0x208L) != 0) {
                this.submitButton.setOnClickListener(clickListenerSetListener);
                this.titleText.setOnClickListener(clickListenerSetListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {
                this.submitButton.setText(viewModelButtonLabel);
        }
        // nameInput receives the user's phone number from the LiveData, not a view-model value; a
        // null user writes null.
        if ((dirtyFlags & 0x207L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, userOrNullPhoneNumber);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                this.titleText.setVisibility(viewModelRoleRequiredViewGONEViewVISIBLE);
        }
    }
    // Forwards clicks to the bound listener; setListener returns null when no listener is given.
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        /**
         * The listener that onClick forwards to; setListener replaces it on each pass that has a
         * listener.
         */
        private android.view.View.OnClickListener value;
        public ProfileClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings passes only non-null listeners to setListener, so value is set
            // whenever this wrapper is attached to a view.
            this.value.onClick(arg0);
        }
    }

    /**
     * Pending-change bits: 0x1 User, 0x2 user LiveData, 0x4 view model, 0x8 click listener, 0x10
     * to 0x100 individual view-model fields, 0x200 full rebind. Bits above 0x200 are set only on
     * the local copy in executeBindings. The all-ones start is replaced by 0x200 when the
     * constructor calls invalidateAll.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Setting only 0x200 is enough for a full pass because every mask in executeBindings includes
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and again after any
     * setter or observed change sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the two ids this layout accepts, 96 for the click listener and 187 for the view
     * model, to their typed setters. Any other id returns false, and a value of the wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setContactState((app.checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Locates the 22 views first, then delegates so the superclass receives them as fields.
     */
    public EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the observed-slot count (User, LiveData, view model) and hands over the views by
     * slot index. Bound views have their tags reset to null, then invalidateAll schedules the
     * first full pass.
     */
    private EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (me.codeline.toothpick.util.MultiSelectionSpinner) bindings[19]
            , (android.view.View) bindings[20]
            , (com.hbb20.CountryCodePicker) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.cityLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.streetLayout.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the listener and marks 0x8. notifyPropertyChanged(96) tells observers of this binding
     * that the variable changed, and requestRebind schedules executeBindings.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * Slot 2 is registered first, so the old view model stops triggering onChangeViewModel and the
     * new one starts. Bit 0x4 then reruns every view-model block, including the user LiveData
     * lookup.
     */
    @Override
    public void setContactState(app.checkout.CheckoutViewModel ContactState) {
        updateRegistration(2, ContactState);
        this.contactState = ContactState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
}
