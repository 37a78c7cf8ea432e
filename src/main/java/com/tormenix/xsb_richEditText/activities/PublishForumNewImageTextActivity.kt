/*
 * Runs the screen for composing or re-editing a forum post of rich text plus up to 18 images, with
 * a subject, topics, a location and an optional vote component. initView wires the editor,
 * formatting toolbar and image grid, and loads an existing post when an id arrives in the intent.
 * Submitting goes through doRequest, which checks content, uploads only images that have a local
 * path and no URL, and then calls doNetWork to send the publish or draft request. The
 * imagePathData list is shared by the grid adapter, the drag callback and the uploader, so the
 * callback's pictureBeans is reassigned after each change. topButtonControl recomputes the
 * selected state of the draft and publish buttons after every edit.
 */
package com.tormenix.xsb_richEditText.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.amap.api.services.core.PoiItem
import com.bumptech.glide.Glide
import com.tormenix.forum_activity_component.Constant
import com.tormenix.forum_activity_component.ForumActivityComponentViewModel
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.dialog.SelectVoteDialog
import com.tormenix.xsb_permissions.PermissionsUtils
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityPublishNewImageTextBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.dialog.ProgressDialog
import com.tormenix.xsb_richEditText.dialog.TagSelectDialog
import com.tormenix.xsb_richEditText.ext.isPublishRequiredSubject
import com.tormenix.xsb_richEditText.fragment.ImagePreViewFragment
import com.tormenix.xsb_richEditText.helper.MyItemTouchHelperCallBack
import com.tormenix.xsb_richEditText.imp.IMediaUploadNewListenerImp
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.models.UploadImageBean
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.request.SubjectDetailRequest
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_AlignmentCenter
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_AlignmentLeft
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_AlignmentRight
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Bold
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Emoji
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_FontColor
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Link
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.IARE_ToolItem
import com.tormenix.xsb_richEditText.utils.ForumNetCallBack
import com.tormenix.xsb_richEditText.utils.HeightProvider
import com.tormenix.xsb_richEditText.utils.ImageUtils
import com.tormenix.xsb_richEditText.utils.KeyboardUtils
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.tormenix.xsb_richEditText.utils.TouchUtils
import com.tormenix.xsb_richEditText.utils.Util
import com.tormenix.xsb_richEditText.widget.ForumTopicEditorListener
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.mvp.utils.getOldSelectTopicText
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.toast
import com.pribevan.utils.toastTop
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_uploader_image.response.UploadFileResponse
import com.pribevan.xsb_uploader_media.MediaUploader
import kotlinx.coroutines.launch
import java.io.File

/**
 * The activity is the click listener for every tappable view registered in initView, and onClick
 * dispatches on the view id.
 */
