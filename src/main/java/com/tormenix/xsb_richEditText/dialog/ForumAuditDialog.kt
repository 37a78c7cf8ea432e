/*
 * Shows a moderation dialog for one forum post, with its layout and defaults chosen by an action
 * type read from the arguments: pass, delete, fail or recommend. The user toggles tag chips in a
 * wrapping list, chooses whether to notify the author and edits the notice text. Each choice is
 * written to a nullable field on the dialog. The host must set fields such as forumTitle,
 * hasForumReporterPermissions and reporterDefaultStatus before the view is built, because tagList
 * and the chip binding read them then. Confirm copies the fields into a ForumAuditRequest and
 * passes it to the callback; the dialog does not dismiss itself.
 */
package com.tormenix.xsb_richEditText.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumAuditLayoutBinding
import com.tormenix.xsb_richEditText.imp.SimpleTextWatcher
import com.tormenix.xsb_richEditText.request.ForumAuditRequest
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.ToastUtils
import com.pribevan.view.RoundTextView
import java.util.Locale

/**
 * The callback is held only as a constructor property, so it is lost whenever the fragment is
 * recreated.
 */
class ForumAuditDialog(val callback: ForumAuditDialogCallback) : DialogFragment() {
    /** the fragment manager's way back after a recreation: the callback and the post's fields are gone, so onCreate closes the dialog */
    constructor() : this(object : ForumAuditDialogCallback {
        override fun onConfirm(resultData: ForumAuditRequest, currentType: String, dialog: ForumAuditDialog) {}
    })

    companion object {
        const val ARG_TYPE = "arg_type"
        const val ARG_FORUM_TYPE = "ARG_FORUM_TYPE"
        const val FORUM_AUDIT_DIALOG_TAG = "ForumAuditDialogTag"
        // The first entry of tagArray; the click handlers and binding recognise the reporter chip
        // by comparing against tagArray[0], which is this value.
        const val useAsReporter = "取为全民记者稿"
        // Prefix stripped from useAsReporter to build the label passed to the title input dialog.
        const val useAsReporterStart = "取为"
        const val FORUM_AUDIT_REASON = "不符合社区规范"
        const val FORUM_AUDIT_PASS = "恭喜！你发布的帖子审核已通过！"
        // Chips are matched by string value, not position, so removing entry 0 from tagList does
        // not shift which field each chip drives.
        val tagArray = arrayOf(useAsReporter, "话题置顶", "精华帖", "版块置顶", "首页推荐")
        // Only type and forumType go into the arguments Bundle; every other field must be assigned
        // on the returned instance before it is shown.
        fun newInstance(type: String, forumType: Int, callback: ForumAuditDialogCallback): ForumAuditDialog = ForumAuditDialog(callback).apply {
            arguments = Bundle().apply {
                putString(ARG_TYPE, type)
                putInt(ARG_FORUM_TYPE, forumType)
            }
        }
    }

