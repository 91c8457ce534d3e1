/*
 * Lists four attribute resource IDs in a fixed order, with named constants giving the position of
 * each entry in that array.
 */
package res.attrs;

public final class StyleAttrs {
    // Attribute indices
    public static final int ATTR_INDEX_FIRST  = 0;
    public static final int ATTR_INDEX_SECOND = 1;
    public static final int ATTR_INDEX_THIRD  = 2;
    public static final int ATTR_INDEX_FOURTH = 3;
    public static final int[] ATTRIBUTE_IDS = new int[] {
        2130968850,
        2130968851,
        2130968852,
        2130968853
    };
}
