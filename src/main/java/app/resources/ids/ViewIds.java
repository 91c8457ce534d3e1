package app.resources.ids;

import me.codeline.toothpick.R;

/**
 * View ids that base screens, adapters and the calendar look their views up by. Each constant is
 * the app R id of the same name.
 */
public final class ViewIds {
    // list screens (BaseRecyclerFragment)
    public static final int app_bar_layout = R.id.app_bar_layout;
    /**
     * These four and their camelCase twins below resolve to the same ids.
     */
    public static final int fab = R.id.fab;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    // list screens (BaseListFragment): the same views, which the list layouts give these ids
    public static final int appBarLayout = R.id.app_bar_layout;
    /**
     * These have the same values as the snake_case constants above. Changing one without its twin
     * splits the two kinds of list screen.
     */
    public static final int progressBar = R.id.progress_bar;
    public static final int recyclerView = R.id.recycler_view;
    public static final int swipeRefreshLayout = R.id.swipe_refresh_layout;
    // toolbar, tabs and spinner rows
    public static final int toolbar = R.id.toolbar;
    public static final int tab_layout = R.id.tab_layout;
    public static final int spinnerText = R.id.spinnerText;
    // calendar month and day views
    public static final int month_view = R.id.month_view;
    public static final int day_of_week = R.id.day_of_week;
    public static final int valid_day = R.id.valid_day;
    /**
     * day, month and year double as tag keys below. View.setTag(int, Object) needs a resource id
     * as key, so they must stay view ids.
     */
    public static final int day = R.id.day;
    public static final int month = R.id.month;
    public static final int year = R.id.year;
    public static final int layout_1 = R.id.layout_1;
    public static final int layout_2 = R.id.layout_2;
    public static final int layout_3 = R.id.layout_3;
    public static final int layout_4 = R.id.layout_4;
    public static final int layout_5 = R.id.layout_5;
    public static final int layout_6 = R.id.layout_6;
    public static final int monthTitle = R.id.monthTitle;
    // calendar tag keys (View.setTag(key, value)); DayView reads back under dayTag/monthTag/yearTag
    // the tags MonthAdapter writes under day/month/year, so they are the same keys
    public static final int dayTag = R.id.day;
    public static final int monthTag = R.id.month;
    public static final int yearTag = R.id.year;

    private ViewIds() {
    }
}
