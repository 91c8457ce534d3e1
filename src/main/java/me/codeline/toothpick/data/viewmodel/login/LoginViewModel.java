/*
 * Holds the state of a phone-and-code login flow: country code, phone number, code, consent and
 * terms flags, a busy flag, and the current and previous screen state, each setter announcing its
 * change through notifyPropertyChanged. requestOtp starts a one-second resend countdown on the
 * main looper and sends the space-stripped phone parts, code and password to
 * AccountRepository.requestCode; verifyOtp sends the same values to loginWithCredentials.
 * applyLogin stores a Login's user and lookup lists through the repository and sets the Sentry
 * user, while trackUser and updateFreshchatUser copy profile fields into the analytics and chat
 * SDKs. The countdown value lives in otpLength, which getOtpLength and getResendSeconds both read,
 * and onCleared stops it.
 */
package me.codeline.toothpick.data.viewmodel.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;

import io.sentry.Sentry;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.repository.AccountRepository;

import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.filter.Filter;
import me.codeline.toothpick.data.model.login.Login;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.sort.Sort;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import app.result.Resource;

public class LoginViewModel extends BaseResultViewModel {

    private AccountRepository repository;
    private int retryCount;
    private String countryCode;
    private String phoneNumber;
    private String otp;
    /**
     * Boxed, but setConsent takes a primitive, so once set through it the value is never null; it
     * starts as true.
     */
    private Boolean consent = true;
    private static final int RESEND_SECONDS = 40;
    /**
     * Seconds left on the resend countdown, starting at RESEND_SECONDS (40); resendTick lowers it
     * by one per tick.
     */
    private int otpLength = RESEND_SECONDS;
    private State state;
    /**
     * Null until setState has been called a second time, because only a state that is already
     * present is copied here.
     */
    private State previousState;
    private boolean busy;
    /**
     * True by default; isOtpValid returns it and isOtpInfoHidden returns its negation.
     */
    private boolean enabled = true;
    private boolean termsAccepted;
    /**
     * Counts the resend lock down once a second after a code is requested.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself each second while otpLength is above 0. From 40, the first tick at 1 s sets
     * 39, the tick at 40 s sets 0, and the run at 41 s sees 0 and posts nothing more.
     */
    private final Runnable resendTick = new Runnable() {
        @Override
        public void run() {
            if (otpLength > 0) {
                setOtpLength(otpLength - 1);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Steps of the login flow, stored in state and previousState.
     */
    public enum State implements Serializable {
        InitialView(0),
        PhoneVerification(1),
        OTP(2),
        Email(3);
        private final int type;

        State(int type) {
            this.type = type;
        }
    }

    /**
     * Package-private, so instances are built from this package, as LoginViewModelFactory does;
     * terms start unaccepted.
     */
    LoginViewModel(AccountRepository repository) {
        this.repository = repository;
        this.termsAccepted = false;
    }

    /**
     * Stores the user, then mirrors it into Sentry so later error reports carry this user.
     */
    private void saveUser(User user) {
        repository.saveUser(user);
        updateSentryUser(user);
    }

    /**
     * Builds a fresh Sentry user on each call and replaces the current one. Null email is left
     * unset, and the others map holds only "Phone Number", so it is empty when the user has no
     * phone.
     */
    private void updateSentryUser(User user) {
        io.sentry.protocol.User sentryUser = new io.sentry.protocol.User();
        if (user.getEmail() != null) {
            sentryUser.setEmail(user.getEmail());
        }
        if (user.getUsername() != null) {
            sentryUser.setUsername(user.getFullName());
        }
        Map<String, String> other = new HashMap<>();
        if (user.getPhoneNumber() != null) {
            other.put("Phone Number", user.getPhoneNumber());
        }
        sentryUser.setOthers(other);
        Sentry.setUser(sentryUser);
    }

    private String getCountryCode() {
        return countryCode;
    }

    private void setCategories(List<Category> categories) {
        repository.saveCategories(categories);
    }

    private void setClinicTypes(List<ClinicType> clinicTypes) {
        repository.saveClinicTypes(clinicTypes);
    }

    private void setFilters(List<Filter> filters) {
        repository.saveFilters(filters);
    }

    private void setRoles(List<Role> roles) {
        repository.saveRoles(roles);
    }

    private void setSorts(List<Sort> sorts) {
        repository.saveSorts(sorts);
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sends the same profile to three SDKs: Mixpanel people keyed by the user id as text, Firebase
     * user properties, and three separate Segment identify calls that carry one trait each.
     */
    public void trackUser(Context context, User user) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
        mixpanel.getPeople().identify(String.valueOf(user.getId()));
        mixpanel.getPeople().set("FullName", user.getFullName());
        mixpanel.getPeople().set("PhoneNumber", user.getPhoneNumber());
        mixpanel.getPeople().set("Email", user.getEmail());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserProperty("FullName", user.getFullName());
        analytics.setUserProperty("PhoneNumber", user.getPhoneNumber());
        analytics.setUserProperty("Email", user.getEmail());
        Analytics.with(context).identify(new Traits().putName(user.getFullName()));
        Analytics.with(context).identify(new Traits().putEmail(user.getEmail()));
        Analytics.with(context).identify(new Traits().putPhone(user.getPhoneNumber()));
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        notifyPropertyChanged(44);
    }

    public void setOtp(String otp) {
        this.otp = otp;
        notifyPropertyChanged(57);
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        notifyPropertyChanged(60);
    }

    /**
     * Only non-empty name, email and phone overwrite the Freshchat user's fields. The phone is
     * paired with the login user's own country code, not this view model's countryCode.
     */
    public void updateFreshchatUser(Context context, Login login) {
        FreshchatUser user = Freshchat.getInstance(context).getUser();
        if (!TextUtils.isEmpty(login.getUser().getFullName())) {
            user.setFirstName(login.getUser().getFullName());
        }
        if (!TextUtils.isEmpty(login.getUser().getEmail())) {
            user.setEmail(login.getUser().getEmail());
        }
        if (!TextUtils.isEmpty(login.getUser().getPhoneNumber())) {
            user.setPhone(login.getUser().getCountryCode(), login.getUser().getPhoneNumber());
        }
        // A MethodNotAllowedException is printed and swallowed, so this method never throws it.
        try {
            Freshchat.getInstance(context).setUser(user);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a single "country_code" property; any failure is printed and not rethrown.
     */
    public void setFreshchatCountryCode(Context context, String countryCode) {
        Map<String, String> userPropertiesMap = new HashMap<>();
        userPropertiesMap.put("country_code", countryCode);
        try {
            Freshchat.getInstance(context).setUserProperties(userPropertiesMap);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
        notifyPropertyChanged(97);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(116);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(123);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
        notifyPropertyChanged(145);
    }

    public void setOtpLength(int otpLength) {
        this.otpLength = otpLength;
        notifyPropertyChanged(146);
    }

    public void setState(State state) {
        // Remember the state being left so it can be returned to
        if (this.state != null) {
            this.previousState = this.state;
        }
        // Setting the same state twice makes previousState equal to it, e.g. InitialView, then
        // OTP, then OTP leaves previousState as OTP.
        this.state = state;
        notifyPropertyChanged(172);
    }

    /**
     * Returns the repository's LiveData as it is, so every caller observes the same holder.
     */
    public MutableLiveData<Resource<Login>> getLoginResult() {
        return repository.getLogin();
    }

    public MutableLiveData<Resource<String>> requestOtp(String password) {
        // The lock starts before the request is sent, so resend stays locked for 40 s whatever the
        // request returns. The current code, possibly null, is passed along.
        startResendLock();
        String tempOtp = getOtp();
        String tempCountryCode = getCountryCode();
        String tempPhoneNumber = getPhoneNumber();
        // Spaces are stripped only when both parts are present
        if (tempCountryCode != null && tempPhoneNumber != null) {
            tempCountryCode = tempCountryCode.replaceAll(" ", "");
            tempPhoneNumber = tempPhoneNumber.replaceAll(" ", "");
        }
        return repository.requestCode(tempCountryCode, tempPhoneNumber, tempOtp, password);
    }

    /**
     * Same normalisation as requestOtp, but this method does not restart the resend countdown.
     */
    public MutableLiveData<Resource<Login>> verifyOtp(String password) {
        String tempOtp = getOtp();
        String tempCountryCode = getCountryCode();
        String tempPhoneNumber = getPhoneNumber();
        if (tempCountryCode != null && tempPhoneNumber != null) {
            tempCountryCode = tempCountryCode.replaceAll(" ", "");
            tempPhoneNumber = tempPhoneNumber.replaceAll(" ", "");
        }
        return repository.loginWithCredentials(tempCountryCode, tempPhoneNumber, tempOtp, password);
    }

    public String getOtp() {
        return otp;
    }

    /**
     * Uses the raw fields, spaces included, e.g. "1" and "234" give "+1 234"; a null field is
     * written as "null".
     */
    public String getFormattedPhone() {
        return "+" + countryCode + " " + phoneNumber;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public State getPreviousState() {
        return previousState;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean getConsent() {
        return consent;
    }

    public int getOtpLength() {
        return otpLength;
    }

    /**
     * Locks resending the code for RESEND_SECONDS from now.
     */
    private void startResendLock() {
        // Drops any pending tick first, so only one countdown chain runs; two chains would each
        // lower the count every second.
        handler.removeCallbacks(resendTick);
        setOtpLength(RESEND_SECONDS);
        handler.postDelayed(resendTick, 1000);
    }

    /**
     * The seconds left before the code can be sent again (the otpLength slot); 0 unlocks resend.
     */
    public int getResendSeconds() {
        return otpLength;
    }

    /**
     * Resending follows the consent flag; the screen waits for the resend countdown to reach 0.
     */
    public boolean canResendOtp() {
        return getConsent();
    }

    /**
     * The hint under the code field is shown while the screen is enabled.
     */
    public boolean isOtpInfoHidden() {
        return !enabled;
    }

    /**
     * The code can be submitted while the screen is enabled.
     */
    public boolean isOtpValid() {
        return enabled;
    }

    /**
     * A request is running (the busy flag).
     */
    @Override
    public boolean isLoading() {
        return busy;
    }

    @Override
    public void setLoading(boolean loading) {
        // Routes through setBusy, so isBusy and isLoading always agree and the change is
        // announced.
        setBusy(loading);
    }

    @Override
    protected void onCleared() {
        // Removes the pending tick so the main-looper handler stops running resendTick once the
        // view model is cleared.
        handler.removeCallbacks(resendTick);
    }

    public State getState() {
        return state;
    }

    public LiveData<User> getUserLiveData() {
        return repository.getUser();
    }

    public void applyLogin(Login login) {
        // Each value from the Login is passed to the repository as it is, starting with the user,
        // who is also sent to Sentry.
        saveUser(login.getUser());
        setSorts(login.getSort());
        setFilters(login.getFilter());
        setClinicTypes(login.getClinicTypes());
        setCategories(login.getCategories());
        setRoles(login.getRoles());
    }
}
