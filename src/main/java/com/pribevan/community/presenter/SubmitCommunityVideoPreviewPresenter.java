/*
 * Builds a network-change receiver for the video submission preview screen. It drops the first
 * broadcast, toasts the new network name, and then either shows the warning or resumes playback on
 * v. The wifi counter lives inside each receiver instance, so it resets whenever a new receiver is
 * created.
 */
package com.pribevan.community.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.community.activity.SubmitCommunityVideoPreviewActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;

public class SubmitCommunityVideoPreviewPresenter extends IBasePresenter<SubmitCommunityVideoPreviewActivity> {

    /**
     * 创建网络变化广播接收器
     */
    public BroadcastReceiver getNetChangeReceiver() {
        return new BroadcastReceiver() {
            // The first delivery is skipped because registering for a sticky connectivity
            // broadcast delivers the current state at once.
            boolean skipFirstReceive = true;
            // Counts how many type-1 broadcasts arrive in a row, so repeats do not toast again.
            int wifiSwitchCount;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (skipFirstReceive) {//首次接收时直接过滤掉
                    skipFirstReceive = false;
                    return;
                }
                int netWorkState = NetUtils.getNetworkType(context);
                String netTypeName = VideoPlayerViewManager.networkName(netWorkState);
                // An empty name means VideoPlayerViewManager has no label for this type, so the
                // broadcast is ignored.
                if (!TextUtils.isEmpty(netTypeName)) {
                    if (v.video_view == null) return;
                    if (netWorkState == 1) {
                        wifiSwitchCount++;
                    } else {
                        wifiSwitchCount = 0;
                    }
                    // For example, type 1 then type 1 gives counts 1 and 2, so only the first
                    // shows a toast. Any other type resets the count to 0 and always shows the
                    // toast.
                    if (wifiSwitchCount < 2) ToastUtils.showTopToast(v, "切换至" + netTypeName);
                    //非wifi并且非免用户流量，关闭播放
                    if (!SettingConfigUtils.isNonWifiAutoPlay() && (netWorkState == 2 || netWorkState == 3)) {
                        // The auto-play setting being off only matters for types 2 or 3. In that
                        // case the warning is shown and playback does not resume.
                        v.showWarning();
                    } else if ((netWorkState == 1 && v.ll_extra != null && v.ll_extra.getVisibility() == View.VISIBLE) || (v.rtv_error != null && v.rtv_error.getVisibility() == View.VISIBLE
                            && !v.video_view.isPlayingEnd())) {//在过渡的卡顿阶段或已暂停复播
                        v.playStill(true);
                    }
                }
            }
        };

    }


}
