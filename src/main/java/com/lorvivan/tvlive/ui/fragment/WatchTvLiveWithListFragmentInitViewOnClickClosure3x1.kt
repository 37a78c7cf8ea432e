/*
 * Handles the date picked in the newspaper time dialog. It builds a year-month string and a full
 * year-month-day string, and it rebuilds the day tabs only when the month shown in the header
 * changes. It then selects the day, refreshes the fragment with the full date and closes the
 * dialog.
 */
package com.lorvivan.tvlive.ui.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import com.lorvivan.base.utils.DateUtils
import com.lorvivan.newspaper.dialog.NewsPaperTimeSelectDialog

/**
 * 查询时间监听
 */
class WatchTvLiveWithListFragmentInitViewOnClickClosure3x1 internal constructor(
    private val fragment: WatchTvLiveWithListFragment
) : NewsPaperTimeSelectDialog.OnSelectTimeListener {
    @SuppressLint("SetTextI18n")
    override fun onSelectTime(year: Int, month: Int, day: Int) {
        // Values above 9 are used as they are, such as day 15 giving "15"; single-digit values are
        // formatted by the fragment's changeDate.
        var strDay = if (day > 9) {
            day.toString()
        } else {
            fragment.changeDate(day)
        }

        var strMonth = if (month > 9) {
            month.toString()
        } else {
            fragment.changeDate(month)
        }
        val strLeft = "$year-$strMonth"
        val strResult = "$year-$strMonth-$strDay"
        // Picking another day in the same month keeps the existing tab list and only moves the
        // selection.
        if (!TextUtils.equals(fragment.get_mBinding().fwtwlYearMonth.text.toString(), strLeft)) {
            //替换集合
            fragment.get_mBinding().fwtwlYearMonth.text = strLeft
            fragment.tabAdapter.setData(DateUtils.getMonthDays(strResult))
        }
        fragment.tabAdapter.setSelectedDay(day)
        fragment.onRefresh(strResult)
        fragment.timeDialog?.dismiss()

    }

}
