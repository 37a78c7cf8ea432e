/*
 * Declares a plugin contract for playing news items, showing a listening dialog, binding to an
 * activity with a type code, stopping the service, and adding or removing playback listeners.
 */
package com.lorvivan.base.plugin.imp

import androidx.fragment.app.FragmentActivity
import com.lorvivan.base.plugin.Plugin

interface ListenNewsPlugin:Plugin {

  fun playNewsBean(newsBean: Any?)

  fun showListenNewsDialog()

  fun register(activity : FragmentActivity?, type : Int)

  fun addOnServiceListener(onServiceListener: OnServiceListener)

  fun removeOnServiceListener(onServiceListener: OnServiceListener)

  fun stopService()

  /**
   * These are the callbacks that objects passed to addOnServiceListener implement.
   */
  interface OnServiceListener{

    /**
     * 播放
     */
    fun onPlay(newsBean : Any,isPlaying : Boolean)

    /**
     * 播放市停止
     */
    fun onStop()

    /**
     * 暂停播放
     */
    fun onPause(newsBean : Any)
    
    /**
     * 播放下一个
     */
   fun onNext()

    /**
     * 每分钟更新
     */
    fun updateTimeOneMinute()

  }

}
