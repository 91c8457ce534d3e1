/*
 * Three ints assigned in a static block, so they are read at run time instead of inlined.
 */
package app.resources.ids;

public final class IdGroupE {
    public static final int first;
    public static final int second;
    public static final int third;
    static {
        first = 2131165345;
        second = 2131165347;
        third = 2131165348;
    }
}
