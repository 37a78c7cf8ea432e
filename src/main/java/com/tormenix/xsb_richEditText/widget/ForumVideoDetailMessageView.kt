/*
 * Shows a forum post's title, body text and topic labels over a video, collapsed to one line with
 * expand and collapse buttons. Setting forumDetailData builds the body text, fills the hidden
 * measuring views acTvTitleHide and tvContentHide, and posts textRunnable to each of them. Only
 * after both posts have run does the runnable copy the text into the visible views and decide
 * whether the expand button appears. The visibility of rtvMore and rtvClose is the only record of
 * the collapsed or expanded state. viewTextOpenMoreBg fades in and out with that state, and
 * initUser fills in the author header.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumDetailVideoMessageBinding
import com.tormenix.xsb_richEditTex.databinding.IncludeLayoutForumTitleBinding
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.screenHeight
import com.pribevan.view.setImages
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.pribevan.xsb_news_common.widget.AlignCornerTextView

/**
 * 论坛视频详情帖子详情内容布局
 */
class ForumVideoDetailMessageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,defStyle: Int = 0) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Counts runs of textRunnable since the last data set; the visible text is applied on the
     * second run.
     */
    var postCount: Int = 0

    /** 是否为热门标签帖子 */
    var isHotTag = false

    /**
     * With attachToRoot true, inflate returns this view, so the binding finds its child views
     * inside it.
     */
    val binding: ForumDetailVideoMessageBinding = ForumDetailVideoMessageBinding.bind(LayoutInflater.from(context).inflate(R.layout.forum_detail_video_message, this, true))
    val includeUser: IncludeLayoutForumTitleBinding = binding.includeUser
    /** 点击展开的遮罩背景*/
    var viewTextOpenMoreBg: View? = null


    var fragment: Fragment? = null


    init {
        // Caps the scroll area at 411/780 of the screen height; for example, a 1560 px screen
        // gives 822 px.
        binding.scrollView.maxHeight = context.screenHeight() * 411 / 780
        includeUser.flAuthor.tvAuthor.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        includeUser.flAuthor.tvAuthor.setShadowLayer(2f, 2f, 2f, ResourcesCompat.getColor(resources, R.color.are_video_forum_content_shadowColor, null))

        includeUser.tvState.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        includeUser.tvState.setShadowLayer(2f, 2f, 2f, ResourcesCompat.getColor(resources, R.color.are_video_forum_content_shadowColor, null))

        binding.rtvClose.isVisible = false
        binding.rtvMore.isVisible = false
        viewTextOpenMoreBg?.animate()?.alpha(0f)?.setDuration(150)?.start()
        postCount = 0
        // Expanding lifts the line limits, swaps the more button for the close button, and fades
        // the mask in over 150 ms.
        binding.rtvMore.setOnClickListener {
            it.isVisible = false
            setTitleMaxLine(false)
            binding.rtvClose.isVisible = true
            viewTextOpenMoreBg?.animate()?.alpha(1f)?.setDuration(150)?.start()
        }

        binding.rtvClose.setOnClickListener {
            it.isVisible = false
            setTitleMaxLine(true)
            // After collapsing, the expand button comes back only when the measured text spans
            // more than one line.
            binding.rtvMore.isVisible = lineCount > 1
            viewTextOpenMoreBg?.animate()?.alpha(0f)?.setDuration(150)?.start()
        }

        // Tapping the content clicks whichever toggle is showing; it does nothing when neither is
        // visible, as with single-line text.
        binding.clContent.setOnClickListener {
            if (isCanOperate) {
                if (isOpen) {
                    binding.rtvClose.performClick()
                }
                else if (isClose) {
                    binding.rtvMore.performClick()
                }
            }

        }
    }

    /** 是否可操作*/
    val isCanOperate: Boolean
        get() {
            // State comes from button visibility alone, so rtvClose and rtvMore must never both be
            // visible.
            return binding.rtvClose.isVisible || binding.rtvMore.isVisible
        }

    /** 是展开状态*/
    val isOpen: Boolean
        get() {
            return binding.rtvClose.isVisible
        }

    /** 是关闭状态*/
    val isClose: Boolean
        get() {
            return binding.rtvMore.isVisible
        }

    /** 获取文本行数*/
    private val lineCount: Int
        get() {
            // Takes the larger line count of the two hidden views; for example, a 1-line title
            // with 3-line content gives 3.
            return binding.acTvTitleHide.lineCount.coerceAtLeast(binding.tvContentHide.lineCount)
        }

    var forumDetailData: ForumDetailData? = null
        set(value) {
            field = value
            // A null value keeps whatever is already displayed.
            if (value != null) {
                postCount = 0
                isHotTag = value.recommendHotTag == 1
                //文本内容显示区域
                builder = SpannableStringBuilder(value.content ?: "")
                value.labelListVOS?.takeIf { it.isNotEmpty() }?.forEach { labelListVO ->
                    builder!!.append(" #${labelListVO.title}")
                }
                // Colours only the appended label part, from the end of the content (2 in the
                // example) to the end of the text (8).
                builder!!.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.white, null)), value.content?.length ?: 0, builder!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                //设置标题内容,内容需要另设置
                setTitle(binding.acTvTitleHide, value)
                binding.tvContentHide.text = builder// 用于计算文本行数
                //隐藏文本排版完成后刷新显示
                binding.acTvTitleHide.post(textRunnable)
                binding.tvContentHide.post(textRunnable)

                //初始化用户信息
                initUser(value)
                binding.detailTopicList.setTopicList(value.relatedTopicList)
            }
        }


    var tvAuthorFail: TextView? = null


    /** 是否论坛认证 */
    var isForumVerify: Boolean? = null

    private fun initUser(forumDetailData: ForumDetailData?) {
        forumDetailData?.also { forumDetailData ->
            //用户基本信息布局初始化
            includeUser.flAuthor.tvAuthor.text = forumDetailData.getCreatorUserName(isForumVerifiedFlag())
            Glide.with(includeUser.ivHeader)
                    .load(forumDetailData.getCreatorHeader(isForumVerifiedFlag()))
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(includeUser.ivHeader)
            //显示作者悬赏标志
            ForumDetailContentView.rewardAuthor(fragment, binding.imgRewardReporter, forumDetailData, includeUser.root)

            // The avatar click, the badges and the follow text are set only when apiSimpleUserVO
            // is present.
            if (forumDetailData.apiSimpleUserVO != null) {
                includeUser.ivHeader.setOnClickListener {
                    //跳转用户详情
                    JumpUtils.activityJump(context, forumDetailData.apiSimpleUserVO?.link)
                }

                //显示认证身份图标
                includeUser.llVAuthenticationImg.root.setImages(13, forumDetailData.apiSimpleUserVO?.authenticationIcons?.size ?: 0) { pos, view ->
                    if (forumDetailData.apiSimpleUserVO?.authenticationIcons != null && pos < (forumDetailData.apiSimpleUserVO?.authenticationIcons?.size ?: 0)) {
                        NewsCommonUtils.setVisibility(view, View.VISIBLE)
                        Glide.with(view).load(forumDetailData.apiSimpleUserVO?.authenticationIcons?.get(pos)).into(view)
                    } else {
                        NewsCommonUtils.setVisibility(view, View.GONE)
                    }
                }

                includeUser.defalutLayout.isVisible = false
                ForumDetailContentView.initAttentionText(forumDetailData.apiSimpleUserVO, isForumVerifiedFlag(), includeUser.tvAddNotice, fragment, 13, true)
            }

            //清除头像挂件背景
            includeUser.formUserImgBg.setImageResource(0)
            ForumDetailContentView.tvStateText(forumDetailData, includeUser)
        }
    }

    /** 是否认证标识处理*/
    private fun isForumVerifiedFlag(): Boolean {
        // An unset value counts as not verified.
        return isForumVerify ?: false
    }

    private fun setTitle(tvTitle: AlignCornerTextView, forumDetailData: ForumDetailData?) {
        ForumDetailContentView.setTitleStatus(tvTitle, tvAuthorFail, forumDetailData, isForumVerify == true)
    }

    var builder: SpannableStringBuilder? = null


    /**
     * On the second run, fills the visible title and content and collapses them to one line. It
     * shows the expand button when the text runs over one line. When the text is expandable, the
     * title wraps unless it is empty (then height 0) and the content wraps. Otherwise each visible
     * view takes height 0 when its hidden counterpart has no text.
     */
    private var textRunnable: Runnable? = Runnable {
        postCount += 1
        if (postCount == 2) {
            //2次后设置文本
            setTitle(binding.acTvTitle, forumDetailData)
            setTitleMaxLine(true)
            binding.tvContent.text = builder
            binding.rtvMore.isVisible = lineCount > 1
            if (binding.rtvMore.isVisible) {
                binding.acTvTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = if (binding.acTvTitle.text.isNotEmpty()) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
                binding.tvContent.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                binding.acTvTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = if (binding.acTvTitleHide.text?.isNotEmpty()==true) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
                binding.tvContent.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = if (binding.tvContentHide.text?.isNotEmpty()==true) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
            }
        }
    }


    /**
     * Hot-tag titles switch isSingleLine. Other titles use maxLines, and when expanded they allow
     * the measured line count plus one; for example, 3 measured lines give maxLines 4.
     */
    private fun setTitleMaxLine(isSingleLine: Boolean) {
        if (isSingleLine) {
            if (isHotTag) {
                binding.acTvTitle.isSingleLine = true
            } else {
                binding.acTvTitle.maxLines = 1
            }
        } else {
            if (isHotTag) {
                binding.acTvTitle.isSingleLine = false
            } else {
                binding.acTvTitle.maxLines = binding.acTvTitleHide.lineCount + 1
            }
        }
        // The content toggles single-line mode in both cases.
        binding.tvContent.isSingleLine = isSingleLine
    }

    /** 关闭文本展开*/
    fun close() {
        // Returns to the collapsed state from outside, like the close button, with the expand
        // button shown only for multi-line text.
        binding.rtvMore.isVisible = lineCount > 1
        setTitleMaxLine(true)
        binding.rtvClose.isVisible = false
        viewTextOpenMoreBg?.animate()?.alpha(0f)?.setDuration(150)?.start()
    }
}
