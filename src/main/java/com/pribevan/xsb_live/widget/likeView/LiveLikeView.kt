/*
 * Shows floating like icons. Each addFavor call picks a random drawable from a pool and adds an
 * image child at the bottom centre. It then runs a fade and scale-in alongside a curve movement
 * toward the top edge. The pool starts with five default drawables, and the add methods only
 * append to it. Durations come from XML attributes, read once at construction. The view's size is
 * taken from the measure and size-change callbacks, so it stays 0 until the first layout, and the
 * curve is worked out from that stored size. Touches are never intercepted.
 */
package com.pribevan.xsb_live.widget.likeView

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.pribevan.utils.log
import com.pribevan.xsb_live.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * 直播点赞动画视图
 */
class LiveLikeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : AnimationLayout(context, attributeSet) {
    private var mViewWidth = 0//界面宽度
    private var mViewHeight = 0//界面高度
    /**
     * From the enter_duration attribute with a default of 0, so unless it is set the icon jumps
     * straight to full size and opacity.
     */
    private var mEnterDuration: Int = 0//进入动画执行时长
    /**
     * From the curve_duration attribute with a default of 1200 ms.
     */
    private var mCurveDuration: Int = 0//曲线运动动画执行时长
    /**
     * Entries are nullable to match the vararg Int? parameter. Duplicates are kept, so adding an
     * id twice doubles its chance of being picked.
     */
    private val mLikeRes = mutableListOf<Int?>()//点赞图片资源

    init {
        // Durations are set only here, before any animation can be built.
        initTypedArray(attributeSet)
        addLikeImages(//默认点赞图片
                R.drawable.live_like_anim_01,
                R.drawable.live_like_anim_02,
                R.drawable.live_like_anim_03,
                R.drawable.live_like_anim_05,
                R.drawable.live_like_anim_04)
    }

