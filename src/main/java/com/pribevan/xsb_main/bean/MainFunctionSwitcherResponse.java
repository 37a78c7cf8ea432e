/*
 * XSBApplicationUtils.functionSwitcher starts as an empty instance, so until a reply arrives
 * black_white_mode reads false and disaster_icons is null.
 */
package com.pribevan.xsb_main.bean;

import java.util.List;

/**
 * 功能开关（app_feature_switch/list）：首页用到的开关，以及应急响应（预警）图标
 */
public class MainFunctionSwitcherResponse {
    /** 是否开启黑白（哀悼）模式 */
    public boolean black_white_mode;
    /** 应急响应图标，按顺序显示在首页右侧 */
    public List<DisasterIcon> disaster_icons;

    public static class DisasterIcon {
        public String id;
        /** 图标地址 */
        public String icon_url;
        /** 点击跳转地址 */
        public String jump_url;
    }
}
