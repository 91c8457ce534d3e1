package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The user's clinics (delivery addresses), shopping lists, notifications and promo codes. */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Router r) {
        r.get("api/v1/clinic/list", AccountApi::clinics);
        r.post("api/v1/clinic/add", AccountApi::saveClinic);
        r.post("api/v1/clinic", AccountApi::saveClinic);
        r.delete("api/v1/clinic", AccountApi::deleteClinic);
        r.post("api/v1/clinic/set-default", AccountApi::setDefaultClinic);
        r.get("api/v2/list/list", AccountApi::lists);
        r.post("api/v2/list/product/sync", AccountApi::syncListProducts);
        r.post("api/v2/list", AccountApi::saveList);
        r.delete("api/v2/list", AccountApi::deleteLists);
        r.get("api/v2/list/{id}", AccountApi::listProducts);
        r.get("api/v2/notification/list", AccountApi::notifications);
        r.get("api/v2/notification/count", AccountApi::notificationCount);
        r.put("api/v2/notification/mark-seen", AccountApi::markSeen);
        r.put("api/v2/notification/mark-read", AccountApi::markRead);
        r.get("api/v1/promocode/list", AccountApi::promoCodes);
    }

    // ---------------------------------------------------------------- clinics

    private static Object clinics(Req req) {
        List<JsonObject> own = req.store.userClinics(req.userId());
        own.sort((a, b) -> Boolean.compare(Json.bool(b, "default", false), Json.bool(a, "default", false)));
        return Json.copyAll(req.slice(own, 10));
    }

    /** id > 0 edits that clinic; otherwise a new one (the user's first becomes the default). */
    private static Object saveClinic(Req req) {
        Store s = req.store;
        int userId = req.userId();
        String name = req.str("name"), address = req.str("address");
        if (name == null || name.isBlank())
            throw ApiException.invalid("The clinic name field is required.");
        if (address == null || address.isBlank())
            throw ApiException.invalid("The address field is required.");
        int typeId = req.integer("clinic_type_id", 0);
        if (typeId > 0 && s.clinicType(typeId) == null)
            throw ApiException.invalid("The selected clinic type is invalid.");
        int id = req.integer("id", 0);
        String now = Store.now();
        JsonObject clinic;
        if (id > 0) {
            clinic = s.userClinic(userId, id);
            if (clinic == null)
                throw new ApiException(404, "The clinic could not be found.");
        } else {
            clinic = Json.obj("id", s.nextId("clinic"), "user_id", userId, "default", s.userClinics(userId).isEmpty(),
                    "created_at", now, "deleted_at", null);
            s.clinics.add(clinic);
        }
        clinic.addProperty("name", name.trim());
        clinic.addProperty("address", address.trim());
        clinic.add("country", Json.of(req.has("country") ? req.str("country") : Json.str(req.country(), "name")));
        clinic.add("area", Json.of(req.str("area")));
        clinic.add("city", Json.of(req.str("city")));
        clinic.addProperty("clinic_type_id", typeId);
        clinic.addProperty("lat", req.dbl("lat", 0));
        clinic.addProperty("lng", req.dbl("lng", 0));
        clinic.add("instructions", Json.of(req.str("instructions")));
        clinic.addProperty("updated_at", now);
        return clinic.deepCopy();
    }

    private static Object deleteClinic(Req req) {
        Store s = req.store;
        int userId = req.userId();
        JsonObject clinic = s.userClinic(userId, req.integer("id", 0));
        if (clinic == null)
            throw new ApiException(404, "The clinic could not be found.");
        clinic.addProperty("deleted_at", Store.now());
        if (Json.bool(clinic, "default", false)) {
            clinic.addProperty("default", false);
            List<JsonObject> rest = s.userClinics(userId);
            if (!rest.isEmpty())
                rest.get(0).addProperty("default", true);
        }
        return Json.of("The clinic has been deleted.");
    }

    private static Object setDefaultClinic(Req req) {
        Store s = req.store;
        int userId = req.userId();
        JsonObject clinic = s.userClinic(userId, req.integer("id", 0));
        if (clinic == null)
            throw new ApiException(404, "The clinic could not be found.");
        for (JsonObject c : s.userClinics(userId))
            c.addProperty("default", c == clinic);
        return Json.of("The default clinic has been changed.");
    }

    // ---------------------------------------------------------------- shopping lists

    private static JsonObject listJson(Store s, JsonObject list) {
        JsonObject o = list.deepCopy();
        o.add("type", Store.find(Json.objects(Json.array(s.seed, "user_list_types")), "id", Json.integer(list, "type_id", 0)));
        o.add("color", Store.find(Json.objects(Json.array(s.seed, "user_list_colors")), "id", Json.integer(list, "color_id", 0)));
        o.addProperty("products_count", Store.where(s.listProducts, "user_list_id", Json.integer(list, "id", 0)).size());
        return o;
    }

    static JsonObject requireList(Req req, int id) {
        JsonObject list = Store.find(req.store.lists, "id", id);
        if (list == null || Json.integer(list, "user_id", 0) != req.userId())
            throw new ApiException(404, "The list could not be found.");
        return list;
    }

    private static Object lists(Req req) {
        Store s = req.store;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Store.newestFirst(Store.where(s.lists, "user_id", req.userId())))
            out.add(listJson(s, l));
        return Json.copyAll(req.slice(out, 10));
    }

    private static Object saveList(Req req) {
        Store s = req.store;
        int userId = req.userId();
        String name = req.str("name");
        if (name == null || name.isBlank())
            throw ApiException.invalid("The list name field is required.");
        String now = Store.now();
        JsonObject list;
        if (req.integer("user_list_id", 0) > 0) {
            list = requireList(req, req.integer("user_list_id", 0));
        } else {
            list = Json.obj("id", s.nextId("list"), "user_id", userId, "created_at", now);
            s.lists.add(list);
        }
        list.addProperty("name", name.trim());
        list.addProperty("type_id", req.integer("type_id", Json.integer(list, "type_id", 0)));
        list.addProperty("color_id", req.integer("color_id", Json.integer(list, "color_id", 0)));
        list.add("icon", Json.of(req.has("icon") ? req.str("icon") : Json.str(list, "icon")));
        list.addProperty("updated_at", now);
        return listJson(s, list);
    }

    private static Object deleteLists(Req req) {
        Store s = req.store;
        List<Integer> ids = req.ints("user_list_ids");
        if (ids.isEmpty())
            throw ApiException.invalid("Choose the lists to delete.");
        for (int id : ids)
            requireList(req, id);
        for (int id : ids) {
            s.lists.remove(Store.find(s.lists, "id", id));
            s.listProducts.removeIf(lp -> Json.integer(lp, "user_list_id", 0) == id);
        }
        return Json.of(ids.size() == 1 ? "The list has been deleted." : ids.size() + " lists have been deleted.");
    }

    /** { "<supplier name>": [UserListProduct, ...], ... }: the app shows each key as a header. */
    private static Object listProducts(Req req) {
        Store s = req.store;
        int userId = req.userId();
        JsonObject list = requireList(req, req.pathInt(0));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject lp : Store.where(s.listProducts, "user_list_id", Json.integer(list, "id", 0))) {
            JsonObject p = s.product(Json.integer(lp, "product_id", 0));
            if (p == null)
                continue;
            JsonObject o = lp.deepCopy();
            o.remove("user_id");
            o.add("product", s.productJson(p, userId, false));
            groups.computeIfAbsent(s.supplierName(p), k -> new JsonArray()).add(o);
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonArray> e : groups.entrySet())
            out.add(e.getKey(), e.getValue());
        return out;
    }

    /** Sets quantity and note per product and list; quantity 0 takes the product out of that list. */
    private static Object syncListProducts(Req req) {
        Store s = req.store;
        int userId = req.userId();
        List<JsonObject> items = Json.objects(req.array("items"));
        if (items.isEmpty())
            throw ApiException.invalid("There is nothing to save.");
        for (JsonObject item : items) {
            requireList(req, Json.integer(item, "list_id", 0));
            s.requireProduct(Json.integer(item, "product_id", 0));
        }
        for (JsonObject item : items) {
            int listId = Json.integer(item, "list_id", 0), productId = Json.integer(item, "product_id", 0);
            int quantity = Json.integer(item, "quantity", 1);
            JsonObject line = null;
            for (JsonObject lp : Store.where(s.listProducts, "user_list_id", listId))
                if (Json.integer(lp, "product_id", 0) == productId)
                    line = lp;
            if (quantity <= 0) {
                if (line != null)
                    s.listProducts.remove(line);
                continue;
            }
            if (line == null) {
                line = Json.obj("id", s.nextId("list_product"), "user_list_id", listId, "product_id", productId, "user_id", userId);
                s.listProducts.add(line);
            }
            line.addProperty("quantity", quantity);
            line.add("note", Json.of(Json.str(item, "note")));
            Store.find(s.lists, "id", listId).addProperty("updated_at", Store.now());
        }
        return Json.of("Your list has been updated.");
    }

    // ---------------------------------------------------------------- notifications

    /** status 0 = not read yet (unread and seen), 1 = seen, 2 = read. */
    private static Object notifications(Req req) {
        Store s = req.store;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : Store.newestFirst(Store.where(s.notifications, "user_id", req.userId()))) {
            int status = Json.integer(n, "status", 0);
            if (!req.has("status") || (req.integer("status", 0) == 0 ? status != 2 : status == req.integer("status", 0)))
                out.add(n);
        }
        return Json.copyAll(req.slice(out, 10));
    }

    private static Object notificationCount(Req req) {
        int count = 0;
        for (JsonObject n : Store.where(req.store.notifications, "user_id", req.userId()))
            if (Json.integer(n, "status", 0) == 0)
                count++;
        return Json.of(count);
    }

    private static Object markSeen(Req req) {
        for (JsonObject n : Store.where(req.store.notifications, "user_id", req.userId()))
            if (Json.integer(n, "status", 0) == 0) {
                n.addProperty("status", 1);
                n.addProperty("update_at", Store.now());
            }
        return Json.of("Notifications marked as seen.");
    }

    private static Object markRead(Req req) {
        JsonObject n = Store.find(req.store.notifications, "id", req.integer("notification_id", 0));
        if (n == null || Json.integer(n, "user_id", 0) != req.userId())
            throw new ApiException(404, "The notification could not be found.");
        n.addProperty("status", 2);
        n.addProperty("update_at", Store.now());
        return Json.of("Notification marked as read.");
    }

    // ---------------------------------------------------------------- promo codes

    /** used=true: the codes this user has used; otherwise the ones still open to them. */
    private static Object promoCodes(Req req) {
        Store s = req.store;
        int userId = req.userId();
        boolean used = req.bool("used", false);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.promoCodes) {
            boolean isUsed = s.usedPromoCodes.contains(userId * 100000 + Json.integer(p, "id", 0));
            if (used != isUsed || !used && CartApi.promoError(s, p, userId, Double.MAX_VALUE) != null)
                continue;
            JsonObject o = p.deepCopy();
            o.addProperty("is_used", isUsed);
            JsonObject product = s.product(Json.integer(p, "product_id", 0));
            o.add("product", product == null ? null : s.productJson(product, userId, false));
            o.add("supplier", Json.integer(p, "supplier_id", 0) > 0 ? s.supplierJson(Json.integer(p, "supplier_id", 0)) : null);
            out.add(o);
        }
        return Json.copyAll(req.slice(out, 20));
    }
}
