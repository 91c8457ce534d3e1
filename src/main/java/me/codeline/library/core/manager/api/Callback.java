package me.codeline.library.core.manager.api;

import me.codeline.library.core.manager.BaseNetworkManager;

/**
 * An API call's callback: onSuccess with the parsed answer, onError with the failure.
 */
public interface Callback<T> extends BaseNetworkManager.RequestCallback<T> {
}
