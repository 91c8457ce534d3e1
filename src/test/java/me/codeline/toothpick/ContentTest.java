package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import app.util5.AppPreferences;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import me.codeline.toothpick.ui.base.BrowserActivity;
import me.codeline.toothpick.ui.bid.activity.BidActivity;
import me.codeline.toothpick.ui.crash.CrashActivity;
import me.codeline.toothpick.ui.event.activity.EventActivity;
import me.codeline.toothpick.ui.event.activity.EventsActivity;
import me.codeline.toothpick.ui.event.activity.SchedulesActivity;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.product.activity.InquiryDetailActivity;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.product.activity.RequestProductActivity;
import me.codeline.toothpick.ui.product.activity.RequestQuotationActivity;
import me.codeline.toothpick.ui.product.activity.RequestedProductActivity;
import me.codeline.toothpick.ui.splash.SplashActivity;
import me.codeline.toothpick.ui.ticket.activity.TicketActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The content jobs from the app's start: home feed rows, product requests and quotations, tickets, events, articles, inquiries, the drawer, push, the crash screen. */
public class ContentTest extends AppTest {
    /**
     * The current test's signed-in session; closeTheApp reads it, and it stays null if signing in
     * throws.
     */
    private RunApp.Session user;

    /** The user leaves the app: its screens close, and what they run stops with them (so the next test's phone is quiet). */
    @After
    public void closeTheApp() throws Exception {
        // Each round finishes the top screen and lets the looper run until the next one comes up.
        // It stops when no screen is left or no one signed in, and after 20 rounds at most, so a
        // screen that keeps reopening cannot hold up the teardown.
        for (int i = 0; i < 20 && user != null && user.current() != null; i++) {
            user.current().finish();
            user.settle();
        }
    }

    /**
     * Searches the topmost window, which can be a dialog or sheet over the current screen. It
     * returns null when nothing matches, which the assertNull checks rely on.
     */
    private static View find(RunApp.Session user, String text) {
        return RunApp.Session.find(user.top(), text);
    }

    /** Flash sale adds to the cart and show-more reaches the shop on its category; a ticket card and the video open their pages. */
    @Test
    public void homeFeedRowsOpenTheirScreens() throws Exception {
        user = signIn("1000000001", null);
        run(user, "tap Done", "tap Show more");
        // Show more lands on the shop filtered to the row's category, so an item from another
        // category must be missing.
        assertNotNull(find(user, "Surgical face masks (50 pcs)"));
        assertNull(find(user, "Rotary file set 25 mm"));
        run(user, "tap navigation_home", "tap buttonAddToCart");
        // Adding to the cart replaces the button, so it can no longer be found.
        assertNull(find(user, "buttonAddToCart"));
        run(user, "tap Buy Ticket");
        // The ticket card opens in the in-app browser, not a screen of its own.
        assertEquals(BrowserActivity.class, user.current().getClass());
        assertNotNull(find(user, "Cairo Dental Days pass"));
        run(user, "back", "tap fullscreen_button");
        // The player must show inside the video fragment after the fullscreen button is tapped.
        assertNotNull(RunApp.Session.find(user.current().findViewById(R.id.fragment_video), "youtube"));
    }

