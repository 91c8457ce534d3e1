/*
 * Sends one named event with optional string properties to Mixpanel, Firebase Analytics and
 * Segment, in that order. The event name is the enum's getValue, and the same map feeds all three
 * services. track and logEvent are plain aliases of trackEvent.
 */
package app.network2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.HashMap;
import java.util.Map;

import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;

import org.json.JSONObject;

public class AnalyticsTracker {

    public static void trackEvent(Context context, AnalyticsEnum analyticsEnum, HashMap<String, String> eventMap) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
        // A null map sends the Mixpanel event with no properties rather than an empty object.
        mixpanel.track(analyticsEnum.getValue(), eventMap != null ? new JSONObject(eventMap) : null);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle eventBundle = new Bundle();
        Properties properties = new Properties();

        // One pass copies each entry into both the Firebase bundle and the Segment properties.
        // Firebase always receives a bundle, which is empty when the map is null, while Segment
        // receives null in that case.
        if (eventMap != null) {
            for (Map.Entry<String, String> entry : eventMap.entrySet()) {
                eventBundle.putString(entry.getKey(), entry.getValue());
                properties.putValue(entry.getKey(), entry.getValue());
            }
        }

        firebaseAnalytics.logEvent(analyticsEnum.getValue(), eventBundle);

        Analytics analytics = Analytics.with(context);
        analytics.track(analyticsEnum.getValue(), eventMap != null ? properties : null);
    }

    /**
     * Same as trackEvent.
     */
    public static void track(Context context, AnalyticsEnum analyticsEnum, HashMap<String, String> eventMap) {
        trackEvent(context, analyticsEnum, eventMap);
    }

    /**
     * Same as trackEvent.
     */
    public static void logEvent(Context context, AnalyticsEnum analyticsEnum, HashMap<String, String> eventMap) {
        trackEvent(context, analyticsEnum, eventMap);
    }

}
