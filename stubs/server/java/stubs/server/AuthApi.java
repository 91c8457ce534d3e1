package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Sign-in by one-time code, the session document (Login), the profile and the device routes.
 * A code is made per phone (or email) on "send", printed on stdout and readable through the
 * stand-in-only GET /__stub/otp; "login" checks it and issues a bearer token. A phone seen for the
 * first time gets a new user with no name, which the app sends to profile completion.
 */
final class AuthApi {

    private static final long OTP_TTL_MS = 10 * 60 * 1000L;
    private static final int OTP_MAX_TRIES = 5;

    private AuthApi() {
    }

    static void register(Router r) {
        r.post("api/v4/send/otp", AuthApi::sendOtp);
        r.post("api/v5/auth/login", AuthApi::login);
        r.get("api/v5/info", AuthApi::info);
        r.post("api/v5/info", AuthApi::info);
        r.post("api/v2/user/profile", AuthApi::updateProfile);
        r.post("api/v1/user/logout", AuthApi::logout);
        r.delete("api/v1/user/delete", AuthApi::deleteAccount);
        r.post("api/v1/user/device", AuthApi::device);
        r.post("api/v1/user/terms-accepted", AuthApi::termsAccepted);
        r.get("api/v2/country/all", req -> Json.copyAll(countriesJson(req.store)));
    }

