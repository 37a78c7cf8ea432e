/*
 * Shows punch history as one flat list that mixes date header rows with punch rows, using each
 * item's group flag to choose the row kind. getItemViewType maps group items to type 1 and all
 * other items to type 2. onCreateViewHolder picks the header or punch layout from that number, so
 * the two methods must keep the same numbers. Header rows show a date; punch rows show the slot
 * label and time plus a badge styled by the status code (0 normal, 1 late, 2 early leave, 3
 * missed). Timestamps arrive as epoch seconds and are scaled to milliseconds before formatting.
 */
package com.melnefen.torvitix.attendance.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.bean.clockHistory
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class AppClockSignAdapter : BaseByRecyclerViewAdapter<clockHistory,BaseByViewHolder<clockHistory>>() {

    override fun getItemViewType(position: Int): Int {
        val item = getItemData(position)
        return if(item.group){
            1
        }else{
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<clockHistory> {
        if(1 == viewType){
            return TitleHolder(parent,R.layout.app_clock_sing_history_group_item_layout)
        }else{
            return ViewHolder(parent,R.layout.app_clock_sing_history_item_layout)
        }
    }

    class TitleHolder(viewGroup: ViewGroup, layoutId: Int) : BaseByViewHolder<clockHistory>(viewGroup, layoutId) {
        override fun onBaseBindView(holder: BaseByViewHolder<clockHistory>, bean: clockHistory, position: Int) {
            // The header's date comes from the group item's own intime in seconds, formatted as
            // year.month.day.
            holder.setText(R.id.mounth, AppUtils.formatTime(bean.intime*1000,"yyyy.MM.dd"))
        }
    }
    class ViewHolder(viewGroup: ViewGroup, layoutId: Int) : BaseByViewHolder<clockHistory>(viewGroup, layoutId) {

        override fun onBaseBindView(holder: BaseByViewHolder<clockHistory>, bean: clockHistory, position: Int) {
            // clock is nullable. When it is absent, string concatenation turns the missing label
            // and time into the text "null".
            holder.setText(R.id.starttime,bean.clock?.label+":"+bean.clock?.time)
            // Codes outside 0 to 3 match no branch, so only the title is updated for that row.
            when(bean.status){
                0-> {
                    holder.setBackgroundRes(R.id.signtype, R.drawable.clock_sign_nomal_round_bg)
                    holder.setBackgroundRes(R.id.dktype, R.drawable.clock_sign_nomal_bt_bg)
                    holder.setText(R.id.dktype, "正常")
                    holder.setText(R.id.dktime,"打卡时间:"+AppUtils.formatTime(bean.intime*1000,"HH:mm:ss"))
                    holder.setTextColor(
                        R.id.dktype, ContextCompat.getColor(
                            XSBCoreApplication.getInstance(),
                            R.color.clock_sign_dkcolor
                        )
                    )
                }
                // Late (1) and early leave (2) share the same backgrounds and colour, and only the
                // badge text tells them apart.
                2,1->{
                    holder.setBackgroundRes(R.id.signtype, R.drawable.clock_sign_late_round_bg)
                    holder.setBackgroundRes(R.id.dktype, R.drawable.clock_sign_late_bt_bg)
                    holder.setText(R.id.dktype, if(bean.status==1) "迟到" else "早退")
                    holder.setTextColor(
                        R.id.dktype, ContextCompat.getColor(
                            XSBCoreApplication.getInstance(),
                            R.color.dominant_color
                        )
                    )
                    holder.setText(R.id.dktime, "打卡时间:"+AppUtils.formatTime(bean.intime!! * 1000,"HH:mm:ss"))

                }
                3->{
                    // Missed rows have no punch time, so no timestamp is formatted here.
                    holder.setText(R.id.dktime,"未打卡")
                    holder.setBackgroundRes(R.id.signtype, R.drawable.clock_sign_miss_round_bg)
                    holder.setBackgroundRes(R.id.dktype, R.drawable.clock_sign_miss_bt_bg)
                    holder.setText(R.id.dktype, "缺卡")
                    holder.setTextColor(
                        R.id.dktype, ContextCompat.getColor(
                            XSBCoreApplication.getInstance(),
                            R.color.clock_sign_misscolor
                        )
                    )
                }
            }
        }

    }


}
