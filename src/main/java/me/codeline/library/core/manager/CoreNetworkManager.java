/*
 * Sends HTTP requests through CoreRequest and reports results to a ResultCallback. performRequest
 * may first hand a stored GET response to a CacheResultCallback, then builds the request and
 * queues it on the shared HttpClient. createRequest records a breadcrumb and attaches listeners.
 * Success stores GET data when caching is on and then calls onSuccess. Errors are sorted:
 * connectivity failures get a fresh copy of the request, which goes to the subclass's
 * handleFailedRequest, while 401 responses are wrapped in CLAuthFailureError. Both cache read and
 * write depend on cacheEnabled and on baseUrl being set.
 */
package me.codeline.library.core.manager;

import android.content.Context;
import android.util.Log;

import app.util.NetworkUtils;
import app.util5.AppPreferences;
import app.util5.CrashReporter;
import app.util5.HttpClient;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import requests.CoreRequest;

import java.util.HashMap;
import java.util.Iterator;

import me.codeline.library.core.manager.BreadCrumb.Key;
import me.codeline.library.core.manager.BreadCrumb.KeyValue;
import me.codeline.library.core.network.CLAuthFailureError;
import me.codeline.library.core.network.CLNetworkError;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CoreNetworkManager {

    public Context context;
    private String baseUrl;
    private AppPreferences cacheManager;

    /**
     * Gates both the cache read in performRequest and the cache write in onResponse; setBaseUrl
     * resets it to false.
     */
    private boolean cacheEnabled = false;

    public CoreNetworkManager(Context context) {
        this.context = context;
        this.cacheManager = AppPreferences.getInstance(context);
    }

    private <T> CoreRequest<T> createRequest(String url, JSONObject params, HashMap<String, String> headers, ResultCallback<T> callback, Class<T> modelClass, int method, boolean shouldStoreCache) {

        // Logged before the request is built; null params or headers appear in the breadcrumb as
        // "null".
        CrashReporter.addBreadcrumb(BreadCrumb.createInfoBreadcrumb(
                new KeyValue(Key.URL, url),
                new KeyValue(Key.PARAMS, params),
                new KeyValue(Key.HEADERS, headers)));

        return new CoreRequest<>(method, url, params, modelClass, new Response.Listener<T>() {
            @Override
            public void onResponse(T data) {
                // The key comes from buildCacheKey, the same function returnCachedResponse uses,
                // so stored and looked-up entries match.
                if (method == Request.Method.GET && cacheEnabled) {
                    Log.v("CoreNetworkManager", "Caching request");
                    storeCache(buildCacheKey(url, params, headers, method), data);
                }
                callback.onSuccess(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A copy with the same arguments but no store flag, built before the error is
                // classified so either branch can attach it; building it also records another
                // breadcrumb.
                CoreRequest<T> newRequest = createRequest(url, params, headers, callback, modelClass, method, false);
                // This branch casts to CLNetworkError, so errors reaching it must be of that type.
                // CoreRequest delivers every failure as a CLNetworkError, which marks the ones that
                // got no answer (no connection, timeout).
                if (error instanceof NoConnectionError || error instanceof TimeoutError || error instanceof NetworkError
                        || (error instanceof CLNetworkError && ((CLNetworkError) error).isNoConnection())
                        || !NetworkUtils.isNetworkAvailable(context)) {
                    // Marked as no-connection even when it matched only because the device reports
                    // no network. handleFailedRequest receives the copy before the caller hears of
                    // the error.
                    CLNetworkError cError = ((CLNetworkError) error);
                    cError.setRequest(newRequest);
                    cError.setNoConnection(true);
                    handleFailedRequest(newRequest);
                    callback.onError(cError);
                } else {
                    if (error instanceof CLNetworkError) {
                        ((CLNetworkError) error).setRequest(newRequest);
                        NetworkResponse networkResponse = ((CLNetworkError) error).networkResponse;
                        // Only status 401 is wrapped in CLAuthFailureError, keeping the original
                        // error inside; any other status, say 500, is passed on unchanged.
                        if (networkResponse != null && networkResponse.statusCode == 401) {
                            callback.onError(new CLAuthFailureError(((CLNetworkError) error).networkResponse, newRequest, (CLNetworkError) error));
                        } else {
                            callback.onError((CLNetworkError) error);
                        }
                    } else {
                        // An error that is not a CLNetworkError goes only to the crash reporter;
                        // the callback gets neither onError nor onSuccess here.
                        CrashReporter.reportExceptionWithBreadcrumb(new RuntimeException(error),
                                BreadCrumb.createInfoBreadcrumb(new KeyValue(Key.ERROR, error)));
                    }
                }
                // Printed for every failure, after whichever branch handled it.
                error.printStackTrace();
            }
        }, headers, shouldStoreCache);
    }

    /**
     * Runs before the network request is queued, so a CacheResultCallback can get onCachedResult
     * and then onSuccess. Plain callbacks get nothing here, and the unchecked cast assumes the
     * stored object is a T.
     */
    private <T> void returnCachedResponse(String url, JSONObject params, HashMap<String, String> headers, ResultCallback<T> callback, int method) {
        String key = buildCacheKey(url, params, headers, method);
        Object obj = cacheManager.getObject(key);
        if (obj != null) {
            Log.v("CoreNetworkManager", "Returning cache");
            if (callback instanceof CacheResultCallback) {
                ((CacheResultCallback) callback).onCachedResult((T) obj);
            }
        }
    }

    /**
     * For example, baseUrl + "items" with params {"page":2} and GET (Volley's method 0) becomes
     * "items?page=2", then "itemspage2", then "itemspage2method0". baseUrl must be non-null, since
     * String.replace rejects null. Headers do not affect the key.
     */
    private String buildCacheKey(String url, JSONObject params, HashMap<String, String> headers, int method) {
        String key = appendParamsToUrl(url, params);
        key = key.replace(baseUrl, "");
        key = key.replaceAll("[^a-zA-Z0-9]", "");
        // Only the first 90 letters and digits are kept, so URLs that agree on those share a key
        // for the same method.
        if (key.length() > 90) {
            key = key.substring(0, 90);
        }
        key += "method" + method;
        return key;
    }

    /**
     * Iterates a copy made via toString so that removing keys never touches the caller's object,
     * while values are read from the original. The first key gets "?" and later ones "&". Values
     * are appended as text with no encoding.
     */
    private String appendParamsToUrl(String url, JSONObject params) {
        if (params != null) {
            StringBuilder urlBuilder = new StringBuilder(url);
            JSONObject tempParams = null;
            Iterator<String> paramsKeys = null;
            String key = "";
            try {
                tempParams = new JSONObject(params.toString());
                paramsKeys = tempParams.keys();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int i = 1;
            while (paramsKeys.hasNext()) {
                key = paramsKeys.next();
                try {
                    if (i == 1) {
                        urlBuilder.append("?" + key + "=" + params.get(key));
                    } else {
                        urlBuilder.append("&" + key + "=" + params.get(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                paramsKeys.remove();
                i++;
            }
            url = urlBuilder.toString();
        }
        return url;
    }

    /**
     * Null data is never stored, so a later lookup finds no entry rather than a null one.
     */
    private <T> void storeCache(String key, T data) {
        if (data != null) {
            cacheManager.putObject(key, data);
        }
    }

    /**
     * Receives the copy built in onErrorResponse for connectivity failures only, so a subclass can
     * hold it and send it again.
     */
    public abstract void handleFailedRequest(Request request);

    public void addRequest(Context context, Request request) {
        HttpClient.getInstance(context).addRequest(request);
    }

    public void addCustomRequest(Context context, CoreRequest request) {
        HttpClient.getInstance(context).addRequest(request);
    }

    /**
     * Plain GET with no store flag; cache read and write still apply whenever cacheEnabled is
     * true.
     */
    protected <T> CoreRequest<T> requestDefault(String url, JSONObject params, HashMap<String, String> headers, ResultCallback<T> callback, Class<T> modelClass) {
        return performRequest(url, params, headers, callback, modelClass, Request.Method.GET, false);
    }

    protected <T> CoreRequest<T> performRequest(String url, JSONObject params, HashMap<String, String> headers, ResultCallback<T> callback, Class<T> modelClass, int method, boolean shouldStoreCache) {
        if (method == Request.Method.GET && cacheEnabled) {
            returnCachedResponse(url, params, headers, callback, method);
        }
        CoreRequest<T> request = createRequest(url, params, headers, callback, modelClass, method, shouldStoreCache);
        addCustomRequest(context, request);
        return request;
    }

    /**
     * Same arguments as requestDefault: a GET with the store flag off.
     */
    public <T> CoreRequest<T> requestCached(String url, JSONObject params, HashMap<String, String> headers, ResultCallback<T> callback, Class<T> modelClass) {
        return performRequest(url, params, headers, callback, modelClass, Request.Method.GET, false);
    }

    public <T> CoreRequest<T> requestCachedOptional(String url, JSONObject params, HashMap<String, String> headers, ResultCallback<T> callback, Class<T> modelClass, boolean shouldStore) {
        return performRequest(url, params, headers, callback, modelClass, Request.Method.GET, shouldStore);
    }

    public AppPreferences getCacheManager() {
        return cacheManager;
    }

    /**
     * Sends a POST; the cache paths never run because they apply only to GET.
     */
    protected <T> CoreRequest<T> requestRetryOnce(String url, JSONObject params, HashMap<String, String> headers, ResultCallback<T> callback, Class<T> modelClass) {
        return performRequest(url, params, headers, callback, modelClass, Request.Method.POST, false);
    }

    /**
     * Sends a PUT; like the POST variant it skips the cache paths.
     */
    protected <T> CoreRequest<T> requestRetryTwice(String url, JSONObject params, HashMap<String, String> headers, ResultCallback<T> callback, Class<T> modelClass) {
        return performRequest(url, params, headers, callback, modelClass, Request.Method.PUT, false);
    }

    /**
     * Changing the base URL also turns caching off, because existing keys were built by stripping
     * the old base.
     */
    public void setBaseUrl(String url) {
        cacheEnabled = false;
        baseUrl = url;
    }

    /**
     * The value goes to HttpClient.setTimeout; nothing here treats it as a size.
     */
    public void setCacheSize(int cacheSize) {
        HttpClient.getInstance(context).setTimeout(cacheSize);
    }

    public interface ResultCallback<T> {
        void onSuccess(T object);

        /**
         * Receives a CLNetworkError, or a CLAuthFailureError for a 401, from the error paths in
         * createRequest.
         */
        void onError(Exception ex);
    }

    /**
     * Implement this rather than ResultCallback to receive cached GET results before the network
     * answers.
     */
    public interface CacheResultCallback<T> extends ResultCallback<T> {
        void onCachedResult(T object);
    }

}
