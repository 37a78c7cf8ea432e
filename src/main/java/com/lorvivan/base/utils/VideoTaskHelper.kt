/*
 * Counts watching time for one task type and reports it in one-minute units. startCountDown
 * launches a coroutine in the owner's lifecycleScope that adds timeDuration to a running total
 * after each delay. Once the total reaches ONCE_UPLOAD_TIME and the user is logged in, the
 * coroutine calls submitTime. The helper observes its owner's lifecycle from construction: pause
 * stops counting, resume restarts it only if it had been started, and destroy releases everything.
 * A one-shot helper stops after its first report.
 */
package com.lorvivan.base.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.core.network.BaseTask
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.DoTaskBean
import com.pribevan.mvp.bean.TaskType
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 视频播放上传时长
 * 默认每分钟上传一次数据
 * @param lifecycleOwner
 * @param isOnceTask 是否是一次性任务，默认false
 * @property timeDuration Long 每次回调时间间隔，默认5000ms,
 * @property isLifecycleDealTask Boolean 是否管理生命周期，默认true
 */
class VideoTaskHelper(taskType: TaskType,lifecycleOwner: LifecycleOwner,isOnceTask:Boolean = false) :DefaultLifecycleObserver{
    private val taskType :TaskType
    private var countDownJob: Job? = null
    private val lifecycleOwner :LifecycleOwner
    private var isCountingDown = true
    var isLifecycleDealTask = true
    var timeDuration: Long = 5000L
    private val ONCE_UPLOAD_TIME = 60 * 1000
    /**
     * Milliseconds counted but not yet reported. stopCountDown keeps this value, so time from
     * before a pause still counts after resume, and only release clears it.
     */
    private var timeCountDown: Long = 0
    /**
     * Records that a caller asked for counting, so onResume never starts a count nobody requested.
     */
    private var isStarted = false
    var isOnceTask : Boolean = false

    init {
        this.taskType = taskType
        this.lifecycleOwner = lifecycleOwner
        this.isOnceTask = isOnceTask
        // If the owner is already resumed, the new observer is brought up to that state at once.
        // That onResume call does nothing because isStarted is still false.
        this.lifecycleOwner.lifecycle.addObserver(this)
    }
    private fun release() {
        stopCountDown()
        lifecycleOwner.lifecycle.removeObserver(this)
        timeCountDown = 0
        isStarted = false
    }

    //上报时长，剩余时长
    private fun submitTime(){
        var doTaskBean= DoTaskBean("",taskType)
        // The minute is deducted before the request, whatever its outcome, so a failed upload is
        // not retried.
        timeCountDown -= ONCE_UPLOAD_TIME
        val task: BaseTask<RT<BaseResponse>> = CreateTaskFactory.createService(Api::class.java).taskSyncDoTask(doTaskBean)
        CreateTaskFactory.createTask(object:NetGoCallBack(){
            @MvpNetResult(isSuccess = false)
            fun onFail(msg:String?, code:Int){
                LogUtils.c("上传播放时长失败, taskType = $taskType  ---->  $msg")

            }
            @MvpNetResult()
            fun onNetSuccess(response: Any?) {
                val result = response as BaseResponse?
                result?.notify_list?.apply {
                    LogUtils.a("积分时长上报成功,  taskType -----> $taskType")
                    if (this.isNotEmpty()) {
                        XSBCoreApplication.getInstance().doSomething(1015, this[0])
                    }
                }
            }
        },task,0)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.c("videoTaskHelper onDestroy" )
        release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (isLifecycleDealTask)
            stopCountDown()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (isStarted && isLifecycleDealTask)
            startCountDown()
    }

    fun startCountDown() {
        // An active job makes repeated starts no-ops, so two counters never run at once.
        if (countDownJob?.isActive == true) return
        isStarted = true
        isCountingDown = true
        countDownJob = lifecycleOwner.lifecycleScope.launch {
            try {
                if (isCountingDown) {
                    delay(timeDuration)
                    do {
                        // With the 5000 ms default, the 12th tick reaches 60000 and submits,
                        // leaving 0. With 7000 ms, the 9th tick reaches 63000 and leaves 3000.
                        // While the user is logged out the total keeps growing, and after login
                        // only 60000 is taken per tick, so 180000 is reported over three
                        // consecutive ticks.
                        timeCountDown += timeDuration
                        if (timeCountDown >= ONCE_UPLOAD_TIME && XSBCoreApplication.getInstance().isLogin) {
                            submitTime()
                            if (isOnceTask){
                                isStarted = false
                                // Cancels this very job, and the break leaves the loop before
                                // another delay could observe the cancellation.
                                stopCountDown()
                                break
                            }
                        }
                        if (!isCountingDown) break
                        delay(timeDuration)
                    } while (true)
                }
            } catch (e: Exception) {
                e.fillInStackTrace()
            } finally {
                isCountingDown = false
            }
        }
    }

    fun stopCountDown() {
        countDownJob?.cancel()
        countDownJob = null
        isCountingDown = false
    }
}
