package com.pribevan.xsb_vr;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 全景播放的界面小工具
 */
public class Utils {

    /**
     * 播放器错误码对应的提示
     */
    public static String getErrorMessage(int value) {
        switch (value) {
            case -1:
                return "视频地址无效";
            case 1:
                return "网络连接失败，请检查网络";
            case 2:
                return "视频格式不支持";
            default:
                return "视频播放出错(" + value + ")";
        }
    }

    /**
     * 显示时旋转缓冲图，隐藏时停止旋转
     */
    public static void setBufferVisible(ImageView bufferImage, boolean visible) {
        if (bufferImage == null) return;
        if (visible) {
            bufferImage.setVisibility(View.VISIBLE);
            if (bufferImage.getAnimation() == null) {
                RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                bufferImage.startAnimation(rotate);
            }
        } else {
            bufferImage.clearAnimation();
            bufferImage.setVisibility(View.GONE);
        }
    }

    /**
     * 播放时间：毫秒转 mm:ss（超过一小时为 h:mm:ss）
     */
    public static String formatTime(long ms) {
        return formatDuration(ms);
    }

    /**
     * 毫秒转 mm:ss（超过一小时为 h:mm:ss）
     */
    public static String formatDuration(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
