/*
 * Binds report reasons to rows of a single-choice list. The choice is held both in each bean's
 * isChoose flag and in currentChoosePosition. A click clears the previous row's flag, sets the
 * clicked row's flag, redraws every row and enables the submit button that the activity handed in.
 */
package com.pribevan.xsb_news.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.xsb_news.bean.NewsOrCommentReportBean
import com.pribevan.xsb_news.databinding.NewsItemReportNewsOrCommentLayoutBinding

class ReportNewsOrCommentAdapter : RecyclerView.Adapter<ReportNewsOrCommentViewHolder>() {

    var data: List<NewsOrCommentReportBean>? = null
    var rtvSubmit: TextView? = null
     /**
      * -1 means no row is chosen; any other value is an index into data.
      */
     var currentChoosePosition = -1

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ReportNewsOrCommentViewHolder, position: Int) {
        // The separator is hidden only on the first row.
        holder.binding.viewLine.isVisible = position != 0
        val data = data ?: return
        val itemData = data[position] ?: return
        holder.binding.ebItem.apply {
            text = itemData.desc
            isSelected = itemData.isChoose
            setOnClickListener {
                // For example, with row 2 chosen, a click on row 0 clears row 2's flag, sets row
                // 0's flag and stores 0.
                if (currentChoosePosition != -1) {
                    this@ReportNewsOrCommentAdapter.data!![currentChoosePosition].isChoose = false
                }
                itemData.isChoose = true
                // The position was captured when the row was bound, so the full redraw below
                // rebinds every row and refreshes each listener's captured position.
                currentChoosePosition = position
                notifyDataSetChanged()
                rtvSubmit?.isEnabled = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportNewsOrCommentViewHolder {
        return ReportNewsOrCommentViewHolder(
            NewsItemReportNewsOrCommentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
