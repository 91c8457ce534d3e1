/*
 * Binds a ClinicViewModel to a clinic form with five text inputs, a title, a submit button, a
 * clickable container and a progress bar. Data moves both ways. setFormState and the view model's
 * field notifications set bits in dirtyFlags, and executeBindings writes the matching values into
 * the views. Five inverse listeners copy each input's text back into the view model. One reused
 * wrapper forwards clicks from the container and submit button to the listener given to
 * setClickListener. While the form state reports loading, the container is hidden, the inputs are
 * disabled and the progress bar is shown.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.viewmodel.ClinicViewModel;

import me.codeline.toothpick.R;
import me.codeline.toothpick.ui.base.AutoCompleteView;

public class ClinicFormBinding extends FormBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Links layout ids to fixed slots 10 to 22 of the bindings array, so mapBindings can place
     * those views; the static block fills it once.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final CoordinatorLayout rootLayout;
    private final TextView titleView;
    // listeners
    private ClinicClickListener clinicClickListenerWrapper;
    /**
     * Forwards clicks to the listener it currently holds, so one instance can stay attached to
     * views while the target listener is swapped.
     */
    public static class ClinicClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }

        public ClinicClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the result can go straight to
            // setOnClickListener and clear click handling.
            return (listener == null) ? null : this;
        }

    }

    // Inverse Binding Event Handlers
    private InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextBindingAdapter.getTextString(nameInput)
            String nameInputTextString = TextBindingAdapter.getTextString(nameInput);
            // formState
            ClinicViewModel formState1 = mFormState;
            // formState != null
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState1) != (null);
            if (formStateJavaLangObjectNull) {
                formState1.setName((nameInputTextString));
            }
        }
    };
    /**
     * Copies emailInput's text into setEmail.
     */
    private InverseBindingListener areaTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextBindingAdapter.getTextString(emailInput)
            String emailInputTextString = TextBindingAdapter.getTextString(emailInput);
            // formState
            ClinicViewModel formState1 = mFormState;
            // formState != null
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState1) != (null);
            if (formStateJavaLangObjectNull) {
                formState1.setEmail((emailInputTextString));
            }
        }
    };
    /**
     * Copies phoneInput's text into setPhone.
     */
    private InverseBindingListener cityTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextBindingAdapter.getTextString(phoneInput)
            String phoneInputTextString = TextBindingAdapter.getTextString(phoneInput);
            // formState
            ClinicViewModel formState1 = mFormState;
            // formState != null
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState1) != (null);
            if (formStateJavaLangObjectNull) {
                formState1.setPhone((phoneInputTextString));
            }
        }
    };
    /**
     * Copies addressInput's text into setAddress.
     */
    private InverseBindingListener addressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextBindingAdapter.getTextString(addressInput)
            String addressInputTextString = TextBindingAdapter.getTextString(addressInput);
            // formState
            ClinicViewModel formState1 = mFormState;
            // formState != null
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState1) != (null);
            if (formStateJavaLangObjectNull) {
                formState1.setAddress((addressInputTextString));
            }
        }
    };
    /**
     * Copies cityInput's text into setCity.
     */
    private InverseBindingListener additionalAddressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextBindingAdapter.getTextString(cityInput)
            String cityInputTextString = TextBindingAdapter.getTextString(cityInput);
            // formState
            ClinicViewModel formState1 = mFormState;
            // formState != null
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState1) != (null);
            if (formStateJavaLangObjectNull) {
                formState1.setCity((cityInputTextString));
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with the
     * full-refresh bit 0x400.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(io.sentry.android.R.id.title, 12);
        sViewsWithIds.put(R.id.description, 13);
        sViewsWithIds.put(R.id.frame, 14);
        sViewsWithIds.put(R.id.clinic_type_title, 15);
        sViewsWithIds.put(R.id.payment_provider_autocomplete, 16);
        sViewsWithIds.put(R.id.et_clinic_name_input, 17);
        sViewsWithIds.put(R.id.et_area_input_layout, 18);
        sViewsWithIds.put(R.id.et_city_input_layout, 19);
        sViewsWithIds.put(R.id.address_input_layout, 20);
        sViewsWithIds.put(R.id.additional_address_input_layout, 21);
        sViewsWithIds.put(R.id.container_bottom, 22);
    }

    /**
     * Fills a 23-slot array: slots 10 to 22 come from sViewsWithIds, and the rest are read by
     * index in the constructor below.
     */
    public ClinicFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ClinicFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order, not the slot number, decides which base-class field each view fills;
        // for example, slot 2 becomes nameInput and slot 9 becomes progress.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (android.widget.EditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (android.widget.EditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ProgressBar) bindings[9]
                , (AutoCompleteView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
        );
        // Clears the mapping tags of every view this class writes to, including the root and title
        // view kept in this class's own fields.
        this.container.setTag(null);
        this.submit.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.progress.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[8];
        this.titleView.setTag(null);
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
        // Id 96 sets the click listener and id 187 the form state; any other id returns false.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setFormState((ClinicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask used by executeBindings, so one pass after this call rewrites
            // every view and installs the text watchers.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ClinicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ClinicViewModel ViewModelClinicViewModel, int fieldId) {
        // Field 0 marks 0x1, which every form-state mask includes, so all values are reread. Each
        // other known id marks one bit that refreshes one output, according to the masks in
        // executeBindings: 97 loading, 38 city, 9 phone, 36 address, 2 email, 1 name, 22 title.
        // Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Sets 0x2 so the next pass points the click wrapper at the new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setFormState(ClinicViewModel formState) {
        // Moves observation to the new view model before storing it, so its field changes reach
        // onChangeViewModel as local field 0.
        updateRegistration(0, formState);
        this.mFormState = formState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by concurrent setters during the pass
            // are kept for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerAndroidViewViewOnClickListener115811389 = mClickListener;
        ClinicViewModel viewmodelFormState = mFormState;
        java.lang.String formStateEmail = null;
        int formStateTitleResId = 0;
        int containerVisibility = 0;
        int progressLoading = 0;
        boolean inputsEnabled = false;
        java.lang.String formStateCity = null;
        java.lang.String formStateName = null;
        java.lang.String formStateAddress = null;
        java.lang.String formStatePhone = null;
        app.binding.ClinicFormBinding.ClinicClickListener clinicClickListenerWrapperAndroidViewViewOnClickListener115811389 = null;

        // The wrapper is created once and then reused. For example, setClickListener(null) sets
        // 0x2; 0x2 & 0x402 is non-zero, but the null check fails, so the local stays null and both
        // views lose their click listener below.
        if (((dirtyFlags & 0x402L) != 0) && (clickListenerAndroidViewViewOnClickListener115811389) != (null)) {
            ClinicClickListener localClickListenerWrapper = clinicClickListenerWrapper;
            if (localClickListenerWrapper == null) {
                localClickListenerWrapper = new ClinicClickListener();
                clinicClickListenerWrapper = localClickListenerWrapper;
            }
            clinicClickListenerWrapperAndroidViewViewOnClickListener115811389 = localClickListenerWrapper.setListener(clickListenerAndroidViewViewOnClickListener115811389);
        }
        // 0x7f9 joins the form-state bit 0x1, the field bits 0x8 to 0x200 and the full-refresh bit
        // 0x400. A change to the click listener alone (0x2) skips every view model read.
        if ((dirtyFlags & 0x7f9L) != 0) {
            // Each value is read only when its own bit, 0x1 or 0x400 is set, and only from a
            // non-null form state; otherwise it keeps its default of null or 0. For example, an
            // email change sets 0x80: 0x80 & 0x481 is non-zero, but 0x80 & 0x501 is zero, so the
            // name is not reread.
            if ((dirtyFlags & 0x601L) != 0 && viewmodelFormState != null) {
                // read formState.titleResId
                formStateTitleResId = viewmodelFormState.getTitleResId();
            }
            if ((dirtyFlags & 0x481L) != 0 && viewmodelFormState != null) {
                // read formState.email
                formStateEmail = viewmodelFormState.getEmail();
            }
            if ((dirtyFlags & 0x421L) != 0 && viewmodelFormState != null) {
                // read formState.phone
                formStatePhone = viewmodelFormState.getPhone();
            }
            long loadingDirtyFlags = dirtyFlags & 0x409L;
            if (loadingDirtyFlags != 0) {
                // read formState.loading
                boolean formStateLoading = false;
                if (viewmodelFormState != null) {
                    formStateLoading = viewmodelFormState.isLoading();
                }
                if (loadingDirtyFlags != 0) {
                    if (formStateLoading) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                // One loading value drives three outputs. When true, the progress bar is visible,
                // the inputs are disabled and the container is gone; when false, the reverse
                // applies. A null form state counts as not loading.
                progressLoading = formStateLoading ? View.VISIBLE : View.GONE;
                inputsEnabled = !formStateLoading;
                containerVisibility = formStateLoading ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x441L) != 0 && viewmodelFormState != null) {
                // read formState.address
                formStateAddress = viewmodelFormState.getAddress();
            }
            if ((dirtyFlags & 0x501L) != 0 && viewmodelFormState != null) {
                // read formState.name
                formStateName = viewmodelFormState.getName();
            }
            if ((dirtyFlags & 0x411L) != 0 && viewmodelFormState != null) {
                // read formState.city
                formStateCity = viewmodelFormState.getCity();
            }
        }
        // Both views get the same wrapper, or null when no listener is set.
        if ((dirtyFlags & 0x402L) != 0) {
            this.container.setOnClickListener(clinicClickListenerWrapperAndroidViewViewOnClickListener115811389);
            this.submit.setOnClickListener(clinicClickListenerWrapperAndroidViewViewOnClickListener115811389);
        }
        // Visibility and enabled state share the loading mask 0x409, so they are always written
        // together from the same loading value.
        if ((dirtyFlags & 0x409L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.nameInput.setEnabled(inputsEnabled);
            this.emailInput.setEnabled(inputsEnabled);
            this.phoneInput.setEnabled(inputsEnabled);
            this.addressInput.setEnabled(inputsEnabled);
            this.cityInput.setEnabled(inputsEnabled);
            this.progress.setVisibility(progressLoading);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Text is pushed into an input only when that input's bit, 0x1 or 0x400 is set, so one
            // field's notification does not rewrite the other inputs.
            TextBindingAdapter.setText(this.nameInput, formStateName);
        }
        // 0x400 comes only from invalidateAll, so the watchers are set on the first pass and after
        // each full refresh, not on ordinary value changes.
        if ((dirtyFlags & 0x400L) != 0) {
            TextBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextListener);
            TextBindingAdapter.setTextWatcher(this.emailInput, null, null, null, areaTextListener);
            TextBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, cityTextListener);
            TextBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressTextListener);
            TextBindingAdapter.setTextWatcher(this.cityInput, null, null, null, additionalAddressTextListener);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextBindingAdapter.setText(this.emailInput, formStateEmail);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextBindingAdapter.setText(this.phoneInput, formStatePhone);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextBindingAdapter.setText(this.addressInput, formStateAddress);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextBindingAdapter.setText(this.cityInput, formStateCity);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // titleResId goes through TextView's int overload, which treats it as a string
            // resource id.
            this.titleView.setText(formStateTitleResId);
        }
    }
}
