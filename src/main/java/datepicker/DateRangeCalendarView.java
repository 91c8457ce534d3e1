/*
 * Builds the calendar dialog in code. A Builder collects the context, listener, mode, shortcuts
 * and an optional initial range. show() then creates the month rows, seeds a MonthAdapter with the
 * range, and wraps the list, with an optional shortcut row above it, in an AlertDialog. A shortcut
 * tap rewrites the adapter's start and end, and OK reads them back through deliver. Days set from
 * code pass through atMidnight, so comparisons ignore the time of day.
 */
package datepicker;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.calendar.adapter.MonthAdapter;
import at.obteto.amcalendar.base.AMCalendarRangeShortcut;
import at.obteto.amcalendar.base.AMCalendarShortcut;
import at.obteto.amcalendar.base.AMCalendarSingleShortcut;
import at.obteto.amcalendar.enums.CalendarMode;
import listener.RangeSelectListener;
import me.codeline.toothpick.R;
import model.MonthElement;

/**
 * The AMCalendar date picker dialog: a scrolling list of months (MonthAdapter) with a row of
 * shortcut buttons above it. In range mode a tap picks the start, a second tap the end; a
 * shortcut selects its range at once. OK hands the selection to the listener with days at
 * midnight; a single picked day comes back as both start and end, and no selection as two nulls.
 * <p>
 * Built through {@code DateRangeCalendarView.Companion.create(context, listener, rangeMode)}.
 */
public final class DateRangeCalendarView {

    public static final Companion Companion = new Companion();

    /**
     * Months listed before the current one.
     */
    public static final int MONTHS_BACK = 36;

    private static final int LIST_HEIGHT_DP = 360;

