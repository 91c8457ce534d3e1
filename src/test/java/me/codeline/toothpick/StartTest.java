package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.util5.AppPreferences;
import android.view.View;
import java.util.List;
import app.api.payload.ViewModelModule;
import me.codeline.toothpick.ui.cart.activity.CartActivity;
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

    /** The cart screen's view model loads the cart from the stand-in, where the product screen put the item. */
    @Test
    public void knownUserPutsAFlashSaleItemInTheCart() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        for (String line : List.of("tap Done", "tap Add to Cart", "tap add_btn", "tap cart_fab")) {
            user.execute(line);
        }
        assertEquals(CartActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Root canal sealer 15 g"));
        assertNotNull(RunApp.Session.find(user.top(), "EGP 320"));
    }

    /** Profile, then a clinic placed where the phone is; the location screen learns the country, and the app opened again shows home. */
    @Test
    public void newUserCompletesProfileAddsAClinicAndSeesTheHomeFeed() throws Exception {
        RunApp.Session user = signIn("1000000066", null);
        assertEquals(CompleteProfileActivity.class, user.current().getClass());
        for (String line : List.of("type email mona@example.com", "type first_name Mona", "type last_name Hassan",
                "pick role_spinner Dentist", "tap category_spinner", "tap Endodontics", "tap OK", "tap Submit")) {
            user.execute(line);
        }
        assertEquals(MapActivity.class, user.current().getClass());
        for (String line : List.of("allow", "location 30.0444 31.2357 EG Cairo", "tap Confirm", "type et_clinic_name_input Smile Clinic",
                "type et_area_input_layout Zamalek", "type address_input_layout 12 Nile St", "type additional_address_input_layout 3rd floor",
                "tap Submit", "tap grant_access")) {
            user.execute(line);
        }
        assertNotNull(RunApp.Session.find(user.top(), "Egypt"));
        user.execute("tap Continue");
        assertNull(user.current());
        user.execute("open");
        assertEquals(HomeActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.current().getWindow().getDecorView(), "Best sellers"));
    }

    @Test
    public void wrongOtpShowsTheAppsError() throws Exception {
        RunApp.Session user = signIn("1000000067", "0000");
        assertEquals(LoginActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "The verification code you entered is incorrect."));
    }
}
