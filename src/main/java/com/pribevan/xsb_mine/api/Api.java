/*
 * Declares the network calls behind the personal pages. Each method pairs a GET or POST annotation
 * and a path with a BaseTask return type, so calling code gets a task typed to the reply it
 * expects. Paths that contain %s slots take plain arguments, one per slot and in the same order;
 * the other methods take a single request object or nothing. Most replies arrive wrapped in RT,
 * but getFusionHistoryNews yields a bare List, and getUserCode and updateDeviceCode yield an
 * okhttp3 Response whose body the caller must read and close itself. Several paths are declared
 * more than once under different names or reply types, so one server reply can be parsed into
 * different beans.
 */
package com.pribevan.xsb_mine.api;

import com.core.network.BaseTask;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.pribevan.mvp.bean.FormPage;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_mine.bean.UnreadNotifyResponse;
import com.pribevan.xsb_mine.request.AppealSubmitParams;
import com.pribevan.xsb_mine.request.AvatarRequest;
import com.pribevan.xsb_mine.request.DeleteCommentRequest;
import com.pribevan.xsb_mine.request.DeleteMessageRequest;
import com.pribevan.xsb_mine.request.InvitationCodeRequest;
import com.pribevan.xsb_mine.request.MessageNotifyCommentRequest;
import com.pribevan.xsb_mine.request.MessageNotifyDetailCommentRequest;
import com.pribevan.xsb_mine.request.MessageNotifyDetailReadRequest;
import com.pribevan.xsb_mine.request.MessageNotifyListRequest;
import com.pribevan.xsb_mine.request.MineAddressEditInfoRequest;
import com.pribevan.xsb_mine.request.MineBrokeNewsRequest;
import com.pribevan.xsb_mine.request.MineFavouriteRequest;
import com.pribevan.xsb_mine.request.MinePageRequest;
import com.pribevan.xsb_mine.request.MyInvitationListRequest;
import com.pribevan.xsb_mine.request.MyStudyRequest;
import com.pribevan.xsb_mine.request.NicknameRequest;
import com.pribevan.xsb_mine.request.ReportMcnNewsRequest;
import com.pribevan.xsb_mine.request.ReportNewsRequest;
import com.pribevan.xsb_mine.request.SubmitRequest;
import com.pribevan.xsb_mine.request.VerifyRequest;
import com.pribevan.xsb_mine.request.ZanCommentRequest;
import com.pribevan.xsb_mine.response.AssociateResponse;
import com.pribevan.xsb_mine.response.AvatarListResponse;
import com.pribevan.xsb_mine.response.FunctionSwitcherResponse;
import com.pribevan.xsb_mine.response.HotResponse;
import com.pribevan.xsb_mine.response.InvitationCodeResponse;
import com.pribevan.xsb_mine.response.InvitationSwitchResponse;
import com.pribevan.xsb_mine.response.MessageNotifyCommentResponse;
import com.pribevan.xsb_mine.response.MessageResponse;
import com.pribevan.xsb_mine.response.MineActivityResponse;
import com.pribevan.xsb_mine.response.MineAddressResponse;
import com.pribevan.xsb_mine.response.MineBrokeNewsListResponse;
import com.pribevan.xsb_mine.response.MineCommentResponse;
import com.pribevan.xsb_mine.response.MineFavouriteResponse;
import com.pribevan.xsb_mine.response.MineFragmentResponse;
import com.pribevan.xsb_mine.response.MineInvitationMeListResponse;
import com.pribevan.xsb_mine.response.MineMessageNotifyDetailResponse;
import com.pribevan.xsb_mine.response.MineMessageNotifyResponse;
import com.pribevan.xsb_mine.response.MineMyClassesListResponse;
import com.pribevan.xsb_mine.response.MineMyCoursesListResponse;
import com.pribevan.xsb_mine.response.MineReadHistoryListResponse;
import com.pribevan.xsb_mine.response.MineRecommendItemResponse;
import com.pribevan.xsb_mine.response.MineRecommendNewsResponse;
import com.pribevan.xsb_mine.response.MineVipGradeItemResponse;
import com.pribevan.xsb_mine.response.MineVipGradeResponse;
import com.pribevan.xsb_mine.response.TagsAndChannelsResponse;
import com.pribevan.xsb_mine.response.VerifyResponse;
import com.pribevan.xsb_mine.response.VerifyResultResponse;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Only abstract methods are declared here. For each call, the verb annotation, its path string and
 * the parameter order are the whole contract, so reordering the parameters of a path with %s slots
 * changes which value lands in which slot.
 */
