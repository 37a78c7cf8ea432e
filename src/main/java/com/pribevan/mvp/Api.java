/*
 * Declares the app's HTTP endpoints as annotated interface methods, each returning a BaseTask
 * typed with the response it expects, sometimes wrapped in RT and sometimes bare. Each method's
 * annotation gives the HTTP verb and a path template; some templates are relative paths, others
 * absolute URLs on separate hosts. The %s placeholders in a template match the method's
 * unannotated arguments one for one, in order. An argument marked @JSONPARAMS matches no
 * placeholder, which sets it apart as the request body.
 */
package com.pribevan.mvp;

import com.core.network.BaseTask;
import com.pribevan.mvp.bean.BackupBean;
import com.pribevan.mvp.bean.CascadeTenantResponse;
import com.pribevan.mvp.bean.DoTaskBean;
import com.pribevan.mvp.bean.FansResponse;
import com.pribevan.mvp.bean.FollowDetail;
import com.pribevan.mvp.bean.FormPage;
import com.pribevan.mvp.bean.HomeFloatViewBaseResponse;
import com.pribevan.mvp.bean.HotWordResponse;
import com.pribevan.mvp.bean.KafkaRequest;
import com.pribevan.mvp.bean.LocationRequestBean;
import com.pribevan.mvp.bean.PersonalDetailResponse;
import com.pribevan.mvp.bean.SwitchVersionResponse;
import com.pribevan.mvp.bean.TenantListResponse;
import com.pribevan.mvp.bean.TopicalBean;
import com.pribevan.mvp.bean.UserToken;
import com.pribevan.mvp.news_title.WeatherDataDjwBean;
import com.pribevan.mvp.request.UnReadMessageResponse;
import com.pribevan.xsb_core_net.annotation.DELETE;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

public interface Api {

    /**
     * 获取用户Token
     */
    @POST("https://social.example/api/fusion/users/fusion")
    BaseTask<UserToken> getUserToken(@JSONPARAMS Map<String, String> phoneParams);

    @POST("user_mumber/doTask")
    BaseTask<RT<BaseResponse>> doTask(BaseTaskRequest doTaskBean);

    /**
     * Two placeholders take current then defaultPageSize, so current 1 with size 20 yields
     * account/collect_post?current=1&size=20.
     */
    @GET("account/collect_post?current=%s&size=%s")
    BaseTask<RT<FormPage>> getDjhCollectPost(int current, int defaultPageSize);

    /**
     * Result comes wrapped in RT, unlike getSelfDetails, which declares a bare
     * PersonalDetailResponse.
     */
    @GET("account/djh_follow_and_fans_num")
    BaseTask<RT<PersonalDetailResponse>> getDjhSelfDetails();

    /**
     * Sent as GET with no arguments and no body, yet typed to return an RT-wrapped BaseResponse.
     */
    @GET("account/collect_post/clear")
    BaseTask<RT<BaseResponse>> clearFormCollect();

    /**
     * The whole request object is the JSON body; the absolute URL has no placeholder.
     */
    @POST("https://social.example/api/fusion/users/remarks")
    BaseTask<PersonalDetailResponse> addRemark(@JSONPARAMS BaseTaskRequest paramParts);

    /**
     * The single %s follows the fixed segment 70 and takes id, while paramParts travels as the
     * JSON body.
     */
    @POST("https://social.example/api/fusion/comments/70/%s")
    BaseTask<PersonalDetailResponse> replyComment(String id,@JSONPARAMS BaseTaskRequest paramParts);

    /**
     * The int type is formatted straight into the last path segment, for example 3 gives
     * selectUserTaskTimeByType/3.
     */
    @GET("user_center/selectUserTaskTimeByType/%s")
    BaseTask<RT<String>> getTaskSyncTimeCount(int type);

    /**
     * Argument order matters: latitude fills lat and longitude fills lon, so swapping them queries
     * a different point.
     */
    @GET("weaher/yjj/weather?lat=%s&lon=%s")
    BaseTask<RT<WeatherDataDjwBean>> getDjwWeather(String latitude,String longitude);

    /**
     * Takes no arguments and returns the RT-wrapped hot-word list.
     */
    @GET("hot_word/list")
    BaseTask<RT<HotWordResponse>> getSearchHot();

    /**
     * Takes no arguments and returns the RT-wrapped unread count response.
     */
    @GET("chuanbo/unread")
    BaseTask<RT<UnReadMessageResponse>> getUnReadMessageCount();

    /**
     * Declares a bare HomeFloatViewBaseResponse rather than an RT wrapper.
     */
    @GET("buoy/list")
    BaseTask<HomeFloatViewBaseResponse> getHomeFloatViewData();

