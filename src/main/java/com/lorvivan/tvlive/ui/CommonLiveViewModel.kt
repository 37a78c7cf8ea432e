/*
 * Shared state behind the TV live and radio screens, with isTvLive choosing which one. getData
 * loads the channel list into detailListLiveData and moves the loading state through LOADING to
 * EMPTY, NONE or ERROR. Two millisecond countdowns, one per mode, report a task through doTask
 * when they finish. Pausing cancels a countdown but keeps its remaining time, so restart can
 * resume it, while stop clears it. A separate Rx interval keeps fetching a fresh HLS URL for the
 * current TV channel, with a retry budget shared across requests.
 */
package com.lorvivan.tvlive.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.lorvivan.base.BaseViewModel
import com.lorvivan.base.LoadingType
import com.lorvivan.tvlive.api.TvLiveApi
import com.lorvivan.tvlive.bean.GenerateTempBean
import com.lorvivan.tvlive.bean.LiveDetailBean
import com.pribevan.commone.api.Api
import com.pribevan.mvp.utils.CheckThreadLiveData
import com.pribevan.mvp.widget.TitleView
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.request.GetQuKanDoTaskRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class CommonLiveViewModel : BaseViewModel() {

    /**
     * true: 电视直播
     * false: 听广播
     * */
    var isTvLive: Boolean = true

    // LiveData
    var detailListLiveData: CheckThreadLiveData<MutableList<LiveDetailBean>> = CheckThreadLiveData()

    /**
     * A null timer together with a zero remaining time means no countdown is in progress; the do
     * and restart methods use this to decide whether to start fresh or resume.
     */
    var broadcastTimer: CountDownTimer? = null
    var tvLiveTimer: CountDownTimer? = null
    /**
     * Remaining milliseconds of each countdown, updated once per tick so a later restart resumes
     * from the last tick.
     */
    var mBroadcastTaskLastTime = 0
    var mTvLiveTaskLastTime = 0

    // 获取播放地址失败时的剩余重试次数
    private var countRefresh: Int = 3

    /**
     *  电视直播播放地址的定时刷新
     *  每25分钟检查一次，距上次刷新超过10分钟才重新获取
     * */
    private var lastRefreshTime: Long = 0
    var mTvLiveRefreshTimer: Disposable? = null

    /**
     * Reports the finished task with type "1" for TV and "2" for radio; success is only logged,
     * and failure is ignored.
     */
    private fun doTask() {
        val bean = GetQuKanDoTaskRequest(
            "",
            if (isTvLive) "1" else "2"
        )

        val basetask = CreateTaskFactory.createService(Api::class.java)
            .doThirdPartyTask(bean)

        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult
            fun onNetSuccess(basebean: BaseResponse?) {
                LogUtils.logDebugLong("电视广播任务：$basebean")
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
            }
        }, basetask, 0)
    }

    /**
     * Requests a 30-minute play URL. Each failure uses one retry from countRefresh, and success
     * resets it to 3. With four failures in a row, onRefresh receives null; a success passes on
     * the HLS URL, which may be null if the bean is.
     */
    private fun refreshTvLiveData(activityId: String, onRefresh: (hlsUrl: String?) -> Unit) {
        val basetask = CreateTaskFactory.createService(TvLiveApi::class.java)
            .generateTempPlayUrl(activityId, 30)

        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult
            fun onNetSuccess(bean: GenerateTempBean?) {
                countRefresh = 3
                onRefresh.invoke(bean?.hlsUrl)
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                if (countRefresh > 0) {
                    countRefresh -= 1
                    refreshTvLiveData(activityId, onRefresh)
                } else {
                    onRefresh.invoke(null)
                }
            }
        }, basetask, 0)
    }

    /**
     * 启动听广播任务的倒计时
     * */
    private fun startBroadCastTimer(onFinish: (() -> Unit)? = null) {
        // Ticks each second from the stored remaining time. For example, 30000 ms gives ticks near
        // 29000, 28000 and so on, each saved back into mBroadcastTaskLastTime.
        broadcastTimer = object : CountDownTimer(mBroadcastTaskLastTime.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBroadcastTaskLastTime = millisUntilFinished.toInt()
                logDebug("startBroadCastTimer: $mBroadcastTaskLastTime")
            }

            // Zeroing the time here makes the next doBroadCastTask start a new countdown instead
            // of resuming.
            override fun onFinish() {
                doTask()
                mBroadcastTaskLastTime = 0
                onFinish?.invoke()
            }
        }
        broadcastTimer?.start()
    }

    /**
     * 启动电视直播任务的倒计时
     * */
    private fun startTvLiveTimer(onFinish: (() -> Unit)? = null) {
        tvLiveTimer = object : CountDownTimer(mTvLiveTaskLastTime.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTvLiveTaskLastTime = millisUntilFinished.toInt()
                logDebug("startTvLiveTimer: $mTvLiveTaskLastTime")

            }

            override fun onFinish() {
                doTask()
                mTvLiveTaskLastTime = 0
                onFinish?.invoke()
            }
        }
        tvLiveTimer?.start()
    }

    /**
     * 以秒为单位的任务执行时间
     * */
    fun doBroadCastTask(time: Int, onFinish: (() -> Unit)? = null) {
        // Time is in seconds, so 30 becomes 30000 ms. The countdown starts fresh when none is
        // running; otherwise it resumes from the remaining time, and the passed time is ignored.
        if (broadcastTimer == null || mBroadcastTaskLastTime == 0) {
            mBroadcastTaskLastTime = time * 1000
            startBroadCastTimer(onFinish)
        } else {
            restartBroadCastTask(onFinish)
        }
    }

    /**
     * 以秒为单位的任务执行时间
     * */
    fun doTvLiveTask(time: Int, onFinish: (() -> Unit)? = null) {
        if (tvLiveTimer == null || mTvLiveTaskLastTime == 0) {
            mTvLiveTaskLastTime = time * 1000
            startTvLiveTimer(onFinish)
        } else {
            restartTvLiveTask(onFinish)
        }
    }

    /**
     * The type parameter is 0 for TV and 1 for radio. A null or empty list ends in EMPTY without
     * updating detailListLiveData.
     */
    fun getData() {
        updateLoadingType(LoadingType.LOADING)
        val baseTask = CreateTaskFactory.createService(TvLiveApi::class.java)
            .getTvLiveChannelListData().apply {
                setParamsMap(mapOf("type" to (if (isTvLive) 0 else 1)))
            }

        CreateTaskFactory.createTask(object : NetGoCallBack() {

            @MvpNetResult
            fun onNetSuccess(basebean: MutableList<LiveDetailBean>?) {
                if (basebean.isNullOrEmpty()) {
                    updateLoadingType(LoadingType.EMPTY)
                } else {
                    // 请求成功
                    detailListLiveData.setValue(basebean)
                    updateLoadingType(LoadingType.NONE)
                }
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                updateLoadingType(LoadingType.ERROR)
            }
        }, baseTask, 0)
    }

    /**
     * Does nothing without arguments. With isFirstTab set, the bar shows the passed title with its
     * left area hidden; otherwise the whole bar is hidden.
     */
    fun initTitleView(titleView: TitleView, arguments: Bundle?) {
        arguments?.let {
            val isFirstLevelFragment: Boolean =
                it.getBoolean("isFirstTab", false)
            if (isFirstLevelFragment) {
                titleView.setTitle(it.getString("title"))
                titleView.ll_left.visibility = View.GONE
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
        }
    }

    /**
     * Only the refresh subscription is disposed here; the countdowns are stopped only through
     * their pause and stop methods.
     */
    override fun onCleared() {
        super.onCleared()
        stopTvLiveRefreshTimer()
    }

    /**
     * Cancelling keeps both the timer reference and the remaining time, which is exactly what
     * restartBroadCastTask checks before resuming.
     */
    fun pauseBroadCastTask() {
        broadcastTimer?.cancel()
    }

    fun pauseTvLiveTask() {
        tvLiveTimer?.cancel()
    }

    /**
     * Builds a new timer from the saved remaining time, since a cancelled CountDownTimer is not
     * resumed in place.
     */
    fun restartBroadCastTask(onFinish: (() -> Unit)? = null) {
        if (broadcastTimer != null && mBroadcastTaskLastTime != 0) {
            startBroadCastTimer(onFinish)
        }
    }

    fun restartTvLiveTask(onFinish: (() -> Unit)? = null) {
        if (tvLiveTimer != null && mTvLiveTaskLastTime != 0) {
            startTvLiveTimer(onFinish)
        }
    }

    /**
     * Resetting lastRefreshTime to 0 and disposing any earlier subscription makes the tick at time
     * zero fetch at once for the new activityId. Later ticks come every 25 minutes, and each one
     * fetches only when more than 10 minutes have passed since the last fetch.
     */
    fun startTvLiveRefreshTimer(activityId: String, onRefresh: (hlsUrl: String?) -> Unit) {
        lastRefreshTime = 0
        mTvLiveRefreshTimer?.dispose()
        mTvLiveRefreshTimer = null
        mTvLiveRefreshTimer =
            Observable.interval(0, 25L, TimeUnit.MINUTES)
                .subscribe { time ->
                    if (System.currentTimeMillis() - lastRefreshTime > 10 * 60 * 1000) {
                        lastRefreshTime = System.currentTimeMillis()
                        refreshTvLiveData(activityId, onRefresh)
                    }
                }
    }

    /**
     * Clearing both the timer and the time makes the next doBroadCastTask start from its full
     * duration.
     */
    fun stopBroadCastTask() {
        broadcastTimer?.cancel()
        broadcastTimer = null
        mBroadcastTaskLastTime = 0
    }

    fun stopTvLiveTask() {
        tvLiveTimer?.cancel()
        tvLiveTimer = null
        mTvLiveTaskLastTime = 0
    }

    /**
     * Safe to call repeatedly; the reference is nulled after dispose.
     */
    fun stopTvLiveRefreshTimer() {
        mTvLiveRefreshTimer?.dispose()
        mTvLiveRefreshTimer = null
    }
}