public interface Api {

    //我的-页面信息
    @GET("account/view_list?current=%s&size=%s")
    BaseTask<RT<FormPage>> getAccountViewList(int current, int size);

    /**
     * 推送通知——热点资讯、特别关注、自定义设置
     */
    @GET("push_notifies")
    BaseTask<RT<HotResponse>> getHotList(MinePageRequest mineCommonRequest);


    /**
     * Pages through the thread dynamic list with the same MinePageRequest that the reply, comment,
     * favourite and message lists use. The reply is parsed into AssociateResponse rather than
     * MineCommentResponse.
     */
    @GET("account_dynamic/thread_dynamic_list")
    BaseTask<RT<AssociateResponse>> getAssociateList(MinePageRequest request);


    /**
     * 我的页面信息流
     */
    @GET("account_dynamic/dynamic_list")
    BaseTask<RT<MineCommentResponse>> getMyReplyList(MinePageRequest request);

    /**
     * 我的评论列表
     */
    @GET("account_comment/comment_list")
    BaseTask<RT<MineCommentResponse>> getMyCommentList(MinePageRequest request);

    /**
     * 我的页面 - 报料提交
     *
     * @param reportNewsRequest
     * @return
     */
    @POST("account/add_revelation")
    BaseTask<RT<BaseResponse>> reportNews(ReportNewsRequest reportNewsRequest);


    /**
     * 查询个人报料列表
     *
     * @param requestRequest
     * @return
     */
    @GET("account/mcn/revelation_list")
    BaseTask<RT<MineBrokeNewsListResponse>> getMcnRevelationList(MineBrokeNewsRequest requestRequest);

    /**
     * 删除报料
     *
     * @param requestRequest
     * @return
     */
    @POST("account/mcn/delete")
    BaseTask<RT<BaseResponse>> deleteMcnNews(MineBrokeNewsRequest requestRequest);

    /**
     * 修改昵称
     *
     * @param nicknameRequest
     * @return
     */
    @POST("account/update_nick_name")
    BaseTask<RT<BaseResponse>> editNickname(NicknameRequest nicknameRequest);

    /**
     * 获取报料的频道和标签
     * @return
     */
    @GET("account/mcn/channels_tags")
    BaseTask<RT<TagsAndChannelsResponse>> getCategory();

    /**
     * 修改头像
     *
     * @param avatarRequest
     * @return
     */
    @POST("account/update_portrait")
    BaseTask<RT<BaseResponse>> updateAvatar(AvatarRequest avatarRequest);

    //选择系统头像
    @POST("account/update_portrait")
    BaseTask<RT<BaseResponse>> setAvatar(AvatarRequest avatarRequest);

    /**
     * Takes no arguments and lists the system portraits. The chosen one is sent back through
     * setAvatar or updateAvatar, which both POST an AvatarRequest to the same update_portrait path
     * and differ only in name.
     */
    @GET("account/portrait_list")
    BaseTask<RT<AvatarListResponse>> getAvatarList();


    /**
     * 意见反馈
     */
    @POST("account/add_suggest")
    BaseTask<RT<BaseResponse>> submitNews(SubmitRequest submitRequest);

    /**
     * 我的-收藏
     */
    @GET("favorite/collect_list")
    BaseTask<RT<MineFavouriteResponse>> getMyFavouriteList(MinePageRequest minePageRequest);

