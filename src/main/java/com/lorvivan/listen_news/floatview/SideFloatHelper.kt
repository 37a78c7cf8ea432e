/*
 * Manages a bottom-left floating player window built with FloatingX under a shared tag. It creates
 * the window once, shows or hides it, reflects play and buffering state with rotation animations,
 * and folds itself after 3 seconds without interaction. showFloatingWindow builds the helper
 * lazily and installs it when the tag is absent, then shows the window and arms the fold timer.
 * The window's buttons call ListenNewsServiceManager to play next, stop or toggle play. Folding
 * animates the layout width down to the view's minimumWidth, and unfolding animates back to a
 * remembered width. destroy() hides the window and drops the helper, so isDestroyed turns true.
 */
package com.lorvivan.listen_news.floatview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import cn.torvavel.news.listen.databinding.ModuleMediaSideFloatLayoutBinding
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.service.ListenNewsServiceManager
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.IFxTouchListener
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.petterp.floatingx.view.FxViewHolder
import com.petterp.floatingx.view.IFxInternalHelper
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class SideFloatHelper {

    /**
     * Changed only by show() and hide(), and only when the tagged window is installed. It stops
     * repeated calls from showing or hiding again.
     */
    var mHasShown: Boolean = false

    /**
     * Bound when FloatingX initializes the view and null before that, so every use goes through a
     * null check.
     */
    var mBinding: ModuleMediaSideFloatLayoutBinding? = null

    /**
     * Built once in showFloatingWindow; it is null before that and after destroy().
     */
    private var mFloatView: FxAppHelper? = null

    /**
     * True while the window is collapsed to its minimum width. It starts unfolded.
     */
    private var isFold = false
    /**
     * Delay in milliseconds, with no interaction, before the window folds.
     */
    private val time = 3000L
    private val mHandler: Handler = Handler(Looper.getMainLooper())//主线程
    /**
     * Width to unfold to. It starts at the 165dp dimension and is replaced by the measured width
     * once the view is laid out unfolded.
     */
    private var floatViewWith = XSBCoreApplication.getInstance().resources.getDimension(R.dimen.DIMEN_165DP).toInt()
    /**
     * This one instance is posted to mHandler and removed from it. removeCallbacks cancels only
     * this same object.
     */
    var runTime: Runnable = Runnable { foldFloat() }

    private var mAnimator: ValueAnimator? = null
    private var mIconAnimator: ObjectAnimator? = null

    private var mBufferingAnimator: ObjectAnimator? = null
    /**
     * Cancels any running width animation, then animates from the current width to the target over
     * 200 ms by rewriting layoutParams.width on each frame; for example, 440 to 120 passes through
     * intermediate integer widths. If the widths already match, no animation starts.
     */
    private fun animateByWidth(targetWidth: Int) {
        mAnimator?.cancel()
        val currentWidth = mBinding?.floatView?.width ?: 0
        if (currentWidth != targetWidth) {
            val animator = ValueAnimator.ofInt(currentWidth, targetWidth).setDuration(200L)
            animator.addUpdateListener { animation ->
                mBinding?.floatView?.let {
                    it.layoutParams.width = animation.animatedValue as Int
                    it.requestLayout()
                }
            }
            mAnimator = animator
            animator.start()
        }
    }

    /**
     * Restarts the fold countdown, removing any pending run first so only one is queued. It does
     * nothing while folded.
     */
    private fun delayedFold() {
        if (!isFold) {
            mHandler.removeCallbacks(runTime)
            mHandler.postDelayed(runTime, time)
        }
    }

    /**
     * Sets the folded flag before animating, so a second call does nothing.
     */
    private fun foldFloat() {
        if (!isFold) {
            isFold = true
            mBinding?.floatView?.let {
                animateByWidth(it.minimumWidth)
            }
        }
    }

    /**
     * On the first play, creates an endless 5-second linear rotation of the icon and starts it;
     * later plays resume it. Stopping pauses it, so the icon keeps its angle. If the binding is
     * still null on the first play, no animator is created and the next play tries again.
     */
    private fun iconAnimate(isPlay: Boolean) {
        if (isPlay) {
            val animator = mIconAnimator
            if (null == animator) {
                mIconAnimator = mBinding?.ivIcon?.let { iconView ->
                    ObjectAnimator.ofFloat(iconView, View.ROTATION.name, 0f, 360f).apply {
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ObjectAnimator.RESTART
                        duration = 5000L
                        interpolator = LinearInterpolator()
                    }
                }
                mIconAnimator?.start()
            } else {
                animator.resume()
            }
        } else {
            mIconAnimator?.pause()
        }
    }

    /**
     * Loads the first list picture into the icon, with a default image as placeholder. A null bean
     * or an empty picture list leaves the icon unchanged.
     */
    private fun setViewData(bean: NewsBean?) {
        mBinding?.run {
            bean?.let {
                if (!it.list_pics.isNullOrEmpty() && it.list_pics.size>0){
                    GlideAppUtils.disPlay(ivIcon.context, it.list_pics[0], ivIcon, R.mipmap.module_media_side_float_icon)
                }
            }
        }
    }

    /**
     * Expands only when folded, but always re-arms the fold timer.
     */
    private fun unfoldFloat() {
        if (isFold) {
            isFold = false
            animateByWidth(floatViewWith)
        }
        delayedFold()
    }

    /**
     * While buffering, swaps the play button to the buffer image and spins it once every 2 s,
     * reusing a single animator. Ending buffering restores the play image, cancels the spin and
     * resets the rotation to 0.
     */
    fun bufferAnimation(isBuffering: Boolean) {
        mBinding?.run {
            if (isBuffering) {
                ivPlay.setImageResource(R.mipmap.module_media_side_float_icon_buffer)
                if (mBufferingAnimator == null) {
                    mBufferingAnimator = ObjectAnimator.ofFloat(ivPlay, View.ROTATION.name, 0f, 360f).apply {
                        repeatCount = ValueAnimator.INFINITE
                        duration = 2000L
                        interpolator = LinearInterpolator()
                    }
                }
                mBufferingAnimator?.start()
            } else {
                ivPlay.setImageResource(R.drawable.module_media_side_float_play)
                mBufferingAnimator?.cancel()
                ivPlay.rotation = 0f
            }
        }
    }

    /**
     * Clearing all handler messages also drops any pending fold.
     */
    fun destroy() {
        hide()
        mFloatView = null
        mIconAnimator?.cancel()
        mIconAnimator = null
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * If the tag is not installed, nothing happens and mHasShown stays true.
     */
    fun hide() {
        if (mHasShown) {
            if (FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)) {
                FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).hide()
                FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).cancel()
                mHasShown = false
            }
        }
    }

    /**
     * True before the first showFloatingWindow and after destroy().
     */
    val isDestroyed: Boolean
        get() = mFloatView == null

    /**
     * Playing also creates or shows the window with the bean's picture. Pausing only pauses the
     * icon rotation and clears the play button's selected state; the window stays visible.
     */
    fun setIsPlay(isPlay: Boolean, bean: NewsBean?) {
        if (isPlay) {
            showFloatingWindow(bean)
        }
        iconAnimate(isPlay)
        mBinding?.ivPlay?.isSelected = isPlay
    }

    /**
     * Cannot create the window: it does nothing unless the tag is already installed.
     */
    fun show() {
        if (!mHasShown) {
            if (FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)) {
                FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).show()
                mHasShown = true
            }
        }
    }

    /**
     * The helper must exist before it is installed. Installing happens only when the tag is
     * absent, and it also unfolds the window. Then show() takes effect, the fold timer is re-armed
     * and the picture is refreshed. The bean from the first call is the one the view-init callback
     * captures.
     */
    fun showFloatingWindow(bean: NewsBean? = null) {
        if (mFloatView == null) {//第一次未创建创建view，初始化组件
            mFloatView = FxAppHelper.builder()
                .setLayout(R.layout.module_media_side_float_layout)
                .setGravity(FxGravity.LEFT_OR_BOTTOM)
                .setLeftBorderMargin(0f)
                .setRightBorderMargin(0f)
                .setEdgeOffset(0f)
                .setDisplayMode(FxDisplayMode.ClickOnly)
                .setEnableAnimation(false)
                .setEnableEdgeAdsorption(true)
                .setTag(ListenNewsConfig.FLOAT_VIEW_TAG)
                .addViewLifecycle(object : IFxViewLifecycle {
                    override fun initView(view: View) {

                    }

                    override fun detached(view: View) {

                    }

                    override fun attach(view: View) {
                    }

                    override fun windowsVisibility(visibility: Int) {

                    }

                    // Binds the layout, fills in the picture and wires the buttons. Single-play
                    // mode is checked only here, so the visibility of the next button is fixed
                    // when the view is bound.
                    override fun initView(fxViewHolder: FxViewHolder) {

                        mBinding = DataBindingUtil.bind(fxViewHolder.view)
                        setViewData(bean)
                        mBinding?.run {
                            ivNext.visibility =
                                if (ListenNewsServiceManager.instance.isSinglePlay) View.GONE else View.VISIBLE
                            ivNext.setOnClickListener {
                                ListenNewsServiceManager.instance.playNext(false)
                            }
                            ivClose.setOnClickListener {
                                ListenNewsServiceManager.instance.stopService()
                            }
                            // Cancelling and reposting the fold timer around the toggle gives a
                            // fresh 3 seconds after each tap.
                            ivPlay.setOnClickListener {
                                mHandler.removeCallbacks(runTime)
                                ListenNewsServiceManager.instance.changePlay()
                                mHandler.postDelayed(runTime, time)
                            }
                            // Tapping the icon switches between folded and unfolded; unfolding
                            // also re-arms the fold timer.
                            ivIcon.setOnClickListener {
                                if (isFold) {
                                    unfoldFloat()
                                } else {
                                    foldFloat()
                                }
                            }
                        }
                    }
                })
                .setContext(XSBCoreApplication.getInstance().currentActivity)
                .setTouchListener(object : IFxTouchListener {
                    override fun onDown() {
                    }

                    // Releasing the window restarts the fold countdown, and dragging cancels it,
                    // so the window does not fold in the middle of a drag.
                    override fun onUp() {

                        mHandler.postDelayed(runTime, time)
                    }

                    override fun onDragIng(event: MotionEvent, offsetX: Float, offsetY: Float) {
                        mHandler.removeCallbacks(runTime)
                    }

                    override fun onTouch(
                        event: MotionEvent,
                        helper: IFxInternalHelper?
                    ): Boolean {

                        // Neither touch hook consumes the event.
                        return false
                    }

                    override fun onInterceptTouchEvent(event: MotionEvent, helper: IFxInternalHelper?): Boolean {

                        return false
                    }

                }).build()
        }
        // Installing only when the tag is absent avoids a second install of the same window.
        if (!FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)) {//是否创建
            FloatingX.install(mFloatView!!).show()
            unfoldFloat()
        }
        show()
        delayedFold()
        setViewData(bean)
        // remember the unfolded width once the view has been laid out
        mBinding?.floatView?.post {
            // Skipping this while folded or animating stops a minimum or partial width from being
            // stored as the unfold target.
            if (!isFold && mAnimator?.isRunning != true) {
                floatViewWith = mBinding?.floatView?.width ?: floatViewWith
            }
        }
    }
}
