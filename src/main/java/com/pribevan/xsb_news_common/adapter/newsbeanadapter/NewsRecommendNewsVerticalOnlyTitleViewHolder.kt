/*
 * Shows a card whose nested list renders only the trimmed titles of a bean's column_news_list. The
 * outer binding and the inner adapter are wired once per holder, so bindData only swaps the list
 * data and fills the header view from the same bean. Each inner row hides its top divider when it
 * is first and reports clicks, with the row's bean and position, to the listener passed through
 * setOnItemClickListener.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsVerticalOnlyTitleBinding
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsVerticalOnlyTitleItemBinding

/**
 * Description:只展示标题
 */
class NewsRecommendNewsVerticalOnlyTitleViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {
    private val binding: NewsItemNewsRecommendNewsVerticalOnlyTitleBinding? = DataBindingUtil.bind(itemView)
    private val contentItemAdapter= object : BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder>(R.layout.news_item_news_recommend_news_vertical_only_title_item) {
        override fun setViewData(holder: BaseRecycleViewHolder, data: NewsBean, position: Int) {
            // The row layout is bound on every call; if the binding comes back null the safe calls
            // leave the row untouched.
            val binding: NewsItemNewsRecommendNewsVerticalOnlyTitleItemBinding? = DataBindingUtil.bind(holder.itemView)
            binding?.ninrnvotiSpreadLineTop?.apply {
                // Row 0 hides the divider so no line sits above the first title, while rows 1 and
                // on show it.
                this.visibility = if (position == 0) View.GONE else View.VISIBLE

            }
            binding?.apply {
                title.text = (data.list_title.trim())
                // The listener is set again on each bind so a recycled row reports the bean and
                // position it shows now; with no listener set the safe call makes a tap do
                // nothing.
                holder.itemView.setOnClickListener { view ->
                    onItemClickListener?.onItemClick(view, data, position)
                }
            }
        }
    }

    init {
        binding?.contentRecycler?.adapter = contentItemAdapter
    }

    override fun bindData(position: Int, newsBean: NewsBean) {
        binding?.apply {
            contentRecycler.visibility = View.VISIBLE
            contentItemAdapter.setData(newsBean.column_news_list)
            ninrnvotiHeadHv.setData(newsBean)
            // The top line above the list is hidden for every bind of this card.
            ninrnvotRvTopLineV.visibility = View.GONE
            newsBean.list_pics?.apply {
                if (this.isNotEmpty())
                    TextUtils.isEmpty(this[0])
            }
        }
    }

    override fun getItemBackground(bean: NewsBean?, position: Int): Int {
        return R.drawable.news_item_news_localnumber_recommend_shadow_bg
    }

    fun getItemView(): View {
        return this.itemView
    }
    /**
     * Returns this holder so the call can be chained; the listener reaches only the inner title
     * rows, not the outer card.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?): NewsRecommendNewsVerticalOnlyTitleViewHolder {
        contentItemAdapter.setOnItemClickListener(onItemClickListener)
        return this
    }
}
