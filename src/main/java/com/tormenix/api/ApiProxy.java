/*
 * Gives the member-centre code one shared entry point to the network service. Each method forwards
 * to the matching Api method, sometimes under a different name, and returns that BaseTask
 * unchanged, typed with its RT-wrapped result.
 */
package com.tormenix.api;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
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

/**
 * 会员中心的接口，以presenter调用的名字转给 Api
 */
public class ApiProxy {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ApiProxy instance;
    /**
     * CreateTaskFactory builds this once per ApiProxy from the Api interface, so every call shares
     * this service object.
     */
    private final Api api = CreateTaskFactory.createService(Api.class);

    /**
     * synchronized stops two threads that call at the same time from each creating an instance.
     */
    public static synchronized ApiProxy getInstance() {
        if (instance == null) {
            instance = new ApiProxy();
        }
        return instance;
    }

    public BaseTask<RT<SignedBean>> getSignData() {
        return api.getSignStatus();
    }

    public BaseTask<RT<MemberBean>> getMemberCenter(MumberCenterRequest params) {
        return api.getMemberCenter(params);
    }

    public BaseTask<RT<AppSwitch>> getAppSwitch() {
        return api.getAppSwitchList();
    }

    public BaseTask<RT<ShopUrlBean>> getShopUrl() {
        return api.getShopUrl();
    }

    public BaseTask<RT<PointDetailBean>> getPointDetail(PointDetailParams params) {
        return api.getPointDetail(params);
    }

    public BaseTask<RT<InviteCountBean>> getInviteCount() {
        return api.getInvitedCount();
    }

    public BaseTask<RT<RecordBean>> getInviteRecord(RecordParams params) {
        return api.getInvitedList(params);
    }

    /**
     * Takes the same RecordParams and returns the same RecordBean as getInviteRecord, but reads
     * the wake-up list instead.
     */
    public BaseTask<RT<RecordBean>> getOldInviteRecord(RecordParams params) {
        return api.getWakeUpList(params);
    }

    /**
     * Returns a single AppealBean, while the status query below returns a whole AppealHistoryBean;
     * both take AppealListParams.
     */
    public BaseTask<RT<AppealHistoryBean.AppealBean>> queryPointAppealLogById(AppealListParams params) {
        return api.getPointAppealLog(params);
    }

    public BaseTask<RT<AppealHistoryBean>> queryPointAppealLogByStatus(AppealListParams params) {
        return api.getPointAppealLogByStatus(params);
    }

    public BaseTask<RT<Boolean>> revokeAppeal(AppealListParams params) {
        return api.revokeAppeal(params);
    }
}
