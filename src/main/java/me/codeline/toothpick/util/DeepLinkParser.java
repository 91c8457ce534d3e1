/*
 * A singleton that turns Firebase pending dynamic link data into a DynamicLink. initInstance must
 * run first, since getInstance returns null until then.
 */
package me.codeline.toothpick.util;

import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class DeepLinkParser {

    private static DeepLinkParser instance;

    public static DeepLinkParser getInstance() {
        return instance;
    }

    public static void initInstance() {
        if (instance == null) {
            instance = new DeepLinkParser();
        }
    }

    public DynamicLink parseLink(PendingDynamicLinkData data) {
        try {
            final Uri uri = data.getLink();
            if (uri != null) {
                // Only a path exactly equal to "/product" matches; any other path returns null.
                if (uri.getPath().equals(DynamicLink.Type.PRODUCT.prefix)) {
                    return createProductLink(uri.getQueryParameter("id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public DynamicLink createProductLink(String value) {
        // parseInt throws when the value is null or not numeric.
        return new DynamicLink(Integer.parseInt(value), DynamicLink.Type.PRODUCT);
    }
}
