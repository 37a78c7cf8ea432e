/*
 * Runnable that, when run, attaches the editor's text watcher to its edit text again.
 */
package com.tormenix.xsb_richEditText.widget

/**
 * 重新给编辑框挂上文字监听
 */
class ForumTopicEditorOnTextChangedLambdaInlinedRunnableClosure1x2x1(private val editor:ForumTopicEditor) : Runnable {
    override fun run() {
        editor.mBinding.editText.addTextChangedListener(editor.textWatcher)
    }

}
