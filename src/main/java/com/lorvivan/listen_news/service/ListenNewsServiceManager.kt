/*
 * Keeps listen-news playback state in one shared instance: the current NewsBean, the key of the
 * list it came from, a play flag and a timer. Lists are stored per key through updateList. play,
 * playNext, playLast and changePlay pick an entry from the current key's list, then either start
 * ListenNewsServices or, when ServiceListenerManager reports it running, send it ServiceAction
 * messages. The private serviceListener, registered on each startService, receives the service's
 * callbacks, updates isPlaying and playData, and passes them on to lifecycle-bound
 * OnPlayListeners. The timer either waits for the current item or counts down in seconds and then
 * pauses, sending display text to OnTimingListeners.
 */
package com.lorvivan.listen_news.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import cn.torvavel.news.listen.SideFloatHelper

import com.lorvivan.base.pugin.imp.ListenNewsPlugin.OnServiceListener
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.config.ServiceAction
import com.lorvivan.listen_news.utils.StringUtil
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.bean.NewsBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.Pair

/**
 * 服务管理类
 */
class ListenNewsServiceManager {
    /**
     * Each listener is kept at most once and is removed when the Lifecycle it was added with is
     * destroyed.
     */
    private val playListeners: MutableList<OnPlayListener> = ArrayList<OnPlayListener>()
    private val timingListeners: MutableList<OnTimingListener> = ArrayList<OnTimingListener>()

    /**
     * The item most recently chosen or reported playing; playNext and playLast find the current
     * position in the list from it.
     */
    var playData: NewsBean? = null
    /**
     * Key into dataMapCache for the list being played; SINGLE_PLAY_KEY_NAME marks single-item
     * playback, where finishing an item stops the service instead of advancing.
     */
    var keyName: String = ""
    var isPlaying = false
    /**
     * TINING_SETTING_CLOSE means no timer and TINING_SETTING_CURRENT means waiting for the current
     * item; startTiming treats any other value as a countdown to timingEnd.
     */
    var timingType: Int = ListenNewsConfig.TINING_SETTING_CLOSE


    private val dataMapCache: MutableMap<String, List<NewsBean>> = HashMap() //所有的数据
    /**
     * Timer end in epoch seconds, 0 when no countdown is set; for example startTiming(600, …) at
     * second 1000 stores 1600.
     */
    private var timingEnd: Long = 0 //结束时间戳
    private var timeDisposable: Disposable? = null


    private val serviceListener: OnServiceListener = object : OnServiceListener {

        // isPlaying is taken from the service on every callback, even when the payload is not a
        // NewsBean.
        override fun onPlay(newsBean: Any, isPlaying: Boolean) {
            this@ListenNewsServiceManager.isPlaying = isPlaying

            if (newsBean is NewsBean) {

                SideFloatHelper.b().F()

                // In single-play mode listeners get onPause for the stored playData (nothing if it
                // is null) and the incoming bean is not stored; otherwise it becomes playData and
                // is passed on with the service's flag.
                if (isSinglePlay()) {
                    playData?.let {
                        playListeners.forEach {
                            it.onPause(playData!!)
                        }
                    }
                } else {
                    playData = newsBean
                    playListeners.forEach {
                        it.onPlay(newsBean, isPlaying)
                    }
                }
            }
        }


        override fun onPause(newsBean: Any) {
            this@ListenNewsServiceManager.isPlaying = false
            if (newsBean is NewsBean) {
                playListeners.forEach {
                    it.onPause(newsBean)
                }
            }
        }


        override fun onStop() {
            this@ListenNewsServiceManager.isPlaying = false
        }


        // When the service finishes an item, single-play mode stops the service; list mode
        // advances with auto = true, so the list wraps around at its end.
        override fun onNext() {
            if (isSinglePlay()) {
                stopService()
            } else {
                playNext()
            }
        }

        override fun updateTimeOneMinute() {
            playListeners.forEach {
                it.updateTimeOneMinute()
            }
        }
    }


