/*
 * Renders a post's topic tags in two ways. addTopicText turns topics into clickable "#name" spans
 * inside a TextView, optionally after leading padding built by getPlaceText.
 * ForumDetailTopicListLayout shows the same topics as a horizontal list of tag items. Both paths
 * open a topic through jumpToTopicDetail with its link, and both hide their view when there are no
 * topics.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.xsb_richEditTex.databinding.ForumDetailTopicListLayoutBinding
import com.tormenix.xsb_richEditTex.databinding.ForumItemDetailTopicTagLayoutBinding
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.pribevan.mvp.utils.JumpUtils
import kotlin.math.ceil

/**
 *
 * 论坛详情话题列表
 *
 */
/**
 * 加载话题列表
 */
fun addTopicText(textView: TextView, data: List<ForumTopicBean>?, startPlaceText: String? = null) {
    // For a null or empty list the view is hidden and its text is left untouched.
    textView.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (data.isNullOrEmpty()) return
    // LinkMovementMethod is what lets the ClickableSpans receive taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
    val builder = SpannableStringBuilder(startPlaceText ?: "")
    data
        .forEachIndexed { i, topic ->
            builder.append(if (startPlaceText.isNullOrEmpty() && i == 0) "" else "  ")
            val start1 = builder.length
            builder.append("#" + topic.topicName)
            val end1 = builder.length
            val topicTextSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //跳转到话题详情
                    jumpToTopicDetail(textView.context, topic)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false //去掉下划线
                }
            }
            // Only the "#name" range is clickable; the separators stay plain.
            builder.setSpan(topicTextSpan, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    textView.text = builder
}

fun getPlaceText(measuredWidth: Int, rtvTopicText: TextView): String {
    // Counts the spaces needed to cover the width, plus one: a width of 100 with a 6-pixel space
    // gives ceil(16.67) = 17, so 18 spaces.
    val spaceNumber: Int =
        ceil((measuredWidth * 1f / rtvTopicText.paint.measureText(" ")).toDouble()).toInt()
    if (spaceNumber < 0) return ""
    return " ".repeat(spaceNumber + 1)
}

fun jumpToTopicDetail(context: Context?, topicBean: ForumTopicBean?) {
    JumpUtils.activityJump(context, topicBean?.link)
}

/**
 * 帖子详情的话题标签：横向一行，点标签进入话题详情；没有话题时隐藏
 */
class ForumDetailTopicListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ForumDetailTopicListLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Backing list read directly by the adapter; only setTopicList replaces it, and it always
     * follows with a full refresh.
     */
    private var topics: List<ForumTopicBean> = emptyList()

    init {
        binding.rcvTopic.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvTopic.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ForumItemDetailTopicTagLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val topic = topics[position]
                val item = ForumItemDetailTopicTagLayoutBinding.bind(holder.itemView)
                // A null topic name still shows a bare "#".
                item.tvName.text = "#" + (topic.topicName ?: "")
                holder.itemView.setOnClickListener { jumpToTopicDetail(it.context, topic) }
            }

            override fun getItemCount(): Int = topics.size
        }
    }

    fun setTopicList(list: List<ForumTopicBean>?) {
        // A null list is treated as empty, which hides the layout.
        topics = list ?: emptyList()
        visibility = if (topics.isEmpty()) View.GONE else View.VISIBLE
        binding.rcvTopic.adapter?.notifyDataSetChanged()
    }
}
