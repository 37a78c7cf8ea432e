/*
 * Screen for composing a video forum post and sending it either as a published post or as a draft,
 * optionally pre-filled from an existing post when launched with an id. initView reads the launch
 * extras, requests the publish settings and the post detail, and wires every clickable view to
 * onClick. Activity results then update the shared state: the chosen video, subject, tags,
 * location and vote component. topButtonControl re-runs the validators after each change to mark
 * the publish and draft buttons as selected. On submit, onClick may first delete a vote component
 * that was flagged for removal, then doRequest uploads a local video if needed and doNetWork sends
 * the final request.
 */
package com.tormenix.xsb_richEditText.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.PoiItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tormenix.forum_activity_component.Constant
import com.tormenix.forum_activity_component.ForumActivityComponentViewModel
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.dialog.SelectVoteDialog
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityPublishVideoBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.dialog.ProgressDialog
import com.tormenix.xsb_richEditText.dialog.TagSelectDialog
import com.tormenix.xsb_richEditText.ext.isPublishRequiredSubject
import com.tormenix.xsb_richEditText.imp.IMediaUploadNewListenerImp
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.request.PublishForumRequest
import com.tormenix.xsb_richEditText.request.SubjectDetailRequest
import com.tormenix.xsb_richEditText.response.PublishNewImageTextTypeResponse
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault
import com.tormenix.xsb_richEditText.utils.ForumNetCallBack
import com.tormenix.xsb_richEditText.utils.KeyboardUtils
import com.pribevan.xsb_core_net.NetGo
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.tormenix.xsb_richEditText.utils.Util
import com.tormenix.xsb_richEditText.widget.ForumTopicEditorListener
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.getOldSelectTopicText
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.Utils
import com.pribevan.utils.toast
import com.pribevan.utils.toastTop
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.pribevan.xsb_uploader_media.MediaUploader
import com.pribevan.xsb_uploader_video.bean.UploadedVideo
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * 投稿视频帖子
 */
class PublishVideoForumActivity : BaseVBActivity<ActivityPublishVideoBinding>(), View.OnClickListener {
    /**
     * Post id from the "id" extra; when non-empty, initView loads that post's detail, and
     * doRequest passes it on to doNetWork, which hands it to RequestUtil.getPublishRequest.
     */
    var id: String? = null
    /**
     * Either a local path from the picker or a remote URL from a loaded post; doRequest uploads it
     * only when it does not start with "http", and null or empty blocks both publishing and saving
     * a draft.
     */
    private var videoPath: String? = null
    /**
     * Picker URI for the video; showVideoCover loads the cover from it first, and
     * getVideoDurationByUri reads its "duration" query parameter.
     */
    private var uri: Uri? = null
    /**
     * Cover from a loaded post; doNetWork uses it only when the video is not re-uploaded, since an
     * upload supplies its own cover.
     */
    var videoCover: String? = null
    /**
     * Duration from a loaded post; it is multiplied by 1000 before display because setVideoTime
     * divides its argument by 1000, and it is sent unchanged when the video is not re-uploaded.
     */
    var videoTime: Long? = null
    /**
     * Detail of the post being edited; a non-null componentDataBO means the post already carries a
     * vote component, so removing the vote is deferred until submit.
     */
    private var forumDetail: ForumDetailData? = null
    /**
     * Passed as "categoryId" to the topic selection screen.
     */
    var categoryId: String? = null
    /**
     * When present, the subject is fetched by this id rather than read from the intent extras.
     */
    private var subjectId: String? = null
    /**
     * Set by the location result (request 104) and passed into the publish request.
     */
    private var poiItem: PoiItem? = null
    /**
     * Created anew by each doRequest and dismissed on upload failure or on either network result.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The previous uploader is cancelled before each new upload and in onDestroy, so this screen
     * drives at most one upload at a time.
     */
    private var mediaUploader: MediaUploader? = null

    //已经选择好的选题
    internal var selectedForumSubjectData: ForumSubjectData? = null

    //已经选择的标签
    private var selectedTagList: List<ForumTagData>? = null

