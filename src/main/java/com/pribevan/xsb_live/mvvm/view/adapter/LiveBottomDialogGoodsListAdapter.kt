/*
 * Shows each goods item as a rounded, center-cropped image with its name below. In staggered-grid
 * mode it also sets the image's ConstraintLayout aspect ratio from width and height query
 * parameters in the image URL, so cells can differ in height. Without usable parameters, or when
 * not staggered, the image keeps a square or layout-defined shape.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.mvvm.model.bean.Right

/**
 * 直播间底部的商品列表
 * isStaggeredGrid：是否是瀑布流
 */
class LiveBottomDialogGoodsListAdapter(layoutId: Int = R.layout.live_item_goods_layout, val isStaggeredGrid: Boolean) : BaseRecyclerAdapter<Right, BaseRecycleViewHolder>(layoutId) {
    @SuppressLint("CheckResult")
    override fun setViewData(holder: BaseRecycleViewHolder, item: Right?, position: Int) {
        // A null item returns early, so the recycled views keep whatever the previous bind put in
        // them.
        item?: return
        //图片
        val image=holder.getView<ImageView>(R.id.imgPic)
        //瀑布流
        if(isStaggeredGrid){
            val constraintLayout:ConstraintLayout.LayoutParams=image.layoutParams as ConstraintLayout.LayoutParams
            var dimensionRatio="1:1"

            //从商品图片链接中获取宽高
            val uri = Uri.parse(item.img)
            val width = uri.getQueryParameter("width")
            val height = uri.getQueryParameter("height")
            // For example, an image URL ending in "?width=300&height=400" gives "300:400". A
            // missing or non-numeric value on either side keeps the 1:1 default.
            if (!width.isNullOrEmpty() && !height.isNullOrEmpty() && width.toIntOrNull() != null && height.toIntOrNull() != null) {
                dimensionRatio="$width:$height"
            }

            // The ratio is set on every staggered bind, because recycled holders still carry the
            // ratio of the last item. Reassigning layoutParams makes the view pick up the change.
            constraintLayout.dimensionRatio=dimensionRatio
            image.layoutParams= constraintLayout
        }
        //图片显示
        Glide.with(image).load(item.img).apply(RequestOptions().transform(CenterCrop(),
            RoundedCorners(12))).into(image)
        //商品标题
        val tvTitle=holder.getView<RoundTextView>(R.id.tvTitle)
        tvTitle.setText(item.name)
    }
}
