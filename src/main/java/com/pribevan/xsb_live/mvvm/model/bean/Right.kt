/*
 * Holds one Right record and its task list. The constructor fields drive data-class equality, copy
 * and toString, while url and needWatchedTime, declared in the body, stay outside them.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import android.os.CountDownTimer

data class Right(
    var id: Int? = 0,
    var recommendType: Int? = 0,
    var place: Int? = 0,
    var name: String? = "",
    @Transient
    var countDownTimer: CountDownTimer? = null,
    var img: String? = "",
    var closeSwitch: Boolean? = false,
    var showCenter: Int? = 0,
    var centerTime: Int? = 0,
    var termSwitch: Boolean? = false,
    var taskType: Boolean? = false,
    var content: String? = "",
    var updatedAt: String? = "",
    var taskList: List<TaskBean>? = emptyList(),
    /**是否已经上报过任务*/
    @Transient
    var taskUploaded: Boolean = false,
) {
    /**
     * This is a body property, so copy() gives it null.
     */
    var url:String?= null

    var needWatchedTime: Long? = null
}
