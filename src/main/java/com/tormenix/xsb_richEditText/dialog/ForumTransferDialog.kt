/*
 * Shows a centered dialog for moving a forum post to another circle subject, optionally with a
 * notification message, and hands the filled ForumTransferRequest to a caller-supplied callback.
 * showDialog puts the forum data in the fragment arguments, and onCreate reads it and seeds the
 * request ids. onCreateView inflates the binding, and onViewCreated sizes the window, wires the
 * controls and starts the circle request. The success callback fills a two-level list of circles
 * and their subjects, and tapping a subject writes its id into the shared request and collapses
 * the list. Confirm validates the request, passes it to the callback and closes the dialog.
 */
package com.tormenix.xsb_richEditText.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumMoveDialogLayoutBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.request.ForumTransferRequest
import com.tormenix.xsb_richEditText.response.GetUserPermissionCirclesResponse
import com.tormenix.xsb_richEditText.response.SubjectTreeVOS
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.getOldSelectTopicText
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.dp
import com.pribevan.utils.toast
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import java.util.Locale

/**
 * onConfigClick is called on each confirm that passes validation, with the same request object the
 * dialog has been filling.
 */
class ForumTransferDialog(
    private var onConfigClick: ((forumTransferRequest: ForumTransferRequest) -> Unit)? = null
) : DialogFragment() {
    private var forumData: ForumDetailData? = null
    /**
     * Set in onCreateView; the click listeners, text watcher and network callback all read it, so
     * none of them may run before the view exists.
     */
    lateinit var mBinding: ForumMoveDialogLayoutBinding
    /**
     * Mutated in place by the subject list, the notify toggles and confirm, and this instance is
     * what the callback receives.
     */
    var forumTransferRequest: ForumTransferRequest = ForumTransferRequest()
    var forumSubjectList: MutableList<GetUserPermissionCirclesResponse> = mutableListOf()
    /**
     * Starts true so the subject selector ignores taps until a circle request has answered with
     * success or failure.
     */
    var isRequestingCircles: Boolean = true

    private fun initWindow() {
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The && short-circuits, so dismissAllowingStateLoss runs only for the back key, and
            // only then is the event reported as handled; other keys fall through to default
            // handling.
            setOnKeyListener { dialog, keyCode, event ->
                // 实体返回键,手动dismiss
                keyCode == KeyEvent.KEYCODE_BACK && (dismissAllowingStateLoss().let { true })
            }
            window?.apply {
                val wlp = attributes
                wlp?.run {
                    gravity = Gravity.CENTER //中间
                    // Leaves a margin of 30f.dp on each side of the screen width.
                    width = DensityUtil.getScreenWidth(this@ForumTransferDialog.context) - 30f.dp * 2
                    // Writing the attributes back to the window is what makes the new gravity and
                    // width take effect.
                    window?.attributes = attributes
                }
            }
        }
    }

    private fun requestCirclesList() {
        // If forumData is null no request is made below, so the flag stays true and the selector
        // never opens.
        isRequestingCircles = true
        forumData?.let {
            CreateTaskFactory.createTask(object : NetCallBack() {
                // Both handlers carry netRequestCode 0, the same code passed as the last argument
                // to createTask.
                @MvpNetResult(netRequestCode = 0)
                fun success(list: ArrayList<GetUserPermissionCirclesResponse>?) {
                    isRequestingCircles = false
                    // A null or empty result keeps the previous list, so the adapter below is
                    // still built, possibly with no rows.
                    list?.run { if (isNotEmpty()) forumSubjectList = this }
                    mBinding.rvCircles.adapter = object :
                        BaseRecyclerAdapter<GetUserPermissionCirclesResponse, BaseRecycleViewHolder>(
                            R.layout.forum_item_move_select_circles
                        ) {
                        override fun setViewData(
                            holder: BaseRecycleViewHolder,
                            data: GetUserPermissionCirclesResponse,
                            position: Int
                        ) {
                            holder.setText(R.id.rtvName, data.name)
                            // Each outer row builds its own inner list and adapter on every bind;
                            // the inner list cannot scroll vertically, so the outer list does the
                            // scrolling.
                            val rvList = holder.getView(R.id.rvList) as RecyclerView
                            rvList.layoutManager =
                                object : LinearLayoutManager(rvList.context) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                }
                            rvList.adapter = object :
                                BaseRecyclerAdapter<SubjectTreeVOS, BaseRecycleViewHolder>(R.layout.forum_item_move_select_circles_item) {
                                override fun setViewData(
                                    holder: BaseRecycleViewHolder,
                                    data: SubjectTreeVOS,
                                    position: Int
                                ) {
                                    holder.setText(R.id.rtvName, data.name)
                                    // A subject counts as selected when its id, as a string,
                                    // equals the request's subjectId; that drives both the
                                    // highlighted name and the check icon.
                                    holder.getView<View>(R.id.rtvName)
                                        .let {
                                            (it as TextView).isSelected =
                                                forumTransferRequest.subjectId == data.id.toString()
                                        }
                                    holder.getView<View>(R.id.ivChecked).let {
                                        (it as ImageView).visibility =
                                            if (forumTransferRequest.subjectId == data.id.toString()) View.VISIBLE else View.GONE
                                    }
                                }
                            }.apply {
                                    setData(data.subjectTreeVOS)
                                    // Tapping a subject shows its name in the selector, stores its
                                    // id as subjectId and hides the list; the row highlight is
                                    // refreshed the next time the list is opened.
                                    setOnItemClickListener { view, data, position ->
                                        data as SubjectTreeVOS
                                        mBinding.tvSelectCircles.text = data.name
                                        forumTransferRequest.subjectId = data.id.toString()
                                        mBinding.rvCircles.visibility = View.GONE
                                    }
                                }
                        }
                    }.apply { setData(forumSubjectList) }
                }

                // After a failure rvCircles has no adapter from this request, so the safe call in
                // the selector handler skips the refresh and the list opens empty.
                @MvpNetResult(netRequestCode = 0, isSuccess = false)
                fun fail(errorMsg: String, errorCode: Int) {
                    isRequestingCircles = false
                }
            }, it.postType?.let { postType -> NetApiInstance.netApi.getUserPermissionCircles(postType.toInt()) }, 0)
        }
    }

    companion object {
        /**
         * The callback goes to the constructor and forumData to the arguments Bundle under
         * ARG_ForumDetailData, and the fragment is shown with the tag "ForumTransferDialog".
         */
        fun showDialog(
            activity: FragmentActivity,
            forumData: ForumDetailData?,
            onConfigClick: ((forumTransferRequest: ForumTransferRequest) -> Unit)? = null
        ) {
            ForumTransferDialog(onConfigClick).apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ForumDetailData, forumData)
                }
            }.show(activity.supportFragmentManager, "ForumTransferDialog")
        }

        /**
         * Bundle key shared by showDialog, which writes it, and onCreate, which reads it.
         */
        const val ARG_ForumDetailData: String = "ForumDetailData"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // forumData comes from arguments rather than the constructor, so it is restored after
            // the fragment is recreated; onConfigClick is a constructor field and is lost in that
            // case, so a recreated dialog closes instead of confirming into nothing.
            forumData = getSerializable(ARG_ForumDetailData) as? ForumDetailData
        }
        if (savedInstanceState != null) dismissAllowingStateLoss()
        forumData?.let {
            // ids is set only when the forum has a non-null id; otherwise it keeps the value
            // ForumTransferRequest() starts with.
            it.id?.run { forumTransferRequest.ids = this }
        }
        // Called in onCreate so the style is in place before the DialogFragment creates its
        // dialog.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ForumMoveDialogLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
        // The initial look matches the "no" choice, with the input hidden and "no" highlighted,
        // but isMessage itself is not set until one of the toggles is tapped.
        mBinding.clInput.visibility = View.GONE
        mBinding.tvNotifyUserNo.isSelected = true

        // When a stored topic text exists it replaces the selector's title, and the confirm toast
        // below also prefers it.
        if (!getOldSelectTopicText().isNullOrEmpty()) {
            mBinding.tvSelectCirclesTitle.text = getOldSelectTopicText()
        }

        // Taps on the dialog background collapse the subject list.
        mBinding.root.setOnClickListener {
            mBinding.rvCircles.visibility = View.GONE
        }

        // 点击选择栏目
        mBinding.tvSelectCircles.setOnClickListener {
            if (!isRequestingCircles) {
                mBinding.rvCircles.apply {
                    visibility =
                        if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }.run {
                    if (this.visibility == View.VISIBLE) {
                        this.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        // 选择是
        mBinding.tvNotifyUserYes.setOnClickListener {
            // Choosing "yes" sets isMessage to 1 and reveals the message input, which confirm then
            // requires to be non-blank.
            forumTransferRequest.isMessage = 1
            mBinding.tvNotifyUserYes.isSelected = true
            mBinding.tvNotifyUserNo.isSelected = false
            mBinding.clInput.visibility = View.VISIBLE
        }
        // 选择否
        mBinding.tvNotifyUserNo.setOnClickListener {
            // Choosing "no" sets isMessage to 0 and hides the input but leaves any typed text in
            // it.
            forumTransferRequest.isMessage = 0
            mBinding.tvNotifyUserYes.isSelected = false
            mBinding.tvNotifyUserNo.isSelected = true
            mBinding.clInput.visibility = View.GONE
        }

        // 点击 确定
        mBinding.tvConfirm.setOnClickListener {
            mBinding.rvCircles.visibility = View.GONE
            // subjectId stays null until an item in the nested circle list is tapped, so
            // confirming is blocked until a subject has been chosen; the toast reuses
            // the stored topic button text (or the shown title) with "选择" removed.
            if (forumTransferRequest.subjectId == null) {
                "请选择${(getOldSelectTopicText() ?: mBinding.tvSelectCirclesTitle.text).toString().replace("选择", "")}".toast()
                return@setOnClickListener
            }
            // Blank or whitespace-only text is rejected only when notification is on.
            if (forumTransferRequest.isMessage == 1) {
                if (mBinding.etInput.text?.trim().isNullOrEmpty()) {
                    "请填写通知内容".toast()
                    return@setOnClickListener
                }
            }
            // The untrimmed text is stored whatever isMessage is, so text typed before switching
            // back to "no" is still sent in messageContent.
            forumTransferRequest.messageContent = mBinding.etInput.text.toString()
            // The callback runs before dismiss, while the dialog is still showing; with no
            // callback, confirm just closes.
            onConfigClick?.invoke(forumTransferRequest)
            dismiss()
        }

        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing collapses the subject list so it doesn't cover the input.
                mBinding.rvCircles.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        // The preview repeats the whole current text after a fixed prefix and is
                        // cleared when the text becomes empty.
                        mBinding.tvTextPreview.text = "通知预览：$s"
                    } else {
                        mBinding.tvTextPreview.text = ""
                    }

                    // The counter shows the length against a fixed 100, e.g. 37 characters gives
                    // "37/100".
                    mBinding.tvTextCount.text = String.format(
                        Locale.getDefault(),
                        "%d/%d",
                        it.length,
                        100
                    )
                    // The watcher only warns, on each change while the length is 100 or more; it
                    // doesn't shorten the text.
                    if (it.length >= 100) {
                        ToastUtils.showToast(context, "字数过多")
                    }
                }

            }

        })

        // Cancel closes without calling onConfigClick.
        mBinding.tvCancel.setOnClickListener {
            mBinding.rvCircles.visibility = View.GONE
            dismissAllowingStateLoss()
        }

        // 请求可移动的圈子层级list
        requestCirclesList()
    }
}
