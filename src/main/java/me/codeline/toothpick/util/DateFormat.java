package me.codeline.toothpick.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display patterns for dates (SimpleDateFormat syntax), handed to the date binding adapters.
 */
public enum DateFormat {
    /**
     * Day, short month name and year, e.g. "05 Mar 2024".
     */
    DATE_VARIANT("dd MMM yyyy");

    private final String pattern;

    DateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    /**
     * Today's date in this pattern, in the default locale and time zone.
     */
    public String format() {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
