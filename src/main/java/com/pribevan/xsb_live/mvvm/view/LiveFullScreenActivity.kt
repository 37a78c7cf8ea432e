/*
 * Full-screen video screen that reads a title, URL, start position, play state and live status
 * from intent extras, then starts playback and seeks to that position. Leaving through the back
 * key, the back icon, the full-screen icon or the player's full-screen control all go through
 * onBackPressed. It returns the current position and playing flag as an activity result, then
 * releases the player. An "isEnd" bus event can show an end overlay and stop the player.
 */
package com.pribevan.xsb_live.mvvm.view

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pribevan.utils.LogUtils
import com.pribevan.utils.dp
import com.pribevan.utils.log
import com.pribevan.video.VideoPlayerView
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.FragmentFullVideoBinding
import com.pribevan.xsb_live.mvvm.LiveDataBus
import com.pribevan.xsb_live.mvvm.view.base.BaseActivity
import com.pribevan.xsb_live.mvvm.vm.PortViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveFullScreenActivity : BaseActivity() {
    var url: String = ""

    var viewModel : PortViewModel? = null

    /**
     * Read from ARGS_LIVE_END with default true; only a false value makes an "isEnd" event show
     * the end overlay.
     */
    var liveEndPlaying = true
    private var liveStatus: String = "回放"
    internal val mBinding: FragmentFullVideoBinding by lazy {
        FragmentFullVideoBinding.inflate(layoutInflater)
    }

    companion object {
        const val ARGS_TITLE = "args_title"
        const val ARGS_URL = "args_url"
        const val ARGS_SEEK_TO = "args_seek_to"
        const val ARGS_PLAYER_STATUS = "args_player_status"
        const val ARGS_LIVE_END = "args_live_end"
        const val ARGS_IS_STATUS = "args_is_status"
    }

    override fun initData() {
        super.initData()
        // The observer checks liveEndPlaying when each event arrives, so the value read from the
        // intent below applies to any event that comes after it.
        LiveDataBus.with<Boolean>("isEnd").observe(this) {
            LogUtils.m("----------LiveFullScreenActivity----initData-------->")
            if(!liveEndPlaying){//显示直播结束蒙层
                mBinding.llLiveEnd.visibility = View.VISIBLE
                mBinding.videoPlayer.stop()
                mBinding.videoPlayer.release()
            }
        }
        liveEndPlaying =  intent.getBooleanExtra(ARGS_LIVE_END, true)

        liveStatus = intent.getStringExtra(ARGS_IS_STATUS) ?: "回放"

        // Only the status "直播中" shows this button and hides the bottom controls (height 0). "未开始"
        // enables looping. Every other status gets 45dp controls with the hide-full-screen icon.
        mBinding.ivFullScreen.visibility = if (liveStatus == "直播中") View.VISIBLE else View.GONE

        mBinding.videoPlayer.setIsLive(liveStatus == "直播中")
        mBinding.videoPlayer.setLoop(liveStatus == "未开始")
        if (liveStatus == "直播中") {
            mBinding.videoPlayer.setBottomControlHeight(0)
        } else {
            mBinding.videoPlayer.setBottomControlHeight(45f.dp())
            (mBinding.videoPlayer.findViewById(R.id.img_full) as ImageView).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_hide_full_screen_living)
            )
        }
        mBinding.liveTitle.text = intent.getStringExtra(ARGS_TITLE) ?: ""
        url = intent.getStringExtra(ARGS_URL) ?: ""
        // Returns true only for the full-screen control, which closes the screen; any other
        // control index returns false.
        mBinding.videoPlayer.setControlClickListener { view: ImageView, i: Int ->
            when (i) {
                VideoPlayerView.CLICK_FULL_SCREEN -> {
                    this.onBackPressed()
                    true
                }
                else -> {
                    false
                }
            }
        }
        mBinding.ivFullScreen.setOnClickListener {
            onBackPressed()
        }
        mBinding.videoPlayer.play(url)
        val seekTo = intent.getLongExtra(ARGS_SEEK_TO, 0)
        log("seekTo:$seekTo")
        val playerStatus = intent.getBooleanExtra(ARGS_PLAYER_STATUS, true)
        log("playerStatus:$playerStatus")
        // The seek runs 100 ms after play(url) inside lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(100L)
            if (!playerStatus) {
                mBinding.videoPlayer.pause()
                // If the caller was paused exactly at the end, playback restarts instead. For
                // example, with a duration of 60000 and seekTo of 60000, it seeks to 0, plays and
                // starts the countdown. Any other paused position stays paused at seekTo.
                if (seekTo == mBinding.videoPlayer.player.duration) {
                    mBinding.videoPlayer.player.seekTo(0)
                    mBinding.videoPlayer.play()
                    viewModel?.startCountDown()
                } else {
                    mBinding.videoPlayer.player.seekTo(seekTo)
                }
            } else {
                mBinding.videoPlayer.player.seekTo(seekTo)
                mBinding.videoPlayer.play()
                viewModel?.startCountDown()
            }
        }
    }

    override fun initView() {
        setContentView(mBinding.root)
        viewModel = ViewModelProvider(this).get(PortViewModel::class.java)
        mBinding.ivBack.setOnClickListener {
            this.onBackPressed()
        }
    }

    override fun onBackPressed() {
        val resultIntent = Intent()
        // The position comes from the videoPosition tag on positionView when that tag is a Long,
        // otherwise 0. Both values are read before the player is released below.
        val extra = bundleOf(
            Pair<String, Long>(
                ARGS_SEEK_TO, if (mBinding.videoPlayer.positionView.getTag(R.id.videoPosition) is Long)
                    mBinding.videoPlayer.positionView.getTag(R.id.videoPosition) as Long
                else 0L
            ),
            Pair(
                ARGS_PLAYER_STATUS, mBinding.videoPlayer.isPlaying
            )
        )
        resultIntent.putExtras(extra)
        setResult(RESULT_OK, resultIntent)
        mBinding.videoPlayer.release()
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        val decorView: View = window.decorView
        //设置背景颜色为黑色
        decorView.setBackgroundColor(Color.BLACK)

        // Hides the status bar and the navigation bar each time the screen starts, over a black
        // decor background.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    }

}
