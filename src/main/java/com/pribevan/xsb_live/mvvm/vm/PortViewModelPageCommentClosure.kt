/*
 * Sends a loaded comment list to the caller-supplied callback. When no callback was given, it
 * stores the list in the view model's pageComment LiveData instead.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.xsb_live.mvvm.model.bean.CommentContent

internal class PortViewModelPageCommentClosure(
    private val onSuccess: ((List<CommentContent>?) -> Unit)?,
    private val viewModel: PortViewModel
) : Function1<List<CommentContent>?, Unit> {
    override operator fun invoke(bean: List<CommentContent>?) {
        if (onSuccess == null) {
            // Assigning value calls setValue, so this branch must run on the main thread.
            this.viewModel.pageComment.value = bean
        } else {
            onSuccess.invoke(bean)
        }
    }
}
