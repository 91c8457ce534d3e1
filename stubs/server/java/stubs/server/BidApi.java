package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Bids ("ask suppliers for prices"): the open bid cart, placing it, the bid list, cancelling,
 * and checking out / ordering the offered items. When a bid is placed the stand-in answers for
 * the suppliers at once: items in stock get a price (PRICE_SUBMITTED), the others are marked
 * out of stock, and the bid waits for the dentist's approval.
 */
final class BidApi {

    private BidApi() {
    }

    static void register(Router r) {
        r.get("api/v1/bid/open", req -> req.store.bidJson(req.store.openBid(req.userId(), true), req.userId()));
        r.put("api/v1/bid/sync", BidApi::sync);
        r.post("api/v1/bid/quantity", BidApi::quantity);
        r.delete("api/v1/bid/delete", BidApi::deleteItems);
        r.post("api/v1/bid/place", BidApi::place);
        r.get("api/v1/bid/list", BidApi::list);
        r.post("api/v1/bid/checkout", BidApi::checkout);
        r.post("api/v2/bid/order", BidApi::order);
        r.post("api/v1/bid/cancel/{id}", BidApi::cancel);
        r.get("api/v1/bid/{id}", req -> req.store.bidJson(requireBid(req, req.pathInt(0)), req.userId()));
    }

    static JsonObject requireBid(Req req, int id) {
        JsonObject bid = Store.find(req.store.bids, "id", id);
        if (bid == null || Json.integer(bid, "user_id", 0) != req.userId())
            throw new ApiException(404, "The bid could not be found.");
        return bid;
    }

    /** Sets the quantity of a product in the open bid; 0 takes it out. */
    private static void setQuantity(Req req, int productId, int quantity) {
        Store s = req.store;
        int userId = req.userId();
        s.requireProduct(productId);
        JsonObject bid = s.openBid(userId, true);
        JsonArray items = Json.array(bid, "bid_products");
        JsonObject line = null;
        for (JsonObject bp : Json.objects(items))
            if (Json.integer(bp, "product_id", 0) == productId)
                line = bp;
        if (quantity <= 0) {
            if (line != null)
                items.remove(line);
            return;
        }
        String now = Store.now();
        if (line == null) {
            JsonObject product = s.product(productId);
            line = Json.obj("id", s.nextId("bid_product"), "bid_id", Json.integer(bid, "id", 0),
                    "supplier_id", Json.integer(product, "supplier_id", 0), "product_id", productId, "free_quantity", 0,
                    "price", 0, "status", 0, "type", 0, "created_at", now);
            items.add(line);
        }
        line.addProperty("quantity", quantity);
        line.addProperty("updated_at", now);
        bid.addProperty("updated_at", now);
    }

    private static Object sync(Req req) {
        List<JsonObject> items = Json.objects(req.array("items"));
        for (JsonObject item : items)
            req.store.requireProduct(Json.integer(item, "product_id", 0));
        for (JsonObject item : items)
            setQuantity(req, Json.integer(item, "product_id", 0), Json.integer(item, "quantity", 0));
        return Json.of("Your bid has been updated.");
    }

    private static Object quantity(Req req) {
        if (!req.has("product_id"))
            throw ApiException.invalid("The product id field is required.");
        setQuantity(req, req.integer("product_id", 0), req.integer("quantity", 1));
        return Json.of("Your bid has been updated.");
    }

    /** ids are bid product ids (what the bid cart screen sends); product ids are accepted too. */
    private static Object deleteItems(Req req) {
        JsonObject bid = req.store.openBid(req.userId(), true);
        JsonArray items = Json.array(bid, "bid_products");
        int removed = 0;
        for (int id : req.ints("ids")) {
            JsonObject hit = null;
            for (JsonObject bp : Json.objects(items))
                if (Json.integer(bp, "id", 0) == id)
                    hit = bp;
            if (hit == null)
                for (JsonObject bp : Json.objects(items))
                    if (Json.integer(bp, "product_id", 0) == id)
                        hit = bp;
            if (hit != null && items.remove(hit))
                removed++;
        }
        return Json.of(removed + (removed == 1 ? " product was" : " products were") + " removed from your bid.");
    }

