/*
 * Holds four compile-time int constants, declared in name order rather than value order; the
 * compiler inlines each where it is used.
 */
package resourceids;

public final class IdsQuadA {
    public static final int firstId = 2131230909;
    public static final int fourthId = 2131230913;
    public static final int secondId = 2131230910;
    public static final int thirdId = 2131230912;
}
