/*
 * Binds a forum card without pictures in the horizontal recommend strip; the adapter also uses it
 * for any view type other than the picture layouts. It extends the base no-picture forum holder,
 * returns 3 from getMaxLine, hides the account intro, and after the base bind sets the title to
 * 14sp, wires the follow button through setAttention and fills like-user avatars from
 * zan_icon_list.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter

import android.util.TypedValue
import android.view.View
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsNoPicForumItemViewHolder
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalAdapter.Companion.setAttention
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalAdapter.Companion.setRtvForumTopicClick
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.bean.NewsForumBean
import com.pribevan.xsb_news_common.bean.NewsForumUser
import com.pribevan.xsb_news_common.widget.LikeUserHeaderLayout

open class NewsRecommendForumHorizontalViewHolder(itemView: View, viewType: Int) : NewsNoPicForumItemViewHolder(itemView, viewType) {
    val lhlUserHeader: LikeUserHeaderLayout = itemView.findViewById(R.id.lhlUserHeader)
    override fun getMaxLine(type: Int): Int {
        return 3
    }

    override fun rtv_account_intro(forumUser: NewsForumUser?) {
        rtv_account_intro?.visibility = View.GONE
    }

    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)
        tv_title?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setAttention(rtvAttention, newsBean)
        lhlUserHeader.setLikeUser(newsBean?.news_forum_bean?.zan_icon_list)
    }

    /**
     * Delegates to the shared companion helper so all three strip holders open the topic link the
     * same way.
     */
    override fun setRtv_forumTopicClick(rtv_forumTopic: RoundTextView?, newForumBean: NewsForumBean?) {
        setRtvForumTopicClick(rtv_forumTopic, newForumBean)
    }
}
