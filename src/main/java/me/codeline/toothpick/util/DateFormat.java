package me.codeline.toothpick.util;

/**
 * Display patterns for dates (SimpleDateFormat syntax), handed to the date binding adapters.
 */
public enum DateFormat {
    /**
     * Day, short month name and year, e.g. "05 Mar 2024".
     */
    DATE_VARIANT("dd MMM yyyy");

    private final String pattern;

    /**
     * SimpleDateFormat letters: MMM is the short month name, so the text depends on the locale.
     */
    DateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    /**
     * The pattern, under the name the order details binding reads it by.
     */
    public String format() {
        // Returns the same string as getPattern.
        return pattern;
    }
}
