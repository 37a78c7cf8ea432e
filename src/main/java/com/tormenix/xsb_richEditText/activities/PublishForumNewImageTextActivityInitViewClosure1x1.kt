/*
 * Connects the middle panel to the activity: deleting circles clears its selected subject, topic
 * input toggles the topic editor, and a chosen topic is appended and then scrolled into view.
 */
package com.tormenix.xsb_richEditText.activities

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishNewImageTextBinding
import com.tormenix.xsb_richEditText.widget.ForumPublishMiddleViewCallback
import com.tormenix.xsb_richEditText.widget.ForumTopicBean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishForumNewImageTextActivityInitViewClosure1x1(
    private val binding: ActivityPublishNewImageTextBinding,
    private val activity: PublishForumNewImageTextActivity,
    private val mViewBinding: ActivityPublishNewImageTextBinding,
) :
    ForumPublishMiddleViewCallback {
    override fun onDeleteCircles() {
        // 删除圈子
        activity.selectedForumSubjectData = null
    }

    override fun onEnableInputTopic(enable: Boolean) {
        // INVISIBLE rather than GONE keeps the editor's space in the layout.
        binding.topicEditor.visibility = if (enable) View.VISIBLE else View.INVISIBLE
    }

    override fun onSelectTopic(bean: ForumTopicBean) {
        binding.topicEditor.addFullTopic(bean.topicName)
        // Runs in the lifecycle scope, so the scroll is dropped if the activity is destroyed
        // during the 50 ms wait.
        activity.lifecycleScope.launch {
            delay(50)
            mViewBinding.scrollView.scrollTo(0, mViewBinding.llscrollContent.height)
        }

    }
}
