/*
 * Feeds a RecyclerView with one calendar month per item and turns taps on day cells into
 * single-date or date-range selections. Each MonthViewHolder gathers its six rows of DayView cells
 * into one flat list and tags each cell with the weekday of its column. onBindViewHolder then
 * writes day, month, year and validity tags onto those cells for the bound month and hides rows
 * the month does not reach. A click reads those tags back in onDayClick, updates startDate and
 * endDate, rebinds every item and notifies the matching listener.
 */
package app.calendar.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import at.obteto.amcalendar.enums.CalendarMode
import at.obteto.amcalendar.ui.DayView
import at.obteto.amcalendar.ui.MonthView
import app.resources.ids.LayoutIds
import app.resources.ids.ViewIds
import model.MonthElement
import listener.DateSelectListener
import listener.RangeSelectListener
import java.util.Calendar

/**
 * The order of dataSet defines adapter positions; getItemCount and findPosition read it, and
 * nothing in this adapter changes it.
 */
class MonthAdapter(private val dataSet: ArrayList<MonthElement>) :
    RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {

    /**
     * Selected day, or the range start, with time fields zeroed by onDayClick; in RANGE mode a
     * second click that is earlier swaps it into endDate, so it stays no later than endDate.
     */
    var startDate: Calendar? = null
    /**
     * Range end, only set in RANGE mode while startDate is set; null means the range is still
     * open, for example after clicking the current start again.
     */
    var endDate: Calendar? = null
    var dateSelectListener: DateSelectListener? = null
    var rangeSelectListener: RangeSelectListener? = null

    /**
     * Chooses which branch of onDayClick runs and which listener fires; a value other than SINGLE
     * or RANGE makes valid clicks do nothing.
     */
    var selectionMode: CalendarMode = CalendarMode.SINGLE

    // maps the child position inside a row to the Calendar.DAY_OF_WEEK shown there
    private fun tagDayView(position: Int, dayView: DayView) {
        // Child indices count every child, not only DayViews, so indices 2, 5 and 8 get no tag;
        // the values are Calendar.DAY_OF_WEEK constants, so index 0 is MONDAY (2) and index 9 is
        // SUNDAY (1), making each row start on Monday.
        when (position) {
            0 -> dayView.setTag(ViewIds.day_of_week, 2)
            1 -> dayView.setTag(ViewIds.day_of_week, 3)
            3 -> dayView.setTag(ViewIds.day_of_week, 4)
            4 -> dayView.setTag(ViewIds.day_of_week, 5)
            6 -> dayView.setTag(ViewIds.day_of_week, 6)
            7 -> dayView.setTag(ViewIds.day_of_week, 7)
            9 -> dayView.setTag(ViewIds.day_of_week, 1)
        }
    }


    inner class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val monthView: MonthView = view.findViewById(ViewIds.month_view)!!
        private val row1: LinearLayout = view.findViewById(ViewIds.layout_1)!!
        private val row2: LinearLayout = view.findViewById(ViewIds.layout_2)!!
        private val row3: LinearLayout = view.findViewById(ViewIds.layout_3)!!
        private val row4: LinearLayout = view.findViewById(ViewIds.layout_4)!!
        /**
         * row5 and row6 are public because onBindViewHolder hides them when the month needs fewer
         * rows.
         */
        val row5: LinearLayout = view.findViewById(ViewIds.layout_5)!!
        val row6: LinearLayout = view.findViewById(ViewIds.layout_6)!!

        /**
         * Cells run top to bottom and left to right within a row; onBindViewHolder indexes 0 to 41
         * and treats 28 and 35 as the first cells of rows five and six, so it relies on seven
         * DayViews per row.
         */
        val dayViews = ArrayList<DayView>()

        init {
            dayViews.clear()
            //iterate over all childviews in layout
            for (i in 0 until row1.childCount) {
                val childView = row1.getChildAt(i)
                if (childView is DayView) {
                    //depending on position in row, set DayViewType
                    tagDayView(i, childView)
                    dayViews.add(childView)
                }
            }

            //iterate over all childviews in layout
            for (i in 0 until row2.childCount) {
                val childView = row2.getChildAt(i)
                if (childView is DayView) {
                    //depending on position in row, set DayViewType
                    tagDayView(i, childView)
                    dayViews.add(childView)
                }
            }

            //iterate over all childviews in layout
            for (i in 0 until row3.childCount) {
                val childView = row3.getChildAt(i)
                if (childView is DayView) {
                    //depending on position in row, set DayViewType
                    tagDayView(i, childView)
                    dayViews.add(childView)
                }
            }

            //iterate over all childviews in layout
            for (i in 0 until row4.childCount) {
                val childView = row4.getChildAt(i)
                if (childView is DayView) {
                    //depending on position in row, set DayViewType
                    tagDayView(i, childView)
                    dayViews.add(childView)
                }
            }

            //iterate over all childviews in layout
            for (i in 0 until row5.childCount) {
                val childView = row5.getChildAt(i)
                if (childView is DayView) {
                    //depending on position in row, set DayViewType
                    tagDayView(i, childView)
                    dayViews.add(childView)
                }
            }

            //iterate over all childviews in layout
            for (i in 0 until row6.childCount) {
                val childView = row6.getChildAt(i)
                if (childView is DayView) {
                    //depending on position in row, set DayViewType
                    tagDayView(i, childView)
                    dayViews.add(childView)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Linear scan returning the first item whose month and year match, or -1 if none; month uses
     * Calendar.MONTH numbering, since onBindViewHolder passes it straight to Calendar.
     */
    fun findPosition(month: Int, year: Int): Int {
        for (i in 0 until dataSet.size) {
            if (dataSet[i].month == month && dataSet[i].year == year) {
                return i
            }
        }

        return -1
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {

        val monthElement = dataSet[position]

        holder.monthView.setMonthElement(monthElement)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, monthElement.year)
        calendar.set(Calendar.MONTH, monthElement.month)
        // Day 1 is set before any get, so the fields are resolved together and a current day of 31
        // cannot roll the date into the following month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        // For example, a 30-day month whose first day is a Wednesday gives DAY_OF_WEEK 4 and
        // maxDays 30.
        val dayOfWeekFirstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK)
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)


        //DAYVIEWS
        for (dayView in holder.dayViews) {
            // Gives each cell a reference to this adapter, set anew on every bind.
            dayView.monthAdapter = this
            // The listener is reattached on every bind; inside the lambda this is the adapter,
            // which onDayClick receives.
            dayView.setOnClickListener {
                onDayClick(this, it)
            }
        }


        //all row layouts are filled with inflated views
        //but has not to be everywhere used, because the month does not fit that many views in the rows
        //therefore: check which daycolumn is first. traverse to this one.
        //all columns before are not in use anyway and have not relevant data

        for (i in 0 until 7) {
            // Scans the first row for the column tagged with the month's first weekday; each
            // column before it is marked invalid with day 0.
            val dayView = holder.dayViews[i]
            val viewDayOfWeek = dayView.getTag(ViewIds.day_of_week) as Int

            if (viewDayOfWeek == dayOfWeekFirstDayOfMonth) {

                // Continuing the example, Wednesday is column 2, so endIndex is 32: cells 2 to 31
                // get days 1 to 30 and cells 32 to 41 are unused with day 999.
                val endIndex = maxDays + i

                //set following dayviews to not inUse
                for (j in endIndex until 42) {
                    holder.dayViews[j].isInUse = false
                    holder.dayViews[j].setTag(ViewIds.valid_day, false)
                    holder.dayViews[j].setTag(ViewIds.day, 999)
                    holder.dayViews[j].setTag(ViewIds.month, monthElement.month)
                    holder.dayViews[j].setTag(ViewIds.year, monthElement.year)
                }

                var count = 1

                for (j in i until endIndex) {
                    holder.dayViews[j].isInUse = true
                    holder.dayViews[j].setTag(ViewIds.valid_day, true)
                    holder.dayViews[j].setTag(ViewIds.day, count)
                    holder.dayViews[j].setTag(ViewIds.month, monthElement.month)
                    holder.dayViews[j].setTag(ViewIds.year, monthElement.year)

                    count++
                }

                // Stops at the matching column so cells already numbered are not reset by the else
                // branch.
                break
            } else {
                //every dayview is not in use by default
                holder.dayViews[i].isInUse = false
                holder.dayViews[i].setTag(ViewIds.valid_day, false)
                holder.dayViews[i].setTag(ViewIds.day, 0)
                holder.dayViews[i].setTag(ViewIds.month, monthElement.month)
                holder.dayViews[i].setTag(ViewIds.year, monthElement.year)

            }
        }

        // Row five begins at cell 28 and collapses when it holds no day; a 28-day February
        // starting on Monday gives endIndex 28, so it is hidden.
        if (!holder.dayViews[28].isInUse) {
            if (holder.row5.visibility != View.GONE) {
                holder.row5.visibility = View.GONE
            }
        } else {
            if (holder.row5.visibility != View.VISIBLE) {
                holder.row5.visibility = View.VISIBLE
            }
        }

        // Row six begins at cell 35; a 31-day month starting on Sunday gives column 6 and endIndex
        // 37, so it is shown.
        if (!holder.dayViews[35].isInUse) {
            if (holder.row6.visibility != View.GONE) {
                holder.row6.visibility = View.GONE
            }
        } else {
            if (holder.row6.visibility != View.VISIBLE) {
                holder.row6.visibility = View.VISIBLE
            }
        }


        for (dayView in holder.dayViews) {
            // Every cell is asked to redraw after its tags and isInUse were rewritten.
            dayView.invalidate()
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MonthViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(LayoutIds.month_item, viewGroup, false)
        return MonthViewHolder(view)
    }


    private fun onDayClick(adapter: MonthAdapter, view: View) {


        // Tags are those written by the last onBindViewHolder; cells outside the month have
        // valid_day false and the click is ignored.
        val validClick = view.getTag(ViewIds.valid_day) as Boolean
        val day = view.getTag(ViewIds.day) as Int
        val month = view.getTag(ViewIds.month) as Int
        val year = view.getTag(ViewIds.year) as Int

        if (validClick) {

            val clickCal = Calendar.getInstance()
            clickCal.set(Calendar.YEAR, year)
            clickCal.set(Calendar.MONTH, month)
            clickCal.set(Calendar.DAY_OF_MONTH, day)

            // clickCal starts with the current time, so zeroing it makes the timeInMillis
            // comparisons below compare calendar days only.
            adapter.clearTimeFields(clickCal)

            if (adapter.selectionMode == CalendarMode.SINGLE) {
                adapter.startDate = clickCal
                // The whole list is rebound so every visible month reflects the new selection
                // before the listener receives startDate.
                adapter.notifyDataSetChanged()
                adapter.dateSelectListener?.onDateSelected(adapter.startDate)
            } else if (adapter.selectionMode == CalendarMode.RANGE) {
                if (adapter.startDate == null) {
                    // The first click of a range only sets the start.
                    adapter.startDate = clickCal.clone() as Calendar
                } else if (adapter.endDate == null) {
                    // Clicking the start day again while no end is set leaves the selection
                    // unchanged.
                    if (adapter.startDate != null && !adapter.isSameDay(
                            clickCal,
                            adapter.startDate!!
                        )
                    ) {
                        // An earlier second click swaps: with start on the 20th, clicking the 10th
                        // makes the range the 10th to the 20th.
                        if (clickCal.timeInMillis < adapter.startDate?.timeInMillis!!) {
                            adapter.endDate = adapter.startDate?.clone() as Calendar
                            adapter.startDate = clickCal.clone() as Calendar
                        } else {
                            adapter.endDate = clickCal.clone() as Calendar
                        }
                    }
                } else {
                    if (adapter.startDate != null && adapter.endDate != null) {
                        if (adapter.isSameDay(
                                clickCal,
                                adapter.startDate!!
                            )
                        ) {
                            // With a full range, clicking the start reopens the range, keeping
                            // only startDate.
                            adapter.endDate = null
                        } else if (adapter.isSameDay(
                                clickCal,
                                adapter.endDate!!
                            )
                        ) {
                            // Clicking the end makes it the new start and reopens the range.
                            adapter.startDate = clickCal.clone() as Calendar
                            adapter.endDate = null
                        } else if (clickCal.timeInMillis > adapter.startDate!!.timeInMillis) {
                            // Any other later day moves the end and any earlier day moves the
                            // start: with the 10th to the 20th, clicking the 15th gives the 10th
                            // to the 15th, then the 5th gives the 5th to the 15th.
                            adapter.endDate = clickCal.clone() as Calendar
                        } else if (clickCal.timeInMillis < adapter.startDate!!.timeInMillis) {
                            adapter.startDate = clickCal.clone() as Calendar
                        }
                    }
                }
                // Rebinds and reports after every valid RANGE click, even when nothing changed;
                // endDate may be null.
                adapter.notifyDataSetChanged()
                adapter.rangeSelectListener?.onRangeSelected(
                    adapter.startDate,
                    adapter.endDate
                )
            }


        }
    }

    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // Comparing YEAR and DAY_OF_YEAR ignores the time of day.
        return (cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
                && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR])
    }

    /**
     * Each calendar passed is reset to midnight in place.
     */
    private fun clearTimeFields(vararg timeFields: Calendar) {
        for (timeField in timeFields) {
            timeField.set(Calendar.MILLISECOND, 0)
            timeField.set(Calendar.SECOND, 0)
            timeField.set(Calendar.MINUTE, 0)
            timeField.set(Calendar.HOUR_OF_DAY, 0)
        }
    }
}
