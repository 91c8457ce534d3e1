package me.codeline.library.core.manager;

import android.content.Context;

import com.android.volley.Request;

import java.util.HashMap;

import app.util5.AppPreferences;
import app.util5.HttpClient;

import org.json.JSONObject;

import request.ApiCall;
import requests.CoreRequest;

/**
 * REST helpers on top of CoreNetworkManager: one method per HTTP verb, each returning a handle on
 * the queued request. Requests that fail for lack of a connection go to handleOffline.
 */
public abstract class BaseNetworkManager extends CoreNetworkManager {

    public BaseNetworkManager(Context context) {
        super(context);
    }

    /**
     * Decides what happens to a request that failed because the device is offline; the request
     * given is a fresh copy that can be sent again with sendRequest.
     */
    public abstract void handleOffline(Request request);

    /**
     * Every failed request reported here goes to handleOffline. The subclass decides whether to
     * resend it.
     */
    @Override
    public void handleFailedRequest(Request request) {
        handleOffline(request);
    }

    /**
     * Queues the request, built from the endpoint, params and headers, with the given Volley
     * method. cache turns on Volley's response cache for it.
     */
    protected <T> ApiCall<T> executeRequest(String endPoint, JSONObject json, HashMap<String, String> params, RequestCallback<T> callback, Class<T> tClass, int method, boolean cache) {
        // The verb helpers pass their headers map in as params.
        CoreRequest<T> request = performRequest(endPoint, json, params, callback, tClass, method, cache);
        return new ApiCall<>(request);
    }

    /**
     * Only download can turn on caching; get, post, put and delete always pass false.
     */
    public <T> ApiCall<T> get(String endPoint, JSONObject json, HashMap<String, String> headers, RequestCallback<T> callback, Class<T> tClass) {
        return executeRequest(endPoint, json, headers, callback, tClass, Request.Method.GET, false);
    }

    public <T> ApiCall<T> post(String endPoint, JSONObject json, HashMap<String, String> headers, RequestCallback<T> callback, Class<T> tClass) {
        return executeRequest(endPoint, json, headers, callback, tClass, Request.Method.POST, false);
    }

    public <T> ApiCall<T> put(String endPoint, JSONObject json, HashMap<String, String> headers, RequestCallback<T> callback, Class<T> tClass) {
        return executeRequest(endPoint, json, headers, callback, tClass, Request.Method.PUT, false);
    }

    public <T> ApiCall<T> delete(String endPoint, JSONObject json, HashMap<String, String> headers, RequestCallback<T> callback, Class<T> tClass) {
        return executeRequest(endPoint, json, headers, callback, tClass, Request.Method.DELETE, false);
    }

    /**
     * A GET whose answer is handed over as it is; pass byte[].class to receive the raw bytes.
     */
    public <T> ApiCall<T> download(String endPoint, JSONObject json, HashMap<String, String> headers, RequestCallback<T> callback, Class<T> tClass, boolean cache) {
        return executeRequest(endPoint, json, headers, callback, tClass, Request.Method.GET, cache);
    }

    /**
     * Queues an already built request again, e.g. one handed to handleOffline.
     */
    public void sendRequest(Context context, Request request) {
        // Uses the context given here, not the manager's own.
        addRequest(context, request);
    }

    /**
     * The app's preferences, where the session, language and country are kept.
     */
    public AppPreferences getStorage() {
        return getCacheManager();
    }

    /**
     * Timeout in milliseconds for every request queued from now on.
     */
    public void setRequestTimeout(int timeoutMs) {
        // Requests already queued keep the timeout they were built with.
        HttpClient.getInstance(context).setTimeout(timeoutMs);
    }

    /**
     * The callback every API call takes: onSuccess with the parsed answer, or onError.
     */
    public interface RequestCallback<T> extends ResultCallback<T> {
    }
}
