/*
 * Two ints set in a static block, so callers read them at run time.
 */
package app.resources.ids;

public final class IdGroupH {
    public static final int first;
    public static final int second;
    static {
        first = 2131427335;
        second = 2131427336;
    }
}
