/*
 * Callback receiving detail data returned by the vote or PK editor.
 */
package com.tormenix.forum_activity_component.dialog

import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData

interface SelectVoteInterface {
    fun onEditData(data: ForumActivityComponentDetailData)
}
