/*
 * Tracks and reports listening tasks. ListenerCountDownTimer ticks once a second, calls
 * checkReport to retry one pending report and stores the remaining time in mLeftTime. When it
 * finishes, it calls doReport with isTaskFinish set. doReport sends only when the user is logged
 * in and a network is available. Otherwise a finished task adds one to a pending count kept in
 * MMKV, so the count lasts across restarts. mReporting keeps retries from overlapping.
 */
package com.lorvivan.base.utils

import android.os.CountDownTimer
import com.core.network.BaseTask
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.DoTaskBean
import com.pribevan.mvp.bean.TaskType
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.utils.LogUtils
import com.pribevan.utils.NetUtils
import com.pribevan.xsb_core_net.XSBBaseCallBack
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * 收听任务工具类
 * isLogin 和 网络连接
 *
 * 1,不登陆和登陆要分别记录数据
 * 2，断网情况下，直接记录数量
 * startListenerCount 启动定时器
 * pauseListenerCount 暂停定时器
 * releaseListenerCount 通常在module中添加方法，释放所有数据，这里只清空数据
 */
object ListenerTaskHelper {
    //应该上报的数量
    private const val SHOULD_REPORT = "should_report_num"//不登陆的单独记录

    /**
     * Read from MMKV when the object is first used. The setter writes every change back, so an
     * increment such as mShouldReportNum++ is saved at once.
     */
    internal var mShouldReportNum: Int = SPUtil_MMKV.get().getInt(SHOULD_REPORT, 0)
        get() {
            // -1 means the count is not loaded, so the next read fetches the stored value again.
            if (field == -1) field = SPUtil_MMKV.get().getInt(SHOULD_REPORT, 0)
            return field
        }
        set(value) {
            field = value
            SPUtil_MMKV.get().put(SHOULD_REPORT, field)
        }

    /**
     * Sends at most one pending report at a time. For example, with a count of 2 the first tick
     * sends one, later ticks skip while mReporting is true, and a success drops the count to 1. An
     * error only clears the flag, so the next tick tries again.
     */
    fun checkReport() {
        Logd(TAG) { "checkReport: $mShouldReportNum" }
        if (mShouldReportNum > 0 && !mReporting) {
            mReporting = true
            doReport(onSuccess = {
                mReporting = false
                mShouldReportNum--
            }, onError = {
                mReporting = false
            })
        }
    }

    /**
     * Set before a request and cleared in its callbacks, in the catch block or in the offline
     * branch of doReport.
     */
    private var mReporting: Boolean = false

    /**
     * Set to the full time on start, updated on each tick and zeroed on finish.
     */
    internal var mLeftTime: Long = 0

    private var mListenerTime: CountDownTimer? = null

    fun startListenerCount(time: Long, onFinish: (() -> Unit)? = null) {
        mLeftTime = time
        mListenerTime = ListenerCountDownTimer(onFinish, time).apply { start() }
    }

    /**
     * cancel keeps the timer reference and mLeftTime. Going on later means calling
     * startListenerCount again, for example with mLeftTime.
     */
    fun pauseListenerCount() {
        mListenerTime?.cancel()
    }

    /**
     * Drops only the timer; the pending count and mLeftTime stay as they are.
     */
    fun releaseListenerCount() {
        mListenerTime?.cancel()
        mListenerTime = null
    }

    internal val TAG: String = "ListenerTaskHelper"

    /**
     * 已登录且有网络时上报收听任务，否则在任务完成时累计待上报数量
     */
    fun doReport(
        onSuccess: ((BaseResponse?) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        isTaskFinish: Boolean = false
    ) {
        // Both login and network are needed; if either is missing, control falls through to the
        // counting branch below.
        if (XSBCoreApplication.getInstance().isLogin() && NetUtils.isNetworkAvailable(
                XSBCoreApplication.getInstance().currentActivity
            )
        ) {
            try {
                val bean = DoTaskBean("", TaskType.YUE_TING)
                val task: BaseTask<RT<BaseResponse>> = CreateTaskFactory
                    .createService(Api::class.java).taskSyncDoTask(bean)
                task.setCallback(object : XSBBaseCallBack<BaseResponse?>() {
                        override fun error(errMsg: String?, errCode: Int) {
                            onError?.invoke()
                        }

                        override fun success(data: BaseResponse?, isFromCache: Boolean) {
                            onSuccess?.invoke(data)
                        }
                    })
                task.exe()
            } catch (e: Exception) {
                // An exception clears the flag so checkReport is not blocked. onError is not
                // called here, so a finishing timer does not count this task as pending.
                mReporting = false
                LogUtils.logErrorLong(e.message)
            }
            // Returning here stops a task that was sent from also being counted as pending.
            return
        }
        mReporting = false
        // Only a finished task adds to the count, so retries from checkReport never raise it. For
        // example, finishing while logged out takes the count from 0 to 1, and after login a
        // successful tick brings it back to 0.
        if (isTaskFinish) mShouldReportNum++
    }
}
