/*
 * Holds four consecutive compile-time int constants, declared in name order rather than value
 * order; the compiler inlines each where it is used.
 */
package resourceids;

public final class IdsQuadB {
    public static final int firstId = 2131558488;
    public static final int fourthId = 2131558491;
    public static final int secondId = 2131558489;
    public static final int thirdId = 2131558490;
}
