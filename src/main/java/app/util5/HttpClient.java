package app.util5;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * A single Volley queue for the process, built on the application context so it holds no Activity.
 */
public class HttpClient {
    private static HttpClient instance;
    private RequestQueue queue;
    private int timeout = 15000;
    private int retryCount = 0;

    private HttpClient(Context context) {
        // What Volley.newRequestQueue(context) builds on every current Android version (a disk
        // cache in cacheDir/volley over HttpURLConnection), without loading the Volley class,
        // whose fallback for Android 2.2 links the Apache HTTP client, which is not there.
        queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        // This replaces the default factory for every HttpsURLConnection in the process, not just
        // this queue.
        initSslContext();
    }

    public static synchronized HttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient(context.getApplicationContext());
        }
        return instance;
    }

    // Installs a socket factory that uses the platform's default certificate checks
    private void initSslContext() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            sslContext.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    public void addRequest(Request request) {
        // The default is a 15 s timeout with no retries and a backoff multiplier of 1. setTimeout
        // affects only requests added afterwards.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, retryCount, 1));
        getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        return queue;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
