/*
 * Handles the result of the like-toggle request for one comment reply. On success it flips the
 * reply's like flag, adjusts its count, updates the like view's state and text, and sends an
 * analytics event when the reply becomes liked. On failure it does nothing, so the view and data
 * keep their old state.
 */
package com.tormenix.xsb_richEditText.widget

import cn.torvavel.news.analytics.Analytics
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.utils.ForumUtils
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.view.item.ImgTextLayout
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.basebean.BaseResponse

class ForumCommentAdapterDoLikeClosure(val itlZan: ImgTextLayout, val item: ReplyData) : NetCallBack() {
    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    fun success(baseResponse: BaseResponse?) {
        // Sets the view to the new state first, using the flag before it flips: an unliked reply
        // (isZan 0) becomes chosen.
        itlZan.setChoose(item.isZan != 1)
        item.isZan = if (item.isZan == 1) 0 else 1
        // A null count counts as 0 on like and stays 0 on unlike. For example, a count of 5 that
        // is liked becomes 6.
        item.zanCount = if (item.isZan == 1) (item.zanCount
                ?: 0) + 1 else (item.zanCount?.minus(1) ?: 0L)
        // The event is sent only when the toggle leaves the reply liked.
        if (item.isZan == 1) {
            //点赞后 埋点
            Analytics
                    .createPageBuilder(itlZan.context, "A0021", "\u8bc4\u8bba\u9875", false)
                    .setEventName("\u8bc4\u8bba\u70b9\u8d5e")
                    .setObjectId(item.postListQuoteVO?.id)
                    .setObjectName(item.postListQuoteVO?.analyticsTitle)
                    .setLinkUrl(item.postListQuoteVO?.url ?: item.postListQuoteVO?.linkUrl)
                    .setObjectTypeCode(if (item.postListQuoteVO?.isReporter == 1) "C01" else "C61")
                    .build()
                    .send()

        }
        // A count of zero or below shows the default text resource instead of a formatted number.
        itlZan.setText(if ((item.zanCount
                        ?: 0) <= 0) itlZan.resources.getString(R.string.news_comment_zan_text) else ForumUtils.formatCount(item.zanCount
                ?: 0))
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    fun fail(errorMsg: String, errorCode: Int) {
    }
}
