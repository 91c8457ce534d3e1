package requests;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.codeline.library.core.network.CLNetworkError;

import org.json.JSONObject;

/**
 * The Volley request behind every API call. GET and DELETE send the params in the query string
 * (Volley sends no body with them); POST and PUT send them as a JSON body. The answer is parsed
 * with Gson into the model class, or handed over as raw bytes when the model class is byte[].
 * Every failure is delivered as a CLNetworkError.
 */
public class CoreRequest<T> extends Request<T> {

    private static final Gson gson = new Gson();

    private final JSONObject params;
    private final Class<T> modelClass;
    private final Response.Listener<T> listener;
    private final Map<String, String> headers;

    /**
     * The headers are copied, so later changes to the caller's map do not reach a request that
     * is already queued.
     */
    public CoreRequest(int method, String url, JSONObject params, Class<T> modelClass, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, HashMap<String, String> headers, boolean shouldStoreCache) {
        // The URL is fixed when the base request is built, so methods without a body get their
        // params appended here. POST, PUT and PATCH keep the URL as given.
        super(method, sendsBody(method) ? url : appendQuery(url, params), errorListener);
        this.params = params;
        this.modelClass = modelClass;
        this.listener = listener;
        // A null map gives a request with no extra headers.
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
        // Decides whether Volley keeps this answer in its cache.
        setShouldCache(shouldStoreCache);
    }

    private static boolean sendsBody(int method) {
        return method == Method.POST || method == Method.PUT || method == Method.PATCH;
    }

    /**
     * Appends the params URL-encoded, e.g. "/items" with {"page":2} becomes "/items?page=2".
     */
    private static String appendQuery(String url, JSONObject params) {
        // With nothing to append, the URL is returned unchanged, including a null URL.
        if (url == null || params == null || params.length() == 0) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // A URL that already has a query gets '&', e.g. "/items?sort=new" with {"page":2} becomes
        // "/items?sort=new&page=2".
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            // Null and JSON null values are left out, so they are never sent as the text "null".
            if (value == null || value == JSONObject.NULL) {
                continue;
            }
            builder.append(separator)
                    .append(encode(key))
                    .append('=')
                    .append(encode(String.valueOf(value)));
            separator = '&';
        }
        return builder.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this fallback to the raw text is not reached in
            // practice.
            return text;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // Query-string methods send no body, so their params are not sent twice. A body method
        // with null params sends no body.
        if (!sendsBody(getMethod()) || params == null) {
            return null;
        }
        return params.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // A byte[] model skips Gson and keeps the raw bytes. This comparison is what makes the
        // unchecked cast hold.
        if (modelClass == byte[].class) {
            return Response.success((T) response.data, HttpHeaderParser.parseCacheHeaders(response));
        }
        try {
            // The charset comes from the Content-Type header, with UTF-8 when the header names
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = gson.fromJson(json, modelClass);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            // Both a bad charset and malformed JSON become a ParseError, which deliverError then
            // wraps in a CLNetworkError.
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Wraps the error; a failure that got no answer at all (no connection, timeout) is marked as
     * such so it can be offered for a retry.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // An error that is already wrapped is returned as is, so it is never wrapped twice.
        if (volleyError instanceof CLNetworkError) {
            return volleyError;
        }
        CLNetworkError error = new CLNetworkError(volleyError);
        // Only a NetworkError or TimeoutError with no response counts as no connection. Any answer
        // from the server, even an error status, does not.
        error.setNoConnection(volleyError.networkResponse == null
                && (volleyError instanceof NetworkError || volleyError instanceof TimeoutError));
        return error;
    }

    @Override
    public void deliverError(VolleyError error) {
        // Parse failures of a good answer do not pass through parseNetworkError.
        super.deliverError(error instanceof CLNetworkError ? error : parseNetworkError(error));
    }

    @Override
    protected void deliverResponse(T response) {
        // A request made without a result listener drops the result.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