    /**
     * 收藏活动列表(活动订阅)
     */
    @GET("favorite/collect_activity_list")
    BaseTask<RT<MineActivityResponse>> getMyActivityList(MinePageRequest minePageRequest);

    /**
     * Sends a MineFavouriteRequest to favorite/collect, so single-item changes go through here.
     * The clear calls below take no arguments and remove favourites in bulk.
     */
    @POST("favorite/collect")
    BaseTask<RT<BaseResponse>> setFavourite(MineFavouriteRequest request);

    /**
     * A GET with no parameters that clears news favourites only. Forum posts and topics are
     * cleared by clearBbsCollect on its own path, so emptying both kinds takes both calls.
     */
    @GET("favorite/collect/clear")
    BaseTask<RT<BaseResponse>> clearNewsCollect();

    /**
     * 清空小圈子帖子、话题收藏
     */
    @GET("bbs/api/post/clear/collect")
    BaseTask<RT<BaseResponse>> clearBbsCollect();

    /**
     * 我的-清空阅读记录
     */
    @GET("article/history/clear")
    BaseTask<RT<BaseResponse>> clearHistory();


    /**
     * 我的-历史消息
     */
    @GET("notify/unread_list_statistics")
    BaseTask<RT<UnreadNotifyResponse>> getUnreadNotifyStatistics();

    /**
     * 我的-系统公告
     */
    @GET("notify/unread_list")
    BaseTask<RT<UnreadNotifyResponse>> getUnreadNotifyList();


    /**
     * Marks a notification read by POSTing a MessageNotifyDetailReadRequest. The unread statistics
     * and unread list above are separate GETs, and nothing in this interface fetches them again
     * after this call.
     */
    @POST("notify/read")
    BaseTask<RT<BaseResponse>> readNotify(MessageNotifyDetailReadRequest request);


    /**
     * Unlike the notify calls around it, this list sits under the chuanbo path and takes its own
     * MessageNotifyListRequest. Its reply type is MineMessageNotifyResponse.
     */
    @GET("chuanbo/chuanbo_list")
    BaseTask<RT<MineMessageNotifyResponse>> getMessageNotifyList(MessageNotifyListRequest request);

    /**
     * Shares the myPage/list path with getRecommendNews. The same server reply is parsed into
     * MineRecommendItemResponse here and into MineRecommendNewsResponse there, so a change to that
     * reply has to suit both beans.
     */
    @GET("myPage/list")
    BaseTask<RT<MineRecommendItemResponse>> getMineRecommend();


    /**
     * The notify id fills the single slot, so getNotifyPreviewDetail("42") requests
     * notify/preview?notify_id=42. The reply type is the same bean that getNotifyDetail reads
     * into.
     */
    @GET("notify/preview?notify_id=%s")
    BaseTask<RT<MineMessageNotifyDetailResponse>> getNotifyPreviewDetail(String notifyId);

    /**
     * Two slots are filled in order: getNotifyDetail("42", "7") requests
     * notify/detail?notify_id=42&channel_id=7. Swapping the arguments would send the channel id as
     * the notify id.
     */
    @GET("notify/detail?notify_id=%s&channel_id=%s")
    BaseTask<RT<MineMessageNotifyDetailResponse>> getNotifyDetail(String notifyId, String channelId);


    /**
     * Lists my comments under a notification through a request object rather than slots. It
     * returns the same MineMessageNotifyDetailResponse as the two detail calls above.
     */
    @GET("notify/my_comment")
    BaseTask<RT<MineMessageNotifyDetailResponse>> getNotifyCommentList(MessageNotifyDetailCommentRequest request);


    /**
     * One MessageNotifyCommentRequest type serves like, comment, reply and delete, and the path
     * alone picks the action. Liking returns a plain BaseResponse.
     */
    @POST("notify/like")
    BaseTask<RT<BaseResponse>> likeNotifyComment(MessageNotifyCommentRequest messageNotifyCommentRequest);

