/*
 * Drives a horizontal strip of forum posts that can loop as a carousel: getItemCount inflates the
 * count, and getItemViewType and onBindViewHolder map each position back to a data index with
 * position % size. The view type is itself a layout id, so onCreateViewHolder inflates it directly
 * and picks one of three holders from it. The holders call the companion helpers to wire the
 * follow button and the topic label, and setting data redraws everything.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.ToastUtils
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.NewsCommonApi
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsNoPicForumItemViewHolder
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.bean.NewsForumBean

/**
 * @describe 推荐频道的横版板块话题Adapter
 */

class NewsRecommendForumHorizontalAdapter : RecyclerView.Adapter<NewsNoPicForumItemViewHolder>() {
    /**
     * Layout ids doubling as view types; onCreateViewHolder both inflates the value and compares
     * against it to choose the holder class.
     */
    companion object {
        val singlePic = R.layout.news_item_news_list_single_pic_forum_horizontal
        val singlePic_left = R.layout.news_item_news_list_single_pic_left_pic_forum_horizontal
        val threePic = R.layout.news_item_news_list_three_pic_forum_horizontal
        val noPic = R.layout.news_item_news_list_no_pic_forum_horizontal


        /**
         * Does nothing if either argument is null. The click listener is replaced on each call, so
         * a recycled view acts on the bean bound last.
         */
        fun setAttention(textView: TextView?, newsBean: NewsBean?) {
            if (newsBean != null && textView != null) {
                val forumBean = newsBean.news_forum_bean
                textView.run {
                    // Hidden when the author's user_id matches the logged-in account id;
                    // TextUtils.equals treats two nulls as equal, so a missing author id with no
                    // account also hides it.
                    visibility = if (!TextUtils.equals(forumBean.api_simple_user_vo.user_id, (XSBCoreApplication.getInstance().account as Account?)?.id)) View.VISIBLE else View.GONE
                    isSelected = forumBean.api_simple_user_vo.is_focus == 1
                    text = if (forumBean.api_simple_user_vo.is_focus == 1) "已关注" else "+关注"
                    setOnClickListener {
                        // Logged-out users are sent to the login route and no request is made.
                        if (XSBCoreApplication.getInstance().isLogin) {
                            CreateTaskFactory.createTask(object :
                                    NetCallBack() {
                                @MvpNetResult(isSuccess = true)
                                fun success(response: BaseResponse?) {
                                    isSelected = !isSelected
                                    // Writes the new state back into the bean (1 followed, 2 not)
                                    // so a later rebind of the same bean shows the toggled state.
                                    forumBean.api_simple_user_vo.is_focus = if (!isSelected) 2 else 1
                                    text = if (isSelected) "已关注" else "+关注"

                                }

                                @MvpNetResult(isSuccess = false)
                                fun fail(errorMsg: String?, code: Int?) {
                                    // On failure the selection and text stay as they were; only
                                    // the error message is shown.
                                    ToastUtils.showTopToast(context, errorMsg)
                                }
                            }, CreateTaskFactory.createService(NewsCommonApi::class.java).getUserFocus(forumBean.api_simple_user_vo.user_id), 0
                            )
                        } else {
                            JumpUtils.activityJump(it.context, R.string.loginregister_login_path)
                        }
                    }
                }
            }
        }

        fun setRtvForumTopicClick(rtvForumTopic: RoundTextView?, newForumBean: NewsForumBean?) {
            rtvForumTopic?.setOnClickListener { JumpUtils.activityJump(it.context, newForumBean?.subject_link_url) }
        }
    }

    /**
     * Passed to onItemClick as the row's position in the outer list; 0 when unset.
     */
    var parentPosition: Int? = null
    var onItemClickListener: OnItemClickListener<NewsBean>? = null
    var cycle_carousel: Boolean = false
    var data: List<NewsBean>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Posts with list_type 1 or no forum bean fall back to noPic; with pictures, list_type 3 picks
     * threePic, otherwise the shared single-picture setting picks the left or default variant.
     */
    override fun getItemViewType(position: Int): Int {
        // Falling back to 1 avoids a division by zero when data is null.
        val size = data?.size ?: 1
        val newsBean = data?.get(position % size)
        return if (newsBean?.list_type != 1
                && newsBean?.news_forum_bean != null) {
            if (newsBean.list_pics?.isNotEmpty() == true) {
                if (newsBean.list_type == 3) {
                    threePic
                } else {
                    if (NewsBeanListAdapter.getSinglePicType() == 2) singlePic_left else singlePic
                }
            } else {
                noPic
            }
        } else {
            noPic
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsNoPicForumItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == singlePic || viewType == singlePic_left) {
            NewsRecommendForumHorizontalSinglePicViewHolder(itemView, viewType)
        } else if (viewType == threePic) {
            NewsRecommendForumHorizontalThreePicViewHolder(itemView, viewType)
        } else {
            NewsRecommendForumHorizontalViewHolder(itemView, viewType)
        }
    }

    override fun onBindViewHolder(holder: NewsNoPicForumItemViewHolder, position: Int) {
        // Example: 4 items in carousel mode give 400000 positions, and position 5 binds index 1.
        val index = position % (data?.size ?: 1)
        val newsBean = data?.get(index)
        newsBean?.run {
            //适配轮播和单条数据情况的宽度展示
            holder.itemView.run {
                layoutParams = layoutParams.apply {
                    // A lone item fills the width at 195dp tall; otherwise each card is 274/375 of
                    // the screen width (789px on a 1080px screen) and 182dp tall. This is set
                    // before bindData.
                    width = if (itemCount == 1 || itemCount == 0) ViewGroup.LayoutParams.MATCH_PARENT else (holder.screenWidth * 274 / 375).toInt()
                    height = if (itemCount == 1 || itemCount == 0) {
                        DensityUtil.dip2px(holder.itemView.context, 195f)
                    } else {
                        DensityUtil.dip2px(holder.itemView.context, 182f)
                    }
                }
            }
            // Passes the data index, not the adapter position, so holders see 0 to size-1 even in
            // carousel mode.
            holder.bindData(index, newsBean)
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(holder.itemView, newsBean, parentPosition
                        ?: 0)
            }
        }
    }

    /**
     * Fewer than three items never loop, even with cycle_carousel set: 2 items give 2, while 3
     * items give 300000.
     */
    override fun getItemCount(): Int = if (cycle_carousel) {
        (data?.size ?: 0).run {
            if (this < 3) data?.size ?: 0 else 100000 * this
        }
    } else {
        data?.size ?: 0
    }

}
