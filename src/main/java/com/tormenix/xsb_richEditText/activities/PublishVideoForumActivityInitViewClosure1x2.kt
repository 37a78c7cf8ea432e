/*
 * Reacts to middle-view callbacks by toggling the topic editor's visibility, inserting a chosen
 * topic's name into the editor, and clearing the activity's selected forum subject when circles
 * are deleted.
 */
package com.tormenix.xsb_richEditText.activities

import android.view.View
import com.tormenix.xsb_richEditTex.databinding.ActivityPublishVideoBinding
import com.tormenix.xsb_richEditText.widget.ForumPublishMiddleViewCallback
import com.tormenix.xsb_richEditText.widget.ForumTopicBean

class PublishVideoForumActivityInitViewClosure1x2 internal constructor(
    private val binding: ActivityPublishVideoBinding,
    private val activity: PublishVideoForumActivity
) : ForumPublishMiddleViewCallback {
    override fun onEnableInputTopic(enable: Boolean) {
        // INVISIBLE rather than GONE keeps the editor's layout space while input is disabled.
        binding.topicEditor.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    override fun onSelectTopic(forumTopicBean: ForumTopicBean) {
        binding.topicEditor.addFullTopic(forumTopicBean.topicName)
    }

    override fun onDeleteCircles() {
        activity.selectedForumSubjectData = null
    }
}