    /**
     * commentNotify and replyNotifyComment POST the same request type to the same notify/comment
     * path and get the same reply type. A reply therefore differs from a top-level comment only in
     * what the request carries.
     */
    @POST("notify/comment")
    BaseTask<RT<MessageNotifyCommentResponse>> commentNotify(MessageNotifyCommentRequest messageNotifyCommentRequest);

    //回复通知下的评论
    @POST("notify/comment")
    BaseTask<RT<MessageNotifyCommentResponse>> replyNotifyComment(MessageNotifyCommentRequest messageNotifyCommentRequest);

    /**
     * Deleting returns a plain BaseResponse, not the MessageNotifyCommentResponse that the two
     * comment calls return.
     */
    @POST("notify/del_comment")
    BaseTask<RT<BaseResponse>> deleteNotifyComment(MessageNotifyCommentRequest messageNotifyCommentRequest);

    //删除动态
    @POST("comment/delete")
    BaseTask<RT<BaseResponse>> deleteComment(DeleteCommentRequest request);

    //点赞评论
    @POST("comment/like")
    BaseTask<RT<BaseResponse>> zanComment(ZanCommentRequest request);

    //账户管理-账户信息-修改个性签名
    @POST("account/intro")
    BaseTask<RT<Object>> postAccountIntro(Map<String, String> map);

    //账户管理-账户信息-获取账号详情
    @GET("user_mumber/account_detail")
    BaseTask<RT<MineFragmentResponse>> getAccountDetails();

    //账户详情 (我的页面无配置时, 账户信息页)
    @GET("user_mumber/account_detail")
    BaseTask<RT<MineFragmentResponse>> getMineDetails();

    /**
     * This is the third MineFragmentResponse method on user_mumber/account_detail, after
     * getAccountDetails and getMineDetails. getVipGradeList and getAddressInfo read the same path
     * into MineVipGradeResponse and MineAddressResponse, and getVipGradeItemList adds id and page
     * slots to it, so one server reply feeds several beans.
     */
    @GET("user_mumber/account_detail")
    BaseTask<RT<MineFragmentResponse>> getMyAccountDetails();

    //会员等级-头部数据
    @GET("user_mumber/account_detail")
    BaseTask<RT<MineVipGradeResponse>> getVipGradeList();

    //会员等级-积分详情
    @GET("user_mumber/account_detail?id=%s&page=%s")
    BaseTask<RT<MineVipGradeItemResponse>> getVipGradeItemList(String last_id,String page);

    //我的页面查询开关状态
    @GET("app_feature_switch/list")
    @Deprecated
    BaseTask<RT<FunctionSwitcherResponse>> getFunctionSwitchers();

