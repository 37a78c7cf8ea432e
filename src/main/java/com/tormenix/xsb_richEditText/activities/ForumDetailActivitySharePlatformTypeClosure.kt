/*
 * Share listener for the forum detail screen. It forwards start and result events to static
 * helpers on ForumDetailActivity, passing the id and the activity's current forumDetailData.
 * Errors only show a fixed failure toast.
 */
package com.tormenix.xsb_richEditText.activities

import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener
import com.pribevan.utils.toast

class ForumDetailActivitySharePlatformTypeClosure(private val id: String?, private val activity: ForumDetailActivity) : UMengShareSimpleListener() {
    override fun onError(type: PlatformType?, error: String?) {
        "分享失败".toast()
    }

    override fun onResult(type: PlatformType?) {
        ForumDetailActivity.shareSuccess(id, type, activity.forumDetailData, activity)
    }

    /**
     * This runs when sharing begins, so the share task and analytics fire even if the share later
     * fails.
     */
    override fun onStart(type: PlatformType?) {
        ForumDetailActivity.doShareTask(id, activity)
        ForumDetailActivity.onShareResultAnalytics(activity, type, activity.forumDetailData)
    }

}
