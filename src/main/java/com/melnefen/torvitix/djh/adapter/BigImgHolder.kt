/*
 * Binds a news item into the big-image row and sizes its cover image through ConstraintLayout
 * ratio and width-percent params. It reads the real width and height from the w and h query
 * parameters of face_2, falling back to 375x211. Videos taller than wide get a narrow layout; all
 * other items get a wide one. The holder then toggles the video marker, loads face_2, and finishes
 * with the shared user, click and remark setup from setTheSameData.
 */
package com.melnefen.torvitix.djh.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DjhListItemBigimgLayoutBinding

class BigImgHolder(
    binding: DjhListItemBigimgLayoutBinding,
    private var isSearch: Boolean = false
) :
    BaseVBindingHolder<ColunmNewsListBean, DjhListItemBigimgLayoutBinding>(binding) {

    /**
     * 设置宽高比
     * */
    private fun setConstraintRatio(view: View, ratio: String) {
        val layoutParams = view.layoutParams
        val lp = if (layoutParams is ConstraintLayout.LayoutParams) layoutParams else null
        lp?.dimensionRatio = ratio
        view.layoutParams = lp
    }

    /**
     * 设置实际宽度比例
     * */
    private fun setConstraintWidthPercent(view: View, percent: Float) {
        val layoutParams = view.layoutParams
        val lp = if (layoutParams is ConstraintLayout.LayoutParams) layoutParams else null
        lp?.matchConstraintPercentWidth = percent
        view.layoutParams = lp
    }


    override fun onBindingView(
        holder: BaseVBindingHolder<ColunmNewsListBean,
                DjhListItemBigimgLayoutBinding>, bean: ColunmNewsListBean, position: Int
    ) {
        // The data-binding variables are set and flushed at once, so the layout reflects this bean
        // before the image params are changed below.
        binding.run {
            setIssearch(isSearch)
            setItem(bean)
            executePendingBindings()
        }

        //face_2图片url中获取图片真实宽高字符串
        val face_2 = bean.face_2
        val strw = AppUtils.getQueryParameter2("w", face_2)
        val strh = AppUtils.getQueryParameter2("h", face_2)

        val w: Double
        val h: Double

        if (!TextUtils.isEmpty(strw) && !TextUtils.isEmpty(strh)) {
            w = strw.toDouble()
            h = strh.toDouble()
        } else {
            w = 375.0
            h = 211.0
        }


        val videoUrl = bean.videoUrl
        // Only items with a videoUrl get the orientation check. For example, w=720 and h=1280 is
        // taller than wide, so it gets "H,3:4" at 40% width. A size of 1280x720, or a square, gets
        // "W,9:16" at 80%.
        if (!TextUtils.isEmpty(videoUrl)) {
            //是视频
            if (h > w) {
                //占比 0.4
                setConstraintRatio(holder.binding.itemimg, "H,3:4")
                setConstraintWidthPercent(holder.binding.itemimg, 0.4f)
            } else {
                //占比 0.8
                setConstraintRatio(holder.binding.itemimg, "W,9:16")
                setConstraintWidthPercent(holder.binding.itemimg, 0.80f)
            }
            holder.setGone(R.id.isvideo, true)
        } else {
            // Picture items always use the "W,9:16" 80% layout, so the parsed w and h only matter
            // for videos.
            setConstraintRatio(holder.binding.itemimg, "W,9:16")
            setConstraintWidthPercent(holder.binding.itemimg, 0.80f)
            holder.setGone(R.id.isvideo, false)
        }

        val itemImg: ImageView = holder.getView(R.id.itemimg)
        itemImg.display(bean.face_2)
        // The shared setup runs last, after the item-specific sizing, and receives this holder's
        // itemView as rootView.
        setTheSameData(this, bean, position, holder.itemView)
    }


}
