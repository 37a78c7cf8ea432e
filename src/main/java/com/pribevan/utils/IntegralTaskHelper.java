/*
 * Reports integral tasks to the server. reportVideoRead and doTask gather account, tenant, session
 * and device values from XSBCoreApplication and MyDeviceInfo. submitVideoReadTask wraps those
 * values in a NewsDetailVideoReadRequest and runs it through Api.syncDoTask. On success the first
 * notify_list entry is shown as a toast and passed to the callback; cancel and error are forwarded
 * unchanged.
 */
package com.pribevan.utils;

import android.content.Context;

import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.pribevan.commone.api.Api;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.request.NewsDetailVideoReadRequest;

/**
 * 积分任务辅助类
 */
public class IntegralTaskHelper {
    private static IntegralTaskHelper instance;
    
    private IntegralTaskHelper() {
    }
    
    public static IntegralTaskHelper getInstance() {
        if (instance == null) {
            synchronized (IntegralTaskHelper.class) {
                if (instance == null) {
                    instance = new IntegralTaskHelper();
                }
            }
        }
        return instance;
    }
    
    /**
     * 视频阅读任务回调接口
     */
    public interface IntegralTaskCallback {
        /**
         * Receives the first notify_list item, and is called only when that list is non-empty and
         * a context was given.
         */
        void onTaskSuccess(CommunityVideoListResponse response);
        void onTaskError(String msg, int code);
        void onTaskCancel();
    }
    
    /**
     * 视频阅读积分任务（taskType=1）
     * @param context 上下文
     * @param callback 任务回调
     */
    public void reportVideoRead(Context context, String itemId, String channelId, IntegralTaskCallback callback) {
        // This method requires a signed-in user with a session, because the account and session
        // are dereferenced without the null checks that doTask makes. channelId is sent as the
        // sub-task id, and the task type is fixed to "1".
        String accountId = ((Account) XSBCoreApplication.getInstance().getAccount()).id;
        String tenantId = XSBCoreApplication.getInstance().getTENANT_ID();
        String taskType = "1"; // 视频阅读任务类型为1
        String subTaskId = channelId;
        String sessionId = XSBCoreApplication.getInstance().getSessionId().id;
        String deviceId = MyDeviceInfo.getDeviceId();
        
        submitVideoReadTask(context, accountId, tenantId, itemId, taskType, subTaskId, sessionId, deviceId, callback);
    }
    
    /**
     * 提交视频阅读任务
     */
    public void submitVideoReadTask(Context context, String accountId, String tenantId, 
                                   String itemId, String taskType, String subTaskId, 
                                   String sessionId, String deviceId, IntegralTaskCallback callback) {
        NewsDetailVideoReadRequest request = new NewsDetailVideoReadRequest(
                accountId, tenantId, itemId, taskType, subTaskId, sessionId, deviceId);
        // A new request and task are built for each call. The callback is attached before exe() so
        // that the task's results go through it.
        BaseTask<RT<CommunityVideoListResponse>> task = CreateTaskFactory.createService(Api.class).syncDoTask(request);
        task.setCallback(new ApiCallback<RT<CommunityVideoListResponse>>() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onTaskCancel();
                }
            }

            @Override
            public void onSuccess(RT<CommunityVideoListResponse> rt) {
                // A success with no data, an empty notify_list or a null context shows no toast
                // and calls no callback method, so in that case the caller gets no reply at all.
                if (rt.data != null && rt.data.notify_list != null && rt.data.notify_list.size() > 0 && context != null) {
                    // 取第一个 item 显示 toast
                    CommunityVideoListResponse videoListResponse = rt.data.notify_list.get(0);
                    // The toast's first line is the completion text with the item's name; the
                    // second line gives its experience and integral gains.
                    ToastUtils.createWhiteToastView(context,
                            "完成" + videoListResponse.name,
                            "经验+" + videoListResponse.experience + " 积分+" + videoListResponse.integral);
                    if (callback != null) {
                        callback.onTaskSuccess(videoListResponse);
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (callback != null) {
                    callback.onTaskError(msg, code);
                }
            }
        });
        task.exe();
    }

    /**
     * An integral task of another type (taskType, e.g. "48" for liking or collecting an article) for
     * itemId; signed-out users have no task.
     */
    public void doTask(Context context, String taskType, String itemId, IntegralTaskCallback callback) {
        Account account = (Account) XSBCoreApplication.getInstance().getAccount();
        // With no account or no session the method returns before building any request, and the
        // callback is never called.
        if (account == null || XSBCoreApplication.getInstance().getSessionId() == null) return;
        submitVideoReadTask(context, account.id, XSBCoreApplication.getInstance().getTENANT_ID(), taskType, "1",
                itemId, XSBCoreApplication.getInstance().getSessionId().id, MyDeviceInfo.getDeviceId(), callback);
    }
}
