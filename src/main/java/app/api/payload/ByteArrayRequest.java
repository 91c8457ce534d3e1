/*
 * A Volley request that hands back the raw response body as bytes, with caching turned off, and
 * keeps the response headers in a public field for callers to read after delivery.
 */
package app.api.payload;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

public class ByteArrayRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;
    private Map<String, String> params;
    /**
     * Set in parseNetworkResponse on Volley's worker thread before deliverResponse runs, so it
     * stays null until a response has arrived.
     */
    public Map<String, String> responseHeaders;
    public ByteArrayRequest(int method, String mUrl, Response.Listener<byte[]> listener,
                              Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, mUrl, errorListener);
        this.setShouldCache(false);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley form-encodes this map into the body for methods that send one; a null map means
        // no body.
        return params;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        responseHeaders = response.headers;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
