/*
 * Binds a payment form layout to a PaymentViewModel, a Payment, a User, a Currency, role and
 * category lists and a click listener. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. Observed objects (the user, the view model, the view model's
 * selected-provider LiveData and the included entry binding) report their changes through
 * onFieldChange, which also sets bits. executeBindings takes and clears those bits under the lock
 * and derives visibility, enabled state, text, drawables and button colour only for the groups
 * that are dirty. It then writes the results to the views and flushes the included entry binding.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;

import java.util.List;

import me.codeline.toothpick.BR;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel;

/**
 * Views that PaymentFormBinding does not expose are kept here as private fields. The inherited
 * views are assigned through the super constructor.
 */
public class FragmentBnplFormBindingImpl extends PaymentFormBinding {

    /**
     * Describes the single included layout. The view at index 2 holds a view_bnpl_entry include,
     * and that include's binding is stored at index 33 of the 52-slot view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the remaining views to array indexes 34 to 51, so that mapBindings can place
     * them in the array given to the constructor. The 52 slots cover indexes 0 to 51.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(
            2,
            new String[] {"view_bnpl_entry"},
            new int[] {33},
            new int[] {R.layout.view_bnpl_entry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 34);
        sViewsWithIds.put(R.id.toolbar, 35);
        sViewsWithIds.put(com.firebase.ui.auth.R.id.scrollView, 36);
        sViewsWithIds.put(R.id.arrow, 37);
        sViewsWithIds.put(R.id.currency, 38);
        sViewsWithIds.put(R.id.currency_autocomplete, 39);
        sViewsWithIds.put(R.id.inputTotalAmount, 40);
        sViewsWithIds.put(R.id.inputPatientName, 41);
        sViewsWithIds.put(R.id.inputPatientId, 42);
        sViewsWithIds.put(R.id.input_phone_code, 43);
        sViewsWithIds.put(R.id.inputPatientNumber, 44);
        sViewsWithIds.put(R.id.patient_number, 45);
        sViewsWithIds.put(R.id.inputName, 46);
        sViewsWithIds.put(R.id.inputEmail, 47);
        sViewsWithIds.put(R.id.inputPhoneNumber, 48);
        sViewsWithIds.put(R.id.inputSpeciality, 49);
        sViewsWithIds.put(R.id.inputTitle, 50);
        sViewsWithIds.put(R.id.inputClinic, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.RelativeLayout headerLayout;
    @NonNull
    private final android.widget.TextView headerTitle;
    @NonNull
    private final android.widget.LinearLayout sectionLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final android.widget.LinearLayout summaryLayout;
    @NonNull
    private final android.widget.EditText inputEmail;
    @NonNull
    private final android.widget.EditText inputNote;
    @NonNull
    private final android.widget.EditText inputPatientName;
    @NonNull
    private final android.widget.EditText inputPhone;
    @NonNull
    private final android.widget.TextView labelForum;
    @NonNull
    private final android.widget.ProgressBar progressBar2;
    @NonNull
    private final android.widget.ImageView arrowIcon;
    @NonNull
    private final android.widget.TextView labelSubmit;
    @NonNull
    private final android.widget.TextView hintText;
    // listeners
    private OnClickListenerImpl mClickListenerWrapper;
    /**
     * Bit set of pending work. Bits 0x1 to 0x800 are the change sources set by the setters and
     * onFieldChange, and 0x1000 means rebind everything. Higher bits are used only inside
     * executeBindings to record which branch was taken. The field starts at -1 until the
     * constructor's invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 52-element array, indexed as sIncludes and
     * sViewsWithIds declare. The private constructor then unpacks that array.
     */
    public FragmentBnplFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentBnplFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] getSummaryCardFooter) {
            // The 4 is the number of observed slots, matching ids 0 to 3 in onFieldChange. Each
            // array index passed here must match the layout's indexing, or the casts throw
            // ClassCastException.
            super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) getSummaryCardFooter[34]
            , (android.widget.ImageView) getSummaryCardFooter[37]
            , (android.widget.RelativeLayout) getSummaryCardFooter[29]
            , (android.widget.FrameLayout) getSummaryCardFooter[8]
            , (android.widget.FrameLayout) getSummaryCardFooter[10]
            , (android.widget.TextView) getSummaryCardFooter[28]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[38]
            , (me.codeline.toothpick.ui.base.AutoCompleteView) getSummaryCardFooter[39]
            , (android.widget.EditText) getSummaryCardFooter[22]
            , (android.widget.EditText) getSummaryCardFooter[20]
            , (android.widget.EditText) getSummaryCardFooter[19]
            , (android.widget.ImageView) getSummaryCardFooter[14]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[51]
            , (android.widget.EditText) getSummaryCardFooter[27]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[47]
            , (android.widget.TextView) getSummaryCardFooter[7]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[46]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[42]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[41]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[44]
            , (com.hbb20.CountryCodePicker) getSummaryCardFooter[43]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[48]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[49]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[50]
            , (com.google.android.material.textfield.TextInputLayout) getSummaryCardFooter[40]
            , (android.widget.TextView) getSummaryCardFooter[4]
            , (android.widget.ProgressBar) getSummaryCardFooter[31]
            , (android.widget.LinearLayout) getSummaryCardFooter[18]
            , (android.widget.EditText) getSummaryCardFooter[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) getSummaryCardFooter[13]
            , (android.widget.TextView) getSummaryCardFooter[17]
            , (android.widget.TextView) getSummaryCardFooter[15]
            , (android.widget.TextView) getSummaryCardFooter[16]
            , (android.widget.ScrollView) getSummaryCardFooter[36]
            , (android.widget.Button) getSummaryCardFooter[30]
            , (androidx.appcompat.widget.Toolbar) getSummaryCardFooter[35]
            , (ViewBnplEntryBinding) getSummaryCardFooter[33]
            );
        // Clears the tag on each bound view once the view has been found by its index.
        this.contentLayout.setTag(null);
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        this.titleText.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.flagImage.setTag(null);
        this.addressInput.setTag(null);
        this.errorText.setTag(null);
        this.submitText.setTag(null);
        this.progressBar.setTag(null);
        // Views used only by this class are cast from the same array and stored in the private
        // fields.
        this.layoutRoot = (android.widget.LinearLayout) getSummaryCardFooter[0];
        this.layoutRoot.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) getSummaryCardFooter[1];
        this.headerLayout.setTag(null);
        this.headerTitle = (android.widget.TextView) getSummaryCardFooter[11];
        this.headerTitle.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) getSummaryCardFooter[12];
        this.sectionLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) getSummaryCardFooter[2];
        this.footerLayout.setTag(null);
        this.summaryLayout = (android.widget.LinearLayout) getSummaryCardFooter[21];
        this.summaryLayout.setTag(null);
        this.inputEmail = (android.widget.EditText) getSummaryCardFooter[24];
        this.inputEmail.setTag(null);
        this.inputNote = (android.widget.EditText) getSummaryCardFooter[26];
        this.inputNote.setTag(null);
        this.inputPatientName = (android.widget.EditText) getSummaryCardFooter[23];
        this.inputPatientName.setTag(null);
        this.inputPhone = (android.widget.EditText) getSummaryCardFooter[25];
        this.inputPhone.setTag(null);
        this.labelForum = (android.widget.TextView) getSummaryCardFooter[3];
        this.labelForum.setTag(null);
        this.progressBar2 = (android.widget.ProgressBar) getSummaryCardFooter[32];
        this.progressBar2.setTag(null);
        this.arrowIcon = (android.widget.ImageView) getSummaryCardFooter[5];
        this.arrowIcon.setTag(null);
        this.labelSubmit = (android.widget.TextView) getSummaryCardFooter[6];
        this.labelSubmit.setTag(null);
        this.hintText = (android.widget.TextView) getSummaryCardFooter[9];
        this.hintText.setTag(null);
        this.buttonRow.setTag(null);
        this.formLayout.setTag(null);
        this.helpText.setTag(null);
        this.policyText.setTag(null);
        this.totalText.setTag(null);
        this.payButton.setTag(null);
        // Registers the included entry binding as a child binding. invalidateAll comes last, so
        // the first rebind is requested only after every view and the root tag are in place.
        setContainedBinding(this.navBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags. Pending work inside the included binding
        // also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Dispatches a value by its integer id to the typed setter. The ids are the same ones each
     * setter passes to notifyPropertyChanged, for example 187 for the view model. Returns false
     * for an id this layout does not declare; a value of the wrong type throws ClassCastException
     * at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel) variable);
        }
        else if (46 == variableId) {
            setCurrency((me.codeline.toothpick.data.model.user.Currency) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (118 == variableId) {
            setPayment((me.codeline.toothpick.data.model.bnpl.Payment) variable);
        }
        else if (149 == variableId) {
            setRoles((java.util.List<me.codeline.toothpick.data.model.role.Role>) variable);
        }
        else if (170 == variableId) {
            setCategories((java.util.List<me.codeline.toothpick.data.model.category.Category>) variable);
        }
        else if (185 == variableId) {
            setUser((me.codeline.toothpick.data.model.user.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any other bits with 0x1000 alone. Every mask tested in
                // executeBindings includes 0x1000, so this one bit reruns every group.
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated too, because its payment, listener and currency are
        // pushed from this class.
        navBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is the entry binding, 1 the user, 2 the selected-provider LiveData, 3 the view
        // model. Returning true means a bit was set and a rebind is wanted; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBinding((ViewBnplEntryBinding) object, fieldId);
            case 1 :
                return onChangeUser((me.codeline.toothpick.data.model.user.User) object, fieldId);
            case 2 :
                return onChangeProvider((androidx.lifecycle.MutableLiveData<me.codeline.toothpick.data.model.bnpl.PaymentProvider>) object, fieldId);
            case 3 :
                return onChangeViewModel((me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any change in the entry binding sets 0x1. No mask in executeBindings includes that bit, so
     * it only makes hasPendingBindings report work.
     */
    private boolean onChangeBinding(ViewBnplEntryBinding Binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the user sets 0x2. That bit reruns the user's texts and the role
     * selection.
     */
    private boolean onChangeUser(me.codeline.toothpick.data.model.user.User user, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value in the selected-provider LiveData sets 0x4, which is covered by the provider
     * mask 0x100c.
     */
    private boolean onChangeProvider(androidx.lifecycle.MutableLiveData<me.codeline.toothpick.data.model.bnpl.PaymentProvider> provider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel ViewModel) {
        // Moves slot 3's observation to the new model. The bit 0x8 it then sets is part of every
        // view-model mask.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable me.codeline.toothpick.data.model.user.Currency Currency) {
        // Currency, listener, payment, roles and categories are stored without registration.
        // Changes inside those objects reach the views only when the setter is called again.
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x10 makes the next pass rewrap the listener and reattach it to every clickable
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setPayment(@Nullable me.codeline.toothpick.data.model.bnpl.Payment Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            // 0x100 reruns every payment-dependent visibility, text and logo.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setRoles(@Nullable java.util.List<me.codeline.toothpick.data.model.role.Role> Roles) {
        this.mRoles = Roles;
        synchronized(this) {
            // Roles set 0x20, which shares the user mask 0x1022: the role selection needs both the
            // list and the user's role id.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setCategories(@Nullable java.util.List<me.codeline.toothpick.data.model.category.Category> Categories) {
        this.mCategories = Categories;
        synchronized(this) {
            // 0x80 only refreshes the categories on inputPhone.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable me.codeline.toothpick.data.model.user.User User) {
        // The user is observed in slot 1, so whole-object changes to it reach onChangeUser.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and then clears the flags under the lock. A setter called during this pass
        // therefore sets fresh bits and schedules another pass, and its change is not lost. Each
        // block below computes values only when its mask overlaps the dirty bits.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every field is read once into a local, so the whole pass works from one snapshot.
        View.OnClickListener paymentListener = this.mClickListener;
        List<Role> roleList = this.mRoles;
        Currency balanceCurrency = this.mCurrency;
        List<Category> categoryList = this.mCategories;
        Payment payment = this.mPayment;
        User sender = this.mUser;
        PaymentViewModel paymentModel = this.mViewModel;
        Drawable noDrawable = null;
        OnClickListenerImpl listenerImpl;
        // With a null listener, listenerImpl stays null and the views' click listeners are
        // cleared. The wrapper is created once and reused, and only its delegate is swapped on
        // later passes.
        if ((dirtyFlags & 0x1010L) != 0L && paymentListener != null) {
            OnClickListenerImpl cachedListener = mClickListenerWrapper;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                mClickListenerWrapper = cachedListener;
            }
            listenerImpl = cachedListener.setValue(paymentListener);
        } else {
            listenerImpl = null;
        }
        int hidePaymentLogo = 0;
        // The user block also runs for a roles-only change (0x20), because the role selection
        // needs senderMissing.
        long userFlags = dirtyFlags & 0x1022L;
        int senderMissing;
        String senderPhone;
        String senderName;
        String senderEmail;
        if (userFlags != 0L) {
            if (sender == null) {
                senderMissing = 1;
            } else {
                senderMissing = 0;
            }
            if (userFlags != 0L) {
                if (senderMissing != 0) {
                    // 0x800000000 is set only when a user exists. It later gates reading the role
                    // id, so with no user selectedRole is 0.
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            // Texts are read only when the user or everything changed (0x1002), not on a
            // roles-only change.
            if ((dirtyFlags & 0x1002L) != 0L && sender != null) {
                senderEmail = sender.getEmail();
                senderPhone = sender.getPhoneNumber();
                senderName = sender.getName();
            } else {
                senderEmail = null;
                senderPhone = null;
                senderName = null;
            }
        } else {
            senderEmail = null;
            senderPhone = null;
            senderName = null;
            senderMissing = 0;
        }
        // 8 is View.GONE and 0 is View.VISIBLE in every visibility value below.
        int gone = 8;
        long paymentFlags = dirtyFlags & 0x1100L;
        PaymentProvider paymentProvider;
        String paymentNumber;
        int paymentProviderMissing;
        String submitLabel;
        int newPaymentVisibility;
        String paymentReference;
        String paymentProviderName;
        int formVisibility;
        int paymentVisibility;
        // Example with payment null: noPayment is 1, so formVisibility 0 shows the form sections
        // and paymentVisibility 8 hides the summary views. newPaymentVisibility 0 shows
        // contentLayout, submitLabel uses label_before_submit_forum, and paymentNumber becomes
        // "#0" but stays hidden. A payment with id 42 flips each visibility, and the number reads
        // "#42".
        if (paymentFlags != 0L) {
            int hasPayment;
            if (payment != null) {
                hasPayment = 1;
            } else {
                hasPayment = 0;
            }
            int noPayment;
            if (payment == null) {
                noPayment = 1;
            } else {
                noPayment = 0;
            }
            if (paymentFlags != 0L) {
                // 67108864L is 0x4000000 and 33554432L is 0x2000000; the bit set records whether a
                // payment exists.
                dirtyFlags |= hasPayment != 0 ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x1100L) != 0L) {
                long flags;
                long extraFlags;
                if (noPayment != 0) {
                    flags = dirtyFlags | 0x4000L | 0x100000L;
                    extraFlags = 1099511627776L;
                } else {
                    flags = dirtyFlags | 0x2000L | 0x80000L;
                    extraFlags = 549755813888L;
                }
                dirtyFlags = flags | extraFlags;
            }
            int paymentId;
            if (payment != null) {
                paymentId = payment.getId();
                paymentReference = payment.getReference();
                paymentProvider = payment.getProvider();
            } else {
                paymentReference = null;
                paymentProvider = null;
                paymentId = 0;
            }
            if (hasPayment != 0) {
                newPaymentVisibility = 8;
            } else {
                newPaymentVisibility = 0;
            }
            if (noPayment != 0) {
                formVisibility = 0;
            } else {
                formVisibility = 8;
            }
            if (noPayment != 0) {
                paymentVisibility = 8;
            } else {
                paymentVisibility = 0;
            }
            submitLabel = labelSubmit.getResources()
                    .getString(noPayment != 0 ? R.string.label_before_submit_forum
                    : R.string.label_submit_forum);
            paymentNumber = "#" + paymentId;
            if (paymentProvider == null) {
                paymentProviderMissing = 1;
            } else {
                paymentProviderMissing = 0;
            }
            // 0x200000000000 is set only when the payment has a provider. It lets the logo step
            // read that provider's logo id.
            if ((dirtyFlags & 0x1100L) != 0L) {
                if (paymentProviderMissing != 0) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if (paymentProvider != null) {
                paymentProviderName = paymentProvider.getName();
            } else {
                paymentProviderName = null;
            }
        } else {
            paymentNumber = null;
            submitLabel = null;
            paymentReference = null;
            paymentProviderName = null;
            paymentProvider = null;
            newPaymentVisibility = 0;
            formVisibility = 0;
            paymentProviderMissing = 0;
            paymentVisibility = 0;
        }
        boolean loading;
        boolean notLoading;
        boolean formEnabled;
        int selectedMissing;
        PaymentProvider selectedProvider;
        String selectedDescription;
        int selectProviderVisibility;
        int contactVisibility;
        String selectedName;
        boolean submitEnabled;
        int selectedVisibility;
        int loadingVisibility;
        int idleVisibility;
        // View-model block, entered for the model, the provider LiveData, fields 97, 59 or 25, or
        // everything. With a null model, loading, submitEnabled and formEnabled all fall back to
        // false.
        if ((dirtyFlags & 0x1e0cL) != 0L) {
            if ((dirtyFlags & 0x1e08L) != 0L) {
                if (paymentModel != null) {
                    loading = paymentModel.isLoading();
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 0x1a08L) != 0L) {
                    // Setting 0x8000 (not loading) lets the button-colour step consult canSubmit
                    // later.
                    if (loading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1208L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (loading) {
                        flags = dirtyFlags | 0x40000L;
                        extraFlags = 274877906944L;
                    } else {
                        flags = dirtyFlags | 0x20000L;
                        extraFlags = 137438953472L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                long inputFlags = dirtyFlags & 0x1608L;
                if (inputFlags != 0L) {
                    notLoading = !loading;
                    if (inputFlags != 0L) {
                        if (notLoading) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                } else {
                    notLoading = false;
                }
                // Loading true hides the idle views (8) and shows the progress bars (0); false
                // does the reverse.
                if ((dirtyFlags & 0x1208L) != 0L) {
                    if (loading) {
                        idleVisibility = 8;
                    } else {
                        idleVisibility = 0;
                    }
                    if (!loading) {
                        loadingVisibility = 8;
                    } else {
                        loadingVisibility = 0;
                    }
                } else {
                    idleVisibility = 0;
                    loadingVisibility = 0;
                }
            } else {
                loading = false;
                idleVisibility = 0;
                notLoading = false;
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x1808L) != 0L && paymentModel != null) {
                submitEnabled = paymentModel.canSubmit();
            } else {
                submitEnabled = false;
            }
            // isFormEnabled is read here only under 0x1408. The enabled step prefers the value
            // read later under 0x10000000.
            formEnabled = (dirtyFlags & 0x1408L) != 0L && paymentModel != null ? paymentModel.isFormEnabled() : false;
            long providerFlags = dirtyFlags & 0x100cL;
            if (providerFlags != 0L) {
                LiveData selectedProviderData;
                if (paymentModel != null) {
                    selectedProviderData = paymentModel.getSelectedProvider();
                } else {
                    selectedProviderData = null;
                }
                // The LiveData is registered in slot 2 on each pass that touches the model or the
                // provider. A new model's LiveData thus replaces the old one as the observed
                // source.
                updateLiveDataRegistration(2, selectedProviderData);
                if (selectedProviderData != null) {
                    selectedProvider = (PaymentProvider) selectedProviderData.getValue();
                } else {
                    selectedProvider = null;
                }
                if (selectedProvider != null) {
                    selectedName = selectedProvider.getName();
                    selectedDescription = selectedProvider.getDescription();
                } else {
                    selectedName = null;
                    selectedDescription = null;
                }
                if (selectedProvider == null) {
                    selectedMissing = 1;
                } else {
                    selectedMissing = 0;
                }
                if (providerFlags != 0L) {
                    if (selectedMissing != 0) {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000000L | 0x100000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x20000000000L | 0x80000000000L;
                    }
                }
                int isContact;
                // Comparing with the literal first keeps a null name from throwing. Only the exact
                // name CONTACT makes buttonRow visible.
                if ("CONTACT".equals(selectedName)) {
                    isContact = 1;
                } else {
                    isContact = 0;
                }
                // With no selected provider, totalText is shown (0) and the provider's logo, name
                // and description are hidden (8). With a provider selected it is the reverse.
                selectProviderVisibility = selectedMissing != 0 ? 0 : 8;
                selectedVisibility = selectedMissing != 0 ? 8 : 0;
                if ((dirtyFlags & 0x100cL) != 0L) {
                    dirtyFlags |= isContact != 0 ? 1073741824L : 536870912L;
                }
                contactVisibility = isContact != 0 ? 0 : gone;
            } else {
                selectedProvider = null;
                selectedName = null;
                selectedDescription = null;
                selectedVisibility = 0;
                contactVisibility = 0;
                selectedMissing = 0;
                selectProviderVisibility = 0;
            }
        } else {
            selectedProvider = null;
            selectedName = null;
            selectedDescription = null;
            selectedVisibility = 0;
            loading = false;
            contactVisibility = 0;
            notLoading = false;
            submitEnabled = false;
            formEnabled = false;
            selectedMissing = 0;
            idleVisibility = 0;
            loadingVisibility = 0;
            selectProviderVisibility = 0;
        }
        boolean greyButton;
        // Reached only when not loading. canSubmit is read again here because submitEnabled stays
        // false unless 0x1808 overlapped, as on a pass started by field 97 alone. The button turns
        // grey when submitting is not allowed.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (paymentModel != null) {
                submitEnabled = paymentModel.canSubmit();
            }
            greyButton = !submitEnabled;
        } else {
            greyButton = false;
        }
        int selectedLogo;
        int selectedLogoMissing;
        // 0x80000000000 is set only when a provider is selected. A logo id of 0 counts as missing,
        // so it is kept away from getDrawable.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (selectedProvider != null) {
                selectedLogo = selectedProvider.getLogo();
            } else {
                selectedLogo = 0;
            }
            if (selectedLogo == 0) {
                selectedLogoMissing = 1;
            } else {
                selectedLogoMissing = 0;
            }
        } else {
            selectedLogo = 0;
            selectedLogoMissing = 0;
        }
        int senderRole;
        if ((dirtyFlags & 0x800000000L) != 0L && sender != null) {
            senderRole = sender.getRoleId();
        } else {
            senderRole = 0;
        }
        // Under the input mask and when not loading, isFormEnabled is read fresh; otherwise the
        // value from the view-model block is kept.
        boolean inputsEditable = (dirtyFlags & 0x10000000L) != 0L && paymentModel != null ? paymentModel.isFormEnabled() : formEnabled;
        int paymentLogo;
        int paymentLogoMissing;
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (paymentProvider != null) {
                paymentLogo = paymentProvider.getLogo();
            } else {
                paymentLogo = 0;
            }
            if (paymentLogo == 0) {
                paymentLogoMissing = 1;
            } else {
                paymentLogoMissing = 0;
            }
        } else {
            paymentLogo = 0;
            paymentLogoMissing = 0;
        }
        long buttonFlags = dirtyFlags & 0x1a08L;
        int buttonColor;
        // Colour example: loading forces grey; not loading with canSubmit false is also grey. Only
        // not loading with canSubmit true gives primary.
        if (buttonFlags != 0L) {
            if (loading) {
                greyButton = true;
            }
            if (buttonFlags != 0L) {
                dirtyFlags |= greyButton ? 4194304L : 2097152L;
            }
            buttonColor = ViewDataBinding.getColorFromResource(payButton, greyButton ? R.color.grey : R.color.primary);
        } else {
            buttonColor = 0;
        }
        boolean inputsEnabled;
        if ((dirtyFlags & 0x1608L) != 0L) {
            // Inputs are enabled only when not loading and the form is enabled; a null model
            // leaves them disabled.
            inputsEnabled = notLoading ? inputsEditable : false;
        } else {
            inputsEnabled = false;
        }
        // Example: a user with role id 3 passes 3, and no user passes 0.
        int selectedRole = (dirtyFlags & 0x1022L) != 0L ? senderMissing != 0 ? 0 : senderRole : 0;
        long selectedProviderFlags = dirtyFlags & 0x100cL;
        // A missing provider also counts as a missing logo. 0x200000000, which loads the drawable,
        // is therefore set only when a provider exists and its logo is non-zero.
        if (selectedProviderFlags != 0L) {
            if (selectedMissing != 0) {
                selectedLogoMissing = 1;
            }
            if (selectedProviderFlags != 0L) {
                if (selectedLogoMissing != 0) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            selectedLogoMissing = 0;
        }
        long paymentProviderFlags = dirtyFlags & 0x1100L;
        // The same rule applies to the payment's provider: 0x80000000 is set only when that
        // provider exists and its logo is non-zero.
        if (paymentProviderFlags != 0L) {
            if (paymentProviderMissing != 0) {
                paymentLogoMissing = 1;
            }
            if (paymentProviderFlags != 0L) {
                if (paymentLogoMissing != 0) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            hidePaymentLogo = paymentLogoMissing;
        }
        Drawable selectedLogoDrawable;
        if ((dirtyFlags & 0x200000000L) != 0L) {
            int logo = selectedProvider != null ? selectedProvider.getLogo() : selectedLogo;
            // The drawable is resolved through the root view's context, and the id is read again
            // from the provider where one exists.
            selectedLogoDrawable = getRoot().getContext().getDrawable(logo);
        } else {
            selectedLogoDrawable = null;
        }
        Drawable paymentLogoDrawable;
        if ((dirtyFlags & 0x80000000L) != 0L) {
            int logo = paymentProvider != null ? paymentProvider.getLogo() : paymentLogo;
            paymentLogoDrawable = getRoot().getContext().getDrawable(logo);
        } else {
            paymentLogoDrawable = null;
        }
        long paymentDirty = dirtyFlags & 0x1100L;
        // The payment logo is dropped when the payment group is not dirty or its logo is missing,
        // so setDrawable receives null.
        if (paymentDirty == 0L || hidePaymentLogo != 0) {
            paymentLogoDrawable = null;
        }
        long providerDirty = dirtyFlags & 0x100cL;
        // The selected-provider drawable is passed only when its group is dirty and a logo exists;
        // otherwise null is passed.
        Drawable providerDrawable = providerDirty != 0L && selectedLogoMissing == 0 ? selectedLogoDrawable : noDrawable;
        // View writes start only after every value is derived. Each group writes its views only
        // when its bits were dirty, so the other views keep their current state.
        if (paymentDirty != 0L) {
            this.contentLayout.setVisibility(newPaymentVisibility);
            this.topFrame.setVisibility(paymentVisibility);
            this.bottomFrame.setVisibility(paymentVisibility);
            TextViewBindingAdapter.setText(this.errorText, paymentReference);
            this.errorText.setVisibility(paymentVisibility);
            TextViewBindingAdapter.setText(this.submitText, paymentProviderName);
            this.submitText.setVisibility(paymentVisibility);
            this.sectionLayout.setVisibility(formVisibility);
            this.summaryLayout.setVisibility(formVisibility);
            TextViewBindingAdapter.setText(this.labelForum, paymentNumber);
            this.labelForum.setVisibility(paymentVisibility);
            BindingAdapters.setDrawable(this.arrowIcon, paymentLogoDrawable);
            this.arrowIcon.setVisibility(paymentVisibility);
            TextViewBindingAdapter.setText(this.labelSubmit, submitLabel);
            // The included entry view is shown only when a payment exists, and it also receives
            // the payment itself.
            this.navBinding.getRoot().setVisibility(paymentVisibility);
            this.navBinding.setPayment(payment);
        }
        // Every clickable view shares one wrapper, so the same listener handles clicks from all of
        // them. The entry binding receives the raw listener.
        if ((0x1010L & dirtyFlags) != 0L) {
            this.topFrame.setOnClickListener(listenerImpl);
            this.topFrame.setOnClickListener(listenerImpl);
            this.bottomFrame.setOnClickListener(listenerImpl);
            this.bottomFrame.setOnClickListener(listenerImpl);
            this.titleText.setOnClickListener(listenerImpl);
            this.addressInput.setOnClickListener(listenerImpl);
            this.formLayout.setOnClickListener(listenerImpl);
            this.payButton.setOnClickListener(listenerImpl);
            this.navBinding.setClickListener(paymentListener);
        }
        if ((dirtyFlags & 0x1408L) != 0L) {
            this.titleText.setEnabled(inputsEditable);
        }
        // All eight text inputs share one enabled value.
        if ((dirtyFlags & 0x1608L) != 0L) {
            this.nameInput.setEnabled(inputsEnabled);
            this.emailInput.setEnabled(inputsEnabled);
            this.phoneInput.setEnabled(inputsEnabled);
            this.addressInput.setEnabled(inputsEnabled);
            this.inputPatientName.setEnabled(inputsEnabled);
            this.inputEmail.setEnabled(inputsEnabled);
            this.inputPhone.setEnabled(inputsEnabled);
            this.inputNote.setEnabled(inputsEnabled);
        }
        if ((dirtyFlags & 0x1002L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, senderName);
            TextViewBindingAdapter.setText(this.inputPatientName, senderEmail);
            TextViewBindingAdapter.setText(this.inputEmail, senderPhone);
        }
        if (providerDirty != 0L) {
            BindingAdapters.setDrawable(this.flagImage, providerDrawable);
            this.flagImage.setVisibility(selectedVisibility);
            this.buttonRow.setVisibility(contactVisibility);
            TextViewBindingAdapter.setText(this.helpText, selectedDescription);
            this.helpText.setVisibility(selectedVisibility);
            TextViewBindingAdapter.setText(this.policyText, selectedName);
            this.policyText.setVisibility(selectedVisibility);
            this.totalText.setVisibility(selectProviderVisibility);
        }
        // While loading, the progress bars are shown and the header, hint and pay button are
        // hidden.
        if ((dirtyFlags & 0x1208L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
            this.headerLayout.setVisibility(idleVisibility);
            this.headerTitle.setVisibility(idleVisibility);
            this.progressBar2.setVisibility(loadingVisibility);
            this.hintText.setVisibility(idleVisibility);
            this.payButton.setVisibility(idleVisibility);
        }
        if ((0x1080L & dirtyFlags) != 0L) {
            BindingAdapters.setCategories(this.inputPhone, categoryList);
        }
        if ((dirtyFlags & 0x1022L) != 0L) {
            BindingAdapters.setRole(this.inputNote, roleList, selectedRole);
        }
        // Tinting is skipped below API 21, the level where setBackgroundTintList was added.
        if ((dirtyFlags & 0x1a08L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.payButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.payButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x1040L) != 0L) {
            this.navBinding.setCurrency(balanceCurrency);
        }
        // Flushes the included binding now, so the values just pushed to it show in this same
        // pass.
        ViewDataBinding.executeBindingsOn(navBinding);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate, so the caller hands views no wrapper at all.
         * executeBindings calls it only with a non-null listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View param0) {
            this.value.onClick(param0);
        }
    }
}