    /** Two unlisted products (an empty name refused) reach the stand-in and the pending list (Pending tapped again keeps it); an answered one shows its name and price and goes to the cart. */
    @Test
    public void requestTwoProductsAndAddAnAnsweredOneToTheCart() throws Exception {
        user = signIn("1000000001", null);
        run(user, "tap Done", "tap navigation_hub", "tap Product Requests", "tap Request Product", "tap Add");
        assertEquals(RequestProductActivity.class, user.current().getClass());
        // Add with an empty name keeps the request screen open and lists no row.
        assertNull(find(user, "x1"));
        // The second product gets only a name, so its row must read "Brand not available".
        run(user, "type et_product_name_input Apex locator", "type et_brand_input RootZX", "type et_product_description_input Battery powered",
                "type et_quantity_description_input 2", "tap Add", "tap mi_add", "type et_product_name_input Gutta points", "tap Add");
        assertNotNull(find(user, "RootZX"));
        assertNotNull(find(user, "Brand not available"));
        // Pending is already the chosen tab; tapping it again must keep the list shown.
        run(user, "tap Submit", "tap Pending");
        assertEquals(RequestedProductActivity.class, user.current().getClass());
        assertNotNull(find(user, "Battery powered"));
        assertNotNull(find(user, "Gutta points"));
        // Available lists answered requests with their name and price.
        run(user, "tap Available");
        assertNotNull(find(user, "Rotary files 25 mm"));
        assertNotNull(find(user, "EGP 450"));
        run(user, "tap Add to Cart");
        assertNotNull(find(user, "In Cart"));
    }

