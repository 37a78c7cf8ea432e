package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.R
import com.pribevan.xsb_core_net.application.XSBCoreApplication

internal object VideoThumbFragmentItemwClosure2 : () -> Int {
    /**
     * Item width is a fifth of AppUtils.getScreenWidth() less one space_10 margin, e.g. 1080 / 5 - 30 = 186.
     */
    override fun invoke(): Int = AppUtils.getScreenWidth() / 5 - XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(
        R.dimen.space_10)
}
