/*
 * Runs two kinds of looping view animation: an alpha flicker built as a view animation and a
 * rotation built as a property animation. flicker calls clearAnimation first, so a new flicker
 * replaces any running one. startCenterRotate keeps its ObjectAnimator in the view's tag under the
 * view's own id. That lets stopCenterRotate, and later start calls, find and reuse the same
 * instance, so rotation for a view should go through this start/stop pair.
 */
package com.pribevan.xsb_news_common.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

class AnimationUtils {
    companion object {
        /**清除动画并恢复透明度**/
        fun clearAnimation(view: View?) {
            view?.clearAnimation()
            // Alpha is forced to 1 whatever it was before, so the view always ends fully opaque.
            view?.alpha = 1f
        }

        /**闪烁动画**/
        fun flicker(view: View?) {
            clearAnimation(view)
            view?.let {
                // Alpha goes from 0.3 to 1 in 500 ms and REVERSE brings it back, so one
                // dim-bright-dim cycle takes 1000 ms and repeats until clearAnimation is called.
                val alphaAnimation = AlphaAnimation(0.3f, 1.0f)
                alphaAnimation.duration = 500
                alphaAnimation.interpolator = LinearInterpolator()
                alphaAnimation.repeatCount = Animation.INFINITE
                alphaAnimation.repeatMode = Animation.REVERSE
                it.startAnimation(alphaAnimation)
            }
        }

        /**360度循环匀速旋转**/
        fun startCenterRotate(view: View) {
            // A view that already holds an animator under its id restarts that one. If the tag
            // holds something else, the cast throws, is caught, and a new animator is built below.
            if (view.getTag(view.id) != null)
                try {
                    (view.getTag(view.id) as ObjectAnimator).start()
                    return
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f)//动画作用的View ,    作用在 View的属性名（必须符合驼峰命名法）,   属性变化的开始值，结束值
            // 8000 ms per full turn is 45 degrees per second; with LinearInterpolator and infinite
            // repeats the speed stays constant.
            objectAnimator.duration = 8000L//动画执行的时间
            objectAnimator.repeatCount = ValueAnimator.INFINITE   //这里表示无限循环
            objectAnimator.interpolator = LinearInterpolator() //匀速旋转
            objectAnimator.start()//执行旋转动画

            // The animator is stored only after it starts, keyed by the view id, so later start
            // and stop calls on this view reach it.
            view.setTag(view.id, objectAnimator)
        }

        /**停止旋转**/
        fun stopCenterRotate(view: View) {
            // With no animator stored, the cast of null throws and is caught, and rotation is left
            // as it was. Otherwise the animation is cancelled and the view is turned back to 0
            // degrees.
            try {
                (view.getTag(view.id) as ObjectAnimator).cancel()
                view.rotation = 0f
            } catch (e: Exception) {
                e.fillInStackTrace()
            }
        }
    }
}
