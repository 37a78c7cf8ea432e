/*
 * Holds one live task and maps its type code and time range to display text; taskIsFinish,
 * watchTimeInMinutes and watched sit outside the constructor, so equals and copy ignore them.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import com.pribevan.xsb_live.mvvm.getStartTimeData

/**
 * 任务
 */
data class TaskBean(
    var id: Int? = 0,
    var taskType: Int? = 0,//任务类型 0-连续观看时长1 评论关键字2 点赞3 转发
    var taskContent: String? = "",//任务内容 如点20个赞，转发该链接给3个好友
    var startTime: String? = "",
    var endTime: String? = "",
    var status: Boolean? = false,
) {

    var taskIsFinish = false//任务是否完成
    var watchTimeInMinutes: Long? = 0//当前观看时间

    fun joinTime(): String {
        // Only startTime decides if the line is shown; a null endTime is passed on as an empty
        // string.
        val joinTimeS = if (startTime.isNullOrEmpty()) {
            ""
        } else {
            "参与时间：${(getStartTimeData(startTime ?: ""))} ~ ${(getStartTimeData(endTime ?: ""))}"
        }
        return joinTimeS
    }

    fun taskBtn(): String {
        // Type 0, watch time, gets no button text.
        return when (taskType) {
            3 -> "一键转发"
            2 -> "一键点赞"
            1 -> "一键评论"
            else -> ""
        }
    }

    fun taskType(): String {
        return when (taskType) {
            3 -> "转发"
            2 -> "点赞"
            1 -> "评论关键字"
            0 -> "连续观看时长"
            else -> ""
        }
    }

    var watched: Long = -1//-1 不在观看状态 大于-1 正在观看
}
