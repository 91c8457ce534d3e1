/*
 * Holds two consecutive compile-time int constants, which the compiler inlines wherever they are
 * referenced.
 */
package resourceids;

public final class IdsPair {
    public static final int firstId = 2131165288;
    public static final int secondId = 2131165289;
}