    /**
     * A second call with the same listener adds no new observer, so removal follows only the first
     * Lifecycle.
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
     * A new timing listener immediately gets the current timer text: "播完当前" in wait-for-current
     * mode, the remaining seconds formatted by StringUtil.s while a countdown is set, or "定时"
     * otherwise.
     */
    fun addTimingListener(lifecycle: Lifecycle, listener: OnTimingListener) {
        if (!timingListeners.contains(listener)) {
            timingListeners.add(listener)

            if (timingType == ListenNewsConfig.TINING_SETTING_CURRENT) { //"播完当前"
                listener.onTiming("播完当前")
            } else {
                if (timingEnd > 0) {

                    // timingEnd is in seconds, so the current time is divided by 1000 before
                    // subtracting; at second 1550 with an end of 1600 this passes 50.
                    listener.onTiming(StringUtil.s((timingEnd - System.currentTimeMillis() / 1000).toInt()))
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

    /**
     * Resets the mode and end time, sends "定时" to timing listeners and stops the one-second
     * ticker; playback itself is not paused here.
     */
    fun cancelTiming() {

        timingType = ListenNewsConfig.TINING_SETTING_CLOSE //取消定时
        timingEnd = 0
        setTimingListeners("定时")
        timeDisposable?.dispose()
        timeDisposable = null

    }


    /**
     * 更换播放/暂停
     */
    fun changePlay() {

        // With the service running, sends PAUSE or PLAY depending on the last reported isPlaying.
        // Otherwise it starts the service with playData, or with the first entry of the current
        // key's list when none was chosen, and does nothing if that list is missing or empty.
        if (ServiceListenerManager.instance.isRunning) {
            if (isPlaying) {
                sendServiceMessage(Pair(ServiceAction.ACTION_PAUSE, true))
            } else {
                sendServiceMessage(Pair(ServiceAction.ACTION_PLAY, true))
            }
        } else {
            if (playData != null) {
                play(keyName, playData!!)
            } else if (dataMapCache[keyName] != null && !dataMapCache[keyName]!!.isEmpty()) {
                playData = dataMapCache[keyName]?.get(0)
                play(keyName, playData)
            }
        }


    }

    /**
     * 是否是单独播放
     */
    fun isSinglePlay(): Boolean {
        return keyName == SINGLE_PLAY_KEY_NAME
    }


    /**
     * A null bean or an empty audio_url is rejected with a toast before any state changes.
     */
    fun play(key: String, playData: NewsBean?) {

        if (playData == null || TextUtils.isEmpty(playData.audio_url)) {
            ToastUtils.d(XSBCoreApplication.getInstance(), "播放地址错误")
            return
        }

        if (ServiceListenerManager.instance.isRunning) {
            this.keyName = key
            sendServiceMessage(Pair(ServiceAction.ACTION_SET_DATA, playData))
        } else {
            // playData is only changed here when the service is not running; a
            // running service just receives the new data.
            this.keyName = key
            this.playData = playData
            startService(XSBCoreApplication.getInstance(), key, playData)
        }
    }


    /**
     * 播放上一条
     */
    fun playLast() {


        // The position comes from indexOf, that is equals on NewsBean, while playNext matches by
        // id_2. Position 0 and a playData absent from the list (-1) both give the no-previous
        // toast, and no list for the key does nothing.
        val list: List<NewsBean>? = dataMapCache[keyName]
        if (list != null) {
            val position = list.indexOf(playData)
            if (position > 0) {
                playData = list[position - 1]
            } else {
                ToastUtils.d(XSBCoreApplication.getInstance(), "已经没有上一条数据了")
                return
            }

            if (ServiceListenerManager.instance.isRunning) {
                // A running service gets the previous item on the LISTEN_NEWS_SET_DATA channel,
                // not through sendServiceMessage; unlike play and playNext, audio_url is not
                // checked here.
                EventBusUtils.get("LISTEN_NEWS_SET_DATA", NewsBean::class.java).d(playData)
            } else {
                startService(XSBCoreApplication.getInstance(), keyName, playData!!)
            }
        }

    }


    /**
     * 播放下一条
     */
    fun playNext(auto: Boolean = true) {
        // Matches by id_2 and takes the following index; if playData is not found, position stays
        // 0 and the first entry is used. Example: with 3 items and the current one at index 2,
        // position is 3, which auto mode wraps to 0 and manual mode rejects with a toast.
        val list: List<NewsBean>? = dataMapCache[keyName]
        if (list != null) {
            val size = list.size
            var position = 0
            for (i in 0 until size) {
                if (TextUtils.equals(list[i].id_2, playData?.id_2)) {
                    position = i + 1
                    break
                }
            }

            // Only manual navigation (auto = false) stops at the end of the list.
            if (!auto && position >= list.size) {
                ToastUtils.d(XSBCoreApplication.getInstance(), "已经没有下一条数据了")
                return
            }

            //如果到了最后一条，从头开始
            playData = list[if (position >= list.size) 0 else position]
            // An empty audio_url recurses into playNext() with auto defaulting to true, so the
            // list wraps around; a list where no entry has an audio_url stops without playing.
            if (TextUtils.isEmpty(playData?.audio_url)) {
                // Checking the whole list first keeps the recursion from running without end when
                // no entry has audio.
                if (list.all { TextUtils.isEmpty(it.audio_url) }) {
                    return
                }
                //如果下一条没有音频地址，就直接找下下条
                playNext()
                return
            }

            if (ServiceListenerManager.instance.isRunning) {

                sendServiceMessage(
                    Pair(
                        ServiceAction.ACTION_SET_DATA, playData!!
                    )
                )
            } else {
                startService(
                    XSBCoreApplication.getInstance(),
                    keyName,
                    playData!!
                )
            }

        }
    }


    /**
     * The speed value goes only to the service; timing listeners are just told that it changed.
     */
    fun setSpeed(speed: Float) {
        sendServiceMessage(Pair(ServiceAction.ACTION_SET_SPEED, speed))
        timingListeners.forEach {
            it.onSpeed()
        }
    }


    /**
     * 定时
     * @param time 多少秒后关闭
     */
    fun startTiming(time: Int, timingType: Int) {
        // Stored before either branch so that later addTimingListener calls report the new mode.
        this.timingType = timingType

        // Wait-for-current mode sends ACTION_PLAY_NEXT with false to the service and stops any
        // running countdown ticker.
        if (timingType == ListenNewsConfig.TINING_SETTING_CURRENT) { //"播完当前"


            sendServiceMessage(Pair(ServiceAction.ACTION_PLAY_NEXT, false))

            setTimingListeners("播完当前")


            timeDisposable?.dispose()
            timeDisposable = null


        } else {
            // Countdown mode sends ACTION_PLAY_NEXT with true and stores the end as epoch seconds.
            sendServiceMessage(Pair(ServiceAction.ACTION_PLAY_NEXT, true))

            timingEnd = time + (System.currentTimeMillis() / 1000)

            val s = StringUtil.s(time)
            setTimingListeners(s)

            // An existing ticker is kept and reads the new timingEnd on its next tick, so a
            // repeated startTiming only moves the end time; a time of 0 or less starts no ticker.
            if (timeDisposable == null) {
                if (time > 0) {
                    timeDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.c())
                        .subscribe {

                            // Past the end, the timer is cancelled and a pause is sent; otherwise
                            // listeners get the remaining seconds, for example 1600 - 1590 = 10.
                            if (System.currentTimeMillis() / 1000 > timingEnd) {
                                cancelTiming()
                                sendServiceMessage(Pair(ServiceAction.ACTION_PAUSE, true))
                            } else {
                                val s = StringUtil.s((timingEnd - (System.currentTimeMillis() / 1000)).toInt())
                                setTimingListeners(s)
                            }

                        }
                }
            }
        }
    }

    private fun setTimingListeners(s: String) {
        timingListeners.forEach {
            it.onTiming(s)
        }
    }


    /**
     * Stops ListenNewsServices through the application context; any exception from stopService is
     * caught and not rethrown.
     */
    fun stopService() {
        try {
            val stopIntent: Intent = Intent(XSBCoreApplication.getInstance(), ListenNewsServices::class.java)
            XSBCoreApplication.getInstance().stopService(stopIntent)
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }


    /**
     * Registers serviceListener before launching (duplicates are ignored), records key and data,
     * then starts the service in the foreground on Android O and later.
     */
    @Synchronized
    private fun startService(context: Context, key: String, data: NewsBean) {
        ServiceListenerManager.instance.addServiceListener(serviceListener)

        playData = data
        keyName = key

        val intent = Intent()
        intent.setClass(context, ListenNewsServices::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

        // The data message is posted 100 ms after the start request, while the other commands are
        // posted with no delay.
        sendServiceMessage(Pair(ServiceAction.ACTION_SET_DATA, data), 100)
    }

    /**
     * Every command to the service goes through here as a Pair of action and payload, posted on
     * the UI thread after the given delay to the LISTEN_NEWS_ACTION channel.
     */
    private fun sendServiceMessage(message: Pair<ServiceAction, Any?>, delayed: Long = 0) {

        ThreadUtils.postOnUiThreadDelayed({
            EventBusUtils.get("LISTEN_NEWS_ACTION", Pair::class.java).d(message)
        }, delayed)

    }

    /**
     * Replaces any list already stored under the same key.
     */
    fun updateList(key: String, data: List<NewsBean>) {
        dataMapCache.put(key, data)
    }


    companion object {

        /**
         * One shared instance, created on first access in lazy's synchronized mode.
         */
        val instance: ListenNewsServiceManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ListenNewsServiceManager() }
        val SINGLE_PLAY_KEY_NAME = "SINGLE_PLAY_KEY_NAME" //检查是否是单独播放


    }

    interface OnPlayListener {
        fun onPause(bean: NewsBean)
        fun onPlay(bean: NewsBean, isPlaying: Boolean)

        fun updateTimeOneMinute()
    }

    /**
     * onTiming receives display text: "定时", "播完当前" or a remaining time formatted by StringUtil.s.
     */
    interface OnTimingListener {
        fun onSpeed()
        fun onTiming(lastTime: String?)
    }

}
