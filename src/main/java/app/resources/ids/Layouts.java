package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * Layouts of the base screens.
 */
public final class Layouts {
    /** The default layout of BaseListFragment screens: app bar, swipe-refresh list, progress bar, fab. */
    public static final int baseList = R.layout.activity_base_list;

    /**
     * Not instantiated; the class holds only the layout id.
     */
    private Layouts() {
    }
}
