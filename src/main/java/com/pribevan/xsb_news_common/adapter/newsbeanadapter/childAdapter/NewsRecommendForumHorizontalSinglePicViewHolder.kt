/*
 * Binds one single-picture forum card in the horizontal recommend strip on top of the base
 * single-picture forum holder. The base bindData runs first; afterwards the title is forced to
 * 14sp, the follow button is wired through setAttention and the like-user avatars are filled from
 * zan_icon_list. Width handling is disabled because the adapter sizes the item itself, and the
 * account intro is always hidden.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsSinglePicForumItemViewHolder
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalAdapter.Companion.setAttention
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalAdapter.Companion.setRtvForumTopicClick
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.bean.NewsForumBean
import com.pribevan.xsb_news_common.bean.NewsForumUser
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.pribevan.xsb_news_common.widget.LikeUserHeaderLayout

open class NewsRecommendForumHorizontalSinglePicViewHolder(itemView: View, viewType: Int) : NewsSinglePicForumItemViewHolder(itemView, viewType) {
    private val imgVideoIcon: ImageView = itemView.findViewById(R.id.imgVideoIcon)
    val lhlUserHeader: LikeUserHeaderLayout = itemView.findViewById(R.id.lhlUserHeader)
    override fun getMaxLine(type: Int): Int {
        return 3
    }

    /**
     * Empty so nothing here changes the width the adapter set in onBindViewHolder.
     */
    override fun setWidth(view: View?, newsBean: NewsBean?) {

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
    override fun setRtv_forumTopicClick(rtv_forumTopic: RoundTextView?, newForumBean: NewsForumBean?) {
        setRtvForumTopicClick(rtv_forumTopic, newForumBean)
    }

    /**
     * Shows the video badge only for post_type 3; a null bean leaves its visibility as it was.
     */
    override fun setVideoIcon(newsBean: NewsBean?) {

        newsBean?.let {
            NewsCommonUtils.setVisibility(
                imgVideoIcon,
                if (it.post_type == 3) View.VISIBLE else View.GONE
            )
        }
    }

}
