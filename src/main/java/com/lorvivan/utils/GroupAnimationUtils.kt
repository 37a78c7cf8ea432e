package com.lorvivan.utils

import android.view.View
import androidx.constraintlayout.widget.Group

/**
 * Group视图动画工具类
 * 提供Group统一处理Group内控件的动画效果
 */
object GroupAnimationUtils {

    /**
     * Group内视图Alpha动画
     * @param group Group视图
     * @param alpha 透明度 0.0-1.0
     * @param duration 动画时长 默认300ms
     */
    fun animateAlpha(
        group: Group,
        rootView: View,
        alpha: Float,
        duration: Long = 300
    ) {
        // Group only lists ids; the views are looked up under rootView, and ids not found are
        // skipped.
        val referencedViewIds = group.referencedIds
        for (viewId in referencedViewIds) {
            val view = rootView.findViewById<View>(viewId)
            // Animates from the current alpha, so calling again mid-animation restarts toward the
            // new target.
            view?.animate()?.alpha(alpha)?.setDuration(duration)?.start()
        }
    }

    /**
     * Group内视图Scale动画
     * @param group Group视图
     * @param scale 缩放值
     * @param duration 动画时长 默认300ms
     */
    fun animateScale(
        group: Group,
        rootView: View,
        scale: Float,
        duration: Long = 300
    ) {
        // Same lookup as animateAlpha; X and Y are scaled together to keep the aspect ratio.
        val referencedViewIds = group.referencedIds
        for (viewId in referencedViewIds) {
            val view = rootView.findViewById<View>(viewId)
            view?.animate()?.scaleX(scale)?.scaleY(scale)?.setDuration(duration)?.start()
        }
    }

    /**
     * Group内视图Alpha+Scale动画
     * @param group Group视图
     * @param alpha 透明度 0.0-1.0
     * @param scale 缩放值
     * @param duration 动画时长 默认300ms
     */
    fun animateAlphaWithScale(
        group: Group,
        rootView: View,
        alpha: Float,
        scale: Float,
        duration: Long = 300
    ) {
        // Alpha and scale share one animator per view, so they start and end together.
        val referencedViewIds = group.referencedIds

        for (viewId in referencedViewIds) {
            val view = rootView.findViewById<View>(viewId)
            view?.animate()
                ?.alpha(alpha)
                ?.scaleX(scale)
                ?.scaleY(scale)
                ?.setDuration(duration)
                ?.start()
        }
    }
}
