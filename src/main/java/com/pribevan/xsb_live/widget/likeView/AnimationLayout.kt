package com.pribevan.xsb_live.widget.likeView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import java.util.Random

/**
 * Base of the like animation view: the size of the picture in play, the bezier path its
 * children follow, and the listeners that move a child along it and remove it at the end.
 */
abstract class AnimationLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    protected val mRandom = Random()
    protected var mPicWidth = 0
    protected var mPicHeight = 0
    protected var mEvaluatorRecord: EvaluatorRecord? = EvaluatorRecord()

    abstract fun addFavor()
    abstract fun addLikeImages(vararg resIds: Int?)
    abstract fun addLikeImage(resId: Int)
    abstract fun addLikeImages(resIds: List<Int?>?)

    /** reads the picture's size into mPicWidth and mPicHeight */
    protected fun getPictureInfo(resId: Int) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(resources, resId, options)
        mPicWidth = if (options.outWidth > 0) options.outWidth else 60
        mPicHeight = if (options.outHeight > 0) options.outHeight else 60
    }

    /** the cubic bezier paths the pictures travel, by their two control points */
    class EvaluatorRecord {
        fun getCurrentPath(p1: PointF, p2: PointF): TypeEvaluator<PointF> = TypeEvaluator { t, start, end ->
            val u = 1 - t
            PointF(
                u * u * u * start.x + 3 * u * u * t * p1.x + 3 * u * t * t * p2.x + t * t * t * end.x,
                u * u * u * start.y + 3 * u * u * t * p1.y + 3 * u * t * t * p2.y + t * t * t * end.y
            )
        }
    }

    /** moves the child along the path and fades it out towards the end */
    inner class CurveUpdateLister(private val child: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val p = animation.animatedValue as PointF
            child.x = p.x
            child.y = p.y
            child.alpha = 1 - animation.animatedFraction
        }
    }

    /** removes the child once its animations end */
    inner class AnimationEndListener(private val child: View, private val set: AnimatorSet) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeView(child)
            set.removeAllListeners()
        }
    }
}
