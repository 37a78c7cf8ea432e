/*
 * Lists day numbers as tabs and keeps the selected day in mSelectedDay. lastPage and nextPage step
 * the selection by one day and return the new day, or -1 when they cannot move. setSelectedDay
 * redraws every item so the selected one gets the darker, larger, bold style, then scrolls the
 * RecyclerView stored through setRecyclerView. Positions 0 and 1 and the last two always show
 * empty text.
 */
package com.pribevan.xsb_news.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvivan.base.utils.DateUtils
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R

class News24HoursFragmentTabAdapterClosure(private val fragment: News24HoursFragment, layoutId: Int) : BaseRecyclerAdapter<Int,BaseRecycleViewHolder>(layoutId) {
    private var mSelectedDay = 1
    private var recyclerView: RecyclerView? = null

    /**
     * Goes back one day; at day 1 it returns -1 and leaves the selection unchanged.
     */
    fun lastPage(): Int {
        val day = mSelectedDay - 1
        if (day > 0) {
            setSelectedDay(day)
            return day
        }
        return -1
    }

    fun nextPage(): Int {
        val day = mSelectedDay + 1
        // The date is the year-month label text plus the next day number, e.g. a label ending in a
        // month followed by "-16".
        val date = "${fragment.mBinding?.yearMonth?.text}-${day}"
        if (DateUtils.isFutureDate(date)) {
            return -1
        } else {
            val index = data.indexOf(day)
            // Index 0 counts as not found as well, so the day at the first position is never
            // reached by nextPage.
            if (index > 0) {
                setSelectedDay(day)
                return day
            }
        }
        return -1
    }

    override fun setRecyclerView(recyclerView: RecyclerView?): BaseRecyclerAdapter<*, *> {
        // Kept so setSelectedDay can scroll the list to the chosen day.
        this.recyclerView = recyclerView
        return super.setRecyclerView(recyclerView)
    }

    fun setSelectedDay(day: Int) {
        // Zero or negative days are ignored.
        if (day > 0) {
            mSelectedDay = day
            notifyDataSetChanged()
            val pos = data.indexOf(day)
            // A day missing from data scrolls to the first position instead of failing.
            val finalPosition = if (pos == -1) 0 else pos
            recyclerView?.layoutManager?.smoothScrollToPosition(recyclerView, RecyclerView.State(), finalPosition)
        }
    }

    override fun setViewData(holder: BaseRecycleViewHolder?, data: Int?, position: Int) {
        val titleTv = holder?.getView<TextView>(R.id.title)
        // Only positions 2 through itemCount - 3 get a label; with 35 items, positions 2 to 32
        // show days and the four edge slots stay blank.
        if (position > 1 && position < itemCount - 2) {
            if (titleTv != null) {
                titleTv.text = "${data}日"
                titleTv.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (data == null || data != mSelectedDay) R.color.color_999999 else R.color.color_333333
                    )
                )
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.requireContext().resources.getDimension(if (data == null || data != mSelectedDay) R.dimen.sp_12 else R.dimen.sp_15))
                titleTv.typeface = Typeface.create(titleTv.typeface, if (data == null || data != mSelectedDay) Typeface.NORMAL else Typeface.BOLD)
            }
        } else {
            titleTv?.text = ""
        }
    }

}
