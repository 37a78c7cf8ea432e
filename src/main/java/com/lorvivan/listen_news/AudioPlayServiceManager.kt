/*
 * Keeps one process-wide link to AudioService for playing a single news item, identified by
 * audio_url or, when isPlayStr is set, requiring only a doc_title. play() validates the item and
 * starts and binds the service on first use. Once the service is bound, later calls switch items,
 * pause or resume on that instance. Service events are relayed to every registered
 * OnPlayChangedListener, and stopService() releases the service so the next play() starts it
 * again.
 */
package com.lorvivan.listen_news

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.blankj.utilcode.util.ServiceUtils
import com.lorvivan.base.pugin.imp.ListenNewsPlugin.OnPlayChangedListener
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.service.AudioService
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.bean.NewsBean

class AudioPlayServiceManager {
    /**
     * Set only when the binder connects, so it stays null between startService and
     * onServiceConnected; a play() in that gap starts the service again.
     */
    private var audioServices: AudioService? = null
    private var comm: ServiceConnection? = null
    /**
     * The item last accepted by play(); it is compared with the next request to tell a new item
     * from a play/pause toggle.
     */
    var mCurrentNewsBean: NewsBean? = null

    /**
     * Each play() that passes a listener adds it, and it stays until removeChangedListener. Adding
     * the same listener twice makes it receive every event twice.
     */
    internal val playListeners = mutableListOf<OnPlayChangedListener>()

    companion object {
        private var instance: AudioPlayServiceManager? = null

        fun getInstance(): AudioPlayServiceManager? {
            if (instance == null) {
                synchronized(AudioPlayServiceManager::class.java) {
                    if (instance == null) {
                        instance = AudioPlayServiceManager()
                    }
                }
            }
            return instance
        }
    }


    /**
     * On API 26 and later the service is started as a foreground service. It is then bound through
     * a fresh connection after any earlier one is unbound, and playback begins only inside
     * onServiceConnected.
     */
    @Synchronized
    private fun startService(context: Context, bean: NewsBean, isPlayStr: Boolean) {
        val intent = Intent()
        intent.setClass(context, AudioService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        comm?.let { ServiceUtils.unbindService(it) }
        comm = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // The flags and item captured from this call are applied only now, when the
                // service instance is reachable.
                audioServices = (service as AudioService.AudioServiceBinder).getService()
                audioServices?.isPlayStr = isPlayStr
                audioServices?.startMp3(bean)
                audioServices?.setOnPlayListener(object :
                    ListenNewsServiceManager.OnServiceListener {
                    // Both onNext and onStop release the service, but only onStop notifies the
                    // listeners.
                    override fun onNext() {
                        stopService()
                    }

                    override fun onStop() {
                        stopService()
                        playListeners.forEach { listener ->
                            listener.onStop()
                        }
                    }

                    // A pause always reports false for the item's URL, whereas onPlay passes the
                    // service's own playing flag.
                    override fun onPause(bean: NewsBean) {
                        playListeners.forEach { listener ->
                            listener.onPlayChanged(bean.audio_url, false)
                        }
                    }

                    override fun onPlay(bean: NewsBean, isPlaying: Boolean) {
                        playListeners.forEach { listener ->
                            listener.onPlayChanged(bean.audio_url, isPlaying)
                        }
                    }

                    override fun updateTimeOneMinute() {
                    }

                })
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }


        }
        ServiceUtils.bindService(AudioService::class.java, comm!!, Context.BIND_AUTO_CREATE)
    }

    /**
     * False while no service is bound.
     */
    fun isPlay() = audioServices != null && audioServices!!.isPlay()

    fun isPlayingUrl(url: String?): Boolean {
        // A null or empty URL never matches; otherwise the URL is compared with the item the
        // service reports as current.
        if (audioServices != null && !url.isNullOrEmpty()) {
            val playData = audioServices?.getCurrentPlayData()
            return playData?.audio_url == url
        }

        return false
    }

    fun play(
        playData: NewsBean?,
        isPlayStr: Boolean = false,
        changedListener: OnPlayChangedListener?,
    ) {
        // Each rejection shows the same error toast and leaves the listeners and current item
        // unchanged.
        if (playData == null) {
            ToastUtils.showToast(XSBCoreApplication.getInstance(), "播放地址错误")
            return
        }

        if (isPlayStr && playData.doc_title.isNullOrEmpty()) {
            ToastUtils.showToast(XSBCoreApplication.getInstance(), "播放地址错误")
            return
        }
        if (!isPlayStr && playData.audio_url.isNullOrEmpty()) {
            ToastUtils.showToast(XSBCoreApplication.getInstance(), "播放地址错误")
            return
        }

        if (changedListener != null) {
            playListeners.add(changedListener)
        }

        val serviceManager = audioServices
        if (serviceManager == null) {
            startService(XSBCoreApplication.getInstance(), playData, isPlayStr)
        } else {
            // A request counts as a new item when its audio_url differs from the current one, or
            // when both URLs are null and the titles differ. For example, text-only items titled A
            // then B restart playback, while the same URL again toggles: pause if playing,
            // otherwise resume.
            if (mCurrentNewsBean == null || mCurrentNewsBean?.audio_url != playData.audio_url ||
                (playData.audio_url == null && mCurrentNewsBean?.doc_title != playData.doc_title)) {
                serviceManager.isPlayStr = isPlayStr
                serviceManager.startMp3(playData)
            } else {
                if (serviceManager.isPlay()) {
                    serviceManager.pauseMp3(false, true)
                } else {
                    serviceManager.isPlayStr = isPlayStr
                    serviceManager.resumeOrStartMp3(playData)
                }
            }
        }
        // Recorded even when the call only toggled pause, and even before the service has
        // connected.
        mCurrentNewsBean = playData
    }


    fun removeChangedListener(changedListener: OnPlayChangedListener?) {
        changedListener?.let {
            playListeners.remove(it)
        }
    }

    fun stopService() {
        try {
            // The connection is cleared once unbound, so a later startService will not unbind it
            // again.
            if (comm != null && audioServices != null) {
                ServiceUtils.unbindService(comm!!)
                comm = null
            }
            // Clearing audioServices makes the next play() start and bind the service afresh.
            if (audioServices != null) {
                audioServices?.stopService()
                audioServices = null
            }
        } catch (e: Exception) {
            // Failures are swallowed; fillInStackTrace only records the trace and prints nothing.
            e.fillInStackTrace()
        }
    }
}
