/*
 * Fixed two-tab adapter for comment ordering; any position other than 0 gets the second title.
 */
package com.tormenix.xsb_richEditText.widget

import com.pribevan.view.tablayout.ViewPagerTabLayout

/**
 * 评论排序标签：0 最新，1 最热
 */
class ForumCommentNewHotTitleClosure : ViewPagerTabLayout.TabAdapter() {
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) "最新" else "最热"
    }
}
