/*
 * Resumes live-room video playback when invoked, by treating the held view's context as a
 * LiveRoomActivity and calling resumeVideo.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.view.View

import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity

/**
 * 恢复直播间视频播放
 */
internal class MessageAdapterImageViewHolderBindClosure3x1x1(private val view: View) : () -> Unit {
    override fun invoke() {
        (view.context as LiveRoomActivity).resumeVideo()
    }
}