    /** 同步完成任务 **/
    @POST("task/sync_do_task")
    BaseTask<RT<BaseResponse>> taskSyncDoTask(@JSONPARAMS DoTaskBean doTaskBean);

    /** 位置上报 **/
    @POST("map/location/report")
    BaseTask<BaseResponse> reportLocation(@JSONPARAMS LocationRequestBean locationRequestBean);

    /**
     * Both values are strings placed into the query in order, division_name first and tenant_id
     * second, after a trailing slash in the path.
     */
    @GET("tenant/getCascadeTenant/?division_name=%s&tenant_id=%s")
    BaseTask<RT<CascadeTenantResponse>> getCascadeTenant(String division_name,String tenant_id);

    /**
     * Same absolute URL as getSelfDetails; the two differ only in the declared result type.
     */
    @GET("https://social.example/api/fusion/users")
    BaseTask<RT<PersonalDetailResponse>> getUserInfo();

    /**
     * Absolute URL on a separate tenant host with no arguments.
     */
    @GET("https://tenant.example/api/tenant/domain")
    BaseTask<RT<BackupBean>> getBackupData();

    /** 获取当前用户关注的所有个人详情 **/
    @GET("https://social.example/api/fusion/users/follows")
    BaseTask<List<FollowDetail>> getAllPersonalFollows();

    /** 获取当前用户关注的个人详情列表 每页20条 **/
    @GET("https://social.example/api/fusion/users/follows/20-%s")
    BaseTask<List<FollowDetail>> getPersonalFollowsSpread(int page);

    /** 获取当前用户的个人详情 **/
    @GET("https://social.example/api/fusion/users")
    BaseTask<PersonalDetailResponse> getSelfDetails();

    /** 数据上报 **/
    @POST("https://collector.example:9002/data_receive/")
    BaseTask<RT<BaseResponse>> reportKafka(@JSONPARAMS KafkaRequest kafkaRequest);

    /** 数据上报 **/
    @POST("https://collector.example:9002/data_receive/")
    BaseTask<RT<BaseResponse>> reportKafka(@JSONPARAMS Map<String, Object> params);

    /** 获取指定用户的个人详情 **/
    @GET("https://social.example/api/fusion/users/%s")
    BaseTask<PersonalDetailResponse> getPersonalDetails(int id);

    /** 关注个人 **/
    @POST("https://social.example/api/fusion/users/%s/follows")
    BaseTask<Response> follow(String id);

    /** 获取当前用户粉丝个人详情列表 每页20条**/
    @GET("https://social.example/api/fusion/users/follows/fans/20-%s")
    BaseTask<List<FansResponse>> getMyFansListSpread(int page);

    /** 查询当前用户设置的备注 **/
    @GET("https://social.example/api/fusion/users/remarks")
    BaseTask<List<PersonalDetailResponse>> getRemarkList();

    /** 取消关注个人 **/
    @DELETE("https://social.example/api/fusion/users/%s/follows")
    BaseTask<Response> cancelFollow(String id);

    /** 获取指定用户粉丝个人详情列表 每页20条**/
    @GET("https://social.example/api/fusion/users/%s/follows/fans/20-%s")
    BaseTask<List<FansResponse>> getUserFansListSpread(int id,int page);

    /** 查询指定用户的关注个人 **/
    @GET("https://social.example/api/fusion/users/%s/follows/20-%s")
    BaseTask<List<FollowDetail>> getUserFollowsSpread(int id,int page);

    /** 获取当前用户关注的所有话题 */
    @GET("https://social.example/api/fusion/sblog/topicals/follows")
    BaseTask<List<TopicalBean>> getFreelyFollowList();

    /** 关注话题 **/
    @POST("https://social.example/api/fusion/sblog/topicals/%s/follow")
    BaseTask<Response> followTopical(String id);

    /** 取消关注话题 **/
    @DELETE("https://social.example/api/fusion/sblog/topicals/%s/follow")
    BaseTask<Response> cancelFollowTopical(String id);

    /** 获取听新闻已听时长 **/
    @GET("user_center/selectUserListenNewsInfo")
    BaseTask<RT<String>> getListenNewsTime();

    /**  获取切换城市当前版本 **/
    @GET("app_version/getLatest?tenantId=%s&deviceType=0")
    BaseTask<RT<SwitchVersionResponse>> getTenantVersion(String id);

    /**  获取切换城市列表网络数据 **/
    @GET("tenant/list?tenant_id=%s")
    BaseTask<RT<TenantListResponse>> getTenantList(String tenant_id);

    /** 获取切换城市开关配置 **/
    @GET("https://staging.example/tmy-api/api/tenant/list")
    BaseTask<RT<BaseResponse>> getSwitchTenantConfig();
}
