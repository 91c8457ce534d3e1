package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart, checkout and orders (placing an order empties the cart, takes the stock and splits
 * the order per supplier), online payment (the order gets a redirect_url to the stand-in's pay
 * page; post-payment checks that page was completed), and quote requests ("bulk").
 */
final class CartApi {

    private CartApi() {
    }

    static void register(Router r) {
        r.get("api/v3/cart", req -> cartJson(req));
        r.put("api/v1/cart/sync", CartApi::syncCart);
        r.post("api/v3/cart/quantity", CartApi::cartQuantity);
        r.delete("api/v1/cart/delete-multiple", CartApi::deleteFromCart);
        r.post("api/v4/cart/checkout", CartApi::cartCheckout);
        r.post("api/v3/cart/order", CartApi::placeCartOrder);
        r.post("api/v3/cart/order/post-payment", CartApi::postPayment);
        r.get("api/v1/order/list", CartApi::orders);
        r.get("api/v1/order/get", req -> orderJson(req, requireOrder(req, req.integer("order_id", 0))));
        r.get("api/v1/order/suborders", req -> Json.array(requireOrder(req, req.integer("order_id", 0)), "sub").deepCopy());
        r.post("api/v1/order/cancel", CartApi::cancelOrder);
        r.post("api/v1/order/report", CartApi::reportOrder);
        r.get("api/v1/quote-request/my-quotes", CartApi::quotes);
        r.post("api/v1/quote-request/quantity", CartApi::quoteQuantity);
        r.post("api/v2/quote-request/checkout", CartApi::quoteCheckout);
        r.post("api/v2/quote-request/order", CartApi::quoteOrder);
        r.delete("api/v1/quote-request/delete", CartApi::deleteQuotes);
        r.post("api/v1/quote-request/delete", CartApi::deleteQuotes);
    }

    /** One priced line of a cart, bid or quote, before it becomes an order line. */
    static final class Line {
        final JsonObject product;
        final int quantity;
        final double unitPrice;
        final double listPrice;
        int freeQuantity;

        Line(JsonObject product, int quantity, double unitPrice, double listPrice) {
            this.product = product;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
            this.listPrice = listPrice;
        }
    }

    // ---------------------------------------------------------------- cart

    static List<Line> cartLines(Store s, int userId) {
        List<Line> lines = new ArrayList<>();
        for (JsonObject item : Store.where(s.cartItems, "user_id", userId)) {
            JsonObject p = s.product(Json.integer(item, "product_id", 0));
            int q = Json.integer(item, "quantity", 0);
            if (p != null)
                lines.add(new Line(p, q, Store.unitPrice(p, q), Store.listPrice(p, q)));
        }
        return lines;
    }

    private static JsonObject cartJson(Req req) {
        Store s = req.store;
        int userId = req.userId();
        JsonArray items = new JsonArray();
        double total = 0;
        int count = 0;
        for (JsonObject item : Store.where(s.cartItems, "user_id", userId)) {
            JsonObject p = s.product(Json.integer(item, "product_id", 0));
            if (p == null)
                continue;
            int q = Json.integer(item, "quantity", 0);
            double unit = Store.unitPrice(p, q), list = Store.listPrice(p, q);
            JsonObject o = Json.obj("id", Json.integer(item, "id", 0), "product_id", Json.integer(p, "id", 0), "quantity", q,
                    "price", list, "display_price", unit, "discounted_price", unit < list ? unit : 0,
                    "display_total", Json.round2(unit * q), "product", s.productJson(p, userId, false),
                    "quote_request_product", null, "created_at", Json.str(item, "created_at"));
            items.add(o);
            total += unit * q;
            count += q;
        }
        return Json.obj("item_count", count, "cart_products", items,
                "free_delivery_above", Json.dbl(s.settingsFor(req.country()), "free_delivery_above", 0), "total", Json.round2(total));
    }

