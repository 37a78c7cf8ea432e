/*
 * A no-op (String?, Int) callback that ignores both arguments.
 */
package com.pribevan.xsb_live.mvvm.view.dialog

/**
 * 默认回调，不做任何处理
 */
internal object TextInputDialogClosure : (String?, Int) -> Unit {
    override fun invoke(form: String?, action: Int) {}
}
