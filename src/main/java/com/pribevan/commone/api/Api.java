/*
 * Declares the app's HTTP endpoints as abstract methods, each pairing a verb annotation and a path
 * with its inputs and returning a BaseTask typed with the reply the caller expects. Most replies
 * are wrapped in RT; the DELETE and GET that use absolute paths return unwrapped types instead.
 * Several paths are declared by more than one method, differing only in name or in the attached
 * MvpNetIsCache mode, so a caller chooses caching by choosing the method. Every path containing %s
 * has exactly one plain parameter per placeholder, and @JSONPARAMS appears only on POST methods.
 */
package com.pribevan.commone.api;

import com.core.network.BaseTask;
import com.pribevan.community.request.CommunityCommentRequest;
import com.pribevan.community.request.CommunitySubmitVideoRequest;
import com.pribevan.community.request.CommunityVideoListRequest;
import com.pribevan.community.request.CommunityZanRequest;
import com.pribevan.community.request.PullBlackRequest;
import com.pribevan.community.request.ReportVideoRequest;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.community.response.SubmitCommunityAddressResponse;
import com.pribevan.community.response.SubmitCommunityVideoResponse;
import com.pribevan.subordinate.request.SaveChooseSubordinateRequest;
import com.pribevan.web.bean.AccessTokenResponse;
import com.pribevan.web.bean.AppConfigRequest;
import com.pribevan.web.bean.AppConfigResponse;
import com.pribevan.web.bean.BindWechatRequest;
import com.pribevan.web.bean.BindWechatResponse;
import com.pribevan.web.bean.DuiBaRequest;
import com.pribevan.web.bean.DuiBaResponse;
import com.pribevan.widget.underFloor.NewsUnderFloorResponse;
import com.pribevan.xsb_core_net.annotation.DELETE;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest;
import com.pribevan.xsb_local.request.LocalFragmentRequest;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.bean.MineDjhCommentBean;
import com.pribevan.xsb_news.bean.NewsOrCommentReportBean;
import com.pribevan.xsb_news.bean.VerifyRequest;
import com.pribevan.xsb_news.bean.VerifyResponse;
import com.pribevan.xsb_news.bean.VerifyResultResponse;
import com.pribevan.xsb_news.request.BatchSubscribeRequest;
import com.pribevan.xsb_news.request.DelNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentZanRequest;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.GetNewsVideoPlayRequest;
import com.pribevan.xsb_news.request.GetNewsVoiceAlbumProgrammeRequest;
import com.pribevan.xsb_news.request.GetQuKanDoTaskRequest;
import com.pribevan.xsb_news.request.GetWeatherDataRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveInformationRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveRequest;
import com.pribevan.xsb_news.request.NewsDetailTopicListRequest;
import com.pribevan.xsb_news.request.NewsDetailTopicListBySizeRequest;
import com.pribevan.xsb_news.request.NewsDetailVerticalVideoViewPagerRequest;
import com.pribevan.xsb_news.request.NewsDetailVideoReadRequest;
import com.pribevan.xsb_news.request.NewsDetailZanOrCollectionRequest;
import com.pribevan.xsb_news.request.NewsHorizontalListRequest;
import com.pribevan.xsb_news.request.NewsKeyWordSearchRequest;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.request.NewsLiveTabRequest;
import com.pribevan.xsb_news.request.NewsLocalNumberAttentionListRequest;
import com.pribevan.xsb_news.request.PushLocalNumberRequest;
import com.pribevan.xsb_news.request.QkCommentRequest;
import com.pribevan.xsb_news.request.QukanCommentRequest;
import com.pribevan.xsb_news.request.ReadTimeRequest;
import com.pribevan.xsb_news.request.SubmitCommentRequest;
import com.pribevan.xsb_news.request.VideoReadTimeRequest;
import com.pribevan.xsb_news.response.CommentResponse;
import com.pribevan.xsb_news.response.GetSearchConditionsResponse;
import com.pribevan.xsb_news.response.GetWeatherDataResponse;
import com.pribevan.xsb_news.response.MineAccountDetailResponse;
import com.pribevan.xsb_news.response.MsgResponse;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveInformationResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveResponse;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news.response.NewsHorizontalListResponse;
import com.pribevan.xsb_news.response.NewsHotSearchResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news.response.NewsLiveTabFragmentResponse;
import com.pribevan.xsb_news.response.NewsLocalNumberDetailResponse;
import com.pribevan.xsb_news.response.NewsMoreLocalNumberResponse;
import com.pribevan.xsb_news.response.NewsQuKanProgramDetailResponse;
import com.pribevan.xsb_news.response.NewsQuKanProgramResponse;
import com.pribevan.xsb_news.response.NewsQuKanResponse;
import com.pribevan.xsb_news.response.NewsShortDramaHistoryResponse;
import com.pribevan.xsb_news.response.NewsTabResponse;
import com.pribevan.xsb_news.response.NewsVoiceAlbumProgrammeListResponse;
import com.pribevan.xsb_news.response.NumberDetailAttentionBeanResponse;
import com.pribevan.xsb_news.response.QukanCommentResponse;
import com.pribevan.xsb_news.response.UserTaskResponseBean;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.request.AttentionLocalNumberRequest;

