/*
 * Builds share intents and opens the system chooser for app links, plain text, files, and an image
 * with text. Files are exposed through a FileProvider content URI rather than a file path.
 * shareImageWithText loads the image with Glide, saves it into the app's files directory and
 * attaches it, and falls back to a text-only share when the load fails or the image path is not
 * taken.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ShareHelper {
    public static void shareAppLink(Activity activity, String text, String link) {
        // The store link built from the package name is appended to link after a space;
        // appendPackageName stays false, so no second store link is added.
        shareTextIntent(activity, text, link + " http://play.google.com/store/apps/details?id=" + activity.getPackageName(), false);
    }

    public static void shareFile(Activity activity, File file) {
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for this app, and the file must lie in a path that provider exposes.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        activity.grantUriPermission(activity.getPackageName(), uri, 1);

        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("*/*");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.addFlags(1);
        activity.startActivity(Intent.createChooser(shareIntent, "Share File"));
    }

    public static void shareText(Activity activity, String text, String link) {
        shareTextIntent(activity, text, link, false);
    }

    /**
     * str becomes the subject and str2 the body; when appendPackageName is true, a store link
     * built from the package name is appended to the body.
     */
    public static void shareTextIntent(Activity activity, String str, String str2, boolean appendPackageName) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        if (appendPackageName) {
            str2 = str2 + " Shared from http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        }
        sendIntent.putExtra("android.intent.extra.SUBJECT", str);
        sendIntent.putExtra("android.intent.extra.TEXT", str2);
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public static void shareImageWithText(Activity activity, String str2, String title, String describe, String content, String url) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TITLE", title);
        shareIntent.putExtra("android.intent.extra.TEXT", content + "\n\n" + describe);
        File documentDirectory = activity.getFilesDir();
        boolean isAtLeastQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // Below Android Q, with no url, or when the activity is already destroyed, the text is
        // shared without loading any image, and a destroyed activity still gets no chooser.
        if (!isAtLeastQ || url == null || activity.isDestroyed()) {
            shareIntent.setType("text/plain");
            if (!activity.isDestroyed()) {
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        } else {
            Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {

                private void shareWithImage(Drawable drawable) {
                    if (drawable != null) {
                        Bitmap bitmap = DrawableUtils.toBitmap(drawable);
                        // The file name carries the current time in milliseconds, so each share
                        // gets its own image file instead of reusing one.
                        File imageFile = BitmapFileSaver.saveBitmap(documentDirectory, bitmap, "share_image_" + System.currentTimeMillis() + ".png");
                        // Here str2 plus ".provider" is used as the FileProvider authority, so
                        // str2 must be the prefix of a provider authority declared for the app.
                        Uri imageUri = FileProvider.getUriForFile(activity.getApplicationContext(), str2 + ".provider", imageFile);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                        // The URI goes into ClipData as well as the stream extra, so the flag
                        // added next applies to it for the receiving app.
                        shareIntent.setClipData(ClipData.newRawUri("", imageUri));
                        shareIntent.addFlags(1);
                    } else {
                        shareIntent.setType("text/plain");
                    }
                    // The activity may have been destroyed while the image was loading, so it is
                    // checked again before the chooser opens.
                    if (!activity.isDestroyed()) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    }
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    shareWithImage(null);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    shareWithImage(resource);
                    // Returning true tells Glide the resource was handled, so it is not passed on
                    // to the target; the failure path returns false and leaves Glide's own failure
                    // handling in place.
                    return true;
                }
            }).submit();
        }
    }
}