    private static Object syncCart(Req req) {
        Store s = req.store;
        int userId = req.userId();
        List<JsonObject> items = Json.objects(req.array("items"));
        for (JsonObject item : items)
            s.requireProduct(Json.integer(item, "product_id", 0));
        for (JsonObject item : items)
            s.setCartQuantity(userId, Json.integer(item, "product_id", 0), Json.integer(item, "quantity", 0));
        return Json.of("Your cart has been updated.");
    }

    private static Object cartQuantity(Req req) {
        int userId = req.userId();
        if (!req.has("product_id"))
            throw ApiException.invalid("The product id field is required.");
        req.store.setCartQuantity(userId, req.integer("product_id", 0), req.integer("quantity", 1));
        return Json.of("Your cart has been updated.");
    }

    /** The app sends product ids (ids[0], ids[1], ...); cart line ids are accepted too. */
    private static Object deleteFromCart(Req req) {
        Store s = req.store;
        int userId = req.userId();
        List<Integer> ids = req.ints("ids");
        if (ids.isEmpty())
            throw ApiException.invalid("Choose the products to remove.");
        int removed = 0;
        for (int id : ids) {
            JsonObject line = s.cartLine(userId, id);
            if (line == null) {
                JsonObject byId = Store.find(s.cartItems, "id", id);
                line = byId != null && Json.integer(byId, "user_id", 0) == userId ? byId : null;
            }
            if (line != null && s.cartItems.remove(line))
                removed++;
        }
        return Json.of(removed + (removed == 1 ? " product was" : " products were") + " removed from your cart.");
    }

    // ---------------------------------------------------------------- checkout

    static JsonObject promoByName(Store s, String name) {
        if (name == null || name.isBlank())
            return null;
        for (JsonObject p : s.promoCodes)
            if (name.trim().equalsIgnoreCase(Json.str(p, "name")))
                return p;
        return null;
    }

    /** Why the code can't be used on these lines, or null when it can. */
    static String promoError(Store s, JsonObject promo, int userId, double total) {
        if (promo == null)
            return "This promo code is not valid.";
        if (!Json.bool(promo, "active", true))
            return "This promo code is no longer active.";
        String end = Json.str(promo, "end_date");
        if (end != null && end.compareTo(Store.now()) < 0)
            return "This promo code has expired.";
        if (s.usedPromoCodes.contains(userId * 100000 + Json.integer(promo, "id", 0)))
            return "You have already used this promo code.";
        double min = Json.dbl(promo, "min_order_amount", 0);
        if (min > 0 && total < min)
            return "The order must be at least " + min + " to use this promo code.";
        return null;
    }

    /** The amount the code takes off these lines (discount types 1 fixed, 2 percent, 3 free delivery, 5 off an item). */
    static double promoDiscount(JsonObject promo, List<Line> lines, double total, double deliveryFee) {
        int type = Json.integer(promo, "type", 1), discountType = Json.integer(promo, "discount_type", 1);
        double base = 0;
        for (Line l : lines)
            if (type == 1 || type == 2 && Json.integer(l.product, "supplier_id", 0) == Json.integer(promo, "supplier_id", -1)
                    || type == 3 && Json.integer(l.product, "id", 0) == Json.integer(promo, "product_id", -1))
                base += l.unitPrice * l.quantity;
        double amount = Json.dbl(promo, "discount_amount", 0);
        double discount;
        switch (discountType) {
            case 2:
            case 5:
                discount = base * amount / 100.0;
                break;
            case 3:
                discount = deliveryFee;
                break;
            case 4:
                discount = 0;
                break;
            default:
                discount = base > 0 ? amount : 0;
        }
        double max = Json.dbl(promo, "max_order_amount", 0);
        if (max > 0 && discountType == 2)
            discount = Math.min(discount, max);
        return Json.round2(Math.min(discount, total + deliveryFee));
    }

    /** Delivery days keyed yyyy/MM/dd, as the app's schedule sheet reads them. */
    static JsonObject schedule(Store s) {
        JsonObject schedule = new JsonObject();
        JsonArray times = Json.array(s.seed, "delivery_times");
        for (int d = 1; d <= 3; d++)
            schedule.add(Store.day(d).replace('-', '/'), times.deepCopy());
        return schedule;
    }

