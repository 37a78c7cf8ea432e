/*
 * Screen for publishing a link post. The user types an address and taps the get-title button; the
 * page is read in a coroutine, and showInputTitle, which the failure handler calls with blanks,
 * swaps the address input for a link card and prefills the post title. Circle and location pickers
 * return through onActivityResult into fields that publishEnable checks, and topButtonControl
 * re-runs those checks after each change to mark the buttons. doRequest builds a postType 2
 * request from the title, link, picture, circle, tags and location and sends it as a post or a
 * draft.
 */
package com.tormenix.xsb_richEditText.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.PoiItem
import com.bumptech.glide.Glide
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityPublishLinkBinding
import com.tormenix.xsb_richEditText.base.BaseUIActivity
import com.tormenix.xsb_richEditText.dialog.ProgressDialog
import com.tormenix.xsb_richEditText.ext.isPublishRequiredSubject
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.widget.ForumTopicBean
import com.tormenix.xsb_richEditText.utils.ForumNetCallBack
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.tormenix.xsb_richEditText.widget.ForumPublishMiddleViewCallback
import com.tormenix.xsb_richEditText.widget.ForumTopicEditorListener
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.getOldSelectTopicText
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.toast
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * 发链接帖 (route are_router_post_link_forum): 输入链接地址, 获取标题读出网页的标题与头图, 作为链接卡片;
 * 帖子标题(可改, 最多 titleCount 字)、话题、圈子、位置, 发布或存草稿 (postType 2, 正文为链接地址, linkPic 为头图)
 */
class PublishForumLinkActivity : BaseUIActivity<ActivityPublishLinkBinding>() {

    /**
     * Title limit, used by the counter text, the prefill cut and the length check in
     * publishEnable.
     */
    val titleCount = 50
    /**
     * Set only by showInputTitle and cleared by the delete button; while null, both publishing and
     * saving are blocked.
     */
    private var link: String? = null
    private var linkPic: String? = null
    private var selectedForumSubjectData: ForumSubjectData? = null
    private var selectedTagList: MutableList<ForumTagData>? = null
    private var poiItem: PoiItem? = null
    private var progressDialog: ProgressDialog? = null

    override fun isShowToolBar(): Boolean = false

    override fun initRequestData() {
    }

    override fun initObserve() {
    }

    override fun ActivityPublishLinkBinding.initView() {
        val binding = this
        imgBack.setOnClickListener { finish() }
        tvGetTitle.isEnabled = false
        etLinkUrl.addTextChangedListener(PublishForumLinkActivityInitViewClosure4(binding))
        tvGetTitle.setOnClickListener {
            val url = etLinkUrl.text.toString().trim()
            val input = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
            // 网页读不到时不填标题, 由用户自己写
            val failed = CoroutineExceptionHandler { _, _ ->
                binding.pb.visibility = View.GONE
                // With blanks, showInputTitle shows the link itself as the card title, loads no
                // picture and leaves the title field empty.
                showInputTitle(input, "", "")
            }
            // An exception thrown in the fetch block reaches the handler above instead of crashing
            // the screen.
            lifecycleScope.launch(failed, block = PublishForumLinkActivityInitViewClosure3x1(binding, this@PublishForumLinkActivity, input))
        }
        etContent.addTextChangedListener(PublishForumLinkActivityInitViewClosure5(binding, this@PublishForumLinkActivity))
        // Starts the counter at "0/50" for the default limit.
        linkTitleCount.text = String.format("%d/%d", 0, titleCount)
        imgDel.setOnClickListener {
            // Clearing the link and picture brings back the address input and blocks publishing
            // until a new link is read.
            link = null
            linkPic = null
            llInputTitle.visibility = View.GONE
            clInputUrl.visibility = View.VISIBLE
            topButtonControl()
        }
        topicEditor.forumTopicEditorListener = object : ForumTopicEditorListener {
            override fun onEditTextFocus(isFocus: Boolean) {
            }

            override fun onShowInputHintPop(isShow: Boolean) {
                if (isShow) lifecycleScope.launch(block = PublishForumLinkActivityInitViewOnShowInputHintPopClosure14x1(this@PublishForumLinkActivity))
            }

            override fun onTextWatcher(s: String?) {
            }
        }
        publishMiddle.setForumPublishMiddleViewCallback(object : ForumPublishMiddleViewCallback {
            override fun onDeleteCircles() {
                selectedForumSubjectData = null
                topButtonControl()
            }

            override fun onEnableInputTopic(enable: Boolean) {
                // INVISIBLE rather than GONE keeps the topic editor's space in the layout.
                topicEditor.visibility = if (enable) View.VISIBLE else View.INVISIBLE
            }

            override fun onSelectTopic(topic: ForumTopicBean) {
                topicEditor.addFullTopic(topic.topicName)
            }
        })
        // Starts a topic by inserting a bare "#" into the topic editor.
        publishMiddle.mBinding.llSelectTopic.setOnClickListener { topicEditor.addFullTopic("#") }
        publishMiddle.mBinding.llSelectCircles.setOnClickListener {
            val bundle = Bundle()
            // Opens the circle picker in selection mode; its result returns under 105 with the
            // circle and tags.
            bundle.putInt("intent_select_type", 4)
            bundle.putBoolean("intent_select_type_is_choose", true)
            JumpUtils.activityJump(this@PublishForumLinkActivity, R.string.are_router_select_topic, bundle, 105)
        }
        publishMiddle.mBinding.rtvLocation.setOnClickListener {
            JumpUtils.activityJump(this@PublishForumLinkActivity, R.string.are_router_select_location, 104)
        }
        publishBottom.tvPublish.setOnClickListener { doRequest(false) }
        publishBottom.tvDraft.setOnClickListener { doRequest(true) }
        // The top Next button publishes just as the bottom publish button does.
        rtvNext.setOnClickListener { doRequest(false) }
        publishMiddle.setCurrentForumSubjectData(null, null, true)
        topButtonControl()
        // The login result comes back under 106, where this screen closes if the user is still not
        // logged in.
        RequestUtil.checkLoginAndToLogin(this@PublishForumLinkActivity, 106)
    }

