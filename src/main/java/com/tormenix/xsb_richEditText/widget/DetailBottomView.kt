/*
 * Post data set through setForumData is the shared state. The like and favourite buttons' selected
 * states mirror its isZan and isCollect flags, and each tap toggles from the button. collect and
 * like return early until that data is set, while comment can proceed with only a post id. Each
 * action's request code lets onActivityForResult replay that same action, and outcomes reach the
 * host through DetailBottomViewCallback.
 */
package com.tormenix.xsb_richEditText.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.tormenix.xsb_richEditTex.databinding.ForumDetailCommentBottomViewBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.PostListQuoteVO
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * 帖子详情底栏：写评论、收藏、点赞（带点赞数）。
 * 未登录时先去登录，登录回来（onActivityForResult）再执行原来的操作
 */
class DetailBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Request codes that tag the login trip. The host must pass results back to
         * onActivityForResult with these codes unchanged.
         */
        const val COMMENT_TO_LOGIN = 12201
        const val COLLECT_TO_LOGIN = 12202
        const val LIKE_TO_LOGIN = 12203
    }

    interface DetailBottomViewCallback {
        fun onBottomCollectClick(isCollected: Boolean)
        fun onBottomLikeClick(isLike: Boolean)
        fun onRefreshComment(replyData: ReplyData)
    }

    /**
     * Inflated and attached to this layout at construction, so the views are usable immediately.
     */
    val binding: ForumDetailCommentBottomViewBinding =
        ForumDetailCommentBottomViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** 写评论的输入区 */
    val mInputCommentContainer: View = binding.flComment

    private var callback: DetailBottomViewCallback? = null
    private var postId: String? = null
    private var forumDetailData: ForumDetailData? = null

    init {
        binding.flComment.setOnClickListener { comment() }
        binding.menuFavorite.setOnClickListener { collect() }
        binding.menuPrised.setOnClickListener { like() }
    }

    fun setDetailBottomViewCallback(callback: DetailBottomViewCallback) {
        this.callback = callback
    }

    fun setPostId(postId: String?) {
        this.postId = postId
    }

    /**
     * 按帖子数据设置点赞状态与点赞数；onlyInitZan 为 false 时一并设置收藏状态
     */
    fun setForumData(forumDetailData: ForumDetailData, onlyInitZan: Boolean) {
        this.forumDetailData = forumDetailData
        // An id given through setPostId is kept; the data's id only fills in when none was set.
        if (postId == null) postId = forumDetailData.id
        // 1 means liked or collected and any other value means not. The click handlers later read
        // these selected states to pick the new target.
        binding.menuPrised.isSelected = forumDetailData.isZan == 1
        val zanNum = forumDetailData.zanNumCount
        // A count of 0 hides the label, while 3 shows "3".
        binding.tvLikeNum.visibility = if (zanNum > 0) View.VISIBLE else View.GONE
        binding.tvLikeNum.text = zanNum.toString()
        if (!onlyInitZan) {
            binding.menuFavorite.isSelected = forumDetailData.isCollect == 1
        }
    }

    fun onActivityForResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled login, or a return while still logged out, does nothing. Request codes not
        // listed fall through the when.
        if (resultCode != Activity.RESULT_OK || !XSBCoreApplication.getInstance().isLogin) return
        when (requestCode) {
            COMMENT_TO_LOGIN -> comment()
            COLLECT_TO_LOGIN -> collect()
            LIKE_TO_LOGIN -> like()
        }
    }

    private fun comment() {
        // The login launch and the reply flow need a FragmentActivity; under any other context the
        // click is ignored.
        val activity = context as? FragmentActivity ?: return
        if (RequestUtil.checkLoginAndToLogin(activity, COMMENT_TO_LOGIN)) return
        val data = forumDetailData
        // With null data every field becomes null, the post type defaults to 0, and the category
        // id is sent as text.
        val quote = PostListQuoteVO(data?.channelArticleUrl, postId ?: data?.id, data?.linkPic, data?.linkUrl,
            data?.postType ?: 0, data?.analyticsTitle, data?.isReporter, data?.categoryName, data?.categoryId?.toString(), data?.url)
        // Each reply result is handed to the host through onRefreshComment; with no callback set
        // it is dropped.
        ForumCommentAdapter.doReply(quote, null, null, null, false, activity) { replyData ->
            callback?.onRefreshComment(replyData)
        }
    }

    private fun collect() {
        val data = forumDetailData ?: return
        if (RequestUtil.checkLoginAndToLogin(context, COLLECT_TO_LOGIN)) return
        // A selected button means the post is already collected, so a tap asks the server to
        // un-collect, sending 0.
        val isCollected = !binding.menuFavorite.isSelected
        CreateTaskFactory.createTask(object : NetCallBack() {
            // The data flag, the button and the host callback change only on success. On failure
            // the button keeps its old state and the server's message is shown.
            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            fun success(baseResponse: BaseResponse?) {
                data.isCollect = if (isCollected) 1 else 0
                binding.menuFavorite.isSelected = isCollected
                ToastUtils.showTopToast(context, if (isCollected) "收藏成功" else "已取消收藏")
                callback?.onBottomCollectClick(isCollected)
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            fun fail(errorMsg: String?, errorCode: Int) {
                ToastUtils.showTopToast(context, errorMsg)
            }
        }, NetApiInstance.netApi.collectForum(ForumIdRequest(data.id, if (isCollected) 1 else 0)), 0)
    }

    private fun like() {
        val data = forumDetailData ?: return
        if (RequestUtil.checkLoginAndToLogin(context, LIKE_TO_LOGIN)) return
        val isLike = !binding.menuPrised.isSelected
        // Optimistic update: the flag, the button and then the host callback change right away,
        // without waiting for the request's result.
        data.isZan = if (isLike) 1 else 0
        binding.menuPrised.isSelected = isLike
        CreateTaskFactory.createTask(object : NetCallBack() {}, NetApiInstance.netApi.zanForum(ForumIdRequest(data.id, if (isLike) 1 else 0)), 0)
        callback?.onBottomLikeClick(isLike)
    }
}
