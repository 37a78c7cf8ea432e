/*
 * Lists member task kinds and maps each one to a fixed integer type code.
 */
package com.pribevan.mvp.bean

/**
 * 会员任务发放类型
 */
enum class TaskType {
    /** 视频相关  */
    VIDEO,

    /** 直播相关  */
    LIVE,

    /** 听新闻相关  */
    LISTEN_NEWS,

    /** 订阅用户相关  */
    SUBSCRIBE_USER,

    /** 发布动态相关  */
    PUBLISH_WORK, SHORT_DRAMA,

    /** 悦听  */
    YUE_TING;

    companion object {
        /**
         * The when has no else branch, so adding a constant fails compilation until it gets a
         * code; SHORT_DRAMA, for example, returns 52.
         */
        fun getTaskMemberType(type: TaskType): Int {
            return when (type) {
                LIVE -> 51
                VIDEO -> 44
                LISTEN_NEWS -> 47
                SUBSCRIBE_USER -> 46
                PUBLISH_WORK -> 45
                SHORT_DRAMA -> 52
                YUE_TING -> 53
            }
        }
    }
}
