/*
 * Shows a bottom-anchored, full-width sheet of comments for the item whose id the host activity's
 * intent carries. It supports pull-to-refresh, cursor-based load-more and one reused input dialog
 * for new posts and replies. Requests go through CommentModel, and results come back on three
 * flows and one LiveData observed in initObserve. The fields reply, isRefresh and pageIndex carry
 * state between the UI handlers and those callbacks. Callers set the video bean first, then open
 * the sheet with the three-argument show so the dismiss callback exists before onDismiss runs.
 */
package com.melnefen.torvitix.djh.activity.video.comment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnefen.torvitix.attendance.base.BaseDialogFragment
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.attendance.utils.flowOnSingleLifecycle
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.comment.CommentAllListAdapter
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean
import com.melnefen.torvitix.djh.bean.video.VideoBean
import com.melnefen.torvitix.djh.databinding.LiteCommentButtomLayoutBinding
import com.melnefen.torvitix.djh.model.CommentModel
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.melnefen.torvitix.view.comment.LiteCommentDialog
import com.pribevan.xsb_news.request.SubmitCommentRequest
import kotlinx.coroutines.launch

class LiteVideoButtomPopu constructor(private var mViewmodel: CommentModel) : BaseDialogFragment<LiteCommentButtomLayoutBinding>(), View.OnClickListener {

    /**
     * Built lazily with the same view model instance the sheet uses.
     */
    internal val mLiteVideoCommentAdapter by lazy { CommentAllListAdapter(mViewmodel) }
    /**
     * Id of the item whose comments are listed. It starts at 0, so an intent without an id also
     * yields 0, and then no load starts.
     */
    private var mId: Int = 0
    private var mTitleSts: String? = null
    private var mLiteCommentDialog: LiteCommentDialog? = null
    private lateinit var mDissmis: () -> Unit
    private var mVideoBean: VideoBean? = null

    /**
     * Id of the comment being replied to. Empty means a top-level comment, and the confirm
     * listener sets parent_id only when this is non-empty.
     */
    internal var reply: String = ""
    /**
     * Reset to 1 on refresh and incremented on each load-more.
     */
    internal var pageIndex = 1
    /**
     * Decides whether requestCommentList sends an empty cursor or the last item's sort_number.
     */
    internal var isRefresh = true


    private fun initEmptyLayout() {
        // Retry in the error layout goes through emptyLayoutClick.
        binding.errorLayout.setOnRetryClickListener { emptyLayoutClick() }
    }

    fun emptyLayoutClick() {
        // Switches to the loading state (code 3) before the first page is requested again.
        this.isVisableView(3)
        this.onRefresh()
    }

    private fun initObserve(){
        // Each of the three flows is collected in its own coroutine on the fragment's
        // lifecycleScope, with a collector that receives this popup instance.
        lifecycleScope.launch {
            mViewmodel!!.likeComment.flowOnSingleLifecycle(lifecycle).collect(LiteVideoButtomPopuInitObserveClosure1x1(this@LiteVideoButtomPopu))
        }
        lifecycleScope.launch {
            mViewmodel!!.addComment.flowOnSingleLifecycle(lifecycle).collect(LiteVideoButtomPopuInitObserveClosure2x1(this@LiteVideoButtomPopu))
        }
        lifecycleScope.launch {
            mViewmodel!!.list.flowOnSingleLifecycle(lifecycle).collect(LiteVideoButtomPopuInitObserveClosure3x1(this@LiteVideoButtomPopu))
        }



        // The count from videoComment is shown in the header with a fixed suffix. The observer is
        // tied to the fragment, not to its view.
        mViewmodel!!.videoComment.observe(this, LiteVideoButtomPopuSamAndroidxLifecycleObserverClosure0 {
            binding.commentNumId.setText("${it}评论")
        })

    }

    private fun initView() {
        // Height is 70% of the screen height truncated to an int, so 2340 px gives 1638. Width is
        // the full screen width.
        binding.root.layoutParams.height = (AppUtils.getScreenHeight() * 0.7).toInt()
        binding.root.layoutParams.width = (AppUtils.getScreenWidth())
        // The id comes from the host activity's intent, so context must be a FragmentActivity. The
        // list is wired on every view creation and loaded only when this id differs from the last
        // one seen, so reopening for the same id keeps the existing comments.
        val mId = (context as FragmentActivity).intent.getIntExtra("id", 0)
        binding.recycle.adapter = mLiteVideoCommentAdapter
        binding.recycle.layoutManager = LinearLayoutManager(context)
        with(binding.recycle) {
            setRefreshHeaderView(ByRecycleViewRefreshHeader(context))
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            setOnRefreshListener { this@LiteVideoButtomPopu.onRefresh() }
            setOnLoadMoreListener { this@LiteVideoButtomPopu.onLoadMore() }
            // Tapping a row makes it the reply target: its id goes into reply and its author's
            // nick_name into the input hint.
            setOnItemClickListener { view, position ->
                val itemData = mLiteVideoCommentAdapter?.getItemData(position)
                itemData?.let {
                    reply = it.id
                    showCommentDialog(it.nick_name)
                }
            }
            setOnItemChildClickListener { view, position ->
                when (view.id) {
                    // Taps on the avatar or name only show a toast; other child views are ignored.
                    R.id.comment_user_face_id,R.id.comment_user_name_id -> ToastUtils.getInstance().showToast("去个人中心")
                    else -> {}
                }
            }
        }
        binding.commentRootId.setOnClickListener(this)
        binding.commentButtomBackId.setOnClickListener(this)
        binding.commroot.setOnClickListener(this)
        initEmptyLayout()
        if (mId != this.mId) {
            this.mId = mId
            onRefresh()
        }
        // This needs setVideoBean before the view is created. A bean with no user gives author id
        // 0.
        mVideoBean?.let { mLiteVideoCommentAdapter.setAuthorId(it.user?.id ?: 0) }
        initObserve()

    }


