package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

/**
 * What the stand-in serves besides the JSON API:
 * - stand-in-only routes under /__stub/ (the current one-time code for a phone, the route list,
 *   generated images, and the pages that play the payment providers);
 * - the web pages the app opens in a WebView on the API host (wallet registration, ticket
 *   purchase, patient payment, Plus membership, the payment return pages), each a small HTML page
 *   whose links change state and redirect the way the real pages do.
 */
final class StubPages {

    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    private StubPages() {
    }

    static void register(Router r, Router all) {
        r.get("__stub/otp", StubPages::otp);
        r.get("__stub/routes", req -> Json.arr(all.describe()));
        r.get("__stub/img/{name}", req -> new Router.Raw(200, "image/png", png(req.pathParam(0), 240)));
        r.get("api/ticket/{purchase}/{ticket}/qrcode.png", req -> new Router.Raw(200, "image/png",
                png("qr-" + req.pathParam(0) + "-" + req.pathParam(1), 200)));
        r.get("__stub/pay/{order}", StubPages::payPage);
        r.get("__stub/pay/{order}/approve", req -> payResult(req, true));
        r.get("__stub/pay/{order}/cancel", req -> payResult(req, false));
        r.get("__stub/contact-pay/{order}", StubPages::contactPayPage);
        r.get("__stub/contact-pay/{order}/approve", StubPages::contactPayApprove);
        r.get("public/business-payment", req -> page("Payment", "<p>Payment finished: " + esc(req.str("status")) + "</p>"));
        r.get("public/business-payment/cancel", req -> page("Payment", "<p>Payment cancelled.</p>"));
        r.get("contact-wallet/{user}", StubPages::walletPage);
        r.get("contact-wallet/{user}/register", req -> walletStep(req, 2));
        r.get("contact-wallet/{user}/sign", req -> walletStep(req, 3));
        r.get("ticket/{ticket}/{user}", StubPages::ticketPage);
        r.get("ticket/{ticket}/{user}/buy", StubPages::buyTicket);
        r.get("public/patient-payment/{uuid}", StubPages::patientPage);
        r.get("public/patient-payment/{uuid}/accept", req -> patientAnswer(req, 1));
        r.get("public/patient-payment/{uuid}/decline", req -> patientAnswer(req, 4));
        r.get("plus", StubPages::plusPage);
        r.get("plus/{id}", StubPages::plusPage);
        r.get("plus/{id}/join", StubPages::plusJoin);
        r.get("__stub/calendar", req -> page("Book a call", "<p>Pick a time: <a id=\"book\" href=\"?booked=1\">tomorrow 10:00</a></p>"
                + (req.has("booked") ? "<p>Booked.</p>" : "")));
        r.get("refund-policy", req -> page("Refund policy", "<p>Unopened items can be returned within 14 days.</p>"));
        r.get("__stub/terms", req -> page("Terms", "<p>Stand-in terms and conditions.</p>"));
        r.get("__stub/articles/{id}", req -> page("Article " + req.pathParam(0), "<p>Article text.</p>"));
        r.get("home/en/pay", req -> page("Pay", "<p>Pay for your order from the app's Orders screen.</p>"));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Router.Raw page(String title, String body) {
        return Router.Raw.text(200, "text/html; charset=utf-8", "<!doctype html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String withQuery(String url, String query) {
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /** The current code for a phone (digits, with or without the country code) or email. */
    private static Object otp(Req req) {
        Store s = req.store;
        String email = req.str("email");
        String phone = req.has("phone") ? req.str("phone") : req.str("phone_number");
        String dial = req.str("country_code");
        String found = null, who = null;
        for (Entry<String, JsonObject> e : s.otps.entrySet()) {
            String key = e.getKey();
            boolean match;
            if (email != null && !email.isBlank())
                match = key.equals("email:" + email.trim().toLowerCase());
            else if (phone != null && !phone.isBlank()) {
                String digits = phone.replaceAll("\\D", "").replaceFirst("^0+", "");
                match = dial != null && !dial.isBlank() ? key.equals("phone:" + dial.replaceAll("\\D", "") + digits)
                        : key.startsWith("phone:") && key.endsWith(digits);
            } else
                match = true;
            if (match) {
                found = Json.str(e.getValue(), "code");
                who = key.substring(key.indexOf(':') + 1);
            }
        }
        if (found == null)
            throw new ApiException(404, "No code has been sent to this phone or email.");
        return Json.obj("to", who, "code", found);
    }

    /** A plain PNG in a colour picked from the name, so each image URL shows something stable. */
    static synchronized byte[] png(String name, int size) throws IOException {
        String key = name + "@" + size;
        byte[] cached = IMAGES.get(key);
        if (cached != null)
            return cached;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(0x60 + (h & 0x7f), 0x60 + ((h >> 8) & 0x7f), 0x60 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, size, size);
        g.setColor(Color.WHITE);
        g.fillOval(size / 4, size / 4, size / 2, size / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        IMAGES.put(key, out.toByteArray());
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- payment provider pages

    private static JsonObject order(Req req) {
        JsonObject o = Store.find(req.store.orders, "id", req.pathInt(0));
        if (o == null)
            throw new ApiException(404, "The order could not be found.");
        return o;
    }

    private static Object payPage(Req req) {
        JsonObject o = order(req);
        String q = req.query == null ? "" : "?" + req.query;
        String base = req.store.baseUrl + "__stub/pay/" + Json.integer(o, "id", 0);
        return page("Pay order #" + Json.integer(o, "id", 0), "<p>Amount: " + Json.dbl(o, "final_amount", 0) + " "
                + esc(Json.str(Json.object(o, "currency"), "code")) + "</p><p><a id=\"approve\" href=\"" + esc(base + "/approve" + q)
                + "\">Pay</a></p><p><a id=\"cancel\" href=\"" + esc(base + "/cancel" + q) + "\">Cancel</a></p>");
    }

    /**
     * Plays the provider's answer: back to the app's confirmation (or cancel) URL with the query
     * keys every provider type reads (status, txn_response_code, success, order ids, payment ids).
     */
    private static Object payResult(Req req, boolean approved) {
        JsonObject o = order(req);
        int id = Json.integer(o, "id", 0);
        String paymentId = "PAY" + id + "X" + req.store.random.nextInt(100000);
        if (approved) {
            o.addProperty("provider_approved", true);
            CartApi.emptyCart(req.store, o);
            CartApi.spendPromo(req.store, o);
        }
        String target = approved ? req.str("confirmation_url") : req.str("cancel_url");
        if (target == null || target.isBlank())
            target = req.store.baseUrl + "public/business-payment/" + (approved ? "" : "cancel");
        String status = approved ? "APPROVED" : "CANCELLED";
        return Router.Raw.redirect(withQuery(target, "status=" + status + "&txn_response_code=" + status + "&success=" + approved
                + "&order_id=" + id + "&merchant_order_id=" + id + "&id=" + paymentId + "&payment_id=" + paymentId));
    }

    private static Object contactPayPage(Req req) {
        JsonObject o = order(req);
        return page("Contact instalment", "<p>Order #" + Json.integer(o, "id", 0) + "</p><p><a id=\"approve\" href=\""
                + esc(req.store.baseUrl + "__stub/contact-pay/" + Json.integer(o, "id", 0) + "/approve?token=" + req.str("token"))
                + "\">Pay instalment</a></p>");
    }

    /** Collects the next instalment when the token from contact-wallet/{id}/pay matches. */
    private static Object contactPayApprove(Req req) {
        JsonObject o = order(req);
        String token = Json.str(o, "instalment_token");
        if (token == null || !token.equals(req.str("token")))
            throw new ApiException(403, "This payment link is no longer valid.");
        o.remove("instalment_token");
        for (JsonObject i : Json.objects(Json.array(o, "instalments")))
            if (!Json.bool(i, "collected", false)) {
                i.addProperty("collected", true);
                i.addProperty("collectedAmount", Json.dbl(i, "installmentAmount", 0));
                break;
            }
        ContentApi.summarisePlan(Json.object(o, "instalment_details"), Json.array(o, "instalments"));
        return Router.Raw.redirect(req.store.baseUrl + "public/business-payment/?status=APPROVED&order_id=" + Json.integer(o, "id", 0));
    }

    // ---------------------------------------------------------------- wallet registration

    private static JsonObject pageUser(Req req) {
        return pageUser(req, 0);
    }

    /** The user whose id is the path segment at that index (the web pages carry no token). */
    private static JsonObject pageUser(Req req, int index) {
        JsonObject u = req.store.users.get(req.pathInt(index));
        if (u == null)
            throw new ApiException(404, "The user could not be found.");
        return u;
    }

    private static Object walletPage(Req req) {
        JsonObject u = pageUser(req);
        int id = Json.integer(u, "id", 0);
        String base = req.store.baseUrl + "contact-wallet/" + id;
        int status = ContentApi.contactStatus(req.store, id);
        return page("Contact wallet", "<p>Status: " + status + "</p><p><a id=\"register\" href=\"" + esc(base + "/register")
                + "\">Register</a></p><p><a id=\"sign\" href=\"" + esc(base + "/sign") + "\">Sign the contract</a></p>");
    }

    /** 2 registered, 3 signed (the credit limit from the seed becomes the balance). */
    private static Object walletStep(Req req, int status) {
        JsonObject u = pageUser(req);
        int id = Json.integer(u, "id", 0);
        if (status == 3 && ContentApi.contactStatus(req.store, id) < 2)
            throw new ApiException(422, "Register before signing the contract.");
        req.store.contactWalletStatus.put(id, status);
        if (status == 3 && Json.dbl(u, "contact_balance", 0) == 0)
            u.addProperty("contact_balance", Json.dbl(req.store.seed, "contact_credit_limit", 0));
        return Router.Raw.redirect(req.store.baseUrl + "contact-wallet/" + id + "?device_type=Android&status=" + status);
    }

    // ---------------------------------------------------------------- tickets

    private static JsonObject ticket(Req req) {
        JsonObject t = Store.find(req.store.tickets, "id", req.pathInt(0));
        if (t == null)
            throw new ApiException(404, "The ticket could not be found.");
        return t;
    }

    private static Object ticketPage(Req req) {
        JsonObject t = ticket(req);
        int userId = Json.integer(pageUser(req, 1), "id", 0);
        JsonObject bought = ContentApi.purchase(req.store, Json.integer(t, "id", 0), userId);
        double discounted = Json.dbl(t, "discounted_price", 0);
        String body = "<p>" + esc(Json.str(t, "description")) + "</p><p>Price: " + (discounted > 0 ? discounted : Json.dbl(t, "price", 0)) + "</p>";
        body += bought != null ? "<p>You have a ticket.</p><img src=\"" + esc(Json.str(bought, "qrcode")) + "\">"
                : "<p><a id=\"buy\" href=\"" + esc(req.store.baseUrl + "ticket/" + Json.integer(t, "id", 0) + "/" + userId + "/buy") + "\">Buy</a></p>";
        return page(Json.str(t, "title"), body);
    }

    private static Object buyTicket(Req req) {
        Store s = req.store;
        JsonObject t = ticket(req);
        JsonObject u = pageUser(req, 1);
        int userId = Json.integer(u, "id", 0), ticketId = Json.integer(t, "id", 0);
        if (ContentApi.purchase(s, ticketId, userId) == null) {
            if (Json.integer(t, "stock", 0) <= 0)
                throw new ApiException(422, "This ticket is sold out.");
            t.addProperty("stock", Json.integer(t, "stock", 0) - 1);
            int id = s.nextId("purchased_ticket");
            String now = Store.now();
            s.purchasedTickets.add(Json.obj("id", id, "ticket_id", ticketId, "user_id", userId, "status", 2, "title", Json.str(t, "title"),
                    "qrcode", s.baseUrl + "api/ticket/" + id + "/" + ticketId + "/qrcode.png?refresh_image=1",
                    "start_date", Json.str(t, "start_date"), "end_date", Json.str(t, "end_date"), "created_at", now, "updated_at", now));
            s.notify(userId, "Ticket booked", "Your ticket for " + Json.str(t, "title") + " is confirmed.", "purchased_ticket", id);
        }
        return Router.Raw.redirect(s.baseUrl + "ticket/" + ticketId + "/" + userId + "?status=APPROVED");
    }

    // ---------------------------------------------------------------- patient payments and Plus

    private static JsonObject patientPayment(Req req) {
        for (JsonObject p : req.store.patientPayments)
            if (req.pathParam(0).equals(Json.str(p, "uuid")))
                return p;
        throw new ApiException(404, "The payment could not be found.");
    }

    private static Object patientPage(Req req) {
        JsonObject p = patientPayment(req);
        String base = req.store.baseUrl + "public/patient-payment/" + Json.str(p, "uuid");
        return page("Payment request", "<p>" + esc(Json.str(p, "patient_name")) + ": " + Json.dbl(p, "total_amount", 0) + " "
                + esc(Json.str(Json.object(p, "currency"), "code")) + "</p><p>Status: " + Json.integer(p, "status", 0)
                + "</p><p><a id=\"accept\" href=\"" + esc(base + "/accept") + "\">Accept</a></p><p><a id=\"decline\" href=\""
                + esc(base + "/decline") + "\">Decline</a></p>");
    }

    private static Object patientAnswer(Req req, int status) {
        JsonObject p = patientPayment(req);
        if (Json.integer(p, "status", 0) != 0)
            throw new ApiException(422, "This payment request has already been answered.");
        p.addProperty("status", status);
        p.addProperty("submitted", 1);
        p.addProperty("updated_at", Store.now());
        req.store.notify(Json.integer(p, "user_id", 0), status == 1 ? "Payment accepted" : "Payment declined",
                Json.str(p, "patient_name") + (status == 1 ? " accepted" : " declined") + " the payment request.", "patient_payment", Json.integer(p, "id", 0));
        return Router.Raw.redirect(req.store.baseUrl + "public/patient-payment/" + Json.str(p, "uuid") + "?status=" + status);
    }

    private static Object plusPage(Req req) {
        String id = req.pathParams.isEmpty() ? "" : req.pathParam(0);
        JsonArray plans = Json.array(req.store.seed, "plus_plans");
        return page("Plus membership", "<p>" + plans.size() + " plan(s).</p>" + (id.isEmpty() ? ""
                : "<p><a id=\"join\" href=\"" + esc(req.store.baseUrl + "plus/" + id + "/join") + "\">Join</a></p>"));
    }

    /** The path id is the user id the app appends. */
    private static Object plusJoin(Req req) {
        JsonObject u = pageUser(req);
        u.addProperty("toothpick_plus", true);
        return Router.Raw.redirect(req.store.baseUrl + "plus/" + Json.integer(u, "id", 0) + "?status=APPROVED");
    }
}
