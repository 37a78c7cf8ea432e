/*
 * Declares the live module's HTTP endpoints as an annotated interface. Each method's @GET or @POST
 * carries a relative path, and its return type is a BaseTask typed by the expected response body.
 * Some paths embed %s and %d placeholders that line up, in order, with the method's positional
 * arguments; for example, getLiveGoodsList pairs liveId with %s and index with %d. Other methods
 * take a Map or a CommentContent instead, and the POST ones mark that argument @JSONPARAMS.
 * Instances come from ApiServiceApiClosure2, and the returned tasks are handed to Network.go or
 * Network.goWithHeader, which add headers and attach callbacks.
 */
package com.pribevan.xsb_live.mvvm.model.net

import com.core.network.BaseTask
import com.pribevan.xsb_core_net.annotation.GET
import com.pribevan.xsb_core_net.annotation.JSONPARAMS
import com.pribevan.xsb_core_net.annotation.POST
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_live.mvvm.model.bean.BaseListResponse
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent
import com.pribevan.xsb_live.mvvm.model.bean.LiveDataBean
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.bean.LoginByClientBean
import com.pribevan.xsb_news.response.NewsDetailResponse
import com.pribevan.xsb_live.mvvm.model.bean.PageGraphicBean
import com.pribevan.xsb_live.mvvm.model.bean.QuerySeatBean
import com.pribevan.xsb_live.mvvm.model.bean.RecommendSeat
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.bean.TaskFinishStatus

interface Api {

    /**
     * 获取直播提示数据
     */
    @GET(value = "back-live/api/live/getLiveData")
    fun getLiveData(params: Map<String, Any?>): BaseTask<RT<LiveDataBean>>

    /**
     * 获取挂载商品列表
     */
    @GET(value = "back-live/api/product/getProduct?liveId=%s&index=%d")
    fun getLiveGoodsList(liveId: String, index: Int): BaseTask<RT<BaseListResponse<Right>>>

    /**
     * 获取历史推荐位列表
     */
    @GET(value = "back-live/api/recommendSeat/queryHistorySeat?liveId=%s&index=%d")
    fun getLiveHistoryRecommendList(liveId: String, index: Int): BaseTask<RT<BaseListResponse<Right>>>

    /**
     * 客户端登录
     */
    @POST(value = "back-live/api/auth/loginByClient")
    fun getLoginByClient(@JSONPARAMS params: Map<String, Any?>): BaseTask<RT<LoginByClientBean>>

    /**
     * 点赞
     */
    @POST(value = "back-live/api/live/praise")
    fun getDetailPraise(@JSONPARAMS params: Map<String, Any?>): BaseTask<RT<Any>>

    /**
     * 详情分享 提交任务
     */
    @POST(value = "back-live/api/live/share")
    fun getDetailShareTask(@JSONPARAMS params: Map<String, Any?>): BaseTask<RT<Any>>

    /**
     * 获取直播预约状态
     */
    @GET(value = "back-live/api/live/getReservesStatus")
    fun getReservesStatus(params: Map<String, Any?>): BaseTask<RT<Any>>

    /**
     * 获取tab列表
     */
    @GET(value = "back-live/api/live/queryTabInfo")
    fun queryTabInfo(params: Map<String, Any?>): BaseTask<RT<Any>>

    /**
     * 详情页 提交评论
     */
    @POST(value = "back-live/api/live/comment")
    fun submitDetailComment(@JSONPARAMS params: CommentContent): BaseTask<RT<Any>>

    /**
     * 获取爆料图文列表
     */
    @GET(value = "back-live/api/live/pageGraphic")
    fun getPageGraphic(params: Map<String, Any?>): BaseTask<RT<BaseListResponse<PageGraphicBean>>>

    /**
     * 文章预约 提醒
     */
    @POST("live/original/liveBook?channelArticleId=%s&reminderSet=%s")
    fun subscribeLive(channelArticleId: String, reminderSet: String): BaseTask<RT<Any>>


    @GET(value = "back-live/api/live/reserves")
    fun reserves(params: Map<String, Any?>): BaseTask<RT<Any>>


    /**
     * 获取文章详情
     */
    @GET(value = "article/detail?id=%s")
    fun getNewsArticleDetail(id: String): BaseTask<RT<NewsDetailResponse>>

    /**
     * 上报文章阅读时长
     */
    @GET(value = "article/read_time?channel_article_id=%s&read_time=%s")
    fun getNewsReadTime(channel_article_id: String, read_time: String): BaseTask<RT<BaseResponse>>?


    /**
     * 获取置顶评论
     */
    @GET("back-live/api/live/topComment?liveId=%s")
    fun getTopComment(liveId: String): BaseTask<RT<CommentContent>>

    /**
     * 获取直播详情
     */
    @GET("back-live/api/live/getLiveDetail?liveId=%s")
    fun getLiveDetail(liveId: String): BaseTask<RT<LiveDetailsBean>>

    /**
     * 获取详情页评论列表
     */
    @GET("back-live/api/live/pageComment")
    fun pageComment(params: Map<String, Any?>): BaseTask<RT<List<CommentContent>>>

    /**
     * 获取当前推荐座位信息
     */
    @GET("back-live/api/recommendSeat/querySeat")
    fun querySeat(params: Map<String, Any?>): BaseTask<RT<QuerySeatBean>>

    /**
     * 获取推荐位任务列表
     */
    @GET("back-live/api/recommendSeat/querySeatTask")
    fun querySeatTask(params: Map<String, Any?>): BaseTask<RT<List<Int>>>

    /**
     * 推荐位点击事件
     */
    @GET("back-live/api/recommendSeat/seatClick?liveId=%s&recommendSeatId=%s")
    fun getRecommendSeatClick(liveId: String, recommendSeatId: String): BaseTask<RT<RecommendSeat>>

    /**
     * 根据id.查询推荐位详情
     */
    @GET("back-live/api/recommendSeat/querySeatTask?recommendSeatId=%s")
    fun getRecommendSeatDetail(recommendSeatId: String): BaseTask<RT<RecommendSeat>>

    /**
     * 查询当前任务完成情况
     */
    @GET("back-live/api/recommendSeat/querySeatTaskFinish")
    fun querySeatTaskFinish(params: Map<String, Any?>): BaseTask<RT<TaskFinishStatus>>

    /**
     * 详情页 提交任务完成
     */
    @POST(value = "back-live/api/live/watchFinish")
    fun watchFinish(@JSONPARAMS params: Map<String, Any?>): BaseTask<RT<Any>>

    /**
     * 直播 商品 商品点击
     */
    @GET("back-live/api/product/productClick?id=%s")
    fun getProductClick(id: String): BaseTask<RT<Any>>

}
