/*
 * Writes a byte array to a named file in the public Downloads folder, then posts a notification
 * whose tap opens that file through a FileProvider URI as an Excel spreadsheet. The notification
 * is shown only when the write finished without an IOException. The File object is returned either
 * way, so callers can't tell from it whether the data reached disk.
 */
package app.api.payload;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.codeline.toothpick.R;

public class FileDownloadHelper {

    public static File saveToDownloads(Context context, byte[] fileData, String fileName) {
        // If a file with the same name already exists, FileOutputStream truncates and overwrites
        // it.
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloadDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(fileData);
            fos.close();
            showDownloadNotification(context, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private static void showDownloadNotification(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus .provider; it must match a FileProvider declared
        // in the manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        // Lets the app that views the file read the content URI without holding storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Newer Android versions require FLAG_IMMUTABLE on PendingIntents; UPDATE_CURRENT swaps in
        // the latest file's intent for request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = "Toothpick";
        CharSequence name = context.getString(R.string.notifications_admin_channel_name);
        // A fixed ID means each new download notification replaces the previous one instead of
        // stacking.
        int NOTIFICATION_ID = 0;

        // Notification channels exist only from Android O; creating one again with the same ID
        // does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getString(R.string.file_downloaded))
                .setContentText(file.getName())
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentIntent(pendingIntent) // Set the pending intent to the notification
                .setAutoCancel(true);

        NotificationManager notificationManager;
        // getSystemService(Class) exists only from API 23, so older versions look up the service
        // by its string name and cast it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager = context.getSystemService(NotificationManager.class);
        } else {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
