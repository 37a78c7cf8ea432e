/*
 * Reports app lifecycle events through openApplication: "open" on create, "activated" on resume,
 * "unactivated" on stop and "close" on release. The create flag suppresses the resume report that
 * directly follows onCreate, so a cold start yields only "open". Foreground and background reports
 * are skipped while ListenNewsServiceManager reports playback.
 */
package com.pribevan.xsb_main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.melnefen.torvitix.attendance.utils.openApplication
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager

class AppApplicationObserver : DefaultLifecycleObserver {
    /**
     * app创建时生命周期回调会比onResume和onStart先调用，需要标记一下
     */
    private var isAppCreate = false
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        isAppCreate = true
        openApplication("open")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        //从后台回到前台的时候
        when {
            // The first resume after onCreate only clears the flag, so every later resume counts
            // as a return from the background.
            isAppCreate -> isAppCreate = false
            ListenNewsServiceManager.getInstance()?.isPlaying()!!.not() -> {
                openApplication("activated")
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        //从前台到后台的时候
        when {
            ListenNewsServiceManager.getInstance()?.isPlaying()!!.not() -> {
                openApplication("unactivated")
            }
        }
    }

    /**
     * 释放
     */
    fun release() {
        openApplication("close")
    }
}
