package me.codeline.toothpick;

import app.api.payload.ViewModelModule;
import app.util5.AppPreferences;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.Server;

/**
 * Base of the tests that drive the app from its launcher as the start command's user does, against a server stand-in of
 * their own (one per test class, seeded afresh).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * Static: one server per test class, shared by its tests and read by
     * ApiManagerTest.otpSentTo(String, String).
     */
    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() carries it.
        server = Server.start(0);
        // Set before any test of the class, so the app picks up this class's server address.
        System.setProperty("toothpick.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts signed out, as the app signs out: its stores are singletons that outlive a test in this JVM. */
    @Before
    public void signedOut() throws Exception {
        // Clears the preferences, then logs the store hub out, in that order.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clear();
        ViewModelModule.provideStoreHub(RuntimeEnvironment.getApplication()).logout();
        Thread.sleep(500);
    }

    /** Starts the app and signs in with the phone number and the OTP (null: the one the stand-in sent). */
    static RunApp.Session signIn(String phone, String otp) throws Exception {
        RunApp.Session user = new RunApp.Session();
        user.launch();
        run(user, "tap Continue with Phone Number", "tap textView_selectedCountry", "type 1 Egypt", "tap Egypt (EG)",
                "type 1 " + phone, "tap Confirm");
        // With null, the code is read for "20", the country picked above, and the same phone.
        run(user, "type 1 " + (otp != null ? otp : ApiManagerTest.otpSentTo(server, "20", phone)), "tap Confirm");
        return user;
    }

    /** Runs the start command's lines, each as the user types it. */
    static void run(RunApp.Session user, String... lines) throws Exception {
        for (String line : lines) {
            user.execute(line);
        }
    }
}