    static JsonObject paymentMethod(Store s, int paymentId) {
        return Store.find(s.paymentMethods(), "payment_id", paymentId);
    }

    static boolean isOnline(JsonObject method) {
        int mt = Json.integer(method, "method_type", 1);
        return (mt == 2 || mt == 3) && Json.str(method, "provider_type") != null;
    }

    /** The Checkout document for these lines. */
    static JsonObject checkoutJson(Req req, List<Line> lines, String promoName, int providerType) {
        Store s = req.store;
        int userId = req.userId();
        JsonObject country = req.country();
        JsonObject settings = s.settingsFor(country);
        double total = 0;
        int count = 0;
        for (Line l : lines) {
            total += l.unitPrice * l.quantity;
            count += l.quantity;
        }
        total = Json.round2(total);
        double freeAbove = Json.dbl(settings, "free_delivery_above", 0);
        double deliveryFee = total >= freeAbove && freeAbove > 0 ? 0 : Json.dbl(settings, "delivery_fee", 0);
        JsonObject promo = null;
        String promoError = null;
        double discount = 0;
        if (promoName != null && !promoName.isBlank()) {
            JsonObject p = promoByName(s, promoName);
            promoError = promoError(s, p, userId, total);
            if (promoError == null) {
                promo = p;
                discount = promoDiscount(p, lines, total, deliveryFee);
            }
        }
        double discounted = Json.round2(total - discount);
        double service = Json.dbl(settings, "service_charge", 0);
        double adminFees = 0;
        if (providerType > 0) {
            double percent = Json.dbl(s.currencyFor(country), "online_payment_fees", 0);
            adminFees = Json.round2((discounted + deliveryFee + service) * percent / 100.0);
        }
        JsonArray promoList = new JsonArray();
        for (JsonObject p : s.promoCodes)
            if (promoError(s, p, userId, Double.MAX_VALUE) == null)
                promoList.add(p.deepCopy());
        JsonObject methods = Json.object(s.seed, "payment_methods");
        return Json.obj("item_count", count, "total", total, "discount", discount, "discounted_amount", discounted,
                "delivery_fee", deliveryFee, "service_charge", service, "admin_fees_amount", adminFees,
                "final_amount", Json.round2(discounted + deliveryFee + service + adminFees),
                "payment_method", methods == null ? new JsonObject() : methods.deepCopy(),
                "promocode", promo == null ? null : promo.deepCopy(), "promocode_list", promoList,
                "promocode_error", promoError, "schedule", schedule(s), "zone_id", Json.integer(country, "zone_id", 1),
                "ad", null);
    }

    private static Object cartCheckout(Req req) {
        List<Line> lines = cartLines(req.store, req.userId());
        if (lines.isEmpty())
            throw ApiException.invalid("Your cart is empty.");
        return checkoutJson(req, lines, req.str("promocode"), req.integer("payment_provider", 0));
    }

    // ---------------------------------------------------------------- orders

    static JsonObject requireOrder(Req req, int orderId) {
        JsonObject o = Store.find(req.store.orders, "id", orderId);
        if (o == null || Json.integer(o, "user_id", 0) != req.userId())
            throw new ApiException(404, "The order could not be found.");
        return o;
    }

    static JsonObject orderJson(Req req, JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("paid");
        o.remove("provider_approved");
        o.remove("problems");
        o.remove("instalments");
        o.remove("instalment_token");
        o.remove("promocode_id");
        return o;
    }

