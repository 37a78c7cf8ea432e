// Stand-in for DslTabLayout's ViewPager2 delegate (JitPack only): keeps a ViewPager2 and a DslTabLayout
// on the same index, both ways.
package com.angcyo.tablayout.delegate

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate

class ViewPager2Delegate(val viewPager: ViewPager2, val dslTabLayout: DslTabLayout?) :
    ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(this)
        dslTabLayout?.delegate = this
        dslTabLayout?.setCurrentItem(viewPager.currentItem, false)
    }

    /**
     * Only selection reaches the tabs here; the library also forwards scrolling to move its
     * indicator.
     */
    override fun onPageSelected(position: Int) {
        dslTabLayout?.setCurrentItem(position, false)
    }

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int) {
        viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1)
    }

    companion object {
        @JvmStatic
        fun install(viewPager: ViewPager2, dslTabLayout: DslTabLayout?): ViewPager2Delegate =
            ViewPager2Delegate(viewPager, dslTabLayout)
    }
}
