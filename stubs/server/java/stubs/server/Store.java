package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's in-memory state. The catalogue (countries, categories, products, ...) is read
 * from the seed file at start; everything users do (sign-ins, carts, orders, lists, ...) lives
 * in the lists below and is lost when the server stops. Every request runs under this object's
 * lock (see StubServer), so the handlers need no locking of their own.
 */
final class Store {

    static final String DEFAULT_SEED = "stubs/server/seed.json";

    final String baseUrl;
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();

    // Catalogue, from the seed.
    final List<JsonObject> countries;
    final List<JsonObject> currencies;
    final List<JsonObject> categories;
    final List<JsonObject> brands;
    final List<JsonObject> suppliers;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final List<JsonObject> events;
    final List<JsonObject> articleSources;
    final List<JsonObject> articles;
    final List<JsonObject> tickets;
    final List<JsonObject> promoCodes;

    // What users do.
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, JsonObject> otps = new LinkedHashMap<>();
    final List<JsonObject> clinics = new ArrayList<>();
    final List<JsonObject> cartItems = new ArrayList<>();
    final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> inquiries = new ArrayList<>();
    final List<JsonObject> requestedProducts = new ArrayList<>();
    final List<JsonObject> bids = new ArrayList<>();
    final List<JsonObject> quotes = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> lists = new ArrayList<>();
    final List<JsonObject> listProducts = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> purchasedTickets = new ArrayList<>();
    final List<JsonObject> patientPayments = new ArrayList<>();
    final Map<Integer, Integer> contactWalletStatus = new HashMap<>();
    final Set<Integer> usedPromoCodes = new HashSet<>();
    private final Map<String, Integer> ids = new HashMap<>();

    Store(String baseUrl, String seedText) {
        this.baseUrl = baseUrl;
        this.seed = Json.parse(seedText.replace("{{base}}", baseUrl)).getAsJsonObject();
        countries = Json.objects(Json.array(seed, "countries"));
        currencies = Json.objects(Json.array(seed, "currencies"));
        categories = Json.objects(Json.array(seed, "categories"));
        brands = Json.objects(Json.array(seed, "brands"));
        suppliers = Json.objects(Json.array(seed, "suppliers"));
        for (JsonObject p : Json.objects(Json.array(seed, "products")))
            products.put(Json.integer(p, "id", 0), p);
        events = Json.objects(Json.array(seed, "events"));
        articleSources = Json.objects(Json.array(seed, "article_sources"));
        articles = Json.objects(Json.array(seed, "articles"));
        tickets = Json.objects(Json.array(seed, "tickets"));
        promoCodes = Json.objects(Json.array(seed, "promo_codes"));
        if (countries.isEmpty())
            throw new IllegalStateException("the seed has no countries");
        for (JsonObject u : Json.objects(Json.array(seed, "users"))) {
            JsonObject user = u.deepCopy();
            users.put(Json.integer(user, "id", 0), user);
            seen("user", Json.integer(user, "id", 0));
        }
        for (JsonObject c : Json.objects(Json.array(seed, "clinics"))) {
            clinics.add(c.deepCopy());
            seen("clinic", Json.integer(c, "id", 0));
        }
        for (JsonObject i : Json.objects(Json.array(seed, "inquiries"))) {
            inquiries.add(i.deepCopy());
            seen("inquiry", Json.integer(i, "id", 0));
        }
        for (JsonObject r : Json.objects(Json.array(seed, "requested_products"))) {
            requestedProducts.add(r.deepCopy());
            seen("requested", Json.integer(r, "id", 0));
        }
        for (JsonObject r : Json.objects(Json.array(seed, "reviews"))) {
            reviews.add(r.deepCopy());
            seen("review", Json.integer(r, "id", 0));
        }
        for (JsonObject n : Json.objects(Json.array(seed, "notifications"))) {
            notifications.add(n.deepCopy());
            seen("notification", Json.integer(n, "id", 0));
        }
        for (JsonObject b : Json.objects(Json.array(seed, "bids"))) {
            bids.add(b.deepCopy());
            seen("bid", Json.integer(b, "id", 0));
            for (JsonObject bp : Json.objects(Json.array(b, "bid_products")))
                seen("bid_product", Json.integer(bp, "id", 0));
        }
        // Seeded order lines name their product by id; they get the product as a placed order's lines have it.
        for (JsonObject o : Json.objects(Json.array(seed, "orders"))) {
            JsonObject order = o.deepCopy();
            for (JsonObject sub : Json.objects(Json.array(order, "sub"))) {
                sub.add("supplier", supplierJson(Json.integer(sub, "supplier_id", 0)));
                seen("suborder", Json.integer(sub, "id", 0));
                for (JsonObject op : Json.objects(Json.array(sub, "order_products"))) {
                    op.add("product", productJson(product(Json.integer(op, "product_id", 0)), Json.integer(order, "user_id", 0), false));
                    seen("order_product", Json.integer(op, "id", 0));
                }
            }
            orders.add(order);
            seen("order", Json.integer(order, "id", 0));
        }
        for (JsonObject p : Json.objects(Json.array(seed, "patient_payments"))) {
            patientPayments.add(p.deepCopy());
            seen("patient_payment", Json.integer(p, "id", 0));
        }
    }

