/*
 * Draws one cell of a month grid: the day number, with the range's start and end circled and a
 * translucent band joining them, or, for cells outside the month, only the band. onDraw first
 * reloads day, month and year from the view's tags and the range bounds from monthAdapter's
 * startDate and endDate. isInUse then picks drawDay or drawRangeHighlight. Both read the cached
 * fields, which hold whatever the latest onDraw loaded.
 */
package at.obteto.amcalendar.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat.getColor

import app.calendar.adapter.MonthAdapter

import app.resources.ids.ViewIds

import app.resources.ids.Colors

import java.util.Calendar

class DayView : View {
    private var day = 0
    private var month = 0
    private var year = 0
    private var startDay: Int? = null
    private var startMonth: Int? = null
    private var startYear: Int? = null
    private var endDay: Int? = null
    private var endMonth: Int? = null
    private var endYear: Int? = null
    /**
     * When false, onDraw draws only the range band, never the day number.
     */
    private var inUse = false
    var monthAdapter: MonthAdapter? = null

    var isInUse: Boolean
        get() = inUse
        set(use) {
            inUse = use
        }
    private var normalTextPaint  = Paint()
    private var selectedTextPaint  = Paint()
    private var circlePaint = Paint()
    private var rangePaint = Paint()


    private fun drawRangeHighlight(canvas: Canvas) {
        // Without an end date there is no band; this also guards the !! reads below, which assume
        // a start date whenever an end date is set.
        if (endYear == null) {
            return
        }
        val middleHeight = (height / 2).toFloat()
        val cal = Calendar.getInstance()
        val calStart = Calendar.getInstance()
        val calEnd = Calendar.getInstance()
        calStart[startYear!!, startMonth!!] = startDay!!
        calEnd[endYear!!, endMonth!!] = endDay!!
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        // A day of 0 maps the cell to the first of its month and any other value to the last, so
        // the cell is tested as that edge day.
        if (day == 0) {
            cal[Calendar.DAY_OF_MONTH] = 1
        } else {
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        val calDay = cal[Calendar.DAY_OF_YEAR]
        val startDay = calStart[Calendar.DAY_OF_YEAR]
        val endDay = calEnd[Calendar.DAY_OF_YEAR]
        val actualDay = cal[Calendar.DAY_OF_MONTH]
        // The DAY_OF_YEAR reads above ignore the time, but the millis comparison needs it cleared,
        // since set() keeps the current time of day.
        clearTime(cal, calStart, calEnd)
        if (cal.timeInMillis < calStart.timeInMillis || cal.timeInMillis > calEnd.timeInMillis) {
            // etwas außerhalb vom range
        } else {
            // im range
            if (actualDay == 1 && calDay == startDay) {
                // etwas am ende (erster)
            } else if (actualDay != 1 && calDay == endDay) {
                // etwas am ende (letzter)
            } else {
                // etwas mitteln
                canvas.drawRect(0f, middleHeight - canvas.height / 2.60f, width.toFloat(), middleHeight + canvas.height / 2.6f, rangePaint)
            }
        }
    }

    private fun drawDay(canvas: Canvas) {
        val middleWidth = (width / 2).toFloat()
        val middleHeight = (height / 2).toFloat()
        var selected = false
        // Text size is 40% of the height, so 40 for a 100-pixel cell.
        val textSize = canvas.height / 2.5f
        normalTextPaint.textSize = textSize
        selectedTextPaint.textSize = textSize
        if (startDay != null && day == startDay && startMonth != null && month == startMonth && startYear != null && year == startYear) {
            // startday
            selected = true
            // With an end date set, the right half gets the band so it meets the next cell; the
            // circle drawn after covers the band's inner end.
            if (endDay != null) {
                // etwas daneben
                canvas.drawRect(middleWidth, middleHeight - canvas.height / 2.60f, width.toFloat(), middleHeight + canvas.height / 2.6f, rangePaint)
            }
            canvas.drawCircle(middleWidth, middleHeight, canvas.height / 2.2f, circlePaint)
        }
        if (endDay != null && day == endDay && endMonth != null && month == endMonth && endYear != null && year == endYear) {
            // endday
            selected = true
            // The end day takes the left half; if start and end are the same day, both halves and
            // the circle are drawn.
            canvas.drawRect(0f, middleHeight - canvas.height / 2.60f, middleWidth, middleHeight + canvas.height / 2.6f, rangePaint)
            canvas.drawCircle(middleWidth, middleHeight, canvas.height / 2.2f, circlePaint)
        }
        if (!selected) {
            if (endYear != null) {
                val calDay = Calendar.getInstance()
                val calStart = Calendar.getInstance()
                val calEnd = Calendar.getInstance()
                clearTime(calDay, calStart, calEnd)
                calDay[year, month] = day
                calStart[startYear!!, startMonth!!] = startDay!!
                calEnd[endYear!!, endMonth!!] = endDay!!
                // Strict bounds, because the start and end days were handled above.
                if (calDay.timeInMillis <= calStart.timeInMillis || calDay.timeInMillis >= calEnd.timeInMillis) {
                    // etwas außerhalb vom range
                } else {
                    // im range
                    // etwas mitteln
                    canvas.drawRect(0f, middleHeight - canvas.height / 2.60f, width.toFloat(), middleHeight + canvas.height / 2.6f, rangePaint)
                }
            }
        }
        // Shifting the baseline down by 0.35 of the text size roughly centres the digits; selected
        // days use their own text colour.
        canvas.drawText(Integer.toString(day),
                middleWidth,
                middleHeight + textSize * 0.35f, if (selected)
            selectedTextPaint
        else
            normalTextPaint)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
        initPaints()
    }

    private fun initPaints() {
        normalTextPaint.color = getColor(context, Colors.dayText)
        normalTextPaint.textAlign = Paint.Align.CENTER
        normalTextPaint.flags = Paint.ANTI_ALIAS_FLAG
        selectedTextPaint.color = getColor(context, Colors.selectedDayText)
        selectedTextPaint.textAlign = Paint.Align.CENTER
        selectedTextPaint.flags = Paint.ANTI_ALIAS_FLAG
        circlePaint.color = getColor(context, Colors.accent)
        circlePaint.style = Paint.Style.FILL
        circlePaint.flags = Paint.ANTI_ALIAS_FLAG
        rangePaint.color = getColor(context, Colors.accent)
        rangePaint.style = Paint.Style.FILL
        rangePaint.flags = Paint.ANTI_ALIAS_FLAG
        // Alpha 100 of 255 makes the band lighter than the circles, which share the accent colour.
        rangePaint.alpha = 100
    }

    private fun clearTime(vararg calendars: Calendar) {
        for (cal in calendars) {
            cal[Calendar.MILLISECOND] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.HOUR_OF_DAY] = 0
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            val newDay = getTag(ViewIds.dayTag)
            // Fields are refreshed only when a day tag exists, or else the previous values stay.
            // Each tag must hold an Int, or the cast throws.
            if (newDay != null) {
                day = getTag(ViewIds.dayTag) as Int
                month = getTag(ViewIds.monthTag) as Int
                year = getTag(ViewIds.yearTag) as Int
                // A missing adapter or startDate clears the start fields, so bounds from an
                // earlier range are not drawn.
                monthAdapter?.startDate?.let {
                    startDay = it.get(Calendar.DAY_OF_MONTH)
                    startMonth = it.get(Calendar.MONTH)
                    startYear = it.get(Calendar.YEAR)
                } ?: run {
                    startDay = null
                    startMonth = null
                    startYear = null
                }

                monthAdapter?.endDate?.let {
                    endDay = it.get(Calendar.DAY_OF_MONTH)
                    endMonth = it.get(Calendar.MONTH)
                    endYear = it.get(Calendar.YEAR)
                } ?: run {
                    endDay = null
                    endMonth = null
                    endYear = null
                }
            }
            if (inUse) {
                drawDay(canvas)
            } else {
                drawRangeHighlight(canvas)
            }
        }
    }
}
