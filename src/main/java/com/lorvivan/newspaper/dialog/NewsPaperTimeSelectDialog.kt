/*
 * Shows a calendar dialog under a clicked view and reports each date the user picks through
 * OnSelectTimeListener. The optional earliest and latest "yyyy-MM-dd" strings limit both the
 * calendar range and the years offered by a secondary year-picker list. The year picker changes
 * only the year of the calendar's current date. show() positions the window and then preselects
 * currentSelectedTime, falling back to the current time.
 */
package com.lorvivan.newspaper.dialog

import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CalendarView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.dp
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.LayoutDialogTimeSelectItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NewsPaperTimeSelectDialog(private val clickView: View, listener: OnSelectTimeListener) :
    AppCompatDialog(clickView.context) {

    /**
     * Months reach the listener one-based, from 1 to 12.
     */
    interface OnSelectTimeListener {
        fun onSelectTime(year: Int, month: Int, day: Int)
    }

    var binding: LayoutDialogTimeSelectItemBinding? = null

    private var earliestTime: String = ""
    private var latestTime: String = ""
    /**
     * Read only in show(), so it must be set before show() is called to take effect.
     */
    var currentSelectedTime: String = ""

    /**
     * An empty string maps to the current time, and a string that cannot be parsed as yyyy-MM-dd
     * maps to 0. Missing bounds therefore act as "now".
     */
    private fun convertDateStringToMillis(dateString: String): Long {
        try {
            if (dateString.isEmpty()) return System.currentTimeMillis()
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)?.time ?: 0
        } catch (e: Exception) {
            e.fillInStackTrace()
            return 0
        }
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time_select_item, null, false)
        val binding: LayoutDialogTimeSelectItemBinding? = DataBindingUtil.bind(contentView)
        this.binding = binding
        binding?.changeYear?.setOnClickListener {
            showYearPickerDialog(binding.calendarView)
        }
        // CalendarView reports months zero-based, so one is added before calling the listener.
        binding?.calendarView?.setOnDateChangeListener { _, year, month, dayOfMonth ->
            listener.onSelectTime(year, month + 1, dayOfMonth)
        }
        binding?.close?.setOnClickListener {
            dismiss()
        }
        setContentView(contentView)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Places the window 10dp below the anchor's bottom edge, 90% of the screen width wide. On a
     * 1080 px wide screen that gives 972 px.
     */
    private fun setWindowLp(window: Window) {
        val sourceRect = Rect()
        clickView.getGlobalVisibleRect(sourceRect)
        val lp = window.attributes
        lp?.y = sourceRect.bottom + 10f.dp
        window.setGravity(Gravity.TOP)
        lp?.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT.
        lp.height = -2
        window.attributes = lp
    }

    private fun showYearPickerDialog(calendarView: CalendarView) {
        val calendar = Calendar.getInstance()
        // If neither bound has been set, both resolve to now and the list holds only the current
        // year.
        calendar.timeInMillis = convertDateStringToMillis(earliestTime)
        val minYear = calendar.get(Calendar.YEAR)
        calendar.timeInMillis = convertDateStringToMillis(latestTime)
        val maxYear = calendar.get(Calendar.YEAR)
        // Reversed so the latest year comes first. Bounds two years apart give three entries,
        // newest at the top.
        val years = (minYear..maxYear).toList().reversed()
        val builder = AlertDialog.Builder(context)
        builder.setTitle("选择年份")
        builder.setItems(years.map { it.toString() }.toTypedArray()) { _, which ->
            val selectedYear = years[which]
            // 使用选中的年份更新日历视图的日期
            calendar.timeInMillis = calendarView.date
            // The month and day of the calendar's current date are kept, and only the year is
            // replaced.
            calendar.set(Calendar.YEAR, selectedYear)
            calendarView.setDate(calendar.timeInMillis, false, true) // 更新日历视图的日期
            ToastUtils.d(context, "您选择了${selectedYear}年")
        }
        val yearDialog = builder.create()
        val window = yearDialog.window!!
        // The year picker reuses the same window placement so that it opens over the calendar
        // dialog.
        setWindowLp(window)
        yearDialog.window?.setWindowAnimations(
            R.style.NullAnimationDialog
        )
        yearDialog.show()
    }

    fun setEarliestAndLatestTime(earliestTime: String, latestTime: String) {
        this.earliestTime = earliestTime
        this.latestTime = latestTime
        // These bounds also limit the dates the user can tap in the calendar.
        binding?.calendarView?.minDate = convertDateStringToMillis(earliestTime)
        binding?.calendarView?.maxDate = convertDateStringToMillis(latestTime)
    }

    override fun show() {
        window?.let {
            setWindowLp(it)
        }
        binding?.let { binding ->
            if (currentSelectedTime.isNotEmpty()) {
                val millis = convertDateStringToMillis(currentSelectedTime)
                // The stored time is parsed with the same yyyy-MM-dd rule used for the bounds.
                binding.calendarView.date = millis
            } else {
                binding.calendarView.date = System.currentTimeMillis()
            }

        }
        super.show()
    }
}
