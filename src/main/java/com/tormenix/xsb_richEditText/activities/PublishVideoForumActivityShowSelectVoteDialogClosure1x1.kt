/*
 * Passes edited activity-component data straight to the activity's edit handler, adding no logic
 * of its own.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.dialog.SelectVoteInterface

class PublishVideoForumActivityShowSelectVoteDialogClosure1x1 internal constructor(private val activity: PublishVideoForumActivity) :
    SelectVoteInterface {
    override fun onEditData(data: ForumActivityComponentDetailData) {
        activity.onEditActivityComponent(data)
    }
}
