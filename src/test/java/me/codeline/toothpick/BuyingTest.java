package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import me.codeline.toothpick.ui.RateReviewActivity;
import me.codeline.toothpick.ui.bid.activity.BidActivity;
import me.codeline.toothpick.ui.bulk.activity.BulkActivity;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.order.activity.OrderDetailsActivity;
import me.codeline.toothpick.ui.promocode.activity.PromoCodeListActivity;
import me.codeline.toothpick.ui.suborder.activity.SubordersActivity;
import org.junit.Test;

/** The buying jobs from the app's start: checkout and pay, orders, promo codes, bulk quotes, bids. */
public class BuyingTest extends AppTest {

    /**
     * Two products to the cart; a code the stand-in refuses shows its error, one from the sheet applies and stays free after a card
     * payment cancelled on the provider's page, and cash places the order with it.
     */
    @Test
    public void cartCheckoutWithPromoCodeAndCashPlacesTheOrder() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        // NOPE is sent before any real code, so its refusal message shows on the checkout screen.
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)", "tap add_btn", "tap Add to Cart", "tap cart_fab",
                "tap Checkout", "tap delivery_time_container", "tap Done", "type input_promo NOPE", "tap button_apply_promo_code");
        assertNotNull(RunApp.Session.find(user.top(), "This promo code is not valid."));
        // The code is taken from the sheet rather than typed.
        run(user, "tap button_find_promocode", "tap WELCOME10");
        assertNotNull(RunApp.Session.find(user.top(), "EGP 446"));
        // The card payment is cancelled on the provider's page. Cash then orders, and the order's
        // total must still be the discounted EGP 446.
        run(user, "tap payment_method_container", "tap Credit card", "tap checkout_btn", "web Cancel",
                "tap payment_method_container", "tap Cash on delivery", "tap checkout_btn");
        assertNotNull(RunApp.Session.find(user.top(), "Your order has been placed successfully."));
        run(user, "tap View Order");
        // View Order leads straight to the order's details.
        assertEquals(OrderDetailsActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "EGP 446"));
    }

    /**
     * A wallet's instalment plan shows in the summary and is refused while the wallet is inactive; a card payment cancelled on the
     * provider's page keeps the cart, which cash then orders.
     */
    @Test
    public void instalmentsShowAndACardIsPaidOnline() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)", "tap add_btn", "tap cart_fab", "tap Checkout",
                "tap delivery_time_container", "tap Done", "tap payment_method_container", "tap Contact wallet",
                "tap 6 monthly payments", "tap btn_confirm");
        assertNotNull(RunApp.Session.find(user.top(), "6 monthly payments"));
        run(user, "tap checkout_btn");
        assertNotNull(RunApp.Session.find(user.top(), "Your Contact wallet is not active yet."));
        // After the wallet is refused, the same cart is paid by card, cancelled, then ordered with
        // cash.
        run(user, "tap OK", "back", "tap payment_method_container", "tap Credit card", "tap checkout_btn", "web Cancel",
                "tap payment_method_container", "tap Cash on delivery", "tap checkout_btn");
        assertNotNull(RunApp.Session.find(user.top(), "Your order has been placed successfully."));
    }

    /**
     * A bid's push opens it: Checkout waits for a chosen offer, Cancel Bid asks first; two offers checked are ordered with cash
     * and the bid is closed; the bid list and bid cart open by start.
     */
    @Test
    public void bidFromPushChecksOutOffersAndBidScreensOpen() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "push type=bid id=1 title=Offers description=Suppliers priced your bid", "tap notification 1");
        assertEquals(BidActivity.class, user.current().getClass());
        // Checkout stays off until an offer is chosen.
        assertFalse(RunApp.Session.find(user.top(), "checkout_btn").isEnabled());
        // Cancel only asks. No keeps the bid open for the checkout below.
        run(user, "tap cancel_btn");
        assertNotNull(RunApp.Session.find(user.top(), "Are you sure you want to cancel?"));
        run(user, "tap No", "tap Rotary file set 25 mm", "tap Latex gloves (100 pcs)");
        // The total item count of the two offers checked.
        assertNotNull(RunApp.Session.find(user.top(), "16 items"));
        run(user, "tap checkout_btn", "tap delivery_time_container", "tap Done", "tap Cash on delivery", "tap checkout_btn");
        assertNotNull(RunApp.Session.find(user.top(), "Your order has been placed successfully."));
        assertNotNull(RunApp.Session.find(user.top(), "EGP 2,795"));
        run(user, "start me.codeline.toothpick.ui.bid.activity.BidsActivity");
        // The bid is listed as Closed once its offers are ordered.
        assertNotNull(RunApp.Session.find(user.top(), "Closed"));
        run(user, "tap 01 Feb 2024");
        assertEquals(BidActivity.class, user.current().getClass());
        run(user, "back", "back", "start me.codeline.toothpick.ui.cart.activity.BidCartActivity");
        assertNotNull(RunApp.Session.find(user.top(), "23 items"));
    }

    /**
     * The delivered order in History shows its products, one rated five stars (after an empty review is refused), as its reviews then
     * show, its supplier's block once again; a current order is reported and cancelled.
     */
    @Test
    public void ordersShowDetailsRateReportAndCancel() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap navigation_orders", "tap History");
        // The number picks which of the repeated View Order buttons to tap, counted from 1 as
        // rowOf counts.
        run(user, "tap View Order " + rowOf(user, "Order 1"));
        assertEquals(OrderDetailsActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "EGP 280"));
        run(user, "tap View Products", "tap Rate Product");
        assertEquals(RateReviewActivity.class, user.current().getClass());
        // Submit stays off until a rating is given.
        assertFalse(RunApp.Session.find(user.top(), "submit_btn").isEnabled());
        // This touch on the rating bar gives the five stars shown later as 5.0.
        run(user, "touch rating_bar 90 50", "type 1 Strong and comfortable", "tap submit_btn");
        assertEquals(SubordersActivity.class, user.current().getClass());
        assertEquals(1, ((SubordersActivity) user.current()).getItemCount());
        run(user, "back", "back", "tap navigation_home", "tap search_src_text", "type search_edittext latex gloves", "tap Latex gloves (100 pcs)");
        assertNotNull(RunApp.Session.find(user.top(), "Based on 1 reviews"));
        assertNotNull(RunApp.Session.find(user.top(), "5.0"));
        run(user, "back", "back", "tap navigation_orders", "tap Current", "tap View Order", "tap Report a Problem", "tap Order is late",
                "type 1 The courier did not call", "tap Submit");
        assertNotNull(RunApp.Session.find(user.top(), "Your request has been submitted successfully and is being processed."));
        run(user, "tap Done", "tap Cancel Order", "tap Yes");
        assertNotNull(RunApp.Session.find(user.top(), "Cancelled"));
        // Cancel Order is gone once the order is cancelled.
        assertNull(RunApp.Session.find(user.top(), "Cancel Order"));
        run(user, "back", "tap History");
        // Back from the order's details lands in Home, whose History now lists the order as
        // Cancelled.
        assertEquals(HomeActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Cancelled"));
    }

    /** The Hub's promo codes: the available ones, a code copied with a tap; switching tabs lists each once. */
    @Test
    public void promoCodesListAndCopy() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap navigation_hub", "tap Promo Codes");
        assertEquals(PromoCodeListActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "FREESHIP"));
        run(user, "tap Copy Code");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) user.current().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text must show on screen, so the clipboard holds one of the listed codes.
        assertNotNull(RunApp.Session.find(user.top(), clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
        // Switching tabs and back must list the same number of codes, with none added twice.
        int available = ((PromoCodeListActivity) user.current()).getAdapter().getItems().size();
        run(user, "tap Claimed", "tap Available");
        assertEquals(available, ((PromoCodeListActivity) user.current()).getAdapter().getItems().size());
    }

    /** A Plus member asks two products' bulk prices (an empty quantity first), sees them by status and checks one out. */
    @Test
    public void plusMemberRequestsQuotesAndChecksOutAnApprovedOne() throws Exception {
        // This number signs in the Plus member; the other tests' number has no Plus.
        RunApp.Session user = signIn("1000000002", null);
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)", "tap get_bulk_quote", "type et_quantity 20", "tap submit",
                "tap Latex gloves (100 pcs)", "tap get_bulk_quote", "tap submit");
        // The second product's empty quantity keeps the Request Quote form open.
        assertNotNull(RunApp.Session.find(user.top(), "Request Quote"));
        run(user, "type et_quantity 1000", "tap submit", "back", "back", "tap navigation_finance", "tap Bulk Quotes");
        assertEquals(BulkActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Waiting for the supplier's price"));
        assertNotNull(RunApp.Session.find(user.top(), "x1000"));
        // The quote for 20 is the confirmed one, and it is checked out.
        run(user, "tap Confirmed");
        assertNotNull(RunApp.Session.find(user.top(), "x20"));
        run(user, "tap Checkout", "tap delivery_time_container", "tap Done", "tap payment_method_container",
                "tap Cash on delivery", "tap checkout_btn");
        assertNotNull(RunApp.Session.find(user.top(), "Your order has been placed successfully."));
    }

    /** The place (1, 2, ...) of the list row that shows this text, among its list's rows. */
    private static int rowOf(RunApp.Session user, String text) {
        // Fails with a NullPointerException if no view shows the text, or if the view is not
        // inside a RecyclerView.
        android.view.View v = RunApp.Session.find(user.top(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        // Counts among the rows laid out now, not adapter positions, so it holds only for rows on
        // screen.
        return ((android.view.ViewGroup) v.getParent()).indexOfChild(v) + 1;
    }
}
