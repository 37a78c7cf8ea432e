/*
 * Binds each NewsBean row of the live list to its item view: a white background on API 23 and up,
 * the cover image from video_cover, the list title, a click that opens the item through
 * NewsJumpUtils, and a duration label with a clock icon. BaseRecyclerAdapter calls setViewData for
 * each bound position, so every view is set again from the current bean; the only extra state is
 * the two tags placed on the cover image.
 */
package com.lorvivan.tvlive.ui.fragment

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.NewsJumpUtils
import com.pribevan.view.CircleImageView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.utils.GlideAppUtils
import com.pribevan.xsb_news_common.utils.NewsCommonUtils

/**
 * 详情页面内容adapter
 */
class WatchTvLiveWithListFragmentContentAdapterClosure internal constructor(layoutResId: Int) :
    BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder>(layoutResId) {

    /**
     * A null holder skips all binding; a null bean still runs every step, passing null fields to
     * the image loader, the title and the jump call.
     */
    override fun setViewData(holder: BaseRecycleViewHolder?, data: NewsBean?, position: Int) {
        holder?.itemView?.let { itemView ->
            //小视频背景颜色
            if (Build.VERSION.SDK_INT >= 23) {
                itemView.setBackgroundColor(
                    itemView.context.getColor(
                        com.pribevan.xsb_news.R.color.white
                    )
                )
            }
            //封面图
            val imagView =
                holder.itemView.findViewById<CircleImageView>(com.pribevan.xsb_news_common.R.id.civ_pic_with_tag)
            // The cover image carries two tags: the value 1 under the video tag, and the whole
            // item view under the item tag, so code holding only the image view can reach its row.
            imagView.setTag(
                com.pribevan.xsb_news_common.R.id.news_list_video_tag,
                1
            )
            imagView.setTag(
                com.pribevan.xsb_news_common.R.id.news_list_video_item_tag,
                holder.itemView
            )//给imageview设置整个item的view
            GlideAppUtils.disPlay(itemView.context,data?.video_cover,imagView)
            //标题
            itemView.findViewById<TextView>(com.pribevan.xsb_news.R.id.tv_title)?.let {
                it.text = data?.list_title
            }
            //点击事件 小视频点击注册事件
            holder.itemView.setOnClickListener {
                // The listener captures this row's bean, and each rebind replaces it, so a reused
                // view always opens the bean it currently shows.
                NewsJumpUtils.jumpToNews(
                    data,
                    holder.itemView.context,
                    null
                )
            }
            //视频时间
            itemView.findViewById<TextView>(R.id.rtv_video_time)?.let {
                // The duration label is shown only when both the bean and video_duration are
                // non-null; otherwise the run branch hides it with GONE, so no space is left.
                data?.let {
                    it.video_duration
                }?.let { second ->
                    val difference = ResourcesCompat.getDrawable(
                        XSBCoreApplication.getInstance().resources,
                        com.pribevan.xsb_news.R.mipmap.news_video_time_icon,
                        null
                    )
                    // getDrawable can return null; the duration text is then shown without the
                    // icon.
                    if (difference != null) {
                        // setCompoundDrawables draws nothing unless bounds are set, so the icon is
                        // sized to its minimum width and height.
                        difference.setBounds(
                            0, 0,
                            difference.minimumWidth, difference.minimumHeight
                        )
                        it.setCompoundDrawables(difference, null, null, null)
                    }
                    it.text = NewsCommonUtils.getStringForTime(second)
                    it.visibility = View.VISIBLE
                } ?: run {
                    it.visibility = View.GONE
                }
            }
        }
    }


}
