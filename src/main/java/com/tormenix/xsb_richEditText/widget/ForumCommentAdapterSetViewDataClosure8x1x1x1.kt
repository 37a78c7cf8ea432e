/*
 * Handles the result of deleting a comment reply. On success it shows a confirmation toast, sends
 * an analytics event, removes the reply from the parent list's adapter, and calls the adapter's
 * deletion callback. On failure it shows the error message at the top.
 */
package com.tormenix.xsb_richEditText.widget

import cn.torvavel.news.analytics.Analytics
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.models.ReplyData
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.toast
import com.pribevan.utils.toastTop
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class ForumCommentAdapterSetViewDataClosure8x1x1x1(private val holder: ForumCommentAdapter.ForumCommentViewHolder, private val data: ReplyData, private val forumAdapter: ForumCommentAdapter) : NetCallBack() {
    @MvpNetResult(isSuccess = true)
    fun success(response: String?) {
        holder.itemView.resources.getString(R.string.forum_comment_delete_success).toast()
        //评论删除自定义埋点
        Analytics
                .createPageBuilder(holder.itemView.context, "A0123", "\u8bc4\u8bba\u9875", false)
                .setEventName("\u5220\u9664\u8bc4\u8bba")
                .setObjectId(data.postListQuoteVO?.id)
                .setObjectName(data.postListQuoteVO?.title)
                .setLinkUrl(data.postListQuoteVO?.url
                        ?: data.postListQuoteVO?.linkUrl)
                .setObjectTypeCode(if (data.postListQuoteVO?.isReporter == 1) "C01" else "C61")
                .build()
                .send()
        (forumAdapter.getParentRecyclerView(holder.mBinding.root)?.adapter as? BaseRecyclerAdapter<ReplyData, *>)?.let { adapter ->
            adapter.data.remove(data)
            // The whole list is rebound because only the reply object, not its position, is known.
            adapter.notifyDataSetChanged()
            // Runs only when the parent RecyclerView and its adapter are found and the cast
            // succeeds, so no callback fires otherwise.
            forumAdapter.delCallBackLambda?.invoke(holder, data)
        }
    }

    @MvpNetResult(isSuccess = false)
    fun fail(errorMsg: String?, code: Int?) {
        // A null message shows no toast.
        errorMsg?.toastTop()
    }
}
