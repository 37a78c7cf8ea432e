/*
 * Stores on the activity the pair that uploadReadTime returns. The call gets true, the live
 * article's id as text, and the response's t, which is null when the response is null.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_news.response.NewsDetailResponse
import com.pribevan.xsb_live.mvvm.uploadReadTime

internal class LiveRoomActivityGetLiveDetailClosure1x1(
    private val activity: LiveRoomActivity,
    private val bean: LiveDetailsBean
) : (NewsDetailResponse?) -> Unit {
    override fun invoke(response: NewsDetailResponse?) {
        activity.uploadLoadTimePair =
            uploadReadTime(true, bean.articleId.toString(), response?.t)
    }
}
