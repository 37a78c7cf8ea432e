/*
 * Shows a centered ad popup for an AdResult: it either loops a video or shows an image, sends
 * impression and click tracking events, and opens the ad's link on tap. show() stores the AdResult
 * as JSON in the arguments. onAttach parses it back, decides between video and image, and starts a
 * background cache preload when the video is not fully cached yet. onCreateView wires the views
 * and loads the media, onStart sizes the window to the media's aspect ratio, and onResume and
 * onStop play and pause the video. The caller's dismiss callback is handed through a static field
 * to a dialog rebuilt after a configuration change.
 */
package com.pribevan.xsb_main.dialog

import android.app.Dialog
import android.app.IntentService
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ads.adscore.manager.AdsHelper
import com.ads.adscore.model.AdsEvent
import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlaybackException
import com.pribevan.hz_ads.model.AdResult
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.LogUtils
import com.pribevan.video.VideoCacheUtils
import com.pribevan.video.VideoPlayerView
import com.pribevan.view.CircleImageView
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_main.MainActivity
import com.pribevan.xsb_main.R
import com.selrovel.core.common.glide.GlideApp

class HzAdDialog : DialogFragment() {
    /**
     * Parsed in onAttach; null means parsing failed or no arguments were given, and setUpViews
     * then dismisses.
     */
    private var mAdsModel: AdResult? = null
    /**
     * Set once in onAttach from a non-empty videoUrl; stopVideo, onResume and onStop act only when
     * it is true.
     */
    private var isVideo = false

    var rootView: View? = null

    private var mVideoView: VideoPlayerView? = null
    private var mImageView: CircleImageView? = null

    private var mCloseIv: ImageView? = null
    private var mLabelTv: RoundTextView? = null

    /**
     * Computed once, on first use in onStart, after onAttach has parsed the ad. The default box is
     * 285/375 of the screen width at a 285:400 ratio, so a 1080 px wide screen gives 820 x 1150.
     */
    private val mDialogSize: Size by lazy {
        val screenWidthPx = requireContext().run { this.resources.displayMetrics.widthPixels }
        val defDialogWidth = (screenWidthPx * 285f / 375f).toInt()
        val defDialogHeight = ((400f * defDialogWidth) / 285f).toInt()

        val adsModel = mAdsModel
        if (adsModel == null) {
            Size(defDialogWidth, defDialogHeight)
        } else {
            val adData = adsModel.adsData
            var w: Int = if (isVideo) (adData.video?.w ?: 0) else (adData.images?.getOrNull(0)?.w ?: 0)
            var h: Int = if (isVideo) (adData.video?.h ?: 0) else (adData.images?.getOrNull(0)?.h ?: 0)
            if (w == 0) {
                if (isVideo) return@lazy Size(defDialogWidth, (defDialogWidth * 9f / 16).toInt())
                w = defDialogWidth
            }
            if (h == 0) {
                // A video with no height falls back to a 16:9 box at the default width, e.g. 820 x
                // 461.
                if (isVideo) return@lazy Size(defDialogWidth, (defDialogWidth * 9f / 16).toInt())
                h = defDialogHeight
            }
            // The media is fitted into the default box. With 820 x 1150, a 1000 x 500 image (ratio
            // 2.0 > 0.713) becomes 820 x 410, and a 500 x 1000 image (ratio 0.5) becomes 575 x
            // 1150.
            val mediaRatio: Float = w.toFloat() / h
            val scaleRatio: Float = defDialogWidth.toFloat() / defDialogHeight
            val dialogWidth = if (mediaRatio > scaleRatio) {
                defDialogWidth
            } else {
                defDialogHeight * mediaRatio
            }
            val dialogHeight = if (mediaRatio > scaleRatio) {
                defDialogWidth / mediaRatio
            } else {
                defDialogHeight
            }
            Size(dialogWidth.toInt(), dialogHeight.toInt())
        }
    }
    /**
     * Nothing happens, not even dismissal, when the ad has neither a click URL nor a deeplink;
     * otherwise it jumps, reports the click, releases any video and closes.
     */
    private fun clickAd() {
        mAdsModel?.let { adResult ->
            val adsData = adResult.adsData
            val hasVideo = !TextUtils.isEmpty(adsData.videoUrl)

            val clickUrl: String? = adsData.clickUrl
            val deepLinkUrl: String? = adsData.deeplink
            // clickUrl和deeplink都为空则不处理点击
            if (TextUtils.isEmpty(clickUrl) && (deepLinkUrl == null || deepLinkUrl.isEmpty())) {
                return
            }

            if (deepLinkUrl == null || deepLinkUrl.isEmpty()) {
                // Without a deeplink only the click URL is opened; with one, AdsHelper gets both,
                // and a missing click URL becomes an empty string.
                JumpUtils.activityJump(context, clickUrl)
            } else {
                context?.let {
                    AdsHelper.instance.adsJump(it, clickUrl ?: "", deepLinkUrl)
                }
            }

            adsData.tracking?.let {
                // 点击事件分为图片广告点击事件和视频广告点击事件，如果存在视频广告点击事件埋点，则视为点击事件属于视频点击事件
                if (!hasVideo) {
                    AdsHelper.instance.upAdsEvent(AdsEvent.CLICK.name, it)
                } else {
                    // 视频点击
                    val videoClickInst = it.find { Te->
                        TextUtils.equals(Te.event, AdsEvent.VIDEO_CLICK.name)
                    }

                    // 广告有视频点击事件：发送视频点击事件
                    // 广告只有普通点击事件：发送普通点击事件
                    AdsHelper.instance.upAdsEvent(
                        if (videoClickInst == null) AdsEvent.CLICK.name else AdsEvent.VIDEO_CLICK.name, it
                    )
                }
            }

            if (hasVideo) {
                stopVideo()
            }
            dismiss()
        }
    }
    /**
     * Hands the URL to VideoPreloadService, so caching runs off the main thread while the dialog
     * is shown.
     */
    private fun preloadVideo(videoUrl: String) {
        context?.let {
            val intent = Intent(it, VideoPreloadService::class.java).apply {
                putExtra(VIDEO_URL_KEY, videoUrl)
            }
            it.startService(intent)
        }
    }

