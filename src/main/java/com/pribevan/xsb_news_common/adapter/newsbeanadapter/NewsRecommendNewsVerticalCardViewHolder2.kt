/*
 * Shows a recommend card made of a head view, the first entry of column_news_list in a top list
 * rendered by NewsBeanListAdapter, and the remaining entries as title-only rows in a content list.
 * bindData sets the top list's margin from list_pics and splits the child list between the two
 * adapters. It also decides whether the bottom line shows, using mShowBottomLine.
 * changeBottomLineVisible and showNewBottomLine both write mShowBottomLine, so they affect
 * bindData only when called before it. setOnItemClickListener hands one listener to both adapters,
 * so clicks on top and content rows arrive at the same place.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsVerticalCardMore2Binding
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsVerticalCardMore2ItemBinding

/**
 * 描述: 新推荐新闻条目，无图
 */
class NewsRecommendNewsVerticalCardViewHolder2(
  private val itemView: View,
  viewType: Int
) : NewsBeanViewHolder(itemView, viewType) {
  /**
   * DataBindingUtil.bind can return null, which is why every later use of binding goes through a
   * null-safe call.
   */
  private val binding = DataBindingUtil.bind<NewsItemNewsRecommendNewsVerticalCardMore2Binding>(
    itemView
  )
  private val topNewsAdapter = NewsBeanListAdapter(itemView.context)
  private var mShowBottomLine = true
  private var mShowLineForEver = true


  private val contentItemAdapter = object :
    BaseRecyclerAdapter<NewsBean, ItemViewHolder>() {
    override fun setViewData(
      holder: ItemViewHolder, data: NewsBean,
      position: Int
    ) {
      // Binds the row layout on every call, then passes the bean to the holder's own bindData as
      // well as setting the title directly.
      DataBindingUtil.bind<NewsItemNewsRecommendNewsVerticalCardMore2ItemBinding>(holder.itemView)
        ?.apply {
          title.text = data.list_title
          holder.bindData(position, data)
          holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it, data, position)
          }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
      return ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(
          com.pribevan.xsb_news_common.R.layout.news_item_news_recommend_news_vertical_card_more2_item,

          parent,
          false
        ), viewType
      )
    }
  }

  init {
    binding?.topRecycler?.adapter = topNewsAdapter
    binding?.contentRecycler?.adapter = contentItemAdapter
  }

  override fun bindData(position: Int, newsBean: NewsBean) {
    val topData: MutableList<NewsBean> = ArrayList<NewsBean>()

    binding?.apply {
      headView.setData(newsBean)
      val layoutParams = topRecycler.layoutParams as LinearLayout.LayoutParams
      // A non-empty list_pics gives DIMEN_N8 as the top margin, while a null or empty list gives
      // DIMEN_N3. For example, a bean with pics [] gets the smaller N3 gap.
      if (newsBean.list_pics != null) {
        if (newsBean.list_pics.isNotEmpty()) {
          layoutParams.topMargin = topRecycler.context.resources
            .getDimensionPixelSize(R.dimen.DIMEN_N8)
        } else {
          layoutParams.topMargin = topRecycler.context.resources
            .getDimensionPixelSize(R.dimen.DIMEN_N3)
        }
      } else {
        layoutParams.topMargin = topRecycler.context.resources
          .getDimensionPixelSize(R.dimen.DIMEN_N3)
      }
      // Assigning layoutParams back makes the view apply the changed margin.
      topRecycler.layoutParams = layoutParams
      // Take a list of 3 entries: entry 0 goes to the top list and subList(1, 3), which holds
      // entries 1 and 2, goes to the content list. A list of 1 hides the content list, and a null
      // or empty list hides all three parts.
      val size = newsBean.column_news_list?.size ?: 0
      if (size > 0) {
        topRecycler.visibility = View.VISIBLE
        // The bottom line starts hidden here and is shown again only when content rows exist and
        // mShowBottomLine is true.
        bottomLine.visibility = View.GONE
        topData.add(newsBean.column_news_list[0])
        topNewsAdapter.setData(topData)
        // When size is exactly 1, contentRecycler is hidden so rows from the previous bind do
        // not show.
        if (size > 1) {
          contentRecycler.visibility = View.VISIBLE
          bottomLine.visibility = if (mShowBottomLine) View.VISIBLE else View.GONE
          // subList is a view backed by column_news_list, not a copy.
          contentItemAdapter.setData(
            newsBean.column_news_list.subList(
              1, size
            )
          )
        } else {
          contentRecycler.visibility = View.GONE
        }

      } else {
        bottomLine.visibility = View.GONE
        topRecycler.visibility = View.GONE
        contentRecycler.visibility = View.GONE
      }

    }

  }

  fun changeBottomLineVisible(showLineForever: Boolean, showBottomLine: Boolean) {
    mShowBottomLine = showBottomLine
    mShowLineForEver = showLineForever
    topNewsAdapter?.changeBottomLineVisible(
      showLineForever,
      showBottomLine
    ) ?: return
    // This only hides the two lines. Passing true here does not make them visible again, and their
    // visibility is left to bindData.
    if (!mShowBottomLine) {
      if (itemView.findViewById<View>(R.id.bottom_line) != null)
        itemView.findViewById<View>(R.id.bottom_line).visibility = View.GONE
      if (itemView.findViewById<View>(R.id.ninrnvcm2_line_v) != null)
        itemView.findViewById<View>(R.id.ninrnvcm2_line_v).visibility = View.GONE
    }
    // Rebinds the top rows so that the adapter's new line settings show up.
    topNewsAdapter.notifyDataSetChanged()
  }

  fun getItemView(): View {
    return itemView
  }


  /**
   * One listener for both lists, so a click on a top or content row reaches the same callback.
   */
  fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?): NewsRecommendNewsVerticalCardViewHolder2 {
    topNewsAdapter.setOnItemClickListener(onItemClickListener)
    contentItemAdapter.setOnItemClickListener(onItemClickListener)
    return this
  }


  class ItemViewHolder(itemView: View, viewType: Int) :
    NewsNoPicViewHolder(itemView, viewType)

  /**
   * DjRiv 底部一条
   */
  override fun showNewBottomLine(newStyle: Boolean) {
    binding ?: return
    /**
     * The new style shows the DjRiv line and clears mShowBottomLine, so the next bindData hides
     * bottomLine. The old style does the reverse.
     */
    if (newStyle) {
      binding.ninrnvcm2BottomLineDjRiv?.visibility = View.VISIBLE
      mShowBottomLine = false
    } else {
      binding.ninrnvcm2BottomLineDjRiv?.visibility = View.GONE
      mShowBottomLine = true
    }
  }
}