    /** Reads the seed from the file named by -Dstub.seed (default stubs/server/seed.json), else the classpath. */
    static String readSeed() throws IOException {
        Path path = Path.of(System.getProperty("stub.seed", DEFAULT_SEED));
        if (Files.isRegularFile(path))
            return Files.readString(path, StandardCharsets.UTF_8);
        try (InputStream in = Store.class.getResourceAsStream("/" + DEFAULT_SEED)) {
            if (in == null)
                throw new IOException("seed file not found: " + path.toAbsolutePath() + " (set -Dstub.seed)");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    int nextId(String kind) {
        int id = ids.getOrDefault(kind, 0) + 1;
        ids.put(kind, id);
        return id;
    }

    private void seen(String kind, int id) {
        ids.put(kind, Math.max(ids.getOrDefault(kind, 0), id));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int daysFromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + daysFromToday * 86400000L));
    }

    /** A day as the Contact wallet's instalment plans write it (dd/MM/yyyy). */
    static String contactDay(int daysFromToday) {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + daysFromToday * 86400000L));
    }

    String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++)
            sb.append(Character.forDigit(random.nextInt(16), 16));
        return sb.toString();
    }

    static JsonObject find(List<JsonObject> items, String key, int value) {
        for (JsonObject o : items)
            if (Json.integer(o, key, Integer.MIN_VALUE) == value)
                return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> items, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items)
            if (Json.integer(o, key, Integer.MIN_VALUE) == value)
                out.add(o);
        return out;
    }

    /** Newest first, the way the app's lists show them. */
    static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort((a, b) -> Integer.compare(Json.integer(b, "id", 0), Json.integer(a, "id", 0)));
        return out;
    }

    // ---------------------------------------------------------------- users and countries

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    JsonObject countryByCode(String code) {
        if (code == null)
            return null;
        for (JsonObject c : countries)
            if (code.equalsIgnoreCase(Json.str(c, "code")))
                return c;
        return null;
    }

    JsonObject countryByDialCode(String dial) {
        if (dial == null)
            return null;
        String digits = dial.replaceAll("\\D", "");
        for (JsonObject c : countries)
            if (digits.equals(String.valueOf(Json.str(c, "dial_code")).replaceAll("\\D", "")))
                return c;
        return null;
    }

    JsonObject currencyFor(JsonObject country) {
        JsonObject c = find(currencies, "id", Json.integer(country, "currency_id", 0));
        return c != null ? c : currencies.get(0);
    }

    JsonObject countryJson(JsonObject country) {
        JsonObject c = country.deepCopy();
        c.remove("settings");
        c.remove("zone_id");
        return c;
    }

    JsonObject clinicType(int id) {
        return find(Json.objects(Json.array(seed, "clinic_types")), "id", id);
    }

    /** The user as the app's User model reads it, with the counts worked out now. */
    JsonObject userJson(JsonObject user) {
        int userId = Json.integer(user, "id", 0);
        JsonObject u = user.deepCopy();
        String first = Json.str(user, "first_name"), last = Json.str(user, "last_name");
        String full = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        u.add("full_name", Json.of(full.isEmpty() ? null : full));
        u.addProperty("cart_count", where(cartItems, "user_id", userId).size());
        JsonObject open = openBid(userId, false);
        u.addProperty("bid_cart_count", open == null ? 0 : Json.array(open, "bid_products").size());
        int placed = 0;
        for (JsonObject b : where(bids, "user_id", userId))
            if (Json.integer(b, "status", 0) != 0)
                placed++;
        u.addProperty("bids_count", placed);
        JsonObject defaultClinic = null;
        for (JsonObject c : where(clinics, "user_id", userId))
            if (Json.bool(c, "default", false))
                defaultClinic = c.deepCopy();
        u.add("default_clinic", defaultClinic);
        JsonArray specialties = new JsonArray();
        for (int id : Json.ints(Json.array(user, "specialty_ids"))) {
            JsonObject cat = category(id);
            if (cat != null)
                specialties.add(Json.obj("category", categoryJson(cat, false)));
        }
        u.add("specialties", specialties);
        u.remove("specialty_ids");
        u.remove("country");
        JsonObject country = countryByCode(Json.str(user, "country"));
        boolean bnpl = country != null && Json.bool(Json.object(country, "settings"), "enable_bnpl", false);
        u.addProperty("enable_bnpl", bnpl);
        u.add("bnpl_providers", bnpl ? Json.array(seed, "bnpl_providers").deepCopy() : new JsonArray());
        u.addProperty("can_order", full.length() > 0 && !Json.bool(user, "blocked", false));
        return u;
    }

    void notify(int userId, String title, String description, String modelType, int modelId) {
        String now = now();
        notifications.add(Json.obj("id", nextId("notification"), "user_id", userId, "title", title,
                "status", 0, "description", description, "created_at", now, "update_at", now,
                "model_id", modelId, "model_type", modelType));
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject category(int id) {
        for (JsonObject c : categories) {
            if (Json.integer(c, "id", 0) == id)
                return c;
            for (JsonObject child : Json.objects(Json.array(c, "children")))
                if (Json.integer(child, "id", 0) == id)
                    return child;
        }
        return null;
    }

    /** The category id and, for a parent, all of its children's. */
    Set<Integer> categoryIds(int id) {
        Set<Integer> set = new HashSet<>();
        set.add(id);
        JsonObject c = category(id);
        if (c != null)
            for (JsonObject child : Json.objects(Json.array(c, "children")))
                set.add(Json.integer(child, "id", 0));
        return set;
    }

    JsonObject categoryJson(JsonObject category, boolean withChildren) {
        JsonObject c = category.deepCopy();
        if (!withChildren)
            c.add("children", new JsonArray());
        return c;
    }

    JsonObject supplier(int id) {
        return find(suppliers, "id", id);
    }

    JsonObject supplierJson(int id) {
        JsonObject s = supplier(id);
        if (s == null)
            return null;
        JsonObject out = s.deepCopy();
        JsonObject country = countryByCode(Json.str(s, "country_code"));
        out.remove("country_code");
        out.add("country", country == null ? null : countryJson(country));
        return out;
    }

    JsonObject brand(int id) {
        return find(brands, "id", id);
    }

    JsonObject product(int id) {
        return products.get(id);
    }

    JsonObject requireProduct(int id) {
        JsonObject p = products.get(id);
        if (p == null)
            throw new ApiException(404, "The selected product could not be found.");
        return p;
    }

    String supplierName(JsonObject product) {
        JsonObject s = supplier(Json.integer(product, "supplier_id", 0));
        return s == null ? "" : Json.str(s, "name");
    }

    /** The unit price for that quantity: the matching price tier, its discounted price if any. */
    static double unitPrice(JsonObject product, int quantity) {
        List<JsonObject> tiers = Json.objects(Json.array(product, "prices"));
        JsonObject chosen = tiers.isEmpty() ? null : tiers.get(0);
        for (JsonObject t : tiers) {
            int start = Json.integer(t, "start_quantity", 1), end = Json.integer(t, "end_quantity", 0);
            if (quantity >= start && (end <= 0 || quantity <= end))
                chosen = t;
        }
        if (chosen == null)
            return 0;
        double discounted = Json.dbl(chosen, "discounted_price", 0);
        return discounted > 0 ? discounted : Json.dbl(chosen, "price", 0);
    }

    static double listPrice(JsonObject product, int quantity) {
        List<JsonObject> tiers = Json.objects(Json.array(product, "prices"));
        double price = tiers.isEmpty() ? 0 : Json.dbl(tiers.get(0), "price", 0);
        for (JsonObject t : tiers) {
            int start = Json.integer(t, "start_quantity", 1), end = Json.integer(t, "end_quantity", 0);
            if (quantity >= start && (end <= 0 || quantity <= end))
                price = Json.dbl(t, "price", 0);
        }
        return price;
    }

    double averageRating(int productId) {
        List<JsonObject> list = where(reviews, "product_id", productId);
        if (list.isEmpty())
            return 0;
        double sum = 0;
        for (JsonObject r : list)
            sum += Json.dbl(r, "rating", 0);
        return Json.round2(sum / list.size());
    }

    JsonObject reviewJson(JsonObject review) {
        JsonObject r = review.deepCopy();
        JsonObject author = users.get(Json.integer(review, "user_id", 0));
        if (author != null) {
            String first = Json.str(author, "first_name"), last = Json.str(author, "last_name");
            r.add("user", Json.obj("id", Json.integer(author, "id", 0), "first_name", first, "last_name", last,
                    "full_name", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim(),
                    "profile_picture", Json.str(author, "profile_picture")));
        }
        return r;
    }

    /**
     * The product as the app's Product model reads it: supplier and brand objects filled in,
     * and the flags that depend on who asks (in_cart, is_favourite, ...).
     */
    JsonObject productJson(JsonObject product, int userId, boolean details) {
        int id = Json.integer(product, "id", 0);
        JsonObject p = product.deepCopy();
        p.add("supplier", supplierJson(Json.integer(product, "supplier_id", 0)));
        JsonObject brand = brand(Json.integer(product, "brand_id", 0));
        p.add("brand", brand == null ? null : brand.deepCopy());
        int stock = Json.integer(product, "stock", 0);
        p.addProperty("in_stock", stock > 0);
        JsonObject cartLine = cartLine(userId, id);
        p.addProperty("in_cart", cartLine == null ? 0 : Json.integer(cartLine, "quantity", 0));
        int inBid = 0;
        JsonObject open = userId == 0 ? null : openBid(userId, false);
        if (open != null)
            for (JsonObject bp : Json.objects(Json.array(open, "bid_products")))
                if (Json.integer(bp, "product_id", 0) == id)
                    inBid = Json.integer(bp, "quantity", 0);
        p.addProperty("in_bid", inBid);
        boolean inList = false;
        for (JsonObject lp : where(listProducts, "product_id", id))
            if (Json.integer(lp, "user_id", 0) == userId)
                inList = true;
        p.addProperty("in_list", inList);
        int inBulk = 0;
        for (JsonObject q : where(quotes, "product_id", id))
            if (Json.integer(q, "user_id", 0) == userId && Json.integer(q, "status", 0) < 5)
                inBulk = Json.integer(q, "quantity", 0);
        p.addProperty("in_bulk", inBulk);
        p.addProperty("is_favourite", favourites.getOrDefault(userId, Set.of()).contains(id));
        p.addProperty("average_rating", averageRating(id));
        JsonArray ratings = new JsonArray();
        List<JsonObject> productReviews = where(reviews, "product_id", id);
        for (int star = 5; star >= 1; star--) {
            int count = 0;
            for (JsonObject r : productReviews)
                if ((int) Math.round(Json.dbl(r, "rating", 0)) == star)
                    count++;
            ratings.add(Json.obj("rating", star, "count", count,
                    "avg", productReviews.isEmpty() ? 0 : Json.round2(100.0 * count / productReviews.size())));
        }
        p.add("reviews_rating", ratings);
        JsonArray children = new JsonArray();
        for (JsonObject child : products.values())
            if (Json.integer(child, "parent_id", 0) == id)
                children.add(productJson(child, userId, false));
        p.add("children", children);
        if (details) {
            JsonArray related = new JsonArray();
            for (JsonObject other : products.values())
                if (Json.integer(other, "id", 0) != id && Json.integer(other, "parent_id", 0) == 0
                        && Json.integer(other, "category_id", -1) == Json.integer(product, "category_id", -2)
                        && related.size() < 6)
                    related.add(productJson(other, userId, false));
            p.add("related", related);
            JsonArray list = new JsonArray();
            JsonObject own = null;
            for (JsonObject r : newestFirst(productReviews)) {
                if (list.size() < 5)
                    list.add(reviewJson(r));
                if (Json.integer(r, "user_id", 0) == userId)
                    own = reviewJson(r);
            }
            p.add("reviews", list);
            p.add("user_review", own);
            JsonArray bundle = new JsonArray();
            for (JsonObject b : Json.objects(Json.array(product, "bundle_products"))) {
                JsonObject inner = product(Json.integer(b, "product_id", 0));
                JsonObject out = b.deepCopy();
                out.add("product", inner == null ? null : productJson(inner, userId, false));
                bundle.add(out);
            }
            p.add("bundle_products", bundle);
        }
        return p;
    }

    List<JsonObject> productsJson(List<JsonObject> items, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : items)
            out.add(productJson(p, userId, false));
        return out;
    }

    // ---------------------------------------------------------------- cart and bids

    JsonObject cartLine(int userId, int productId) {
        for (JsonObject line : cartItems)
            if (Json.integer(line, "user_id", 0) == userId && Json.integer(line, "product_id", 0) == productId)
                return line;
        return null;
    }

    /** Sets the quantity of a product in the cart; 0 takes it out. */
    void setCartQuantity(int userId, int productId, int quantity) {
        JsonObject product = requireProduct(productId);
        JsonObject line = cartLine(userId, productId);
        if (quantity <= 0) {
            if (line != null)
                cartItems.remove(line);
            return;
        }
        int stock = Json.integer(product, "stock", 0);
        if (stock <= 0)
            throw ApiException.invalid(Json.str(product, "name") + " is out of stock.");
        Integer max = Json.str(product, "max_ordered_quantity") == null ? null : Json.integer(product, "max_ordered_quantity", 0);
        if (quantity > stock || (max != null && max > 0 && quantity > max))
            throw ApiException.invalid("Only " + (max != null && max > 0 ? Math.min(max, stock) : stock)
                    + " of " + Json.str(product, "name") + " can be ordered.");
        if (line == null) {
            line = Json.obj("id", nextId("cart"), "user_id", userId, "product_id", productId, "created_at", now());
            cartItems.add(line);
        }
        line.addProperty("quantity", quantity);
    }

    /** The user's open bid cart (status 0); made when asked for with create. */
    JsonObject openBid(int userId, boolean create) {
        for (JsonObject b : bids)
            if (Json.integer(b, "user_id", 0) == userId && Json.integer(b, "status", -1) == 0)
                return b;
        if (!create)
            return null;
        String now = now();
        JsonObject bid = Json.obj("id", nextId("bid"), "user_id", userId, "status", 0,
                "free_delivery_above", Json.dbl(seed, "free_delivery_above", 0), "bid_products", new JsonArray(),
                "created_at", now, "updated_at", now);
        bids.add(bid);
        return bid;
    }

    JsonObject bidJson(JsonObject bid, int userId) {
        JsonObject b = bid.deepCopy();
        JsonArray items = new JsonArray();
        int quantity = 0;
        for (JsonObject bp : Json.objects(Json.array(bid, "bid_products"))) {
            JsonObject out = bp.deepCopy();
            JsonObject product = product(Json.integer(bp, "product_id", 0));
            out.add("product", product == null ? null : productJson(product, userId, false));
            quantity += Json.integer(bp, "quantity", 0);
            items.add(out);
        }
        b.add("bid_products", items);
        b.addProperty("bid_products_quantity", quantity);
        return b;
    }

    // ---------------------------------------------------------------- clinics

    JsonObject userClinic(int userId, int clinicId) {
        JsonObject c = find(clinics, "id", clinicId);
        return c != null && Json.integer(c, "user_id", 0) == userId && Json.str(c, "deleted_at") == null ? c : null;
    }

    List<JsonObject> userClinics(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : where(clinics, "user_id", userId))
            if (Json.str(c, "deleted_at") == null)
                out.add(c);
        return out;
    }

    /** The clinic asked for if it is the user's, else the user's default; E103 when there is none. */
    JsonObject orderClinic(int userId, int clinicId) {
        JsonObject c = userClinic(userId, clinicId);
        if (c != null)
            return c;
        List<JsonObject> own = userClinics(userId);
        for (JsonObject o : own)
            if (Json.bool(o, "default", false))
                return o;
        if (!own.isEmpty())
            return own.get(0);
        throw new ApiException(422, "Please add your clinic location before ordering.", "E103");
    }

    JsonObject settingsFor(JsonObject country) {
        JsonObject s = Json.object(country, "settings");
        return s == null ? new JsonObject() : s;
    }

    /** All seeded payment methods in one list. */
    List<JsonObject> paymentMethods() {
        List<JsonObject> all = new ArrayList<>();
        JsonObject pm = Json.object(seed, "payment_methods");
        if (pm != null)
            for (Map.Entry<String, JsonElement> e : pm.entrySet())
                if (e.getValue().isJsonArray())
                    all.addAll(Json.objects(e.getValue().getAsJsonArray()));
        return all;
    }
}
