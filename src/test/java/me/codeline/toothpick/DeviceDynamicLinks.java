package me.codeline.toothpick;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for Firebase Dynamic Links' link shortener, which the phone reaches through Google Play services and the
 * cloud, neither of which Robolectric (the host) has (registered in robolectric.properties). A short link is asked for
 * the long link the builder makes: it is the link's domain with a code made from the long link, the same code for the
 * same link, and its preview page is that link with {@code d=1}. An app opened with a link gets the deep link that the
 * long link carries (the short ones it issued are looked up); opened without one, it gets no link, as on a phone.
 */
@Implements(DynamicLink.Builder.class)
public class DeviceDynamicLinks {
    /**
     * Static and never cleared: short links issued in one test can still be looked up in later
     * ones.
     */
    private static final Map<Uri, Uri> issued = new HashMap<>();

    @RealObject
    private DynamicLink.Builder builder;

    @Implementation
    protected Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
        Uri longLink = builder.buildDynamicLink().getUri();
        // The long link's hash, with its sign bit cleared, is written in base 36; for example, a
        // hash of 1295 gives "zz". Two long links with the same hash share a code, and the later
        // put replaces the earlier one.
        Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                .appendPath(Integer.toString(longLink.toString().hashCode() & 0x7fffffff, 36)).build();
        // The preview is the short link with d=1 added as a query parameter.
        Uri preview = shortLink.buildUpon().appendQueryParameter("d", "1").build();
        issued.put(shortLink, longLink);
        return Tasks.forResult(new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return shortLink;
            }

            @Override
            public Uri getPreviewLink() {
                return preview;
            }

            @Override
            public List<? extends Warning> getWarnings() {
                return Collections.emptyList();
            }
        });
    }

    /** The links the app is opened with (Firebase's own FirebaseDynamicLinks, whose class name is shrunk). */
    @Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
    public static class Opening {
        @Implementation
        protected Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
            // A null intent, or one without data, gets no link.
            return getDynamicLink(intent == null ? null : intent.getData());
        }

        @Implementation
        protected Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
            // A link this class never issued is read as a long link itself.
            Uri longLink = link == null ? null : issued.getOrDefault(link, link);
            // An opaque URI such as mailto: has no query to read, so it gives no deep link;
            // otherwise the deep link is the "link" parameter.
            Uri deepLink = longLink == null || longLink.isOpaque() ? null : longLink.getQueryParameter("link") == null ? null : Uri.parse(longLink.getQueryParameter("link"));
            // With no deep link, the task succeeds with a null result rather than failing.
            return Tasks.forResult(deepLink == null ? null : new PendingDynamicLinkData(null, 0, 0L, deepLink) { });
        }
    }
}
