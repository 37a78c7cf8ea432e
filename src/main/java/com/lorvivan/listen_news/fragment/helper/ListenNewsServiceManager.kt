/*
 * Coordinates a bound background audio service that plays news items, and is shared through a
 * lazily created singleton. Callers store playlists per key with updateList and start one with
 * play. The first play starts and binds ListenNewsServices, then forwards the service's playback
 * events to the registered play listeners. Next and previous navigation walk the cached list for
 * the current keyName. A sleep timer runs on a one-second RxJava interval, pushes remaining-time
 * strings to timing listeners and pauses playback when it runs out, and each listener is dropped
 * when the Lifecycle it was registered with is destroyed.
 */
package com.lorvivan.listen_news.fragment.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.ServiceUtils
import com.melnefen.torvitix.attendance.utils.openApplication
import com.lorvivan.base.log.LogFileSaveUtils
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.service.ListenNewsServices
import com.lorvivan.listen_news.utils.StringUtil
import com.pribevan.mvp.utils.AppManager
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.bean.NewsBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ListenNewsServiceManager {
    private val LOCAL_DATA_CACHE_KEY = "ListenNews_${ListenNewsServiceManager::class.java.name}"
    private val LOCAL_KEYNAME_CACHE_KEY = "ListenNews_Channel_Id"

    private var timeDisposable: Disposable? = null
    /**
     * Absolute end of the countdown in epoch seconds, where 0 means no countdown. For example,
     * startTiming(600, …) at second 1000 sets it to 1600.
     */
    private var timingEnd = 0L // 定时结束时间（秒）
    /**
     * Holds one of the ListenNewsConfig timing constants. TINING_SETTING_CURRENT turns off
     * auto-advance so playback stops after the current item.
     */
    var timingType = ListenNewsConfig.TINING_SETTING_CLOSE

    /**
     * Non-null from the bind request until stopService, so startService also uses it to tell that
     * a bind is already pending.
     */
    private var comm: ServiceConnection? = null
    private val playListeners: MutableList<OnPlayListener> = ArrayList()
    private val timingListeners: MutableList<OnTimingListener> = ArrayList()
    /**
     * Playlists keyed by keyName. Navigation only ever reads the list stored under the current
     * keyName.
     */
    private val dataMapCache: MutableMap<String, List<NewsBean>> = HashMap()
    var keyName = ""// 用于区分播放列表

    /**
     * Stays null until onServiceConnected runs, and becomes null again in stopService.
     */
    private var playService: ListenNewsServices? = null
    var playData: NewsBean? = null

    interface OnPlayListener {
        fun onPlay(bean: NewsBean, isPlaying: Boolean)
        fun onPause(bean: NewsBean)
        fun updateTimeOneMinute()
    }

    interface OnTimingListener {
        fun onTiming(lastTime: String?)
        fun onSpeed()
    }

    /**
     * The service reports back through these callbacks. The manager's implementation is created in
     * startService and relays them to play listeners.
     */
    interface OnServiceListener {
        fun onPlay(bean: NewsBean, isPlaying: Boolean)
        fun onPause(bean: NewsBean)
        fun onStop()
        fun onNext()
        fun updateTimeOneMinute()
    }

    companion object {
        private var mInstance: ListenNewsServiceManager? = null
        get() {
            if (field == null) {
                synchronized(ListenNewsServiceManager::class.java) {
                    if (field == null) {
                        field = ListenNewsServiceManager()
                    }
                }
            }
            return field
        }

        /**
         * Returns the object built by the getter above, so every caller shares the same manager
         * and its state.
         */
        fun getInstance(): ListenNewsServiceManager? {
            return mInstance
        }
    }

    /**
     * Duplicates are detected with contains, which uses equals. The observer removes the listener
     * on ON_DESTROY, so callers never unregister by hand.
     */
    fun addOnPlayListener(lifecycle: Lifecycle, listener: OnPlayListener) {
        if (!playListeners.contains(listener)) {
            playListeners.add(listener)
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    playListeners.remove(listener)
                }
            })
        }
    }

    /**
     * The new listener gets the current timer label at once. For example, with timingEnd 1600 and
     * the clock at 1540 it receives stringForTime(60).
     */
    fun addTimingListener(lifecycle: Lifecycle, listener: OnTimingListener) {
        if (!timingListeners.contains(listener)) {
            timingListeners.add(listener)
            if (timingType == ListenNewsConfig.TINING_SETTING_CURRENT) {
                listener.onTiming("播完当前")
            } else {
                if (timingEnd > 0) {
                    listener.onTiming(
                        StringUtil.stringForTime(
                            (timingEnd - System.currentTimeMillis() / 1000).toInt()
                        )
                    )
                } else {
                    listener.onTiming("定时")
                }
            }
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    timingListeners.remove(listener)
                }
            })
        }
    }

    private fun setTimingListeners(timeStr: String?) {
        for (timingListener in timingListeners) {
            timingListener.onTiming(timeStr)
        }
    }

    /**
     * 开始播放，后台服务
     */
    fun play(key: String, playData: NewsBean?) {
        // With no audio, the key and bean are still recorded so playNext searches from this item's
        // position and starts the one after it.
        if (playData == null || playData.audio_url.isNullOrEmpty()) {
            ToastUtils.showToast(XSBCoreApplication.getInstance(), "音频内容生成中，已为您播放下一条新闻~")
            this.keyName = key
            if (playData != null) this.playData = playData
            playNext()
            return
        }
        // Only the first play goes through startService; later calls reuse the bound service
        // directly.
        if (playService == null) {
            startService(XSBCoreApplication.getInstance(), key, playData)
        } else {
            this.keyName = key
            this.playData = playData
            playService?.apply {
                startMp3(playData) // 开始播放 MP3
            }
        }
    }

    /**
     * 启动后台播放服务
     */
    @Synchronized
    private fun startService(context: Context, key: String, data: NewsBean) {
        // Because a bind is already pending, only the pending selection is replaced.
        // onServiceConnected then plays whatever playData holds when it fires.
        if (comm != null) { // 绑定进行中，只更新待播放数据
            this.playData = data
            this.keyName = key
            return
        }
        val intent = Intent()
        intent.setClass(context, ListenNewsServices::class.java)
        // On API 26 and above, startForegroundService is needed to start a service that may run
        // while the app is in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android8.0判断
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        // 保存当前播放数据
        this.playData = data
        this.keyName = key

        // 绑定
        comm = object: ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                val binder = iBinder as ListenNewsServices.LocalBinder
                playService = binder.getService()
                // Reapplies a play-current-only timer mode that may have been chosen before the
                // service existed.
                if (timingType == ListenNewsConfig.TINING_SETTING_CURRENT) {
                    playService?.setAutoPlayNext(false)
                }
                playService?.setOnPlayListener(object : OnServiceListener {
                    override fun onPlay(bean: NewsBean, isPlaying: Boolean) {
                        // 保存
                        playData = bean
                        for (playListener in playListeners) {
                            playListener.onPlay(bean, isPlaying)
                        }
                        if (isPlaying) {
                            // Passes the string "activated" and whether the process lifecycle is
                            // currently RESUMED.
                            openApplication("activated", ProcessLifecycleOwner.get()
                                .lifecycle.currentState == Lifecycle.State.RESUMED)
                        }
                    }

                    override fun onPause(bean: NewsBean) {
                        for (playListener in playListeners) {
                            playListener.onPause(bean)
                        }
                        openApplication("unactivated", ProcessLifecycleOwner.get()
                            .lifecycle.currentState == Lifecycle.State.RESUMED)
                    }

                    override fun onStop() {
                        stopService()
                    }

                    // Service-driven advances use fromUser false, so at the end of the list
                    // playback wraps to the first item.
                    override fun onNext() {
                        playNext(false)
                    }

                    override fun updateTimeOneMinute() {
                        for (playListener in playListeners) {
                            playListener.updateTimeOneMinute()
                        }
                    }
                })
                // Starts the item held in playData at connect time, which later play calls may
                // have replaced during binding.
                playService?.startMp3(playData) // 开始播放 MP3
                playService?.startFloatWindow()
            }

            override fun onServiceDisconnected(componentName: ComponentName) {

            }
        }
        // Binds with BIND_AUTO_CREATE, so the service is created if it is not already running.
        ServiceUtils.bindService(ListenNewsServices::class.java, comm!!, Context.BIND_AUTO_CREATE)
    }

    fun stopService() {
        try {
            // Unbinds any connection, including one still pending when stop is called.
            if (comm != null) {
                ServiceUtils.unbindService(comm!!)
                comm = null
            }
            // Clearing the reference makes the next play go through startService and bind again.
            if (playService != null) {
                playService!!.stopService()
                playService = null
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * 播放/暂停切换
     */
    fun changePlay(fromUser: Boolean = true) {
        // With no service bound, playback restarts from playData, or else from the first item of
        // the current list if one is cached.
        if (playService != null) {
            if (playService!!.isPlay()) {
                playService!!.pauseMp3(true, fromUser)
            } else {
                playService!!.resumeMp3(fromUser)
            }
        } else {
            if (playData != null) {
                play(keyName, playData)
            } else if (dataMapCache[keyName] != null) {
                dataMapCache[keyName]?.let {
                    if (it.isNotEmpty()) {
                        playData = it[0] // 默认播放第一条
                        play(keyName, playData)
                    }
                }
            }
        }
    }

    /**
     * 上一条播放
     */
    fun playLast() {
        dataMapCache[keyName]?.apply {
            // indexOf compares with equals and returns -1 when playData is absent, which also
            // lands in the toast branch. Index 0 does the same, since no earlier item exists.
            val currentPlayIndex = indexOf(playData)
            if (currentPlayIndex > 0) { // 播放上条数据
                LogFileSaveUtils.saveToLocalStr(1, "playLast -----> ${playData?.doc_title}")
                playData = this.get(currentPlayIndex - 1)
                // When no service is bound yet, the elvis branch starts and binds it with the
                // chosen item.
                playService?.startMp3(playData)
                    ?: startService(XSBCoreApplication.getInstance(), keyName, playData!!)
            } else {
                ToastUtils.showToast(XSBCoreApplication.getInstance(), "已经没有上一条数据了")
            }
        }
    }

    /**
     * 下一条播放
     */
    fun playNext(fromUser: Boolean = true) {
        dataMapCache[keyName]?.apply {
            var currentPlayIndex = 0
            val size = this.size
            // The position is found by forumId, and index + 1 is the next item. If no match is
            // found it stays 0. With size 3 and the current item at index 2 it becomes 3:
            // automatic advances wrap to 0, while user requests show a toast and stop.
            for (index in 0 until size) {// 遍历找到当前播放位置
                if (TextUtils.equals(this[index].forumId, playData!!.forumId)) {
                    currentPlayIndex = index + 1
                    break
                }
            }
            if (!fromUser) { // 循环拿数据
                if (currentPlayIndex >= this.size) currentPlayIndex = 0 // 自动再来一条
            } else {
                if (currentPlayIndex >= this.size) {
                    LogFileSaveUtils.saveToLocalStr(1, "playNext 已经没有下一条数据了 -----> fromUser = $fromUser")
                    ToastUtils.showToast(XSBCoreApplication.getInstance(), "已经没有下一条数据了")
                    return
                }
            }
            playData = this[currentPlayIndex]
            LogFileSaveUtils.saveToLocalStr(1, "playNext -----> fromUser = $fromUser，${playData?.doc_title}")
            if (playData?.audio_url.isNullOrEmpty()) {
                LogFileSaveUtils.saveToLocalStr(1, "playNext ----> " +
                        " audio_url isNullOrEmpty， fromUser = $fromUser")
                // Items without audio are skipped by recursing from the new position. With
                // fromUser false and every item lacking audio, advancing stops here.
                if (!fromUser && this.none { !it.audio_url.isNullOrEmpty() }) return
                playNext(fromUser)
                return
            }
            playService?.startMp3(playData)
                ?: startService(XSBCoreApplication.getInstance(), keyName, playData!!)
            return
        }
        // Reached only when no list is cached under the current keyName.
        LogFileSaveUtils.saveToLocalStr(1, "playNext error -----> dataList is null，kyeName = $keyName")
    }

    fun isPlaying(): Boolean {
        return playService?.isPlay() == true
    }

    /**
     * The list is replaced wholesale, so navigation under that key uses the new items immediately.
     */
    fun updateList(key: String, data: List<NewsBean>) {
        dataMapCache[key] = data
        if (this.keyName == key) {
            saveToLocal()
        }
    }

    private fun saveToLocal() {
    }

    fun restoreFromLocal() {
    }

    /**
     * Timing listeners are told about the speed change even when no service is bound.
     */
    fun setSpeed(speed: Float) {
        playService?.setSpeed(speed)
        for (timingListener in timingListeners) {
            timingListener.onSpeed()
        }
    }

    /**
     * 开启定时任务
     */
    fun startTiming(time: Int, timingType: Int) {
        LogFileSaveUtils.saveToLocalStr(1, "startTiming -----> time = $time, timingType = $timingType")
        this.timingType = timingType
        // Countdown mode re-enables auto-advance and computes the end in whole seconds.
        if (timingType != ListenNewsConfig.TINING_SETTING_CURRENT) {
            playService?.setAutoPlayNext(true)
            timingEnd = System.currentTimeMillis() / 1000 + time
            setTimingListeners(StringUtil.stringForTime(time))
            // Only one interval subscription exists at a time. A later call while it runs just
            // moves timingEnd, which the running tick reads.
            if (timeDisposable == null && time > 0) {
                timeDisposable = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The comparison is strict. With an end of 1600, second 1600 still shows
                        // stringForTime(0) and second 1601 ends the timer.
                        if (System.currentTimeMillis() / 1000 > timingEnd) {
                            LogFileSaveUtils.saveToLocalStr(1, "timingEnd -----> 播放任务完成， timingType = $timingType")
                            cancelTiming()
                            // Pausing happens after cancelTiming has reset the labels, with
                            // fromUser false.
                            playService?.pauseMp3(true, false)
                        } else {
                            setTimingListeners(StringUtil.stringForTime((timingEnd - System.currentTimeMillis() / 1000).toInt()))
                        }
                    }
            }
        } else {
            // Play-current mode lets the service stop after the current item, shows the fixed
            // label and disposes any running countdown.
            playService?.setAutoPlayNext(false)
            setTimingListeners("播完当前")
            timeDisposable?.apply {
                dispose()
                timeDisposable = null
            }
        }
    }

    /**
     * 取消定时
     */
    fun cancelTiming() {
        LogFileSaveUtils.saveToLocalStr(1, "cancelTiming -----> 取消播放任务")
        // Returns to the closed state and shows the default label. Re-enabling auto-advance undoes
        // a play-current-only mode.
        timingType = ListenNewsConfig.TINING_SETTING_CLOSE
        timingEnd = 0L
        playService?.setAutoPlayNext(true)
        setTimingListeners("定时")
        if (timeDisposable != null) {
            timeDisposable!!.dispose()
            timeDisposable = null
        }
    }

}
