/*
 * Thin helpers for the mine screens. Visibility and empty checks pass straight to NewsCommonUtils,
 * resource ids are looked up by reflection, and opening a news item takes its route and arguments
 * from NewsCommonUtils.getNewsJump.
 */
package com.pribevan.xsb_mine.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import androidx.core.util.Pair;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * 我的模块里的新闻小工具: 显隐、判空、按资源名取 id、打开新闻
 */
public class NewsUtil {

    public static <T extends View> T setVisibility(T view, int visibility) {
        return NewsCommonUtils.setVisibility(view, visibility);
    }

    public static boolean isListEmpty(Collection list) {
        return NewsCommonUtils.isListEmpty(list);
    }

    /**
     * 在 R 的某一类 (如 R.mipmap.class) 里按名字找资源 id, 找不到为 0
     */
    public static int getResIdByString(Class<?> rClass, String name) {
        if (rClass == null || name == null) {
            return 0;
        }
        try {
            // getField finds only public fields, and getInt(null) reads a static one. A missing
            // name and a field that isn't an int both end in the catch and give 0.
            Field field = rClass.getField(name);
            return field.getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 打开一条新闻: 按新闻类型得到路由与参数后跳转
     */
    public static void newsJump(NewsBean newsBean, Context context) {
        if (newsBean == null || context == null) {
            return;
        }
        Pair<Bundle, String> jump = NewsCommonUtils.getNewsJump(newsBean);
        JumpUtils.activityJump(context, jump.second, jump.first);
    }
}
