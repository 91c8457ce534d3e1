package me.codeline.library.core.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;

import requests.CoreRequest;

/**
 * A 401 answer. It keeps the response, a fresh copy of the request to send again once the user
 * has signed in, and the original error whose message is the server's error body.
 */
public class CLAuthFailureError extends AuthFailureError {

    /**
     * Both are kept as given and may be null.
     */
    private final CoreRequest request;
    private final CLNetworkError networkError;

    public CLAuthFailureError(NetworkResponse response, CoreRequest request, CLNetworkError networkError) {
        // The 401 response becomes networkResponse through the superclass.
        super(response);
        this.request = request;
        this.networkError = networkError;
    }

    public CoreRequest getRequest() {
        return request;
    }

    public CLNetworkError getNetworkError() {
        return networkError;
    }
}