import java.util.List;
import java.util.Map;

/**
 * Every method here is abstract and carries one verb annotation and a BaseTask return type, so a
 * new endpoint added here should follow the same shape to be handled like the rest.
 */
public interface Api {

    /**
     * Both forum moderation calls, this one and reportVideo, reply with the generic BaseResponse
     * rather than a typed payload.
     */
    @POST("forum/pull_black")
    BaseTask<RT<BaseResponse>> pullBlack(PullBlackRequest request);

    @POST("forum/report")
    BaseTask<RT<BaseResponse>> reportVideo(ReportVideoRequest request);

    /**
     * Collect and like share NewsDetailZanOrCollectionRequest, so a field added to that request
     * travels with both calls.
     */
    @POST("favorite/collect")
    BaseTask<RT<BaseResponse>> collectFavorite(NewsDetailZanOrCollectionRequest request);

    @POST("favorite/like")
    BaseTask<RT<BaseResponse>> likeFavorite(NewsDetailZanOrCollectionRequest request);

    /**
     * Same verb, path, request and response as getCommunityVideoListAgain; the pair differ only in
     * name, so a change to this endpoint has to be made to both.
     */
    @GET("forum/video/list")
    BaseTask<RT<CommunityVideoListResponse>> getCommunityVideoList(CommunityVideoListRequest request);

    @GET("forum/video/list")
    BaseTask<RT<CommunityVideoListResponse>> getCommunityVideoListAgain(CommunityVideoListRequest request);

    /**
     * The reply is parsed into CommunityVideoListResponse, so reshaping that type also changes
     * what this task-sync call yields.
     */
    @POST("task/sync_do_task")
    BaseTask<RT<CommunityVideoListResponse>> syncDoTask(@JSONPARAMS NewsDetailVideoReadRequest request);

    @POST("forum/post_thread")
    BaseTask<RT<SubmitCommunityVideoResponse>> submitCommunityVideo(CommunitySubmitVideoRequest request);

    /**
     * Same path as getMoreLocalNumberClassifications, but the reply is read into
     * SubmitCommunityAddressResponse there being two independent response types for one endpoint.
     */
    @GET("app_nav/local_number_classfications")
    BaseTask<RT<SubmitCommunityAddressResponse>> getLocalNumberClassifications();

    @GET("zbtxz/get_access_token")
    BaseTask<RT<AccessTokenResponse>> getAccessToken();

    @POST("zbtxz/bind_third_act")
    BaseTask<RT<BindWechatResponse>> bindWechat(@JSONPARAMS BindWechatRequest request);

    /**
     * Carries cache mode AFTER, as do getNavList, getUnderFloorConfig,
     * getAttentionArticleListCachedAfter and getAreaCatalog; how the mode behaves is decided by
     * the network layer, not here.
     */
    @GET("user_mumber/account_detail")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<MineAccountDetailResponse>> getAccountDetail();

    /**
     * Identical in path and types to getVideoListMoreAgain; the two differ only in name and must
     * be kept in step.
     */
    @GET("article/video_list_more")
    BaseTask<RT<NewsListResponse>> getVideoListMore(NewsDetailVerticalVideoViewPagerRequest request);

    @GET("article/video_list_more")
    BaseTask<RT<NewsListResponse>> getVideoListMoreAgain(NewsDetailVerticalVideoViewPagerRequest request);

    /**
     * The reply is read as GetWeatherDataResponse, the same type getWeatherData uses, so a change
     * to that type affects both calls.
     */
    @POST("article/video/play")
    BaseTask<RT<GetWeatherDataResponse>> getVideoPlay(GetNewsVideoPlayRequest request);

