/*
 * Shows a month heading by writing a month name from a string array and the year into the inflated
 * layout's title. The two-argument constructor delegates to the three-argument one, which inflates
 * the layout, so setMonthElement works at any point after construction.
 */
package at.obteto.amcalendar.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import app.resources.ids.ViewIds
import app.resources.ids.LayoutIds

import app.resources.ids.StringArrays

import model.MonthElement

class MonthView : LinearLayout {
    private lateinit var  view: LinearLayout
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate2()
    }

    // the three-argument constructor already inflates the layout
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private fun inflate2() {
        view = LayoutInflater.from(context).inflate(LayoutIds.monthView, this, true) as LinearLayout
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SetTextI18n")
    fun setMonthElement(monthElement: MonthElement) {
        val mmonth = view.findViewById<TextView>(ViewIds.monthTitle)!!
        // monthElement.month indexes the months array directly and must be within its bounds.
        mmonth.text = resources.getStringArray(StringArrays.months)[monthElement.month] + " " + monthElement.year
    }
}
