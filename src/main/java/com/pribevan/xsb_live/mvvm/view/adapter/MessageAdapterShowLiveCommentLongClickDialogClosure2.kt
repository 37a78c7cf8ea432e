/*
 * Long-press dialog dismissal handler with an empty body, so closing it does nothing.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

/**
 * 长按弹窗关闭，空实现
 */
internal object MessageAdapterShowLiveCommentLongClickDialogClosure2 : () -> Unit {
    override fun invoke() {

    }
}
