/*
 * Long-press dialog item-click handler that ignores the clicked position and does nothing.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

/**
 * 长按弹窗条目点击，空实现
 */
internal object MessageAdapterShowLiveCommentLongClickDialogClosure : (Int) -> Unit {
    override fun invoke(position: Int) {

    }
}
