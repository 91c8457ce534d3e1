/*
 * Holds one compile-time int constant, which the compiler inlines wherever it is referenced.
 */
package resourceids;

public final class IdsBeta {
    public static final int singleId = 2132017252;
}
