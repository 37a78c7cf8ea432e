package com.pribevan.xsb_main;

/**
 * 桌面图标别名（manifest 中的 activity-alias，指向启动页）：
 * 节日期间 MainActivityPresenter.changeAppIcon 启用时间段内的别名，停用其他别名，
 * 这些类只提供别名的组件名
 */
public class MainAliasActivity {

    /** 默认图标 */
    public static class MainAliasActivityDefault {
    }

    /** icon1_time 时间段的图标 */
    public static class MainAliasActivityOne {
    }

    /** icon2_time 时间段的图标 */
    public static class MainAliasActivityTwo {
    }

    /** icon3_time 时间段的图标 */
    public static class MainAliasActivityThree {
    }

    /** icon4_time 时间段的图标 */
    public static class MainAliasActivityFour {
    }

    /** icon5_time 时间段的图标 */
    public static class MainAliasActivityFive {
    }
}
