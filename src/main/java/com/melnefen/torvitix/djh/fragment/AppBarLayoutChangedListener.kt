/*
 * Turns AppBarLayout offset changes into a state label and a fraction for the listener callback.
 * The last label is kept in the layout's tag, so EXPANDED and COLLAPSED are reported once on
 * arrival, while every in-between offset resets the tag to IDLE and reports again.
 */
package com.melnefen.torvitix.djh.fragment

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarLayoutChangedListener(
    private val offsetLimit: Boolean? = true, // 是否小于0时不计算了
    val listener: (state: String, percentage: Float) -> Unit//返回状态
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * 折叠状态字符串标签
     */
    private val expanded = "EXPANDED"
    private val collapsed = "COLLAPSED"
    private val idle = "IDLE"

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout ?: return
        val absOffset = abs(verticalOffset)

        val totalScrollRange = appBarLayout.totalScrollRange
        when {
            verticalOffset == 0 -> {
                if (expanded != appBarLayout.tag) {//如果根本没有改变，就不通知了
                    listener(expanded, 0F)
                    appBarLayout.tag = expanded
                }
            }
            absOffset >= totalScrollRange -> {
                if (collapsed != appBarLayout.tag) {//如果根本没有改变，就不通知了
                    listener(collapsed, 1f)
                    appBarLayout.tag = collapsed
                }
            }
            else -> {
                appBarLayout.tag = idle
                // The fraction counts only past the halfway point: with range 200, offset -150
                // gives (150-100)/100 = 0.5, and offset -50 gives -0.5, which is clamped to 0
                // below when offsetLimit is true.
                val pAbs: Float = (absOffset - appBarLayout.totalScrollRange / 2) * 1.0f
                var p: Float = pAbs / (appBarLayout.totalScrollRange / 2)
                if (offsetLimit == true && p < 0) p = 0f
                listener(idle, p)
            }
        }
    }
}
