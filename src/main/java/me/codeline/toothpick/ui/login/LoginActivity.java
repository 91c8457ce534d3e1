package me.codeline.toothpick.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.login.Login;
import me.codeline.toothpick.data.viewmodel.login.LoginViewModel;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.signup.activity.CompleteProfileActivity;

import app.api.payload.ResultObserver;
import app.api.payload.ViewModelModule;
import app.base2.BaseActivity;
import app.binding.LoginBinding;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;

/**
 * Signs the user in with a one-time code. The first view offers a phone number or an email
 * address; the number (with the country picker's code) or the address is sent to get a code, and
 * the code entered is verified. A signed-in user goes on as from SplashActivity: to complete the
 * profile when there is no name yet, otherwise home.
 */
public class LoginActivity extends BaseActivity {

    private LoginBinding binding;
    private LoginViewModel viewModel;
    private SessionViewModel preferences;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelModule.provideLoginViewModel(this);
        // Session state is kept at application scope, so it stays alive after this screen
        // finishes.
        preferences = ViewModelModule.provideSessionViewModel(getApplication());
        // The view model outlives a configuration change, so a state already reached is kept.
        if (viewModel.getState() == null) {
            viewModel.setState(LoginViewModel.State.InitialView);
        }
        binding = (LoginBinding) getBinding();
        binding.setViewModel(viewModel);
        binding.setClickListener(this);
    }

    /**
     * The submit button moves the form on; on the first view the other button picks email
     * instead of phone. In the code entry the secondary button sends the code again, and the
     * floating button steps back.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.submitButton) {
            submit();
        } else if (view == binding.tertiaryButton) {
            // The phone and email entries share phoneInput, so it is cleared on each switch to
            // keep a number from being read as an address.
            binding.phoneInput.setText("");
            viewModel.setState(LoginViewModel.State.Email);
        } else if (view == binding.secondaryButton) {
            // The countdown shown on the button locks resending until it reaches 0.
            if (viewModel.getResendSeconds() > 0) {
                return;
            }
            AnalyticsTracker.trackEvent(this, AnalyticsEnum.RESEND_SMS_CODE, null);
            sendCode();
        } else if (view == binding.fab) {
            stepBack();
        }
    }

    @Override
    public void onBackPressed() {
        // System back only leaves the screen from the first view; every later view steps back
        // first.
        if (!stepBack()) {
            super.onBackPressed();
        }
    }

    private void submit() {
        switch (viewModel.getState()) {
            case InitialView:
                AnalyticsTracker.trackEvent(this, AnalyticsEnum.GET_STARTED, null);
                // phoneInput is shared by every view; it is cleared on entering a new one.
                binding.phoneInput.setText("");
                viewModel.setState(LoginViewModel.State.PhoneVerification);
                break;
            case PhoneVerification:
                submitPhoneNumber();
                break;
            case Email:
                submitEmail();
                break;
            case OTP:
                submitCode();
                break;
        }
    }

    /**
     * The view model's otp slot is what the request bodies send as "email", so it stays empty for
     * a phone sign-in.
     */
    private void submitPhoneNumber() {
        // Only spaces are removed, e.g. "50 123 4567" becomes "501234567"; dashes or other
        // characters stay.
        String phoneNumber = getViewText(binding.phoneInput).replace(" ", "");
        if (phoneNumber.isEmpty()) {
            binding.phoneInput.setError(getString(R.string.error_phone_number));
            return;
        }
        AnalyticsTracker.trackEvent(this, AnalyticsEnum.VERIFY_PHONE_NUMBER, null);
        // The country code is taken from the picker at submit time, not when the picker changes.
        viewModel.setCountryCode(binding.countryPicker.getSelectedCountryCode());
        viewModel.setPhoneNumber(phoneNumber);
        viewModel.setOtp(null);
        sendCode();
    }

    private void submitEmail() {
        // Trimmed first, so an entry of only blanks gets the "required" error rather than the
        // format error.
        String email = getViewText(binding.phoneInput).trim();
        if (email.isEmpty()) {
            binding.phoneInput.setError(getString(R.string.email_is_required));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.phoneInput.setError(getString(R.string.please_provide_valid_email));
            return;
        }
        // The phone fields are cleared so the request carries only the address.
        viewModel.setCountryCode(null);
        viewModel.setPhoneNumber(null);
        viewModel.setOtp(email);
        sendCode();
    }

    /**
     * Asks the server to send a code to the number or address the view model holds, then shows the
     * code entry. requestOtp's argument is sent as a reCAPTCHA token; no reCAPTCHA service is used
     * here, so none is sent.
     */
    private void sendCode() {
        // Both callbacks clear the busy flag, so the form never stays locked after a reply.
        viewModel.setBusy(true);
        viewModel.requestOtp(null).observe(this, new ResultObserver<String>() {
            @Override
            public void onSuccess(String message) {
                viewModel.setBusy(false);
                // A resend keeps the code entry as it is, so stepping back still finds the phone or
                // email entry.
                if (viewModel.getState() != LoginViewModel.State.OTP) {
                    binding.phoneInput.setText("");
                    viewModel.setState(LoginViewModel.State.OTP);
                }
            }

            @Override
            public void onError(Exception e) {
                viewModel.setBusy(false);
                ErrorDialogs.handleError(LoginActivity.this, e);
            }
        });
    }

    /**
     * The code goes as verifyOtp's argument; a wrong or expired code comes back as an error and is
     * shown through ErrorDialogs, leaving the code entry open.
     */
    private void submitCode() {
        String code = getViewText(binding.phoneInput).trim();
        if (code.isEmpty()) {
            binding.phoneInput.setError(getString(R.string.dialog_input_required));
            return;
        }
        viewModel.setBusy(true);
        viewModel.verifyOtp(code).observe(this, new ResultObserver<Login>() {
            @Override
            public void onSuccess(Login login) {
                viewModel.setBusy(false);
                onSignedIn(login);
            }

            @Override
            public void onError(Exception e) {
                viewModel.setBusy(false);
                ErrorDialogs.handleError(LoginActivity.this, e);
            }
        });
    }

    /**
     * Stores the login as SplashActivity does for a returning user, then routes the same way.
     */
    private void onSignedIn(Login login) {
        // Everything is stored before any screen starts, since finish() follows right after.
        cacheStore.save("cache_login", login.getUser());
        viewModel.applyLogin(login);
        preferences.onLogin(login);
        viewModel.updateFreshchatUser(activity, login);
        viewModel.trackUser(activity, login.getUser());

        // A skip-login user always goes home, even with no name; TextUtils.isEmpty treats a null
        // name as empty.
        if (!preferences.isSkipLogin() && TextUtils.isEmpty(login.getUser().getFullName())) {
            startActivity(CompleteProfileActivity.createIntent(activity, 214));
        } else {
            viewModel.setFreshchatCountryCode(activity, preferences.getCountryCode());
            startActivity(HomeActivity.createIntent(activity));
        }
        // The login screen leaves the stack, so back from the next screen does not return here.
        finish();
    }

    /**
     * From the code entry back to the phone or email entry it came from (with what was typed
     * there), from those to the first view. Returns false on the first view.
     */
    private boolean stepBack() {
        LoginViewModel.State state = viewModel.getState();
        // A null state counts as the first view, so back then leaves the screen.
        if (state == null || state == LoginViewModel.State.InitialView) {
            return false;
        }
        // With no remembered previous state, the code entry goes straight back to the first view.
        if (state == LoginViewModel.State.OTP && viewModel.getPreviousState() != null) {
            LoginViewModel.State previous = viewModel.getPreviousState();
            binding.phoneInput.setText(previous == LoginViewModel.State.Email
                    ? viewModel.getOtp()
                    : viewModel.getPhoneNumber());
            viewModel.setState(previous);
        } else {
            binding.phoneInput.setText("");
            viewModel.setState(LoginViewModel.State.InitialView);
        }
        return true;
    }
}
