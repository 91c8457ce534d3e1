package me.codeline.toothpick;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.mixpanel.android.mpmetrics.MPConfig;
import com.segment.analytics.Analytics;

import application.BaseApplication;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import io.sentry.Sentry;
import stubs.analytics.OfflineConnectionFactory;
import stubs.push.LocalPushTokenSource;

import app.api.payload.FirebaseTokenHolder;
import app.api.payload.ViewModelModule;
import app.network2.ApiManager;

import me.codeline.toothpick.ui.crash.CrashActivity;
import me.codeline.toothpick.ui.splash.SplashActivity;

/**
 * The application: sets up crash reporting, analytics, Firebase, the API client and the support
 * chat, asks for the push token SplashActivity waits for, and holds the app-wide ViewModelStore
 * (SessionViewModel, AppStateStore, ApplicationViewModel).
 */
public class Toothpick extends BaseApplication implements ViewModelStoreOwner {

    /**
     * Segment needs a write key to build; no Segment project belongs to this build, and nothing is
     * delivered with it (see OfflineConnectionFactory).
     */
    private static final String SEGMENT_WRITE_KEY = "local";

    /**
     * Set at the end of onCreate; SplashActivity only trusts an already held push token after that.
     */
    private static volatile boolean initialized = false;

    /**
     * Segment takes one singleton per process; it is built by the first Application instance.
     */
    private static Analytics analytics;

    /**
     * Belongs to the Application, so view models kept here outlive every activity until
     * clearViewModelStore.
     */
    private ViewModelStore viewModelStore;

    public static boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onCreate() {
        // The base application is set up first, before any of the services below.
        super.onCreate();
        // Crash handling is installed before any of the later steps can throw.
        initCrashReporting();
        initAnalytics();
        initFirebase();
        ApiManager.init(this);
        Freshchat.getInstance(this);
        // Comes after ApiManager.init and Freshchat, because both the session view model and the
        // chat are used in it.
        requestPushToken();
        // Set last, so isInitialized is true only once every step above has returned without
        // throwing.
        initialized = true;
    }

    /**
     * Sentry gets no DSN, so it stays disabled: breadcrumbs, users and captured exceptions are
     * dropped and nothing is sent. An uncaught exception opens CrashActivity, whose restart button
     * starts again from SplashActivity.
     */
    private void initCrashReporting() {
        Sentry.init(options -> options.setDsn(""));
        CaocConfig.Builder.create()
                .errorActivity(CrashActivity.class)
                .restartActivity(SplashActivity.class)
                .apply();
        CustomActivityOnCrash.install(this);
    }

    /**
     * Analytics delivery can't be reached from here: Segment's connections are refused, so events
     * stay in its on-device queue, and Mixpanel is kept in offline mode. Firebase Analytics finds
     * no google_app_id and stays disabled.
     */
    private void initAnalytics() {
        // setSingletonInstance throws if a singleton is already set. The static field therefore
        // keeps a second Application instance in the same process from building another one.
        if (analytics == null) {
            analytics = new Analytics.Builder(this, SEGMENT_WRITE_KEY)
                    .connectionFactory(new OfflineConnectionFactory())
                    .build();
            Analytics.setSingletonInstance(analytics);
        }
        // The supplier is queried by Mixpanel, so offline mode stays on for as long as it returns
        // true.
        MPConfig.getInstance(this).setOfflineMode(() -> true);
    }

    /**
     * The default FirebaseApp, with local options since no Firebase project can be reached from
     * here; HomeActivity's FirebaseDynamicLinks needs it. Push tokens come from a local stand-in.
     */
    private void initFirebase() {
        // initializeApp throws if a default app already exists, so it is only called when none
        // does.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("local")
                    .setProjectId("toothpick-local")
                    .build());
        }
    }

    /**
     * Asks for the push token once at start: it arrives on the session's messages, where
     * SplashActivity waits for it. The support chat gets it as well, as FirebaseMessagingService
     * hands it over on a token refresh.
     */
    private void requestPushToken() {
        LocalPushTokenSource.init(this);
        FirebaseTokenHolder.fetchToken(ViewModelModule.provideSessionViewModel(this).getMessages());
        // The chat receives the token asynchronously. Only a success listener is attached, so a
        // failed request changes nothing.
        LocalPushTokenSource.getInstance().getToken()
                .addOnSuccessListener(token -> Freshchat.getInstance(this).setPushRegistrationToken(token));
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Built on first request and kept for the life of the process.
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    /**
     * Clears the app-wide view models (on logout); the next request for one builds it afresh.
     */
    public void clearViewModelStore() {
        // clear() calls onCleared on every view model and empties the store; the store object
        // itself stays in use.
        getViewModelStore().clear();
    }

    /**
     * Same as clearViewModelStore; the drawer MainActivity calls it by this name.
     */
    public void resetComponents() {
        clearViewModelStore();
    }

    @Override
    public int getLayoutRes() {
        return R.style.AppTheme;
    }
}
