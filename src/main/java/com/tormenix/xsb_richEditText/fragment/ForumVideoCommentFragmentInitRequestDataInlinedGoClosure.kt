/*
 * Receives the comment list result. loadType drives how the list shows the rows, while
 * requestLoadType decides the page rollback and whether a failed load gets the error page. The
 * list and loader are reached through fragment, and the count title through host.
 */
package com.tormenix.xsb_richEditText.fragment

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

/**
 * 视频帖评论页取评论的结果：成功时把这一页交给列表（满 10 条且服务端说还有才可再加载），
 * 并刷新详情页的评论数标题；失败时收起刷新 / 加载，首次加载失败显示可重试的错误页
 */
class ForumVideoCommentFragmentInitRequestDataInlinedGoClosure(
    private val loadType: LoadType,
    private val fragment: ForumVideoCommentFragment,
    private val requestLoadType: LoadType,
    private val host: ForumVideoCommentFragment
) : NetGoCallBack() {

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        val replyListData = response as? ReplyListData
        val records = replyListData?.records
        // Needs at least 10 records and the server's hasMore, e.g. 10 records with hasMore true
        // allow another page, while 9 records never do.
        val hasMore = (records?.size ?: 0) >= 10 && replyListData != null && replyListData.hasMore()
        fragment.mViewBinding.loadView.stopLoading()
        fragment.mViewBinding.rvList.notifyComplete(loadType, records, hasMore)
        host.setCommentTitleCount()
    }

    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (requestLoadType == LoadType.MORE) fragment.currentPage--
        if (requestLoadType == LoadType.LOAD && (fragment.mAdapter.data?.size ?: 0) == 0) {
            // Reached only when a first load fails while the adapter holds no rows.
            fragment.mViewBinding.loadView.stopLoadingError(R.mipmap.default_page_network, msg, true)
        } else {
            // Any other failure, including a refresh over existing rows, keeps the rows and just
            // ends the refresh or load-more with an error text.
            fragment.mViewBinding.loadView.stopLoading()
            fragment.mViewBinding.rvList.stopFlashOrLoad(loadType, fragment.getString(R.string.news_load_more_error))
        }
    }
}