    /**
     * Replies with CommentResponse, the same type the news comment create calls return.
     */
    @POST("forum/post_comment")
    BaseTask<RT<CommentResponse>> postCommunityComment(CommunityCommentRequest request);

    @POST("forum/like")
    BaseTask<RT<BaseResponse>> likeCommunityPost(CommunityZanRequest request);

    /**
     * Uses the same request and response types as getCommentList, only against the forum video
     * comment path.
     */
    @GET("forum/video/comment_list")
    BaseTask<RT<NewsCommentResponse>> getVideoCommentList(GetNewsCommentRequest request);

    /**
     * The caller builds the map of string pairs itself; nothing here fixes its keys, and the reply
     * is read as a bare String.
     */
    @POST("account_complain/create")
    BaseTask<RT<String>> submitNewsOrComment(@JSONPARAMS Map<String, String> map);

    @GET("app_nav/list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<NewsTabResponse>> getNavList();

    @GET("weather/tenant_weather")
    BaseTask<RT<GetWeatherDataResponse>> getWeatherData(GetWeatherDataRequest request);

    @GET("article/search_param")
    BaseTask<RT<GetSearchConditionsResponse>> getSearchParams();

    @GET("article/post_option_list")
    BaseTask<RT<GetSearchConditionsResponse>> getPostOptionList();

    /**
     * The payload is a bare List of report types inside RT, not a response object.
     */
    @GET("account_complain/type")
    BaseTask<RT<List<NewsOrCommentReportBean>>> getNewsOrCommentReportList();

    /**
     * The five short-play methods take no parameters; the two list calls share
     * NewsShortDramaHistoryResponse, and like, cancelLike and saveHistory reply with BaseResponse.
     */
    @GET("shortPlay/getLikeList")
    BaseTask<RT<NewsShortDramaHistoryResponse>> getShortPlayLikeList();

    @POST("shortPlay/like")
    BaseTask<RT<BaseResponse>> likeShortPlay();

    @POST("shortPlay/cancelLike")
    BaseTask<RT<BaseResponse>> cancelShortPlayLike();

    @POST("shortPlay/saveHistory")
    BaseTask<RT<BaseResponse>> saveShortPlayHistory();

    @GET("shortPlay/getHistoryList")
    BaseTask<RT<NewsShortDramaHistoryResponse>> getShortPlayHistoryList();

    /**
     * Takes the same NewsListRequest as the channel list calls; getAttentionArticleListCachedAfter
     * and getAttentionArticleListCached hit this same path with cache modes attached.
     */
    @GET("place/attention/article_list")
    BaseTask<RT<NewsListResponse>> getAttentionArticleList(NewsListRequest request);

    /**
     * Same request and response types as getAttentionArticleList, against the minus-one-floor
     * path.
     */
    @GET("minus1floor/article_list")
    BaseTask<RT<NewsListResponse>> getUnderFloorArticleList(NewsListRequest request);

    /**
     * Identical in path and types to getSearchSuggestionAgain; only the name differs.
     */
    @GET("article/search/suggestion")
    BaseTask<RT<NewsHotSearchResponse>> getSearchSuggestion(NewsKeyWordSearchRequest keyWordSearchRequest);

    @GET("article/search/suggestion")
    BaseTask<RT<NewsHotSearchResponse>> getSearchSuggestionAgain(NewsKeyWordSearchRequest keyWordSearchRequest);

    /**
     * Shares NewsKeyWordSearchRequest with the suggestion calls and getPostList, so one request
     * object can feed search and suggestion alike.
     */
    @GET("article/search")
    BaseTask<RT<NewsListResponse>> searchNews(NewsKeyWordSearchRequest keyWordSearchRequest);

    /**
     * Lists comments with the same GetNewsCommentRequest that createComment posts.
     */
    @GET("comment/list")
    BaseTask<RT<NewsCommentResponse>> getCommentList(GetNewsCommentRequest request);

    @POST("comment/create")
    BaseTask<RT<CommentResponse>> createComment(GetNewsCommentRequest getNewsCommentRequest);

    @POST("comment/create/v2")
    BaseTask<RT<CommentResponse>> createCommentV2(@JSONPARAMS SubmitCommentRequest getNewsCommentRequest);

    /**
     * NewsDetailLiveRequest is shared by this call, likeLive, getLiveNoticeList and
     * getLiveNoticeRemind, so a field added to it reaches all four.
     */
    @GET("live/original/home")
    BaseTask<RT<NewsDetailLiveResponse>> getLiveHome(NewsDetailLiveRequest newsDetailLiveRequest);

    /**
     * Takes NewsDetailLiveInformationRequest, the same request as getLiveInformationList, though
     * the reply is the comment response type.
     */
    @GET("live/original/comment/list")
    BaseTask<RT<NewsDetailLiveCommentResponse>> getLiveCommentList(NewsDetailLiveInformationRequest newsDetailLiveInformationRequest);

    /**
     * The only live call with its own request type, NewsDetailLiveCommentRequest.
     */
    @POST("live/original/comment")
    BaseTask<RT<BaseResponse>> postLiveComment(NewsDetailLiveCommentRequest newsDetailLiveCommentRequest);

    @POST("live/original/like")
    BaseTask<RT<BaseResponse>> likeLive(NewsDetailLiveRequest newsDetailLiveCommentRequest);

    @GET("live/original/notice/list")
    BaseTask<RT<NewsDetailLiveNoticeResponse>> getLiveNoticeList(NewsDetailLiveRequest newsDetailLiveRequest);

    @GET("live/original/information/list")
    BaseTask<RT<NewsDetailLiveInformationResponse>> getLiveInformationList(NewsDetailLiveInformationRequest liveInformationRequest);

    /**
     * Uses the same response type as getLiveNoticeList, so both can be read by one handler.
     */
    @GET("live/original/notice/remind")
    BaseTask<RT<NewsDetailLiveNoticeResponse>> getLiveNoticeRemind(NewsDetailLiveRequest liveInformationRequest);

    /**
     * An absolute path with the id filling its single %s; the reply is typed Object, with no RT
     * wrapper or typed payload.
     */
    @DELETE("https://news-portal.example/api/fusion/sblog/manage/news/%s")
    BaseTask<Object> deleteNews(String id);

    /**
     * The only method whose single %s is filled by an int; the reply is a plain List, not wrapped
     * in RT.
     */
    @GET("https://news-portal.example/api/fusion/comments/20-%s")
    BaseTask<List<MineDjhCommentBean>> getDjhComments(int id);

    /**
     * Identical in path and types to getNewsDetailAlternate; only the name differs.
     */
    @GET("article/detail")
    BaseTask<RT<NewsDetailResponse>> getNewsDetail(GetNewsDetailRequest request);

    @GET("article/detail")
    BaseTask<RT<NewsDetailResponse>> getNewsDetailAlternate(GetNewsDetailRequest request);

    /**
     * Replies with NewsListResponse, the list type shared by most article list calls here.
     */
    @GET("article/getRecommendArticle")
    BaseTask<RT<NewsListResponse>> getRecommendArticles(NewsListRequest request);

    //文章/帖子收藏列表
    @GET("article/post_list")
    BaseTask<RT<NewsListResponse>> getPostList(NewsKeyWordSearchRequest keyWordSearchRequest);

    //视频/文章多tab切换
    @GET("article/channel_list")
    BaseTask<RT<NewsListResponse>> getChannelList(NewsListRequest request);

    /**
     * A channel's article list (the first page, or the page after request.start), as
     * getChannelList; the detail pages and the listen, short-drama and TV lists read it.
     */
    @GET("article/channel_list")
    BaseTask<RT<NewsListResponse>> getNewsList(NewsListRequest request);

    /**
     * Same path, request and response as getChannelList and getNewsList; it differs from them only
     * in name.
     */
    @GET("article/channel_list")
    BaseTask<RT<NewsListResponse>> getNewsListMore(NewsListRequest request);

    /**
     * Same endpoint with cache mode ONLY_TO_CACHE, the mode getChannelListByCodeCached and
     * getAttentionArticleListCached also use.
     */
    @GET("article/channel_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getChannelListCached(NewsListRequest request);

    /**
     * Cache mode FIRST, also used by getChannelListByCodeCacheFirst; the plain, ONLY_TO_CACHE and
     * FIRST variants of a path share one response type, so a caller can switch among them without
     * changing how it reads the reply.
     */
    @GET("article/channel_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.FIRST)
    BaseTask<RT<NewsListResponse>> getChannelListCacheFirst(NewsListRequest request);

    //视频/文章多tab切换
    @GET("article/channel_list_by_code")
    BaseTask<RT<NewsListResponse>> getChannelListByCode(NewsListRequest request);

    /**
     * The by-code path repeats the same three-way split as channel_list: plain, ONLY_TO_CACHE
     * here, and FIRST below.
     */
    @GET("article/channel_list_by_code")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getChannelListByCodeCached(NewsListRequest request);

    /**
     * FIRST-mode variant of the by-code list, with the same request and response as the other two.
     */
    @GET("article/channel_list_by_code")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.FIRST)
    BaseTask<RT<NewsListResponse>> getChannelListByCodeCacheFirst(NewsListRequest request);

    /**
     * Takes no parameters and uses cache mode AFTER.
     */
    @GET("minus1floor/config")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<NewsUnderFloorResponse>> getUnderFloorConfig();

    // 地方号
    @GET("place/attention/article_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<NewsListResponse>> getAttentionArticleListCachedAfter(NewsListRequest request);

    /**
     * ONLY_TO_CACHE counterpart to the AFTER-mode attention list above; both keep NewsListRequest
     * and NewsListResponse.
     */
    @GET("place/attention/article_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getAttentionArticleListCached(NewsListRequest request);

    @POST("article/articleVideoTimePush")
    BaseTask<RT<BaseResponse>> pushVideoReadTime(@JSONPARAMS VideoReadTimeRequest request);

    //头部子分组内容列表
    @GET("article/subject_group_list")
    BaseTask<RT<NewsListResponse>> getTopicGroupList(NewsDetailTopicListRequest request);

    //短剧选集: 分组内容列表 (按条数)
    @GET("article/subject_group_list")
    BaseTask<RT<NewsListResponse>> getNewsTopicList(NewsDetailTopicListBySizeRequest request);

    //用户任务列表
    @GET("user_center/task?type=%s&current=%s")
    BaseTask<RT<UserTaskResponseBean>> getUserTask(int area, int pageNumber);

    /**
     * The only method replying with NewsHorizontalListResponse.
     */
    @GET("article/banner_list")
    BaseTask<RT<NewsHorizontalListResponse>> getBannerList(NewsHorizontalListRequest request);

    /**
     * Shares NewsListRequest and NewsListResponse with the channel list calls.
     */
    @GET("article/dfh_channel_list")
    BaseTask<RT<NewsListResponse>> getDfhChannelList(NewsListRequest request);

    /**
     * Comment like and delete each take their own request type and reply with BaseResponse.
     */
    @POST("comment/like")
    BaseTask<RT<BaseResponse>> likeComment(GetNewsCommentZanRequest request);

    @POST("comment/delete")
    BaseTask<RT<BaseResponse>> deleteNewsComment(DelNewsCommentRequest request);

    /**
     * Takes an AppConfigRequest and replies with AppConfigResponse, a pair no other method here
     * uses.
     */
    @GET("tenant/jssdk/authority")
    BaseTask<RT<AppConfigResponse>> getAppConfig(AppConfigRequest request);

    @POST("article/y5ARqQPsd1Hu70X7Wy_9m")
    BaseTask<RT<String>> postArticleData(@JSONPARAMS Map<String, String> map);

    /** Reports that a detail was shown from ArticleCache (id, fromChannel, sign). */
    @POST("article/cache_use")
    BaseTask<RT<String>> uploadCacheUse(@JSONPARAMS Map<String, String> map);

    /**
     * Replies with DuiBaResponse, a type no other method here uses.
     */
    @GET("duiba/score_mall_login")
    BaseTask<RT<DuiBaResponse>> loginDuiBa(DuiBaRequest request);

    /**
     * Posts GetQuKanDoTaskRequest to the user-center task path and gets only BaseResponse back.
     */
    @POST("user_center/do_third_task")
    BaseTask<RT<BaseResponse>> doThirdPartyTask(GetQuKanDoTaskRequest request);

    /**
     * The query string sits in the path, with the id filling its one %s.
     */
    @GET("quklive/channel/info?id=%s")
    BaseTask<RT<NewsQuKanResponse>> getQuKanChannelInfo(String id);

    /**
     * Two %s slots filled by the two parameters, id first and day second, so swapping the
     * arguments swaps the query values.
     */
    @GET("quklive/channel/item/list?id=%s&day=%s")
    BaseTask<RT<NewsQuKanProgramResponse>> getQuKanProgramList(String id, String day);

    /**
     * The parameter is named newsId but fills the item_id slot.
     */
    @GET("quklive/channel/item/play_url?item_id=%s")
    BaseTask<RT<NewsQuKanProgramDetailResponse>> getQuKanPlayUrl(String newsId);

    @GET("hot_word/list")
    BaseTask<RT<NewsHotSearchResponse>> getHotWordList();

    /**
     * Posting and replying share QkCommentRequest and MsgResponse, so one request object can serve
     * both.
     */
    @POST("quklive/nativeapp/comment")
    BaseTask<RT<MsgResponse>> postQkComment(QkCommentRequest request);

    @POST("quklive/nativeapp/comment/reply")
    BaseTask<RT<MsgResponse>> replyQkComment(QkCommentRequest request);

    /**
     * The comment list uses its own QukanCommentRequest and QukanCommentResponse, separate from
     * the post and reply types.
     */
    @GET("quklive/nativeapp/comment/list")
    BaseTask<RT<QukanCommentResponse>> getQuKanCommentList(QukanCommentRequest request);

    /**
     * A GET despite reporting data, unlike pushVideoReadTime, which is a POST.
     */
    @GET("article/read_time")
    BaseTask<RT<BaseResponse>> reportReadTime(ReadTimeRequest request);

    /**
     * The only method replying with NewsLiveTabFragmentResponse.
     */
    @GET("article/live_channel_list")
    BaseTask<RT<NewsLiveTabFragmentResponse>> getLiveChannelList(NewsLiveTabRequest request);

    /**
     * The only method using cache mode ONLY_IF_SUCCESS; getAreaNav hits the same path with no
     * cache annotation.
     */
    @GET("area/nav")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_IF_SUCCESS)
    BaseTask<RT<OtherCityListResponse>> getAreaNavIfSuccess(GetNewsLocalTabRequest request);

    /**
     * Plain counterpart of getAreaNavIfSuccess, with the same request and response types.
     */
    @GET("area/nav")
    BaseTask<RT<OtherCityListResponse>> getAreaNav(GetNewsLocalTabRequest request);

    /**
     * The certifyId fills the single %s in the query string.
     */
    @GET("live_detection/describe?certifyId=%s")
    BaseTask<RT<VerifyResultResponse>> describeLiveVerification(String certifyId);

    @POST("live_detection/init")
    BaseTask<RT<VerifyResponse>> initLiveVerification(@JSONPARAMS VerifyRequest request);

    /**
     * 获取音频专辑节目单
     */
    @GET("article/audio_album_list")
    BaseTask<RT<NewsVoiceAlbumProgrammeListResponse>> getVoiceAlbumList(GetNewsVoiceAlbumProgrammeRequest request);

    // 取消,订阅
    @POST("place/attention")
    BaseTask<RT<BaseResponse>> attentionLocalNumber(AttentionLocalNumberRequest attentionLocalNumberRequest);

    // 是否推送
    @POST("place/batch_push")
    BaseTask<RT<BaseResponse>> batchPushLocalNumber(AttentionLocalNumberRequest attentionLocalNumberRequest);

    // 新增，修改，取消推送
    @POST("place/push")
    BaseTask<RT<BaseResponse>> pushLocalNumber(PushLocalNumberRequest pushLocalNumberRequest);

    // 订阅号推荐列表
    @GET("recsys/rec_list?user_id=%s")
    BaseTask<RT<List<NewsBean>>> getRecommendList(String user_id);

    // 已关注地方号列表
    @GET("place/attention/list")
    BaseTask<RT<NumberDetailAttentionBeanResponse>> getAttentionLocalNumberList(NewsLocalNumberAttentionListRequest newsLocalNumberAttentionListRequest);

    //本地号地方列表
    @GET("area/local")
    BaseTask<RT<OtherCityListResponse>> getLocalAreas(LocalFragmentRequest request);

    //更多城市--所有地方列表
    @GET("area/list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<OtherCityListResponse>> getAreaCatalog();

    //区县列表
    @GET("area/area_list")
    BaseTask<RT<OtherCityListResponse>> getAreaList(LocalFragmentRequest localFragmentRequest);

    //更多城市--地方号列表
    @GET("app_nav/local_number_classfications")
    BaseTask<RT<NewsMoreLocalNumberResponse>> getMoreLocalNumberClassifications();

    //地方号详情
    @GET("article/channel_list")
    BaseTask<RT<NewsLocalNumberDetailResponse>> getLocalNumberDetailChannelList(NewsListRequest request);

    //确认选择区县
    @POST("area/update")
    BaseTask<RT<BaseResponse>> updateArea(SaveChooseSubordinateRequest request);

    //批量订阅地方号
    @POST("app_nav/update_by_user")
    BaseTask<RT<BaseResponse>> updateNavByUser(BatchSubscribeRequest request);
}
