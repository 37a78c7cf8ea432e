/*
 * Drives the day strip: it keeps the selected day, styles each Int day item by whether it is
 * selected, and moves the selection for previous-day and next-day actions. Every selection change
 * goes through setSelectedDay, which redraws all items and scrolls to the day using the
 * RecyclerView captured in setRecyclerView. lastPage and nextPage return the new day, or -1 when
 * the move is refused and nothing changes.
 */
package com.lorvivan.tvlive.ui.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvivan.base.utils.DateUtils
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R

/**
 * 详情页面时间选择adapter
 */
class WatchTvLiveWithListFragmentTabAdapterClosure internal constructor(
    private val fragment: WatchTvLiveWithListFragment,
    layoutResId: Int
) : BaseRecyclerAdapter<Int, BaseRecycleViewHolder>(layoutResId) {
    //当前选中日期
    private var mSelectedDay: Int = 1
    /**
     * Stays null until setRecyclerView is called, and while it is null setSelectedDay updates the
     * selection without scrolling.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 上一天，设置选中项
     */
    fun lastPage(): Int {
        // With day 1 selected this gives 0, so -1 is returned and the selection stays on day 1.
        val day = mSelectedDay - 1
        return if (day > 0) {
            setSelectedDay(day)
            day
        } else -1
    }

    /**
     * 下一天，设置选中项
     */
    fun nextPage(): Int {
        val day = mSelectedDay + 1
        // The date string is the header's year-month text plus the next day; a day in the future
        // is refused before the list is checked.
        val date = "${fragment.get_mBinding().fwtwlYearMonth.text}-$day"
        if (DateUtils.isFutureDate(date)) {
            return -1
        }
        val index = data.indexOf(day)
        // The next day must be in data at an index above 0; a day that is missing, or that sits
        // first in the list, returns -1.
        if (index > 0) {
            setSelectedDay(day)
            return day
        }
        return -1
    }

    override fun setRecyclerView(recyclerView: RecyclerView?): BaseRecyclerAdapter<*, *> {
        this.recyclerView = recyclerView
        return super.setRecyclerView(recyclerView)
    }

    /**
     * 设置选择时间
     */
    fun setSelectedDay(day: Int) {
        if (day > 0) {
            mSelectedDay = day
            notifyDataSetChanged()
            // A day that is not in data scrolls to position 0 instead.
            var index = data.indexOf(day)
            if (index == -1) {
                index = 0
            }
            recyclerView?.layoutManager?.smoothScrollToPosition(
                recyclerView,
                RecyclerView.State(),
                index
            )
        }
    }

    override fun setViewData(holder: BaseRecycleViewHolder?, data: Int?, position: Int) {
        var textView = holder?.getView<TextView>(R.id.title)
        // The first two and last two positions get empty text; only the positions between them
        // show a "日" label and selected styling.
        if (position > 1 && position < itemCount - 2)
        {
            textView?.let { view ->
                view.text = data.toString() + "日"
                // Colour, size and weight are set in both branches, so a reused view never keeps
                // the selected style: the selected day gets color_333333, sp_15 and bold, and the
                // others get color_999999, sp_12 and normal.
                view.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (data == mSelectedDay) R.color.color_333333 else R.color.color_999999
                    )
                )
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fragment.requireContext()
                        .resources.getDimension(
                            if (data == mSelectedDay) R.dimen.sp_15 else R.dimen.sp_12
                        )
                )
                view.setTypeface(
                    view.typeface,
                    if (data == mSelectedDay) Typeface.BOLD else Typeface.NORMAL
                )
            }
        }else {
            textView?.text = ""
        }
    }


}
