package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Method + path pattern to handler. Patterns are written like "api/v1/bid/{id}"; each {name}
 * matches one path segment and is handed to the handler in order. The first match wins, so
 * literal routes are added before the ones with a {segment} in the same place.
 */
final class Router {

    interface Handler {
        /** Returns a JsonElement (sent as {"data": ...}), a Raw response, or a String (sent as data). */
        Object handle(Req req) throws Exception;
    }

    /** A response sent as it is, without the {"data": ...} envelope. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Raw text(int status, String contentType, String text) {
            return new Raw(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        static Raw redirect(String location) {
            Raw raw = text(302, "text/html; charset=utf-8", "<a href=\"" + location + "\">" + location + "</a>");
            raw.headers.put("Location", location);
            return raw;
        }
    }

    private static final class Route {
        final String method;
        final String template;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.template = template;
            this.pattern = Pattern.compile("^" + template.replaceAll("\\{[^/]+?}", "([^/]+)") + "$");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String path, Handler h) {
        add("GET", path, h);
    }

    void post(String path, Handler h) {
        add("POST", path, h);
    }

    void put(String path, Handler h) {
        add("PUT", path, h);
    }

    void delete(String path, Handler h) {
        add("DELETE", path, h);
    }

    void add(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    /** Finds the handler, filling req.pathParams; null when no route has this path at all. */
    Handler find(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches())
                continue;
            pathKnown = true;
            if (!route.method.equals(req.method))
                continue;
            List<String> values = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++)
                values.add(m.group(i));
            req.pathParams = values;
            return route.handler;
        }
        if (pathKnown)
            throw new ApiException(405, "The " + req.method + " method is not supported for this route.");
        return null;
    }

    List<String> describe() {
        List<String> list = new ArrayList<>();
        for (Route r : routes)
            list.add(r.method + " /" + r.template);
        return list;
    }
}
