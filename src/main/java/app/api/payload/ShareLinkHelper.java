package app.api.payload;

import android.app.Activity;
import android.net.Uri;

import app.util.ShareHelper;

public class ShareLinkHelper {
    public static void shareDynamicLink(Activity activity, String title, String description, String iconUrl, String link) {
        // create dynamic link here
        String linkName = "https://shortlinkservice.example/";
        String firebaseUrl = "https://shortlinkservice.example/" + link;

        d9.e_2.a_2 builder = new d9.e_2.a_2().d(title).b(description);
        // The icon is optional; without it the link has no image.
        if (iconUrl!=null) builder.c(Uri.parse(iconUrl));

        // create dynamic link builder object
        d9.f_2.c()
                .a()
                .e(Uri.parse(firebaseUrl))
                .c(linkName.substring(0, 32))
                .b(new d9.b_2.a_2().a())
                .d(new d9.d_2.a_2("me.codeline.toothpick").a())
                .f(builder.a())
                .a(2).addOnCompleteListener(task -> {
            if (task.isSuccessful()&&((d9.h_2) task.getResult()).C0()!=null) {
                // The activity may be gone when the task completes, so nothing is shared then.
                if (activity==null||activity.isDestroyed()) return;
                ShareHelper.shareImageWithText(activity, "me.codeline.toothpick",title, description, ((d9.h_2) task.getResult()).C0().toString(), iconUrl);
            }
        });
    }
}
