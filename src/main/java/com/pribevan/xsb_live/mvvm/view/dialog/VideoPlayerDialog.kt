/*
 * Plays a video full screen in a dialog, looping and without live mode. show() puts the url into
 * arguments and keeps the dismiss callback in the constructor. initView reads the url, configures
 * the player and starts playback. onStart makes the window transparent and full screen, and pauses
 * the live room's own video. onDestroy calls the callback and then releases the player.
 */
package com.pribevan.xsb_live.mvvm.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.pribevan.utils.dp
import com.pribevan.video.VideoPlayerView
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity

class VideoPlayerDialog(private val onDismissCallback: () -> Unit) : BaseDialogFragment() {
    /** the fragment manager's way back after a recreation: the callback is gone, so onCreate closes the dialog */
    constructor() : this({})

    private var videoUrl: String = ""
    /**
     * Set in initView. onDestroy checks isInitialized because the dialog can be destroyed before
     * any view exists, such as on the recreate path.
     */
    private lateinit var videoPlayer: VideoPlayerView
    override fun dialogGravity(): Int = Gravity.BOTTOM

    companion object {
        const val ARG_VIDEO_URL = "arg_video_url"

        /**
         * 展示播放器页面
         * @param url 视频播放地址
         */
        fun show(url: String, manager: FragmentManager, onDismissCallback: () -> Unit) {
            VideoPlayerDialog(onDismissCallback).apply {
                // The url travels in arguments; the callback does not survive recreation, so a
                // recreated dialog closes itself.
                arguments = bundleOf(ARG_VIDEO_URL to url)
                // The tag is the class's simple name.
                show(manager, this::class.java.simpleName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun layoutId(): Int = R.layout.fragment_full_video

    override fun initView(root: View) {
        // A missing argument gives an empty string, which is still passed to play.
        videoUrl = arguments?.getString(ARG_VIDEO_URL, "") ?: ""
        //播放器
        videoPlayer = root.findViewById<VideoPlayerView>(R.id.videoPlayer)
        //返回
        root.findViewById<View>(R.id.ivBack).setOnClickListener { dismissAllowingStateLoss() }
        videoPlayer.let {
            it.setIsLive(false)
            it.setLoop(true)
            // Sets the bottom control bar to 65dp. The fullscreen button and speed control are
            // hidden, since the dialog is already full screen.
            it.setBottomControlHeight(65f.dp)
            it.img_full.visibility = View.GONE
            it.showSpeed(View.GONE)
            it.pv_playerView.setResizeModeRaw(0)
            it.play(videoUrl)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //设置全屏
            window.attributes = window.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        }
        // Pauses only when the host is LiveRoomActivity, so only this player keeps playing.
        requireActivity().let {
            if (it is LiveRoomActivity) it.pauseVideo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including a recreated instance, which holds the empty callback.
        // The player is released only if initView ran.
        onDismissCallback()
        if (::videoPlayer.isInitialized)
            videoPlayer.release()
    }

}
