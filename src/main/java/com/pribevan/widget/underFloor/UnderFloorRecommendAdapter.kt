/*
 * Binds each NewsUnderFloorRecommend cell of the recommend grid: it sets the title text and loads
 * img_url into the top image with Glide. A null holder leaves the cell untouched.
 */
package com.pribevan.widget.underFloor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R

class UnderFloorRecommendAdapter(
    data: List<NewsUnderFloorRecommend>?,layout:Int
)  : BaseRecyclerAdapter<NewsUnderFloorRecommend, BaseRecycleViewHolder>(data, layout) {
    override fun setViewData(
        holder: BaseRecycleViewHolder?,
        data: NewsUnderFloorRecommend?,
        position: Int
    ) {
        holder ?: return
        holder.getView<TextView>(R.id.tvTitle).apply {
            text = data?.title
            // A null or empty title is collapsed with GONE, so the cell shows only the image.
            visibility = if (data?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.getView<ImageView>(R.id.imgTop).let {
            Glide.with(it).load(data?.img_url).into(it)
        }

    }
}
