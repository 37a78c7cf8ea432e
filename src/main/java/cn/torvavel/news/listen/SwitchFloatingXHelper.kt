/*
 * Manages one app-wide floating side panel through FloatingX, registered under a single tag.
 * createFloatingWindow builds the FloatingX helper once, installs it the first time and shows it.
 * When the panel's views are bound, they are wired to this object's click handler, and each attach
 * schedules an automatic fold after a delay. A click either posts the base tenant id on an event
 * bus or slides the background panel in or out, and clicks are ignored while a slide is running.
 * closeFloatingView hides and cancels the window and clears every cached view, so the next
 * createFloatingWindow builds a fresh helper.
 */
package cn.torvavel.news.listen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.view.RRImageView
import com.lorvivan.view.RRTextView
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.IFxTouchListener
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.petterp.floatingx.view.FxViewHolder
import com.petterp.floatingx.view.IFxInternalHelper
import com.pribevan.xsb_core_net.application.XSBCoreApplication

object SwitchFloatingXHelper : View.OnClickListener {
    /**
     * The builder registers the window under this tag, and every isInstalled and control lookup
     * uses it.
     */
    private const val floatingTag = "switch_float"
    /**
     * Set by show() and showFloatingView(), and reset only by closeFloatingView.
     */
    private var mHasShown = false
    /**
     * Built at most once per session and cleared by closeFloatingView.
     */
    private var mFloatView: FxAppHelper? = null
    /**
     * The sliding panel; its width minus its minimumWidth is the slide distance.
     */
    private var backgrounCl: ConstraintLayout? = null
    private var foldGroup: Group? = null
    private var unFoldGroup: Group? = null
    /**
     * True while a slide animation runs; onClick returns early while it is set.
     */
    private var isAnimation = false
    private val TAG = "SwitchFloatingXHelper"
    /**
     * Uses the main looper, so the fold runnable runs on the thread that owns the views.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds the panel stays open after an attach or an unfold before it folds by itself.
     */
    private val autoFoldDelay = 3000L
    private val foldRunnable = Runnable {
        foldFloatingWindow()
    }

    /**
     * Shows the window only if it is installed and has not yet been marked as shown.
     */
    private fun show() {
        if (!mHasShown && FloatingX.isInstalled(floatingTag)) {
            FloatingX.control(floatingTag).show()
            mHasShown = true
        }
    }

    /**
     * Removes the pending fold before clearing the views, so no delayed slide targets a dropped
     * panel. Nulling mFloatView makes the next createFloatingWindow rebuild the helper.
     */
    fun closeFloatingView() {
        if (FloatingX.isInstalled(floatingTag)) {
            mHasShown = false
            FloatingX.control(floatingTag).hide()
            FloatingX.control(floatingTag).cancel()
            mHandler.removeCallbacks(foldRunnable)
            mFloatView = null
            backgrounCl = null
            foldGroup = null
            unFoldGroup = null
        }
    }

    /**
     * Unlike show(), this ignores mHasShown and shows the window whenever it is installed.
     */
    fun showFloatingView() {
        if (FloatingX.isInstalled(floatingTag)) {
            FloatingX.control(floatingTag).show()
            mHasShown = true
        }
    }