    /** A quotation: sending with no message is refused, then a message and a quantity of two reach the status page. */
    @Test
    public void requestQuotationShowsItsStatus() throws Exception {
        user = signIn("1000000001", null);
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)", "tap inquire_btn", "tap send_request_btn");
        assertEquals(RequestQuotationActivity.class, user.current().getClass());
        // Sending before any message is typed must not reach the confirmation dialog.
        assertNull(find(user, "Confirm Submission"));
        // plus_btn raises the quantity from one to two before sending.
        run(user, "type 2 Need ten boxes a month", "tap plus_btn", "tap send_request_btn", "tap Submit");
        assertNotNull(find(user, "Request Successful"));
        run(user, "tap Done");
        // Done on the success page goes back to the product's page.
        assertEquals(ProductDetailsActivity.class, user.current().getClass());
    }

    /** Tickets by status; a ticket's page (another one, at its price, looked at first) buys it, the browser returns, and the purchased one shows its QR code and
     * purchase date; its notification opens Tickets. */
    @Test
    public void buyATicketOnItsPageAndSeeItsQrCode() throws Exception {
        user = signIn("1000000001", null);
        // The second ticket is opened only to read its page's price, then left with back.
        run(user, "tap Done", "tap navigation_hub", "tap Tickets", "tap Buy Ticket 2", "web");
        assertTrue(user.webPage.contains("Price: 2500.0"));
        // Buying on the web page returns the browser to Tickets.
        run(user, "back", "tap Buy Ticket", "web Buy");
        assertEquals(TicketActivity.class, user.current().getClass());
        run(user, "tap Purchased");
        assertNotNull(find(user, "Cairo Dental Days pass"));
        // Purchased lists only the bought ticket; the workshop was never bought.
        assertNull(find(user, "Endo hands-on workshop"));
        assertNotNull(find(user, "qr_code"));
        // The purchase date is today, formatted with English month names in the pattern the screen
        // uses.
        assertNotNull(find(user, "Purchased on " + new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date())));
        run(user, "back", "tap navigation_hub", "tap Notifications");
        // The first row of Notifications must be the ticket's, carrying its View Ticket action.
        assertNotNull(RunApp.Session.find(((android.view.ViewGroup) user.current().findViewById(R.id.recycler_view)).getChildAt(0), "View Ticket"));
        run(user, "tap View Ticket");
        assertEquals(TicketActivity.class, user.current().getClass());
    }

    /** An event from home with its place, speakers and schedules by day (the maps app is another app); the events list from its screen. */
    @Test
    public void eventShowsPlaceSpeakersAndSchedules() throws Exception {
        user = signIn("1000000001", null);
        // The maps app is another app, so the event screen stays current.
        run(user, "tap Done", "tap Cairo Dental Days", "tap View Map");
        assertEquals(EventActivity.class, user.current().getClass());
        assertNotNull(find(user, "Cairo International Convention Center"));
        // The recycler view holds the event's two speakers.
        assertEquals(2, ((android.view.ViewGroup) user.current().findViewById(R.id.recycler_view)).getChildCount());
        // Day 2 shows only that day's sessions.
        run(user, "tap View Schedule", "tap Day 2");
        assertEquals(SchedulesActivity.class, user.current().getClass());
        assertNotNull(find(user, "Infection control"));
        assertNull(find(user, "Modern endodontics"));
        // EventsActivity is started by name, so back from an event must return to it.
        run(user, "start .ui.event.activity.EventsActivity", "tap Cairo Dental Days");
        assertEquals(EventActivity.class, user.current().getClass());
        run(user, "back");
        assertEquals(EventsActivity.class, user.current().getClass());
    }

    /** Search's request for an unlisted product ends on its status page, which leads to the requested list. */
    @Test
    public void searchRequestShowsItsStatusPage() throws Exception {
        user = signIn("1000000001", null);
        // A search with no match offers request_product, which leads straight to a one-item
        // request.
        run(user, "tap Done", "tap search_src_text", "type search_edittext apex locator", "tap request_product", "tap Add", "tap Submit");
        assertNotNull(find(user, "Request Successful"));
        run(user, "tap View Requested Product");
        assertEquals(RequestedProductActivity.class, user.current().getClass());
        assertNotNull(find(user, "apex locator"));
    }

    /** The legacy drawer's articles: both sources, then one source chosen (a source ticked and unticked first); an article opens. */
    @Test
    public void articlesFilterBySourceAndOpen() throws Exception {
        user = signIn("1000000001", null);
        // MainActivity is started by name because it holds the legacy drawer.
        run(user, "tap Done", "start .ui.main.activity.MainActivity", "tap navigation", "tap Articles");
        assertNotNull(find(user, "Choosing the right gloves"));
        // One source is ticked and then unticked, so only Endo Digest stays chosen and the header
        // reads "1 sources".
        run(user, "tap change_source", "tap Dental Practice Notes", "tap Dental Practice Notes", "tap Endo Digest", "tap Apply");
        assertNotNull(find(user, "1 sources"));
        assertNull(find(user, "Choosing the right gloves"));
        run(user, "tap Rotary files: how many uses?");
        assertNotNull(find(user, "Rotary files: how many uses?"));
        // The article opens in a window above the screen, not in a new activity.
        assertTrue(user.top() != user.current().getWindow().getDecorView());
    }

    /** The legacy drawer's inquiries: the one seeded and one sent from a product (after an empty message) are listed; one opens. */
    @Test
    public void myInquiriesListAndOpenOne() throws Exception {
        user = signIn("1000000001", null);
        // The first send, with no message, must be refused; the second one goes through.
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)", "tap inquire_btn", "tap send_request_btn", "type 2 Is a box of 200 available?",
                "tap send_request_btn", "tap Submit", "tap Done", "back", "start .ui.main.activity.MainActivity", "tap navigation", "tap My Inquiries");
        assertNotNull(find(user, "Nitrile gloves (100 pcs)"));
        run(user, "tap High-speed handpiece");
        assertEquals(InquiryDetailActivity.class, user.current().getClass());
        assertNotNull(find(user, "Is a spare head included?"));
    }

    /** Each item of the legacy drawer opens its screen. */
    @Test
    public void legacyDrawerItemsOpenTheirScreens() throws Exception {
        user = signIn("1000000001", null);
        run(user, "tap Done", "start .ui.main.activity.MainActivity");
        // Each pair is a drawer label and the simple name of the activity it must open.
        String[][] items = {{"Orders", "OrdersActivity"}, {"Lists", "OnBoardingActivity"}, {"Favorites", "FavoriteActivity"},
                {"My Inquiries", "MyInquiriesActivity"}, {"Requested Products", "RequestedProductActivity"}, {"Clinics", "ClinicsActivity"},
                {"Articles", "ArticlesActivity"}, {"Events", "EventsActivity"}, {"Chat with Us", "ConversationsActivity"}, {"Settings", "SettingsActivity"}};
        for (String[] item : items) {
            run(user, "tap navigation", "tap " + item[0]);
            // The label is the failure message, so a failing item names itself.
            assertEquals(item[0], item[1], user.current().getClass().getSimpleName());
            // An item can leave more than one screen over MainActivity; at most five backs bring
            // it back on top.
            for (int i = 0; i < 5 && !user.current().getClass().getSimpleName().equals("MainActivity"); i++) run(user, "back");
        }
        // Logout only asks first, so the dialog shows the tap reached it.
        run(user, "tap navigation", "tap Logout");
        assertNotNull(find(user, "Are you sure you want to logout?"));
    }

    /** Data messages post notifications (one with its picture, one whose picture fails to load) that open the bid or the app; a chat message reaches the chat and the badge; a new token reaches the app. */
    @Test
    public void pushNotificationsOpenTheirScreens() throws Exception {
        user = signIn("1000000001", null);
        // The icon is served by the test server, so the picture loads.
        run(user, "tap Done", "push type=bid id=2 title=Your bid description=A supplier answered icon=" + server.baseUrl() + "__stub/img/bid.png");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification has been posted at this point, so index 0 is the bid's.
        android.app.Notification bid = Shadows.shadowOf(manager).getActiveNotifications()[0].getNotification();
        assertEquals("A supplier answered", bid.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        assertNotNull(bid.extras.get(android.app.Notification.EXTRA_PICTURE));
        run(user, "tap notification 1");
        assertEquals(BidActivity.class, user.current().getClass());
        // none.png fails to load; the notification must still post with its text.
        run(user, "push type=offer id=1 title=Spring offers description=Up to 20% off icon=" + server.baseUrl() + "__stub/none.png");
        assertEquals("Up to 20% off", Shadows.shadowOf(manager).getActiveNotifications()[0].getNotification().extras
                .getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        // The offer's notification opens the splash, which goes on to home.
        assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(Shadows.shadowOf(manager).getActiveNotifications()[0].getNotification().contentIntent)
                .getSavedIntent().getComponent().getClassName());
        run(user, "tap notification 1");
        assertEquals(HomeActivity.class, user.current().getClass());
        // A chat message must raise the launcher's badge to one.
        run(user, "push source=freshchat body=Your order ships today");
        assertEquals(1, DeviceLauncher.badge());
        run(user, "start com.freshchat.consumer.sdk.ConversationsActivity");
        assertNotNull(find(user, "Support: Your order ships today"));
        // The anonymous subclass's initializer can call the protected attachBaseContext before
        // onNewToken, because the system does not start the service here.
        new me.codeline.toothpick.firebase.FirebaseMessagingService() {
            {
                attachBaseContext(RuntimeEnvironment.getApplication());
                onNewToken("token-2");
            }
        };
        user.settle();
        // Settle first, so the token is stored before the preferences are read.
        assertEquals("token-2", AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("cache_fcm_token"));
        assertEquals(false, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getBoolean("cache_send_fcm"));
    }

    /** An uncaught exception opens the crash screen; its Restart starts again at the splash (and on to home). */
    @Test
    public void crashScreenRestartsTheApp() throws Exception {
        user = signIn("1000000001", null);
        run(user, "tap Done");
        // A phone starts the app in a process of its own, where its start sets up the crash screen for it; the tests before
        // this one ran the app in this process, and the set-up (installed once) still names the first of them.
        java.lang.reflect.Field app = CustomActivityOnCrash.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        // Throwing from a posted message makes the exception reach the library's
        // uncaught-exception handler on the main thread, not the test.
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("a fault in the app");
        });
        user.settle();
        assertEquals(CrashActivity.class, user.current().getClass());
        // Restart goes through the splash, so home must be on top once it settles.
        run(user, "tap Restart");
        assertEquals(HomeActivity.class, user.current().getClass());
    }
}
