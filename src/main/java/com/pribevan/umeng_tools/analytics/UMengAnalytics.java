/*
 * Static wrapper over MobclickAgent for analytics settings, user sign-in and sign-off, error and
 * location reports, manual page tracking, and two event builders. The guarded methods throw
 * IllegalArgumentException for a null context, a null GL10 or blank error text, while the page
 * methods skip blank names without an error. The nested event classes override the base builder's
 * setters to return their own type, so a chain keeps access to label or duration. Each event's
 * record calls the base record before sending to MobclickAgent.
 */
package com.pribevan.umeng_tools.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.pribevan.umeng_tools.analytics.builder.UMengEvent;
import com.pribevan.umeng_tools.common.AnalyticsType;

import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * 说明：友盟分析设置
 *
 */
public class UMengAnalytics {

    //=========================================友盟自动统计=========================================

    /**
     * 友盟“自动”统计开关，当前为空实现
     *
     * @param auto 是否自动统计
     */
    public static void setAnalyticsAutoTrack(boolean auto) {
    }


    //=========================================友盟手动统计=========================================

    /**
     * 设置统计密钥
     */
    public static void setAnalyticsSecret(Context context, @NonNull String secret) {
        // The secret is passed on without any null or empty check.
        MobclickAgent.setSecret(context, secret);
    }

    /**
     * 设置session过期时间，单位毫秒
     */
    public static void setAnalyticsSessionTimeout(long millisecond) {
        MobclickAgent.setSessionContinueMillis(millisecond);
    }


    /**
     * 参数制造场景
     */
    public static void setAnalyticsType(Context context, AnalyticsType mAnalyticsType) {
        // Sends the numeric code from the enum's getType; a null analytics type throws
        // NullPointerException here.
        MobclickAgent.setScenarioType(context, mAnalyticsType.getType());
    }

    /**
     * 是否自动捕获异常
     */
    public static void setCatchUncaughtExceptions(boolean flag) {
        MobclickAgent.setCatchUncaughtExceptions(flag);
    }

    /**
     * 设置用户标识
     */
    public static void setAnalyticsWithUser(@Nullable String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    /**
     * 设置用户标识
     */
    public static void setAnalyticsWithUser(@Nullable String provider, @Nullable String userId) {
        MobclickAgent.onProfileSignIn(provider, userId);
    }

    /**
     * 取消用户标识
     */
    public static void setAnalyticsWithoutUser() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 主进程结束时调用
     */
    public static void onKillProcess(@NonNull Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        MobclickAgent.onKillProcess(context);
    }

    /**
     * 上报地理信息
     * lat      纬度
     * lng      经度
     */
    public static void reportLocation(double lat, double lng) {
        MobclickAgent.setLocation(lat, lng);
    }

    /**
     * OpenGL界面调用
     */
    public static void setOpenGLContext(@NonNull GL10 context) {
        if (context == null) {
            throw new IllegalArgumentException("GL10 context is null");
        }
        MobclickAgent.setOpenGLContext(context);
    }

    /**
     * 异常信息上报
     */
    public static void reportError(@NonNull Context context, @NonNull String error) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        // Whitespace-only text also counts as empty: "  " trims to length 0 and throws.
        if (error == null || error.trim().length() == 0) {
            throw new IllegalArgumentException("error is null or empty");
        }
        MobclickAgent.reportError(context, error);
    }

    public static void reportError(@NonNull Context context, @NonNull Throwable e) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (e == null) {
            throw new IllegalArgumentException("Throwable is null");
        }
        MobclickAgent.reportError(context, e);
    }

    /**
     * 手动页面统计结束，空页面名忽略
     */
    public static void onPageEnd(@NonNull String page) {
        // Null or whitespace-only names are ignored silently rather than rejected, unlike
        // reportError.
        if (page != null && page.trim().length() > 0) {
            MobclickAgent.onPageEnd(page);
        }
    }

    /**
     * 手动页面统计开始，空页面名忽略
     */
    public static void onPageStart(@NonNull String page) {
        if (page != null && page.trim().length() > 0) {
            MobclickAgent.onPageStart(page);
        }
    }

    /**
     * 空实现
     */
    public static void onPageEnd(@NonNull Activity mActivity, @Nullable String page) {
    }

    /**
     * 空实现
     */
    public static void onPageStart(@NonNull Activity mActivity, @Nullable String page) {
    }


    //=========================================提交事件类=========================================


    /**
     * 计数事件
     */
    public static class CountEvent extends UMengEvent {
        /**
         * Stays null until label is called, and it is sent only when no extras map is set.
         */
        private String mLable;

        public CountEvent(@NonNull Context context) {
            super(context);
        }

        /**
         * Overridden only to narrow the return type, so calls such as id(...).label(...) still
         * compile.
         */
        @Override
        public CountEvent id(@NonNull String id) {
            super.id(id);
            return this;
        }

        @Override
        public CountEvent withMap(@NonNull Map<String, String> map) {
            super.withMap(map);
            return this;
        }

        @Override
        public CountEvent with(@NonNull String key, @Nullable String value) {
            super.with(key, value);
            return this;
        }

        public CountEvent label(@NonNull String lable) {
            // Rejects null and whitespace-only labels, so a label that is set is never blank.
            if (lable == null || lable.trim().length() == 0) {
                throw new IllegalArgumentException("label is null or empty");
            }
            mLable = lable;
            return this;
        }

        @Override
        public void record() {
            // The base record runs first, before mContext, mEventId and mExtras are read here.
            super.record();
            // Extras take priority over the label: with("k", "v").label("x") sends only the map,
            // and the label is dropped.
            if (mExtras != null) {
                MobclickAgent.onEvent(mContext, mEventId, mExtras);
            } else {
                if (mLable != null) {
                    MobclickAgent.onEvent(mContext, mEventId, mLable);
                } else {
                    MobclickAgent.onEvent(mContext, mEventId);
                }
            }
        }
    }


    /**
     * 计算事件
     */
    public static class CalculateEvent extends UMengEvent {
        /**
         * Stays 0 if duration is never called, and that 0 is sent as the event value.
         */
        private int mDuration;

        public CalculateEvent(@NonNull Context context) {
            super(context);
        }

        @Override
        public CalculateEvent id(@NonNull String id) {
            super.id(id);
            return this;
        }

        @Override
        public CalculateEvent withMap(@NonNull Map<String, String> map) {
            super.withMap(map);
            return this;
        }

        @Override
        public CalculateEvent with(@NonNull String key, @Nullable String value) {
            super.with(key, value);
            return this;
        }

        public CalculateEvent duration(int duration) {
            mDuration = duration;
            return this;
        }

        @Override
        public void record() {
            super.record();
            // The extras are passed even when null, together with the duration value.
            MobclickAgent.onEventValue(mContext, mEventId, mExtras, mDuration);
        }
    }

}
