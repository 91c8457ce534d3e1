/*
 * A stand-in for Freshchat's UnreadCountCallback (com.freshchat.consumer.sdk), which no registry
 * here serves.
 */
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int unreadCount);
}
