package com.melnefen.torvitix.view;

public class ButtonClickUtils {

    private static long lastClickTime;
    private static final int FAST_CLICK_INTERVAL = 500;     //点击的最小时间间隔500ms  500内的点击都不执行

    /**
     * 判断是否允许点击：距上次点击不少于最小时间间隔时返回 true
     *
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();//当前系统时间
        boolean isAllowClick;//是否允许点击
        if (currentTime - lastClickTime >= FAST_CLICK_INTERVAL) {
            isAllowClick = true;//当前系统时间与上一次点击时间之差不小于最小时间间隔
        } else {
            isAllowClick = false;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

    /** Same as isFastClick: true when the last click was at least 500 ms ago. */
    public static boolean canClick() {
        return isFastClick();
    }

}
