/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and keeps the push
 * token current. onMessageReceived first hands Freshchat messages to that SDK and refreshes the
 * launcher badge with the unread count. Other messages go through buildTargetIntent and
 * showNotification. The data map wins over the notification payload when both are present. Every
 * notification is posted on the "Toothpick" channel, and when an image URL is given, posting waits
 * for Glide to finish loading it. onNewToken caches each refreshed token in AppPreferences and
 * passes it to Freshchat.
 */
package me.codeline.toothpick.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.google.firebase.messaging.RemoteMessage;

import app.util.DrawableUtils;
import app.util.TimeUtils;
import app.util.ValidationUtils;

import app.util5.AppPreferences;

import me.codeline.toothpick.R;
import me.codeline.toothpick.ui.bid.activity.BidActivity;
import me.codeline.toothpick.ui.splash.SplashActivity;

import app.badge.BadgeHelper;

import app.api.payload.SessionManager;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Tag for the debug logs that dump each incoming payload.
     */
    private String logTag = "notification";

    /**
     * Picks the screen a tapped notification opens: BidActivity for type "bid", SplashActivity for
     * anything else, including a null type.
     */
    private Intent buildTargetIntent(String type, String typeId) {

        // For a bid, typeId must parse as an int, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        if (type != null && type.equals("bid"))
            return BidActivity.createIntent(this, Integer.parseInt(typeId));
        else
            return new Intent(this, SplashActivity.class);
    }

    /**
     * Needed from API 26, where a notification posted to a channel id that does not exist is not
     * shown.
     */
    private void createNotificationChannel() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        CharSequence adminChannelName = getString(R.string.notifications_admin_channel_name);
        // This id must match the one passed to NotificationCompat.Builder in showNotification.
        // Calling createNotificationChannel again for an existing id does not reset settings the
        // user has changed.
        NotificationChannel adminChannel = new NotificationChannel("Toothpick", adminChannelName, NotificationManager.IMPORTANCE_DEFAULT);

        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(adminChannel);
        }
    }

    /**
     * Builds the notification, wraps launchIntent in a PendingIntent when it is non-null, and
     * posts the notification. The post happens right away without an image, or later from a Glide
     * callback when imageUrl is not blank.
     */
    private void showNotification(String title, String body, String imageUrl, Intent launchIntent) {

        // With CLEAR_TOP, a copy of the target activity already in the task is reused and the
        // activities above it are closed, instead of stacking a new copy.
        if (launchIntent != null) launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE exists only from API 23, so older versions pass just FLAG_ONE_SHOT and
        // FLAG_UPDATE_CURRENT. FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 0 : PendingIntent.FLAG_IMMUTABLE);
        // Each notification's request code is its time in seconds, like its id, so an earlier
        // notification keeps its own PendingIntent and extras.
        PendingIntent pendingIntent = launchIntent == null ? null : PendingIntent.getActivity(this, Integer.parseInt(TimeUtils.currentTimestamp()), launchIntent, flags);

        // The default notification sound is set on the builder. On API 26 and up the channel's own
        // sound applies instead.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder;
        // The channel-aware builder constructor is used only where channels exist, and the channel
        // is created first so the id is valid when the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            mBuilder = new NotificationCompat.Builder(this, "Toothpick");
            mBuilder
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true);
        } else
            mBuilder = new NotificationCompat.Builder(this);

        // Auto-cancel removes the notification when it is tapped. Only-alert-once keeps updates to
        // the same id from making the sound again.
        mBuilder
                .setSmallIcon(R.drawable.ic_tp_notif_tray_white_24px)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.newGreen))
                .setContentText(body)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setLocalOnly(true)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSound(soundUri);

        // A null pendingIntent comes from a product_details message. Such a notification gets no
        // content intent, so tapping it opens nothing.
        if (pendingIntent != null) {
            mBuilder.setContentIntent(pendingIntent);
        }

        // Posting is delayed until the image either loads or fails, so the image path and the
        // plain path each post exactly once.
        if (!ValidationUtils.isBlank(imageUrl)) {
            // mBuilder is assigned in two branches, so it is not effectively final and cannot be
            // captured by the anonymous listener. This final copy can.
            NotificationCompat.Builder finalMBuilder = mBuilder;
            // submit() loads the image off the main thread without a view target, and the listener
            // does the posting.
            Glide.with(getApplicationContext())
                    .load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure. The notification is
                            // posted without an image in that case.
                            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            notificationManager.notify(Integer.parseInt(TimeUtils.currentTimestamp() /* ID of notification */), finalMBuilder.build());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Bitmap bitmap = DrawableUtils.toBitmap(resource);
                            // The bitmap serves as both the large icon and the expanded picture.
                            // The BigPictureStyle replaces the BigTextStyle set earlier.
                            finalMBuilder.setLargeIcon(bitmap)
                                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            notificationManager.notify(Integer.parseInt(TimeUtils.currentTimestamp() /* ID of notification */), finalMBuilder.build());
                            // Returning true tells Glide the resource was handled, so no target
                            // callback runs after the notification is posted.
                            return true;
                        }
                    }).submit();

        } else {
            // No image URL, so the notification is posted at once.
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(Integer.parseInt(TimeUtils.currentTimestamp() /* ID of notification */), mBuilder.build());
        }

    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Freshchat pushes are handled entirely by that SDK and never reach showNotification.
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(getApplicationContext(), remoteMessage);
            // The unread count arrives asynchronously and sets the launcher badge number. The
            // status argument is not checked.
            Freshchat.getInstance(getApplicationContext()).getUnreadCountAsync(new UnreadCountCallback() {
                @Override
                public void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int unreadMessageCount) {
                    BadgeHelper.updateBadge(getApplicationContext(), unreadMessageCount);
                }
            });
        } else {
            // Data messages take this path. Title, body, image and target all come from the map
            // keys "title", "description", "icon", "type" and "id".
            if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
                Log.d(logTag, "data"+remoteMessage.getData());
                Intent launchIntent;
                String type = remoteMessage.getData().get("type");
                String typeId = remoteMessage.getData().get("id");
                // product_details gets a null intent, while every other type, including a missing
                // one, goes through buildTargetIntent.
                if (type != null && type.equals("product_details")) {
                    launchIntent = null;
                } else {
                    launchIntent = buildTargetIntent(type, typeId);
                }

                String title = remoteMessage.getData().get("title");
                String description = remoteMessage.getData().get("description");
                String imageUrl = remoteMessage.getData().get("icon");
                showNotification(title, description, imageUrl, launchIntent);
            } else if (remoteMessage.getNotification() != null) {
                // Notification-only messages always open SplashActivity.
                Log.d(logTag, "data"+remoteMessage.getNotification().toString());
                Intent launchIntent = buildTargetIntent(null, null);
                // This branch runs when the data map is empty, so the icon lookup here gives null.
                String imageUrl = remoteMessage.getData().get("icon");
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), imageUrl, launchIntent);
            }
        }
    }

    /**
     * Runs when the push token changes. The token is stored under "cache_fcm_token" and the
     * "cache_send_fcm" flag is set to true, before the token goes to Freshchat and
     * SessionManager.checkForUpdate runs.
     */
    @Override
    public void onNewToken(String token) {
        Log.d("Token", "Refreshed token");
        AppPreferences.getInstance(getApplicationContext()).putString("cache_fcm_token", token);
        AppPreferences.getInstance(getApplicationContext()).putBoolean("cache_send_fcm", true);
        Freshchat.getInstance(this).setPushRegistrationToken(token);
        SessionManager.getInstance(this).checkForUpdate(this);
    }
}