    /**
     * Private, so instances are never made; everything goes through Companion and Builder.
     */
    private DateRangeCalendarView() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * @param rangeMode true picks a range of days, false a single day
         */
        public Builder create(Context context, RangeSelectListener listener, boolean rangeMode) {
            return new Builder(context, listener, rangeMode);
        }
    }

    public static final class Builder {

        private final Context context;
        private final RangeSelectListener listener;
        private final boolean rangeMode;
        /**
         * The buttons appear left to right in this order.
         */
        private final List<AMCalendarShortcut> shortcuts = new ArrayList<>();
        /**
         * Both stay null unless setSelectedRange is called. A null start means nothing is
         * preselected, and the list opens at the current month.
         */
        private Calendar startDate;
        private Calendar endDate;

        private Builder(Context context, RangeSelectListener listener, boolean rangeMode) {
            this.context = context;
            this.listener = listener;
            this.rangeMode = rangeMode;
        }

        /**
         * This replaces rather than appends, so a second call drops the earlier shortcuts.
         */
        public Builder setShortcuts(AMCalendarShortcut... shortcuts) {
            this.shortcuts.clear();
            this.shortcuts.addAll(Arrays.asList(shortcuts));
            return this;
        }

        /**
         * The range shown as selected when the picker opens; end may be null.
         */
        public Builder setSelectedRange(Calendar startDate, Calendar endDate) {
            // atMidnight stores copies, so later changes to the caller's calendars do not reach
            // the picker.
            this.startDate = atMidnight(startDate);
            this.endDate = atMidnight(endDate);
            return this;
        }

        public AlertDialog show() {
            ArrayList<MonthElement> months = new ArrayList<>();
            Calendar month = Calendar.getInstance();
            // Setting day 1 first means adding months never rolls over a short month, as the 31st
            // minus one month would.
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, -MONTHS_BACK);
            // The loop runs MONTHS_BACK + 1 = 37 times. Opened in some month M, the first row is M
            // three years earlier and the last row is M itself.
            for (int i = 0; i <= MONTHS_BACK; i++) {
                months.add(new MonthElement(month.get(Calendar.MONTH), month.get(Calendar.YEAR)));
                month.add(Calendar.MONTH, 1);
            }

            MonthAdapter adapter = new MonthAdapter(months);
            adapter.setSelectionMode(rangeMode ? CalendarMode.RANGE : CalendarMode.SINGLE);
            adapter.setStartDate(startDate);
            // In single mode, or when the end falls on the start's day, only a start is kept;
            // deliver later turns that into start equal to end.
            adapter.setEndDate(rangeMode && !sameDay(startDate, endDate) ? endDate : null);

            RecyclerView monthList = new RecyclerView(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            monthList.setLayoutManager(layoutManager);
            monthList.setAdapter(adapter);
            // The 360dp height is converted to pixels for the screen's density.
            monthList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(LIST_HEIGHT_DP)));
            // With no preselected start, the list opens at the current month.
            scrollTo(adapter, layoutManager, startDate != null ? startDate : Calendar.getInstance());

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            // When no shortcuts were set, there is no shortcut row at all.
            if (!shortcuts.isEmpty()) {
                content.addView(createShortcutRow(adapter, layoutManager));
            }
            content.addView(monthList);

            // Only OK calls deliver, so Cancel or any other way of closing tells the listener
            // nothing.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.date_range)
                    .setView(content)
                    .setPositiveButton(R.string.ok, (d, which) -> deliver(adapter))
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            dialog.show();
            return dialog;
        }

        private View createShortcutRow(MonthAdapter adapter, LinearLayoutManager layoutManager) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (AMCalendarShortcut shortcut : shortcuts) {
                Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
                button.setText(shortcut.getText());
                button.setAllCaps(false);
                button.setOnClickListener(v -> applyShortcut(shortcut, adapter, layoutManager));
                row.addView(button);
            }
            // The row scrolls sideways when the buttons are wider than the dialog.
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(row);
            return scroll;
        }

        private void applyShortcut(AMCalendarShortcut shortcut, MonthAdapter adapter, LinearLayoutManager layoutManager) {
            Calendar start;
            Calendar end = null;
            // A range shortcut gives two days and a single shortcut gives one; any other kind of
            // shortcut is ignored.
            if (shortcut instanceof AMCalendarRangeShortcut) {
                start = atMidnight(((AMCalendarRangeShortcut) shortcut).getCal1());
                end = atMidnight(((AMCalendarRangeShortcut) shortcut).getCal2());
            } else if (shortcut instanceof AMCalendarSingleShortcut) {
                start = atMidnight(((AMCalendarSingleShortcut) shortcut).getCal());
            } else {
                return;
            }
            // A shortcut whose day is null changes nothing.
            if (start == null) {
                return;
            }
            // A range is kept in order, as MonthAdapter keeps taps; a one-day range is just a start.
            if (end != null && end.before(start)) {
                Calendar swap = start;
                start = end;
                end = swap;
            }
            adapter.setStartDate(start);
            // In range mode, a shortcut with the same day twice sets only a start, and in single
            // mode any end is dropped.
            adapter.setEndDate(rangeMode && !sameDay(start, end) ? end : null);
            // Rebinds every month row so they reflect the new start and end.
            adapter.notifyDataSetChanged();
            scrollTo(adapter, layoutManager, start);
        }

        private void deliver(MonthAdapter adapter) {
            Calendar start = adapter.getStartDate();
            Calendar end = adapter.getEndDate();
            // A start without an end is delivered as a one-day range. The clone keeps start and
            // end as separate objects, and with no start both values stay null.
            if (start != null && end == null) {
                end = (Calendar) start.clone();
            }
            // A null listener is allowed, and OK then only closes the dialog.
            if (listener != null) {
                listener.onRangeSelected(start, end);
            }
        }

        private static void scrollTo(MonthAdapter adapter, LinearLayoutManager layoutManager, Calendar day) {
            int position = adapter.findPosition(day.get(Calendar.MONTH), day.get(Calendar.YEAR));
            // A month not in the list (findPosition below zero) falls back to the last row, which
            // is the current month.
            if (position < 0) {
                position = adapter.getItemCount() - 1;
            }
            // An offset of 0 puts that month at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }

        private static boolean sameDay(Calendar first, Calendar second) {
            // Equal year and day of year mean the same calendar day, and a null on either side
            // counts as different days.
            return first != null && second != null
                    && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                    && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
        }

        private static Calendar atMidnight(Calendar calendar) {
            if (calendar == null) {
                return null;
            }
            // Works on a clone, so the argument keeps its time of day.
            Calendar day = (Calendar) calendar.clone();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            return day;
        }

        private int dp(int value) {
            // For example, 360dp at density 2 gives 720 pixels; the cast drops any fraction.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