    //功能开关列表，带缓存
    @GET("app_feature_switch/list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<FunctionSwitcherResponse>> getFunctionSwitcher();

    //我的页面功能配置参数
    @GET("app_version_customize_config/mine")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<MineFragmentResponse>> getMineLayout();

    //会员等级-获取地址
    @GET("user_mumber/account_detail")
    BaseTask<RT<MineAddressResponse>> getAddressInfo();

    //会员等级-修改保存地址
    @POST("user_mumber/update_address")
    BaseTask<RT<BaseResponse>> updateAddressInfo(MineAddressEditInfoRequest mineAddressEditInfoRequest);

    @POST("user_mumber/savePointAppealLog")
    BaseTask<RT<Boolean>> savePointAppealLog(@JSONPARAMS AppealSubmitParams params);

    //融合版历史内容
    @GET("https://tt.news.example/api/fusion/users/history/20-%s")
    BaseTask<List<ColunmNewsListBean>> getFusionHistoryNews(int user_id);

    /**
     * 获取用户提交的消息
     *
     * @return
     */
    @GET("account_dynamic/dynamic_notice")
    BaseTask<RT<MessageResponse>> getMessageList(MinePageRequest request);


    //获取个人后台名(用于兜底)
    @GET("https://usercode.service.example/api/userCode?user_id=%s&tenant_id=%s&unit_code=%s")
    BaseTask<Response> getUserCode(String user_id, String tenant_id, String unit_code);

    //绑定或修改设备识别码 (个人信息页, 租户 305)
    @POST("account/update_device_code?session_id=%s&tenant_id=%s&device_code=%s")
    BaseTask<Response> updateDeviceCode(String session_id, String tenant_id, String device_code);

    /**
     * 获取我的回复列表
     */
    @GET("bbs/api/mine/listReply?current=%s")
    BaseTask<RT<MineCommentResponse>> getForumCommentList(String current);

    /**
     * 获取我的收藏列表
     */
    @GET("bbs/api/mine/listCollect?current=%s")
    BaseTask<RT<MineFavouriteResponse>> getFavouriteList(String current);

    /**
     * 收藏、取消收藏 帖子、话题
     */
    @GET("bbs/api/post/collect?id=%s")
    BaseTask<RT<BaseResponse>> deleteForumFavourite(String current);

    /**
     * 删除回复
     *
     * @param request
     * @return
     */
    @POST("bbs/api/reply/delete")
    BaseTask<RT<String>> deleteCommentById(DeleteCommentRequest request);

    /**
     * 删除动态
     *
     * @param request
     * @return
     */
    @POST("account_dynamic/delete")
    BaseTask<RT<BaseResponse>> deleteMessage(DeleteMessageRequest request);

    /**
     * 获取我的课堂
     */
    @GET("zj-female/me/classrooms")
    BaseTask<RT<MineMyClassesListResponse>> getClassesList();

    //编辑我的邀请码
    @POST("account/update_ref_code")
    BaseTask<RT<InvitationCodeResponse>> submitInvitationCode(InvitationCodeRequest requestRequest);

    //是否显示编辑邀请码
    @GET("zbtxz/first_login")
    BaseTask<RT<InvitationSwitchResponse>> getInvitationSwitch();

    //获取编辑邀请人列表
    @GET("account/my_inviter_list")
    BaseTask<RT<MineInvitationMeListResponse>> getMyInviterList(MyInvitationListRequest requestRequest);

    //编辑邀请码-我回邀
    @POST("account/update_back_ref_code")
    BaseTask<RT<InvitationCodeResponse>> submitBackRefCode(InvitationCodeRequest requestRequest);


    /**
     * 阅读历史列表
     *
     * @param requestRequest
     * @return
     */
    @GET("article/history")
    BaseTask<RT<MineReadHistoryListResponse>> getReadHistory(MineBrokeNewsRequest requestRequest);

    /**
     * 向记者荐稿
     *
     * @return
     */
    @GET("myPage/list")
    BaseTask<RT<MineRecommendNewsResponse>> getRecommendNews();
    /**
     * 发布mcn稿件
     *
     * @param reportNewsRequest
     * @return
     */
    @POST("account/mcn/add_revelation")
    BaseTask<RT<BaseResponse>> reportMcnNews(ReportMcnNewsRequest reportNewsRequest);

    /**
     * 我的课程
     *
     * @param reportNewsRequest
     * @return
     */
    @GET("zj-female/me/courses")
    BaseTask<RT<MineMyCoursesListResponse>> getCoursesList(MyStudyRequest reportNewsRequest);


    /**
     * 人脸识别初始化
     * @param requestRequest
     * @return
     */
    @POST("face_verify/init")
    BaseTask<RT<VerifyResponse>> requestVerify(@JSONPARAMS VerifyRequest requestRequest);


    /**
     * Reads the outcome of face verification for one certifyId, which fills the path's only slot.
     * The verification itself is set up through face_verify/init by requestVerify.
     */
    @GET("face_verify/describe?certifyId=%s")
    BaseTask<RT<VerifyResultResponse>> getVerifyResult(String certifyId);

}
