/*
 * Builds a Firebase short dynamic link for the given path with social preview metadata. Once the
 * link is created, it hands the title, description, short link and icon to ShareHelper for sharing
 * from the activity.
 */
package app.api.payload;

import android.app.Activity;
import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.util.ShareHelper;

public class ShareLinkHelper {
    public static void shareDynamicLink(Activity activity, String title, String description, String iconUrl, String link) {
        // create dynamic link here
        String linkName = "https://shortlinkservice.example/";
        // The path in link is appended right after the prefix's final slash, so a leading slash in
        // link would give a double slash.
        String firebaseUrl = "https://shortlinkservice.example/" + link;

        DynamicLink.SocialMetaTagParameters.Builder builder = new DynamicLink.SocialMetaTagParameters.Builder().setTitle(title).setDescription(description);
        // The image is optional; a null iconUrl leaves the preview without one.
        if (iconUrl!=null) builder.setImageUrl(Uri.parse(iconUrl));

        // create dynamic link builder object
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(firebaseUrl))
                .setDomainUriPrefix(linkName.substring(0, 32))
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("me.codeline.toothpick").build())
                .setSocialMetaTagParameters(builder.build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT).addOnCompleteListener(task -> {
            if (task.isSuccessful()&&task.getResult().getShortLink()!=null) {
                // The activity may have closed while the link was being built, so sharing is
                // skipped then; a failed task or a missing short link also shares nothing.
                if (activity==null||activity.isDestroyed()) return;
                ShareHelper.shareImageWithText(activity, "me.codeline.toothpick",title, description, task.getResult().getShortLink().toString(), iconUrl);
            }
        });
    }
}
