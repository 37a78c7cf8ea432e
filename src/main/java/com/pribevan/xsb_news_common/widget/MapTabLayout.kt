/*
 * Draws its own rounded tab indicator bar in the app theme color and slides it between tabs. The
 * bar spans the middle half of the selected tab's view, inset by a quarter of the width on each
 * side, and fills the bottom 10 px. currentLeft and currentRight hold the drawn edges, while
 * targetLeft and targetRight hold the destination. The selection listener animates the current
 * edges toward the target, onLayout snaps both to the selected tab, and onDraw paints from the
 * current edges. isInitialized is set by the first draw or the first selection, whichever comes
 * first.
 */
package com.pribevan.xsb_news_common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import com.google.android.material.tabs.TabLayout
import com.lorvivan.base.utils.AppBaseConfigUtils

class MapTabLayout : TabLayout {

    /**
     * The theme color is read once, when the view is constructed.
     */
    private val indicatorPaint = Paint().apply {
        color = AppBaseConfigUtils.getInstance().appThemeColor
        isAntiAlias = true
    }
    private var indicatorAnimator: ValueAnimator? = null
    private var currentLeft = 0f
    private var currentRight = 0f
    private var targetLeft = 0f
    private var targetRight = 0f
    /**
     * Stays false until the first draw or selection records a position. While false, onLayout does
     * nothing and a selection jumps instead of animating.
     */
    private var isInitialized = false // 初始化标志位

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Every constructor calls this. A ViewGroup skips onDraw by default, so without
     * setWillNotDraw(false) the bar would never be painted.
     */
    private fun init() {
        // 开启自定义绘制
        setWillNotDraw(false)

        // 设置标签选择监听器
        addOnTabSelectedListener(object : OnTabSelectedListener {
            // A null tab falls back to position 0.
            override fun onTabSelected(tab: Tab?) {
                // 获取当前选中标签位置
                val position = tab?.position ?: 0
                animateIndicatorToPosition(position)
            }

            override fun onTabUnselected(tab: Tab?) {
                // 不需要处理取消选中状态
            }

            override fun onTabReselected(tab: Tab?) {
                // 重新选中时触发动画
                animateIndicatorToPosition(tab?.position ?: 0)
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCustomIndicator(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // 布局变化后将指示器同步到选中标签的位置
        if (isInitialized && selectedTabPosition >= 0) {
            // Snapping both edges without animation keeps the bar aligned after tab sizes or
            // positions change. For example, a tab 200 px wide at left 100 gives edges at 150 and
            // 250.
            getTabAt(selectedTabPosition)?.view?.apply {
                targetLeft = left + width / 4f
                targetRight = right - width / 4f
                currentLeft = targetLeft
                currentRight = targetRight
                this@MapTabLayout.invalidate()
            }
        }
    }

    // 执行动画过渡
    private fun animateIndicatorToPosition(position: Int) {
        // Positions outside the tab range, such as -1, are ignored.
        if (position < 0 || position >= tabCount) {
            return
        }
        val tab = getTabAt(position)
        if (tab == null || tab.view == null) {
            return
        }
        // 计算目标位置
        targetLeft = tab.view.left + tab.view.width / 4f
        targetRight = tab.view.right - tab.view.width / 4f

        // 首次初始化时直接设置位置
        if (!isInitialized) {
            currentLeft = targetLeft
            currentRight = targetRight
            isInitialized = true
            invalidate()
            return
        }

        // 取消正在进行的动画
        indicatorAnimator?.cancel()
        // Starting from the drawn edges rather than the old target lets a selection made
        // mid-animation continue from where the bar currently is.
        val startLeft = currentLeft
        val startRight = currentRight

        // 创建属性动画
        indicatorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // The slide takes 250 ms and slows down toward the end.
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                // Each frame places the current value a fraction of the way from the start to the
                // target. The fraction reaches 1 on the last frame, so the indicator ends exactly
                // on the target.
                currentLeft = startLeft + (targetLeft - startLeft) * fraction
                currentRight = startRight + (targetRight - startRight) * fraction
                invalidate()
            }
            start()
        }
    }

    // 绘制自定义指示器
    private fun drawCustomIndicator(canvas: Canvas) {
        // Once initialized, the bar is drawn from the animated edges, so every invalidate during
        // the animation shows the next frame.
        if (isInitialized) {
            // 使用动画实时的left/right值
            val rect = RectF(
                currentLeft,
                height.toFloat().minus(10),
                currentRight,
                height.toFloat()
            )

            // A corner radius of 5 is half the 10 px bar height, so both ends are fully rounded.
            canvas.drawRoundRect(rect, 5f, 5f, indicatorPaint)
        } else if (selectedTabPosition >= 0 && selectedTabPosition < tabCount) {
            // 初始化时使用标准计算方法
            val tab = getTabAt(selectedTabPosition)
            if (tab == null || tab.view == null) {
                return
            }

            // This branch runs only before initialization. It computes the edges directly from the
            // selected tab's view.
            val view = tab.view
            // 计算初始位置
            val left = view.left + view.width / 4f
            val right = view.right - view.width / 4f

            val rect = RectF(
                left,
                height.toFloat().minus(10),
                right,
                height.toFloat()
            )

            canvas.drawRoundRect(rect, 5f, 5f, indicatorPaint)

            // 更新当前值
            if (!isInitialized) {
                // Recording the drawn edges here means the next selection animates from this
                // position instead of jumping.
                currentLeft = left
                currentRight = right
                targetLeft = left
                targetRight = right
                isInitialized = true
            }
        }
    }
}