    /**
     * Vote or activity component to attach; set by onEditActivityComponent and cleared when the
     * user removes it locally or when the deleted server component has the same id.
     */
    @JvmField
    internal var forumActivityComponentDetailData: ForumActivityComponentDetailData? = null
    /**
     * Read from the intent; -1 maps to 1, so changing the subject is allowed by default, and only
     * a value of 1 opens the topic selection screen from tv_topic and llSelectCircles.
     */
    private val canChangeSubject: Int by lazy {
        val i = JumpUtils.getInt("Specially_Subject_canChange", intent)
        if (i == -1) {
            return@lazy 1
        } else {
            return@lazy i
        }
    }
    /**
     * Upload progress text and the Glide fallback load are posted through this handler instead of
     * touching the views inside those callbacks.
     */
    val handler: Handler by lazy(PublishVideoForumActivityHandlerClosure2)
    /**
     * Created lazily; used only to delete a flagged vote component before a submit.
     */
    internal val forumActivityComponentViewModel: ForumActivityComponentViewModel by lazy {
        ViewModelProvider(this).get(
            ForumActivityComponentViewModel::class.java
        )
    }

    /**
     * The title watcher truncates anything longer than this to exactly this many characters.
     */
    private val maxTitleCount = 100
    /**
     * A value of 1 marks a draft: the draft button then stays visible even when an id is set, and
     * removing the vote is deferred to submit.
     */
    val has_DRAFT: Int by lazy {
        JumpUtils.getInt("has_DRAFT", intent)
    }
    /**
     * Set from the settings response (videoShowTitleInput == 1); it stays false until that
     * response arrives, so no title is required before then.
     */
    private var isTitleIsMust = false
    /**
     * Set when the user removes a vote component from an existing post or draft; on submit,
     * onClick deletes it through the view model first, and doNetWork passes its id in the request.
     */
    private var isDeleteActivityComponent = false

    private fun doRequest(is_draft: Boolean, id: String?) {
        if (!is_draft) {
            // A draft needs only a video, while publishing also checks the subject and the title;
            // any message found is shown and nothing is sent.
            val rtvNextEnable = rtvNextEnable()
            if (!rtvNextEnable.isNullOrEmpty()) {
                toast(rtvNextEnable)
                return
            }
        } else {
            val rtvNextEnable = rtvSaveDraftEnable()
            if (!rtvNextEnable.isNullOrEmpty()) {
                toast(rtvNextEnable)
                return
            }
        }

        // A non-empty reEditActivityDetailError stops both publishing and saving; removing the
        // vote component sets it back to null.
        if (reEditActivityDetailError.isNullOrEmpty().not()) {
            reEditActivityDetailError?.let { toast(it) }
            return
        }

        progressDialog = ProgressDialog().apply {
            loadTextInit = if (is_draft) "正在保存..." else "正在发布..."
            show(
                supportFragmentManager,
                "progressDialog"
            )
        }

        // The "http" prefix also matches "https", so any remote URL skips the upload.
        if (videoPath.isNullOrEmpty().not() && videoPath?.startsWith("http")?.not() == true) {
            // The percent pattern multiplies by 100; for example, 512000 of 1024000 bytes gives
            // 0.5, shown as "50.00%".
            val df = DecimalFormat("##.00%")
            mediaUploader?.cancel()
            mediaUploader = MediaUploader().apply {
                // The path is wrapped in a one-element list, so onUploadVideoSingleResult is
                // expected once for it.
                upload_new(null, mutableListOf(videoPath), object : IMediaUploadNewListenerImp() {
                    override fun onUploadVideoProgress(
                        bytesWritten: Long,
                        contentLength: Long,
                        isDone: Boolean,
                        path: String?
                    ) {
                        handler.post {
                            progressDialog?.setLoadText("正在上传(${df.format(bytesWritten * 1.0 / contentLength * 1.0)})...")
                        }
                    }

                    override fun onUploadVideoSingleResult(
                        data: UploadedVideo?,
                        isSuccess: Boolean,
                        errorMsg: String?,
                        code: Int
                    ) {
                        LogUtils.logCallback("-----------onUploadVideoSingleResult------->${data?.videoUrl}")
                        // Puts back the saving or publishing text, replacing the progress
                        // percentage, while the post request runs.
                        progressDialog?.setLoadText(if (is_draft) "正在保存..." else "正在发布...")
                        when (isSuccess) {
                            // On success the uploaded URL, cover and duration replace the local
                            // values in the request; on failure videoPath stays local, so a later
                            // submit uploads it again.
                            true -> doNetWork(id, is_draft, data?.videoUrl, data?.cover, data?.duration)
                            else -> {
                                toast(if (is_draft) "视频保存失败，请稍后再试" else "视频上传失败，请稍后再试")
                                progressDialog?.dismiss()
                            }
                        }
                    }
                }, 1)
            }
        } else {
            doNetWork(id, is_draft, videoPath, videoCover, videoTime)
        }
    }

