/*
 * Binds each clock-in slot of a day to a grid cell, showing the slot's label and time and a status
 * badge. When the slot has a punch record, the record's status code picks the badge style and
 * text: 0 is normal, 1 is late, 2 is early leave and 3 is missed. The punch time is converted from
 * epoch seconds before it is shown. When there is no record, the result depends on the current
 * time: after the end of today's slot window the slot is marked missed, and before it the badge is
 * hidden. Colours are resolved through the application-wide instance, not the view's context.
 */
package com.melnefen.torvitix.attendance.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.bean.clockTimeItem
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class AppClockDayGridAdapter : BaseByRecyclerViewAdapter<clockTimeItem,BaseByViewHolder<clockTimeItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<clockTimeItem> {
        // Every item uses the same cell layout, so viewType is ignored.
        return  ViewHolder(parent,R.layout.app_clock_sign_day_item_layout)
    }

    class ViewHolder(viewGroup: ViewGroup, layoutId: Int) : BaseByViewHolder<clockTimeItem>(viewGroup, layoutId) {
        override fun onBaseBindView(holder: BaseByViewHolder<clockTimeItem>, bean: clockTimeItem, position: Int) {
            holder.setText(R.id.title, bean.label+":"+bean.time)
            if(bean.temp!=null){
                // Codes 1 and 2 share one style and differ only in the badge text. Any other code
                // matches no branch, so nothing is styled and the badge is only made visible.
                when(bean.temp?.status){
                    0 -> {
                        holder.setBackgroundRes(R.id.typeicon, R.drawable.clock_sign_nomal_round_bg)
                        holder.setBackgroundRes(R.id.dktype, R.drawable.clock_sign_nomal_bt_bg)
                        holder.setText(R.id.dktype, "正常")
                        holder.setTextColor(
                            R.id.dktype, ContextCompat.getColor(
                                XSBCoreApplication.getInstance(),
                                R.color.clock_sign_dkcolor
                            )
                        )
                        // intime is in seconds, so it is multiplied by 1000 to get milliseconds.
                        // The !! means a status-0 record must carry intime, or binding throws.
                        holder.setText(R.id.dktime, "已打卡:" + AppUtils.formatTime(bean.temp?.intime!! * 1000,"HH:mm:ss"))
                    }
                    2,1 -> {
                        holder.setBackgroundRes(R.id.typeicon, R.drawable.clock_sign_late_round_bg)
                        holder.setBackgroundRes(R.id.dktype, R.drawable.clock_sign_late_bt_bg)
                        holder.setText(R.id.dktype, if(bean.temp?.status==1) "迟到" else "早退")
                        holder.setTextColor(
                            R.id.dktype, ContextCompat.getColor(
                                XSBCoreApplication.getInstance(),
                                R.color.dominant_color
                            )
                        )

                        holder.setText(R.id.dktime, "已打卡:" + AppUtils.formatTime(bean.temp?.intime!! * 1000,"HH:mm:ss"))

                    }
                    3->{
                        holder.setBackgroundRes(R.id.typeicon, R.drawable.clock_sign_miss_round_bg)
                        holder.setBackgroundRes(R.id.dktype, R.drawable.clock_sign_miss_bt_bg)
                        holder.setText(R.id.dktype, "缺卡")
                        holder.setTextColor(
                            R.id.dktype, ContextCompat.getColor(
                                XSBCoreApplication.getInstance(),
                                R.color.clock_sign_misscolor
                            )
                        )
                        holder.setText(R.id.dktime, "未打卡" )
                    }
                }
                // Visibility is set again here because the no-record branch can hide the badge on
                // a recycled cell.
                holder.setVisible(R.id.dktype,true)

            }else{
                // No record yet: counts as missed once today's clock window has ended
                val now = System.currentTimeMillis()
                // Builds today's date as year-month-day without zero padding, so month 3, day 7
                // ends in "-3-7". Calendar months start at 0, which is why 1 is added.
                val calendar =  Calendar.getInstance()
                calendar.timeInMillis = now
                val stringBuilder = StringBuilder()
                stringBuilder.run {
                    append(calendar.get(Calendar.YEAR))
                    append("-")
                    append(calendar.get(Calendar.MONTH)+1)
                    append("-")
                    append(calendar.get(Calendar.DAY_OF_MONTH))
                }
                // Lenient parsing by default accepts the unpadded month and day, so "…-3-7 18:00"
                // means 18:00 today in the default time zone. range.end must begin with an HH:mm
                // time, or parse throws ParseException.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                // run returns the builder from the last append, so dateTimeTemp is the same
                // builder with " " and the end time added after the date.
                val dateTimeTemp = stringBuilder.run {
                    append(" ")
                    append(bean.range.end)
                }
                val time = dateFormat.parse(dateTimeTemp.toString())
                // The comparison is strict, so the slot is still pending at the exact end instant.
                if(now> time.time){
                    holder.setBackgroundRes(R.id.typeicon, R.drawable.clock_sign_miss_round_bg)
                    holder.setBackgroundRes(R.id.dktype, R.drawable.clock_sign_miss_bt_bg)
                    holder.setText(R.id.dktype, "缺卡")
                    holder.setTextColor(
                        R.id.dktype, ContextCompat.getColor(
                            XSBCoreApplication.getInstance(),
                            R.color.clock_sign_misscolor
                        )
                    )
                    // Unlike the record-based missed case, this text also shows the slot's
                    // scheduled time.
                    holder.setText(R.id.dktime, "未打卡"+bean.time )
                    holder.setVisible(R.id.dktype,true)
                }else{
                    // Before the window ends, the icon already uses the missed background, but the
                    // badge stays hidden.
                    holder.setBackgroundRes(R.id.typeicon, R.drawable.clock_sign_miss_round_bg)
                    holder.setVisible(R.id.dktype,false)
                    holder.setText(R.id.dktime,"未打卡")
                }
            }

        }

    }


}
