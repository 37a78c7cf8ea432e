/*
 * A recycler adapter that treats each list string as an image URL and loads it into ivPic with
 * Glide, showing the default news picture while loading or on failure.
 */
package com.tormenix.xsb_richEditText.fragment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tormenix.xsb_richEditTex.R
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.utils.getImgZipUrl
import com.pribevan.mvp.utils.screenWidth as appScreenWidth

class ForumNewImageTextDetailFragmentOnGetForumDetailClosure1x4(list: List<String>?, layoutId: Int) : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(list, layoutId) {

    override fun setViewData(holder: BaseRecycleViewHolder, data: String?, position: Int) {
        // The layout given as layoutId must contain an ImageView with id ivPic, or this cast
        // throws.
        val ivPic: ImageView = holder.getView(R.id.ivPic) as ImageView
        // 按屏幕宽度的三分之一加载压缩图
        Glide.with(ivPic)
            .load(getImgZipUrl(data, appScreenWidth / 3))
            .placeholder(R.drawable.news_bg_pic_default)
            .error(R.drawable.news_bg_pic_default)
            .into(ivPic)
    }
}