    /**
     * Makes an order from priced lines: checks the user may order, takes the stock, splits it per
     * supplier and, for an online method, gives it a redirect_url to the stand-in's pay page.
     */
    static JsonObject createOrder(Req req, List<Line> lines, String source) {
        Store s = req.store;
        JsonObject user = req.requireUser();
        int userId = Json.integer(user, "id", 0);
        if (Json.str(user, "first_name") == null || Json.str(user, "first_name").isBlank())
            throw new ApiException(403, "Please complete your profile before ordering.", "E102");
        if (lines.isEmpty())
            throw ApiException.invalid("There is nothing to order.");
        for (Line l : lines)
            if (Json.integer(l.product, "stock", 0) < l.quantity)
                throw ApiException.invalid("Only " + Json.integer(l.product, "stock", 0) + " of " + Json.str(l.product, "name") + " are left.");
        JsonObject clinic = s.orderClinic(userId, req.integer("clinic_id", 0));
        JsonObject method = paymentMethod(s, req.integer("payment_id", 0));
        if (method == null) {
            List<JsonObject> offline = Json.objects(Json.array(Json.object(s.seed, "payment_methods"), "offline"));
            if (offline.isEmpty())
                throw ApiException.invalid("Please choose a payment method.");
            method = offline.get(0);
        }
        boolean online = isOnline(method);
        int providerType = online ? Json.integer(method, "provider_type", 0) : 0;
        String promoName = req.str("promocode");
        JsonObject checkout = checkoutJson(req, lines, promoName, providerType);
        if (Json.str(checkout, "promocode_error") != null)
            throw ApiException.invalid(Json.str(checkout, "promocode_error"));
        boolean wallet = Json.integer(method, "method_type", 1) == 4;
        double finalAmount = Json.dbl(checkout, "final_amount", 0);
        if (wallet) {
            if (ContentApi.contactStatus(s, userId) != 3)
                throw ApiException.invalid("Your Contact wallet is not active yet.");
            if (Json.dbl(user, "contact_balance", 0) < finalAmount)
                throw ApiException.invalid("Your Contact wallet balance is not enough for this order.");
        }
        int orderId = s.nextId("order");
        String now = Store.now();
        Map<Integer, JsonObject> subs = new LinkedHashMap<>();
        int products = 0;
        for (Line l : lines) {
            int supplierId = Json.integer(l.product, "supplier_id", 0);
            JsonObject sub = subs.computeIfAbsent(supplierId, k -> Json.obj("id", s.nextId("suborder"), "order_id", orderId,
                    "supplier_id", k, "supplier", s.supplierJson(k), "status", 0, "order_products", new JsonArray(),
                    "created_at", now, "updated_at", now));
            JsonObject product = s.productJson(l.product, userId, false);
            Json.array(sub, "order_products").add(Json.obj("id", s.nextId("order_product"), "sub_order_id", Json.integer(sub, "id", 0),
                    "product_id", Json.integer(l.product, "id", 0), "product", product, "quantity", l.quantity,
                    "price", l.listPrice, "discount_price", l.unitPrice, "free_quantity", l.freeQuantity,
                    "free_quantity_price", 0, "commission_from", null, "created_at", now, "updated_at", now));
            l.product.addProperty("stock", Json.integer(l.product, "stock", 0) - l.quantity);
            products += l.quantity;
        }
        JsonObject promo = Json.object(checkout, "promocode");
        JsonObject country = req.country();
        JsonObject provider = null;
        String redirect = null;
        if (online) {
            provider = Json.obj("id", Json.integer(method, "payment_id", 0), "name", Json.str(method, "name"), "type", providerType,
                    "country_id", Json.integer(country, "id", 0), "payment_type_id", Json.integer(method, "payment_type", 4),
                    "provider_type", providerType);
            String confirm = req.has("confirmation_url") ? req.str("confirmation_url") : s.baseUrl + "public/business-payment/";
            String cancel = req.has("cancel_urL") ? req.str("cancel_urL") : req.has("cancel_url") ? req.str("cancel_url") : confirm + "cancel";
            redirect = s.baseUrl + "__stub/pay/" + orderId + "?provider=" + providerType
                    + "&confirmation_url=" + URLEncoder.encode(confirm, StandardCharsets.UTF_8)
                    + "&cancel_url=" + URLEncoder.encode(cancel, StandardCharsets.UTF_8);
        }
        JsonObject order = Json.obj("id", orderId, "user_id", userId, "source", source, "status", 0,
                "clinic_id", Json.integer(clinic, "id", 0), "clinic", clinic.deepCopy(), "currency", s.currencyFor(country).deepCopy(),
                "schedule_day", req.str("schedule_day"), "schedule_time", req.str("schedule_time"),
                "total", Json.dbl(checkout, "total", 0), "discount_total", Json.dbl(checkout, "discount", 0),
                "total_discounted", Json.dbl(checkout, "discounted_amount", 0), "delivery_charge", Json.dbl(checkout, "delivery_fee", 0),
                "service_charge", Json.dbl(checkout, "service_charge", 0), "admin_fees_amount", Json.dbl(checkout, "admin_fees_amount", 0),
                "final_amount", Json.dbl(checkout, "final_amount", 0), "payment", Json.str(method, "name"),
                "payment_method", method.deepCopy(), "products_count", products, "provider", provider, "redirect_url", redirect,
                "instalment_details", null, "sub", Json.arr(subs.values()), "paid", !online, "provider_approved", false,
                "promocode_id", promo == null ? null : Json.integer(promo, "id", 0),
                "created_at", now, "updated_at", now, "delivered_at", null, "deleted_at", null);
        if (wallet) {
            // The Contact wallet is the order's provider (type 101, as the app names the Contact provider).
            order.add("provider", Json.obj("id", Json.integer(method, "payment_id", 0), "name", Json.str(method, "name"), "type", 101,
                    "country_id", Json.integer(country, "id", 0), "payment_type_id", Json.integer(method, "payment_type", 5), "provider_type", 101));
            user.addProperty("contact_balance", Json.round2(Json.dbl(user, "contact_balance", 0) - finalAmount));
            // The app sends the chosen plan's number of instalments as wallet_instalment_id.
            int months = Math.max(1, req.integer("wallet_instalment_id", Json.integer(method, "number_of_instalment", 3)));
            JsonArray plan = new JsonArray();
            for (int m = 1; m <= months; m++)
                plan.add(Json.obj("collected", false, "collectedAmount", 0, "dueDate", Store.contactDay(30 * m),
                        "installmentAmount", Json.round2(finalAmount / months)));
            order.add("instalments", plan);
            order.add("instalment_details", Json.obj("orderNo", orderId, "totalAmount", finalAmount,
                    "clientName", Json.str(s.userJson(user), "full_name"), "contractId", orderId + 70000, "loanType", "Contact",
                    "totalInstallmentMonths", months, "totalPaidMonths", 0, "nextDueDate", Store.contactDay(30).replace('/', '-'),
                    "nextDueAmount", Json.round2(finalAmount / months), "lastTransactions", new JsonArray(), "remainingPercentage", 100));
        }
        if (!online)
            spendPromo(s, order);
        s.orders.add(order);
        s.notify(userId, "Order placed", "Your order #" + orderId + " has been placed.", "order", orderId);
        return order;
    }

