/*
 * Shows a single banner ad image, loading newsBean.icon_url into it with Glide. bindData stores
 * the bean in the image's tag, and the image's click handler reads it back to call the listener
 * from setItemClickListener, always with position 0. A tag that is not a NewsBean makes the click
 * do nothing.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import com.pribevan.listener.OnItemClickListener
import com.pribevan.view.CircleImageView
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.selrovel.core.common.glide.GlideApp

class NewsAdsFeedBannerHolder(itemView: View, viewType: Int) :
    NewsBeanViewHolder(itemView, viewType) {
    private var onClickListener: OnItemClickListener<Any>? = null

    private var mAdsImage: CircleImageView;

    init {
        mAdsImage = itemView.findViewById(R.id.ads_image)
        mAdsImage.setOnClickListener { v: View ->
            onClickListener?.onItemClick(
                v,
                v.tag.let { if (it is NewsBean) it else null } ?: return@setOnClickListener, 0
            )
        }
    }

    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)
        // A null bean leaves the previous tag and image in place.
        newsBean ?: return
        mAdsImage.tag = newsBean
        //显示图片
        GlideApp.with(mAdsImage).load(newsBean.icon_url).into(mAdsImage)
    }
    fun setItemClickListener(onItemClickListener: OnItemClickListener<Any>):NewsAdsFeedBannerHolder {
        this.onClickListener = onItemClickListener
        return  this
    }
}
