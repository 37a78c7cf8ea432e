/*
 * Holds constant event-key strings. A sender and its observers meet only when they use the same
 * string, so changing a value cuts off every listener that still uses the old one.
 */
package com.lorvivan.base.utils

/**
 * 事件配置项
 */
class EventConfig {
    /**
     * The keys sit in a companion object, so they are read as EventConfig.NAME with no instance.
     */
    companion object {
        /**
         * These first keys use a prefixed lowercase value instead of the constant's own name.
         */
        const val LOGIN_SUCCESS = "djxw_user_login_success"//登录成功
        const val LOGOUT_SUCCESS = "djxw_user_logout_success"//退出成功


        const val VIDEO_PLAY_START = "VIDEO_PLAY_START"//视频播放，其它停止
        const val VERTICA_VIDEO_PLAY_END = "VERTICA_VIDEO_PLAY_END"//竖屏视频播放结束
        const val DJH_TOKEN_SUCCESS = "djh_get_token_success"

        const val MAIN_UPDATE_SELECT_POSITION = "MAIN_UPDATE_SELECT_POSITION" //设置主页位置


        /**
         * From here on, each key's value is the same text as its constant name.
         */
        const val UPDATE_MINE_ACCOUNT_MESSAGE = "UPDATE_MINE_ACCOUNT_MESSAGE"
        const val MYAPPEALLIST = "MYAPPEALLIST"
        const val SERVICE_MANAGER_EVENT = "SERVICE_MANAGER_EVENT"

        // 短剧 - 收藏点击事件
        const val SHORT_DRAMA_COLLECT_CHANGE_EVENT = "SHORT_DRAMA_COLLECT_CHANGE_EVENT"
        // 短剧 - 展示更多选集Dialog事件
        const val SHORT_DRAMA_MORE_DIALOG_EVENT = "SHORT_DRAMA_MORE_DIALOG_EVENT"
        // 短剧 - 下一集/上一集 播放事件
        const val SHORT_DRAMA_PLAY_CHANGE_EVENT = "SHORT_DRAMA_PLAY_CHANGE_EVENT"
    }
}
