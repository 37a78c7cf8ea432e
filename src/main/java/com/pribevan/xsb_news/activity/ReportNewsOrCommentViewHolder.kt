package com.pribevan.xsb_news.activity

import androidx.recyclerview.widget.RecyclerView
import com.pribevan.xsb_news.databinding.NewsItemReportNewsOrCommentLayoutBinding

/**
 * One reason row of the report page (ReportNewsOrCommentAdapter).
 */
class ReportNewsOrCommentViewHolder(val binding: NewsItemReportNewsOrCommentLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
