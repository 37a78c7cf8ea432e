/*
 * Relays network broadcasts to the vertical video activity by calling its playVideo with the
 * current video_url. Calls are gated by the active flag and by a one-shot skip flag that setActive
 * re-arms.
 */
package com.pribevan.xsb_news.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pribevan.utils.NetUtils;
import com.pribevan.xsb_news.activity.NewsDetailVerticalVideoActivity;

/**
 * 竖版视频详情的网络变化广播：连上 wifi 时从流量提醒处继续播放；切到流量时（用户未选择继续播放）
 * 停下并显示流量提醒。注册时收到的首个（粘性）广播不处理；页面不在前台时（setActive(false)）不处理。
 */
public class VerticalVideoBroadcastReceiver extends BroadcastReceiver {
    private final NewsDetailVerticalVideoActivity activity;
    private boolean active;
    private boolean skipFirstReceive = true;

    public VerticalVideoBroadcastReceiver(NewsDetailVerticalVideoActivity activity) {
        this.activity = activity;
    }

    public VerticalVideoBroadcastReceiver setActive(boolean active) {
        this.active = active;
        // The skip is re-armed on every toggle, so the first broadcast after each setActive call
        // is ignored, whether the flag was turned on or off.
        skipFirstReceive = true;
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (skipFirstReceive) {
            skipFirstReceive = false;
            return;
        }
        // Stops here while the page is inactive, before the activity has a newsBean, or while the
        // activity is finishing.
        if (!active || activity.newsBean == null || activity.isFinishing()) return;
        // Only the values 1, 2 and 3 returned by NetUtils can lead to a playVideo call; any other
        // value does nothing.
        int netWorkState = NetUtils.getNetworkType(context);
        if (netWorkState == 1 && activity.isShowingExtraLayout()) {
            activity.playVideo(activity.newsBean.video_url);
        } else if ((netWorkState == 2 || netWorkState == 3) && !activity.isShowingExtraLayout() && !activity.isContinuePlayWidthNet) {
            activity.playVideo(activity.newsBean.video_url);
        }
    }
}
