package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * Layouts of the base list, tab and spinner screens and rows.
 */
public final class FragmentConstants {
    /**
     * Layout resource ids for inflating. The spinner constants use camelCase names for the
     * spinner_item layouts.
     */
    public static final int fragment_recycler = R.layout.fragment_recycler;
    public static final int activity_tabs = R.layout.activity_tabs;
    public static final int item_tab = R.layout.item_tab;
    public static final int spinnerItem = R.layout.spinner_item;
    public static final int spinnerDropDownItem = R.layout.spinner_dropdown_item;

    private FragmentConstants() {
    }
}
