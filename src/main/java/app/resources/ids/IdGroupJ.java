/*
 * Four ints assigned in a static block; because they are not compile-time constants, callers read
 * them at run time.
 */
package app.resources.ids;

public final class IdGroupJ {
    public static final int first;
    public static final int second;
    public static final int third;
    public static final int fourth;
    static {
        first = 2131951670;
        second = 2131951671;
        third = 2131951672;
        fourth = 2131951673;
    }
}
