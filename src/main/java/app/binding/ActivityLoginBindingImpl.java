/*
 * Binds a login screen's views to a LoginViewModel and one shared click listener, using a long of
 * dirty bits as the only shared state, guarded by synchronized(this). The setters and
 * onModelFieldChanged only set low bits (0x1 model, 0x2 listener, 0x4 to 0x80 single model
 * properties, 0x100 everything) and ask for a rebind. executeBindings then takes and clears those
 * bits in one locked step. It reads only the model values whose bits are set, ORs in higher bits
 * to record which branches apply, and writes to each group of views only when that group's mask
 * matches.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import adapters.LayoutBindingAdapters;
import me.codeline.toothpick.data.viewmodel.login.LoginViewModel;

/**
 * Each mask used below is a union of input bits, for example 0x105 = 0x100 | 0x4 | 0x1, meaning
 * "invalidate all, the property behind 0x4, or a new view model".
 */
public class ActivityLoginBindingImpl extends LoginBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 20 in the array from mapBindings, so those views can be found
     * by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(me.codeline.toothpick.R.id.guideline_top, 13);
        sViewsWithIds.put(me.codeline.toothpick.R.id.guideline_start, 14);
        sViewsWithIds.put(me.codeline.toothpick.R.id.guideline_end, 15);
        sViewsWithIds.put(me.codeline.toothpick.R.id.guideline_fab_top, 16);
        sViewsWithIds.put(me.codeline.toothpick.R.id.logo, 17);
        sViewsWithIds.put(me.codeline.toothpick.R.id.tv_header, 18);
        sViewsWithIds.put(me.codeline.toothpick.R.id.relative_layout, 19);
        sViewsWithIds.put(me.codeline.toothpick.R.id.linear_layout, 20);
    }

    /**
     * Views kept here because the base class constructor does not receive them; they still need
     * their tags cleared.
     */
    private final ConstraintLayout rootLayout;
    private final TextInputLayout inputLayout;
    /**
     * Created on the first rebind that has a listener and reused afterwards, so the four buttons
     * always share one wrapper instance.
     */
    private OnClickListenerImpl listenerImpl;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 21-slot array with the root and its child views, using sViewsWithIds
        // for slots 13 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, used for the view model by
        // updateRegistration and onFieldChange, is ever registered.
        super(bindingComponent, root, 1,
                (ProgressBar) bindings[11],
                (AppCompatButton) bindings[9],
                (CountryCodePicker) bindings[4],
                (EditText) bindings[6],
                (FloatingActionButton) bindings[12],
                (Guideline) bindings[15],
                (Guideline) bindings[16],
                (Guideline) bindings[14],
                (Guideline) bindings[13],
                (TextView) bindings[7],
                (TextView) bindings[1],
                (LinearLayout) bindings[20],
                (ImageView) bindings[17],
                (RelativeLayout) bindings[19],
                (AppCompatButton) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[18],
                (TextView) bindings[2],
                (AppCompatButton) bindings[10]);
        // Clears the binding tags left on each view after mapBindings has found them.
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.countryPicker.setTag(null);
        this.phoneInput.setTag(null);
        this.fab.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[5];
        this.inputLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        this.tertiaryButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is set even before any variable is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so this one
            // bit alone makes each view group rebind.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including ones set by a property change that arrived after the
            // last pass, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for unknown ids so the caller can tell that this layout has no such variable;
     * 96 and 187 are the same ids the setters pass to notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            // A value of another type throws ClassCastException here instead of being ignored.
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so changes from any other slot are reported as
        // unhandled.
        switch (localFieldId) {
            case 0: {
                return onModelFieldChanged((LoginViewModel) object, fieldId);
            }
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onModelFieldChanged(LoginViewModel model, int fieldId) {
        // Field id 0 reports that the whole object changed, so it sets the same bit as assigning a
        // new view model, which matches every model-driven mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Sets 0x2 but not 0x1, so only the listener section (mask 0x102) reruns, not the
        // model-driven groups.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // Moves the observation in slot 0 to the new model, so the old model's changes no longer
        // reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every model-driven mask but not in 0x102, so the listeners are not
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a change that arrives during binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one listener and one model, even if a setter runs
        // meanwhile.
        View.OnClickListener clickListener = this.clickListener;
        LoginViewModel viewModel = this.viewModel;

        OnClickListenerImpl clickListenerImpl = null;
        if ((dirtyFlags & 0x102L) != 0 && clickListener != null) {
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
            }
            // setDelegate returns the wrapper itself when clickListener is non-null, so each
            // rebind reuses the same instance.
            clickListenerImpl = listenerImpl.setDelegate(clickListener);
        }

        // Each default applies when its section is skipped or the model is null; for example, a
        // null model leaves isLoading false and resendSeconds 0.
        float actionButtonMargin = 0.0F;
        boolean isPhoneVerification = false;
        String onboardingMessage = null;
        int otpVisibility = 0;
        int progressVisibility = 0;
        int resendSeconds = 0;
        boolean isResendLocked = false;
        boolean showOtpInfo = false;
        boolean canResend = false;
        boolean isInitialState = false;
        int notInitialVisibility = 0;
        boolean isLoading = false;
        int phoneVisibility = 0;
        int resendTextColor = 0;
        LoginViewModel.State viewModelState = null;
        boolean inputEnabled = false;
        boolean isOtpState = false;
        int initialVisibility = 0;

        // Bits above 0x100 mark derived values that have to be recomputed below.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // State group: the view model, the property behind 0x4, or a full invalidation.
            long stateFlags = dirtyFlags & 0x105L;
            if (stateFlags != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                // With a null model viewModelState stays null, so all three state tests are false
                // and the screen is laid out like a non-initial, non-OTP state.
                isInitialState = viewModelState == LoginViewModel.State.InitialView;
                isPhoneVerification = viewModelState == LoginViewModel.State.PhoneVerification;
                boolean isNotOtpState = viewModelState != LoginViewModel.State.OTP;
                isOtpState = viewModelState == LoginViewModel.State.OTP;
                if (stateFlags != 0) {
                    if (isInitialState) {
                        // The bits ORed in record which state branch was taken; later sections
                        // test them to decide which label, hint and button text to compute.
                        dirtyFlags = dirtyFlags | 0x4000L | 0x4000000000L | 0x400000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x2000000000L | 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000000L) != 0) {
                    dirtyFlags |= isInitialState
                            ? 0x1000000000L
                            : 0x800000000L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (isPhoneVerification) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x200000000000L) != 0) {
                    dirtyFlags |= isPhoneVerification
                            ? 0x400000000L
                            : 0x200000000L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    dirtyFlags |= isNotOtpState
                            ? 0x100000000000000L
                            : 0x80000000000000L;
                }
                if ((dirtyFlags & 0x200000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x400L
                            : 0x200L;
                }
                if ((dirtyFlags & 0x28000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x1000L
                            : 0x800L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (isOtpState) {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x4000000000000L
                            : 0x2000000000000L;
                }
                // Example for state OTP: initial GONE, not-initial VISIBLE, phone GONE, OTP views
                // VISIBLE, smaller vertical margin and no onboarding message.
                initialVisibility = isInitialState ? View.VISIBLE : View.GONE;
                notInitialVisibility = isInitialState ? View.GONE : View.VISIBLE;
                phoneVisibility = isPhoneVerification ? View.VISIBLE : View.GONE;
                actionButtonMargin = submitButton.getResources().getDimension(isNotOtpState
                        ? me.codeline.toothpick.R.dimen.activity_large_vertical_margin
                        : me.codeline.toothpick.R.dimen.activity_vertical_margin);
                // The onboarding message is cleared in the OTP state and shown in every other
                // state.
                onboardingMessage = isOtpState
                        ? null
                        : subtitleText.getResources().getString(me.codeline.toothpick.R.string.onboarding_message);
                otpVisibility = isOtpState ? View.VISIBLE : View.GONE;
            }

            // Loading group: view model, the 0x8 property, the 0x80 property, or a full
            // invalidation.
            long loadingFlags = dirtyFlags & 0x18dL;
            if (loadingFlags != 0) {
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                }
                if (loadingFlags != 0) {
                    // Not loading sets 0x8000000 and 0x20000000, which later allow the submit
                    // button's background and enabled state to depend on OTP validity.
                    if (isLoading) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    dirtyFlags |= isLoading
                            ? 0x100000000L
                            : 0x80000000L;
                }
                // When not loading, 0x20000000000000 is set, which later enables the state-based
                // submit button text.
                if ((dirtyFlags & 0x10dL) != 0) {
                    dirtyFlags |= isLoading
                            ? 0x40000000000000L
                            : 0x20000000000000L;
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    // Example: isLoading true makes the progress bar VISIBLE and disables
                    // phoneInput; false does the reverse.
                    progressVisibility = isLoading ? View.VISIBLE : View.GONE;
                    inputEnabled = !isLoading;
                }
            }

            // Resend group: view model, the 0x40 property, or a full invalidation.
            long resendFlags = dirtyFlags & 0x141L;
            if (resendFlags != 0) {
                if (viewModel != null) {
                    resendSeconds = viewModel.getResendSeconds();
                }
                // A countdown above zero locks resend; zero or a null model leaves it unlocked.
                isResendLocked = resendSeconds > 0;
                if (resendFlags != 0) {
                    if (isResendLocked) {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x10000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x8000000000000L;
                    }
                }
                // Example: resendSeconds 30 gives the disabled colour and the resend_otp string
                // formatted with 30; resendSeconds 0 gives main_dark and the no-timer string.
                if (isResendLocked) {
                    resendTextColor = ViewDataBinding.getColorFromResource(secondaryButton, me.codeline.toothpick.R.color.disabled);
                } else {
                    resendTextColor = ViewDataBinding.getColorFromResource(secondaryButton, me.codeline.toothpick.R.color.main_dark);
                }
            }

            long otpInfoFlags = dirtyFlags & 0x115L;
            if (otpInfoFlags != 0) {
                // A null model counts as not hidden, so showOtpInfo is true, but titleText still
                // needs the OTP state to become visible.
                showOtpInfo = !(viewModel != null ? viewModel.isOtpInfoHidden() : false);
                if (otpInfoFlags != 0) {
                    dirtyFlags |= showOtpInfo
                            ? 0x4000000L
                            : 0x2000000L;
                }
            }

            // Can-resend group: view model, the 0x8 or 0x20 property, or a full invalidation.
            long canResendFlags = dirtyFlags & 0x129L;
            if (canResendFlags != 0) {
                if (viewModel != null) {
                    canResend = viewModel.canResendOtp();
                }
                if (canResendFlags != 0) {
                    dirtyFlags |= canResend
                            ? 0x10000000000L
                            : 0x8000000000L;
                }
            }
        }

        String resendOtpText = null;
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            resendOtpText = secondaryButton.getResources().getString(me.codeline.toothpick.R.string.resend_otp, resendSeconds);
        }

        String inputLabelText = null;
        String inputHint = null;
        // Runs when earlier branches asked for a label, a hint or the loading flag that the state
        // or loading sections may have skipped.
        if ((dirtyFlags & 0x30204000000L) != 0) {
            if ((dirtyFlags & 0x20204000000L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                // Re-read because the state section may not have run in this pass, leaving
                // isOtpState at its default.
                isOtpState = viewModelState == LoginViewModel.State.OTP;
                if ((dirtyFlags & 0x200000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x400L
                            : 0x200L;
                }
                if ((dirtyFlags & 0x28000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x1000L
                            : 0x800L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (isOtpState) {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x4000000000000L
                            : 0x2000000000000L;
                }
                // 0x200000000 is set only when the state is neither initial nor phone
                // verification, so the label here is either the OTP string or the email string.
                if ((dirtyFlags & 0x200000000L) != 0) {
                    if (isOtpState) {
                        inputLabelText = footerText.getResources().getString(me.codeline.toothpick.R.string.otp);
                    } else {
                        inputLabelText = footerText.getResources().getString(me.codeline.toothpick.R.string.email);
                    }
                }
                // 0x20000000000 is set when the state is not phone verification, choosing the OTP
                // or email hint.
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    if (isOtpState) {
                        inputHint = phoneInput.getResources().getString(me.codeline.toothpick.R.string.enter_otp);
                    } else {
                        inputHint = phoneInput.getResources().getString(me.codeline.toothpick.R.string.email_hint);
                    }
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                }
                if ((dirtyFlags & 0x18dL) != 0) {
                    if (isLoading) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    dirtyFlags |= isLoading
                            ? 0x100000000L
                            : 0x80000000L;
                }
                if ((dirtyFlags & 0x10dL) != 0) {
                    dirtyFlags |= isLoading
                            ? 0x40000000000000L
                            : 0x20000000000000L;
                }
                inputEnabled = !isLoading;
            }
        }

        long otpInfoVisibilityFlags = dirtyFlags & 0x115L;
        int otpInfoVisibility = 0;
        if (otpInfoVisibilityFlags != 0) {
            // Example: info not hidden in the OTP state gives VISIBLE; not hidden in any other
            // state, or hidden, gives GONE.
            boolean showOtpInfoInOtpState = showOtpInfo ? isOtpState : false;
            if (otpInfoVisibilityFlags != 0) {
                dirtyFlags |= showOtpInfoInOtpState
                        ? 0x100000000000L
                        : 0x80000000000L;
            }
            otpInfoVisibility = showOtpInfoInOtpState ? View.VISIBLE : View.GONE;
        }

        boolean resendEnabled = false;
        if ((dirtyFlags & 0x129L) != 0) {
            // Resend is enabled only when the model allows it and the screen is not loading.
            resendEnabled = canResend ? inputEnabled : false;
        }

        long stateFlags = dirtyFlags & 0x105L;
        if (stateFlags != 0) {
            // Phone verification overrides any hint chosen above with the example phone number.
            if (isPhoneVerification) {
                inputHint = phoneInput.getResources().getString(me.codeline.toothpick.R.string.example_phone_number);
            }
        } else {
            inputHint = null;
        }

        if ((dirtyFlags & 0x141L) != 0) {
            if (!isResendLocked) {
                resendOtpText = secondaryButton.getResources().getString(me.codeline.toothpick.R.string.resend_otp_no_timer);
            }
        } else {
            resendOtpText = null;
        }

        String buttonText = null;
        // 0x20000000000000 and 0x28000000 are both set only when not loading, so this block runs
        // only for a screen that is not busy.
        if ((dirtyFlags & 0x20000028000000L) != 0) {
            // Reads the model again when present; otherwise it reuses the state from earlier in
            // the pass.
            LoginViewModel.State currentState = viewModel != null ? viewModel.getState() : viewModelState;
            if ((dirtyFlags & 0x20000000000000L) != 0) {
                isInitialState = currentState == LoginViewModel.State.InitialView;
                if (stateFlags != 0) {
                    if (isInitialState) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x4000000000L | 0x400000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x2000000000L | 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000000L) != 0) {
                    dirtyFlags |= isInitialState
                            ? 0x1000000000L
                            : 0x800000000L;
                }
                // Example: not loading in InitialView shows with_phone_number; any other state
                // shows confirm.
                buttonText = submitButton.getResources().getString(isInitialState
                        ? me.codeline.toothpick.R.string.with_phone_number
                        : me.codeline.toothpick.R.string.confirm);
            }
            if ((dirtyFlags & 0x28000000L) != 0) {
                isOtpState = currentState == LoginViewModel.State.OTP;
                if ((dirtyFlags & 0x200000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x400L
                            : 0x200L;
                }
                if ((dirtyFlags & 0x28000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x1000L
                            : 0x800L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (isOtpState) {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    dirtyFlags |= isOtpState
                            ? 0x4000000000000L
                            : 0x2000000000000L;
                }
            }
        }

        if ((dirtyFlags & 0x10dL) != 0) {
            // While loading, the submit button's text becomes the empty string resource.
            if (isLoading) {
                buttonText = submitButton.getResources().getString(me.codeline.toothpick.R.string.empty);
            }
        } else {
            buttonText = null;
        }

        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (isPhoneVerification) {
                inputLabelText = footerText.getResources().getString(me.codeline.toothpick.R.string.phone);
            }
        } else {
            inputLabelText = null;
        }

        boolean otpInvalid = false;
        // 0x1000 is set only in the OTP state while not loading, so OTP validity is read only
        // then; a null model counts as invalid.
        if ((dirtyFlags & 0x1000L) != 0) {
            otpInvalid = !(viewModel != null ? viewModel.isOtpValid() : false);
        }

        boolean buttonEnabledForState = false;
        Drawable buttonBackgroundDrawable = null;
        if ((dirtyFlags & 0x28000000L) != 0) {
            // Outside the OTP state validity does not matter, so the button stays fully enabled.
            if (!isOtpState) {
                otpInvalid = false;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                dirtyFlags |= otpInvalid
                        ? 0x100000L
                        : 0x80000L;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= otpInvalid
                        ? 0x1000000000000L
                        : 0x800000000000L;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                // Example: an invalid OTP gives the half-opacity green background, otherwise the
                // save-profile background.
                buttonBackgroundDrawable = AppCompatResources.getDrawable(submitButton.getContext(), otpInvalid
                        ? me.codeline.toothpick.R.drawable.bg_new_green_rounded_button_half_opacity
                        : me.codeline.toothpick.R.drawable.bg_new_save_profile_btn);
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                buttonEnabledForState = !otpInvalid;
            }
        }

        long labelFlags = dirtyFlags & 0x105L;
        String labelText = null;
        if (labelFlags != 0) {
            // InitialView shows the access string in footerText instead of the field label.
            labelText = isInitialState
                    ? footerText.getResources().getString(me.codeline.toothpick.R.string.access_toothpick)
                    : inputLabelText;
        }

        long buttonFlags = dirtyFlags & 0x18dL;
        boolean buttonEnabled;
        if (buttonFlags != 0) {
            // Loading overrides the background with the disabled drawable and forces the button
            // off, whatever the OTP validity.
            if (isLoading) {
                buttonBackgroundDrawable = AppCompatResources.getDrawable(submitButton.getContext(), me.codeline.toothpick.R.drawable.bg_disabled_button_rounded);
            }
            buttonEnabled = !isLoading ? buttonEnabledForState : false;
        } else {
            buttonBackgroundDrawable = null;
            buttonEnabled = false;
        }

        if ((dirtyFlags & 0x109L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.phoneInput.setEnabled(inputEnabled);
        }
        if (labelFlags != 0) {
            // Applies every state-derived value together, since they all come from the same 0x105
            // test.
            LayoutBindingAdapters.setVerticalMargin(this.submitButton, actionButtonMargin);
            this.countryPicker.setVisibility(phoneVisibility);
            this.phoneInput.setHint(inputHint);
            this.fab.setVisibility(notInitialVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, onboardingMessage);
            this.inputLayout.setVisibility(notInitialVisibility);
            this.secondaryButton.setVisibility(otpVisibility);
            this.hintText.setVisibility(otpVisibility);
            TextViewBindingAdapter.setText(this.footerText, labelText);
            this.tertiaryButton.setVisibility(initialVisibility);
        }
        if (buttonFlags != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, buttonBackgroundDrawable);
            this.submitButton.setEnabled(buttonEnabled);
        }
        // Rebinds only when the listener changed or on a full invalidation; every button gets the
        // same wrapper or null.
        if ((dirtyFlags & 0x102L) != 0) {
            this.submitButton.setOnClickListener(clickListenerImpl);
            this.fab.setOnClickListener(clickListenerImpl);
            this.secondaryButton.setOnClickListener(clickListenerImpl);
            this.tertiaryButton.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x10dL) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        if ((dirtyFlags & 0x115L) != 0) {
            this.titleText.setVisibility(otpInfoVisibility);
        }
        if ((dirtyFlags & 0x129L) != 0) {
            this.secondaryButton.setEnabled(resendEnabled);
        }
        // Text and colour are set together, so the timed text always uses the disabled colour and
        // the no-timer text uses main_dark.
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, resendOtpText);
            this.secondaryButton.setTextColor(resendTextColor);
        }
    }

    /**
     * Wraps the user's listener, so changing the listener only swaps the delegate and leaves the
     * buttons with the same listener object.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener delegate;

        // Returns null when no delegate is set, so the views get no listener.
        public OnClickListenerImpl setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards each click, with its view, to the current delegate.
            this.delegate.onClick(arg0);
        }
    }
}
