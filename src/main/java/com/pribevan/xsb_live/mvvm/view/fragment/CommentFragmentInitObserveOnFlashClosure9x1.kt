/*
 * Handles a refresh result for CommentFragment's chat list. It always closes the refresh indicator
 * first, then prepends any comments it gets and stores the new top item's auditTime in
 * fragment.page.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent

internal class CommentFragmentInitObserveOnFlashClosure9x1(private val fragment: CommentFragment) : Function1<List<CommentContent>?, Unit> {
    override fun invoke(list: List<CommentContent>?) {
        fragment.binding.recyclerView.stopFlashOrLoad(LoadType.FLASH)
        // Returning here is safe for null or empty lists, because the indicator was already
        // stopped above.
        if (list.isNullOrEmpty()) return
        fragment.chatAdapter.addListAtTop(list)
        // Reads index 0 after the prepend, so it takes the newly added top item's auditTime; a
        // null auditTime stores 0.
        fragment.page = fragment.chatAdapter.data[0].auditTime ?: 0L
    }
}
