package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.List;
import me.codeline.toothpick.ui.cart.activity.CartActivity;
import me.codeline.toothpick.ui.clinic.activity.MapActivity;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.login.LoginActivity;
import me.codeline.toothpick.ui.signup.activity.CompleteProfileActivity;
import org.junit.Test;
import org.robolectric.Shadows;

/** The app from its launcher, driven as the start command's user drives it: phone number, the OTP the stand-in sent, and on. */
public class StartTest extends AppTest {

    @Test
    public void knownUserSignsInAndSeesTheHomeFeed() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        assertEquals(HomeActivity.class, user.current().getClass());
        View screen = user.current().getWindow().getDecorView();
        assertNotNull(RunApp.Session.find(screen, "Best sellers"));
        assertNotNull(RunApp.Session.find(screen, "Flash Sale"));
    }

    /** Flash sale's Add to Cart puts the item in the stand-in's cart, from where the cart screen's view model loads it. */
    @Test
    public void knownUserPutsAFlashSaleItemInTheCart() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap Add to Cart");
        assertEquals(HomeActivity.class, user.current().getClass());
        // The banner that says so stays three seconds: a second on, it can still be read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(RunApp.Session.find(user.top(), "Your product has been added to cart."));
        // Once the cart has it, the flash sale's row hides its Add to Cart.
        assertNotNull(RunApp.Session.find(user.top(), "Root canal sealer 15 g"));
        assertNull(RunApp.Session.find(user.top(), "Add to Cart"));
        run(user, "tap cart_fab");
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
