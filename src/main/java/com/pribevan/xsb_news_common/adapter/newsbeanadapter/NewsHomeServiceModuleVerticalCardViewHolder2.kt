/*
 * Binds a card whose head view gets the whole news bean and whose nested grid shows
 * column_news_list two per row, each cell showing only the first picture of its item. The inner
 * adapter reuses the item holder class of NewsHomeServiceModuleVerticalCardViewHolder1. It sends
 * cell clicks to the listener given through setOnItemClickListener, with the cell's bean and
 * position. The grid's layout manager, spacing and adapter are set once in init, so bindData only
 * hands over new data.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListOneItemImgLayoutBinding
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListServiceModuleTwoBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils

/**
 * Two-column picture card (show_type 102): the head view, then the column's items as pictures
 * two by two.
 */
class NewsHomeServiceModuleVerticalCardViewHolder2(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {

    /**
     * Nullable, so every use below goes through ?. and does nothing when it is null.
     */
    private val binding = DataBindingUtil.bind<NewsItemNewsListServiceModuleTwoBinding>(itemView)

    private val contentItemAdapter = object : BaseRecyclerAdapter<NewsBean, NewsHomeServiceModuleVerticalCardViewHolder1.ItemViewHolder>() {
        override fun setViewData(holder: NewsHomeServiceModuleVerticalCardViewHolder1.ItemViewHolder, data: NewsBean, position: Int) {
            // The picture is set only when list_pics has an entry, so a recycled cell whose new
            // item has no pictures keeps the image it showed before.
            DataBindingUtil.bind<NewsItemNewsListOneItemImgLayoutBinding>(holder.itemView)?.apply {
                if (!data.list_pics.isNullOrEmpty()) {
                    GlideAppUtils.displayImg(img, data.list_pics[0])
                }
                // A new listener is set on each bind so the click carries the bean and position
                // the cell shows now.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(it, data, position)
                }
            }
        }

        // Each cell inflates the one-picture layout without attaching it, and wraps it in the
        // shared item holder.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHomeServiceModuleVerticalCardViewHolder1.ItemViewHolder {
            return NewsHomeServiceModuleVerticalCardViewHolder1.ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_item_news_list_one_item_img_layout, parent, false), viewType)
        }
    }

    init {
        binding?.apply {
            contentrecycle.layoutManager = GridLayoutManager(root.context, 2)
            contentrecycle.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // Views with no adapter position, such as ones being removed, get no offsets
                    // rather than offsets computed from -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    // With new_news_item_space at 20, half is 10: each column gets 5 toward the
                    // middle (a 10 gap in all) and every cell 10 below.
                    val half = (new_news_item_space / 2).toInt()
                    // Even positions are the left column and odd ones the right, matching the
                    // grid's two spans.
                    outRect.left = if (position % 2 == 0) 0 else half / 2
                    outRect.right = if (position % 2 == 0) half / 2 else 0
                    outRect.bottom = half
                }
            })
            contentrecycle.adapter = contentItemAdapter
            // Nested scrolling is off so the grid moves with the outer list instead of scrolling
            // on its own.
            contentrecycle.isNestedScrollingEnabled = false
        }
    }

    override fun bindData(position: Int, newsBean: NewsBean) {
        binding?.headView?.setData(newsBean)
        contentItemAdapter.setData(newsBean.column_news_list)
    }

    override fun showNewBottomLine(newStyle: Boolean) {
    }

    /**
     * Returns this holder for chaining; the listener is kept by the grid adapter, not by the
     * holder.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?) = apply {
        contentItemAdapter.setOnItemClickListener(onItemClickListener)
    }
}
