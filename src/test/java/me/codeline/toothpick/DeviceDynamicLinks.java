package me.codeline.toothpick;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for Firebase Dynamic Links' link shortener, which the phone reaches through Google Play services and the
 * cloud, neither of which Robolectric (the host) has (registered in robolectric.properties). A short link is asked for
 * the long link the builder makes: it is the link's domain with a code made from the long link, the same code for the
 * same link, and its preview page is that link with {@code d=1}.
 */
@Implements(DynamicLink.Builder.class)
public class DeviceDynamicLinks {

    @RealObject
    private DynamicLink.Builder builder;

    @Implementation
    protected Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
        Uri longLink = builder.buildDynamicLink().getUri();
        Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                .appendPath(Integer.toString(longLink.toString().hashCode() & 0x7fffffff, 36)).build();
        Uri preview = shortLink.buildUpon().appendQueryParameter("d", "1").build();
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
}