    fun createFloatingWindow() {
        if (mFloatView == null) {
            // The bottom margin is read from the current activity's resources, so a current
            // activity must exist when this runs.
            mFloatView = FxAppHelper.builder().setLayout(R.layout.module_switch_side_float_layout)
                .setGravity(FxGravity.LEFT_OR_BOTTOM)
                .setLeftBorderMargin(0f)
                .setRightBorderMargin(0f)
                .setEdgeOffset(0f)
                .setDisplayMode(FxDisplayMode.ClickOnly)
                .setEnableAnimation(false)
                .setEnableEdgeAdsorption(true)
                .setBottomBorderMargin(XSBCoreApplication.getInstance().currentActivity
                    .resources.getDimensionPixelOffset(R.dimen.DIMEN_100DP))
                .setTag(floatingTag)
                .addViewLifecycle(object : IFxViewLifecycle {
                    override fun detached(view: View) {
                    }

                    // Removing the callback before posting it restarts the fold timer instead of
                    // queuing a second fold.
                    override fun attach(view: View) {
                        mHandler.removeCallbacks(foldRunnable)
                        mHandler.postDelayed(foldRunnable, autoFoldDelay)
                    }

                    override fun windowsVisibility(visibility: Int) {
                    }

                    override fun initView(view: View) {
                    }

                    // All five views send clicks to this object's onClick. The two groups are kept
                    // so their visibility can be swapped when a slide ends.
                    override fun initView(fxViewHolder: FxViewHolder) {
                        backgrounCl = fxViewHolder.getView<ConstraintLayout>(R.id.mssfl_background_cl).apply {
                            setOnClickListener(this@SwitchFloatingXHelper)
                        }
                        fxViewHolder.getView<RRImageView>(R.id.mssfl_fold_riv).apply {
                            setOnClickListener(this@SwitchFloatingXHelper)
                        }
                        fxViewHolder.getView<RRTextView>(R.id.mssfl_return_tv).apply {
                            setOnClickListener(this@SwitchFloatingXHelper)
                        }
                        fxViewHolder.getView<RRImageView>(R.id.mssfl_logo_riv).apply {
                            setOnClickListener(this@SwitchFloatingXHelper)
                        }
                        fxViewHolder.getView<RRImageView>(R.id.mssfl_unfold_riv).apply {
                            setOnClickListener(this@SwitchFloatingXHelper)
                        }
                        foldGroup = fxViewHolder.getView(R.id.mssfl_fold_gp)
                        unFoldGroup = fxViewHolder.getView(R.id.mssfl_unfold_gp)
                    }
                })
                .setContext(XSBCoreApplication.getInstance().currentActivity)
                .setTouchListener(object : IFxTouchListener {
                    override fun onDown() {
                    }

                    override fun onUp() {
                    }

                    override fun onDragIng(event: MotionEvent, x: Float, y: Float) {
                    }

                    override fun onTouch(
                        event: MotionEvent,
                        helper: IFxInternalHelper?
                    ): Boolean {
                        return false
                    }

                    override fun onInterceptTouchEvent(
                        event: MotionEvent,
                        helper: IFxInternalHelper?
                    ): Boolean {
                        return false
                    }
                })
                .build()
        }
        // After the first install, later calls reuse the installed window and rely only on show().
        if (!FloatingX.isInstalled(floatingTag)) { //第一次安装
            if (mFloatView != null) {
                // mHasShown is still false at this point, so the show() call below shows the
                // window again and records it as shown.
                FloatingX.install(mFloatView!!).show()
            }
        }
        show()
    }

    /**
     * Dropping clicks during a slide keeps a second animation from starting from the middle of the
     * first.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (isAnimation) {
                return
            }
            when (it.id) {
                R.id.mssfl_return_tv,
                R.id.mssfl_logo_riv -> {
                    // The return text and the logo post the base tenant id under the same event
                    // key; the panel itself does not move.
                    EventBusUtils.get("switch_tenant_immediately")
                        .post(XSBCoreApplication.getInstance().baseTenantId)
                }
                R.id.mssfl_fold_riv -> {
                    foldFloatingWindow()
                }
                R.id.mssfl_unfold_riv -> {
                    unFoldFloatingWindow()
                }
            }
        }
    }

    /**
     * The fold starts at once, so any pending automatic fold is cancelled.
     */
    fun foldFloatingWindow() {
        animation(1)
        mHandler.removeCallbacks(foldRunnable)
    }

    /**
     * Unfolding restarts the timer, so the panel folds again 3000 ms later unless the user folds
     * it first.
     */
    fun unFoldFloatingWindow() {
        animation(0)
        mHandler.removeCallbacks(foldRunnable)
        mHandler.postDelayed(foldRunnable, autoFoldDelay)
    }

    fun hideFloatingWindow() {
    }

    fun showFloatingWindow() {

    }

    /**
     * A type of 0 slides the panel open and any other value slides it shut. For example, with
     * width 300 and minimumWidth 60, the panel moves between translationX -240 and 0, leaving 60
     * pixels visible when it is folded.
     */
    private fun animation(type: Int) {
        // Does nothing until initView has bound the background panel.
        backgrounCl ?: return
        val backgroundAnimator: Animator
        if (type == 0) {
            backgroundAnimator = ObjectAnimator.ofFloat(
                backgrounCl, "translationX",
                -(backgrounCl!!.width - backgrounCl!!.minimumWidth).toFloat(),
                0f
            )
        } else {
            backgroundAnimator = ObjectAnimator.ofFloat(
                backgrounCl, "translationX",
                0f,
                -(backgrounCl!!.width - backgrounCl!!.minimumWidth).toFloat()
            )
        }
        val animatorSet = AnimatorSet()
        animatorSet.play(backgroundAnimator)
        // The slide lasts 500 ms.
        animatorSet.duration = 500
        animatorSet.start()
        backgroundAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                isAnimation = true
            }

            // After an unfold the fold group is shown, and after a fold the unfold group is shown,
            // so the visible control always offers the opposite move.
            override fun onAnimationEnd(animator: Animator) {
                if (type == 0) {
                    unFoldGroup?.visibility = View.INVISIBLE
                    foldGroup?.visibility = View.VISIBLE
                } else {
                    unFoldGroup?.visibility = View.VISIBLE
                    foldGroup?.visibility = View.INVISIBLE
                }
                isAnimation = false
            }

            // A cancelled slide clears the flag but leaves the group visibility as it was.
            override fun onAnimationCancel(animator: Animator) {
                isAnimation = false
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

}
