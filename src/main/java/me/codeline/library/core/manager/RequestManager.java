package me.codeline.library.core.manager;

import android.util.Log;

/**
 * The callbacks data sources hand to the network manager. An implementation answers errors in
 * either onError or onFailure: onError passes the error on to onFailure unless it is overridden.
 */
public interface RequestManager {

    interface Callback<T> extends BaseNetworkManager.RequestCallback<T> {

        /**
         * Overriding onError skips onFailure, so override one or the other, not both.
         */
        @Override
        default void onError(Exception ex) {
            onFailure(ex);
        }

        /**
         * By default a failure is only logged, so an implementation that overrides neither reports
         * nothing further.
         */
        default void onFailure(Exception ex) {
            Log.w("RequestManager", "Request failed", ex);
        }
    }

    interface ResponseCallback<T> extends Callback<T> {
    }
}
