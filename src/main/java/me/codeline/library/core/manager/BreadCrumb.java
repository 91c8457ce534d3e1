/*
 * Builds Sentry breadcrumbs from key/value pairs. Each breadcrumb has category "event" and the
 * given level. Each pair becomes one data entry under its key's string, and a null value is
 * written as the text "null". Calling it with no pairs still yields a breadcrumb with just
 * category and level.
 */
package me.codeline.library.core.manager;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;

public class BreadCrumb {
    public static Breadcrumb createBreadcrumb(SentryLevel level, KeyValue... keyValue) {
        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setCategory("event");
        for (KeyValue keyValueData : keyValue) {
            Object value = keyValueData.value;
            // The enum's own string, not its constant name, becomes the data key; a null value is
            // stored as "null" so the key still shows up.
            breadcrumb.setData(keyValueData.key.data, value == null ? "null" : value);
        }
        breadcrumb.setLevel(level);
        return breadcrumb;
    }

    public static Breadcrumb createInfoBreadcrumb(KeyValue... keyValue) {
        return createBreadcrumb(SentryLevel.INFO, keyValue);
    }

    public static class KeyValue {
        /**
         * Private, yet readable by createBreadcrumb because nested class members are accessible to
         * the outer class.
         */
        private final Key key;
        private final Object value;

        public KeyValue(Key key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * One key and value of a breadcrumb, as the app's callers name it.
     */
    public static class Entry extends KeyValue {
        public Entry(Key key, Object value) {
            super(key, value);
        }
    }

    /**
     * Each constant carries the lowercase string used as the breadcrumb data key.
     */
    public enum Key {
        PRODUCT_ID("product_id"),
        YOUTUBE_LINK("youtube_link"),
        SIZE("size"),
        UNIT("unit"),
        IS_BUNDLE("is_bundle"),
        ERROR("error"),
        FIREBASE_TOKEN("firebase_token"),
        USER_ID("user_id"),
        COUNTRY_CODE("country_code"),
        CURRENCY("currency"),
        QUANTITY("quantity"),
        START_QUANTITY("start_quantity"),
        END_QUANTITY("end_quantity"),
        PAYMENT_METHODS("payment_methods"),
        SEARCH_QUERY("search_query"),
        APPLICATION("application"),
        SPLASH("splash"),
        EVENT("event"),
        TOKEN_SCHEDULER("token_scheduler"),
        URL("url"),
        HEADERS("headers"),
        ORDER("order"),
        PARAMS("params");

        private final String data;

        Key(final String data) {
            this.data = data;
        }
    }
}
