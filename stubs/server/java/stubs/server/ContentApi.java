/*
 * Answers a set of app routes from the in-memory store in `req.store`, with `register` mapping
 * each path to a handler that builds Gson objects. List routes run their results through
 * `req.slice` with 10, and a missing event, order or plan ends in an `ApiException`. `tickets`
 * keeps published tickets whose computed state matches the requested status: -1 or 1 comes from
 * the end date against `Store.now()` when the user has not bought the ticket, 4 from a purchase
 * with status 4, and otherwise 3 or 2 from the end date. The wallet order routes keep the user's
 * orders paid with method type 4, and refunds keep only those with status 5. `summarisePlan`
 * counts the collected instalments and takes the first uncollected one as the next due, so with 3
 * of 12 collected it gives 100 * 9 / 12 = 75 for `remainingPercentage`. It needs a non-empty plan,
 * which `contactOrder` checks before calling it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Events, articles and their sources, event tickets, and the wallets (the app's own wallet and
 * the "Contact" financing wallet with its instalment plans).
 */
final class ContentApi {

    private ContentApi() {
    }

    static void register(Router r) {
        r.get("api/v1/event/list", req -> Json.copyAll(req.slice(eventsJson(req.store), 10)));
        r.get("api/v1/event/{id}", req -> eventJson(requireEvent(req, req.pathInt(0))));
        r.get("api/v2/event/{id}/schedules", req -> Json.array(requireEvent(req, req.pathInt(0)), "schedules").deepCopy());
        r.post("api/v1/article/list", ContentApi::articles);
        r.get("api/v1/article/list", ContentApi::articles);
        r.get("api/v1/article_source/list", req -> Json.copyAll(req.slice(req.store.articleSources, 10)));
        r.get("api/v1/ticket/list", ContentApi::tickets);
        r.get("api/v1/wallet", ContentApi::wallets);
        r.get("api/v1/wallet/order", ContentApi::walletOrders);
        r.get("api/v1/wallet/order/refund", ContentApi::walletRefunds);
        r.get("api/v1/order/contact/{id}", ContentApi::contactOrder);
        r.get("api/v1/contact-wallet/{id}/settings", ContentApi::contactSettings);
        r.post("api/v1/contact-wallet/{id}/pay", ContentApi::contactPay);
    }

    // ---------------------------------------------------------------- events and articles

    static JsonObject eventJson(JsonObject event) {
        JsonObject e = event.deepCopy();
        e.remove("schedules");
        return e;
    }

