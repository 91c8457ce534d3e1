/*
 * Binds a registration form layout to a FilterViewModel and a click listener. It fills four text
 * inputs from the user held in the view model's LiveData and passes the max price, brand and model
 * to a validation adapter on input layouts. It also swaps a progress bar and the action button by
 * the active flag. Setters and observer callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later takes those bits and touches only the views whose masks they hit.
 * Three observed sources reach onFieldChange: the User object (local id 0), the LiveData holding
 * it (1) and the view model (2), while bit 0x100 marks a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import me.codeline.toothpick.data.model.user.User;

public class RegistrationFormBinding extends FormBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no child bindings to create for this layout.
        sIncludes = null;
        // These ids place their views in slots 11 to 21 of the array mapBindings fills; slots 0 to
        // 10 are found through view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 11);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 12);
        sViewsWithIds.put(me.codeline.toothpick.R.id.titleSpinnerLayout, 13);
        sViewsWithIds.put(me.codeline.toothpick.R.id.roleAutocomplete, 14);
        sViewsWithIds.put(me.codeline.toothpick.R.id.linear_layout, 15);
        sViewsWithIds.put(me.codeline.toothpick.R.id.countryCode_picker, 16);
        sViewsWithIds.put(me.codeline.toothpick.R.id.registration_layout, 17);
        sViewsWithIds.put(me.codeline.toothpick.R.id.registered_via, 18);
        sViewsWithIds.put(me.codeline.toothpick.R.id.txtSpeciality, 19);
        sViewsWithIds.put(me.codeline.toothpick.R.id.chips_group, 20);
        sViewsWithIds.put(me.codeline.toothpick.R.id.container_bottom, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    /**
     * Slot 7 is kept here because the superclass constructor takes no parameter for it; it is
     * validated together with thirdLayout from the model value.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout inputLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Created lazily on the first non-null listener and then reused, so every rebind hands the
     * button the same wrapper object with only its inner listener replaced.
     */
    private ClickListenerWrapper clickWrapper;
    /**
     * mapBindings walks the inflated root once and returns a 22-slot array: slot 0 is the root
     * container, 1 to 10 are tagged views and 11 to 21 come from sViewsWithIds.
     */
    public RegistrationFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of locally observed fields, matching ids 0 to 2 handled in
     * onFieldChange. Each slot is cast to the view type this binding expects, so a layout that
     * changes a view's class fails here with ClassCastException.
     */
    private RegistrationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.hbb20.CountryCodePicker) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other code.
        this.firstInput.setTag(null);
        this.firstLayout.setTag(null);
        this.secondInput.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdInput.setTag(null);
        this.thirdLayout.setTag(null);
        this.progress.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.inputLayout.setTag(null);
        this.fourthInput.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x100, so the first executeBindings pass refreshes every
        // view.
        invalidateAll();
    }

    /**
     * 0x100 is part of every mask tested in executeBindings (0x108, 0x1f7, 0x184, 0x124, 0x107,
     * 0x114, 0x144), so one pass rebinds everything. Plain assignment is enough because a full
     * refresh already covers any bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use. With no included bindings, any set bit
     * is the whole answer.
     */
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
     * Id 96 routes to the click listener and 187 to the view model. Any other id returns false to
     * tell the caller this layout has no such variable. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((app.viewmodel.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 appears only in mask 0x108, so a new listener rebinds only the action button's click
     * handler and reads nothing from the view model.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * updateRegistration(2) moves the observer from the previous view model to this one, so later
     * property changes arrive at onChangeFormState. Bit 0x4 is in every view-model mask, so a swap
     * re-reads all values, including the user LiveData.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel.FilterViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    /**
     * A true result makes the base class schedule a rebind; unknown local ids return false and
     * change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChanged((User) object, fieldId);
            case 1 :
                return onUserDataChanged((LiveData<User>) object, fieldId);
            case 2 :
                return onChangeFormState((app.viewmodel.FilterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and sets 0x4, the same as a new view model. Ids
     * 63, 92, 57 and 97 set 0x10, 0x20, 0x40 and 0x80. For example, field 92 sets 0x20, which only
     * mask 0x124 contains, so only thirdLayout and inputLayout are validated again. Other ids
     * return false.
     */
    private boolean onChangeFormState(app.viewmodel.FilterViewModel FormState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new LiveData value sets 0x2, which mask 0x107 contains, so the next pass reads getValue()
     * again and refills all four inputs.
     */
    private boolean onUserDataChanged(LiveData<User> UserData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (field 0) counts; a notification for a single User property
     * returns false and leaves the inputs as they are.
     */
    private boolean onUserChanged(User User, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetEmail = null;
        java.lang.String userGetPhoneNumber = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String userGetFirstName = null;
        java.lang.String viewModelModel = null;
        app.viewmodel.FilterViewModel viewModel = this.mViewModel;
        // These defaults stand when the view model is null or not read: false gives progress GONE
        // and the action button VISIBLE.
        boolean viewModelActive = false;
        int viewModelActiveViewGONEViewVISIBLE = 0;
        LiveData<User> userData = null;
        java.lang.String userGetLastName = null;
        java.lang.String viewModelBrand = null;
        int viewModelActiveViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMaxPrice = null;
        User user = null;
        ClickListenerWrapper clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = null;

        if ((dirtyFlags & 0x108L) != 0) {
            // With a null listener the local stays null, so the button's click listener is removed
            // later in this pass.
            if (clickListener != null) {
                {
                    clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = clickWrapper;
                    if (clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper == null) {
                        clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = new ClickListenerWrapper();
                        this.clickWrapper = clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper;
                    }
                }
                clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper = clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper.setListener(clickListener);
            }
        }
        // 0x1f7 is every bit except 0x8, so a listener-only change skips all view-model reads.
        if ((dirtyFlags & 0x1f7L) != 0) {


            // Entered when the view model was replaced (0x4), its active field changed (0x80) or
            // on a full refresh. Trace: active true gives progress VISIBLE and button GONE; false,
            // or a null view model, gives the reverse.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.active
                        viewModelActive = viewModel.isActive();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelActive) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.active ? View.GONE : View.VISIBLE
                    viewModelActiveViewGONEViewVISIBLE = ((viewModelActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.active ? View.VISIBLE : View.GONE
                    viewModelActiveViewVISIBLEViewGONE = ((viewModelActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
            }

            // 0x107 covers a changed user (0x1), a new LiveData value (0x2), a new view model
            // (0x4) and a full refresh, so each re-reads the whole chain.
            if ((dirtyFlags & 0x107L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userData
                        userData = viewModel.getUserData();
                    }
                    // Points the LiveData observer at the current userData before reading its
                    // value, so later emissions reach onUserDataChanged; a null userData drops the
                    // observer.
                    updateLiveDataRegistration(1, userData);


                    if (userData != null) {
                        // read viewModel.userData.getValue()
                        user = userData.getValue();
                    }
                    // Observing the user under id 0 sends its notifications to onUserChanged; a
                    // null user drops the previous registration.
                    updateRegistration(0, user);


                    // A null user leaves all four strings null, and those nulls are passed to the
                    // inputs.
                    if (user != null) {
                        // read viewModel.userData.getValue().getEmail()
                        userGetEmail = user.getEmail();
                        // read viewModel.userData.getValue().getPhoneNumber()
                        userGetPhoneNumber = user.getPhoneNumber();
                        // read viewModel.userData.getValue().getFirstName()
                        userGetFirstName = user.getFirstName();
                        // read viewModel.userData.getValue().getLastName()
                        userGetLastName = user.getLastName();
                    }
            }

            if ((dirtyFlags & 0x114L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brand
                        viewModelBrand = viewModel.getBrand();
                    }
            }

            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxPrice
                        viewModelMaxPrice = viewModel.getMaxPrice();
                    }
            }
        }
        // Email goes to firstInput, first name to secondInput, last name to thirdInput and phone
        // number to fourthInput.
        if ((dirtyFlags & 0x107L) != 0) {

            adapters.TextBindingAdapter.bindText(this.firstInput, userGetEmail);
            adapters.TextBindingAdapter.bindText(this.secondInput, userGetFirstName);
            adapters.TextBindingAdapter.bindText(this.thirdInput, userGetLastName);
            adapters.TextBindingAdapter.bindText(this.fourthInput, userGetPhoneNumber);
        }
        // The max price is passed with firstLayout to validateName only when 0x40, 0x4 or a full
        // refresh is set.
        if ((dirtyFlags & 0x144L) != 0) {

            app.api.payload.ViewBindings.validateName(this.firstLayout, viewModelMaxPrice);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            app.api.payload.ViewBindings.validateName(this.secondLayout, viewModelBrand);
        }
        // One model value drives two layouts, so a model change (0x20) reaches both in the same
        // pass.
        if ((dirtyFlags & 0x124L) != 0) {

            app.api.payload.ViewBindings.validateName(this.thirdLayout, viewModelModel);
            app.api.payload.ViewBindings.validateName(this.inputLayout, viewModelModel);
        }
        // The two visibilities are computed as opposites, so exactly one of progress and
        // actionButton is shown.
        if ((dirtyFlags & 0x184L) != 0) {

            this.progress.setVisibility(viewModelActiveViewVISIBLEViewGONE);
            this.actionButton.setVisibility(viewModelActiveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The local is null when the listener is null, which removes the click handler from
            // the button.
            this.actionButton.setOnClickListener(clickWrapperJavaLangObjectNullViewModelNewClickListenerWrapper);
        }
    }

    /**
     * Holds the current listener behind a stable object. setListener returns this for a non-null
     * listener and null otherwise, so its result can go straight to setOnClickListener.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickListenerWrapper setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Only reached while installed, and it is installed only with a non-null listener.
            this.listener.onClick(view);
        }
    }
}