    /**
     * 链接读好后: 收起地址输入, 显示链接卡片(头图、网页标题)与帖子标题(预填网页标题)
     */
    fun showInputTitle(link: String, title: String, headerImg: String) {
        this.link = link
        // An empty picture address becomes null, so the request carries no picture.
        this.linkPic = headerImg.ifEmpty { null }
        mBinding.clInputUrl.visibility = View.GONE
        mBinding.llInputTitle.visibility = View.VISIBLE
        // The card falls back to the link when the page gave no title.
        mBinding.tvUrlOriginTitle.text = title.ifEmpty { link }
        if (headerImg.isNotEmpty()) Glide.with(mBinding.ivUrlOriginCover).load(headerImg).into(mBinding.ivUrlOriginCover)
        // Prefills at most titleCount characters: an 80-character page title is cut to its first
        // 50.
        mBinding.etContent.setText(title.take(titleCount))
        topButtonControl()
    }

    /** 不能提交的原因, null 为可以提交 */
    private fun publishEnable(isDraft: Boolean): String? {
        // Checks run in order and the first failure gives the message: link, non-blank title,
        // length, then circle.
        if (link.isNullOrEmpty()) return "请输入链接"
        if (mBinding.etContent.text.toString().trim().isEmpty()) return "请输入标题"
        // The length counts untrimmed text while the blank check trims, so surrounding spaces
        // count toward the limit.
        if (mBinding.etContent.text.toString().length > titleCount) return "标题最多${titleCount}字"
        // Drafts skip the circle requirement; a post needs a circle id only when
        // isPublishRequiredSubject says so.
        return if (!isDraft && selectedForumSubjectData?.id == null && isPublishRequiredSubject()) "请${getOldSelectTopicText()}" else null
    }

    fun topButtonControl() {
        // isSelected only changes how the buttons look; they stay clickable, and doRequest re-runs
        // the checks and toasts the reason.
        mBinding.publishBottom.tvDraft.isSelected = publishEnable(true) == null
        mBinding.publishBottom.tvPublish.isSelected = publishEnable(false) == null
        mBinding.rtvNext.isSelected = publishEnable(false) == null
    }

    private fun doRequest(isDraft: Boolean) {
        val reason = publishEnable(isDraft)
        if (reason != null) {
            toast(reason)
            return
        }
        progressDialog = ProgressDialog().apply {
            loadTextInit = if (isDraft) "正在保存..." else "正在发布..."
            show(supportFragmentManager, "progressDialog")
        }
        // Builds a postType 2 request from the circle, tags, trimmed title, link, location and
        // picture.
        val request = RequestUtil.getPublishRequest(
            null, isDraft, selectedForumSubjectData, selectedTagList,
            mBinding.etContent.text.toString().trim(), link, poiItem, null, linkPic, 2
        )
        RequestUtil.createPublishTask(object : ForumNetCallBack() {
            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            fun success(baseResponse: BaseResponse?) {
                progressDialog?.dismiss()
                // A post opens the publish-complete page and a draft only toasts; both then close
                // this screen.
                if (!isDraft) JumpUtils.activityJump(this@PublishForumLinkActivity, R.string.are_router_forum_publish_complete)
                else toast("保存成功")
                finish()
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            override fun fail(errorMsg: String?, errorCode: Int) {
                // Failure keeps the screen and its input, showing the server message or a default.
                ToastUtils.show(this@PublishForumLinkActivity, if (TextUtils.isEmpty(errorMsg)) "发布失败" else errorMsg)
                progressDialog?.dismiss()
            }
        }, request, mBinding.topicEditor.getHasChooseTopicIds())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handled before the OK check, so a cancelled login also closes the screen when the user
        // is still logged out.
        if (requestCode == 106) {
            if (!XSBCoreApplication.getInstance().isLogin) finish()
            return
        }
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            105 -> {
                // A missing or wrong-typed extra gives null, which clears the circle.
                selectedForumSubjectData = data.getSerializableExtra("intent_select_topic") as? ForumSubjectData
                @Suppress("UNCHECKED_CAST")
                selectedTagList = (data.getSerializableExtra("intent_select_tag") as? List<ForumTagData>)?.toMutableList()
                mBinding.publishMiddle.setCurrentForumSubjectData(selectedForumSubjectData, selectedTagList, true)
            }
            104 -> {
                poiItem = data.getParcelableExtra("intent_selected_poi")
                // Without a place the label goes back to the default add-location text.
                mBinding.publishMiddle.mBinding.rtvLocation.text = poiItem?.title ?: getString(R.string.forum_input_add_location)
            }
        }
        // Refreshes the button states after a circle or location result; results that return early
        // skip this.
        topButtonControl()
    }
}
