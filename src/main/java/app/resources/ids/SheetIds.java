package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * Views of the Material bottom sheet dialog.
 */
public final class SheetIds {
    /** The sheet's container inside BottomSheetDialog (the view BottomSheetBehavior is set on). */
    public static final int bottomSheet = R.id.design_bottom_sheet;

    /**
     * Not instantiated. The id comes from the Material library's resources, which are merged into
     * the app's R.
     */
    private SheetIds() {
    }
}
