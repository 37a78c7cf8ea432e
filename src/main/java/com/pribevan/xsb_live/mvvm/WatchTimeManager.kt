/*
 * Keeps one shared watch clock and a polling Timer for the live held in PortViewModel.liveInfo.
 * startWatchTime records the start, clears the end flag, observes the owner's lifecycle and
 * replaces any running Timer. Each tick runs notifyLive and posts to likeClickNetSubmit.
 * notifyLive posts isLive once the start time is reached while isLive is false, and posts isEnd
 * once after the end time passes. Destroying the owner calls stopWatchTime, which zeroes the start
 * and cancels the Timer.
 */
package com.pribevan.xsb_live.mvvm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pribevan.utils.log
import com.pribevan.utils.toast
import com.pribevan.xsb_live.mvvm.vm.PortViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * @desc   : 维护 观看时长，每 2秒 检查直播 开始 结束事件，并发送一次点赞提交通知
 */
object WatchTimeManager : DefaultLifecycleObserver {
    private var watchStart = 0L
    private var timer: Timer? = null
    /**
     * Starts true, so notifyLive checks the start time only after other code sets this to false.
     */
    var isLive = true

    /**
     * 是否已经通知 直播结束
     */
    var hasNotifyEnd = false

    private fun resetFlag() {
        hasNotifyEnd = false
    }

    fun getWatchTimeInMinutes(): Long {
        // Integer division floors to whole minutes: 150000 ms after the start gives 2.
        return (System.currentTimeMillis() - watchStart) / 1000 / 60
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopWatchTime()
    }

    fun notifyLive() {
        PortViewModel.liveInfo?.let {
            val startTime = it.startTime
            if (!isLive) {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    // A string that does not match the pattern throws and is caught below, leaving
                    // isLive false until a later tick parses it.
                    val startTimeDate = sdf.parse(startTime)
                    val curTimeDate = Date()
                    startTimeDate?.log("WatchTimeManager")
                    curTimeDate.log("WatchTimeManager")
                    // Reaching the start time exactly also counts as started.
                    if (curTimeDate.compareTo(startTimeDate) >= 0) {
                        isLive = true
                        "直播开始了啦".toast()
                        LiveDataBus.with<Boolean>("isLive").postData(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            it.endTime?.let { endTime ->
                if (hasNotifyEnd) {
                    // This return leaves notifyLive itself, not just the lambda, so nothing more
                    // runs once the end has been announced.
                    return
                }
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    val endTimeDate = sdf.parse(endTime)
                    val curTimeDate = Date()
                    // Only a time strictly after the end counts, unlike the start check, which
                    // also accepts equality.
                    if (curTimeDate.compareTo(endTimeDate) > 0) {
                        hasNotifyEnd = true
                        LiveDataBus.with<Boolean>("isEnd").postData(true)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * 开始记时
     */
    fun startWatchTime(lifecycleOwner: LifecycleOwner) {
        watchStart = System.currentTimeMillis()
        resetFlag()
        // Registering lets the owner's onDestroy stop the Timer.
        lifecycleOwner.lifecycle.addObserver(this)
        // Cancelling first keeps at most one polling Timer alive when this is called again.
        timer?.cancel()
        timer = Timer()
        // Runs once on the calling thread. The scheduled task also runs at once, with delay 0, on
        // the Timer's own background thread, then every 2000 ms.
        notifyLive()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                notifyLive()
                LiveDataBus.with<Boolean>("likeClickNetSubmit").postData(true)
            }
        }, 0, 2000)
    }

    /**
     * 停止计时
     */
    fun stopWatchTime() {
        watchStart = 0L
        // A cancelled java.util.Timer cannot take new tasks, which is why startWatchTime creates a
        // fresh one.
        timer?.cancel()
        timer = null
    }
}
