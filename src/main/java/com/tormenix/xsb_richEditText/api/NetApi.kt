package com.tormenix.xsb_richEditText.api

import com.core.network.BaseTask
import com.tormenix.xsb_richEditText.models.AddReplyData
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.tormenix.xsb_richEditText.request.AddReplyRequest
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.request.GetPostVideoListRequest
import com.tormenix.xsb_richEditText.request.PublishForumRequest
import com.pribevan.xsb_core_net.annotation.GET
import com.pribevan.xsb_core_net.annotation.JSONPARAMS
import com.pribevan.xsb_core_net.annotation.POST
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT

/**
 * 论坛(社区帖子)接口, 由 [NetApiInstance] 创建。路径中的 %s 依次由方法参数填入。
 */
interface NetApi {

    /** 发帖、编辑帖子或存草稿 */
    @POST("bbs/api/post/publish")
    fun publishForum(@JSONPARAMS request: PublishForumRequest): BaseTask<RT<BaseResponse>>

    @GET("bbs/api/post/detail")
    fun getForumDetail(request: ForumIdRequest): BaseTask<RT<ForumDetailData>>

    /** 视频帖列表(视频 tab) */
    @GET("bbs/api/post/videoList")
    fun getPostVideoList(request: GetPostVideoListRequest): BaseTask<RT<List<ForumDetailData>>>

    /** 点赞帖子: type 1 点赞, 0 取消 */
    @POST("bbs/api/post/zan")
    fun zanForum(request: ForumIdRequest): BaseTask<RT<BaseResponse>>

    /** 收藏/取消收藏帖子 */
    @POST("bbs/api/post/collect")
    fun collectForum(request: ForumIdRequest): BaseTask<RT<BaseResponse>>

    @POST("bbs/api/reply/add")
    fun addReply(@JSONPARAMS params: AddReplyRequest): BaseTask<RT<AddReplyData>>

    /** 帖子的评论, 按页 */
    @GET("bbs/api/reply/list?current=%s&size=%s&postId=%s")
    fun getReplyListByPage(current: String, size: Int, postId: String?): BaseTask<RT<ReplyListData>>

    /** 帖子的评论, lastId 之后 */
    @GET("bbs/api/reply/list?lastId=%s&size=%s&postId=%s")
    fun getReplyListByLastId(lastId: String?, size: Int, postId: String?): BaseTask<RT<ReplyListData>>
}