    /**
     * Empty ids are ignored. Both the success and the failure callback refresh the subject view,
     * and on failure selectedForumSubjectData keeps its previous value.
     */
    private fun getSubjectById(subjectId: String?) {
        if (subjectId.isNullOrEmpty()) {
            return
        }
        CreateTaskFactory.createTask(object : NetCallBack() {
            @MvpNetResult(isSuccess = true)
            fun success(forumSubjectData: ForumSubjectData?) {
                selectedForumSubjectData = forumSubjectData
                initTvTopic()
                initTag()
            }

            @MvpNetResult(isSuccess = false)
            fun fail(message: String?, code: Int) {
                initTvTopic()
                initTag()
            }
        }, NetApiInstance.netApi.getSubjectDetail(SubjectDetailRequest(subjectId)), 0)
    }

    /**
     * A missing or non-numeric "duration" parameter, or a null uri, gives 0.
     */
    private fun getVideoDurationByUri(): Long {
        return uri?.getQueryParameter("duration")?.toLongOrNull() ?: 0L
    }

    /**
     * Adds each related topic name to the topic editor in list order; a null detail or a null list
     * adds nothing.
     */
    private fun initNewTopicNew(forumDetail: ForumDetailData?) {
        forumDetail?.relatedTopicList?.let { relatedTopicList ->
            for (i in relatedTopicList.indices) {
                mViewBinding?.topicEditor?.addFullTopic(relatedTopicList[i].topicName)
            }
        }
    }

    /**
     * Used both for the launch intent and for the topic selection result; a missing or wrongly
     * typed extra yields null and overwrites the earlier selection.
     */
    private fun initSelectedForumSubjectData(data: Intent?) {
        selectedForumSubjectData = data?.getSerializableExtra("intent_select_topic") as? ForumSubjectData
        selectedTagList = data?.getSerializableExtra("intent_select_tag") as? MutableList<ForumTagData>
    }

    private fun initTag() {
    }

    /**
     * The third argument is true only when canChangeSubject == 1, which tells the middle view
     * whether the subject may be changed.
     */
    private fun initTvTopic() {
        mViewBinding?.publishMiddle?.setCurrentForumSubjectData(
            selectedForumSubjectData,
            selectedTagList,
            canChangeSubject == 1
        )
    }

    /**
     * Does nothing without a subject. The current tags are rebuilt as new ForumTagData objects
     * with isSelect = true so the dialog opens with them checked. A selection replaces
     * selectedTagList, and a cancel leaves it unchanged.
     */
    private fun onSelectTag() {
        val subjectData = selectedForumSubjectData ?: return
        val dialog =
            TagSelectDialog.newInstance(subjectData.id,
                object : TagSelectDialog.TagSelectCallback {
                    override fun onSelected(dialog: DialogFragment, list: List<ForumTagData>) {
                        selectedTagList = list
                        initTag()
                    }

                    override fun onCancel(dialog: DialogFragment) {
                    }
                })
        selectedTagList?.let {
            val selectedList = ArrayList<ForumTagData>()
            it.forEach { tag ->
                val forumTagData: ForumTagData =
                    ForumTagData(tag.categoryId, tag.id, tag.isUse, tag.sortNum, tag.subjectId,
                        tag.title)
                forumTagData.isSelect = true
                selectedList.add(forumTagData)
            }
            dialog.selectedTagList = selectedList
        }
        dialog.show(supportFragmentManager, "TagSelectDialog")
    }

    /**
     * Each later check overwrites the earlier message, so only the last failure is returned: a
     * missing title beats a missing video, which beats a missing subject. For example, with no
     * subject and no video it returns "请上传视频". Null means the post can be published.
     */
    private fun rtvNextEnable(): String? {
        var rtvNextEnableTxt: String? = null
        if (selectedForumSubjectData?.id == null && isPublishRequiredSubject()) {
            rtvNextEnableTxt = "请${getOldSelectTopicText()}"
        }
        if (videoPath.isNullOrEmpty()) {
            rtvNextEnableTxt = "请上传视频"
        }
        if (isTitleIsMust && mViewBinding?.etTitle?.text.isNullOrEmpty()) {
            rtvNextEnableTxt = "请填写标题"
        }
        return rtvNextEnableTxt
    }

    /**
     * Drafts only need a video; null means a draft can be saved.
     */
    private fun rtvSaveDraftEnable(): String? {
        var rtvNextEnableTxt: String? = null
        if (videoPath.isNullOrEmpty()) {
            rtvNextEnableTxt = "请上传视频"
        }
        return rtvNextEnableTxt
    }

