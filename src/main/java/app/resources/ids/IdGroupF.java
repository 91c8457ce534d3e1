/*
 * Two ints set in a static block, read at run time rather than inlined.
 */
package app.resources.ids;

public final class IdGroupF {
    public static final int first;
    public static final int second;
    static {
        first = 2131231104;
        second = 2131231828;
    }
}
