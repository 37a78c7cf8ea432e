/*
 * Handles the outcome of a news-list request for the 24-hour page by updating the fragment's
 * contentAdapter and then reporting to finishLoad. On failure it shows the message and clears the
 * list only when isRefreshOnFail is set. On success with articles, a refresh replaces the list
 * with an empty NewsBean first, and a later page is appended.
 */
package com.pribevan.xsb_news.fragment

import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_news.response.NewsListResponse
import com.pribevan.xsb_news_common.bean.NewsBean

class News24HoursFragmentGetDataInlinedGoClosure(private val isRefresh: Boolean, private val fragment: News24HoursFragment, owner: News24HoursFragment, private val isRefreshOnFail: Boolean) : NetGoCallBack() {
    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
        ToastUtils.showToast(fragment.requireContext(), msg)
        // Only a failed refresh empties the list, while a failed page load keeps the items already
        // shown; finishLoad still gets true as its first argument here.
        if (fragment.contentAdapter.data != null && isRefreshOnFail) {
            fragment.contentAdapter.data.clear()
            fragment.contentAdapter.notifyDataSetChanged()
        }
        fragment.finishLoad(true, isRefreshOnFail, msg)
    }

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        // A null response and an empty or missing article_list take the same path, which reports
        // no more data.
        val response = response as NewsListResponse?
        if (response == null || response.article_list.isNullOrEmpty()) {
            // On refresh the old items go even when nothing new came back, so the page ends up
            // empty rather than stale.
            if (isRefresh) {
                val data = fragment.contentAdapter.data
                if (data != null && data.isNotEmpty()) {
                    fragment.contentAdapter.data.clear()
                }
                fragment.contentAdapter.notifyDataSetChanged()
            }
            fragment.finishLoad(false, isRefresh)
        } else {
            val hasMore = response.has_more
            if (isRefresh) {
                // 首位插入空占位条目
                response.article_list.add(0, NewsBean())
                fragment.contentAdapter.setData(response.article_list)
            } else {
                // Appending starts at the old size: 10 items plus 5 new ones gives
                // notifyItemRangeInserted(10, 5).
                val position = fragment.contentAdapter.data.size
                fragment.contentAdapter.data.addAll(response.article_list)
                fragment.contentAdapter.notifyItemRangeInserted(position, fragment.contentAdapter.data.size - position)
            }
            fragment.finishLoad(hasMore, isRefresh)
        }
    }

}
