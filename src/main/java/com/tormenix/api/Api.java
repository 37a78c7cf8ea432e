/*
 * Declares the member-center, points, appeal, invite and feature-switch HTTP endpoints by relative
 * path. Each method returns a BaseTask whose result is an RT envelope around the response bean.
 * Query data is passed as a parameter object on the GET methods. revokeAppeal is the only POST,
 * and its parameters carry the @JSONPARAMS annotation.
 */
package com.tormenix.api;

import com.core.network.BaseTask;
import com.tormenix.bean.AppSwitch;
import com.tormenix.bean.AppealHistoryBean;
import com.tormenix.bean.InviteCountBean;
import com.tormenix.bean.MemberBean;
import com.tormenix.bean.PointDetailBean;
import com.tormenix.bean.RecordBean;
import com.tormenix.bean.ShopUrlBean;
import com.tormenix.bean.SignedBean;
import com.tormenix.reqeustparams.AppealListParams;
import com.tormenix.reqeustparams.MumberCenterRequest;
import com.tormenix.reqeustparams.PointDetailParams;
import com.tormenix.reqeustparams.RecordParams;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.RT;

public interface Api {

    /**
     * Takes no parameters, like the shop URL, invite count and switch list calls.
     */
    @GET("user_mumber/sign")
    BaseTask<RT<SignedBean>> getSignStatus();

    //获取商城链接
    @GET("app_version_customize_config/mine")
    BaseTask<RT<ShopUrlBean>> getShopUrl();

    //会员中心数据
    @GET("user_mumber/numberCenter")
    BaseTask<RT<MemberBean>> getMemberCenter(MumberCenterRequest mumberCenterRequest);

    /**
     * Shares RecordParams and the RecordBean response shape with getInvitedList, so both lists can
     * be read with the same bean.
     */
    @GET("account/wake_up_list")
    BaseTask<RT<RecordBean>> getWakeUpList(RecordParams recordParams);

    //获取积分明细
    @GET("user_mumber/pointdetail")
    BaseTask<RT<PointDetailBean>> getPointDetail(PointDetailParams recordParams);

    //获取积分申诉记录
    @GET("user_mumber/queryPointAppealLogById")
    BaseTask<RT<AppealHistoryBean.AppealBean>> getPointAppealLog(AppealListParams mAppealListParams);

    //获取邀请统计
    @GET("account/invitedCount")
    BaseTask<RT<InviteCountBean>> getInvitedCount();

    //获取邀请记录
    @GET("account/invitedList")
    BaseTask<RT<RecordBean>> getInvitedList(RecordParams recordParams);

    //撤销申诉
    @POST("user_mumber/revokeAppeal")
    BaseTask<RT<Boolean>> revokeAppeal(@JSONPARAMS AppealListParams mAppealListParams);

    //获取 某个积分申诉状态 的 申诉列表
    @GET("user_mumber/queryPointAppealLogByStatus")
    BaseTask<RT<AppealHistoryBean>> getPointAppealLogByStatus(AppealListParams mAppealListParams);

    //app Switch
    @GET("app_feature_switch/list")
    BaseTask<RT<AppSwitch>> getAppSwitchList();

}
