/*
 * Binds one row of a time-ordered news list: the title, an HH:mm time and, only where the row
 * starts a new calendar day, a date header. sort_number is read as epoch milliseconds for both
 * formatting and the day comparison. The caller passes the previous row's bean so the header
 * decision can compare the two days. Clicks on the content area go to the listener from
 * setOnItemClickListener, which returns the holder for chaining.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.pribevan.listener.OnItemClickListener
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItem24HoursBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class News24HoursViewHolder(val itemView: View?, viewType: Int) :
    NewsBeanViewHolder(itemView, viewType) {
    private var onItemClickListener: OnItemClickListener<NewsBean>? = null

    /**
     * Requires a non-null itemView inflated from a data binding layout; otherwise the double-bang
     * throws while the holder is being built.
     */
    private var binding: NewsItem24HoursBinding = DataBindingUtil.bind(itemView!!)!!
    fun bind24HoursData(position: Int, currentData: NewsBean, lastData: NewsBean?) {
        binding.title.text = currentData.doc_title
        binding.time.text = formatDateHHMM(currentData.sort_number.toLong())
        try {
            // With no previous row the comparison is against the current time, so isSameDay then
            // means the item is from today.
            val pastTimesstamp = lastData?.sort_number?.toLong() ?: System.currentTimeMillis()
            val isSameDay = isSameDayByTimestamp(currentData.sort_number.toLong(), pastTimesstamp)
            if (null == lastData) {
                if (isSameDay) {
                    binding.date.text = "今天"
                } else {
                    binding.date.text = formatDateYYYYMMDD(currentData.sort_number.toLong())
                }
                binding.dateTag.visibility = View.VISIBLE
                binding.date.visibility = View.VISIBLE
            } else {
                // A later row shows the header only on a day change, e.g. a 09:30 item after a
                // 14:00 item of the same date sets both date views to GONE.
                if (!isSameDay) {
                    binding.date.text = formatDateYYYYMMDD(currentData.sort_number.toLong())
                    binding.dateTag.visibility = View.VISIBLE
                    binding.date.visibility = View.VISIBLE
                } else {
                    binding.dateTag.visibility = View.GONE
                    binding.date.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener field is read at click time, so one set after binding still applies;
        // position is the value captured at this bind.
        binding.content.setOnClickListener {
            onItemClickListener?.onItemClick(
                itemView,
                currentData,
                position
            )
        }
    }

    fun formatDateHHMM(data: Long): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(data)
    }

    fun formatDateYYYYMMDD(data: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(data)
    }

    /**
     * 判断两个时间戳是否为同一天
     */
    fun isSameDayByTimestamp(timestamp1: Long, timestamp2: Long): Boolean {
        // Both Calendars use the default time zone, so 23:59 and 00:01 of the next local day
        // compare as different days.
        val cal1: Calendar = Calendar.getInstance()
        cal1.setTimeInMillis(timestamp1)
        val cal2: Calendar = Calendar.getInstance()
        cal2.setTimeInMillis(timestamp2)
        val sameYear: Boolean = cal1.get(Calendar.YEAR) === cal2.get(Calendar.YEAR)
        val sameMonth: Boolean = cal1.get(Calendar.MONTH) === cal2.get(Calendar.MONTH)
        val sameDay: Boolean = cal1.get(Calendar.DAY_OF_MONTH) === cal2.get(Calendar.DAY_OF_MONTH)
        return sameYear && sameMonth && sameDay
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<NewsBean>): News24HoursViewHolder {
        this.onItemClickListener = onItemClickListener
        return this
    }
}
