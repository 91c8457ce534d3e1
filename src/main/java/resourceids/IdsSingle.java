package resourceids;

/**
 * Holds one integer resource id constant; the value is fixed.
 */
public final class IdsSingle {
    public static final int singleId = 2131099835;
}
