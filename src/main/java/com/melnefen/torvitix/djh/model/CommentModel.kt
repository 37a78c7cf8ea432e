/*
 * Handles posting comments, liking them, opening a commenter's profile and loading comment lists,
 * publishing each outcome as a Success or Error state on a shared flow. Network work runs in
 * scopeNetLife, and failures are emitted from a separate viewModelScope coroutine. Only
 * likeComment replays its latest value, so observers of the other flows must start collecting
 * before the request finishes or they miss the result.
 */
package com.melnefen.torvitix.djh.model

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean
import com.melnefen.torvitix.djh.bean.comment.DjhCreateCommentRespone
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_news.request.SubmitCommentRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Response
import java.util.concurrent.atomic.AtomicReference

class CommentModel : BaseChannelMoel() {
    /**
     * 点赞
     */
    val likeComment = MutableSharedFlow<BaseViewModel.StateController<String>>(replay = 1)
    val videoComment = MutableLiveData<Int>()
    /**
     * 评论
     */
    val addComment = MutableSharedFlow<BaseViewModel.StateController<CommentListNewBean>>()
    /**
     * 评论
     */
    val addAllComment = MutableSharedFlow<BaseViewModel.StateController<CommentListNewBean>>()
    /**
     * 评论列表
     */
    val list = MutableSharedFlow<BaseViewModel.StateController<List<CommentListNewBean>>>()
    /**
     * 评论列表(完整数据)
     */
    val listall = MutableSharedFlow<BaseViewModel.StateController<Response>>()

    fun addComment(bean: SubmitCommentRequest, url: String, isVideo: Boolean) {
        scopeNetLife {
        // Forced to 1 before serialization, so whatever the caller set is overwritten on every
        // submit.
        bean.is_normal = 1
        val s: String = XSBCoreApplication.getInstance().baseUrl + "comment/create/v2"
        val rt: RT<DjhCreateCommentRespone> = Post<RT<DjhCreateCommentRespone>>(s) {
            json(Convert.toJson(bean))
        }.await()
            // isVideo only chooses which flow receives the new comment; the request is identical
            // either way.
            if (isVideo){
                addComment.emit(BaseViewModel.StateController.Success(rt.data.comment))
            }else{
                addAllComment.emit(BaseViewModel.StateController.Success(rt.data.comment))
            }
            // Runs only after a successful response and after the flow emit, so listeners on the
            // comment_video channel get the new comment's id.
            EventBusUtils.get("comment_video").post(rt.data.comment.id)
        }.catch {
            // The catch handler cannot call the suspending emit directly, so it starts a coroutine
            // to deliver the Error to the same flow the success path would use.
            viewModelScope.launch {
                if (isVideo){
                    addComment.emit(BaseViewModel.StateController.Error(it))
                }else{
                    addAllComment.emit(BaseViewModel.StateController.Error(it))
                }
            }
        }
    }

    fun addLikeComment(id: String) {
        scopeNetLife(block = CommentModelAddLikeCommentClosure(id, this))
    }

    fun clickUserCenter(v: View, item: CommentListNewBean?) {
        // A null item is ignored, so the click does nothing.
        if (null != item) {
            JumpUtils.activityJump(v.context,v.context.resources.getString(R.string.personal_detail_path),Bundle().apply { putString("id", item.account_id) })
        }
    }

    /**
     * 查看全部评论
     */
    fun getCommentAllList(id: Int, page: Int) {
        scopeNetLife(block = CommentModelGetCommentAllListClosure(id, page, this)).catch {
            viewModelScope.launch(block = CommentModelGetCommentAllListClosure2x1(this@CommentModel, it))
        }
    }

    /**
     * 获取评论列表
     */
    fun getCommentList(id: Int, sort_number: String = "") {
        // For id 12 this gives comment/list?channel_article_id=12&sort_type=0&is_normal=1 on the
        // base URL.
        val url = AtomicReference<String?>(String.format(XSBCoreApplication.getInstance().baseUrl+"comment/list?channel_article_id=%d&sort_type=0&is_normal=1", id))
        // With sort_number "30" the URL gains &start=30; the empty default leaves the start
        // parameter off.
        if (!TextUtils.isEmpty(sort_number)){
            url.set(url.get() + "&start="+sort_number)
        }
        scopeNetLife(block = CommentModelGetCommentListClosure(url, this)).catch {
            viewModelScope.launch(block = CommentModelGetCommentListClosure2x1(this@CommentModel, it))
        }
    }
    
}
