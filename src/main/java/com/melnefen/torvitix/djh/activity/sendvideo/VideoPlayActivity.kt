package com.melnefen.torvitix.djh.activity.sendvideo

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.databinding.VideoSelectPlayerLayoutBinding

/*
* 发布页预览视频: 全屏播放所选视频, 返回键关闭
*/
class VideoPlayActivity : BaseBindingActivity<VideoSelectPlayerLayoutBinding, BaseViewModel, String>() {

    companion object {
        private const val PATH = "path"
        private const val IS_NET = "is_net"

        /**
         * isNet: the path is a server address (an already published video), played through the
         * cache; a local file is played as it is. The cover view, when given, grows into the player.
         */
        @JvmStatic
        fun startVideo(activity: Activity, path: String?, isNet: Boolean, cover: ImageView?) {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra(PATH, path)
            intent.putExtra(IS_NET, isNet)
            if (cover != null) {
                val options = ActivityOptionsCompat.makeScaleUpAnimation(cover, 0, 0, cover.width, cover.height)
                activity.startActivity(intent, options.toBundle())
            } else {
                activity.startActivity(intent)
            }
        }
    }

    override fun main() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding.appTitleBack.setOnClickListener { finish() }
        val path = intent.getStringExtra(PATH)
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        binding.videoPlay.setLoop(true)
        if (intent.getBooleanExtra(IS_NET, false)) {
            binding.videoPlay.play(path)
        } else {
            binding.videoPlay.playNoCache(path)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlay.pause()
    }

    override fun onDestroy() {
        binding.videoPlay.release()
        super.onDestroy()
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): VideoSelectPlayerLayoutBinding {
        return VideoSelectPlayerLayoutBinding.inflate(layoutInflater!!)
    }
}