    private fun requestCommentList() {
        // An empty cursor asks for the first page, which a refresh always requests. Otherwise the
        // sort_number of the last loaded item is the cursor, so load-more depends on what the
        // adapter already holds, not on pageIndex.
        var sort_number = ""
        if (!isRefresh && mLiteVideoCommentAdapter?.itemCount!! > 0) {
            // The cast assumes the last adapter item is a CommentListNewBean. An empty adapter
            // leaves the cursor empty even on load-more.
            sort_number = (mLiteVideoCommentAdapter?.getItemData(mLiteVideoCommentAdapter.itemCount - 1) as CommentListNewBean).sort_number

        }
        mViewmodel?.getCommentList(mId!!,sort_number)
    }


    private fun onRefresh() {
        isRefresh = true
        pageIndex = 1
        requestCommentList()
    }

    private fun onLoadMore() {
        pageIndex++
        isRefresh = false
        requestCommentList()
    }

    /**
     * Hands the request, the given path and a fixed true argument to the view model's addComment.
     */
    private fun sendCommentV3(submitCommentRequest: SubmitCommentRequest,url:String) = mViewmodel?.addComment(submitCommentRequest,url,true)

    /**
     * Maps a state code to the error layout: 0 shows content and the list, 1 empty, 2 retry, 3
     * loading. The list is hidden for codes 1 to 3, and any other code changes nothing.
     */
    internal fun isVisableView(type: Int) {
        when (type) {
            2 -> {
                binding.errorLayout.showRetry()
                binding.recycle.visibility = View.GONE
            }
            1 -> {
                binding.errorLayout.showEmpty()
                binding.recycle.visibility = View.GONE
            }
            0 -> {
                binding.errorLayout.showContent()
                binding.recycle.visibility = View.VISIBLE
            }
            3 -> {
                binding.errorLayout.showLoading()
                binding.recycle.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full-screen theme without a title bar, set in onCreate so it applies when the dialog
        // is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉dialogframent标题；
        // The window is set up before the binding root is returned. It is anchored to the bottom
        // and fills the screen, with a transparent background so only the 70%-high root is drawn,
        // and it uses the popup animation.
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.popupAnimation)
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here because it needs the binding and the host activity.
        initView()
    }


    private fun showCommentDialog(sts: String?) {
        // The input dialog is built once and reused. Its confirm listener reads reply and mId when
        // it fires, so each post uses the current target.
        if (mLiteCommentDialog == null) {
            mLiteCommentDialog = LiteCommentDialog.newInstance((context as FragmentActivity).supportFragmentManager)
                    .setLayoutRes(R.layout.comment_dialog_layout)
                    .setConfirmListener { v ->
                        context ?: return@setConfirmListener
                        val submitCommentRequest = SubmitCommentRequest()
                        submitCommentRequest.content = v
                        submitCommentRequest.channel_article_id = (mId).toString()
                        if (!TextUtils.isEmpty(this.reply)) {
                            submitCommentRequest.parent_id = this.reply
                        }
                        // The path carries the item id. The dialog closes right after the request
                        // is handed off.
                        sendCommentV3(submitCommentRequest,"/comments/70/${mId}")
                        mLiteCommentDialog!!.dismiss()
                    }
                    .setDim(0.1f).setCancelOutside(false).setTag("comment")
        }
        // An empty name leaves the hint as it was.
        if (!TextUtils.isEmpty(sts)) {
            mLiteCommentDialog!!.setHintText("回复 $sts")
        }
        mLiteCommentDialog!!.showCutDownDialog()

    }


    override fun onDismiss(dialog: DialogInterface) {
        // mDissmis is lateinit, so dismissing a sheet that was opened without the three-argument
        // show throws.
        mDissmis()
        super.onDismiss(dialog)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): LiteCommentButtomLayoutBinding = LiteCommentButtomLayoutBinding.inflate(inflater)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.comment_buttom_back_id -> dismiss()
            // An empty name means no reply hint is set here; reply is cleared for a top-level post.
            R.id.comment_root_id -> {
                reply = ""
                showCommentDialog("")
            }
            R.id.commroot -> dismiss()
        }
    }

    internal fun addLocalCommentList(bean: CommentListNewBean) {
        // When the list was empty, the content state is shown first so the new row is visible. The
        // bean then goes in at index 0, on top.
        if (mLiteVideoCommentAdapter.data.isNullOrEmpty()) {
            isVisableView(0)
        }
        mLiteVideoCommentAdapter.addData(0, bean)
    }

    fun show(manager: FragmentManager, tag: String?, dissmis: () -> Unit) {
        // Stores the callback before showing, so onDismiss can call it.
        mDissmis = dissmis
        super.show(manager, tag)
    }

    fun setTitleSts(sts: String?) {
        mTitleSts = sts
    }

    fun setVideoBean(bean: VideoBean?) {
        // Read only in initView, so it must be set before the view is created.
        mVideoBean = bean
    }


}
