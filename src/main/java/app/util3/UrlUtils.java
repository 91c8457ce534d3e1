package app.util3;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

    public static String extractHost(String url) {
        try {
            // new URL throws for a missing scheme or an unknown protocol. The caller then gets
            // back the input string unchanged.
            URL url1 = new URL(url);
            return url1.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return url;
        }
    }

}
