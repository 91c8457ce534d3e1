/*
 * Registers the catalog routes and handlers that read and update the request's store, including a
 * search route that filters product hits with a small clause matcher.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Home page, categories, products (details, filter, search), favourites, reviews, inquiries,
 * requested products, suppliers and brands; and the search engine the session config names
 * (a Meilisearch-compatible POST /indexes/{uid}/search over the same products).
 */
final class CatalogApi {

    private CatalogApi() {
    }

    static void register(Router r) {
        r.get("api/v1/website/home-page", req -> home(req, false));
        r.get("api/v1/global/website/home-page", req -> home(req, true));
        r.get("api/v1/category/list", CatalogApi::categories);
        r.get("api/v2/search/categories", CatalogApi::searchCategories);
        r.get("api/v2/search/products", CatalogApi::searchProducts);
        r.get("api/v3/product", CatalogApi::product);
        r.post("api/v3/product/list", CatalogApi::filterProducts);
        r.get("api/v3/product/list", CatalogApi::filterProducts);
        r.get("api/v3/product/{id}", req -> productDetails(req, req.pathInt(0)));
        r.get("api/v2/product-request/{id}/product", CatalogApi::requestedProduct);
        r.get("api/v1/product/favorites", CatalogApi::favourites);
        r.post("api/v1/product/favorite", CatalogApi::toggleFavourite);
        r.get("api/v1/product/reviews", CatalogApi::reviews);
        r.post("api/v1/product/rate", CatalogApi::rate);
        r.post("api/v1/inquiry", CatalogApi::createInquiry);
        r.get("api/v1/inquiry/list", CatalogApi::inquiries);
        r.post("api/v2/product-request", CatalogApi::requestProducts);
        r.get("api/v2/product-request/list", CatalogApi::requestedProducts);
        r.get("api/v1/supplier/list", CatalogApi::suppliers);
        r.get("api/v1/brand/all", CatalogApi::brands);
        r.post("indexes/{uid}/search", CatalogApi::meiliSearch);
        r.get("indexes/{uid}/search", CatalogApi::meiliSearch);
        // Any uid gets index details in this stub, whereas Meilisearch answers 404 with
        // index_not_found for an index that does not exist; the timestamps here are fixed values.
        r.get("indexes/{uid}", req -> new Router.Raw(200, "application/json",
                Json.write(Json.obj("uid", req.pathParam(0), "primaryKey", "id",
                        "createdAt", "2024-01-01T00:00:00Z", "updatedAt", "2024-01-01T00:00:00Z")).getBytes()));
        r.get("health", req -> Router.Raw.text(200, "application/json", "{\"status\":\"available\"}"));
    }

    private static int uid(Req req) {
        JsonObject u = req.user();
        return u == null ? 0 : Json.integer(u, "id", 0);
    }

    // ---------------------------------------------------------------- home

    private static Object home(Req req, boolean global) {
        Store s = req.store;
        int userId = uid(req);
        JsonArray seedHome = global && s.seed.has("global_home") ? Json.array(s.seed, "global_home") : Json.array(s.seed, "home");
        JsonArray out = new JsonArray();
        for (JsonObject section : Json.objects(seedHome)) {
            String type = Json.str(section, "type");
            JsonElement data = section.get("data");
            JsonElement resolved;
            switch (type) {
                case "product-section": {
                    JsonObject d = data.getAsJsonObject().deepCopy();
                    JsonArray items = new JsonArray();
                    for (int id : Json.ints(Json.array(d, "product_ids"))) {
                        JsonObject p = s.product(id);
                        if (p != null)
                            items.add(s.productJson(p, userId, false));
                    }
                    d.remove("product_ids");
                    d.add("items", items);
                    resolved = d;
                    break;
                }
                case "flash-sale-strip": {
                    JsonObject d = data.getAsJsonObject().deepCopy();
                    JsonObject p = s.product(Json.integer(d, "product_id", 0));
                    d.remove("product_id");
                    d.add("product", p == null ? null : s.productJson(p, userId, false));
                    resolved = d;
                    break;
                }
                case "events": {
                    JsonArray items = new JsonArray();
                    for (int id : Json.ints(data.getAsJsonArray())) {
                        JsonObject e = Store.find(s.events, "id", id);
                        if (e != null)
                            items.add(ContentApi.eventJson(e));
                    }
                    resolved = items;
                    break;
                }
                case "brands": {
                    JsonArray items = new JsonArray();
                    for (int id : Json.ints(data.getAsJsonArray()))
                        if (s.brand(id) != null)
                            items.add(s.brand(id).deepCopy());
                    resolved = items;
                    break;
                }
                case "suppliers": {
                    JsonArray items = new JsonArray();
                    for (int id : Json.ints(data.getAsJsonArray()))
                        if (s.supplier(id) != null)
                            items.add(s.supplierJson(id));
                    resolved = items;
                    break;
                }
                case "website-ticket": {
                    JsonObject d = data.getAsJsonObject().deepCopy();
                    JsonArray items = new JsonArray();
                    for (int id : Json.ints(Json.array(d, "ticket_ids"))) {
                        JsonObject t = Store.find(s.tickets, "id", id);
                        if (t != null)
                            items.add(ContentApi.ticketJson(s, t, userId));
                    }
                    d.remove("ticket_ids");
                    d.add("items", items);
                    resolved = d;
                    break;
                }
                case "live-event": {
                    JsonArray items = new JsonArray();
                    for (int id : Json.ints(data.getAsJsonArray())) {
                        JsonObject t = Store.find(s.tickets, "id", id);
                        if (t != null)
                            items.add(ContentApi.ticketJson(s, t, userId));
                    }
                    resolved = items;
                    break;
                }
                default:
                    resolved = data == null ? null : data.deepCopy();
            }
            out.add(Json.obj("type", type, "data", resolved));
        }
        return out;
    }

