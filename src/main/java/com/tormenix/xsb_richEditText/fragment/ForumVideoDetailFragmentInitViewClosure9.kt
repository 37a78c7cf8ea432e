/*
 * Page-change listener for the pager that holds the like list and the comment list. When a page is
 * selected, nested scrolling is enabled only on the visible page's list: page 0 is the like list
 * and page 1 is the comment list. It then asks the bottom sheet behavior to lay out the bottom
 * comment bar again, and shows the new/hot title only on the comment page.
 */
package com.tormenix.xsb_richEditText.fragment

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.tormenix.xsb_richEditTex.databinding.AreFragmentForumVideoCommentBinding
import com.tormenix.xsb_richEditTex.databinding.AreFragmentForumZanCommentBinding
import com.tormenix.xsb_richEditTex.databinding.FragmentForumVideoDetailBinding

class ForumVideoDetailFragmentInitViewClosure9(private val binding: FragmentForumVideoDetailBinding, val fragment: ForumVideoDetailFragment) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        // Skips all updates until the pager has child views, since the child fragments' bindings
        // may not exist yet.
        if (binding.vpCommentZan.childCount == 0) return
        //设置可以滑动
        (fragment.getZanFragment()?.mViewBinding as? AreFragmentForumZanCommentBinding)?.rvList?.isNestedScrollingEnabled = position == 0
        (fragment.getCommentFragment()?.mViewBinding as? AreFragmentForumVideoCommentBinding)?.rvList?.isNestedScrollingEnabled = position == 1


        //刷新bottom布局位置
        fragment.bottomSheetBehavior?.let {
            // Lays out llBottomComment again inside the coordinator so the bar's position follows
            // the newly selected page.
            it.onLayoutChild(binding.coordinator, binding.llBottomComment, View.LAYOUT_DIRECTION_RTL)
        }
        // The new/hot sort title applies only to comments, so it is visible only on page 1.
        fragment.mBinding.forumNewHotTitle.visibility = if (position == 1) View.VISIBLE else View.GONE
    }
}