    /**
     * 点赞
     */
    override fun addFavor() {
        // An empty pool hides the view and adds no child.
        if (mLikeRes.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Uniform pick. With the five defaults, each has a 1 in 5 chance.
        var resId = mLikeRes[mRandom.nextInt(mLikeRes.size)]!!//随机取一种图片显示
        resId= abs(resId)
        val layoutParams = createLayoutParams(resId)
        val child = AppCompatImageView(context)
        child.setImageResource(resId)
        start(child, layoutParams)
    }

    override fun addLikeImages(vararg resIds: Int?) {
        // Spreads the varargs into a list, so every add path ends in the same append.
        addLikeImages(listOf(*resIds))
    }

    override fun addLikeImage(resId: Int) {
        addLikeImages(resId)
    }

    override fun addLikeImages(resIds: List<Int?>?) {
        // A null list is ignored. Entries are appended and never replace the pool.
        resIds?.apply { mLikeRes.addAll(this) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Never takes touch events away from the children.
        return false
    }

    /**
     * 创建参数
     */
    private fun createLayoutParams(resId: Int): FrameLayout.LayoutParams {
        // Called before mPicWidth and mPicHeight are read on the next line, so the child's size is
        // whatever those fields hold afterwards.
        getPictureInfo(resId)//获取图片信息
        return FrameLayout.LayoutParams(mPicWidth.toInt(), mPicHeight.toInt(), Gravity.BOTTOM or Gravity.CENTER)//点赞效果从底部提示
    }

    /**
     * 启动点赞效果
     * @param child 待启动效果的子view
     * @param layoutParams child 布局参数
     */
    private fun start(child: View, layoutParams: FrameLayout.LayoutParams) {
        val enter = generateEnterAnimation(child)//生成展示动画
        val curve = generateCurveAnimation(child)//生成曲线运动动画

        //利用集合同时执行以上两个动画
        val set = AnimatorSet()
        // Both run in parallel, so with the defaults the effect lasts 1200 ms, the longer of 0 and
        // 1200.
        set.playTogether(curve, enter)
        // The listener gets both the child and the set, and is notified when the combined
        // animation ends.
        set.addListener(AnimationEndListener(child, set))//动画执行完成后监听
        set.start()

        //添加到view树中，等待view绘制完成，从而开启动画
        super.addView(child, layoutParams)
    }

    /**
     * 生成选中动画，缩放和渐变
     */
    private fun generateEnterAnimation(child: View): AnimatorSet {
        // All three start at 0.2, so the icon appears at 20% opacity and size and grows to full.
        val alpha = ObjectAnimator.ofFloat(child, ALPHA, 0.2f, 1f)
        val scaleX = ObjectAnimator.ofFloat(child, SCALE_X, 0.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(child, SCALE_Y, 0.2f, 1f)
        var set = AnimatorSet();
        set.playTogether(alpha, scaleX, scaleY)
        set.interpolator = LinearInterpolator()
        // setDuration returns the same set, so the reassignment keeps the same object.
        set = set.setDuration(mEnterDuration.toLong())
        return set
    }

    /**
     * 生成贝塞尔曲线运动动画
     */
    private fun generateCurveAnimation(child: View): ValueAnimator {
        // Horizontally centred, with the picture's bottom at the view's bottom. For example, width
        // 400, height 800 and a 60×60 picture give (170, 740).
        val startP = PointF((mViewWidth - mPicWidth) / 2f, (mViewHeight - mPicHeight).toFloat())
        // Ends at the top edge, shifted left or right by 0 to 99 px. With the numbers above, x
        // falls between 71 and 269.
        val endP = PointF((mViewWidth - mPicWidth) / 2f + (if (mRandom.nextBoolean()) 1 else -1) * mRandom.nextInt(100), 0f)
        // With height 800 the bound is 700, so the first point's y falls in 0 to 699 and the
        // second's in 0 to 349.5, because of the division by scale. For width 400, both points' x
        // falls in 0 to 299.
        val controlP1 = getTogglePoint(1)
        val controlP2 = getTogglePoint(2)
        // getCurrentPath gets both control points, and what it returns is used as the evaluator
        // that moves from startP to endP.
        var animator = ValueAnimator.ofObject(mEvaluatorRecord!!.getCurrentPath(controlP1, controlP2), startP, endP)//属性动画数值过渡器
        // Each update is applied to the child by CurveUpdateLister.
        animator.addUpdateListener(CurveUpdateLister(child))
        animator.interpolator = LinearInterpolator()
        animator = animator.setDuration(mCurveDuration.toLong())
        return animator
    }


    /**
     * 获取转折点,注意此处简化，横坐标均为随机生成
     * @param scale 用以划分一定的范围，scale 越大，就越靠近顶部
     */
    private fun getTogglePoint(scale: Int): PointF {
        "getTogglePoint:$mViewWidth".log();
        return PointF().apply {
            // nextInt needs a positive bound, so the bound is kept at 1 or more when the view is
            // 100 pixels or smaller in width or height, including before it is measured.
            x = mRandom.nextInt((mViewWidth - 100).coerceAtLeast(1)).toFloat()
            y = mRandom.nextInt((mViewHeight - 100).coerceAtLeast(1)).toFloat() / scale
        }
    }


    private fun initTypedArray(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.LiveLikeView).apply {
            mEnterDuration = getInteger(R.styleable.LiveLikeView_enter_duration, 0)
            mCurveDuration = getInteger(R.styleable.LiveLikeView_curve_duration, 1200)
            // Read both values before recycling the typed array.
            recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stores the measured size that the curve geometry reads on later addFavor calls.
        mViewWidth = measuredWidth

        mViewHeight = measuredHeight
        ("onMeasure:::$mViewWidth").log()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the measured size rather than w and h, so the fields match what onMeasure stored.
        mViewWidth = measuredWidth

        mViewHeight = measuredHeight
        ("onSizeChanged:::$mViewWidth").log()
    }
}