    private static Object categories(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : req.store.categories)
            out.add(req.store.categoryJson(c, true));
        return out;
    }

    // ---------------------------------------------------------------- products

    static boolean matches(Store s, JsonObject p, String search) {
        if (search == null || search.isBlank())
            return true;
        JsonObject brand = s.brand(Json.integer(p, "brand_id", 0));
        String text = (Json.str(p, "name") + " " + Json.str(p, "description") + " " + s.supplierName(p) + " "
                + (brand == null ? "" : Json.str(brand, "name"))).toLowerCase(Locale.ROOT);
        for (String word : search.toLowerCase(Locale.ROOT).trim().split("\\s+"))
            if (!text.contains(word))
                return false;
        return true;
    }

    /** Name matches before description-only matches; otherwise the seed order. A size/colour variant is found through its parent. */
    private static List<JsonObject> search(Store s, String search, Set<Integer> categoryIds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.products.values())
            if (Json.integer(p, "parent_id", 0) == 0 && (categoryIds == null || categoryIds.contains(Json.integer(p, "category_id", 0))) && matches(s, p, search))
                out.add(p);
        if (search != null && !search.isBlank()) {
            String first = search.toLowerCase(Locale.ROOT).trim().split("\\s+")[0];
            out.sort(Comparator.comparing((JsonObject p) -> !Json.str(p, "name").toLowerCase(Locale.ROOT).contains(first)));
        }
        return out;
    }

    /** The hits of a search category (the app's search tabs): its filter rules, as searchCategories counts them. */
    private static Object searchProducts(Req req) {
        Store s = req.store;
        JsonObject category = null;
        for (JsonObject c : Json.objects(Json.array(s.seed, "search_categories")))
            if (Json.integer(c, "id", 0) == req.integer("category_id", 0))
                category = c;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : search(s, req.str("search"), null))
            if (category == null || filterMatches(hit(s, p, 0), Json.str(category, "filters")))
                found.add(p);
        return Json.copyAll(s.productsJson(req.slice(found, 10), uid(req)));
    }

    private static Object product(Req req) {
        int id = req.integer("product_id", req.integer("id", 0));
        return productDetails(req, id);
    }

    private static Object productDetails(Req req, int id) {
        Store s = req.store;
        JsonObject p = s.requireProduct(id);
        JsonObject out = s.productJson(p, uid(req), true);
        int listId = req.integer("list_id", 0);
        if (listId > 0 && req.user() != null)
            for (JsonObject lp : Store.where(s.listProducts, "user_list_id", listId))
                if (Json.integer(lp, "product_id", 0) == id) {
                    out.addProperty("list_quantity", Json.integer(lp, "quantity", 0));
                    out.add("list_note", Json.of(Json.str(lp, "note")));
                }
        return out;
    }

    /** Category, suppliers, brands, price range, filters (1 in stock, 2 featured, 3 new, 4 on sale), sort. */
    private static Object filterProducts(Req req) {
        Store s = req.store;
        int category = req.integer("category_id", 0);
        List<Integer> supplierIds = req.ints("suppliers"), brandIds = req.ints("brands"), filters = req.ints("filter");
        double min = req.dbl("start_price", -1), max = req.dbl("end_price", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : search(s, req.str("search"), category > 0 ? s.categoryIds(category) : null)) {
            double price = Store.unitPrice(p, 1);
            if (!supplierIds.isEmpty() && !supplierIds.contains(Json.integer(p, "supplier_id", 0)))
                continue;
            if (!brandIds.isEmpty() && !brandIds.contains(Json.integer(p, "brand_id", 0)))
                continue;
            if (min > 0 && price < min || max > 0 && price > max)
                continue;
            if (filters.contains(1) && Json.integer(p, "stock", 0) <= 0 || filters.contains(2) && !Json.bool(p, "is_featured", false)
                    || filters.contains(3) && !Json.bool(p, "is_new", false) || filters.contains(4) && Store.unitPrice(p, 1) >= Store.listPrice(p, 1))
                continue;
            found.add(p);
        }
        switch (req.integer("sort", 0)) {
            case 1:
                found.sort(Comparator.comparingDouble(p -> Store.unitPrice(p, 1)));
                break;
            case 2:
                found.sort(Comparator.comparingDouble((JsonObject p) -> Store.unitPrice(p, 1)).reversed());
                break;
            case 3:
                found.sort(Comparator.comparing((JsonObject p) -> Json.integer(p, "id", 0)).reversed());
                break;
            case 4:
                found.sort(Comparator.comparingDouble((JsonObject p) -> s.averageRating(Json.integer(p, "id", 0))).reversed());
                break;
            default:
        }
        return Json.copyAll(s.productsJson(req.slice(found, 24), uid(req)));
    }

    // ---------------------------------------------------------------- favourites, reviews, inquiries

    private static Object favourites(Req req) {
        Store s = req.store;
        int userId = req.userId();
        List<JsonObject> list = new ArrayList<>();
        for (int id : s.favourites.getOrDefault(userId, new HashSet<>()))
            if (s.product(id) != null)
                list.add(s.product(id));
        return Json.copyAll(s.productsJson(req.slice(list, 10), userId));
    }

    private static Object toggleFavourite(Req req) {
        Store s = req.store;
        int userId = req.userId();
        int productId = req.integer("product_id", 0);
        s.requireProduct(productId);
        Set<Integer> set = s.favourites.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
        boolean add = req.has("status") ? req.bool("status", true) : !set.contains(productId);
        if (add)
            set.add(productId);
        else
            set.remove(productId);
        return Json.of(add ? "The product has been added to your favourites." : "The product has been removed from your favourites.");
    }

    private static Object reviews(Req req) {
        Store s = req.store;
        int productId = req.integer("product_id", 0);
        s.requireProduct(productId);
        JsonArray out = new JsonArray();
        for (JsonObject r : req.slice(Store.newestFirst(Store.where(s.reviews, "product_id", productId)), 10))
            out.add(s.reviewJson(r));
        return out;
    }

    private static Object rate(Req req) {
        Store s = req.store;
        int userId = req.userId();
        int productId = req.integer("product_id", 0);
        s.requireProduct(productId);
        double rating = req.dbl("rating", 0);
        if (rating < 1 || rating > 5)
            throw ApiException.invalid("The rating must be between 1 and 5.");
        JsonObject review = null;
        for (JsonObject r : Store.where(s.reviews, "product_id", productId))
            if (Json.integer(r, "user_id", 0) == userId)
                review = r;
        String now = Store.now();
        if (review == null) {
            review = Json.obj("id", s.nextId("review"), "product_id", productId, "user_id", userId, "created_at", now);
            s.reviews.add(review);
        }
        review.addProperty("rating", rating);
        review.add("review", Json.of(req.str("review")));
        review.addProperty("updated_at", now);
        return s.reviewJson(review);
    }

    private static Object createInquiry(Req req) {
        Store s = req.store;
        int userId = req.userId();
        int productId = req.integer("product_id", 0);
        JsonObject product = s.requireProduct(productId);
        String message = req.has("message") ? req.str("message") : req.str("address");
        if (message == null || message.isBlank())
            throw ApiException.invalid("The message field is required.");
        String now = Store.now();
        int id = s.nextId("inquiry");
        s.inquiries.add(Json.obj("id", id, "user_id", userId, "product_id", productId,
                "supplier_id", Json.integer(product, "supplier_id", 0), "message", message,
                "quantity", Math.max(1, req.integer("quantity", 1)), "read", false, "created_at", now));
        s.notify(userId, "Inquiry sent", "Your question about " + Json.str(product, "name") + " was sent to the supplier.", "inquiry", id);
        return Json.of("Your inquiry has been sent to the supplier.");
    }

    private static Object inquiries(Req req) {
        Store s = req.store;
        int userId = req.userId();
        JsonArray out = new JsonArray();
        for (JsonObject i : req.slice(Store.newestFirst(Store.where(s.inquiries, "user_id", userId)), 10)) {
            JsonObject o = i.deepCopy();
            JsonObject p = s.product(Json.integer(i, "product_id", 0));
            o.add("product", p == null ? null : s.productJson(p, userId, false));
            o.add("supplier", s.supplierJson(Json.integer(i, "supplier_id", 0)));
            out.add(o);
        }
        return out;
    }

    private static Object requestProducts(Req req) {
        Store s = req.store;
        int userId = req.userId();
        List<JsonObject> items = Json.objects(req.array("products"));
        if (items.isEmpty())
            throw ApiException.invalid("Add at least one product to request.");
        String now = Store.now();
        for (JsonObject item : items) {
            String name = Json.str(item, "name");
            if (name == null || name.isBlank())
                throw ApiException.invalid("Every requested product needs a name.");
        }
        for (JsonObject item : items)
            s.requestedProducts.add(Json.obj("id", s.nextId("requested"), "user_id", userId, "name", Json.str(item, "name"),
                    "description", Json.str(item, "description"), "brand", Json.str(item, "brand"),
                    "quantity", Math.max(1, Json.integer(item, "quantity", 1)), "price", Json.dbl(item, "reference_price", 0),
                    "reference_supplier", Json.str(item, "reference_supplier"),
                    "status", 0, "view_add_to_cart", false, "product", null, "supplier", null, "created_at", now, "updated_at", now));
        return Json.of("Your request has been sent. We will let you know when the products are available.");
    }

    private static Object requestedProducts(Req req) {
        Store s = req.store;
        int userId = req.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : Store.newestFirst(Store.where(s.requestedProducts, "user_id", userId)))
            if (!req.has("status") || Json.integer(r, "status", 0) == req.integer("status", 0))
                list.add(requestedJson(s, r, userId));
        return Json.copyAll(req.slice(list, 10));
    }

    /** The request with the product that answers it, if any. */
    private static JsonObject requestedJson(Store s, JsonObject request, int userId) {
        JsonObject r = request.deepCopy();
        JsonObject p = s.product(Json.integer(request, "product_id", 0));
        r.add("product", p == null ? null : s.productJson(p, userId, false));
        return r;
    }

    /** The product that answers the user's request. */
    private static Object requestedProduct(Req req) {
        JsonObject r = Store.find(Store.where(req.store.requestedProducts, "user_id", req.userId()), "id", req.pathInt(0));
        if (r == null || Json.integer(r, "product_id", 0) == 0)
            throw new ApiException(404, "The selected product could not be found.");
        return productDetails(req, Json.integer(r, "product_id", 0));
    }

    // ---------------------------------------------------------------- suppliers and brands

    private static Object suppliers(Req req) {
        Store s = req.store;
        String search = req.str("search");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sup : s.suppliers)
            if (search == null || search.isBlank() || Json.str(sup, "name").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT).trim()))
                list.add(s.supplierJson(Json.integer(sup, "id", 0)));
        return Json.copyAll(req.slice(list, 100));
    }

    private static Object brands(Req req) {
        return Json.copyAll(req.slice(req.store.brands, 1000));
    }

    // ---------------------------------------------------------------- search categories and engine

    private static Object searchCategories(Req req) {
        Store s = req.store;
        String search = req.str("search");
        JsonArray out = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(s.seed, "search_categories"))) {
            JsonObject o = c.deepCopy();
            int count = 0;
            for (JsonObject p : s.products.values())
                if (Json.integer(p, "parent_id", 0) == 0 && matches(s, p, search) && filterMatches(hit(s, p, 0), Json.str(c, "filters")))
                    count++;
            o.addProperty("count", count);
            out.add(o);
        }
        return out;
    }

    /** A product as a search hit (the app's AlgoliaProduct). */
    static JsonObject hit(Store s, JsonObject p, int userId) {
        List<JsonObject> images = Json.objects(Json.array(p, "images"));
        JsonObject h = Json.obj("id", Json.integer(p, "id", 0),
                "name", List.of(Json.str(p, "name")), "description", List.of(String.valueOf(Json.str(p, "description"))),
                "image", images.isEmpty() ? null : images.get(0).deepCopy(), "prices", Json.array(p, "prices").deepCopy(),
                "supplier_id", Json.integer(p, "supplier_id", 0), "supplier_name", s.supplierName(p),
                "brand_id", Json.integer(p, "brand_id", 0), "category_id", Json.integer(p, "category_id", 0),
                "type", Json.str(p, "type"), "unit", Json.str(p, "unit"), "size", Json.str(p, "size"),
                "group_size", Json.str(p, "group_size"), "group_unit", Json.str(p, "group_unit"),
                "stock", Json.integer(p, "stock", 0), "approved", 1, "is_ad", Json.bool(p, "is_ad", false),
                "is_featured", Json.bool(p, "is_featured", false), "has_vat", Json.bool(p, "has_vat", false),
                "average_rating", s.averageRating(Json.integer(p, "id", 0)), "country_code", Json.array(p, "countries").deepCopy(),
                "market_place", Json.integer(p, "market_place", 0));
        boolean inList = false;
        for (JsonObject lp : Store.where(s.listProducts, "product_id", Json.integer(p, "id", 0)))
            if (Json.integer(lp, "user_id", 0) == userId)
                inList = true;
        h.addProperty("in_list", inList);
        h.add("_highlightResult", Json.obj("name", new JsonArray()));
        return h;
    }

    /**
     * A small subset of the Meilisearch / Algolia filter syntax: clauses joined by AND, each
     * "attr = v", "attr != v", "attr:v", "attr:-v" (not), "attr > v" (>=, <, <=). Clauses on
     * attributes a hit does not have are ignored; an array attribute matches when it holds v.
     */
    static boolean filterMatches(JsonObject hit, String filter) {
        if (filter == null || filter.isBlank())
            return true;
        for (String clause : filter.split("(?i)\\s+AND\\s+")) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("^\\s*\\(?\\s*([\\w.]+)\\s*(!=|>=|<=|=|>|<|:)\\s*(.*?)\\s*\\)?\\s*$").matcher(clause);
            // A clause that does not parse is skipped and counts as matching in this stub, whereas
            // Meilisearch rejects a malformed filter with an error.
            if (!m.matches())
                continue;
            String attr = m.group(1), op = m.group(2), value = m.group(3).replaceAll("^[\"']|[\"']$", "");
            JsonElement e = hit.get(attr);
            if (e == null || e.isJsonNull())
                continue;
            boolean negate = op.equals("!=");
            if (op.equals(":") && value.startsWith("-")) {
                negate = true;
                value = value.substring(1);
            }
            boolean ok;
            if (e.isJsonArray()) {
                if (e.getAsJsonArray().size() == 0)
                    continue;
                ok = false;
                for (JsonElement x : e.getAsJsonArray())
                    if (x.isJsonPrimitive() && same(x.getAsString(), value))
                        ok = true;
            } else if (op.startsWith(">") || op.startsWith("<")) {
                double a, b;
                try {
                    a = e.getAsDouble();
                    b = Double.parseDouble(value);
                } catch (RuntimeException ex) {
                    continue;
                }
                ok = op.equals(">") ? a > b : op.equals(">=") ? a >= b : op.equals("<") ? a < b : a <= b;
            } else {
                ok = same(e.getAsString(), value);
            }
            if (ok == negate)
                return false;
        }
        return true;
    }

    private static boolean same(String a, String b) {
        if (a.equalsIgnoreCase(b))
            return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** POST /indexes/{uid}/search as Meilisearch answers it (plus Algolia's nbHits/nbPages names). */
    private static Object meiliSearch(Req req) {
        Store s = req.store;
        String index = req.pathParam(0);
        String indexFilter = null;
        boolean known = false;
        for (JsonObject c : Json.objects(Json.array(s.seed, "search_categories")))
            if (index.equals(Json.str(c, "index_name"))) {
                known = true;
                indexFilter = Json.str(c, "filters");
            }
        if (!known && !index.equals("products")) {
            JsonObject err = Json.obj("message", "Index `" + index + "` not found.", "code", "index_not_found",
                    "type", "invalid_request", "link", "https://docs.meilisearch.com/errors#index_not_found");
            return new Router.Raw(404, "application/json", Json.write(err).getBytes());
        }
        List<String> filters = new ArrayList<>();
        if (indexFilter != null)
            filters.add(indexFilter);
        JsonElement f = req.params.get("filter");
        if (f != null && f.isJsonArray()) {
            for (JsonElement x : f.getAsJsonArray())
                if (x.isJsonArray()) {
                    List<String> any = new ArrayList<>();
                    for (JsonElement y : x.getAsJsonArray())
                        any.add(y.getAsString());
                    filters.add(String.join(" OR ", any));
                } else if (x.isJsonPrimitive())
                    filters.add(x.getAsString());
        } else if (f != null && f.isJsonPrimitive())
            filters.add(f.getAsString());
        JsonElement ff = req.params.get("facetFilters");
        if (ff != null && ff.isJsonArray())
            for (JsonElement x : ff.getAsJsonArray())
                if (x.isJsonPrimitive())
                    filters.add(x.getAsString());
        String q = req.has("q") ? req.str("q") : req.str("query");
        int userId = uid(req);
        // The index keeps prices before the VAT of the country searched in (the filter's, else the
        // product's first country), which the app adds back: the product pages' prices include it.
        String country = null;
        for (String filter : filters) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("country_code\\s*[=:]\\s*'?(\\w+)").matcher(filter);
            if (m.find() && s.countryByCode(m.group(1)) != null)
                country = m.group(1);
        }
        List<JsonObject> hits = new ArrayList<>();
        // Matching here is plain substring containment of every query word, with name matches
        // first and seed order otherwise, without the typo tolerance and relevancy ranking that
        // Meilisearch applies by default.
        for (JsonObject p : search(s, q, null)) {
            JsonObject h = hit(s, p, userId);
            JsonArray markets = Json.array(p, "countries");
            JsonObject market = s.countryByCode(country != null ? country : markets.size() == 0 ? null : markets.get(0).getAsString());
            double vat = market == null ? 0 : Json.dbl(market, "vat", 0);
            for (JsonObject price : Json.objects(Json.array(h, "prices")))
                for (String key : new String[] {"price", "discounted_price"})
                    price.addProperty(key, Json.dbl(price, key, 0) / (1 + vat / 100));
            // Like Algolia's highlight of the name: the query's words found in it.
            JsonArray matched = new JsonArray();
            for (String word : (q == null ? "" : q).toLowerCase(Locale.ROOT).trim().split("\\s+"))
                if (!word.isEmpty() && Json.str(p, "name").toLowerCase(Locale.ROOT).contains(word))
                    matched.add(word);
            JsonArray highlight = new JsonArray();
            // The match level is only ever none or full here, while Algolia also reports partial
            // when just some of the query's words are found.
            highlight.add(Json.obj("value", Json.str(p, "name"), "matchLevel", matched.size() == 0 ? "none" : "full", "matchedWords", matched));
            h.add("_highlightResult", Json.obj("name", highlight));
            boolean ok = true;
            for (String filter : filters) {
                boolean any = false;
                for (String alt : filter.split("(?i)\\s+OR\\s+"))
                    any |= filterMatches(h, alt);
                ok &= any;
            }
            if (ok)
                hits.add(h);
        }
        boolean paged = req.has("page") || req.has("hitsPerPage");
        int perPage = req.integer("hitsPerPage", req.integer("limit", 20));
        int page = Math.max(paged ? 1 : 0, req.integer("page", paged ? 1 : 0));
        int offset = paged ? (page - 1) * perPage : req.integer("offset", 0);
        List<JsonObject> window = offset >= hits.size() ? new ArrayList<>() : hits.subList(offset, Math.min(hits.size(), offset + perPage));
        int pages = perPage <= 0 ? 0 : (hits.size() + perPage - 1) / perPage;
        // processingTimeMs is always 1 rather than measured. The offset/limit fields and the
        // page/hitsPerPage fields are returned together, while Meilisearch returns only the set
        // that fits the pagination mode of the request.
        JsonObject res = Json.obj("hits", Json.copyAll(window), "query", q == null ? "" : q, "processingTimeMs", 1,
                "offset", offset, "limit", perPage, "estimatedTotalHits", hits.size(),
                "page", paged ? page : offset / Math.max(1, perPage) + 1, "hitsPerPage", perPage,
                "totalPages", pages, "totalHits", hits.size(), "nbHits", hits.size(), "nbPages", pages);
        return new Router.Raw(200, "application/json", Json.write(res).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
