/*
 * Binds one waterfall list item. It reads a width and height from the item's image URL, sets them
 * as the aspect ratio of the face view, then hands the bean to the data binding.
 */
package com.melnefen.torvitix.djh.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DjhWaterfallListItemLayoutBinding

class DjhWaterFallListAdapter : BaseVBindingAdapter<ColunmNewsListBean, DjhWaterfallListItemLayoutBinding>() {

    override fun bindView(
            holder: BaseVBindingHolder<ColunmNewsListBean, DjhWaterfallListItemLayoutBinding>,
            bean: ColunmNewsListBean,
            binding: DjhWaterfallListItemLayoutBinding, position: Int) {
        // Fallback ratio used when the URL carries no usable size, which gives "H,600.0:800.0".
        var wi = 600.0;
        var hi = 800.0
        val img = bean.waterFallSrc;
        if (!TextUtils.isEmpty(img)) {
            if (img.indexOf("&w=") > -1) {
                val ws: String = AppUtils.t("w", img)
                val hs: String = AppUtils.t("h", img)
                if (!TextUtils.isEmpty(ws) && !TextUtils.isEmpty(hs)) {
                    wi = ws.toDouble()
                    hi = hs.toDouble()
                }
            }
        }
        // When img is empty the face view keeps whatever layout params it already has.
        if (!TextUtils.isEmpty(img)) {
            val rl = binding.face.layoutParams as ConstraintLayout.LayoutParams
            // With the "H," prefix the height follows the width. For w=300 and h=450 the ratio is
            // "H,300.0:450.0", so a face 200 px wide is 300 px tall.
            rl.dimensionRatio = "H,$wi:$hi"
            binding.face.layoutParams = rl
        }
        binding.item = bean
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        return BaseViewHolder(DjhWaterfallListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