    lateinit var mBinding: ForumAuditLayoutBinding
    var inputReportTitle: String? = null
    var temporarilyTitle: String? = null
    /**
     * With no arguments or no type, toString() on null yields "null", which matches no branch of
     * the when in initView, so no title or default text is set.
     */
    private val currentType: String by lazy {
        arguments?.getString(ARG_TYPE).toString()
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when arguments itself is
     * null.
     */
    private val forumType: Int? by lazy {
        arguments?.getInt(ARG_FORUM_TYPE)
    }
    var forumTitle: String? = null
    var subjectTopTag: Int? = null
    var recommendHotTag: Int? = null
    var categoryTop: Int? = null
    var homeTag: Int? = null
    var isReporter: Int? = null
    var hasForumReporterPermissions: Boolean? = null
    /**
     * When this is 1, a pass-type dialog preselects the reporter chip, provided
     * hasForumReporterPermissions is true.
     */
    var reporterDefaultStatus: Int = 0
    var auditStatus: String? = null
    /**
     * Starts at 1 to match the Yes notification chip, which initView preselects.
     */
    var isMessage: Int? = 1
    private val tagList by lazy {
        val list = tagArray.toMutableList()
        // Example: forumType 2 always drops the reporter chip; a pass dialog with permissions null
        // or false also drops it. Because the list is lazy, it is built at the first setData call,
        // so permissions set after onViewCreated have no effect.
        if (forumType == 2 || ((currentType == "forum_audit_type_pass" || currentType == "forum_audit_type_recommend") && hasForumReporterPermissions != true)) {
            // 去掉“取为全民记者稿”标签
            list.removeAt(0)
        }
        list
    }

    lateinit var adapter: BaseRecyclerAdapter<String, BaseRecycleViewHolder>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance was built by the no-argument constructor and has lost its callback
        // and post fields, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's XML layout params are not applied; initWindow
        // sets the width instead.
        return View.inflate(context, R.layout.forum_audit_layout, null).also {
            mBinding = ForumAuditLayoutBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initWindow()
    }

    private fun initView() {
        val layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
        layoutManager.flexWrap = FlexWrap.WRAP//是否自动换行
        layoutManager.flexDirection = FlexDirection.ROW//主轴方向，默认为 row
        layoutManager.alignItems = AlignItems.STRETCH//副轴上 view 对齐方向
        layoutManager.justifyContent = JustifyContent.FLEX_START
        mBinding.rvTags.layoutManager = layoutManager
        var forum_audit_item_tag = R.layout.forum_audit_item_tag
        adapter = object : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(forum_audit_item_tag) {
            // Runs on every bind. The click listener flips the view and its field, and the code
            // below re-derives selection from the fields so that rebound views show the current
            // state.
            override fun setViewData(holder: BaseRecycleViewHolder?, data: String, position: Int) {
                holder?.itemView?.findViewById<RoundTextView>(R.id.tv_tag)?.run{
                    text = data
                    setOnClickListener {
                        if (data == tagArray[0]) {
                            // 取为全民记者稿
                            isSelected = !isSelected
                            // The reporter field becomes null rather than 0 when deselected, and
                            // the custom title is dropped so a stale title is not sent.
                            isReporter = if (!isSelected) null else 1
                            if (!isSelected) {
                                // 取消时，清空之前输入的自定义title
                                inputReportTitle = null
                            }
                        } else if (data == tagArray[1]) {
                            // 话题置顶
                            isSelected = !isSelected
                            subjectTopTag = if (isSelected) 1 else null
                        } else if (data == tagArray[2]) {
                            // 精华帖
                            isSelected = !isSelected
                            recommendHotTag = if (isSelected)  1 else null
                        } else if (data == tagArray[3]) {
                            // 版块置顶
                            isSelected = !isSelected
                            categoryTop = if (isSelected)  1 else null
                        } else if (data == tagArray[4]) {
                            // 首页推荐
                            isSelected = !isSelected
                            homeTag = if (isSelected)  1 else null
                        }
                    }
                    var selected = false
                    if (data == tagArray[0]) {
                        // The reporter chip can start selected only with permission. A pass dialog
                        // uses reporterDefaultStatus; a recommend dialog keeps whatever isReporter
                        // the host set.
                        if (hasForumReporterPermissions == true) {
                            selected = when(currentType) {
                                "forum_audit_type_pass" -> reporterDefaultStatus == 1
                                "forum_audit_type_recommend" -> isReporter == 1
                                else -> false
                            }
                        }
                        // Sets the field so that a chip selected by default counts at confirm
                        // without a click; this line only sets the field and never clears it.
                        if (selected) isReporter = 1
                    } else if (data == tagArray[1]) {
                        selected = subjectTopTag == 1
                    } else if (data == tagArray[2]) {
                        selected = recommendHotTag == 1
                    } else if (data == tagArray[3]) {
                        selected = categoryTop == 1
                    } else if (data == tagArray[4]) {
                        selected = homeTag == 1
                    }
                    this.isSelected = selected
                }
            }
        }
        adapter.setData(tagList)
        mBinding.rvTags.adapter = adapter
        mBinding.etInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (it.isNotEmpty()) {
                        mBinding.tvTextPreview.text = "通知预览：$it"
                    } else {
                        mBinding.tvTextPreview.text = ""
                    }
                    // Shows for example "37/100". Reaching 100 only shows a toast; this code does
                    // not cut the text.
                    mBinding.tvTextCount.text = String.format(Locale.getDefault(), "%d/%d", it.length, 100)
                    if (it.length >= 100) {
                        ToastUtils.showToast(context, "字数过多")
                    }
                }
            }
        })
        mBinding.run {
            tvNotifyUserYes.isSelected = true
            tvNotifyUserNo.isSelected = false
            tvNotifyUserYes.setOnClickListener {
                tvNotifyUserYes.isSelected = true
                tvNotifyUserNo.isSelected = false
                groupEdittext.visibility = View.VISIBLE
                isMessage = 1
            }
            tvNotifyUserNo.setOnClickListener {
                tvNotifyUserYes.isSelected = false
                tvNotifyUserNo.isSelected = true
                groupEdittext.visibility = View.GONE
                isMessage = 0
            }
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Labeled so the title-dialog branch can return without reaching the direct onConfirm
            // call below.
            tvConfirm.setOnClickListener confirm@ {
                // Example: a recommend dialog with permission, the reporter chip selected,
                // forumType 3 and an empty forumTitle first opens the title dialog. onConfirm then
                // runs from its callback with inputReportTitle set; any other case confirms
                // directly.
                if ((currentType == "forum_audit_type_pass" || currentType == "forum_audit_type_recommend") && isReporter == 1 && (hasForumReporterPermissions == true)) {
                    // 用户有全民记者权限，并选中了全民记者稿
                    if ((forumType == 4 || forumType == 3) && (forumTitle.isNullOrEmpty())) {
                        // 帖子没有标题时，先输入标题
                        val tag = tagArray[0].replace(useAsReporterStart, "")
                        // temporarilyTitle pre-fills the child dialog; the label is the first tag
                        // with the prefix removed.
                        val forumInputReporterTitleDialog = ForumInputReporterTitleDialog(tag, temporarilyTitle)
                        forumInputReporterTitleDialog.setOnConfigClick { title ->
                            inputReportTitle = title
                            onConfirm()
                        }
                        forumInputReporterTitleDialog.show(childFragmentManager, "")
                        return@confirm
                    }
                }
                onConfirm()
            }
        }
        // Runs after the text watcher is attached, so setText also updates the counter. Only pass
        // ("1") and fail ("5") set auditStatus; delete and recommend leave it null.
        when (currentType) {
            "forum_audit_type_pass" -> { // 审核通过
                mBinding.tvTitle.text = getString(R.string.forum_audit_pass)
                mBinding.etInput.setText(FORUM_AUDIT_PASS)
                mBinding.tvTextPreview.text = "通知预览：$FORUM_AUDIT_PASS"
                auditStatus = "1"
            }
            "forum_audit_type_delete" -> { // 审核删除
                mBinding.rvTags.visibility = View.GONE
                mBinding.etInput.setText(FORUM_AUDIT_REASON)
                mBinding.tvTextPreview.text = "通知预览：$FORUM_AUDIT_REASON"
                mBinding.tvTitle.text = getString(R.string.forum_delete)
            }
            "forum_audit_type_fail" -> { //审核不通过
                mBinding.rvTags.visibility = View.GONE
                mBinding.etInput.setText(FORUM_AUDIT_REASON)
                mBinding.tvTextPreview.text = "通知预览：$FORUM_AUDIT_REASON"
                mBinding.tvTitle.text = getString(R.string.forum_audit_fail)
                auditStatus = "5"
            }
            "forum_audit_type_recommend" -> { // 推荐
                mBinding.groupAll.visibility = View.GONE
                mBinding.groupEdittext.visibility = View.GONE
                mBinding.tvTitle.text = getString(R.string.forum_audit_recommend)
            }
        }
    }

    private fun initWindow() {
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // Consumes the back key and dismisses with state loss allowed, the same call the
            // cancel button uses.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss()
                    true
                } else {
                    false
                }
            }

            window?.run {
                val layoutParams = attributes
                layoutParams.gravity = Gravity.CENTER
                // Widens the window to the full screen width, centred.
                layoutParams.width = DensityUtil.getScreenWidth(this@ForumAuditDialog.context)
                attributes = layoutParams
            }
        }
    }

    private fun onConfirm() {
        val forumAuditRequest = ForumAuditRequest()
        // "1" or "0" while the Yes/No chips drive the field; if the field were null this would be
        // the string "null".
        forumAuditRequest.isMessage = isMessage.toString()//是否给用户发送通知 0-不发送 1-发送
        forumAuditRequest.content = mBinding.etInput.text.toString()
        forumAuditRequest.auditStatus = auditStatus//状态 1 审核通过；5审核不通过；
        // Each flag becomes "1" only when exactly 1; anything else, including null, is sent as
        // null.
        forumAuditRequest.isReporter = if (isReporter != 1) null else "1"
        forumAuditRequest.subjectTopTag = if (subjectTopTag != 1) null else "1"
        forumAuditRequest.recommendHotTag = if (recommendHotTag != 1) null else "1"
        forumAuditRequest.categoryTopTag = if (categoryTop != 1) null else "1"
        forumAuditRequest.recommendHomeTop = if (homeTag != 1) null else "1" // 首页推荐 null-否 1-是
        forumAuditRequest.adminSetTitle = inputReportTitle
        // With the input not visible, the request always carries no notification and no content,
        // whatever the Yes/No chips say.
        if (mBinding.etInput.visibility != View.VISIBLE) {
            isMessage = 0
            forumAuditRequest.isMessage = isMessage.toString() //是否给用户发送通知 0-不发送 1-发送
            forumAuditRequest.content = null
        }
        // Blocks confirmation only when notifying with an empty visible input; the toast is shown
        // and the callback is not called.
        if (isMessage == 1 && TextUtils.isEmpty(forumAuditRequest.content) && mBinding.etInput.visibility == View.VISIBLE) {
            ToastUtils.showToast(activity, "请输入相关描述")
            return
        }
        // The dialog is passed along so the host decides when to dismiss it.
        callback.onConfirm(forumAuditRequest, currentType, this)
    }

}
