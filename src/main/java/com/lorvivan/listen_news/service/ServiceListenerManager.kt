/*
 * Holds one shared list of OnServiceListener callbacks and passes each service event (play, pause,
 * stop, next, per-minute update) to every registered listener in the order they were added.
 */
package com.lorvivan.listen_news.service

import com.lorvivan.base.pugin.imp.ListenNewsPlugin.OnServiceListener

/**
 * 服务监听管理类
 */
class ServiceListenerManager {
    private val mListeners: MutableList<OnServiceListener> = ArrayList<OnServiceListener>()


    /**
     * Not changed in this class; ListenNewsServiceManager reads it to choose between starting the
     * service and sending it messages.
     */
    var isRunning = false

    /**
     * Duplicates are ignored, so repeated startService calls register serviceListener only once.
     */
    fun addServiceListener(listener: OnServiceListener){
        if (!mListeners.contains(listener))
        mListeners.add(listener)
    }

    fun onNext(){
        mListeners.forEach {
            it.onNext()
        }
    }

    fun onPause(newsBean: Any) {
        mListeners.forEach {
            it.onPause(newsBean)
        }
    }

    fun onPlay(newsBean: Any,isPlaying:Boolean) {
        mListeners.forEach {
            it.onPlay(newsBean,isPlaying)
        }
    }

    fun onStop() {
        mListeners.forEach {
            it.onStop()
        }
    }

    fun removeServiceListener(listener: OnServiceListener){
        mListeners.remove(listener)
    }

    fun updateTimeOneMinute(){
        mListeners.forEach {
            it.updateTimeOneMinute()
        }
    }
    companion object {
        val instance: ServiceListenerManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ServiceListenerManager() }
    }

}
