/*
 * One int set in a static block, read at run time rather than inlined.
 */
package app.resources.ids;

public final class IdGroupK {
    public static final int first;
    static {
        first = 2132082709;
    }
}
