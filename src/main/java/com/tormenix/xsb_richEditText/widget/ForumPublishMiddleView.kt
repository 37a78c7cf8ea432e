/*
 * Holds no post state of its own: the page pushes the chosen circle, tags and activity component
 * in through setters, and this view only renders them. The one action it handles is the delete
 * icon. That icon resets the view to the empty circle label and then tells the page through
 * ForumPublishMiddleViewCallback.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.xsb_richEditTex.databinding.ForumPublishMiddleBinding
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData

/**
 * 发帖页正文下方的一栏: 所选圈子(及标签)、话题入口、投票/PK 组件、位置。点击由页面处理, 本控件负责显示和删除圈子。
 */
class ForumPublishMiddleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: ForumPublishMiddleBinding = ForumPublishMiddleBinding.inflate(LayoutInflater.from(context), this, true)

    private var callback: ForumPublishMiddleViewCallback? = null

    init {
        // The vote row and the recommendation list both start hidden; only
        // setActivityComponentTitle brings the vote row back.
        mBinding.clShowVote.visibility = View.GONE
        mBinding.rvRecommend.visibility = View.GONE
        mBinding.ivCirclesDelete.setOnClickListener {
            // The label is reset before the callback runs; canChange has no effect when there is
            // no subject.
            setCurrentForumSubjectData(null, null, true)
            callback?.onDeleteCircles()
        }
    }

    fun setForumPublishMiddleViewCallback(callback: ForumPublishMiddleViewCallback?) {
        this.callback = callback
    }

    /** 已添加的投票/PK 组件: 显示其类型和标题; null 时收起 */
    fun setActivityComponentTitle(data: ForumActivityComponentDetailData?) {
        if (data == null) {
            mBinding.clShowVote.visibility = View.GONE
            return
        }
        // activity_type 2 gets the PK label and any other value gets the vote label. A null title
        // leaves just the prefix and colon.
        val type = if (data.activity_type == 2) "PK" else "投票"
        mBinding.tvShowVote.text = "$type：${data.title ?: ""}"
        mBinding.clShowVote.visibility = View.VISIBLE
    }

    /** 所选圈子与标签; 不能换圈子时不显示删除 */
    fun setCurrentForumSubjectData(subject: ForumSubjectData?, tags: List<ForumTagData>?, canChange: Boolean) {
        if (subject == null) {
            mBinding.tvSelectedCircles.text = "选择圈子"
            mBinding.ivCirclesDelete.visibility = View.GONE
        } else {
            // Null or empty tag titles are dropped, so tags titled "a", null and "b" give "a b".
            // With no tags left, only the circle title shows.
            val tagText = tags?.mapNotNull { it.title }?.filter { it.isNotEmpty() }?.joinToString(" ") ?: ""
            mBinding.tvSelectedCircles.text = if (tagText.isEmpty()) subject.title else "${subject.title} · $tagText"
            mBinding.ivCirclesDelete.visibility = if (canChange) View.VISIBLE else View.GONE
        }
        // A TextView's marquee can run while it is selected even without focus, so the label keeps
        // scrolling.
        mBinding.tvSelectedCircles.isSelected = true
    }
}
