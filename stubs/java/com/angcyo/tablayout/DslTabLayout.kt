// Stand-in for DslTabLayout (com.github.angcyo.DslTablayout:TabLayout, JitPack only): a horizontal row of
// tab views; a click selects a tab (selected state) and tells the pager delegate; a badge is kept per tab
// as its config (drawn as nothing).
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/** Per-tab badge settings, as updateTabBadge hands them to the caller. */
class TabBadgeConfig {
    var badgeText: String? = null
    var badgeSolidColor: Int = 0
    var badgeGravity: Int = 0
    var badgeCircleOffsetY: Int = 0
}

/** What a tab layout tells the pager it drives (the ViewPager delegates). */
interface ViewPagerDelegate {
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int)
}

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    open class LayoutParams(width: Int, height: Int) : LinearLayout.LayoutParams(width, height)

    var delegate: ViewPagerDelegate? = null

    var currentItemIndex: Int = -1
        private set

    private val badges = HashMap<Int, TabBadgeConfig>()

    init {
        orientation = HORIZONTAL
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        child.setOnClickListener { setCurrentItem(indexOfChild(it)) }
    }

    /** Selects tab [index]; with [notify] the pager moves along. */
    fun setCurrentItem(index: Int, notify: Boolean = true) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (notify && from != index) delegate?.onSetCurrentItem(from, index)
    }

    fun updateTabBadge(index: Int, config: TabBadgeConfig.() -> Unit) {
        badges.getOrPut(index) { TabBadgeConfig() }.config()
    }

    fun getBadgeConfig(index: Int): TabBadgeConfig? = badges[index]
}
