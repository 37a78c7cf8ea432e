package com.torsadex.familyeducation.receiver;

import android.content.Context;

/**
 * 网络切换时控制正在播放的课程视频（NetChangeReceiver 调用）
 */
public interface NetPlayInterface {
    Context getContext();

    void stop();

    void play();

    /**
     * 0 shows the player, 5 shows the mobile-data prompt over it
     */
    void switchPlayVisibility(int state);
}
