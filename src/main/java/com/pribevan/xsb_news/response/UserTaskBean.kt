/*
 * Describes one task as a data class whose fields are all nullable; per its comments, finish_times
 * counts completions toward frequency, and completed is 0 or 1.
 */
package com.pribevan.xsb_news.response

data class UserTaskBean(
    var experience: Int?, // 7
    var integral: Int?, // 0
    var id: Int?, // 1
    var name: String?, // 积分任务1—分享新闻（名称）
    var finish_times: Int?, // 1           已完成的次数
    var frequency: Int?, // 2            用户需要完成的完整次数
    var completed: Int?, // 1            0：未完成，1：已完成
    var member_task_type: Int?, // 1
    var ios_url: String?,
    var android_url: String?,
    var normal_url: String?,
    var require_time: Int?, //是否是一直显示 0：会根据时间点显示  1：一直显示
    var description: String?, // 可多次完成，一天可完成2次（描述）
)
