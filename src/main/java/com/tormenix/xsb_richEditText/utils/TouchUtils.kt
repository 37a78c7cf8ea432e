/*
 * Decides whether an EditText's laid-out text is taller than its inner area, by comparing layout
 * height with view height minus compound padding.
 */
package com.tormenix.xsb_richEditText.utils

import android.widget.EditText

/**
 * 触摸相关的判断
 */
object TouchUtils {

    /**
     * 输入框的内容是否超出了它的高度、可以上下滚动
     */
    @JvmStatic
    fun canVerticalScroll(editText: EditText): Boolean {
        // Before the first layout pass there is no layout, so the field reports that it cannot
        // scroll.
        val scrollRange = editText.layout?.height ?: return false
        val scrollExtent = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        val scrollDifference = scrollRange - scrollExtent
        if (scrollDifference <= 0) return false
        // With content 500 px tall and 300 px inside the padding, the difference is 200, so any
        // scrollY from 0 to 200 reports scrollable.
        return editText.scrollY > 0 || editText.scrollY < scrollDifference - 1
    }
}
