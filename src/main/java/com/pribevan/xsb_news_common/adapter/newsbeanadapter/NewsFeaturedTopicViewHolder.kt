/*
 * Binds a featured-topic row by setting its title and source text and loading the first list
 * picture with Glide, using a fixed color as both placeholder and error image.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemFeaturedTopicsLayoutBinding
import com.selrovel.core.common.glide.GlideApp

class NewsFeaturedTopicViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {
    /**
     * The cast throws if the bound layout is not the featured-topic layout, so a wrong view type
     * fails when the holder is created.
     */
    private var mBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as (NewsItemFeaturedTopicsLayoutBinding)

    override fun bindData(position: Int, newsBean: NewsBean?) {
        mBinding.title.text = newsBean?.list_title
        mBinding.source.text = newsBean?.source

        // When there are no pictures, the load still runs with an empty model, so the placeholder
        // or error color replaces an image left from an earlier bind of this recycled row.
        val imgs = if (newsBean?.list_pics.isNullOrEmpty().not()) {
            newsBean!!.list_pics?.get(0)
        } else {
            ""
        }

        GlideApp.with(mBinding.root.context)
                .load(imgs)
                .placeholder(R.color.color_img_bg_line)
                .error(R.color.color_img_bg_line)
                .into(mBinding.img)
    }
}
