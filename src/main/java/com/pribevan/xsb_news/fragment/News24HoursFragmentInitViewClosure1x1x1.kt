/*
 * Reacts to a date picked in the time dialog by updating the month label and day tabs, selecting
 * the day, refreshing the fragment for that date and closing the dialog.
 */
package com.pribevan.xsb_news.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import com.lorvivan.base.utils.DateUtils
import com.lorvivan.newspaper.dialog.NewsPaperTimeSelectDialog
import com.pribevan.xsb_news.databinding.FragmentNews24HoursBinding

class News24HoursFragmentInitViewClosure1x1x1(private val fragment: News24HoursFragment, private val binding: FragmentNews24HoursBinding) : NewsPaperTimeSelectDialog.OnSelectTimeListener {
    @SuppressLint("SetTextI18n")
    override fun onSelectTime(year: Int, month: Int, day: Int) {
        // Values of 9 or less go through fragment.changeDate; larger ones are used as plain
        // numbers, so month 12 stays "12".
        val dayStr = if (day <= 9) fragment.changeDate(day) else day.toString()
        val monthStr = if (month <= 9) fragment.changeDate(month) else month.toString()
        val yearMonth = "${year}-${monthStr}"
        val date = "${yearMonth}-${dayStr}"
        // The day list is rebuilt only when the year-month differs from the shown label; picking
        // another day in the same month only moves the selection.
        if (!TextUtils.equals(binding.yearMonth.text.toString(), yearMonth)) {
            binding.yearMonth.text = yearMonth
            val monthDays = DateUtils.getMonthDays(date)
            fragment.tabAdapter.setData(monthDays)
        }
        fragment.tabAdapter.setSelectedDay(day)
        fragment.onRefresh(date)
        fragment.timeDialog?.dismiss()

    }
}