    /**
     * A null or empty location falls back to the default "add location" string.
     */
    private fun setLocationText(location: String?) {
        val text = if (location.isNullOrEmpty().not()) location else getString(R.string.forum_input_add_location)
        mViewBinding?.publishMiddle?.mBinding?.rtvLocation?.text = text
    }

    /**
     * Each visibility change depends only on videoPath, not on duration. Without a video, the
     * placeholder uses CENTER_INSIDE; with a video, the cover fills the view with CENTER_CROP. The
     * method ends by refreshing the button states.
     */
    private fun showOrHideDelImg(duration: Long) {
        mViewBinding?.imgDel?.visibility = if (videoPath.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBinding?.imgVideoIcon?.visibility = if (videoPath.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBinding?.rtvVideoTime?.visibility = if (videoPath.isNullOrEmpty()) View.GONE else View.VISIBLE
        setVideoTime(duration)
        mViewBinding?.imVideo?.scaleType = if (videoPath.isNullOrEmpty()) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP
        topButtonControl()
    }

    /**
     * Fetches the activity component token and opens the vote dialog only when the token is
     * non-null. The current component is passed in for editing only while the vote card is visible
     * and reEditActivityDetailError is empty; otherwise null is passed.
     */
    private fun showSelectVoteDialog() {
        if (reEditActivityDetailError.isNullOrEmpty().not()) {
            reEditActivityDetailError?.let { toast(it) }
        }
        NetGo.go(NetApiInstance.netApi.getActivityComponentAuth(),
            { token: String? ->
                token?.let { url ->
                    Constant.isDebug = XSBCoreApplication.getInstance().currentEnvironment != 10//api环境   10：pro
                    val selectedData =
                        if (mViewBinding?.publishMiddle?.mBinding?.clShowVote?.visibility != View.GONE && reEditActivityDetailError.isNullOrEmpty()) forumActivityComponentDetailData else null
                    with(SelectVoteDialog) {
                        this@PublishVideoForumActivity.showSelectVoteDialog(url,
                            selectedData, PublishVideoForumActivityShowSelectVoteDialogClosure1x1(this@PublishVideoForumActivity))
                    }
                }
            },
            PublishVideoForumActivityShowSelectVoteDialogClosure2
        )
    }

    /**
     * Tries the picker URI first. If that load fails, a second load from videoPath is posted, with
     * the add-image icon as the error drawable. Returning true from onLoadFailed stops Glide from
     * applying its own failure handling to the first request. onResourceReady returns false, so
     * Glide sets the drawable normally.
     */
    private fun showVideoCover() {
        Glide.with(mViewBinding!!.imVideo)
            .load(uri)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    handler.post {
                        Glide.with(mViewBinding!!.imVideo)
                            .load(videoPath)
                            .error(R.mipmap.richer_edittext_add_img_icon)
                            .into(mViewBinding!!.imVideo)
                    }
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(mViewBinding!!.imVideo)
    }

    /**
     * The selected state only acts as the visual enabled state; the buttons stay clickable, and
     * doRequest checks the form again on each tap.
     */
    private fun topButtonControl() {
        val rtvSaveDraftEnableTxt = rtvSaveDraftEnable()
        mViewBinding?.publishBottom?.tvDraft?.isSelected = rtvSaveDraftEnableTxt.isNullOrEmpty()
        val rtvNextEnableTxt = rtvNextEnable()
        mViewBinding?.rtvNext?.isSelected = rtvNextEnableTxt.isNullOrEmpty()
        mViewBinding?.publishBottom?.tvPublish?.isSelected = rtvNextEnableTxt.isNullOrEmpty()
    }

    /**
     * Hides the keyboard on every touch before the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Util.hideKeyboard(this)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * s is the post id. The delete id is filled only when deletion is flagged, and a null
     * videoTime is sent as 0. On success, a published post jumps to the completion route, while a
     * draft shows a toast; both then close this screen. On failure the server message is shown, or
     * "发布失败" when it is empty.
     */
    fun doNetWork(s: String?, is_draft: Boolean, videoUrl: String?, videoCover: String?, videoTime: Long?) {
        var deleteActivityComponentId: String? = null
        if (isDeleteActivityComponent) {
            deleteActivityComponentId = forumDetail?.componentDataBO?.id
        }
        val callBack = object : ForumNetCallBack() {
            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            override fun fail(errorMsg: String?, errorCode: Int) {
                ToastUtils.showToast(this@PublishVideoForumActivity,
                    if (TextUtils.isEmpty(errorMsg)) "发布失败" else errorMsg)
                progressDialog?.dismiss()
            }

            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            fun success(`object`: BaseResponse?) {
                progressDialog?.dismiss()
                if (!is_draft) {
                    JumpUtils.activityJump(this@PublishVideoForumActivity,
                        R.string.are_router_forum_publish_complete)
                } else {
                    toast("保存成功")
                }
                this@PublishVideoForumActivity.finish()
            }
        }
        // The subject, tags, title, body, location and cover go into the base request, and
        // setVideoUrl then adds the video URL and duration.
        val request: PublishForumRequest = RequestUtil.getPublishRequest(s,
            is_draft,
            selectedForumSubjectData,
            selectedTagList?.toMutableList(),
            mViewBinding?.etTitle?.text.toString(),
            mViewBinding?.etContent?.text.toString(),
            poiItem,
            null,
            videoCover,
            3).setVideoUrl(videoUrl, videoTime ?: 0L)
        // The chosen topic ids, the current vote component and the optional delete id travel
        // alongside the request.
        RequestUtil.createPublishTask(callBack,
            request,
            mViewBinding?.topicEditor?.getHasChooseTopicIds(),
            forumActivityComponentDetailData,
            deleteActivityComponentId)
    }

    /**
     * When non-empty, blocks both submit paths and keeps the current component out of the vote
     * dialog; removing the vote component clears it.
     */
    var reEditActivityDetailError: String? = null
    /**
     * Only RESULT_OK results change state, but topButtonControl runs after every result, including
     * cancels.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                ////////////选择视频返回
                124 -> {
                    // 124 is the request code used by the imVideo click to open the picker; the
                    // helper returns the path and URI as a pair.
                    val selectVideoPAth =
                        PublishForumActivity.getSelectVideoPAth(this@PublishVideoForumActivity,
                            data)
                    videoPath = selectVideoPAth.first
                    uri = selectVideoPAth.second
                    // The duration comes from the new URI's query parameter.
                    showOrHideDelImg(getVideoDurationByUri())
                    showVideoCover()
                }
                //////////////选择话题
                105 -> {
                    // 105 is returned by the topic selection screen; the subject and tags are both
                    // replaced from its extras.
                    initSelectedForumSubjectData(data)
                    initTvTopic()
                    initTag()
                }
                //////////////选择地点
                104 -> if (data != null) {
                    // The location text falls back to the default string when the POI has no
                    // title.
                    poiItem = data.getParcelableExtra("intent_selected_poi")
                    var location = poiItem?.title
                    if (location == null) {
                        location = getString(R.string.forum_input_add_location)
                    }
                    setLocationText(location)
                }

                10400 -> {
                    // 10400 carries the vote dialog result; a missing or wrongly typed extra is
                    // ignored.
                    val data = data?.extras?.getSerializable("intent_vote_input_result").let {
                        it as? ForumActivityComponentDetailData
                    }
                    data?.let { onEditActivityComponent(it) }
                }

                2001 -> {
                    // 2001 is the request code used when opening the preview, and an OK result
                    // from it removes the video, just as the delete button does.
                    videoPath = null
                    uri = null
                    showOrHideDelImg(getVideoDurationByUri())
                    showVideoCover()
                }
            }
        }
        topButtonControl()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                // The draft button is visible and selected only when a draft may be saved with a
                // video; the confirm dialog then runs the same path as tapping tvDraft, and
                // otherwise the screen simply closes.
                if (mViewBinding?.publishBottom?.tvDraft?.visibility == View.VISIBLE && mViewBinding?.publishBottom?.tvDraft?.isSelected == true) {
                    RequestUtil.createSaveDialog(this@PublishVideoForumActivity) {
                        this.onClick(mViewBinding!!.publishBottom.tvDraft)
                    }
                } else {
                    finish()
                }
            }

            R.id.tvDraft -> {
                if (isDeleteActivityComponent) {
                    // The server deletion must finish before the draft request. If the deleted
                    // component is the one held locally, it is dropped so it is not sent again.
                    forumActivityComponentViewModel.deleteActivityComponent(forumDetail?.componentDataBO?.activityId) {
                        if (forumActivityComponentDetailData?.id == forumDetail?.componentDataBO?.activityId) {
                            forumActivityComponentDetailData = null
                        }
                        doRequest(true, id)
                    }
                } else {
                    doRequest(true, id)
                }
            }

            R.id.rtvNext, R.id.tvPublish -> {
                if (isDeleteActivityComponent) {
                    // Same order as for drafts: delete the flagged component first, then publish
                    // from the callback.
                    forumActivityComponentViewModel.deleteActivityComponent(forumDetail?.componentDataBO?.activityId) {
                        if (forumActivityComponentDetailData?.id == forumDetail?.componentDataBO?.activityId) {
                            forumActivityComponentDetailData = null
                        }
                        doRequest(false, id)
                    }
                } else {
                    doRequest(false, id)
                }
            }
            ///////////////选择视频
            R.id.imVideo -> {
                // Without a video, the picker opens with request 124; with one, the preview opens
                // with request 2001.
                if (videoPath.isNullOrEmpty()) {
                    val bundle = PublishForumActivity.jumpPickVideo(this@PublishVideoForumActivity)
                    JumpUtils.activityJump(this@PublishVideoForumActivity,
                        getString(R.string.imagepicker_path_main),
                        bundle,
                        124)
                } else {
                    NewsCommonUtils.toPreviewVideoActivity(this@PublishVideoForumActivity,
                        getString(R.string.SubmitCommunityVideoPreviewActivity),
                        v,
                        Utils.stripQueryIfFileMissing(videoPath),
                        2001)
                }
            }
            ////////////删除视频
            R.id.imgDel -> {
                // Removes the video right away, with no confirmation, and refreshes the cover to
                // the placeholder.
                videoPath = null
                uri = null
                showOrHideDelImg(0)
                showVideoCover()
                topButtonControl()
            }
            /////////////选择话题
            R.id.tv_topic -> if (canChangeSubject == 1) {
                val bundle1 = Bundle()
                bundle1.putInt("intent_select_type", 3)
                bundle1.putBoolean("intent_select_type_is_choose", true)
                bundle1.putString("categoryId", categoryId)
                JumpUtils.activityJump(this,
                    R.string.are_router_select_topic,
                    bundle1,
                    105)
            } else {
                // When the subject cannot be changed, tapping it opens the tag dialog for the
                // fixed subject instead; unlike onSelectTag, this dialog opens without the current
                // tags checked.
                if (selectedForumSubjectData != null) {
                    val dialog =
                        TagSelectDialog.newInstance(selectedForumSubjectData?.id,
                            object : TagSelectDialog.TagSelectCallback {
                                override fun onSelected(dialog: DialogFragment, list: List<ForumTagData>) {
                                    selectedTagList = list
                                    initTag()
                                }

                                override fun onCancel(dialog: DialogFragment) {
                                }
                            })
                    dialog.show(supportFragmentManager, "TagSelectDialog")
                }
            }
            // 话题插入
            R.id.llSelectTopic -> {
                // Shows the keyboard on the topic editor and inserts "#" to begin a new topic.
                Util.showSoftInput(mViewBinding?.topicEditor?.mBinding?.editText)
                mViewBinding?.topicEditor?.addFullTopic("#")
            }

            //////圈子
            R.id.llSelectCircles -> if (canChangeSubject == 1) {
                // Opens the same selection screen as tv_topic, but does nothing when the subject
                // is locked.
                val bundle1 = Bundle()
                bundle1.putInt("intent_select_type", 3)
                bundle1.putBoolean("intent_select_type_is_choose", true)
                bundle1.putString("categoryId", categoryId)
                JumpUtils.activityJump(this,
                    R.string.are_router_select_topic,
                    bundle1,
                    105)
            }
            ///////////选择标签
            R.id.tvSelectTag -> if (selectedForumSubjectData == null) {
                // Tags belong to a subject, so one must be chosen first.
                toast("请先" + getOldSelectTopicText())
            } else {
                onSelectTag()
            }
            //选择地址
            R.id.rtv_location -> {
                // The result comes back as request 104 with the selected POI.
                JumpUtils.activityJump(this,
                    R.string.are_router_select_location,
                    104)
            }
            //选择投票
            R.id.llSelectedVote, R.id.clShowVote -> {
                // Ignores rapid repeat taps so that only one auth request and dialog are started.
                if (ClickTracker.isDoubleClick()) return
                showSelectVoteDialog()
            }
            //删除投票部件
            R.id.ivShowVoteDelete -> {
                // For a brand-new post that is not a draft, or one loaded without a component, the
                // vote is simply dropped locally.
                // For an existing post or draft, deletion is deferred: it is flagged here and
                // carried out on submit.
                if ((TextUtils.isEmpty(id) && has_DRAFT != 1) || forumDetail?.componentDataBO == null) {
                    forumActivityComponentDetailData = null
                } else {
                    reEditActivityDetailError = null
                    isDeleteActivityComponent = true
                }
                // Hiding the card also makes showSelectVoteDialog pass null, so reopening the
                // dialog starts a new component.
                mViewBinding?.publishMiddle?.mBinding?.clShowVote?.visibility = View.GONE
            }
        }
    }

    /**
     * Stops any running upload and resets the shared Constant session fields that the vote
     * component uses.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaUploader?.cancel()
        Constant.session_id = ""
        Constant.app_id = ""
    }

    /**
     * Replaces any earlier component and shows its card with the title; isDeleteActivityComponent
     * is left as it is, so a flagged deletion still runs on submit.
     */
    fun onEditActivityComponent(data: ForumActivityComponentDetailData) {
        forumActivityComponentDetailData = data
        mViewBinding?.publishMiddle?.mBinding?.clShowVote?.visibility = View.VISIBLE
        mViewBinding?.publishMiddle?.setActivityComponentTitle(data)
    }

    /**
     * Hides the keyboard of the content field whenever the screen goes to the background.
     */
    override fun onPause() {
        super.onPause()
        Util.hideViewKeyboard(mViewBinding?.etContent, this)
    }

    /**
     * Divides by 1000 and rounds to the nearest whole value; for example, 65400 becomes 65 and
     * 65600 becomes 66.
     */
    private fun setVideoTime(duration: Long) {
        mViewBinding?.rtvVideoTime?.text = NewsCommonUtils.getStringForTime((duration / 1000f).roundToInt().toLong())
    }

    /**
     * topButtonControl runs before any state is read, so both buttons start unselected. After
     * that, the extras, subject, settings request, listeners and optional detail load are set up
     * in that order.
     */
    override fun initView(binding: ActivityPublishVideoBinding?) {
        topButtonControl()
        id = JumpUtils.getString("id", intent)
        categoryId = JumpUtils.getString("categoryId", intent)
        subjectId = JumpUtils.getString("subjectId", intent)

        // Set when the screen is launched with a video already chosen; both are null otherwise.
        videoPath = intent?.getStringExtra("SELECT_VIDEO_PATH")
        uri = intent?.getParcelableExtra("SELECT_VIDEO_URI")

        // A subjectId extra takes priority over a subject passed in the intent.
        if (subjectId.isNullOrEmpty().not()) {
            getSubjectById(subjectId)
        } else {
            initSelectedForumSubjectData(intent)
            initTvTopic()
            initTag()
        }

        binding?.let {
            // The response type decides two things: videoShowTitleInput == 1 makes the title
            // required and otherwise switches the hint, and userCreateTopic == 1 lets the topic
            // editor create new topics. On failure the defaults stay.
            CreateTaskFactory.createTask(object : NetGoCallBack() {
                @MvpNetResult
                fun onNetSuccess(response: Any?) {
                    (response as PublishNewImageTextTypeResponse?)?.run {
                        isTitleIsMust = videoShowTitleInput == 1
                        if (!isTitleIsMust) binding.etTitle.hint = getString(R.string.publish_forum_title_hint_isNotMust)
                        binding.topicEditor.isEnableCreateNewTopic = userCreateTopic == 1
                    }
                }

                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, code: Int) {
                }
            }, NetApiInstance.netApi.s(), 0)

            // Shows the initial video state from the extras; with no video this is the
            // placeholder.
            showOrHideDelImg(getVideoDurationByUri())
            showVideoCover()
            binding.imgBack.setOnClickListener(this)
            binding.imVideo.setOnClickListener(this)
            binding.rtvNext.setOnClickListener(this)
            binding.imgDel.setOnClickListener(this)
            binding.publishMiddle.mBinding.llSelectTopic.setOnClickListener(this)
            binding.publishMiddle.mBinding.llSelectCircles.setOnClickListener(this)
            binding.publishMiddle.mBinding.rtvLocation.setOnClickListener(this)
            binding.publishMiddle.mBinding.clShowVote.setOnClickListener(this)
            binding.publishMiddle.mBinding.llSelectedVote.setOnClickListener(this)
            binding.publishMiddle.mBinding.ivShowVoteDelete.setOnClickListener(this)
            // The vote entry row starts hidden.
            binding.publishMiddle.mBinding.llSelectedVote.visibility = View.GONE
            binding.publishBottom.tvPublish.setOnClickListener(this)
            binding.publishBottom.tvDraft.setOnClickListener(this)
            // The draft button is shown for new posts and drafts, and hidden when editing a
            // published post.
            binding.publishBottom.tvDraft.visibility = if (TextUtils.isEmpty(id) || has_DRAFT == 1) View.VISIBLE else View.GONE
            binding.publishMiddle.setForumPublishMiddleViewCallback(PublishVideoForumActivityInitViewClosure1x2(binding, this))

            ARE_ToolbarDefault.showKeyboard(binding.etTitle)
            binding.etTitle.setText_style(0)
            binding.etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Going over the limit truncates and calls setText, which triggers this
                    // watcher again with exactly 100 characters, so the count and button update
                    // happen on that second pass. For example, pasting up to 105 characters keeps
                    // the first 100 and puts the cursor at the end.
                    if ((s?.length ?: 0) > maxTitleCount) {
                        val newTitle = s.toString().substring(0, maxTitleCount)
                        binding.etTitle.setText(newTitle)
                        binding.etTitle.setSelection(maxTitleCount)
                        toast(String.format("最多输入%d个字", maxTitleCount))
                    } else {
                        binding.linkTitleCount.text = String.format("%d/%d", s?.length ?: 0, maxTitleCount)
                        topButtonControl()
                    }
                }
            })
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Body changes refresh the button states.
                    topButtonControl()
                }
            })
        }

        // The post detail overwrites any subject or video that came from the extras.
        if (!id.isNullOrEmpty()) {
            showProgressDialog("正在获取详情...")
            CreateTaskFactory.createTask(object : NetCallBack() {
                @MvpNetResult(isSuccess = true)
                fun success(data: ForumDetailData?) {
                    forumDetail = data
                    if (data?.componentDataBO != null) {
                        // Component auth is requested only when the post already carries a
                        // component.
                        CreateTaskFactory.createTask(
                            PublishVideoForumActivityInitViewSuccessInlinedGoClosure2x1(this@PublishVideoForumActivity, data, binding),
                            NetApiInstance.netApi.getActivityComponentAuth(),
                            0
                        )
                    }

                    disMissProgress()
                    binding?.etTitle?.setText(data?.title)
                    binding?.etTitle?.setSelection(data?.title?.length ?: 0)
                    binding?.etContent?.setText(data?.content)
                    setLocationText(data?.location)
                    selectedForumSubjectData = data?.subjectDetailVO
                    selectedTagList = data?.labelListVOS
                    initTvTopic()
                    initTag()
                    // A loaded video is usually a remote URL, which doRequest sends without
                    // uploading again unless the user picks a new video.
                    videoPath = data?.videoUrl
                    videoCover = data?.linkPic
                    videoTime = data?.videoTime ?: 0L
                    if (!data?.videoUrl.isNullOrEmpty()) {
                        if (binding?.imVideo != null) {
                            // The cover is loaded from linkPic directly, because uri is null for a
                            // loaded post and showVideoCover would not find it.
                            Glide.with(binding.imVideo).load(data?.linkPic).into(binding.imVideo)
                        }
                    } else {
                        binding?.imVideo?.setImageResource(R.mipmap.richer_edittext_add_img_icon)
                    }
                    // For example, a videoTime of 65 becomes 65000 and is shown as 65 after
                    // setVideoTime divides it by 1000.
                    showOrHideDelImg((videoTime ?: 0L) * 1000)
                    topButtonControl()
                    initNewTopicNew(data)
                }

                @MvpNetResult(isSuccess = false)
                fun fail(message: String?, code: Int?) {
                    // If the detail cannot be loaded, the message is shown at the top and the
                    // screen closes.
                    disMissProgress()
                    message?.toastTop()
                    finish()
                    topButtonControl()
                }
            }, NetApiInstance.netApi.getForumDetail(ForumIdRequest(id)), 0)
        }

        KeyboardUtils.setOnKeyboardListener(this, false, PublishVideoForumActivityInitViewClosure3(binding))
        // A coroutine is launched when the input hint pop is shown and on every text change in the
        // topic editor; focus changes are ignored.
        binding?.topicEditor?.forumTopicEditorListener = object : ForumTopicEditorListener {
            override fun onEditTextFocus(isFocus: Boolean) {
            }

            override fun onShowInputHintPop(isShow: Boolean) {
                if (isShow) {
                    lifecycleScope.launch(block = PublishVideoForumActivityInitViewOnShowInputHintPopClosure4x1(binding))
                }
            }

            override fun onTextWatcher(str: String?) {
                lifecycleScope.launch(block = PublishVideoForumActivityInitViewOnTextWatcherClosure4x1(binding))
            }
        }
    }
}
