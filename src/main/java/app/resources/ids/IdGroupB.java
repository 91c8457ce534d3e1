/*
 * One int set in a static block, so callers read it at run time, not inlined.
 */
package app.resources.ids;

public final class IdGroupB {
    public static final int first;
    static {
        first = 2130970257;
    }
}
