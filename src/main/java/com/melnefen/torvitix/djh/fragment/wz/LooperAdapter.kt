package com.melnefen.torvitix.djh.fragment.wz

import android.view.View
import com.melnefen.torvitix.djh.bean.wz.WzDayTxData
import com.melnefen.torvitix.djh.databinding.WzDayInfoListLayoutBinding
import com.melnefen.torvitix.view.loopview.LooperVerticalViewAdapter

/**
 * The 问政 tab's scrolling line of today's counts: one area and its orange-warning count a line.
 */
class LooperAdapter(layout: Int) : LooperVerticalViewAdapter<WzDayTxData>(layout) {
    override fun setViewData(data: WzDayTxData, tipTextView: View, position: Int) {
        WzDayInfoListLayoutBinding.bind(tipTextView).tvTitle.text = "${data.areaname}  ${data.allnum_jjcs}"
    }
}
