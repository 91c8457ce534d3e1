package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request as the handlers see it. The app may send its parameters in the query string (GET),
 * as a JSON body or as a form body, for any method, so all three are merged into one object
 * (the body wins).
 */
final class Req {

    final String method;
    final String path;
    final String query;
    final String body;
    final Map<String, String> headers;
    final JsonObject params = new JsonObject();
    final Store store;
    List<String> pathParams = new ArrayList<>();
    private JsonObject user;
    private boolean userLooked;

    Req(String method, String path, String query, String body, Map<String, String> headers, Store store) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        this.headers.putAll(headers);
        this.store = store;
        parseForm(query);
        String trimmed = body == null ? "" : body.trim();
        if (trimmed.startsWith("{")) {
            try {
                JsonObject json = Json.parse(trimmed).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet())
                    params.add(e.getKey(), e.getValue());
            } catch (JsonParseException | IllegalStateException e) {
                throw new ApiException(400, "The request body is not valid JSON.");
            }
        } else if (!trimmed.isEmpty() && trimmed.contains("=")) {
            parseForm(trimmed);
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.add(key, new JsonPrimitive(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    String header(String name) {
        return headers.get(name);
    }

    String pathParam(int index) {
        return pathParams.get(index);
    }

    int pathInt(int index) {
        try {
            return Integer.parseInt(pathParams.get(index));
        } catch (NumberFormatException e) {
            throw new ApiException(404, "Not found.");
        }
    }

    boolean has(String key) {
        String s = Json.str(params, key);
        return s != null && !s.isEmpty() && !s.equals("null");
    }

    String str(String key) {
        return Json.str(params, key);
    }

    int integer(String key, int fallback) {
        return Json.integer(params, key, fallback);
    }

    double dbl(String key, double fallback) {
        return Json.dbl(params, key, fallback);
    }

    boolean bool(String key, boolean fallback) {
        return Json.bool(params, key, fallback);
    }

    /**
     * A list parameter, whichever way it was sent: a JSON array, "1,2,3", or flattened keys such
     * as ids[0], ids[1] or ids[].
     */
    List<Integer> ints(String key) {
        JsonElement e = params.get(key);
        if (e != null && e.isJsonArray())
            return Json.ints(e.getAsJsonArray());
        List<Integer> list = new ArrayList<>();
        if (e != null && e.isJsonPrimitive()) {
            for (String part : e.getAsString().replaceAll("[\\[\\]\\s]", "").split(","))
                if (!part.isEmpty())
                    try {
                        list.add((int) Double.parseDouble(part));
                    } catch (NumberFormatException ignored) {
                    }
            return list;
        }
        TreeMap<Integer, Integer> indexed = new TreeMap<>();
        int next = 100000;
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            String k = entry.getKey();
            if (!k.startsWith(key + "[") || !k.endsWith("]"))
                continue;
            String idx = k.substring(key.length() + 1, k.length() - 1);
            int position;
            try {
                position = idx.isEmpty() ? next++ : Integer.parseInt(idx);
            } catch (NumberFormatException ex) {
                continue;
            }
            try {
                indexed.put(position, (int) Double.parseDouble(entry.getValue().getAsString()));
            } catch (RuntimeException ignored) {
            }
        }
        list.addAll(indexed.values());
        return list;
    }

    JsonArray array(String key) {
        return Json.array(params, key);
    }

    int page() {
        return Math.max(1, integer("page", 1));
    }

    int perPage(int fallback) {
        int per = integer("per_page", integer("limit", fallback));
        return per <= 0 ? fallback : per;
    }

    /** The page of items asked for (page starts at 1), copied so handlers may decorate them. */
    <T> List<T> slice(List<T> items, int defaultPerPage) {
        int per = perPage(defaultPerPage);
        int from = (page() - 1) * per;
        if (from >= items.size())
            return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + per)));
    }

    String token() {
        String auth = header("Authorization");
        if (auth == null)
            return null;
        auth = auth.trim();
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7))
            auth = auth.substring(7).trim();
        return auth.isEmpty() || auth.equals("null") ? null : auth;
    }

    /** The signed-in user, or null for a guest. */
    JsonObject user() {
        if (!userLooked) {
            userLooked = true;
            user = store.userByToken(token());
        }
        return user;
    }

    JsonObject requireUser() {
        JsonObject u = user();
        if (u == null)
            throw new ApiException(401, "Unauthenticated.");
        return u;
    }

    int userId() {
        return Json.integer(requireUser(), "id", 0);
    }

    /** The country the request is for: TP-Country, else the user's, else the first seeded one. */
    JsonObject country() {
        String code = header("TP-Country");
        JsonObject c = code == null || code.equalsIgnoreCase("G0") ? null : store.countryByCode(code);
        if (c == null && user() != null)
            c = store.countryByCode(Json.str(user(), "country"));
        return c != null ? c : store.countries.get(0);
    }

    boolean isGlobal() {
        return "G0".equalsIgnoreCase(header("TP-Country"));
    }

    String locale() {
        String l = header("TP-Locale");
        return l == null || l.isEmpty() ? "en" : l;
    }
}
