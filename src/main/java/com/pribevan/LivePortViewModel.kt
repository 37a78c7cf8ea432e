/*
 * Counts viewing time for a live stream and reports it once for each minute collected while the
 * user is logged in. startCountDown runs a Timer that adds 5 to timeCountDown every 5 seconds on
 * the timer's thread. Once the count reaches 60, it calls submitTime, which sends the current live
 * id. The volatile isSubmitting flag stops ticks from starting a second request while one is in
 * flight. stopCountDown, also run from onCleared, ends the timer.
 */
package com.pribevan

import androidx.lifecycle.ViewModel
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.DoTaskBean
import com.pribevan.mvp.bean.TaskType
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.XSBBaseCallBack
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import java.util.Timer
import java.util.TimerTask

/**
 * 直播视频播放界面
 */
class LivePortViewModel : ViewModel() {

    companion object

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Seconds watched but not yet reported; it drops by 60 only on a successful submission, so a
     * failed or skipped submission leaves it at 60 or more and the next tick tries again.
     */
    private var timeCountDown = 0
    @Volatile
    private var isSubmitting = false
    var liveId: String? = null

    /**
     * liveId不为空
     */
    fun getCurrentLiveId(): String {
        return liveId ?: "-1"
    }

    /**
     * 提交播放时长（每分钟提交一次）
     */
    private fun submitTime() {
        val task = CreateTaskFactory.createService(Api::class.java).taskSyncDoTask(DoTaskBean(getCurrentLiveId(), TaskType.LIVE));
        task.setCallback(object : XSBBaseCallBack<BaseResponse>() {
            override fun success(data: BaseResponse?, isFromCache: Boolean) {
                // Subtracting rather than resetting keeps ticks that came in during the request,
                // e.g. 65 at success leaves 5.
                timeCountDown -= 60
                isSubmitting = false
                if (data != null) {
                    data.notify_list?.let {
                        LogUtils.logDebugLong("countdown---提交成功")
                        //收到提交阅读后的数据信息
                        if (it.isNotEmpty()) {
                            XSBCoreApplication.getInstance().doSomething(1015, data.notify_list[0])
                        }
                    }
                }
            }

            override fun error(errMsg: String?, errCode: Int) {
                LogUtils.logErrorLong("上传播放时长失败：$errMsg")
                isSubmitting = false
            }
        })
        isSubmitting = true
        task.exe()
    }

    override fun onCleared() {
        super.onCleared()
        //清除倒计时任务
        stopCountDown()
    }

    /**
     * 开启计时器，每五秒
     */
    fun startCountDown() {
        // Cancels any earlier timer so only one is counting; timeCountDown itself is not reset.
        stopCountDown()
        timer = Timer()

        val task = object : TimerTask() {
            override fun run() {
                timeCountDown += 5
                if (timeCountDown >= 60) {
                    //登录的时候提交时间
                    if (XSBCoreApplication.getInstance().isLogin && !isSubmitting) {
                        submitTime()
                    }
                }
            }
        }
        timerTask = task

        timer?.schedule(task, 5000, 5000)
    }

    /**
     * 清除掉定时器任务
     */
    fun stopCountDown() {
        timerTask?.cancel()
        timer?.cancel()
        timer = null
        timerTask = null
    }
}
