/*
 * Holds one compile-time int constant, which the compiler inlines wherever it is referenced.
 */
package resourceids;

public final class IdsAlpha {
    public static final int singleId = 2131951617;
}
