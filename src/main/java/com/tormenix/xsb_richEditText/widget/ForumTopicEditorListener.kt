/*
 * Callbacks reporting editor text changes, focus changes, and keyword hint popup visibility.
 */
package com.tormenix.xsb_richEditText.widget

interface ForumTopicEditorListener {
    /**
     * 编辑框文字变化
     */
    fun onTextWatcher(s: String?)

    /**
     * 编辑框焦点变化
     */
    fun onEditTextFocus(isFocus: Boolean)

    /**
     * 显示关键词弹窗
     */
    fun onShowInputHintPop(isShow: Boolean)
}
