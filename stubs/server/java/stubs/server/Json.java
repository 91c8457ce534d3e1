package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers over Gson's tree model: the stand-in keeps all of its state as JsonObjects, so
 * what it stores is what it sends.
 */
final class Json {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    static String write(JsonElement element) {
        return GSON.toJson(element);
    }

    /** Builds an object from key/value pairs: obj("id", 1, "name", "x"). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2)
            o.add((String) keyValues[i], of(keyValues[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items)
            a.add(of(item));
        return a;
    }

    static JsonElement of(Object value) {
        if (value == null)
            return JsonNull.INSTANCE;
        if (value instanceof JsonElement)
            return (JsonElement) value;
        if (value instanceof Number)
            return new JsonPrimitive((Number) value);
        if (value instanceof Boolean)
            return new JsonPrimitive((Boolean) value);
        if (value instanceof Iterable)
            return arr((Iterable<?>) value);
        return new JsonPrimitive(String.valueOf(value));
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null)
            for (JsonElement e : array)
                if (e.isJsonObject())
                    list.add(e.getAsJsonObject());
        return list;
    }

    static JsonArray copyAll(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items)
            a.add(o.deepCopy());
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String key, int fallback) {
        try {
            String s = str(o, key);
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double dbl(JsonObject o, String key, double fallback) {
        try {
            String s = str(o, key);
            return s == null || s.isEmpty() ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        String s = str(o, key);
        if (s == null || s.isEmpty())
            return fallback;
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equals("1.0");
    }

    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<Integer> ints(JsonArray array) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : array)
            if (e.isJsonPrimitive())
                try {
                    list.add((int) Double.parseDouble(e.getAsString()));
                } catch (NumberFormatException ignored) {
                }
        return list;
    }

    static double round2(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
