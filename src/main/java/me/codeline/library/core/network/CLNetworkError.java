package me.codeline.library.core.network;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import requests.CoreRequest;

/**
 * The error every CoreRequest delivers: it wraps Volley's error, keeps the server response, and
 * carries a fresh copy of the failed request so it can be queued again.
 */
public class CLNetworkError extends VolleyError {

    /**
     * null until setRequest runs.
     */
    private CoreRequest request;
    /**
     * false unless set; the constructor does not infer it from the wrapped error.
     */
    private boolean noConnection;

    public CLNetworkError(VolleyError error) {
        // Takes the wrapped error's response, which is null when nothing came back.
        super(error.networkResponse);
        // Kept as the cause so getMessage can fall back to its message when there is no body.
        initCause(error);
    }

    /**
     * The response body when the server answered (the API's JSON error envelope), otherwise the
     * message of the wrapped Volley error, which may be null.
     */
    @Override
    public String getMessage() {
        NetworkResponse response = networkResponse;
        // An empty body counts as no answer, so the cause's message is used instead.
        if (response != null && response.data != null && response.data.length > 0) {
            try {
                // The charset comes from Content-Type, else UTF-8. For example, "text/plain;
                // charset=ISO-8859-1" decodes as Latin-1.
                return new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // An unknown charset name falls back to the platform default charset.
                return new String(response.data);
            }
        }
        return getCause() != null ? getCause().getMessage() : null;
    }

    public CoreRequest getRequest() {
        return request;
    }

    public void setRequest(CoreRequest request) {
        this.request = request;
    }

    /**
     * True when no response arrived because the device or the server could not be reached.
     */
    public boolean isNoConnection() {
        return noConnection;
    }

    public void setNoConnection(boolean noConnection) {
        this.noConnection = noConnection;
    }
}
