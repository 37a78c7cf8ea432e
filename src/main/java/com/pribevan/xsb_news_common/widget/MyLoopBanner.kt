/*
 * Auto-scrolling banner: a CardView that inflates a layout holding a ViewPager2, a title with an
 * overlay, and either a row of point indicators or an "n/total" page counter. A java.util.Timer
 * fires a TimerTask every loopTime milliseconds. The task hops to the UI thread and moves the
 * pager one page forward while currentState is 0. Attaching to and detaching from a window start
 * and stop the loop. Touch also drives it: a press pauses scrolling and a release resumes it
 * unless a video is playing. onInterceptTouchEvent tracks each gesture to decide whether parents
 * may take it, and callers refresh the title and indicators through bindData or initPageNum.
 */
package com.pribevan.xsb_news_common.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RadioButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.databinding.NewsMyLoopBannerLayoutBinding
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import java.util.Timer
import java.util.TimerTask

/**
 *
 * description 公共轮播图
 */
class MyLoopBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    /**
     * Set from the canLoop XML attribute. While false, startLoop does nothing, and a task that
     * fires stops the loop instead of turning the page.
     */
    var canLoop = false //是否轮播（默认不轮播）
    /**
     * When true, lifting a finger does not restart the loop, so a playing video is not paged away.
     */
    var isVideoPlay = false //视频播放中
    /**
     * Keeps startLoop from scheduling a second task while one is running; only stopLoop clears it.
     */
    var isLooping = false
    var myLoopBannerListener: MyLoopBannerListener? = null

    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Only one task is kept at a time; getTask cancels the previous one before making a new one.
     */
    private var timerTask: TimerTask? = null //计时任务定义
    /**
     * Replaced in init by the new_tab_header_point_style integer resource; it picks the layout for
     * each indicator point.
     */
    private var newTabHeaderPointStyle = 2 //点样式

    /**
     * Serves as both the first delay (through startLoop()) and the repeat period; a value of 0 or
     * less keeps the loop from starting.
     */
    var loopTime = 3000 //轮播时间 单位毫秒

    //0 运行中 -1 首次或已停止
    var currentState = -1

    /**
     * When false, initPageNum and showOnlyViewPager keep the title and the overlay hidden.
     */
    var titleAndZheZhao = true
    /**
     * When false, dispatchTouchEvent returns false, so neither this view nor its children receive
     * touches.
     */
    var dispatchTouchEvent = true

    /**
     * Created on the first scheduled loop and then reused; stopping cancels only its tasks, not
     * the Timer itself.
     */
    private val timer: Timer by lazy {
        Timer()
    }

    //触摸移动距离最小值 用于判断是轮播还是列表滑动
    private var touchSlop = 0

    //指示器红点的bool值
    var showPointIndex = false

    /**
     * Read from a bool resource: true shows the numeric counter, false shows the point row.
     */
    private var newsBannerShowNumberIndex = false

    lateinit var mBinding: NewsMyLoopBannerLayoutBinding

    /**
     * Only half of the system touch slop is used, so 16 px becomes 8 px and a swipe is recognised
     * sooner.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.news_my_loop_banner_layout, this, false)
        addView(view)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop shr 1
        initAttrs(attrs)
        mBinding = NewsMyLoopBannerLayoutBinding.bind(view)
        val resource = context.resources
        newTabHeaderPointStyle = resource.getInteger(R.integer.new_tab_header_point_style)
        newsBannerShowNumberIndex = resource.getBoolean(R.bool.news_banner_show_number_index)
        (mBinding.viewPager2.getChildAt(0) as? RecyclerView)?.run {
            // ViewPager2 keeps its pages in an internal RecyclerView at child 0; the as? cast
            // skips this block if that child is something else.
            setItemViewCacheSize(1)
            setHasFixedSize(true)
        }
        showPointIndex = true
    }

    //初始化计时任务
    private fun getTask(): TimerTask {
        //初始化任务之前先取消定时任务
        timerTask?.run { cancel();timerTask = null }
        // The task runs on the Timer's own thread and only posts work to the UI thread, and only
        // when the context is an Activity.
        timerTask = object : TimerTask() {
            override fun run() {
                // 计时线程中不能改动UI，切到主线程翻页
                (context as? Activity)?.runOnUiThread {
                    // Checked again on the UI thread, so a tick posted just before stopLoop does
                    // not turn the page.
                    if (currentState == 0) {
                        if (canLoop) {
                            viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
                        } else {
                            stopLoop()
                        }
                    }
                }
            }
        }
        return timerTask!!
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            // A TypedArray must be recycled after reading. The defaults are no looping and 3000
            // ms.
            context.obtainStyledAttributes(it, R.styleable.MyLoopBanner).run {
                canLoop = getBoolean(R.styleable.MyLoopBanner_canLoop, false)
                loopTime = getInteger(R.styleable.MyLoopBanner_loopTime, 3000)
                recycle()
            }
        }
    }

    /**
     * Marks the loop as stopped and cancels the pending task; the Timer thread stays alive for
     * later tasks.
     */
    private fun onDestroy() {
        currentState = -1
        timerTask?.cancel()
        timerTask = null
    }

    private fun onStart() {
        currentState = 0
    }

    /**
     * @param isRemoveIndex 是否移除指示器(小红点)
     */
    fun bindData(currentNum: Int, count: Int, title: String?, tag: String?, isRemoveIndex: Boolean) {
        initPageNum(currentNum, count, title, tag, isRemoveIndex)
    }

    /**
     * A press pauses the loop. A release, cancel or outside touch restarts it after a full
     * loopTime unless a video is playing. This applies only when looping is enabled and the pager
     * accepts user input.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (dispatchTouchEvent) {
            if (canLoop && viewPager2.isUserInputEnabled) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> stopLoop()
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE -> {
                        if (!isVideoPlay) {
                            startLoop()
                        }
                    }
                }
            }
            super.dispatchTouchEvent(ev)
        } else {
            return false
        }
    }

    val viewPager2: ViewPager2 //页面
        get() = mBinding.viewPager2

    /**
     * 设置页面指示器
     *
     * @param isRemoveIndex 是否需要重置指示器集合
     */
    @SuppressLint("SetTextI18n")
    fun initPageNum(currentNum: Int, count: Int, title: String?, tag: String?, isRemoveIndex: Boolean) {
        // The tag is shown only next to a non-empty title.
        mBinding.tvBannerTitle.setText(title, if (title.isNullOrEmpty()) null else tag)
        NewsCommonUtils.setVisibility(mBinding.viewZhezhao, if (!TextUtils.isEmpty(title) && titleAndZheZhao) View.VISIBLE else View.GONE)
        NewsCommonUtils.setVisibility(mBinding.tvBannerTitle, if (titleAndZheZhao) View.VISIBLE else View.GONE)
        // With one page or none, both kinds of indicator are cleared and hidden.
        if (count <= 1) {
            mBinding.llPoint.removeAllViews() //清空旧的指示器
            mBinding.tvBannerPageOne.text = ""
            mBinding.tvBannerPageTwo.text = ""
            NewsCommonUtils.setVisibility(mBinding.llPoint, View.GONE)
            NewsCommonUtils.setVisibility(mBinding.llPageIndex, View.GONE)
        } else if (newsBannerShowNumberIndex) {
            // If showPointIndex is false the method returns here, leaving the indicators as they
            // were.
            if (!showPointIndex) return
            NewsCommonUtils.setVisibility(mBinding.llPoint, View.GONE)
            NewsCommonUtils.setVisibility(mBinding.llPageIndex, View.VISIBLE)
            // currentNum is reduced modulo count: currentNum 7 with count 3 shows "2" and "/3".
            mBinding.tvBannerPageOne.text = "${(currentNum % count) + 1}"
            mBinding.tvBannerPageTwo.text = "/$count"
        } else {
            if (!showPointIndex) return
            NewsCommonUtils.setVisibility(mBinding.llPoint, View.VISIBLE)
            NewsCommonUtils.setVisibility(mBinding.llPageIndex, View.GONE)
            // Rebuilding inflates count points from style 1, style 2 or a default layout, then
            // checks the point at currentNum % count. Without a rebuild, only the checked point
            // moves.
            if (isRemoveIndex) {
                mBinding.llPoint.removeAllViews() //清空旧的指示器
                //添加新的指示器
                for (i in 0 until count) {
                    val view: View = LayoutInflater.from(context).run {
                        when (newTabHeaderPointStyle) {
                            1 -> R.layout.news_item_viewpager_item_point_line_point
                            2 -> R.layout.news_item_viewpager_banner_item_point_long_line
                            else -> R.layout.news_item_viewpager_banner_item_point_line
                        }.let { inflate(it, mBinding.llPoint, false) }
                    }
                    mBinding.llPoint.addView(view)
                }
                (mBinding.llPoint.getChildAt(currentNum % count) as? RadioButton)?.isChecked = true
            } else {
                (mBinding.llPoint.getChildAt(currentNum % count) as? RadioButton)?.isChecked = true
            }
        }
    }

    /**
     * Each time the view is attached, the loop starts and the first page turn comes after a full
     * loopTime.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    /**
     * The task is stopped before the listener is told, so the listener sees a banner that is no
     * longer scrolling.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
        myLoopBannerListener?.onDetachedFromWindow(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A release after moving past the slop is intercepted, so children do not treat it
                // as a click. A tap within the slop returns false, so the click reaches the child.
                // The distance uses the position from the last MOVE.
                return Math.abs(lastX - startX) > touchSlop || Math.abs(lastY - startY) > touchSlop || false//防止点击事件被拦截,响应不了点击事件效果
            }
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are stored, so movement is measured independently of
                // where this view sits.
                this.startX = ev.rawX
                lastX = startX
                this.startY = ev.rawY
                lastY = startY
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {//全程调用
                this.lastX = ev.rawX
                this.lastY = ev.rawY
                if (viewPager2.isUserInputEnabled) {
                    val dX = Math.abs(lastX - startX)
                    val dY = Math.abs(lastY - startY)
                    // With horizontal paging, dX 20, dY 5 and slop 8 give true, so parents may not
                    // intercept and the pager keeps the swipe. A mostly vertical move gives false,
                    // which lets a parent list scroll.
                    val b = if (viewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) dX > touchSlop && dX > dY
                    else dY > touchSlop && dY > dX
                    parent.requestDisallowInterceptTouchEvent(b)
                }
                super.onInterceptTouchEvent(ev)
            }
            else -> super.onInterceptTouchEvent(ev)
        }
    }

    fun showOnlyViewPager(isOnlyShowViewPager: Boolean, title: String?) {
        NewsCommonUtils.setVisibility(mBinding.viewZhezhao, if (!isOnlyShowViewPager && titleAndZheZhao && !title.isNullOrEmpty()) View.VISIBLE else View.GONE)
        NewsCommonUtils.setVisibility(mBinding.tvBannerTitle, if (!isOnlyShowViewPager && titleAndZheZhao) View.VISIBLE else View.GONE)
        // The point row reappears only if it holds more than one point, and the counter only if
        // initPageNum filled in its total.
        NewsCommonUtils.setVisibility(mBinding.llPoint, if (!isOnlyShowViewPager && showPointIndex && !newsBannerShowNumberIndex && mBinding.llPoint.childCount > 1) View.VISIBLE else View.GONE)
        NewsCommonUtils.setVisibility(mBinding.llPageIndex, if (!isOnlyShowViewPager && showPointIndex && newsBannerShowNumberIndex && mBinding.tvBannerPageTwo.text.isNotEmpty()) View.VISIBLE else View.GONE)
    }

    fun startLoop() {
        startLoop(loopTime.toLong())
    }

    fun startLoop(delay: Long) {
        // onStart sets currentState to 0 first, so the check below passes at once. The first page
        // turn comes after delay, then one every loopTime ms.
        if (canLoop && !isLooping && loopTime > 0) {
            isLooping = true
            this.onStart()
            if (0 == currentState) {
                timerTask = getTask()
                timer.schedule(timerTask, delay, loopTime.toLong())
            }
        }
    }

    /**
     * Also called from the task when canLoop has turned false.
     */
    fun stopLoop() {
        isLooping = false
        this.onDestroy()
    }
}
