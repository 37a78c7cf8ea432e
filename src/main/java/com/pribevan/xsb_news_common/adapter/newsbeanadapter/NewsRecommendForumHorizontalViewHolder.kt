/*
 * Binds a horizontal forum-recommendation row. bindData hands the click listener, this row's
 * position, the loop setting and the forum beans to a NewsRecommendForumHorizontalAdapter inside a
 * MarqueeRecyclerView. It also sets the title and makes the title row open form_more_link through
 * JumpUtils.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalAdapter
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.widget.MarqueeRecyclerView

/**
 * 横向版块推荐列表
 * 1.横向列表
 * 2.定时自动切换
 */
class NewsRecommendForumHorizontalViewHolder(itemView: View, viewType: Int) : NewsBeanViewHolder(itemView, viewType) {
    var rtv_title: TextView = itemView.findViewById(R.id.rtv_title)
    var rlv_recommend_forum: MarqueeRecyclerView
    var horizontalAdapter: NewsRecommendForumHorizontalAdapter
    var tv_more: TextView
    var itemClickListener: OnItemClickListener<NewsBean>? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun bindData(position: Int, newsBean: NewsBean) {
        // The listener is copied into the adapter here, so one set later through
        // setOnItemClickListener reaches the rows only on the next bind.
        horizontalAdapter.onItemClickListener = itemClickListener
        horizontalAdapter.parentPosition = position
        val newsBeanList = newsBean.form_list_beans
        // Looping needs both the bean's cycle_carousel flag and more than 2 items. With the flag
        // set, 2 items don't loop but 3 do, and a null list counts as 0.
        val cycleCarousel = newsBean.cycle_carousel && (if (null == newsBeanList) 0 else newsBeanList.size) > 2
        rlv_recommend_forum.setCanLoop(cycleCarousel)
        horizontalAdapter.cycle_carousel = cycleCarousel
        rtv_title.text = newsBean.list_title
        horizontalAdapter.data = newsBeanList
        // Set again on each bind, so the click opens the current bean's form_more_link.
        itemView.findViewById<View>(R.id.ll_TitleMore).setOnClickListener { v -> JumpUtils.activityJump(v.context, newsBean.form_more_link) }
    }

    /**
     * Every bean and position get the same background colour.
     */
    override fun getItemBackground(bean: NewsBean?, position: Int): Int {
        return R.color.news_item_news_recommend_forum_more
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<NewsBean>?): NewsRecommendForumHorizontalViewHolder {
        itemClickListener = onItemClickListener
        return this
    }

    init {
        rlv_recommend_forum = itemView.findViewById(R.id.rlv_recommend_forum)
        horizontalAdapter = NewsRecommendForumHorizontalAdapter()
        rlv_recommend_forum.setAdapter(horizontalAdapter)
        tv_more = itemView.findViewById(R.id.tv_more)
    }
}
