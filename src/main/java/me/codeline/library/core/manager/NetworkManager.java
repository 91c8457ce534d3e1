package me.codeline.library.core.manager;

/**
 * Holds the callback type repositories pass to the network manager; same contract as
 * RequestManager.Callback (override onFailure or onError).
 */
public interface NetworkManager {

    /**
     * Adds nothing, so RequestManager.Callback's defaults apply, including onError forwarding to
     * onFailure.
     */
    interface Callback<T> extends RequestManager.Callback<T> {
    }
}
