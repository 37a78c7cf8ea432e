/*
 * Shows a forum post's replies in an XRecyclerView and lets a logged-in user add a reply from the
 * bottom bar. initView routes the list's refresh, load-more and reload callbacks into
 * initRequestData. That method resets or advances currentPage, picks a cursor-based or a
 * page-based request from commentLoadType, and hands the task to CreateTaskFactory together with a
 * callback built from the load type and this fragment. The forum id comes from the "id" argument
 * written by setForumId, or else from the activity intent. Adapter notifications call back into
 * the parent ForumVideoDetailFragment to refresh its count title.
 */
package com.tormenix.xsb_richEditText.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.network.BaseTask
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.AreFragmentForumVideoCommentBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.dialog.CommentWindowDialog
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.PostListQuoteVO
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.tormenix.xsb_richEditText.widget.ForumCommentAdapter
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

class ForumVideoCommentFragment : BaseVBFragment<AreFragmentForumVideoCommentBinding>(), View.OnClickListener {

    var commentDialogBean: CommentWindowDialog? = null

    var postId: String? = null

    val id by lazy { JumpUtils.getString("id", activity?.intent) }

   /**
    * Defaults to true when there are no arguments or the key is absent; initView passes it to both
    * setFlashEnable and setIsHuiTan.
    */
   val flashEnable: Boolean by lazy { arguments?.getBoolean(ForumVideoZanFragment.flashEnableKey) ?: true }

    /**
     * A value of 0 selects cursor requests keyed by the last reply id, and any other value selects
     * page-number requests; the stored value is reused by refresh, load-more and reload.
     */
    var commentLoadType = 0

    /**
     * Reset to 1 on LOAD or FLASH and pre-incremented on MORE, so a load followed by two
     * load-mores requests page 3; it is only sent by page-based requests.
     */
    var currentPage=1

    var commentCount : String? = "0"

    /**
     * The as? cast yields null when the argument is missing or has another type; replies then
     * disallow images and showCommentDialog falls back to postId.
     */
    private val forumData: ForumDetailData? by lazy { arguments?.getSerializable(ForumDetailDataKey) as? ForumDetailData }

    internal val mAdapter by lazy {
        // Images in replies are enabled only when allowReplyImg is 1, and every adapter
        // notification refreshes the parent's count title.
        ForumCommentAdapter(false, forumData?.allowReplyImg == 1, onNotifyList = { setCommentTitleCount() }).also { adapter ->
            adapter.delCallBackLambda = ForumVideoCommentFragmentMAdapterClosure2x2x1(this@ForumVideoCommentFragment)
        }
    }

