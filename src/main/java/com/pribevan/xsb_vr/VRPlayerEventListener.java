package com.pribevan.xsb_vr;

import com.utovr.player.UVMediaPlayer;

/**
 * 全景播放（{@link PlayerFragment}）的事件：工具条显隐、是否加载默认播放地址、进度和播放器事件
 */
public abstract class VRPlayerEventListener {
    /**
     * 播放器工具条显示状态变化
     */
    public abstract void onStatusChanged(int state);

    /**
     * 当前网络下能否播放；不能时不加载默认地址
     */
    public abstract boolean canPlayWithNetwork(UVMediaPlayer player);

    /**
     * 播放进度，毫秒
     */
    public abstract void updateProgress(long currentPosition);

    /**
     * 播放器事件
     *
     * @param e      错误（type 1）
     * @param value  错误码
     * @param state  播放状态（type 0）
     * @param width  视频宽（type 2）
     * @param height 视频高（type 2）
     * @param type   1 错误，0 状态变化，2 尺寸变化；不用的参数为 -1
     */
    public abstract void onPlayerEvent(Exception e, int value, int state, int width, int height, int type, UVMediaPlayer player);

    public void onToolVisibilityChanged(int state) {
        onStatusChanged(state);
    }

    /**
     * 返回 false 时播放器不加载默认地址（由监听自己设置或不播放）
     */
    public boolean shouldSetSource(UVMediaPlayer player) {
        return canPlayWithNetwork(player);
    }
}
