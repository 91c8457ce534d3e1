/*
 * A stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), a support-chat cloud service
 * which no registry here serves and which cannot be reached from here. It keeps the user, the
 * user properties and the push token locally, reports 0 unread messages, and showConversations
 * opens its conversation screen, which keeps the user's messages on the phone (no agent answers).
 */
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class Freshchat {

    private static final String TAG = "Freshchat";
    private static Freshchat instance;

    private final FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private String pushRegistrationToken;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    /** Opens the conversation screen; the context may be the application's. */
    public static void showConversations(Context context) {
        context.startActivity(new Intent(context, ConversationsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Chat pushes carry "source" = "freshchat" in their data. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        Map<String, String> data = message.getData();
        return data != null && "freshchat".equals(data.get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        Log.i(TAG, "handleFcmMessage: chat message ignored, no chat service here");
    }

    /** A copy of the stored user; changes take effect through setUser. */
    public FreshchatUser getUser() {
        synchronized (user) {
            return user.copy();
        }
    }

    public void setUser(FreshchatUser newUser) throws MethodNotAllowedException {
        if (newUser == null) throw new MethodNotAllowedException("user is null");
        synchronized (user) {
            user.setFrom(newUser);
        }
    }

    public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        if (properties == null) throw new MethodNotAllowedException("properties are null");
        synchronized (userProperties) {
            userProperties.putAll(properties);
        }
    }

    public void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
    }

    /** There are no conversations, so the count is always 0; reported on the main thread. */
    public void getUnreadCountAsync(final UnreadCountCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, 0));
    }
}
