package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.util5.AppPreferences;
import android.view.View;
import java.util.List;
import app.api.payload.ViewModelModule;
import me.codeline.toothpick.ui.clinic.activity.MapActivity;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.login.LoginActivity;
import me.codeline.toothpick.ui.signup.activity.CompleteProfileActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.Server;

/** The app from its launcher, driven as the start command's user drives it: phone number, the OTP the stand-in sent, and on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("toothpick.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts signed out, as the app signs out: its stores are singletons that outlive a test in this JVM. */
    @Before
    public void signedOut() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clear();
        ViewModelModule.provideStoreHub(RuntimeEnvironment.getApplication()).logout();
        Thread.sleep(500);
    }

    private static RunApp.Session signIn(String phone, String otp) throws Exception {
        RunApp.Session user = new RunApp.Session();
        user.launch();
        for (String line : List.of("tap Continue with Phone Number", "tap textView_selectedCountry", "type 1 Egypt", "tap Egypt (EG)",
                "type 1 " + phone, "tap Confirm")) {
            user.execute(line);
        }
        user.execute("type 1 " + (otp != null ? otp : ApiManagerTest.otpSentTo(server, "20", phone)));
        user.execute("tap Confirm");
        return user;
    }

    @Test
    public void knownUserSignsInAndSeesTheHomeFeed() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        assertEquals(HomeActivity.class, user.current().getClass());
        View screen = user.current().getWindow().getDecorView();
        assertNotNull(RunApp.Session.find(screen, "Best sellers"));
        assertNotNull(RunApp.Session.find(screen, "Flash Sale"));
    }

    @Test
    public void newUserCompletesProfileThenAddsAClinic() throws Exception {
        RunApp.Session user = signIn("1000000066", null);
        assertEquals(CompleteProfileActivity.class, user.current().getClass());
        for (String line : List.of("type email mona@example.com", "type first_name Mona", "type last_name Hassan",
                "pick role_spinner Dentist", "tap category_spinner", "tap Endodontics", "tap OK", "tap Submit")) {
            user.execute(line);
        }
        assertEquals(MapActivity.class, user.current().getClass());
    }

    @Test
    public void wrongOtpShowsTheAppsError() throws Exception {
        RunApp.Session user = signIn("1000000067", "0000");
        assertEquals(LoginActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "The verification code you entered is incorrect."));
    }
}
