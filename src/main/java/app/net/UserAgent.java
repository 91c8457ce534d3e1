/*
 * Returns a constant OkHttp-style user agent string.
 */
package app.net;

public final class UserAgent {
    public static String getUserAgent() {
        return "okhttp/3.10.0";
    }
}
