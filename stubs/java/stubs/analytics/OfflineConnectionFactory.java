/*
 * A stand-in for Segment's delivery endpoints (project settings from cdn-settings.segment.com,
 * event batches to api.segment.io), an analytics cloud service that cannot be reached from here.
 * Every connection Segment asks for is refused with an IOException, so Segment keeps its default
 * project settings and leaves tracked events in its on-device queue; nothing is sent.
 */
package stubs.analytics;

import com.segment.analytics.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;

public class OfflineConnectionFactory extends ConnectionFactory {

    @Override
    protected HttpURLConnection openConnection(String url) throws IOException {
        throw new IOException("Analytics delivery is not available here: " + url);
    }
}