    companion object {
        /**
         * Only flashEnable is stored here; the forum id is added afterwards through setForumId.
         */
        fun getInstance(flashEnable: Boolean) = ForumVideoCommentFragment().apply {
            arguments = Bundle().apply {
                putBoolean(flashEnableKey, flashEnable)
            }
        }


        fun showCommentDialog(
            context: Fragment?, forumData: ForumDetailData?, postId: String?, onRefreshComment: (ReplyData?) -> Unit,
        ) {
            // When the login check fails nothing opens; request code 12 is the same code that
            // onActivityResult watches so it can retry.
            if (RequestUtil.checkLoginAndToLogin(context, 12)) return
            // The full forum data builds the quote when present; otherwise only postId is used,
            // with the other fields null and type 0; with neither, the model is null.
            val model: PostListQuoteVO? = forumData?.run {
                PostListQuoteVO(channelArticleUrl , id, linkPic, linkUrl, postType ?: 0, title).apply{ isReporter = this@run.isReporter }
            } ?: if (postId.isNullOrEmpty()) null else {
                PostListQuoteVO(null, postId, null, null, 0, null)
            }
            // doReply needs an activity, so nothing is shown while the fragment is detached.
            context?.activity?.let {
                ForumCommentAdapter.doReply(model, "", "", "", forumData?.allowReplyImg == 1, it, onRefreshComment)
            }
        }

        val flashEnableKey = "flashEnable"

        val ForumDetailDataKey = "ForumDetailData"

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the login screen returns OK for code 12 and the user is now logged in, a tap on
        // the comment text is replayed so posting resumes.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            if (XSBCoreApplication.getInstance().isLogin()) {
                onClick(mViewBinding.includeBottomComment.tvComment)
            }
        }
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isDoubleClick()) return
        when (v?.id) {
            R.id.tvComment -> showCommentDialog(this, forumData, postId) { commentItem ->
                commentItem?.let {
                    // The new reply is merged into the list, and the loading view is hidden once
                    // the list holds any item, so the first reply replaces the empty state.
                    mAdapter.assembleReplyList(it)
                    if (( mAdapter.data?.size ?: 0) > 0) {
                        mViewBinding.loadView.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun initView(mViewBinding: AreFragmentForumVideoCommentBinding) {
        ClickTracker.setComment_long_word( mViewBinding.includeBottomComment.tvComment)
        mViewBinding.includeBottomComment.tvComment.setOnClickListener(this)
        mViewBinding.rvList.run {
           setFlashEnable(this@ForumVideoCommentFragment.flashEnable)
            setIsHuiTan(this@ForumVideoCommentFragment.flashEnable)
             setLayoutManager(LinearLayoutManager(this@ForumVideoCommentFragment.context))
             setAdapter(this@ForumVideoCommentFragment.mAdapter)
             setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
                override fun loadMore() {
                    initRequestData(LoadType.MORE, commentLoadType)
                }

                override fun onFlash() {
                    initRequestData(LoadType.FLASH, commentLoadType)
                }
            })
        }
        // The first load runs as soon as the view is set up; the reload listener repeats it and
        // returns false.
        initRequestData(LoadType.LOAD, commentLoadType)
        mViewBinding.loadView.setReloadListener {
            initRequestData(LoadType.LOAD, commentLoadType)
            false
        }
    }

    fun initRequestData(loadType: LoadType, commentOrder: Int) {
        this.commentLoadType = commentOrder
        // The spinner appears only for a LOAD over an empty list, so a refresh or reload never
        // covers replies already shown.
        if (loadType == LoadType.LOAD && (mAdapter.data?.size ?: 0) == 0) {
            mViewBinding.loadView.startLoading()
        }
        currentPage = if (loadType == LoadType.LOAD||loadType == LoadType.FLASH) 1 else ++currentPage

        // Both request kinds ask for 10 replies per call.
        val task: BaseTask<RT<ReplyListData>> = if (commentOrder == 0) {
            NetApiInstance.getNetApi().getReplyListByLastId(getReplyDataLastId(loadType), 10, getForumId())
        } else {
            NetApiInstance.getNetApi().getReplyListByPage(currentPage.toString(), 10, getForumId())
        }
        CreateTaskFactory.createTask(
            ForumVideoCommentFragmentInitRequestDataInlinedGoClosure(
                loadType, this, loadType, this
            ), task, 0
        )
    }

    /**
     * Returns null when the parent is not a ForumVideoDetailFragment.
     */
    internal fun setCommentTitleCount() = (parentFragment as? ForumVideoDetailFragment)?.run {
          getZanAndCommentCountTitle()
        }

    private fun getReplyDataLastId(type: LoadType): String {
        return if (type == LoadType.MORE) {
            // The cursor is the id of the last reply in the adapter.
            return mAdapter.data.last()?.id ?: ""
        } else ""
    }

    private fun getForumId(): String? {
        // The "id" argument takes precedence over the intent extra, so setForumId overrides the
        // activity's id.
        arguments?.let { bundle ->
            bundle.getString("id")?.let {
                return it
            }
        }
        return id
    }

    fun setForumId(id: String?) {
        // Creates the argument bundle if the fragment has none yet.
        if (arguments == null) arguments = Bundle()
        arguments?.putString("id", id)
    }
}
