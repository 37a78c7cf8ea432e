package com.pribevan.xsb_live.mvvm.model.bean

/**
 * 推荐位任务完成情况: finish = the account has done the task, status = the task is still on offer.
 */
data class TaskFinishStatus(
    var finish: Boolean? = null,
    var status: Boolean? = null,
)
