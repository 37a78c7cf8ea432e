/*
 * Declares the forum's HTTP endpoints; each method returns a BaseTask whose RT wraps the payload
 * type. The GET or POST annotation gives the path, and some methods mark their request object
 * @JSONPARAMS while others take an unmarked request object or plain values for the path. Some
 * paths are declared more than once: post/zan by zanForum and likeForum, label/list by the three
 * tag methods. deleteForum is overloaded, one form hitting adminDelete with a @JSONPARAMS
 * ForumAuditRequest and one hitting delete with a ForumIdRequest.
 */
package com.tormenix.xsb_richEditText.api

import com.core.network.BaseTask
import com.tormenix.xsb_richEditText.models.AddReplyData
import com.tormenix.xsb_richEditText.models.ForumCategoryData
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ForumLikeListData
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.tormenix.xsb_richEditText.request.AddReplyRequest
import com.tormenix.xsb_richEditText.request.DelReplyRequest
import com.tormenix.xsb_richEditText.request.ForumAuditRequest
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.request.GetPostVideoListRequest
import com.tormenix.xsb_richEditText.request.ForumRecoveryRequest
import com.tormenix.xsb_richEditText.request.ForumTransferRequest
import com.tormenix.xsb_richEditText.request.ForumWhistleRequest
import com.tormenix.xsb_richEditText.request.GetAllCategoryRequest
import com.tormenix.xsb_richEditText.request.GetCirclesInCategoryRequest
import com.tormenix.xsb_richEditText.request.PublishForumRequest
import com.tormenix.xsb_richEditText.request.SubjectDetailRequest
import com.tormenix.xsb_richEditText.response.ForumNumResponse
import com.tormenix.xsb_richEditText.response.GetTenantInfoResponse
import com.tormenix.xsb_richEditText.response.GetUserPermissionCirclesResponse
import com.tormenix.xsb_richEditText.response.PublishNewImageTextTypeResponse
import com.tormenix.xsb_richEditText.widget.ForumTopicBean
import com.tormenix.xsb_richEditText.widget.ForumTopicVideoBeanResponse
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

    /**
     * Loads a post's detail from a ForumIdRequest into ForumDetailData, the same payload type that
     * auditDetail returns and that videoList returns as a list.
     */
    @GET("bbs/api/post/detail")
    fun getForumDetail(request: ForumIdRequest): BaseTask<RT<ForumDetailData>>

    /** 视频帖列表(视频 tab) */
    @GET("bbs/api/post/videoList")
    fun getPostVideoList(request: GetPostVideoListRequest): BaseTask<RT<List<ForumDetailData>>>

    /** 点赞帖子: type 1 点赞, 0 取消 */
    @POST("bbs/api/post/zan")
    fun zanForum(request: ForumIdRequest): BaseTask<RT<BaseResponse>>

    /** 点赞帖子(不带 type, 即点赞), 与 zanForum 同一接口 */
    @POST("bbs/api/post/zan")
    fun likeForum(request: ForumIdRequest): BaseTask<RT<BaseResponse>>

    /** 收藏/取消收藏帖子 */
    @POST("bbs/api/post/collect")
    fun collectForum(request: ForumIdRequest): BaseTask<RT<BaseResponse>>

    @POST("bbs/api/reply/add")
    fun addReply(@JSONPARAMS params: AddReplyRequest): BaseTask<RT<AddReplyData>>

    /** 帖子的评论, 按页 */
    @GET("bbs/api/reply/list?current=%s&size=%s&postId=%s")
    fun getReplyListByPage(current: String, size: Int, postId: String?): BaseTask<RT<ReplyListData>>

    /** 一条评论与它的回复(replyPage), 按页 */
    @GET("bbs/api/reply/replyList?current=%s&size=%s&replyId=%s")
    fun getReplyList(current: Int, size: Int, replyId: String?): BaseTask<RT<ReplyData>>

    /** 帖子的评论, lastId 之后 */
    @GET("bbs/api/reply/list?lastId=%s&size=%s&postId=%s")
    fun getReplyListByLastId(lastId: String?, size: Int, postId: String?): BaseTask<RT<ReplyListData>>

    /** 审核中的帖子详情(审核入口) */
    @GET("bbs/api/post/auditDetail")
    fun getAuditForumDetail(request: ForumIdRequest): BaseTask<RT<ForumDetailData>>

    /** 审核: auditStatus 1 通过, 5 不通过 */
    @POST("bbs/api/post/audit")
    fun auditForum(@JSONPARAMS request: ForumAuditRequest): BaseTask<RT<String>>

    /** 管理员删除帖子(附通知) */
    @POST("bbs/api/post/adminDelete")
    fun deleteForum(@JSONPARAMS request: ForumAuditRequest): BaseTask<RT<String>>

    /** 作者删除自己的帖子 */
    @POST("bbs/api/post/delete")
    fun deleteForum(request: ForumIdRequest): BaseTask<RT<String>>

    /** 推荐(置顶、精华、首页推荐、全民记者稿) */
    @POST("bbs/api/post/recommend")
    fun recommendForum(@JSONPARAMS request: ForumAuditRequest): BaseTask<RT<String>>

    /** 恢复已删除的帖子 */
    @POST("bbs/api/post/recover")
    fun recoverForum(request: ForumRecoveryRequest): BaseTask<RT<String>>

    /** 把帖子移到另一个圈子 */
    @POST("bbs/api/post/transfer")
    fun transferForum(@JSONPARAMS request: ForumTransferRequest): BaseTask<RT<String>>

    /** 关注/取消关注帖子作者 */
    @POST("bbs/api/user/focus?userId=%s")
    fun focusUser(userId: String?): BaseTask<RT<BaseResponse>>

    /** 打赏帖子作者(向作者发出邀请) */
    @POST("bbs/api/user/reward?userId=%s")
    fun rewardUser(userId: String?): BaseTask<RT<BaseResponse>>

    /** 不感兴趣 */
    @POST("bbs/api/post/dislike")
    fun disLikeForum(request: ForumIdRequest): BaseTask<RT<BaseResponse>>

    /** 帖子的点赞用户, 按页 */
    @GET("bbs/api/post/zanList?current=%s&size=%s&postId=%s")
    fun getForumLikeList(current: Int, size: Int, postId: String?): BaseTask<RT<ForumLikeListData>>

    /** 上报阅读时长(毫秒), 返回点赞数、评论数 */
    @POST("bbs/api/post/readTime?postId=%s&readTime=%s")
    fun uploadReadTime(postId: String?, readTime: String): BaseTask<RT<ForumNumResponse>>

    /** 删除评论 */
    @POST("bbs/api/reply/delete")
    fun deleteReply(request: DelReplyRequest): BaseTask<RT<String>>

    /** 点赞评论 */
    @POST("bbs/api/reply/zan?id=%s")
    fun likeReply(id: String?): BaseTask<RT<BaseResponse>>

    /** 按名称搜索话题 */
    @GET("bbs/api/topic/list?topicName=%s")
    fun getTopicList(topicName: String): BaseTask<RT<List<ForumTopicBean>>>

    /** 话题下的视频帖, 按页 */
    @GET("bbs/api/topic/videoList?topicId=%s&current=%s&size=%s&postType=%s&cursorId=%s")
    fun getTopicVideoList(topicId: String?, current: String, size: String, postType: String, cursorId: String): BaseTask<RT<ForumTopicVideoBeanResponse>>

    /** 当前用户可以把帖子移入的圈子(按分类) */
    @GET("bbs/api/subject/permissionCircles?postType=%s")
    fun getUserPermissionCircles(postType: Int): BaseTask<RT<List<GetUserPermissionCirclesResponse>>>

    /** 分享帖子的积分任务 */
    @POST("bbs/api/task/share?type=%s")
    fun shareTask(type: String?): BaseTask<RT<BaseResponse>>

    /** 圈子下可选的标签 */
    @GET("bbs/api/label/list?subjectId=%s")
    fun getForumTagList(subjectId: String?): BaseTask<RT<List<ForumTagData>>>

    /** 圈子下可选的标签(选圈子页选中圈子后), 同 getForumTagList */
    @GET("bbs/api/label/list?subjectId=%s")
    fun getSubjectTagList(subjectId: String?): BaseTask<RT<List<ForumTagData?>>>

    /** 圈子下可选的标签(单分类选圈子页), 同 getForumTagList */
    @GET("bbs/api/label/list?subjectId=%s")
    fun getSubjectTags(subjectId: String?): BaseTask<RT<List<ForumTagData>>>

    /** 选圈子: 各分类及其圈子(subjectList) */
    @GET("bbs/api/subject/categoryList")
    fun getAllCategory(request: GetAllCategoryRequest): BaseTask<RT<List<ForumCategoryData?>>>

    /** 选圈子(单分类): 一个分类下的圈子, 最热/最新, 可按名称搜索 */
    @GET("bbs/api/subject/list")
    fun getCirclesInCategory(request: GetCirclesInCategoryRequest): BaseTask<RT<List<ForumSubjectData>>>

    /** 帖子当前的点赞数、评论数 */
    @GET("bbs/api/post/num?postId=%s")
    fun getForumNum(postId: String?): BaseTask<RT<ForumNumResponse>>

    /** 当前租户的社区设置 */
    @GET("bbs/api/tenant/info")
    fun getTenantInfo(): BaseTask<RT<GetTenantInfoResponse>>

    /** 圈子(版块)详情: 标题类型、分段标题、是否允许语音等 */
    @GET("bbs/api/subject/detail")
    fun getSubjectDetail(request: SubjectDetailRequest): BaseTask<RT<ForumSubjectData>>

    /** 发帖页的开关(新建话题、投票组件) */
    @GET("bbs/api/post/publishType")
    fun s(): BaseTask<RT<PublishNewImageTextTypeResponse>>

    /** 租户的表情包(与评论区同一份, 各组为 EmojiJsonGroup), 原样缓存后用于发帖编辑器的表情面板 */
    @GET("https://cdn.example/file/app/xsb-assets/emoji/%s/emoji.json")
    fun forumEmojiJson(tenantId: String?): BaseTask<RT<MutableList<Any>>>

    /** 投票/PK 组件服务的授权 token, 发帖页添加或回显组件时用 */
    @GET("bbs/api/component/auth")
    fun getActivityComponentAuth(): BaseTask<RT<String>>

    /** 举报帖子 */
    @POST("bbs/api/post/whistle")
    fun reportForumPost(request: ForumWhistleRequest): BaseTask<RT<String>>

    /** 举报评论 */
    @POST("bbs/api/reply/whistle")
    fun reportForumComment(request: ForumWhistleRequest): BaseTask<RT<String>>
}
