/*
 * A FrameLayout that turns vertical drags into a pull-down refresh header and a pull-up load-more
 * footer, but only when its ViewPager2 child cannot scroll any further in that direction.
 * onInterceptTouchEvent decides whether a move is claimed. onTouchEvent then shifts the header's
 * topMargin or the footer's bottomMargin by the damped finger travel. On release, onActionUp
 * animates each margin to 0 (revealed) or -refreshHeight (hidden). While isRefreshIng or
 * isLoadMoreIng is true, both touch methods fall back to the FrameLayout defaults, and stopRefresh
 * or loadMoreComplete animates the views hidden again.
 */
package com.tormenix.xsb_richEditText.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.tormenix.xsb_richEditTex.R
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * 通过TouchEvent实现顶部下拉刷新和底部上拉加载更多
 */
class MySwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Upper limit for the header topMargin; topRefreshLayoutMargin clamps anything larger, so the
     * header can be pulled down only to margin 1.
     */
    private val MARGIN_NET = 1//顶部刷新布局topMargin的上限

    /**
     * Applied only in onTouchEvent, so that 20 px of finger travel moves a margin by 14 px; the
     * intercept check uses raw travel.
     */
    private val DRAG_RATE = .7f //滑动阻尼系数

    /**
     * The hidden position of both header and footer is a margin of -refreshHeight, and this is
     * also the fallback when those views are missing.
     */
    private val refreshHeight = XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.forum_video_tab_loadMoreHeight)

    var topRefreshLayout: View? = null
    var rtvRefresh: TextView? = null
    var flvRefresh: XRecycleViewFlashView? = null
    var bottomRefreshLayout: View? = null
    var rtvLoadMore: TextView? = null
    var loadMoreFlashView: XRecycleViewFlashView? = null //加载更多加载动画

    internal var isRefreshIng = false //是否刷新中。若为true，则不能触发上拉加载等任何操作
    internal var isLoadMoreIng = false //是否加载中。若为true，则不能触发上拉加载等任何操作
    var isEventEnabled = true //是否触发刷新和加载更多事件。若为false，则直接调用super.onInterceptTouchEvent(ev)

    /**
     * When false, the footer shows the no-data text, and a release snaps it back to hidden even if
     * it was pulled past 0.
     */
    var hasMore = true  //true：可以加载更多，false数据已无更多
    var loadMoreListener: MySwipeRefreshLayoutListener? = null
    internal var onRefreshListener: OnRefreshListener? = null

    /**
     * Previous focal Y; each move's delta is this minus the current focus, so a positive delta
     * means the finger went up.
     */
    private var mLastFocusY = -1f
    private var mDownFocusY = 0f
    private var mLastFocusX = 0f
    private var mDownFocusX = 0f

    /**
     * Set by onInterceptTouchEvent to claim a move, and returned from onTouchEvent; both are
     * cleared on up or cancel.
     */
    private var mIsBeingDraggedTop = false
    private var mIsBeingDraggedBottom = false
    private var viewPager: ViewPager2? = null

    /**
     * Returns false while viewPager is still null, so no drag is recognised until the posted
     * lookup has run.
     */
    private fun isChildBottom() = viewPager?.run { !canScrollVertically(1) } ?: false
    private fun isChildTop() = viewPager?.run { !canScrollVertically(-1) } ?: false

    /**
     * Lookups are posted to run after inflation. The pager is searched among this layout's
     * descendants, but the header and footer are searched in the parent; until the block runs,
     * these references stay null and every ?. call does nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        post {
            viewPager = findViewById(R.id.vpVideo)
            val parentView = parent as? ViewGroup

            parentView?.run {
                //顶部刷新
                topRefreshLayout = findViewById(R.id.llTop)
                rtvRefresh = topRefreshLayout?.findViewById(R.id.rtvRefresh)
                flvRefresh = topRefreshLayout?.findViewById(R.id.flvRefresh)

                //底部上拉加载
                bottomRefreshLayout = findViewById(R.id.llBottom)
                rtvLoadMore = bottomRefreshLayout?.findViewById(R.id.rtvLoadMore)
                loadMoreFlashView = bottomRefreshLayout?.findViewById(R.id.loadMoreFlashView)
            }
        }
    }

    /**
     * 设置顶部刷新回弹高度
     */
    private fun topRefreshLayoutMargin(topMarginHeight: Int, set: Boolean) {
        // With set true, the margin is assigned as an absolute value (animator path); with set
        // false, a delta is added (drag path). For example, -100 plus 30 gives -70, while -100
        // plus 120 gives 20, which is clamped to 1. There is no lower clamp.
        topRefreshLayout?.run {
            val layoutParams = layoutParams as MarginLayoutParams
            if (set)
                layoutParams.topMargin = topMarginHeight
            else
                layoutParams.topMargin += topMarginHeight

            // The label is chosen after clamping: the refreshing text wins, then the release text
            // once the margin reaches the cap, otherwise the pull text.
            if (layoutParams.topMargin >= MARGIN_NET) {
                layoutParams.topMargin = MARGIN_NET
            }

            //文案
            if (isRefreshIng) {
                rtvRefresh?.text = "正在刷新"
            } else if (layoutParams.topMargin >= MARGIN_NET) {
                rtvRefresh?.setText(R.string.xRecycler_flash_out)
            } else {
                rtvRefresh?.setText(R.string.xRecycler_flash_pull)
            }
            // Reassigning layoutParams makes the margin change take effect in layout.
            this.layoutParams = layoutParams
        }
    }

    /**
     * 设置底部回弹高度
     */
    private fun bottomRefreshLayoutMargin(bottomMarginHeight: Int, set: Boolean) {
        // Same set/add rule as the header, but the footer margin has no clamp, so pulling up can
        // grow it past 0 without limit.
        bottomRefreshLayout?.run {
            val layoutParams = layoutParams as MarginLayoutParams

            if (set)
                layoutParams.bottomMargin = bottomMarginHeight
            else
                layoutParams.bottomMargin += bottomMarginHeight

            // This layout's own bottomMargin follows the footer, so the content moves up with it.
            // With refreshHeight 120, a footer at -120 gives this layout a margin of 0, and a
            // footer at -40 gives it 80.
            val outHeight = layoutParams.bottomMargin + refreshHeight
            //同步调整自身的bottomMargin
            val mainLayoutLayoutParams = this@MySwipeRefreshLayout.layoutParams as MarginLayoutParams
            mainLayoutLayoutParams.bottomMargin = outHeight
            this@MySwipeRefreshLayout.layoutParams = mainLayoutLayoutParams
            //文案
            if (!hasMore) {
                rtvLoadMore?.setText(R.string.forum_video_tab_loadMore_noData)
            } else if (isLoadMoreIng) {
                rtvLoadMore?.setText(R.string.forum_video_tab_loadMoreIng)
            } else if (layoutParams.bottomMargin >= 0) {
                rtvLoadMore?.setText(R.string.forum_video_tab_loadMore_up)
            } else {
                rtvLoadMore?.setText(R.string.forum_video_tab_loadMore)
            }
            this.layoutParams = layoutParams
        }
    }

    fun setOnRefreshListener(onRefreshListener: OnRefreshListener) {
        this.onRefreshListener = onRefreshListener
    }

    /**
     * Animates the header from its current margin to 0, the revealed position; isCallBack is
     * handed on to the end listener built in onActionUp.
     */
    fun startRefresh(isCallBack: Boolean) {
        val layoutParams = topRefreshLayout?.layoutParams as? MarginLayoutParams
        onActionUp(layoutParams?.topMargin ?: -refreshHeight, 0, true, isCallBack)
    }

    fun startRefresh() {
        startRefresh(true)
    }

    /**
     * 上拉加载完成
     *
     * @param hasMore 表示是否还有更多数据
     */
    fun loadMoreComplete(hasMore: Boolean) {
        // Clearing the loading flag re-enables touch handling. The footer then animates back to
        // -refreshHeight, and with hasMore false the flash view is hidden and later releases end
        // hidden.
        this.isLoadMoreIng = false
        this.hasMore = hasMore
        loadMoreFlashView?.visibility = if (hasMore) View.VISIBLE else View.GONE
        loadMoreFlashView?.stop()
        rtvLoadMore?.setText(if (hasMore) R.string.forum_video_tab_loadMore else R.string.forum_video_tab_loadMore_noData)
        val layoutParams = bottomRefreshLayout?.layoutParams as? MarginLayoutParams
        onActionUp(layoutParams?.bottomMargin ?: -refreshHeight, -refreshHeight, false)
    }

    fun stopRefresh() {
        // The flag is cleared before animating, so the header text during the collapse is computed
        // from its margin rather than showing the refreshing label.
        isRefreshIng = false
        rtvRefresh?.setText(R.string.xRecycler_flash_pull)
        val layoutParams = topRefreshLayout?.layoutParams as? MarginLayoutParams
        onActionUp(layoutParams?.topMargin ?: -refreshHeight, -refreshHeight, true)
        flvRefresh?.stop()
    }

    /**
     * Animates a header or footer margin over 100 ms, writing absolute values each frame. Equal
     * start and end values return early, so no animator and no end listener run, for example when
     * releasing with the header already hidden. Despite the parameter name, the start value is a
     * bottom margin when isTop is false.
     */
    private fun onActionUp(startMarginTop: Int, endValue: Int, isTop: Boolean, isCallback: Boolean = true) {
        if (startMarginTop == endValue) return
        val valueAnimator = ValueAnimator.ofInt(startMarginTop, endValue)
        valueAnimator.addUpdateListener { animation ->
            if (isTop)
                topRefreshLayoutMargin(animation.animatedValue as Int, true)
            else
                bottomRefreshLayoutMargin(animation.animatedValue as Int, true)
        }
        // The end-of-animation behaviour is left to this listener, which receives the direction,
        // this layout, the target value and the callback flag.
        valueAnimator.addListener(MySwipeRefreshLayoutOnActionUpInlinedDoOnEndClosure(isTop, this, endValue, isCallback))
        valueAnimator.duration = 100
        valueAnimator.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While busy or disabled, no margin changes happen and the FrameLayout default handles the
        // event.
        if (isRefreshIng || isLoadMoreIng || !isEventEnabled) {
            return super.onTouchEvent(event)
        }

        val action = event.actionMasked and MotionEvent.ACTION_MASK
        val pointerUp = action == MotionEvent.ACTION_POINTER_UP
        // On ACTION_POINTER_UP, the lifting pointer is left out of the average, and the divisor
        // drops by one to match.
        val skipIndex = if (pointerUp) event.actionIndex else -1
        // Determine focal point
        var sumX = 0f
        var sumY = 0f
        val count = event.pointerCount
        for (i in 0 until count) {
            if (skipIndex == i) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
        }
        val div = if (pointerUp) count - 1 else count
        val focusX = sumX / div
        // The focus is the mean of the remaining pointers. For fingers at y 100 and 300 it is 200;
        // after the second lifts, it becomes 100.
        val focusY = sumY / div
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // A last focus of 500 and a current focus of 480 give (500-480)*0.7 = 14, a push
                // up.
                val scrollYFloat = (mLastFocusY - focusY) * this.DRAG_RATE

                // Pulling down always grows the header. Pushing up shrinks it only while it is not
                // fully hidden, so scrolling up from the resting state is left alone.
                if (isChildTop()) {
                    val topMargin = (topRefreshLayout?.layoutParams as? MarginLayoutParams)?.topMargin ?: -refreshHeight

                    when {
                        scrollYFloat < 0 -> {
                            // 下拉
                            mIsBeingDraggedTop = true
                            // The negated delta turns a downward drag, which has negative scroll,
                            // into an increase of topMargin.
                            topRefreshLayoutMargin(-scrollYFloat.toInt(), false)
                        }
                        scrollYFloat > 0 && topMargin > -refreshHeight -> {
                            // 上推
                            mIsBeingDraggedTop = true
                            topRefreshLayoutMargin(-scrollYFloat.toInt(), false)
                        }
                        else -> {
                            mIsBeingDraggedTop = false
                        }
                    }
                }

                // The header and footer branches are checked independently, so both can react when
                // the pager can scroll neither way.
                if (isChildBottom()) {
                    val bottomMargin = (bottomRefreshLayout?.layoutParams as? MarginLayoutParams)?.bottomMargin
                        ?: -refreshHeight
                    when {
                        scrollYFloat > 0 -> {
                            // 上推
                            //任何时候都触发上拉
                            mIsBeingDraggedBottom = true
                            // Pushing up always grows the footer, even when hasMore is false; the
                            // release logic decides whether it stays revealed.
                            bottomRefreshLayoutMargin(scrollYFloat.toInt(), false)
                        }
                        scrollYFloat < 0 -> {
                            // 下拉
                            if (bottomMargin > -refreshHeight) {

                                mIsBeingDraggedBottom = true
                                bottomRefreshLayoutMargin(scrollYFloat.toInt(), false)
                            } else {
                                mIsBeingDraggedBottom = false
                            }
                        }
                        else -> {
                            mIsBeingDraggedBottom = false
                        }
                    }
                }

                mLastFocusX = focusX
                mLastFocusY = focusY


                // Returning true keeps this layout receiving the rest of the gesture.
                return mIsBeingDraggedTop || mIsBeingDraggedBottom
            }
            // Records the start point so the first move's delta is measured from the touch-down.
            MotionEvent.ACTION_DOWN -> {
                mLastFocusX = focusX
                mDownFocusX = focusX
                mLastFocusY = focusY
                mDownFocusY = focusY
                return mIsBeingDraggedTop || mIsBeingDraggedBottom
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {

                if (isChildTop()) {
                    val topMargin = (topRefreshLayout?.layoutParams as? MarginLayoutParams)?.topMargin ?: -refreshHeight
                    // Because of the cap of 1, the header stays revealed only if it was pulled to
                    // margin 0 or 1; otherwise it returns to hidden.
                    onActionUp(topMargin, if (isRefreshIng || topMargin >= 0) 0 else -refreshHeight, true)
                }

                if (isChildBottom()) {
                    val bottomMargin = (bottomRefreshLayout?.layoutParams as? MarginLayoutParams)?.bottomMargin
                        ?: -refreshHeight
                    // With hasMore true and refreshHeight 120, a release at -30 returns to -120,
                    // and a release at 15 settles at 0.
                    onActionUp(bottomMargin, if (isLoadMoreIng || hasMore && bottomMargin >= 0) 0 else -refreshHeight, false)
                }

                mIsBeingDraggedTop = false
                mIsBeingDraggedBottom = false

                return mIsBeingDraggedTop || mIsBeingDraggedBottom
            }
            // Re-baselining when a finger is added or lifted keeps the focal-point shift from
            // counting as a drag.
            MotionEvent.ACTION_POINTER_DOWN -> {
                mLastFocusX = focusX
                mDownFocusX = focusX
                mLastFocusY = focusY
                mDownFocusY = focusY
                return mIsBeingDraggedTop || mIsBeingDraggedBottom
            }
            MotionEvent.ACTION_POINTER_UP -> {
                mLastFocusX = focusX
                mDownFocusX = focusX
                mLastFocusY = focusY
                mDownFocusY = focusY
                return mIsBeingDraggedTop || mIsBeingDraggedBottom
            }
            else -> {
                return mIsBeingDraggedTop || mIsBeingDraggedBottom
            }

        }
    }

    /**
     * Uses the same focal-point averaging as onTouchEvent but with undamped travel, and only
     * decides whether to claim the event; no margin is changed here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isRefreshIng || isLoadMoreIng || !isEventEnabled) {
            return super.onInterceptTouchEvent(ev)
        }

        val action = ev.actionMasked and MotionEvent.ACTION_MASK
        val pointerUp = action == MotionEvent.ACTION_POINTER_UP
        val skipIndex = if (pointerUp) ev.actionIndex else -1
        // Determine focal point
        var sumX = 0f
        var sumY = 0f
        val count = ev.pointerCount
        for (i in 0 until count) {
            if (skipIndex == i) continue
            sumX += ev.getX(i)
            sumY += ev.getY(i)
        }
        val div = if (pointerUp) count - 1 else count
        val focusX = sumX / div
        val focusY = sumY / div

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val scrollYFloat = mLastFocusY - focusY

                if (isChildTop()) {
                    val topMargin = (topRefreshLayout?.layoutParams as? MarginLayoutParams)?.topMargin ?: -refreshHeight

                    // A downward drag at the top is claimed. An upward one is claimed only while
                    // the header is still partly shown, so it can be pushed back.
                    mIsBeingDraggedTop = when {
                        scrollYFloat < 0 -> {
                            //手指下拉
                            true
                        }
                        scrollYFloat > 0 && topMargin > -refreshHeight -> {
                            //顶部刷新布局处于展开状态
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                if (isChildBottom()) {
                    val bottomMargin = (bottomRefreshLayout?.layoutParams as? MarginLayoutParams)?.bottomMargin
                        ?: -refreshHeight

                    // At the bottom, any upward drag is claimed. A downward drag is claimed only
                    // while the footer is visible.
                    mIsBeingDraggedBottom = when {
                        scrollYFloat > 0 -> {
                            //手指上推
                            //任何时候都触发上拉加载
                            true
                        }
                        scrollYFloat < 0 -> {
                            //处理展开状态+拉动事件
                            bottomMargin > -refreshHeight
                        }
                        else -> {
                            false
                        }
                    }
                }

                mLastFocusX = focusX
                mLastFocusY = focusY

                // Once either flag is true, later events go to this layout's onTouchEvent instead
                // of the pager.
                return mIsBeingDraggedTop || mIsBeingDraggedBottom || super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture starts unclaimed, so a previous drag cannot leak into it.
                mIsBeingDraggedTop = false
                mIsBeingDraggedBottom = false

                mLastFocusX = focusX
                mDownFocusX = focusX
                mLastFocusY = focusY
                mDownFocusY = focusY
                return mIsBeingDraggedTop || mIsBeingDraggedBottom || super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mIsBeingDraggedTop = false
                mIsBeingDraggedBottom = false
                return mIsBeingDraggedTop || mIsBeingDraggedBottom || super.onInterceptTouchEvent(ev)
            }
            // Re-baselining on pointer changes keeps the next move's delta from jumping.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                mLastFocusX = focusX
                mDownFocusX = focusX
                mLastFocusY = focusY
                mDownFocusY = focusY
                return mIsBeingDraggedTop || mIsBeingDraggedBottom || super.onInterceptTouchEvent(ev)
            }
            else -> return mIsBeingDraggedTop || mIsBeingDraggedBottom || super.onInterceptTouchEvent(ev)
        }
    }
}