    private static Object placeCartOrder(Req req) {
        Store s = req.store;
        int userId = req.userId();
        List<Line> lines = cartLines(s, userId);
        if (lines.isEmpty())
            throw ApiException.invalid("Your cart is empty.");
        JsonObject order = createOrder(req, lines, "cart");
        if (Json.bool(order, "paid", false))
            emptyCart(s, order);
        return orderJson(req, order);
    }

    /** The cart an order was placed from is emptied once the order is paid for (an online one on its provider's page). */
    static void emptyCart(Store s, JsonObject order) {
        if ("cart".equals(Json.str(order, "source")))
            s.cartItems.removeIf(o -> Json.integer(o, "user_id", 0) == Json.integer(order, "user_id", 0));
    }

    /** The order's promo code counts as used once the order is paid for (an online one on its provider's page). */
    static void spendPromo(Store s, JsonObject order) {
        if (Json.integer(order, "promocode_id", 0) != 0)
            s.usedPromoCodes.add(Json.integer(order, "user_id", 0) * 100000 + Json.integer(order, "promocode_id", 0));
    }

    /** After the provider's page: accepted only once the stand-in's pay page was approved. */
    private static Object postPayment(Req req) {
        JsonObject order = requireOrder(req, req.integer("order_id", 0));
        if (Json.bool(order, "paid", false))
            return Json.obj("order_id", Json.integer(order, "id", 0), "paid", true, "message", "The order is already paid.");
        if (!Json.bool(order, "provider_approved", false))
            throw new ApiException(422, "The payment for order #" + Json.integer(order, "id", 0) + " was not completed.", "E104");
        order.addProperty("paid", true);
        order.add("provider_order_id", Json.of(req.str("provider_order_id")));
        order.addProperty("updated_at", Store.now());
        req.store.notify(Json.integer(order, "user_id", 0), "Payment received",
                "We received the payment for order #" + Json.integer(order, "id", 0) + ".", "order", Json.integer(order, "id", 0));
        return Json.obj("order_id", Json.integer(order, "id", 0), "paid", true, "message", "Payment confirmed.");
    }