    private static Object place(Req req) {
        Store s = req.store;
        int userId = req.userId();
        JsonObject user = req.requireUser();
        if (Json.str(user, "first_name") == null || Json.str(user, "first_name").isBlank())
            throw new ApiException(403, "Please complete your profile before placing a bid.", "E102");
        JsonObject bid = s.openBid(userId, false);
        if (bid == null || Json.array(bid, "bid_products").size() == 0)
            throw ApiException.invalid("Your bid is empty.");
        double discount = Json.dbl(s.seed, "bid_discount_percentage", 5);
        String now = Store.now();
        for (JsonObject bp : Json.objects(Json.array(bid, "bid_products"))) {
            JsonObject p = s.product(Json.integer(bp, "product_id", 0));
            int q = Json.integer(bp, "quantity", 0);
            if (p == null || Json.integer(p, "stock", 0) < q) {
                bp.addProperty("status", 4);
            } else {
                bp.addProperty("price", Json.round2(Store.unitPrice(p, q) * (100 - discount) / 100.0));
                bp.addProperty("status", 1);
            }
            bp.addProperty("updated_at", now);
        }
        bid.addProperty("status", 2);
        bid.addProperty("updated_at", now);
        int id = Json.integer(bid, "id", 0);
        s.notify(userId, "Offers received", "Suppliers have sent their prices for bid #" + id + ".", "bid", id);
        return Json.obj("message", "Your bid has been placed.", "bid", s.bidJson(bid, userId));
    }

    /** history: closed or cancelled bids; otherwise the placed ones still running. */
    private static Object list(Req req) {
        Store s = req.store;
        int userId = req.userId();
        boolean history = req.bool("history", false);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Store.newestFirst(Store.where(s.bids, "user_id", userId))) {
            int status = Json.integer(b, "status", 0);
            if (status == 0)
                continue;
            if ((status >= 3) == history)
                out.add(s.bidJson(b, userId));
        }
        return Json.copyAll(req.slice(out, 10));
    }

    private static Object cancel(Req req) {
        JsonObject bid = requireBid(req, req.pathInt(0));
        int status = Json.integer(bid, "status", 0);
        if (status != 1 && status != 2)
            throw ApiException.invalid("This bid can no longer be cancelled.");
        bid.addProperty("status", 4);
        bid.addProperty("updated_at", Store.now());
        return Json.of("Your bid has been cancelled.");
    }

    private static List<JsonObject> chosen(Req req, JsonObject bid) {
        List<Integer> ids = req.ints("bid_product_ids");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject bp : Json.objects(Json.array(bid, "bid_products")))
            if (ids.contains(Json.integer(bp, "id", 0))) {
                if (Json.integer(bp, "status", 0) != 1)
                    throw ApiException.invalid("Only items with a price can be ordered.");
                chosen.add(bp);
            }
        if (chosen.isEmpty())
            throw ApiException.invalid("Choose the offers to order.");
        return chosen;
    }

    private static List<CartApi.Line> lines(Store s, List<JsonObject> chosen) {
        List<CartApi.Line> lines = new ArrayList<>();
        for (JsonObject bp : chosen) {
            JsonObject p = s.requireProduct(Json.integer(bp, "product_id", 0));
            int q = Json.integer(bp, "quantity", 0);
            CartApi.Line line = new CartApi.Line(p, q, Json.dbl(bp, "price", 0), Store.listPrice(p, q));
            line.freeQuantity = Json.integer(bp, "free_quantity", 0);
            lines.add(line);
        }
        return lines;
    }

    private static Object checkout(Req req) {
        JsonObject bid = requireBid(req, req.integer("bid_id", 0));
        if (Json.integer(bid, "status", 0) != 2)
            throw ApiException.invalid("This bid has no offers to order.");
        return CartApi.checkoutJson(req, lines(req.store, chosen(req, bid)), req.str("promocode"), req.integer("payment_provider", 0));
    }

    private static Object order(Req req) {
        JsonObject bid = requireBid(req, req.integer("bid_id", 0));
        if (Json.integer(bid, "status", 0) != 2)
            throw ApiException.invalid("This bid has no offers to order.");
        List<JsonObject> chosen = chosen(req, bid);
        JsonObject order = CartApi.createOrder(req, lines(req.store, chosen), "bid");
        for (JsonObject bp : Json.objects(Json.array(bid, "bid_products")))
            if (Json.integer(bp, "status", 0) == 1)
                bp.addProperty("status", chosen.contains(bp) ? 2 : 3);
        bid.addProperty("status", 3);
        bid.addProperty("updated_at", Store.now());
        return CartApi.orderJson(req, order);
    }
}
