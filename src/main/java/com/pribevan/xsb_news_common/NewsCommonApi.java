package com.pribevan.xsb_news_common;

import com.core.network.BaseTask;
import com.pribevan.mvp.bean.DoTaskBean;
import com.pribevan.utils.EmojiJsonGroup;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_news_common.bean.NewsDJHaoNewsBean;
import com.pribevan.xsb_news_common.bean.NewsDJHaoUserBean;
import com.pribevan.xsb_news_common.bean.StatsBean;
import com.pribevan.xsb_news_common.request.AttentionLocalNumberRequest;
import com.pribevan.xsb_news_common.request.ForumIdRequest;
import com.pribevan.xsb_news_common.request.NewsLiveReminderSetRequest;
import com.pribevan.xsb_news_common.request.NewsReadRequest;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Declarative HTTP API: each method's GET or POST annotation gives a path, either relative or a
 * full URL to a separate host, and each call returns a BaseTask typed to the parsed result. Each
 * path containing %s belongs to a method with exactly one argument, which fills that slot. Most
 * results come wrapped in RT; the elite lists, stats and like calls instead return bare lists, a
 * StatsBean, or a raw okhttp3 Response that the caller must read and close itself.
 */
public interface NewsCommonApi {
    /**
     * 查询用户关注内容
     *
     * @param userId 用户ID
     */
    @GET("bbs/api/mine/userFocus?userId=%s")
    BaseTask<RT<BaseResponse>> getUserFocus(String userId);

    /**
     * Reports that an article was read, sending the NewsReadRequest as the body.
     */
    @POST("article/read")
    BaseTask<RT<BaseResponse>> readArticle(NewsReadRequest body);

    //设置地方号关注
    @POST("place/attention")
    BaseTask<RT<BaseResponse>> attentionLocalNumber(AttentionLocalNumberRequest request);

    //点赞帖子
    @GET("bbs/api/post/zan")
    BaseTask<RT<BaseResponse>> praisePost(ForumIdRequest request);

    /**
     * 直播预约提醒
     */
    @POST("live/original/reminder_set")
    BaseTask<RT<BaseResponse>> setLiveReminder(NewsLiveReminderSetRequest request);

    //获取自媒体精选文章
    @GET("https://portal.example/api/fusion/sblog/news/elite")
    BaseTask<List<NewsDJHaoNewsBean>> getEliteNews();


    //获取自媒体精选用户  1：全部 2 ：党报 3：自媒体
    @GET("https://portal.example/api/fusion/sblog/elite/%s-1")
    BaseTask<List<NewsDJHaoUserBean>> getEliteUsers(int type);

    @POST("https://portal.example/api/fusion/stats")
    BaseTask<StatsBean> postStats(@JSONPARAMS DoTaskBean doTask);

    //点赞自媒体文章
    @GET("https://portal.example/api/fusion/sblog/news/%s/like")
    BaseTask<Response> likeNews(int newsId);

    //获取emoji表情
    @GET("https://cdn.example/file/app/xsb-assets/emoji/%s/emoji.json")
    BaseTask<RT<List<EmojiJsonGroup>>> getEmojiGroup(String type);

    //预约
    @GET("back-live/api/live/reserves")
    BaseTask<RT<Object>> reserves(Map<String, String> requestBeanList);
}
