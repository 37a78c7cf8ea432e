/*
 * Shows a news bean's child list as a vertical stack of title rows inside one container. Each
 * bindData clears the container and inflates one row per entry in column_news_list through
 * getItemView, so the rows always match the latest bound bean. A row click passes the child bean
 * and the holder's position to the listener from setOnItemClickListener. That listener has to be
 * set before any row is clicked, because the click handler casts it to a non-null type.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pribevan.listener.OnItemClickListener
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsTitleCardBinding

/**
 * 描述: 普通新闻标题卡片布局
 */
class NewsRecommendNewsTitleCardViewHolder(val rootView: View, viewType: Int) :
  NewsBeanViewHolder(rootView, viewType) {
  /**
   * Created on first access and bound to rootView, so the layout is bound at most once per holder.
   */
  private val mBinding: NewsItemNewsRecommendNewsTitleCardBinding by lazy {
    NewsItemNewsRecommendNewsTitleCardBinding.bind(rootView)
  }
  private var mOnItemClickListener: OnItemClickListener<*>? = null

  private fun getItemView(newsBean: NewsBean): View {
    return LayoutInflater.from(mBinding.nintcContainerLlayout.context)
      .inflate(
        R.layout.item_news_recommend_news_title_card,
        mBinding.nintcContainerLlayout,
        false
      )
      .apply {
        findViewById<TextView>(R.id.inrntc_title_tv).setText(newsBean.list_title)
        // Each row captures its own child bean, so a click reports the row's item, while the
        // position is the holder's and is shared by all rows.
        setOnClickListener {
          (mOnItemClickListener as OnItemClickListener<NewsBean>).onItemClick(
            it,
            newsBean,
            position
          )
        }
      }
  }


  override fun bindData(position: Int, newsBean: NewsBean?) {
    super.bindData(position, newsBean)
    // Holders get reused, so without this the rows from an earlier bean would pile up under the
    // new ones.
    mBinding.nintcContainerLlayout.removeAllViews()
    // A null bean or a null list leaves the container empty.
    newsBean?.column_news_list?.forEach {
      mBinding.nintcContainerLlayout.addView(getItemView(it))
    }
  }


  fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?): NewsRecommendNewsTitleCardViewHolder {
    this.mOnItemClickListener = onItemClickListener
    return this
  }
}
