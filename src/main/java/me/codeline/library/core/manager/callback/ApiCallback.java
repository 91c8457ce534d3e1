package me.codeline.library.core.manager.callback;

import me.codeline.library.core.manager.BaseNetworkManager;

/**
 * An API call's callback: onSuccess with the parsed answer, onError with the failure.
 */
public interface ApiCallback<T> extends BaseNetworkManager.RequestCallback<T> {
}