    private fun setUpViews() {
        // A missing model dismisses at once; otherwise the impression event is sent each time the
        // view is created.
        mAdsModel?.apply {
            val adsData = adsData
            val videoPath = adsData.videoUrl
            if (videoPath.isNullOrEmpty()) {
                showImage(adsData.imageUrl)
            } else {
                showVideo(videoPath)
            }
            adsData?.tracking?.let {
                AdsHelper.instance.upAdsEvent(AdsEvent.IMP.name, it)
            }
        } ?: dismiss()
    }
    private fun showImage(imageUrl: String?) {
        mVideoView?.visibility = View.GONE
        mImageView?.visibility = View.VISIBLE

        context?.let { ctx->
            mImageView?.let { civ->
                GlideApp.with(ctx).asDrawable().load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable>?
                        ) {
                            GlideApp.with(ctx).load(resource).into(civ)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    private fun showVideo(videoUrl: String?) {
        mVideoView?.run {
            // The control view is made transparent and the player view fades in from 0 to 1 over
            // 300 ms.
            playerControlView?.alpha = 0f
            // 展示过渡动画
            this.visibility = View.VISIBLE
            alpha = 0f
            animate()?.run {
                duration = 300L
                alpha(1f)
                start()
            }
        }
        // 视频广告不展示图片
        mImageView?.visibility = View.GONE
        mVideoView?.let {

            // 添加回调
            it.setVideoInfoListener(object :
                VideoPlayerView.VideoInfoListener {
                override fun onPlayStateChange(
                    playWhenReady: Int,
                    playerView: VideoPlayerView?
                ) {

                }

                override fun onRenderedFirstFrame(playerView: VideoPlayerView?) {

                }

                override fun onPlayerError(
                    error: ExoPlaybackException?,
                    playerView: VideoPlayerView?
                ) {
                    // 此处视频播放失败则直接关闭弹窗
                    stopVideo()
                    // A playback error releases the player and closes the dialog, so a broken
                    // video never leaves an empty popup.
                    this@HzAdDialog.dismiss()
                }
            })

            it.setLoop(true)

            // 视频广告不显示控制栏
            it.setNeverShowControl(true)

            it.setNoVoice(false)

            // 隐藏底部进度条
            it.exo_bottom_progress.visibility =  View.GONE
            it.playerControlView.setBottomProgressEnable(false)
            it.playerControlView.setBottomProgressHeight(0)

            // The player is only prepared here; playback starts in onResume, which runs after
            // onCreateView.
            it.initializePlayerNoPlay(videoUrl)
        }
    }

    private fun stopVideo() {
        // Only video ads own a player, so an image ad skips the release.
        if (isVideo) {
            mVideoView?.run {
                release()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments there is nothing to parse, and the model stays null until setUpViews
        // dismisses.
        val args = arguments ?: return
        val params = args.getString(PARAMS_KEY)
        try {
            mAdsModel = JSON.parseObject(params, AdResult::class.java)
            if (mAdsModel == null) {
                LogUtils.logErrorLong("解析洪泽弹窗广告数据失败，msg=null")
                dismiss()
                // The callback normally runs from onDismiss, so it is called directly here when no
                // dialog exists yet to be dismissed.
                if (dialog == null) mDismissListener()
            }

            // This runs even after a null parse, and leaves isVideo false in that case.
            isVideo = !TextUtils.isEmpty(mAdsModel?.adsData?.videoUrl)
            if (isVideo) {
                mAdsModel?.adsData?.videoUrl?.let {
                    // Preloading is skipped once the cache already holds 100 percent of the video.
                    if ((VideoCacheUtils.getInstance().getCachedPercentage(context, it) < 100)) {
                        preloadVideo(it)
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse exception takes the same path as a null result: log, dismiss, and call the
            // callback if no dialog exists.
            LogUtils.logErrorLong("解析洪泽弹窗广告数据失败，msg=${e.localizedMessage}")
            dismiss()
            if (dialog == null) mDismissListener()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog made again after a configuration change takes over the listener of the one it replaces.
        if (savedInstanceState != null) mDismissListener = recreatedDismissListener ?: mDismissListener
        // The static slot is cleared at once, so a later unrelated dialog cannot pick up this
        // listener.
        recreatedDismissListener = null
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touches outside the window do not close the ad; only the close button, a click, an error
        // or a dismiss call do.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_hongze_ad, container, false)
        mVideoView = rootView?.findViewById(R.id.video_view)
        mImageView = rootView?.findViewById(R.id.civ_ads_image)
        mCloseIv = rootView?.findViewById(R.id.iv_close)
        mLabelTv = rootView?.findViewById(R.id.tv_ads_label)

        rootView?.run {
            // The cover view takes the ad taps, while the close icon releases the video before
            // dismissing.
            findViewById<View>(R.id.ads_cover)?.setOnClickListener {
                clickAd()
            }
            findViewById<View>(R.id.iv_close)?.setOnClickListener {
                stopVideo()
                dismiss()
            }
        }
        setUpViews()
        // The activity is passed only when it is a MainActivity, and null otherwise.
        BootDialogHelper.applyGrayscaleIfHome(rootView, activity as? MainActivity)
        return rootView
    }


    /**
     * Defaults to a no-op so a dialog created without show() can still dismiss.
     */
    private var mDismissListener: (() -> Unit) = {}

    fun setDismissListener(block: () -> Unit) {
        mDismissListener = block
    }

    /**
     * The caller's callback runs on every dismiss path: close, click, playback error or failed
     * parse. A configuration change closes the dialog only to make it again, so the callback is
     * kept for the dialog made again instead.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // During a configuration change the callback is parked in the companion for the next
        // onCreateDialog instead of being run.
        if (activity?.isChangingConfigurations == true) recreatedDismissListener = mDismissListener else mDismissListener()
    }

    override fun onResume() {
        super.onResume()
        // Resuming starts the prepared player, or restarts it after onStop paused it.
        if (isVideo) {
            mVideoView?.run {
                if (!isPlaying) {
                    play()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The window gets a white background, is centered, and takes the size from
            // mDialogSize.
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            attributes = attributes?.apply {
                this@run.setGravity(Gravity.CENTER)
                width = mDialogSize.width
                height = mDialogSize.height
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is only paused here, not released, so onResume can continue it.
        if (isVideo) {
            mVideoView?.run {
                if (isPlaying) {
                    pause()
                }
            }
        }
    }

    /**
     * IntentService runs onHandleIntent on its own worker thread, one intent at a time.
     */
    class VideoPreloadService : IntentService("videoPreloadService") {
        /**
         * An empty or missing URL is ignored. The caching call uses the service's application
         * context.
         */
        override fun onHandleIntent(intent: Intent?) {
            intent?.run {
                val videoUrl = getStringExtra(VIDEO_URL_KEY)
                if (!videoUrl.isNullOrEmpty()) {
                    VideoCacheUtils.getInstance().addToCache(applicationContext, videoUrl)
                    LogUtils.logDebugLong("start preload video, url=$videoUrl")
                }
            }
        }
    }

    companion object {
        private const val PARAMS_KEY = "params"
        private const val VIDEO_URL_KEY = "videoUrl"
        /**
         * A single static slot that carries the dismiss callback from a dialog torn down by a
         * configuration change to the dialog rebuilt from saved state.
         */
        private var recreatedDismissListener: (() -> Unit)? = null

        @JvmStatic
        fun show(fragmentManager: FragmentManager, adResult: AdResult, onDismiss: () -> Unit): HzAdDialog {
            val bundle = Bundle().apply {
                putString(PARAMS_KEY, JSON.toJSONString(adResult))
            }
            return HzAdDialog().apply {
                arguments = bundle
                setDismissListener(onDismiss)
            }.apply {
                show(fragmentManager, HzAdDialog::class.java.simpleName)
            }
        }
    }
}
