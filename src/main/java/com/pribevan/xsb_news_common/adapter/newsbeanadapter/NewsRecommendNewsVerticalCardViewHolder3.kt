/*
 * Shows a card with a head view, an optional thumbnail and a list of title rows built from
 * column_news_list. The content adapter inflates each row from its layout resource and reports row
 * clicks to the listener set through setOnItemClickListener. The list divider is added once in
 * init. bindData shows or hides the thumbnail, loads its image with GlideAppUtils, and gives the
 * thumbnail a click that opens the bean's channel_url or url. It then hands the child list to the
 * adapter.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.view.divider.RecycleItemDecoration
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsVerticalCardMore3Binding
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsVerticalCardMore3ItemBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils

/**
 * 描述: 新推荐新闻条目
 */
class NewsRecommendNewsVerticalCardViewHolder3(
  private val itemView: View,
  viewType: Int
) : NewsBeanViewHolder(itemView, viewType) {
  private val binding =
    DataBindingUtil.bind<NewsItemNewsRecommendNewsVerticalCardMore3Binding>(itemView)


  /**
   * The layout resource passed here means no onCreateViewHolder override is needed, unlike the
   * no-picture variant.
   */
  private val contentItemAdapter = object :
    BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder>(R.layout.news_item_news_recommend_news_vertical_card_more3_item) {

    override fun setViewData(
      holder: BaseRecycleViewHolder,
      data: NewsBean, position: Int
    ) {
      DataBindingUtil.bind<NewsItemNewsRecommendNewsVerticalCardMore3ItemBinding>(holder.itemView)
        ?.apply {
          title.text = data.list_title
          holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it, data, position)
          }
        }
    }
  }


  init {
    binding?.apply {
      contentRecycler.adapter = contentItemAdapter
      // Added in init and not in bindData, because adding it on every bind would stack a new
      // divider each time the holder is reused.
      contentRecycler.addItemDecoration(
        RecycleItemDecoration(
          1,
          ContextCompat.getColor(binding.root.context, R.color.color_cccccc)
        )
          .apply {
            setDrawEdges(true, false)
          }
      )
    }
  }

  override fun bindData(position: Int, newsBean: NewsBean) {
    binding?.apply {
      headView.setData(newsBean)
      // A null or empty url hides the thumbnail, so an image from a recycled bind is not left
      // showing.
      if (newsBean.url.isNullOrEmpty()) {
        thumb.visibility = View.GONE
      } else {
        thumb.visibility = View.VISIBLE
        GlideAppUtils.disPlay(
          thumb.context,
         newsBean.url,
          thumb
        )
      }

      // Set again on every bind so the click uses the current bean, not one captured by an earlier
      // bind.
      thumb.setOnClickListener {
        // channel_url is used only when it is non-empty. For example, channel_url "" or null falls
        // back to url.
        JumpUtils.activityJump(it.context, newsBean.channel_url?.takeIf { it.isNotEmpty() }?: newsBean.url)
      }
      contentItemAdapter.setData(newsBean.column_news_list)
    }
  }

  fun getItemView(): View {
    return itemView
  }


  /**
   * Only the content rows use this listener, since thumbnail clicks go straight to JumpUtils.
   */
  fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?): NewsRecommendNewsVerticalCardViewHolder3 {
    contentItemAdapter.setOnItemClickListener(onItemClickListener)
    return this
  }

}
