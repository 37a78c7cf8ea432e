/*
 * Forwards vote data edited in the select-vote dialog straight to the activity's
 * onEditActivityComponent and does nothing else.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.dialog.SelectVoteInterface

class PublishForumNewImageTextActivityShowSelectVoteDialogClosure1x1(private val activity: PublishForumNewImageTextActivity) :
    SelectVoteInterface {
    override fun onEditData(data: ForumActivityComponentDetailData) {
        activity.onEditActivityComponent(data)
    }
}
