/*
 * Decides where the app goes at launch once two conditions hold, in either order: a token is
 * available (isReady) and the unlock callback has fired (isUnlocked). onSplashReady and
 * onUserUnlocked each set their own flag and check the other, and hasNavigated lets navigation
 * start only once. Navigation reads the stored user a single time. With a user it follows the
 * login result to the profile form or home; without one it goes to login or home depending on
 * region. A product id from a notification is kept in the login view model and passed to home.
 */
package me.codeline.toothpick.ui.splash;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import me.codeline.library.core.manager.BreadCrumb;
import me.codeline.toothpick.R;
import me.codeline.toothpick.Toothpick;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.login.Login;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.login.LoginViewModel;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.login.LoginActivity;
import me.codeline.toothpick.ui.signup.activity.CompleteProfileActivity;

import app.api.payload.FirebaseTokenHolder;
import app.api.payload.ViewModelModule;
import app.base2.UnlockAwareActivity;
import app.util5.AppPreferences;
import app.util5.CrashReporter;
import app.result.Resource;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.token.TokenRefreshThread;

public class SplashActivity extends UnlockAwareActivity {

  private LoginViewModel loginViewModel;
  private SessionViewModel preferences;
  private boolean isReady = false;
  /**
   * Set once the unlock callback has fired.
   */
  private boolean isUnlocked = false;
  /**
   * Guards onUserUnlocked so navigation starts at most once, even if the method is called again.
   */
  private boolean hasNavigated = false;

  private void observeLogin() {
    loginViewModel.getLoginResult().observe(this, new Observer<Resource<Login>>() {
      @Override
      public void onChanged(Resource<Login> loginResource) {
        if (loginResource.isSuccess()) {
          cacheStore.save("cache_login", loginResource.getData().getUser());
          loginViewModel.applyLogin(loginResource.getData());
          preferences.onLogin(loginResource.getData());
          loginViewModel.updateFreshchatUser(activity, loginResource.getData());
          loginViewModel.trackUser(activity, loginResource.getData().getUser());

          // A user without a full name who has not chosen to skip is sent to
          // CompleteProfileActivity with type 214; the splash is not finished in that branch.
          if (!preferences.isSkipLogin() && TextUtils.isEmpty(loginResource.getData().getUser().getFullName())) {
            startActivity(CompleteProfileActivity.createIntent(activity, 214));
          } else {
            loginViewModel.setFreshchatCountryCode(activity, preferences.getCountryCode());
            startActivity(HomeActivity.createIntentForProduct(activity, loginViewModel.getRetryCount()));
            finish();
          }
        } else {
          showLoginError(loginResource);
        }
      }
    });
  }

  private void handleAccessToken(String token) {
    // Null or empty tokens are ignored, so getMessages may emit several times but only a real
    // token marks the splash ready.
    if (token == null || token.isEmpty()) {
      return;
    }
    FirebaseTokenHolder.setToken(token);
    onSplashReady();
  }

  private void showLoginError(Resource<Login> loginResource) {
    ErrorDialogs.handleError(this, loginResource.getError());
  }

  private void navigateToLogin() {
    startActivity(LoginActivity.createIntent(activity));
    finish();
  }

  private void onSplashReady() {
    isReady = true;
    // If the unlock callback came first, navigation starts now; otherwise onUserUnlocked starts it
    // later.
    if (isUnlocked) {
      onUserUnlocked();
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_splash;
  }

  @Override
  public boolean isThemeDisabled() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CrashReporter.addBreadcrumb(
        BreadCrumb.createInfoBreadcrumb(new BreadCrumb.Entry(
            BreadCrumb.Key.APPLICATION,
            "create"
        ))
    );
    // cacheStore is set here, before observeLogin can save the user to it.
    cacheStore = AppPreferences.getInstance(getApplicationContext());
    preferences = ViewModelModule.provideSessionViewModel(getApplication());
    loginViewModel = ViewModelModule.provideLoginViewModel(this);
    // An initialized app that already holds a token is ready at once; otherwise readiness waits
    // for a token from the session messages.
    if (Toothpick.isInitialized() && FirebaseTokenHolder.getToken() != null && !FirebaseTokenHolder.getToken().isEmpty()) {
      onSplashReady();
    } else {
      preferences.getMessages().observe(this, accessToken -> handleAccessToken(accessToken));
    }
    new TokenRefreshThread(preferences).start();
    // Launched from a product notification: remember which product to open
    if (getIntent() != null
        && getIntent().getExtras() != null
        && getIntent().getExtras().get("type") != null
        && getIntent().getExtras().get("type").equals("product_details")) {

      // For type "product_details" and product_id "42" the retry count becomes 42, and a missing
      // or non-numeric product_id throws. Other launches use -1, and HomeActivity receives either
      // value.
      loginViewModel.setRetryCount(Integer.valueOf(getIntent().getExtras().get("product_id").toString()));
    } else {
      loginViewModel.setRetryCount(-1);
    }
  }

  @Override
  public void onUserUnlocked() {
    isUnlocked = true;
    // Navigation also needs readiness; while the token is still pending, onSplashReady calls back
    // here later.
    if (isReady && !hasNavigated) {
      hasNavigated = true;
      AnalyticsTracker.trackEvent(this, AnalyticsEnum.APP_LAUNCHED, null);
      loginViewModel.getUserLiveData().observe(this, new Observer<User>() {

        @Override
        public void onChanged(User user) {
          if (user != null) {
            observeLogin();
          } else {
            // Without a stored user, only the Saudi region opens home directly; other regions go
            // to login.
            if (!preferences.isSaudiRegion()) {
              navigateToLogin();
            } else {
              startActivity(HomeActivity.createIntentForProduct(activity, loginViewModel.getRetryCount()));
              finish();
            }
            finish();
          }
          // Removing the observer after the first value keeps later user changes from starting
          // navigation again.
          loginViewModel.getUserLiveData().removeObserver(this);
        }
      });
    }
  }

  @Override
  public long getUnlockDelay() {
    return 100;
  }

}