    private static List<JsonObject> countriesJson(Store s) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : s.countries)
            out.add(s.countryJson(c));
        return out;
    }

    /** "email:x@y" or "phone:<dial digits><number digits>" (leading zeros of the number dropped). */
    static String identity(Req req) {
        String email = req.str("email");
        if (email != null && !email.isBlank())
            return "email:" + email.trim().toLowerCase();
        String phone = req.str("phone_number"), dial = req.str("country_code");
        if (phone == null || phone.replaceAll("\\D", "").isEmpty())
            throw ApiException.invalid("The phone number field is required.");
        if (dial == null || dial.replaceAll("\\D", "").isEmpty())
            throw ApiException.invalid("The country code field is required.");
        return "phone:" + dial.replaceAll("\\D", "") + phone.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    private static Object sendOtp(Req req) {
        Store s = req.store;
        String who = identity(req);
        if (who.startsWith("phone:") && s.countryByDialCode(req.str("country_code")) == null)
            throw ApiException.invalid("We do not serve this country yet.");
        int length = Math.max(4, Json.integer(s.seed, "otp_length", 4));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++)
            code.append(s.random.nextInt(10));
        s.otps.put(who, Json.obj("code", code.toString(), "sent_at", System.currentTimeMillis(), "tries", 0));
        System.out.println("[stub-server] OTP for " + who.substring(who.indexOf(':') + 1) + ": " + code);
        System.out.flush();
        return Json.of("A verification code has been sent.");
    }

    private static Object login(Req req) {
        Store s = req.store;
        String who = identity(req);
        String code = req.str("code");
        if (code == null || code.isBlank())
            throw ApiException.invalid("The code field is required.");
        JsonObject otp = s.otps.get(who);
        if (otp == null || System.currentTimeMillis() - Json.dbl(otp, "sent_at", 0) > OTP_TTL_MS)
            throw ApiException.invalid("The verification code has expired or was already used. Please request a new one.");
        if (!code.trim().equals(Json.str(otp, "code"))) {
            int tries = Json.integer(otp, "tries", 0) + 1;
            otp.addProperty("tries", tries);
            if (tries >= OTP_MAX_TRIES)
                s.otps.remove(who);
            throw ApiException.invalid("The verification code you entered is incorrect.");
        }
        s.otps.remove(who);
        JsonObject user = null;
        for (JsonObject u : s.users.values())
            if (identitiesOf(u).contains(who))
                user = u;
        if (user == null)
            user = newUser(req, who);
        if (Json.bool(user, "blocked", false))
            throw new ApiException(403, "This account has been blocked. Please contact support.", "E105");
        String token = s.newToken();
        s.tokens.put(token, Json.integer(user, "id", 0));
        user.addProperty("api_token", token);
        user.addProperty("updated_at", Store.now());
        return loginJson(req, user);
    }

    /** The phone and the email a user can sign in with, in the form identity() gives. */
    private static List<String> identitiesOf(JsonObject u) {
        List<String> ids = new java.util.ArrayList<>();
        String email = Json.str(u, "email");
        String phone = Json.str(u, "phone_number"), dial = Json.str(u, "country_code");
        if (phone != null && dial != null && !phone.isEmpty())
            ids.add("phone:" + dial.replaceAll("\\D", "") + phone.replaceAll("\\D", "").replaceFirst("^0+", ""));
        if (email != null && !email.isEmpty())
            ids.add("email:" + email.toLowerCase());
        return ids;
    }

    private static JsonObject newUser(Req req, String who) {
        Store s = req.store;
        int id = s.nextId("user");
        JsonObject country = who.startsWith("phone:") ? s.countryByDialCode(req.str("country_code")) : req.country();
        if (country == null)
            country = req.country();
        String now = Store.now();
        JsonObject user = Json.obj("id", id, "username", null, "first_name", null, "last_name", null,
                "email", who.startsWith("email:") ? who.substring(6) : null,
                "phone_number", who.startsWith("phone:") ? req.str("phone_number").replaceAll("\\D", "").replaceFirst("^0+", "") : null,
                "country_code", who.startsWith("phone:") ? req.str("country_code").replaceAll("\\D", "") : Json.str(country, "dial_code"),
                "country", Json.str(country, "code"), "role_id", 0, "blocked", false, "discount", 0,
                "gold", false, "is_admin", false, "terms_accepted", false, "toothpick_plus", false,
                "profile_picture", null, "university", null, "specialty_ids", new JsonArray(),
                "created_at", now, "updated_at", now, "deleted_at", null);
        s.users.put(id, user);
        s.notify(id, "Welcome", "Welcome! Complete your profile to start ordering.", "user", id);
        return user;
    }

    /** The Login document: every part the app dereferences is filled in. */
    static JsonObject loginJson(Req req, JsonObject user) {
        Store s = req.store;
        // The country the app asks for (TP-Country, set when the user switches country), else the user's own.
        JsonObject country = s.countryByCode(req.header("TP-Country"));
        if (country == null)
            country = s.countryByCode(Json.str(user, "country"));
        if (country == null)
            country = req.country();
        JsonObject settings = s.settingsFor(country).deepCopy();
        boolean bnpl = Json.bool(settings, "enable_bnpl", false);
        settings.add("bnpl_providers", bnpl ? Json.array(s.seed, "bnpl_providers").deepCopy() : new JsonArray());
        JsonArray categories = new JsonArray();
        for (JsonObject c : s.categories)
            categories.add(s.categoryJson(c, true));
        JsonObject meili = Json.obj("host", s.baseUrl.replaceAll("/+$", ""), "key", Json.str(s.seed, "search_key"));
        JsonObject config = Json.obj("algolia", Json.obj("key", "", "secret", ""), "meili", meili, "search_engine", "meili");
        // Each supplier's price rate into the user's currency, by which the app multiplies search hit
        // prices: the catalogue's prices are all in the user's currency.
        JsonObject rates = new JsonObject();
        for (JsonObject sup : s.suppliers)
            rates.addProperty(String.valueOf(Json.integer(sup, "id", 0)), 1.0);
        JsonObject usd = null;
        for (JsonObject c : s.currencies)
            if ("USD".equals(Json.str(c, "code")))
                usd = c;
        JsonObject login = new JsonObject();
        login.addProperty("update", false);
        login.add("user", s.userJson(user));
        login.add("country_settings", settings);
        login.add("categories", categories);
        login.add("types", Json.array(s.seed, "clinic_types").deepCopy());
        login.add("config", config);
        login.add("currency", s.currencyFor(country).deepCopy());
        login.add("currency2", usd == null ? null : usd.deepCopy());
        login.addProperty("country_vat", Json.dbl(country, "vat", 0));
        login.add("roles", Json.array(s.seed, "roles").deepCopy());
        login.addProperty("allow_bulk_oos", Json.bool(s.seed, "allow_bulk_oos", false));
        JsonArray providers = Json.array(s.seed, "bnpl_providers");
        login.add("toothpay_provider", providers.size() == 0 ? null : providers.get(0).deepCopy());
        login.add("suppliers_rate", rates);
        login.add("filter", Json.array(s.seed, "filters").deepCopy());
        login.add("sort", Json.array(s.seed, "sorts").deepCopy());
        login.add("user_list_type", Json.array(s.seed, "user_list_types").deepCopy());
        login.add("user_list_color", Json.array(s.seed, "user_list_colors").deepCopy());
        return login;
    }

    private static Object info(Req req) {
        JsonObject user = req.requireUser();
        user.addProperty("last_seen_app_version", req.str("app_version"));
        JsonObject login = loginJson(req, user);
        Json.object(login, "user").addProperty("api_token", req.token());
        return login;
    }

    private static Object updateProfile(Req req) {
        Store s = req.store;
        JsonObject user = req.requireUser();
        String first = req.str("first_name"), last = req.str("last_name");
        if (first == null || first.isBlank())
            throw ApiException.invalid("The first name field is required.");
        if (last == null || last.isBlank())
            throw ApiException.invalid("The last name field is required.");
        String email = req.str("email");
        if (email != null && !email.isBlank()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw ApiException.invalid("The email must be a valid email address.");
            for (JsonObject other : s.users.values())
                if (other != user && email.equalsIgnoreCase(Json.str(other, "email")))
                    throw ApiException.invalid("The email has already been taken.");
            user.addProperty("email", email.trim());
        }
        user.addProperty("first_name", first.trim());
        user.addProperty("last_name", last.trim());
        if (req.has("role_id")) {
            int role = req.integer("role_id", 0);
            if (Store.find(Json.objects(Json.array(s.seed, "roles")), "id", role) != null)
                user.addProperty("role_id", role);
        }
        List<Integer> specialties = req.ints("category_id");
        if (!specialties.isEmpty()) {
            JsonArray ids = new JsonArray();
            for (int id : specialties)
                if (s.category(id) != null)
                    ids.add(id);
            user.add("specialty_ids", ids);
        }
        user.addProperty("updated_at", Store.now());
        JsonObject out = s.userJson(user);
        out.addProperty("api_token", req.token());
        return out;
    }

    private static Object logout(Req req) {
        req.requireUser();
        req.store.tokens.remove(req.token());
        return Json.of("You have been logged out.");
    }

    private static Object deleteAccount(Req req) {
        Store s = req.store;
        int id = req.userId();
        s.users.remove(id);
        s.tokens.values().removeIf(v -> v == id);
        s.cartItems.removeIf(o -> Json.integer(o, "user_id", 0) == id);
        s.favourites.remove(id);
        return Json.of("Your account has been deleted.");
    }

    /** UpdateWrapper: data.version tells whether this app version must be updated. */
    private static Object device(Req req) {
        JsonObject user = req.user();
        if (user != null && req.has("device_id"))
            user.addProperty("device_id", req.str("device_id"));
        String current = req.has("app_version") ? req.str("app_version") : "2.6.2";
        String min = Json.str(req.store.seed, "min_app_version");
        boolean required = min != null && compareVersions(current, min) < 0;
        return Json.obj("version", Json.obj("update_required", required, "is_update_required", required,
                "min_version", min, "current_version", current));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q)
                return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object termsAccepted(Req req) {
        JsonObject user = req.requireUser();
        user.addProperty("terms_accepted", true);
        if (req.has("firebase_token"))
            user.addProperty("firebase_token", req.str("firebase_token"));
        return Json.of("Terms accepted.");
    }
}
