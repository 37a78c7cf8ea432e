/*
 * Plays news either by reading a title aloud through the speech engine or through the inherited
 * audio player, choosing by isPlayStr. Each start, resume, pause and playing-state call checks
 * that flag and either drives mTts or hands over to the parent class. Starting first releases the
 * engine of the other mode. The speech engine is created lazily, with a progress listener that
 * updates the floating window, the pause image and the timer on the main thread. Clients bind to
 * get the service itself through the binder.
 */
package com.lorvivan.listen_news.service

import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import com.melnefen.torvitix.newsdetail.OriginalTTSManager
import com.melnefen.torvitix.newsdetail.WhyTTS
import com.lorvivan.listen_news.utils.CheckNetwork
import com.lorvivan.listen_news.utils.DebugUntil
import com.pribevan.xsb_news_common.bean.NewsBean

/**
 * 读新闻播放服务
 */
class AudioService : ListenNewsServices() {
    /**
     * Read by every playback method, but the engine of the previous mode is released only on the
     * next startMp3.
     */
    var isPlayStr = false//是否应该播放替换语音
    private val audioServiceBinder = AudioServiceBinder()

    override fun onBind(intent: Intent?): IBinder {
        return audioServiceBinder
    }

    override fun onCreate() {
        notifyId = 10002
        super.onCreate()
    }


    /**
     * 获取当前播放的数据
     */
    fun getCurrentPlayData(): NewsBean? {
        return currentData
    }

    inner class AudioServiceBinder : Binder() {
        fun getService(): AudioService {
            return this@AudioService
        }
    }

    /**是否正在播放*/
    override fun isPlay(): Boolean {
            // In speech mode the state comes only from isSpeaking, so a null engine counts as not
            // playing.
            return if (isPlayStr) {
                return mTts?.isSpeaking == true
            } else {
                super.isPlay()
            }
        }

    /**
     * 开始播放
     */
    override fun startMp3(data: NewsBean?): Boolean {
        // In speech mode this frees the audio player; otherwise it frees the speech engine.
        releaseTTSOrAudio()
        if (isPlayStr) {
            isTtsPaused = false
            currentData = data
            newTitle = data?.doc_title
            // setParam also returns early when an engine exists, so the engine and its listener
            // are built once until released.
            if (mTts == null) setParam()
            // The floating window is posted to the main thread, while the notification views
            // update right away.
            Handler(Looper.getMainLooper()).post { this.showFloatingWindow() }
            updateRemoteViews()
            play()
            return true
        } else {
            return super.startMp3(data)
        }
    }

    /**
     * 继续播放
     */
    override fun resumeMp3(formUser: Boolean) {
        if (isPlayStr) {
            setImgResume(true)
            startTimer()
            isTtsPaused = false
            // With no engine yet, only the image, timer and flag change and nothing is spoken.
            mTts?.let {
                it.resume()
                requestAudioFocus()
            }
        } else {
            super.resumeMp3(formUser)
        }
    }

    /**
     * 暂停播放
     */
    override fun pauseMp3(isCancelTimer: Boolean, formUser: Boolean) {
        if (isPlayStr) {
            setImgToPause(true)
            // isTtsPaused is set only when an engine exists, so without one resumeOrStartMp3
            // starts fresh instead of resuming.
            mTts?.let {
                it.pause()
                isTtsPaused = true
                if (isCancelTimer) stopTimer()
            }
        } else {
            super.pauseMp3(isCancelTimer, formUser)
        }
    }

    /**
     * 开始或者继续播放
     */
    fun resumeOrStartMp3(newsBean: NewsBean?) {
        if (!CheckNetwork.isConnected()) {
            DebugUntil.logError("网络不可用，请开启网络！")
            return
        }
        // An existing audio player or paused speech means there is something to resume; otherwise
        // playback starts fresh with newsBean.
        if (mExoPlayer != null || (isPlayStr && isTtsPaused)) resumeMp3(true) else startMp3(newsBean)
    }

    // True only while speech is paused; a finished utterance is started again, not resumed.
    private var isTtsPaused = false

    /*全部参数*/
    private var mTts: WhyTTS? = null//语音合成客户端

    /**
     * 合成播放,传入文本
     */
    private fun play() {
        currentData?.run {
            // Speaks list_title, not the doc_title kept as newTitle; with no current data, nothing
            // is spoken and neither focus nor the timer is requested.
            mTts?.speak(list_title)
            requestAudioFocus()
            startTimer()
        }
    }


    /**
     * 播放语音合成时释放音频播放器，否则释放语音合成
     */
    private fun releaseTTSOrAudio() {
        if (isPlayStr) {
            mExoPlayer?.run {
                stop()
                release()
                mExoPlayer = null
            }
        } else {
            mTts?.run {
                pause()
                release()
                mTts = null
            }
        }
    }

    /**
     * 初始化参数
     */
    private fun setParam() {
        if (mTts != null) return
        // The engine comes from a shared getInstance() and is re-initialised with this service as
        // its context.
        mTts = OriginalTTSManager.getInstance()
        mTts?.resetInit(this)
        mTts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                // Utterances with the id "pause" are ignored here and in onDone.
                if (utteranceId == "pause") return
                Handler(Looper.getMainLooper()).post { this@AudioService.showFloatingWindow() }
            }

            override fun onDone(utteranceId: String) {
                if (utteranceId == "pause") return
                // When an utterance finishes, the paused state is shown and the timer stops on the
                // main thread.
                Handler(Looper.getMainLooper()).post {
                    setImgToPause(true)
                    stopTimer()
                }
            }

            override fun onError(utteranceId: String) {
                // Unlike onDone, this calls stopTimer on the listener's own thread, does not skip
                // the "pause" id and leaves the image unchanged.
                stopTimer()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The speech engine is released after the parent's cleanup, whatever the current mode.
        if (mTts != null) {
            mTts?.pause()
            mTts?.release()
            mTts = null
        }
    }
}