class PublishForumNewImageTextActivity :
    BaseVBActivity<ActivityPublishNewImageTextBinding>(), View.OnClickListener {
    /**
     * Created lazily and used only to delete the post's existing vote component before a submit,
     * when isDeleteActivityComponent is set.
     */
    internal val forumActivityComponentViewModel: ForumActivityComponentViewModel by lazy {
        ViewModelProvider(this).get(ForumActivityComponentViewModel::class.java)
    }

    /**
     * Only the value 1 unlocks the subject picker in onClick and is passed to publishMiddle as
     * true. A stored -1 is mapped to 1. For example, an extra of 0 stays 0 and locks the subject.
     */
    private val canChangeSubject: Int by lazy {
        val canChange = JumpUtils.getInt(
            "Specially_Subject_canChange",
            intent
        )
        if (canChange == -1) 1 else canChange //1可选择板块
    }

    /**
     * Inserted into the screen title as "发${publishTitle}".
     */
    private val publishTitle: String? by lazy {
        JumpUtils.getString(
            "intent_title_type",
            intent
        )
    }

    /**
     * Built in initView over imagePathData. It shows one trailing "add" cell while fewer than
     * maxImageSize images are held.
     */
    internal var adapter: BaseRecyclerAdapter<UploadImageBean, BaseRecycleViewHolder>? = null
    /**
     * Read by setToolBarShow to lift the toolbar above the soft keyboard.
     */
    var keyboardHeight: Int = 0
    /**
     * A non-empty id means an existing post is being edited. It triggers the detail fetch, can
     * hide the draft button, and is sent as forumId on submit.
     */
    var id: String? = null

    /**
     * Comes from the intent or from a request-105 result. When non-empty, getSubjectById fetches
     * the full subject.
     */
    private var subjectId: String? = null
    var categoryId: String? = null
    /**
     * Subject shown in publishMiddle. rtvNextEnable requires its id for a non-draft submit when
     * isPublishRequiredSubject() is true.
     */
    internal var selectedForumSubjectData: ForumSubjectData? = null
    /**
     * Detail of the post being edited. Its componentDataBO decides whether removing the vote is
     * handled locally or on submit.
     */
    private var forumDetail: ForumDetailData? = null
    /**
     * Set from the location picker result (request 104) and passed into the publish request.
     */
    private var poiItem: PoiItem? = null
    private var progressDialog: ProgressDialog? = null
    private var selectedTagList: List<ForumTagData>? = null
    /**
     * Vote component currently attached to the post. It is passed to createPublishTask and set to
     * null when the component is removed.
     */
    internal var forumActivityComponentDetailData: ForumActivityComponentDetailData? = null
    /**
     * While non-empty, doRequest refuses to submit and showSelectVoteDialog shows it as a toast.
     * Deleting the vote clears it.
     */
    internal var reEditActivityDetailError: String? = null
    /**
     * Compared with 1 to decide whether the post is a draft. This affects draft-button visibility
     * and vote removal.
     */
    val has_DRAFT: Int by lazy {
        JumpUtils.getInt(
            "has_DRAFT",
            intent
        )
    }
    /**
     * Ordered images shown in the grid and sent on publish. Beans loaded from the server carry
     * only a url. Picked or compressed beans carry only a path. Beans uploaded successfully carry
     * both.
     */
    internal var imagePathData: MutableList<UploadImageBean> = ArrayList()
    var myItemTouchHelperCallBack: MyItemTouchHelperCallBack? = null
    var itemTouchHelper: ItemTouchHelper? = null
    var toolItem_Alignment: IARE_ToolItem? = null
    /**
     * Beans whose upload failed. The adapter shows the failure icon for any item this list
     * contains, and doRequest clears it before each attempt.
     */
    val failList: MutableList<UploadImageBean> = ArrayList()
    /**
     * Kept so a running upload can be cancelled when a new one starts or the activity is
     * destroyed.
     */
    private var mediaUploader: MediaUploader? = null
    /**
     * Set when the user removes a vote that the server already holds. Submit then deletes it first
     * and sends componentId.
     */
    private var isDeleteActivityComponent = false
    /**
     * Counter for the "正在上传（n/total）" progress text. It is reset at the start of each doRequest
     * and after each batch result.
     */
    private var currentUpload = 0

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun initView(binding: ActivityPublishNewImageTextBinding?) {
        // Sets the initial selected state of the submit buttons before any content exists.
        topButtonControl()
        id = JumpUtils.getString("id", intent)
        categoryId = JumpUtils.getString("categoryId", intent)
        subjectId = JumpUtils.getString("subjectId", intent)
        // Must run before initTvTopic so that publishMiddle shows any subject and tags preselected
        // by the caller.
        initSelectedForumSubjectData(intent)
        initTvTopic()
        initTag() //(选择主题改变后，展示)
        // Refreshes the subject in the background. Until it returns, the subject from the intent
        // stays displayed.
        if (!subjectId.isNullOrEmpty()) getSubjectById(subjectId)
        binding?.run {
            initToolbar()
            imgBack.setOnClickListener(this@PublishForumNewImageTextActivity)
            publishMiddle.mBinding.run {
                rtvLocation.setOnClickListener(this@PublishForumNewImageTextActivity)
                llSelectTopic.setOnClickListener(this@PublishForumNewImageTextActivity)
                llSelectCircles.setOnClickListener(this@PublishForumNewImageTextActivity)
                rtvLocation.setOnClickListener(this@PublishForumNewImageTextActivity)
                clShowVote.setOnClickListener(this@PublishForumNewImageTextActivity)//选择投票
                llSelectedVote.setOnClickListener(this@PublishForumNewImageTextActivity)//选择投票
                ivShowVoteDelete.setOnClickListener(this@PublishForumNewImageTextActivity)
            }


            publishBottom.run {
                tvPublish.setOnClickListener(this@PublishForumNewImageTextActivity)
                tvDraft.setOnClickListener(this@PublishForumNewImageTextActivity)
            }
            rtvNext.setOnClickListener(this@PublishForumNewImageTextActivity)

            // The draft button is hidden only when editing an existing post that is not a draft.
            // For example, id "x" with has_DRAFT 0 gives GONE, while an empty id gives VISIBLE.
            publishBottom.tvDraft.visibility =
                if (!TextUtils.isEmpty(this@PublishForumNewImageTextActivity.id) && has_DRAFT != 1) {
                    View.GONE
                } else View.VISIBLE
            tvTitle.text = "发${publishTitle}"

            publishMiddle.setForumPublishMiddleViewCallback(
                PublishForumNewImageTextActivityInitViewClosure1x1(
                    this@run,
                    this@PublishForumNewImageTextActivity,
                    this@run
                )
            )

            // Focusing the topic editor hides the formatting toolbar. Hint-popup and text-change
            // events each launch their handling in lifecycleScope.
            topicEditor.forumTopicEditorListener = object : ForumTopicEditorListener {
                override fun onEditTextFocus(isFocus: Boolean) {
                    if (isFocus)
                        setToolBarShow(false)
                }

                override fun onShowInputHintPop(isShow: Boolean) {
                    if (isShow) {
                        lifecycleScope.launch(
                            block = PublishForumNewImageTextActivityInitViewOnShowInputHintPopClosure1x2x1(this@run)
                        )
                    }
                }

                override fun onTextWatcher(str: String?) {
                    lifecycleScope.launch(
                        block = PublishForumNewImageTextActivityInitViewOnTextWatcherClosure1x2x1(this@run)
                    )
                }
            }
            // A press in the scroll area hides the keyboard and toolbar. Returning false lets the
            // scroll view still handle the gesture.
            scrollView.setOnTouchListener { _, event ->
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    hideToolBarShow()
                }
                false
            }
            recyclerImage.onTouchEvent = { event: MotionEvent? ->
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    hideToolBarShow()
                }
            }
            adapter = object : BaseRecyclerAdapter<UploadImageBean, BaseRecycleViewHolder>(
                imagePathData, R.layout.xsb_richtext_layout_item_publish_new_text_img_pic
            ) {
                // Worked example: 5 images give 6 cells, with the last as the add cell. 18 images
                // give exactly 18 cells and no add cell, so position == imagePathData.size never
                // occurs.
                override fun getItemCount(): Int {
                    return if (imagePathData.size < maxImageSize) {
                        imagePathData.size + 1
                    } else {
                        maxImageSize
                    }
                }

                // Left empty because onBindViewHolder below does all binding itself.
                override fun setViewData(holder: BaseRecycleViewHolder?, data: UploadImageBean?, position: Int) {
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onBindViewHolder(holder: BaseRecycleViewHolder, position: Int) {
                    val mImgUploadFail: ImageView = holder.getView(R.id.imgUploadFail)
                    val mImageView: ImageView = holder.getView<View>(R.id.ivPic) as ImageView
                    // The add cell is recognised by position == imagePathData.size. Other
                    // positions open a full-screen preview starting at that index.
                    mImageView.setOnClickListener { v ->
                        if (position == imagePathData.size) {
                            // 添加图片，先检查存储权限
                            if (PermissionsUtils.getPermissionStatus(
                                    this@PublishForumNewImageTextActivity,
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                ) != 0
                            ) {
                                val explain = XSBCoreApplication.getInstance()
                                    .getString(R.string.permissions_external_explain)
                                PermissionsUtils.requestPermissions(
                                    this@PublishForumNewImageTextActivity,
                                    explain,
                                    1012,
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                )
                            } else {
                                startImgPick()
                            }
                        } else {
                            // 预览已选图片
                            val preViewFragment = ImagePreViewFragment()
                            preViewFragment.setCurrentIndex(position)
                            // The preview receives the image URLs of all beans. mapNotNull drops
                            // beans whose getImageUrl() returns null.
                            preViewFragment.setData(ArrayList(imagePathData.mapNotNull { it.getImageUrl() }))
                            preViewFragment.onDelClick =
                                PublishForumNewImageTextActivityInitViewOnBindViewHolderImageViewClosure1x5x1x1x2(
                                    this@PublishForumNewImageTextActivity
                                )
                            preViewFragment.show(supportFragmentManager, "ImagePreViewFragment")
                        }
                    }
                    // Long-pressing a real image starts a drag through itemTouchHelper. The add
                    // cell returns false, so it cannot be dragged.
                    mImageView.setOnLongClickListener { v ->
                        if (position == imagePathData.size) {
                            false
                        } else {
                            itemTouchHelper?.startDrag(holder)
                            true
                        }
                    }

                    //删除按钮
                    val mImgDeleteButton: ImageView = holder.getView(R.id.ivDelete) as ImageView
                    // The add cell shows only the add icon, with no failure or delete icon.
                    if (position == imagePathData.size) {
                        mImgUploadFail.visibility = View.GONE
                        mImgDeleteButton.visibility = View.GONE
                        mImageView.setImageResource(R.mipmap.richer_edittext_add_img_icon)
                    } else {
                        val data = imagePathData[position]
                        // Relies on UploadImageBean equality, since failList holds beans rebuilt
                        // from file paths rather than the grid's own instances.
                        val isFail = failList.contains(data)
                        mImgUploadFail.visibility = if (isFail) View.VISIBLE else View.GONE
                        mImgDeleteButton.visibility = View.VISIBLE
                        // Removes the bean at the bound position, re-points the drag callback at
                        // the list and rebinds every cell. The buttons are re-evaluated only when
                        // the list becomes empty, since content may then be missing.
                        mImgDeleteButton.setOnClickListener { it2 ->
                            imagePathData.removeAt(position)
                            myItemTouchHelperCallBack?.pictureBeans = imagePathData
                            adapter?.notifyDataSetChanged()
                            if (imagePathData.size == 0) {
                                topButtonControl()
                            }
                        }
                        Glide.with(mImageView).load(data.getImageUrl()).into(mImageView)
                    }
                }
            }
            recyclerImage.adapter = adapter
            // The drag callback reorders through the adapter, so the order of imagePathData after
            // drags is the order sent by doNetWork.
            myItemTouchHelperCallBack = MyItemTouchHelperCallBack(adapter)
            itemTouchHelper = ItemTouchHelper(myItemTouchHelperCallBack!!)
            itemTouchHelper!!.attachToRecyclerView(recyclerImage)
            mEditText.run {
                // Gaining focus closes the emoji and voice panels, then shows the toolbar above
                // the keyboard and opens the keyboard.
                setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        mToolbar.openOrCloseEmojiPanel(false)
                        mToolbar.openOrCloseVoicePanel(false)
                        setToolBarShow(true)
                        Util.showSoftInput(v)
                    }
                }
                // Every text change re-runs the enable checks, so the buttons track whether the
                // post has content.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        topButtonControl()
                    }
                })
                // When the editor's text can scroll, the parent stops intercepting so the editor
                // scrolls itself. On ACTION_UP parent interception is restored and the keyboard
                // shown. Returning false keeps the editor's own handling.
                setOnTouchListener { v: View, event: MotionEvent ->
                    // 内容可滚动时由输入框自己处理滑动
                    if (v.id == R.id.mEditText && TouchUtils.canVerticalScroll(mEditText)) {
                        mEditText.requestDisallowInterceptTouchEvent = false
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (event.action == MotionEvent.ACTION_UP) {
                        Util.showSoftInput(mEditText)
                        mEditText.requestDisallowInterceptTouchEvent = true
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    false
                }
            }
            //获取发布类型
            CreateTaskFactory.createTask(
                PublishForumNewImageTextActivityInitViewLambdaInlinedGetPublishTypeClosure6x1(this@run, this@run),
                NetApiInstance.netApi.s(),
                0
            )
        }
        // initToolbar has already run above. It adds the emoji item only if the "EmojiJsonKey"
        // preference was non-empty at that moment.
        RequestUtil.Companion.getEmojiJson()
        KeyboardUtils.setOnKeyboardListener(
            this,
            false,
            PublishForumNewImageTextActivityInitViewClosure2(binding, this)
        )
        // Edit mode. A failed detail fetch shows the message and finishes the activity, so nothing
        // can be edited without the loaded post.
        if (!id.isNullOrEmpty()) {
            showProgressDialog("正在获取详情...")
            val task = NetApiInstance.netApi.getForumDetail(ForumIdRequest(id))
            CreateTaskFactory.createTask(object : NetGoCallBack() {
                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, code: Int) {
                    disMissProgress()
                    if (msg != null) {
                        msg.toastTop()
                    }
                    finish()
                }

                @MvpNetResult
                fun onNetSuccess(result: Any?) {
                    val response = result as ForumDetailData?
                    forumDetail = response
                    // The vote component is restored only after a second request, handled by the
                    // closure, succeeds.
                    if (response?.componentDataBO != null) {
                        CreateTaskFactory.createTask(
                            PublishForumNewImageTextActivityInitViewLambdaInlinedGoClosure11x1(
                                this@PublishForumNewImageTextActivity,
                                response,
                                mViewBinding
                            ),
                            NetApiInstance.netApi.getActivityComponentAuth(),
                            0
                        )
                    }
                    // Server images become beans with url set and path null. doRequest's upload
                    // filter skips them, and they are resent by URL.
                    imagePathData.clear()
                    if (!response?.attachmentImageUrls.isNullOrEmpty()) {
                        for (imageUrl in response?.attachmentImageUrls!!) {
                            val bean = UploadImageBean()
                            bean.url = imageUrl
                            bean.path = null
                            bean.uploadType = 3
                            imagePathData.add(bean)
                        }
                    }
                    myItemTouchHelperCallBack?.pictureBeans = imagePathData
                    adapter?.notifyDataSetChanged()
                    disMissProgress()
                    if (!response?.content.isNullOrEmpty()) {
                        // The stored HTML replaces whatever the editor held.
                        binding?.mEditText?.fromHtml(response!!.content)
                    }
                    setLocationText(response?.location)
                    // The subject and tags of the loaded post override any passed in the intent.
                    selectedForumSubjectData = response?.subjectDetailVO
                    selectedTagList = response?.labelListVOS
                    initTvTopic() //展示大主题
                    initTag() //(编辑帖子进来时的展示)
                    topButtonControl()
                    initNewTopicNew(response)
                }
            }, task, 0)
        }
        RequestUtil.Companion.checkLoginAndToLogin(this, 106)
        ARE_ToolbarDefault.showKeyboard(binding?.mEditText)
    }

    /* 展示帖子已关联的话题 */
    private fun initNewTopicNew(response: ForumDetailData?) {
        // Each related topic name is inserted into the topic editor as a complete topic, in list
        // order.
        response?.relatedTopicList?.let {
            for (i in it.indices) {
                mViewBinding.topicEditor.addFullTopic(
                    response.relatedTopicList!![i].topicName
                )
            }
        }
    }

    /**
     * Called with the launch intent and with request-105 results. The as? casts yield null when an
     * extra is missing or has another type.
     */
    private fun initSelectedForumSubjectData(data: Intent?) {
        selectedForumSubjectData =
            data?.getSerializableExtra("intent_select_topic") as? ForumSubjectData
        selectedTagList =
            data?.getSerializableExtra("intent_select_tag") as? MutableList<ForumTagData>
    }

    /**
     * On failure the current subject is only redrawn. On success it is replaced by the fetched
     * one.
     */
    private fun getSubjectById(subjectId: String?) {
        if (subjectId.isNullOrEmpty()) return
        val task = NetApiInstance.netApi.getSubjectDetail(SubjectDetailRequest(subjectId))
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                initTvTopic()
                initTag()
            }

            @MvpNetResult
            fun onNetSuccess(response: Any?) {
                selectedForumSubjectData = response as ForumSubjectData?
                initTvTopic()
                initTag() //(圈子详情获取成功后展示)
            }
        }, task, 0)
    }

    /**
     * The third argument makes the subject row editable only when canChangeSubject is 1.
     */
    private fun initTvTopic() {
        mViewBinding.publishMiddle.setCurrentForumSubjectData(
            selectedForumSubjectData,
            selectedTagList,
            canChangeSubject == 1
        )
    }

    //标签展示已停用
    private fun initTag() {
    }

    /**
     * The toolbar starts hidden. Items are added in this order: font colour, bold, left, centre
     * and right alignment, emoji (only when emoji data is stored) and link. The left-alignment
     * item is kept in toolItem_Alignment.
     */
    private fun initToolbar() {
        setToolBarShow(false)
        mViewBinding?.mToolbar?.weightItem(true)
        mViewBinding?.mToolbar?.removeContainerChild()
        val toolItemFontColor: IARE_ToolItem = ARE_ToolItem_FontColor() //字体颜色
        val toolItem_Bold: IARE_ToolItem = ARE_ToolItem_Bold() //字体加粗
        toolItem_Alignment = ARE_ToolItem_AlignmentLeft() //对齐方式
        val toolItem_Emoji: IARE_ToolItem = ARE_ToolItem_Emoji(mViewBinding?.mToolbar)
        val toolItem_Link: IARE_ToolItem = ARE_ToolItem_Link() //连接
        mViewBinding?.mToolbar?.addToolbarItem(toolItemFontColor)
        mViewBinding?.mToolbar?.addToolbarItem(toolItem_Bold)
        mViewBinding?.mToolbar?.addToolbarItem(toolItem_Alignment)
        mViewBinding?.mToolbar?.addToolbarItem(ARE_ToolItem_AlignmentCenter())
        mViewBinding?.mToolbar?.addToolbarItem(ARE_ToolItem_AlignmentRight())
        if (!TextUtils.isEmpty(SPUtil.get().getString("EmojiJsonKey"))) {
            mViewBinding?.mToolbar?.addToolbarItem(toolItem_Emoji)
        }
        mViewBinding?.mToolbar?.addToolbarItem(toolItem_Link)
        mViewBinding?.mEditText?.setToolbar(mViewBinding?.mToolbar)
        // Closing the emoji panel hands input back to the soft keyboard.
        mViewBinding?.mToolbar?.setCloseEmojiListener { isClose ->
            if (isClose) {
                ARE_ToolbarDefault.showKeyboard(mViewBinding?.mEditText)
            }
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are ignored, so one submit cannot start two requests.
        if (ClickTracker.isDoubleClick()) return
        val viewId: Int? = v?.id
        when {
            viewId == R.id.imgBack -> {
                // The save prompt appears only when the draft button is visible and selected,
                // meaning a draft would pass validation. Confirming replays a tap on the draft
                // button.
                if (mViewBinding.publishBottom.tvDraft.visibility == View.VISIBLE && mViewBinding.publishBottom.tvDraft.isSelected)
                    RequestUtil.Companion.createSaveDialog(this) { onClick(mViewBinding.publishBottom.tvDraft) }
                else finish()
            }
            viewId == R.id.tvDraft -> {
                // A pending vote deletion runs first. The local component is dropped if it is the
                // same activity, then the draft request is sent from the callback.
                if (isDeleteActivityComponent) {
                    forumActivityComponentViewModel.deleteActivityComponent(forumDetail?.componentDataBO?.activityId) {
                        if (forumActivityComponentDetailData?.id == forumDetail?.componentDataBO?.activityId) forumActivityComponentDetailData =
                            null
                        doRequest(true, id)
                    }
                }
                else doRequest(true, id)
            }
            viewId == R.id.rtvNext || viewId == R.id.tvPublish -> {
                if (isDeleteActivityComponent) {
                    // Same deletion-then-submit order as for drafts, but it sends a publish
                    // request.
                    forumActivityComponentViewModel.deleteActivityComponent(forumDetail?.componentDataBO?.activityId) {
                        if (forumActivityComponentDetailData?.id == forumDetail?.componentDataBO?.activityId) forumActivityComponentDetailData =
                            null
                        doRequest(false, id)
                    }
                }
                else doRequest(false, id)
            }
            // Opens the keyboard on the topic field and starts a new topic with "#".
            viewId == R.id.llSelectTopic -> run {
                Util.showSoftInput(mViewBinding.topicEditor.mBinding.editText)
                mViewBinding.topicEditor.addFullTopic("#")
            }
            viewId == R.id.llSelectCircles -> {
                // The subject picker opens only when the subject is changeable. Its result arrives
                // as request 105.
                if (canChangeSubject == 1) {
                    val bundle = Bundle()
                    bundle.putInt("intent_select_type", 4)
                    bundle.putBoolean("intent_select_type_is_choose", true)
                    bundle.putString("categoryId", categoryId)
                    JumpUtils.activityJump(
                        this,
                        R.string.are_router_select_topic,
                        bundle,
                        105
                    )
                }
            }
            viewId == R.id.tvSelectTag -> {
                // Tags belong to a subject, so the tag dialog needs a selected subject first.
                if (selectedForumSubjectData == null) {
                    toast("请先${getOldSelectTopicText()}")
                } else {
                    onSelectTag()
                }
            }
            viewId == R.id.rtv_location -> {
                // Its result arrives as request 104 and carries the chosen PoiItem.
                JumpUtils.activityJump(
                    this,
                    R.string.are_router_select_location,
                    104
                )
            }
            viewId == R.id.llSelectedVote || viewId == R.id.clShowVote -> {
                if (ClickTracker.isDoubleClick()) return

                showSelectVoteDialog()
            }
            viewId == R.id.ivShowVoteDelete -> {
                // For a brand-new post (no id, not a draft), or one loaded without a component, the
                // vote is simply dropped locally. For an edited post or draft, the deletion is
                // deferred to submit through isDeleteActivityComponent, and any earlier load error
                // is cleared so submitting is no longer blocked.
                if ((TextUtils.isEmpty(id) && has_DRAFT != 1) || forumDetail?.componentDataBO == null) {
                    forumActivityComponentDetailData = null
                } else {
                    reEditActivityDetailError = null
                    isDeleteActivityComponent = true
                }
                mViewBinding.publishMiddle.mBinding.clShowVote.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the tag dialog for the selected subject's id. Current tags are copied into new
     * ForumTagData objects marked selected, so the dialog starts with them ticked. Confirming
     * replaces selectedTagList.
     */
    private fun onSelectTag() {
        selectedForumSubjectData?.run {
            val tagSelectDialog = TagSelectDialog.newInstance(this.id, object : TagSelectDialog.TagSelectCallback {
                override fun onCancel(tagSelectDialog: DialogFragment) {

                }

                override fun onSelected(tagSelectDialog: DialogFragment, mSelectedTags: List<ForumTagData>) {
                    selectedTagList = mSelectedTags
                    initTag() //选择标签回调
                }
            })
            if (selectedTagList != null) {
                val selectTags: MutableList<ForumTagData> = ArrayList()
                for (tag in selectedTagList!!) {
                    val newSelect =
                        ForumTagData(tag.categoryId, tag.id, tag.isUse, tag.sortNum, tag.subjectId, tag.title)
                    newSelect.isSelect = true
                    selectTags.add(newSelect)
                }
                tagSelectDialog.selectedTagList = selectTags
            }
            tagSelectDialog.show(supportFragmentManager, "TagSelectDialog")
        }
    }

    //返回不能提交的原因，null 表示可以提交
    private fun rtvNextEnable(isDraft: Boolean): String? {
        // Drafts never need a subject. A publish needs one only when isPublishRequiredSubject() is
        // true.
        val s = if (!isDraft && selectedForumSubjectData?.id == null && isPublishRequiredSubject()) {
            "请${getOldSelectTopicText()}"
        } else null
        // Missing content takes precedence over a missing subject. For example, empty text, no
        // images and no subject on publish returns "请输入内容或上传图片". Text alone is enough content.
        return if (mViewBinding.mEditText.text.isNullOrEmpty() && imagePathData.size < 1) "请输入内容或上传图片" else s
    }

    /**
     * 提交
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun doRequest(isDraft: Boolean, forumId: String?) {
        // Checks run in order: content and subject, then any vote-load error. Only then are
        // failure marks cleared and the upload or request started.
        val s = rtvNextEnable(isDraft)
        if (!s.isNullOrEmpty()) {
            toast(s)
            return
        }
        if (!reEditActivityDetailError.isNullOrEmpty()) {
            reEditActivityDetailError?.let { toast(it) }
            return
        }

        if (failList.isNotEmpty()) {
            failList.clear()
            adapter?.notifyDataSetChanged()
        }
        currentUpload = 0
        // With no images, the request is sent at once behind a progress dialog.
        if (imagePathData.isEmpty()) {

            progressDialog = ProgressDialog().apply {
                loadTextInit = if (!isDraft) {
                    "正在发布..."
                } else {
                    "正在保存..."
                }
                show(supportFragmentManager, "progressDialog")
            }
            doNetWork(forumId, isDraft)

        } else {
            // 本地有路径但尚未上传的图片
            val needUploadList = imagePathData.filter {
                !it.path.isNullOrEmpty() && it.url.isNullOrEmpty()
            }
            if (needUploadList.isEmpty()) {

                // Every image already has a URL, so no upload is needed.
                progressDialog = ProgressDialog().apply {
                    loadTextInit = if (!isDraft) {
                        "正在发布..."
                    } else {
                        "正在保存..."
                    }
                    show(supportFragmentManager, "progressDialog")
                }
                doNetWork(forumId, isDraft)
            } else {
                progressDialog = ProgressDialog().apply {
                    // The pre-increment makes the first label "（1/n）".
                    loadTextInit = "正在上传（${++currentUpload}/${needUploadList.size}）..."
                    show(supportFragmentManager, "progressDialog")
                }
                // Cancels any earlier upload before starting this one.
                mediaUploader?.cancel()
                val uploader = MediaUploader()
                uploader.upload_new(
                    needUploadList.map { it.path }.toMutableList(), null,
                    object : IMediaUploadNewListenerImp() {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onUploadImageSuccess(
                            successList: List<UploadFileResponse>?,
                            failResponseList: List<UploadFileResponse>?
                        ) {
                            LogUtils.log("-------onUploadImageSuccess---------->${successList}-->${failResponseList}")
                            currentUpload = 0
                            // Called once the whole batch is done. With no failures the post is
                            // submitted. Otherwise the dialog closes, failed paths are marked in
                            // the grid and the user is asked to retry, which re-enters doRequest.
                            if (failResponseList.isNullOrEmpty()) {
                                doNetWork(forumId, isDraft)
                            } else {
                                progressDialog?.dismiss()
                                failList.clear()
                                failList.addAll(failResponseList.map {
                                    val uploadImageBean = UploadImageBean()
                                    uploadImageBean.path = it.originalFilePath
                                    uploadImageBean
                                })
                                adapter?.notifyDataSetChanged()
                                ToastUtils.show(this@PublishForumNewImageTextActivity, "有图片上传失败，请重试")
                            }
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        override fun onUploadImageSingleResult(
                            resp: UploadFileResponse,
                            isSuccess: Boolean,
                            errorStr: String?,
                            errorCode: Int
                        ) {
                            // A success replaces each bean equal to a path-only bean for that file
                            // with a new bean holding both url and path, so the retry filter skips
                            // it. A failure adds a path-only bean to failList.
                            val originalFilePath = resp.originalFilePath
                            val imgUrl = resp.imgUrl
                            if (isSuccess) {
                                failList.remove(UploadImageBean().apply { path = originalFilePath })
                                imagePathData.forEachIndexed { index, uploadImageBean ->
                                    if (uploadImageBean == UploadImageBean().apply { path = originalFilePath }) {
                                        imagePathData[index] = UploadImageBean().apply {
                                            url = imgUrl
                                            path = originalFilePath
                                        }
                                        myItemTouchHelperCallBack?.pictureBeans = imagePathData
                                    }
                                }
                            } else {
                                failList.add(UploadImageBean().apply {
                                    path = originalFilePath
                                    url = null
                                })
                                adapter?.notifyDataSetChanged()
                            }
                            // Advances the progress label after each file. For example, with 3
                            // files, the first result shows "（2/3）".
                            progressDialog?.run {
                                loadText = "正在上传（${++currentUpload}/${needUploadList.size}）..."
                            }
                            LogUtils.log("-------onUploadImageSingleResult---------->${progressDialog?.loadTextInit}-->")
                        }

                    }, 1
                )
                mediaUploader = uploader
            }
        }

    }

    /**
     * Sends the request after all images have URLs. Image URLs go in grid order, and the topic ids
     * come from the topic editor.
     */
    private fun doNetWork(forumId: String?, isDraft: Boolean) {
        progressDialog?.loadText = if (isDraft) "正在保存..." else "正在发布..."
        // componentId is sent only when a server-held vote was removed during this edit.
        val componentId = if (isDeleteActivityComponent) forumDetail?.componentDataBO?.id else null
        val postRequest =
            RequestUtil.Companion.getPublishRequest(
                forumId,
                isDraft,
                selectedForumSubjectData,
                selectedTagList?.toMutableList(),
                null,
                mViewBinding.mEditText.html,
                poiItem,
                null,
                null,
                4
            ).setNewTypeImage(imagePathData.map { it.url }) // 新类型 圈子话题的图片
        // On success, a publish opens the completion screen and a draft shows "保存成功". Both then
        // finish the activity. On failure the server message, or "发布失败" when it is empty, is shown
        // and the user stays on the screen.
        RequestUtil.Companion.createPublishTask(object : ForumNetCallBack() {
            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            fun success(baseResponse: BaseResponse?) {
                progressDialog?.dismiss()
                if (!isDraft) JumpUtils.activityJump(
                    this@PublishForumNewImageTextActivity,
                    R.string.are_router_forum_publish_complete
                ) else toast("保存成功")
                finish()
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            override fun fail(errorMsg: String?, errorCode: Int) {
                ToastUtils.show(
                    this@PublishForumNewImageTextActivity,
                    if (TextUtils.isEmpty(errorMsg)) "发布失败" else errorMsg
                )
                progressDialog?.dismiss()
            }
        }, postRequest, mViewBinding.topicEditor.getHasChooseTopicIds(), forumActivityComponentDetailData, componentId)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login check (106) is handled regardless of resultCode. Returning without login
        // closes the screen.
        if (requestCode == 106) {
            if (!XSBCoreApplication.getInstance().isLogin) {
                finish()
            }
            return
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                105 -> if (data != null) {
                    // A new subject invalidates the old tags, so they are cleared before the new
                    // selection is read.
                    selectedTagList = null
                    subjectId = JumpUtils.getString("subjectId", data)
                    initSelectedForumSubjectData(data)
                    initTvTopic()
                    initTag() //(选择主题改变后，展示)
                    if (!subjectId.isNullOrEmpty()) getSubjectById(subjectId)
                }
                104 -> if (data != null) {
                    poiItem = data.getParcelableExtra<PoiItem>("intent_selected_poi")
                    // Falls back to the default "add location" text when no POI or title is
                    // returned.
                    setLocationText(poiItem?.title ?: getString(R.string.forum_input_add_location))
                }
                10400 -> {
                    // The vote editor's result is attached only if it is a
                    // ForumActivityComponentDetailData.
                    data?.extras?.run {
                        val get = getSerializable("intent_vote_input_result")
                        val data = get as? ForumActivityComponentDetailData
                        data?.let(::onEditActivityComponent)
                    }
                }
                ll_select_ImageForumCode -> {
                    val mSelected = data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")
                    val mSelectedPath = data.getStringArrayListExtra("extra_result_selection_path")
                    val mList: MutableList<String> = ArrayList()
                    // Direct file paths are preferred. Otherwise each returned URI is converted to
                    // a path, and URIs that give no path are skipped.
                    if (mSelectedPath.isNullOrEmpty()) {
                        if (!mSelected.isNullOrEmpty()) {
                            for (uri in mSelected) {
                                val path_temp =
                                    Util.GetPathFromUri4kitkat.getPath(this@PublishForumNewImageTextActivity, uri)
                                if (path_temp != null) {
                                    mList.add(path_temp)
                                }
                            }
                        }
                    } else {
                        mList.addAll(mSelectedPath)
                    }
                    //剩下的
                    val surplus = maxImageSize - imagePathData.size
                    var sublistTemp = mList
                    if(mList.size> surplus) sublistTemp = mList.subList(0,surplus)
                    for (path in sublistTemp) {
                        // Each image is compressed asynchronously and appended when its callback
                        // fires. A compression error still appends the original path, so the image
                        // is uploaded uncompressed.
                        ImageUtils.compressImage(
                            this@PublishForumNewImageTextActivity,
                            path,
                            object : ImageUtils.MyOnCompressListener() {
                                override fun onSuccess(file: File) {
                                    val previewPath = file.absolutePath
                                    val tmpBean = UploadImageBean()
                                    tmpBean.path = previewPath
                                    tmpBean.url = null
                                    tmpBean.uploadType = 0
                                    imagePathData.add(tmpBean)
                                    myItemTouchHelperCallBack?.pictureBeans = imagePathData
                                    adapter?.notifyDataSetChanged()
                                    mViewBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                                    topButtonControl()
                                }

                                override fun onError(e: Throwable) {
                                    val uploadImageBean = UploadImageBean()
                                    uploadImageBean.path = path
                                    uploadImageBean.url = null
                                    uploadImageBean.uploadType = 0
                                    imagePathData.add(uploadImageBean)
                                    myItemTouchHelperCallBack?.pictureBeans = imagePathData
                                    adapter?.notifyDataSetChanged()
                                    mViewBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                                    topButtonControl()
                                }
                            }
                        )

                    }
                }
            }
        }
        // Runs after every result, including cancelled ones, to keep button state current.
        topButtonControl()

    }

    /**
     * Stores the vote and shows its block with the title. It is also used by the vote dialog
     * callback and the detail loader.
     */
    internal fun onEditActivityComponent(data: ForumActivityComponentDetailData) {
        forumActivityComponentDetailData = data
        mViewBinding.publishMiddle.mBinding.clShowVote.visibility = View.VISIBLE
        mViewBinding.publishMiddle.setActivityComponentTitle(data)
    }

    private fun setLocationText(location: String?) {
        mViewBinding.publishMiddle.mBinding.rtvLocation.text =
            if (location.isNullOrEmpty()) getString(R.string.forum_input_add_location) else location
    }

    /**
     * The draft button is checked with isDraft = true, so it never needs a subject. onClick's back
     * handling reads its selected state.
     */
    internal fun topButtonControl() {
        mViewBinding.publishBottom.tvDraft.isSelected = rtvNextEnable(true).isNullOrEmpty()
        val nextEnable = rtvNextEnable(false)
        mViewBinding.rtvNext.isSelected = nextEnable.isNullOrEmpty()
        mViewBinding.publishBottom.tvPublish.isSelected = nextEnable.isNullOrEmpty()
    }

    /**
     * The bottom margin is the keyboard height minus any navigation bar. For example, keyboard 800
     * with navigation bar 120 gives a margin of 680.
     */
    internal fun setToolBarShow(isShow: Boolean) {
        mViewBinding.mToolbar.visibility = if (isShow) View.VISIBLE else View.GONE
        val layoutParams = mViewBinding.mToolbar.layoutParams
                as ConstraintLayout.LayoutParams
        if (isShow) {
            layoutParams.bottomMargin = keyboardHeight -
                    if (HeightProvider.hasNavigationBar(this)) {
                        HeightProvider.getNavigationBarHeight(this)
                    } else {
                        0
                    }
        } else {
            layoutParams.bottomMargin = 0
        }
        mViewBinding.mToolbar.layoutParams = layoutParams
    }

    /* 隐藏工具栏 */
    private fun hideToolBarShow() {
        // Hides the keyboard and toolbar together and resets the margin, so a later
        // setToolBarShow(true) recomputes it.
        Util.hideKeyboard(this)
        mViewBinding?.mToolbar?.visibility = View.GONE
        //Toolbar 的位置
        val layoutParams = mViewBinding?.mToolbar?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = 0
        }
        mViewBinding?.mToolbar?.requestLayout()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1012) {
            // Permission has been granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImgPick()
            }
        }
    }

    //图片选择
    private fun startImgPick() {
        // Asks the picker for at most the remaining slots. For example, 12 images held allows 6
        // more.
        val bundle = PublishForumActivity.jumpPickVideo(
            this@PublishForumNewImageTextActivity,
            1,
             maxImageSize-imagePathData.size
        )
        JumpUtils.activityJump(
            this@PublishForumNewImageTextActivity,
            R.string.imagepicker_path_main,
            bundle,
            ll_select_ImageForumCode
        )
    }

    private fun showSelectVoteDialog() {
        // A pending load error is shown, but the dialog still opens.
        if (!reEditActivityDetailError.isNullOrEmpty()) reEditActivityDetailError?.let { toast(it) }
        val task = NetApiInstance.netApi.getActivityComponentAuth()
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                if (msg != null) {
                    toast(msg)
                }
            }

            @MvpNetResult
            fun onNetSuccess(response: Any?) {
                // A null auth response opens nothing. Constant.isDebug is set from the current
                // environment before the dialog reads it.
                val data = response as String? ?: return
                Constant.isDebug = XSBCoreApplication.getInstance().currentEnvironment != 10
                // The existing vote is passed for editing only while its block is visible and no
                // load error is pending. Otherwise the dialog starts empty.
                val data1 = if (mViewBinding.publishMiddle.mBinding.clShowVote.visibility == View.GONE || !reEditActivityDetailError.isNullOrEmpty()) null else forumActivityComponentDetailData
                with(SelectVoteDialog) {
                    this@PublishForumNewImageTextActivity.showSelectVoteDialog(
                        data,
                        data1,
                        PublishForumNewImageTextActivityShowSelectVoteDialogClosure1x1(this@PublishForumNewImageTextActivity)
                    )
                }
            }
        }, task, 0)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops any running image upload and resets the shared Constant session_id and app_id.
        mediaUploader?.cancel()
        Constant.session_id = ""
        Constant.app_id = ""
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        Util.hideViewKeyboard(mViewBinding.mEditText, this)
    }

    companion object {
        /**
         * Request code shared by startImgPick and the image branch of onActivityResult.
         */
        const val ll_select_ImageForumCode = 124
        /**
         * Caps the grid's cell count, the picker's allowed selection and the number of picked
         * paths kept.
         */
        const val maxImageSize = 18
    }
}
