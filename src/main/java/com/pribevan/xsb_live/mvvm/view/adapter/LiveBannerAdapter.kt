/*
 * Supplies banner pages that each show the img of one Right entry, using the same page layout for
 * every view type.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import com.bumptech.glide.Glide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.ViewLiveBannerPageBinding
import com.pribevan.xsb_live.mvvm.model.bean.Right

class LiveBannerAdapter : BaseBannerAdapter<Right>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.view_live_banner_page
    }

    override fun bindData(holder: BaseViewHolder<Right>?, data: Right?, position: Int, pageSize: Int) {
        // A null holder ends binding early, while a null entry still loads a null image into the
        // page.
        val binding = ViewLiveBannerPageBinding.bind(holder?.itemView ?: return)
        Glide.with(binding.root.context).load(data?.img).into(binding.bannerImage)
    }
}