    private static List<JsonObject> eventsJson(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.events)
            out.add(eventJson(e));
        return out;
    }

    private static JsonObject requireEvent(Req req, int id) {
        JsonObject e = Store.find(req.store.events, "id", id);
        if (e == null)
            throw new ApiException(404, "The event could not be found.");
        return e;
    }

    private static Object articles(Req req) {
        List<Integer> sources = req.ints("source_ids");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : req.store.articles)
            if (sources.isEmpty() || sources.contains(Json.integer(a, "source_id", 0)))
                out.add(a);
        return Json.copyAll(req.slice(out, 10));
    }

    // ---------------------------------------------------------------- tickets

    static JsonObject purchase(Store s, int ticketId, int userId) {
        for (JsonObject p : Store.where(s.purchasedTickets, "ticket_id", ticketId))
            if (Json.integer(p, "user_id", 0) == userId)
                return p;
        return null;
    }

    static JsonObject ticketJson(Store s, JsonObject ticket, int userId) {
        JsonObject t = ticket.deepCopy();
        int id = Json.integer(ticket, "id", 0);
        JsonObject country = s.countryByCode(Json.str(ticket, "country_code"));
        t.remove("country_code");
        t.add("country", country == null ? null : s.countryJson(country));
        t.addProperty("country_id", country == null ? 0 : Json.integer(country, "id", 0));
        t.add("currency", country == null ? null : s.currencyFor(country).deepCopy());
        t.addProperty("in_stock", Json.integer(ticket, "stock", 0)); // the tickets left, as the app shows them
        t.addProperty("total_purchased_ticket", Store.where(s.purchasedTickets, "ticket_id", id).size());
        JsonObject bought = userId == 0 ? null : purchase(s, id, userId);
        if (bought != null) {
            JsonObject p = bought.deepCopy();
            p.remove("user_id");
            t.add("purchased_ticket", p);
            t.add("qrcode", Json.of(Json.str(bought, "qrcode")));
            t.add("created_at", Json.of(Json.str(bought, "created_at"))); // the app shows it as the purchase date
        } else {
            t.add("purchased_ticket", null);
        }
        return t;
    }

    /** status 1 available, 4 pending payment, 2 purchased (still to come), 3 history (over). */
    private static Object tickets(Req req) {
        Store s = req.store;
        JsonObject user = req.user();
        int userId = user == null ? 0 : Json.integer(user, "id", 0);
        int status = req.integer("status", 1);
        String now = Store.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.tickets) {
            if (!Json.bool(t, "published", true))
                continue;
            boolean over = String.valueOf(Json.str(t, "end_date")).compareTo(now) < 0;
            JsonObject bought = userId == 0 ? null : purchase(s, Json.integer(t, "id", 0), userId);
            int state = bought == null ? (over ? -1 : 1) : Json.integer(bought, "status", 2) == 4 ? 4 : over ? 3 : 2;
            if (state == status) {
                JsonObject json = ticketJson(s, t, userId);
                json.addProperty("status", state); // the tab the ticket is listed under, as the app reads it
                out.add(json);
            }
        }
        if (status != 1 && user == null)
            req.requireUser();
        return Json.copyAll(req.slice(out, 10));
    }

    // ---------------------------------------------------------------- wallets

    static int contactStatus(Store s, int userId) {
        return s.contactWalletStatus.getOrDefault(userId, 1);
    }

    private static Object wallets(Req req) {
        Store s = req.store;
        JsonObject user = req.requireUser();
        int userId = Json.integer(user, "id", 0);
        int status = contactStatus(s, userId);
        String error = status == 4 ? "Your application was rejected." : status == 6 ? "Some of your information is invalid." : null;
        JsonObject contact = Json.obj("status", status, "balance", Json.dbl(user, "contact_balance", 0), "error_msg", error);
        JsonObject own = Json.obj("status", 3, "balance", Json.dbl(user, "wallet_balance", 0), "error_msg", null);
        return Json.obj("contact", contact, "toothpick", own);
    }

    private static List<JsonObject> walletOrdersOf(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(Store.where(req.store.orders, "user_id", req.userId())))
            if (Json.integer(Json.object(o, "payment_method"), "method_type", 0) == 4)
                out.add(o);
        return out;
    }

    private static Object walletOrders(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : walletOrdersOf(req))
            out.add(CartApi.orderJson(req, o));
        return Json.copyAll(req.slice(out, 10));
    }

    /** Cancelled wallet orders, each with the amount given back. */
    private static Object walletRefunds(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : walletOrdersOf(req))
            if (Json.integer(o, "status", 0) == 5)
                out.add(Json.obj("id", Json.integer(o, "id", 0), "order", CartApi.orderJson(req, o), "paid", true,
                        "amount", Json.dbl(o, "final_amount", 0), "date", Json.str(o, "updated_at")));
        return Json.copyAll(req.slice(out, 10));
    }

    /** The instalment plan of an order paid with the Contact wallet. */
    private static Object contactOrder(Req req) {
        JsonObject order = CartApi.requireOrder(req, req.pathInt(0));
        JsonArray plan = Json.array(order, "instalments");
        if (plan.size() == 0)
            throw new ApiException(404, "This order has no instalment plan.");
        JsonArray paid = new JsonArray(), unpaid = new JsonArray();
        for (JsonObject i : Json.objects(plan))
            (Json.bool(i, "collected", false) ? paid : unpaid).add(i.deepCopy());
        JsonObject user = req.requireUser();
        JsonObject details = Json.obj("clientName", Json.str(s(req).userJson(user), "full_name"), "contractId", Json.integer(order, "id", 0) + 70000,
                "loanType", "Contact", "totalInstallmentMonths", plan.size(), "lastTransactions", new JsonArray());
        summarisePlan(details, plan);
        return Json.obj("contract_details", details, "paid", paid, "unpaid", unpaid,
                "order_id", Json.integer(order, "id", 0), "order_amount", Json.dbl(order, "final_amount", 0));
    }

    /** A plan's progress, as the contract details and the order's instalment details give it: months paid, the next instalment, what is left. */
    static void summarisePlan(JsonObject details, JsonArray plan) {
        int paid = 0;
        JsonObject next = null;
        for (JsonObject i : Json.objects(plan))
            if (Json.bool(i, "collected", false))
                paid++;
            else if (next == null)
                next = i;
        details.addProperty("totalPaidMonths", paid);
        details.add("nextDueDate", Json.of(next == null ? null : Json.str(next, "dueDate").replace('/', '-')));
        details.addProperty("nextDueAmount", next == null ? 0 : Json.dbl(next, "installmentAmount", 0));
        details.addProperty("remainingPercentage", Json.round2(100.0 * (plan.size() - paid) / plan.size()));
    }

    /** The bank details to pay an instalment by transfer, and what paying the contract's next one online costs, fee included. */
    private static Object contactSettings(Req req) {
        JsonObject details = Json.object(req.store.seed, "contact_payment_details").deepCopy();
        for (JsonObject o : Store.where(req.store.orders, "user_id", req.userId()))
            if (Json.integer(Json.object(o, "instalment_details"), "contractId", 0) == req.pathInt(0))
                for (JsonObject i : Json.objects(Json.array(o, "instalments")))
                    if (!Json.bool(i, "collected", false)) {
                        double amount = Json.dbl(i, "installmentAmount", 0);
                        details.addProperty("payment_online_amount",
                                Json.round2(amount * (1 + Json.dbl(details, "payment_online_percentage", 0) / 100)));
                        break;
                    }
        return details;
    }

    private static Store s(Req req) {
        return req.store;
    }

    /** Starts paying the next instalment of an order on the stand-in's pay page. */
    private static Object contactPay(Req req) {
        JsonObject order = CartApi.requireOrder(req, req.pathInt(0));
        boolean open = false;
        for (JsonObject i : Json.objects(Json.array(order, "instalments")))
            open |= !Json.bool(i, "collected", false);
        if (!open)
            throw ApiException.invalid("There is nothing left to pay on this order.");
        String token = req.store.newToken();
        order.addProperty("instalment_token", token);
        return Json.obj("redirect_url", req.store.baseUrl + "__stub/contact-pay/" + Json.integer(order, "id", 0) + "?token=" + token,
                "token", token, "expires_in", "3600");
    }
}
