/*
 * Plays one video URL full screen with a TikTokController and then closes itself. startPlayer
 * passes the URL as the "url" extra, and main sets transparent system bars, attaches the
 * controller, then loads and starts the URL. The screen calls finish when playback completes or
 * when the URL is missing. The pause, resume and destroy callbacks pass the matching lifecycle
 * step on to the player.
 */
package com.app.ui.activity.vedio

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.video.control.TikTokController
import com.melnefen.torvitix.djh.databinding.WebviewVideoLayoutBinding
import com.melnefen.torvitix.newsdetail.BaseActivity

class WebViewVideoPlayer : BaseBindingActivity<WebviewVideoLayoutBinding, BaseViewModel, String>() {


    /**
     * Lazy, so the controller is created on first use in main, once the activity exists as its
     * context.
     */
    private val controller : TikTokController by lazy { TikTokController(this,true) }

    companion object{

        @JvmStatic
        fun startPlayer(context: Context,url : String){
            val intent = Intent()
            intent.putExtra("url",url)
            (context as? BaseActivity<*>)?.startMyActivity(intent,WebViewVideoPlayer::class.java)
        }

    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun main() {

        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.transparent).statusBarColor(R.color.transparent).init()
        super.main()
        controller.setAllVisable(true)
        // With looping off, playback reaches its end, which lets the completion callback below
        // close the screen.
        binding.video.isLooping = false
        binding.video.setVideoController(controller)
        controller.playComplete {
            finish()
        }
       val url  = intent.getStringExtra("url")
        // A null or empty extra ends the screen before setUrl, so the player never starts.
        if(url.isNullOrEmpty()){
            finish()
            return
        }
        binding.video.setUrl(url)
        binding.video.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the screen is destroyed, including after finish on completion.
        binding.video.release()
    }
    override fun onPause() {
        super.onPause()
        binding.video.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.video.resume()
    }



    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): WebviewVideoLayoutBinding {
        return WebviewVideoLayoutBinding.inflate(layoutInflater!!)
    }
}
