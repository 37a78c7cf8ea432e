/*
 * Binds a three-picture forum card in the horizontal recommend strip on top of the base
 * three-picture forum holder, returning 1 from getMaxLine, hiding the account intro and leaving
 * width to the adapter. After the base bind, the title is set to 14sp, the follow button is wired
 * through setAttention and like-user avatars come from zan_icon_list.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter

import android.util.TypedValue
import android.view.View
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsThreePicForumItemViewHolder
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalAdapter.Companion.setAttention
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalAdapter.Companion.setRtvForumTopicClick
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.bean.NewsForumBean
import com.pribevan.xsb_news_common.bean.NewsForumUser
import com.pribevan.xsb_news_common.widget.LikeUserHeaderLayout

class NewsRecommendForumHorizontalThreePicViewHolder(itemView: View, viewType: Int) : NewsThreePicForumItemViewHolder(itemView, viewType) {
    val lhlUserHeader: LikeUserHeaderLayout = itemView.findViewById(R.id.lhlUserHeader)
    override fun getMaxLine(type: Int): Int {
        return 1
    }

    override fun setWidth(view: View?, newsBean: NewsBean?) {

    }

    override fun rtv_account_intro(forumUser: NewsForumUser?) {
        rtv_account_intro?.visibility = View.GONE
    }

    /**
     * super runs first so the 14sp size and follow wiring applied here are the last to touch those
     * views.
     */
    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)
        tv_title?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setAttention(rtvAttention, newsBean)
        lhlUserHeader.setLikeUser(newsBean?.news_forum_bean?.zan_icon_list)

    }
    override fun setRtv_forumTopicClick(rtv_forumTopic: RoundTextView?, newForumBean: NewsForumBean?) {
        setRtvForumTopicClick(rtv_forumTopic, newForumBean)
    }
}
