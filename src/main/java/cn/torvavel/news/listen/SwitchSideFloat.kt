/*
 * Keeps a side floating view that is inflated once from the application context, attached to an
 * activity's content frame, and folded or unfolded by animating the width of its background child.
 * A main-looper Handler posts this object as a Runnable, so run() folds the view after a delay.
 * Touches reschedule that delay, and unfoldFloat widens the view again and restarts the countdown.
 * isFold is shared by these paths and stops a second fold from being scheduled or started. Removal
 * shrinks the width to zero, detaches the view, and restores the full width so the next attach
 * starts expanded.
 */
package cn.torvavel.news.listen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.lorvivan.base.utils.AppBaseConfigUtils

class SwitchSideFloat(val context: Context) : Runnable {
    var mContext:Context
    lateinit var mView:View
    var mFloatView:View? = null
    var mBackRiv:View? = null
    var mBackTextTv:View? = null
    var mSiteLogoRiv:View? = null

    var isFold = false
    private var mAnimator:ValueAnimator? = null
    private var mIsShowNext = false
    var isLoading = false
    var mBuffering = false

    /**
     * These defaults are replaced in init by dimension resources cut to whole pixels, so 180.6 px
     * becomes 180.
     */
    private var VIEW_WIDTH_SHOW_NEXT = 510
    private var VIEW_WIDTH = 363

    var handler:Handler? = null

    var absPlayerCallbacks:AbsPlayerCallbacks? = null

    companion object {
        /**
         * Milliseconds an expanded view waits without touches before it folds.
         */
        private const val DELAYED_FOLD = 5000
    }

    init {
        mContext = context.applicationContext
        // 加载布局
        val inflater = LayoutInflater.from(mContext)
        mView = onCreateView(inflater)

        //宽度
        VIEW_WIDTH_SHOW_NEXT = mView.resources.getDimension(R.dimen.float_view_width).toInt()
        VIEW_WIDTH = mView.resources.getDimension(R.dimen.float_view_width_no_next).toInt()
    }

    /**
     * Removing pending callbacks first keeps at most one fold queued, so a later call restarts the
     * countdown instead of adding a second one. Nothing is posted while the view is folded.
     */
    private fun performDelayedFold(delayMillis:Long) {
        if (isFold) return
        if (handler == null) handler = Handler(Looper.getMainLooper())
        handler!!.removeCallbacks(this)
        handler!!.postDelayed(this, delayMillis)
    }

    /**
     * Cancelling first makes the new animation start from the width where the previous one
     * stopped.
     */
    private fun animateByWidth(end:Int):ValueAnimator? {
        mAnimator?.cancel()

        val startVal = mFloatView!!.width
        // When the width already equals the target no new animator is made, so the cancelled
        // previous animator (or null) is returned; removeSideFloat then detaches at once.
        if(startVal == end) return mAnimator

        mAnimator = ValueAnimator.ofInt(startVal, end).apply {
            //设置运行时间
            duration = 200

        }

        // Each frame writes the animated width into the background's existing layout params and
        // requests a new layout pass.
        mAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            mFloatView!!.layoutParams.also{
                it.width = value                    //需要动态修改宽度的属性
                mFloatView!!.requestLayout()
            }
        }
        mAnimator?.start()

        return mAnimator
    }

    /**
     * Moves the view from any other parent into the content frame and does nothing if it is
     * already there. The result is always true.
     */
    fun attachToActivity(activity: Activity):Boolean{
        val parent = mView.parent
        val contentView:FrameLayout = activity.window.findViewById(android.R.id.content)
        if(parent != contentView) {
            if(parent is ViewGroup) parent.removeView(mView)
            contentView.addView(mView)
        }
        return true
    }

    fun removeSideFloat() {
        if(!mView.parent.let { it is ViewGroup }) return

        val animator = animateByWidth(0)
        // With no running animator the width already matched zero, so the view is detached at
        // once.
        if (animator == null || !animator.isRunning) {
            detachAndReset()
            return
        }
        animator.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                detachAndReset()
            }
        })
    }

    private fun detachAndReset() {
        (mView.parent as? ViewGroup)?.removeView(mView)
        // Restores the expanded width without animation, since the view is already detached. The
        // wider value is used when mIsShowNext is set.
        mFloatView!!.layoutParams.width = if (mIsShowNext) VIEW_WIDTH_SHOW_NEXT else VIEW_WIDTH
        isFold = false
    }

    private fun onCreateView(inflater: LayoutInflater):View {
        val container = FrameLayout(inflater.context)
        val view = inflater.inflate(R.layout.module_switch_side_float_layout, container, false)
        mFloatView = view.findViewById(R.id.mssfl_background_cl)
        mBackRiv = view.findViewById(R.id.mssfl_fold_riv)
        mBackTextTv = view.findViewById(R.id.mssfl_return_tv)
        mSiteLogoRiv = view.findViewById(R.id.mssfl_logo_riv)
        // A press on the root schedules a quick fold after 300 ms. Returning false leaves the
        // event unconsumed, so the view's own touch handling still runs.
        view.setOnTouchListener { v, event ->
            if (view == v) {
                val action: Int = event.action
                if (action == MotionEvent.ACTION_DOWN) {
                    performDelayedFold(300L)
                }
            } else {
                val action: Int = event.action
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    performDelayedFold(DELAYED_FOLD.toLong())
                }
            }
            false
        }

        (mSiteLogoRiv as? ImageView)?.apply{
            Glide.with(mContext).load(AppBaseConfigUtils.instance.getAppLogo()).into(this)
        }
        return view
    }

    private fun foldFloat() {
        if (!isFold) {
            isFold = true
            // Folds the view to the background's minimum width rather than to zero, so part of it
            // stays visible.
            animateByWidth(mFloatView!!.minimumWidth)
        }
    }

    fun unfoldFloat() {
        if (isFold) {
            isFold = false
            animateByWidth(if (mIsShowNext) VIEW_WIDTH_SHOW_NEXT else VIEW_WIDTH)
        }
        // This runs even when the view is already expanded, which restarts the five-second
        // countdown.
        performDelayedFold(DELAYED_FOLD.toLong())
    }

    /**
     * The handler calls this on the main thread when a delayed fold comes due.
     */
    override fun run() {
        foldFloat()
    }

}