    private static Object orders(Req req) {
        Store s = req.store;
        int userId = req.userId();
        boolean history = req.bool("history", false);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(Store.where(s.orders, "user_id", userId))) {
            int status = Json.integer(o, "status", 0);
            boolean done = status == 4 || status == 5 || status == 7;
            if (done == history)
                list.add(orderJson(req, o));
        }
        return Json.copyAll(req.slice(list, 10));
    }

    private static Object cancelOrder(Req req) {
        Store s = req.store;
        JsonObject order = requireOrder(req, req.integer("order_id", 0));
        if (Json.integer(order, "status", 0) != 0)
            throw ApiException.invalid("This order can no longer be cancelled.");
        order.addProperty("status", 5);
        order.addProperty("updated_at", Store.now());
        JsonObject user = req.requireUser();
        boolean wallet = Json.integer(Json.object(order, "payment_method"), "method_type", 1) == 4;
        if (wallet)
            user.addProperty("contact_balance", Json.round2(Json.dbl(user, "contact_balance", 0) + Json.dbl(order, "final_amount", 0)));
        else if (Json.object(order, "provider") != null && Json.bool(order, "paid", false))
            user.addProperty("wallet_balance", Json.round2(Json.dbl(user, "wallet_balance", 0) + Json.dbl(order, "final_amount", 0)));
        for (JsonObject sub : Json.objects(Json.array(order, "sub"))) {
            sub.addProperty("status", 5);
            for (JsonObject op : Json.objects(Json.array(sub, "order_products"))) {
                JsonObject p = s.product(Json.integer(op, "product_id", 0));
                if (p != null)
                    p.addProperty("stock", Json.integer(p, "stock", 0) + Json.integer(op, "quantity", 0));
            }
        }
        s.notify(req.userId(), "Order cancelled", "Your order #" + Json.integer(order, "id", 0) + " has been cancelled.", "order", Json.integer(order, "id", 0));
        return Json.of("Your order has been cancelled.");
    }

    private static Object reportOrder(Req req) {
        JsonObject order = requireOrder(req, req.integer("order_id", 0));
        String problem = req.has("problem") ? req.str("problem") : req.str("message");
        if (problem == null || problem.isBlank())
            throw ApiException.invalid("Please describe the problem.");
        JsonArray problems = Json.array(order, "problems");
        problems.add(Json.obj("problem", problem, "created_at", Store.now()));
        order.add("problems", problems);
        return Json.of("Thank you, we have received your report and will contact you soon.");
    }

    // ---------------------------------------------------------------- quote requests

    static JsonObject quoteJson(Store s, JsonObject quote, int userId) {
        JsonObject q = quote.deepCopy();
        JsonObject p = s.product(Json.integer(quote, "product_id", 0));
        q.add("product", p == null ? null : s.productJson(p, userId, false));
        return q;
    }

    /** approved=1: approved or ordered quotes; approved=0: the ones still waiting. */
    private static Object quotes(Req req) {
        Store s = req.store;
        int userId = req.userId();
        boolean approved = req.bool("approved", false);
        JsonArray out = new JsonArray();
        for (JsonObject q : Store.newestFirst(Store.where(s.quotes, "user_id", userId))) {
            int status = Json.integer(q, "status", 0);
            if (status == 6)
                continue;
            if ((status >= 4) == approved)
                out.add(quoteJson(s, q, userId));
        }
        return out;
    }

    /**
     * Asks for a bulk price. The stand-in answers at once, as a supplier would: a quantity the
     * stock covers is priced (bulk discount from the seed) and approved for ordering (status 4);
     * a larger one waits for the supplier's price (status 1). Quantity 0 withdraws it.
     */
    private static Object quoteQuantity(Req req) {
        Store s = req.store;
        int userId = req.userId();
        JsonObject product = s.requireProduct(req.integer("product_id", 0));
        int productId = Json.integer(product, "id", 0), quantity = req.integer("quantity", 0);
        JsonObject quote = null;
        for (JsonObject q : Store.where(s.quotes, "user_id", userId))
            if (Json.integer(q, "product_id", 0) == productId && Json.integer(q, "status", 0) < 5)
                quote = q;
        if (quantity <= 0) {
            if (quote != null)
                quote.addProperty("status", 6);
            return Json.of("Your quote request has been withdrawn.");
        }
        if (quote == null) {
            quote = Json.obj("id", s.nextId("quote"), "user_id", userId, "group_uuid", java.util.UUID.randomUUID().toString(),
                    "order_id", 0, "cart_product_id", 0, "product_id", productId, "product_type", 0, "free_quantity", 0, "admin_note", null);
            s.quotes.add(quote);
        }
        double discount = Json.dbl(s.seed, "quote_discount_percentage", 10);
        quote.addProperty("quantity", quantity);
        quote.addProperty("display_price", Json.round2(Store.unitPrice(product, quantity) * (100 - discount) / 100.0));
        boolean inStock = quantity <= Json.integer(product, "stock", 0);
        quote.addProperty("status", inStock ? 4 : 1);
        quote.addProperty("admin_note", inStock ? "Bulk price for " + quantity + " " + (Json.str(product, "unit") == null ? "pieces" : Json.str(product, "unit"))
                : "Waiting for the supplier's price");
        return Json.of("Your quote request has been sent.");
    }

    private static List<Line> quoteLines(Req req, List<JsonObject> quotes) {
        List<Line> lines = new ArrayList<>();
        for (JsonObject q : quotes) {
            JsonObject p = req.store.product(Json.integer(q, "product_id", 0));
            if (p != null)
                lines.add(new Line(p, Json.integer(q, "quantity", 0), Json.dbl(q, "display_price", 0), Store.listPrice(p, Json.integer(q, "quantity", 0))));
        }
        return lines;
    }

    private static List<JsonObject> chosenQuotes(Req req) {
        int userId = req.userId();
        List<JsonObject> chosen = new ArrayList<>();
        for (int id : req.ints("ids")) {
            JsonObject q = Store.find(req.store.quotes, "id", id);
            if (q == null || Json.integer(q, "user_id", 0) != userId)
                throw new ApiException(404, "Quote request " + id + " could not be found.");
            int status = Json.integer(q, "status", 0);
            if (status != 3 && status != 4)
                throw ApiException.invalid("Quote request " + id + " cannot be ordered.");
            chosen.add(q);
        }
        if (chosen.isEmpty())
            throw ApiException.invalid("Choose the quotes to order.");
        return chosen;
    }

    private static Object quoteCheckout(Req req) {
        return checkoutJson(req, quoteLines(req, chosenQuotes(req)), req.str("promocode"), req.integer("payment_provider", 0));
    }

    private static Object quoteOrder(Req req) {
        List<JsonObject> chosen = chosenQuotes(req);
        JsonObject order = createOrder(req, quoteLines(req, chosen), "quote");
        for (JsonObject q : chosen) {
            q.addProperty("status", 5);
            q.addProperty("order_id", Json.integer(order, "id", 0));
        }
        return orderJson(req, order);
    }

    private static Object deleteQuotes(Req req) {
        int userId = req.userId();
        int removed = 0;
        for (int id : req.ints("ids")) {
            JsonObject q = Store.find(req.store.quotes, "id", id);
            if (q != null && Json.integer(q, "user_id", 0) == userId && Json.integer(q, "status", 0) < 5) {
                q.addProperty("status", 6);
                removed++;
            }
        }
        return Json.of(removed + " quote request(s) removed.");
    }
}
