/*
 * Supplies one page per tab to a ViewPager2 and chooses each page's fragment by the tab's type.
 * Fragment state is kept against the given fragment manager and lifecycle.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pribevan.xsb_live.mvvm.model.bean.Tab
import com.pribevan.xsb_live.mvvm.view.fragment.CommentFragment
import com.pribevan.xsb_live.mvvm.view.fragment.ContentRecommendationFragment
import com.pribevan.xsb_live.mvvm.view.fragment.ExternalLinkFragment
import com.pribevan.xsb_live.mvvm.view.fragment.RichTextFragment
import com.pribevan.xsb_live.mvvm.view.fragment.TextImageLiveFragment

class ViewPagerAdapter(
    val tabList: List<Tab>?,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        // A null tab list gives no pages.
        return tabList?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // Types 0 and 1 build fragments without tab data, and types 2 to 4 receive the tab; an
        // unknown or null type yields a blank Fragment.
        return when (tabList?.get(position)?.type) {
            0 ->TextImageLiveFragment()
            1 ->CommentFragment()
            2 ->RichTextFragment.newInstance(tabList[position])

            3 ->ExternalLinkFragment.newInstance(tabList[position])
            4 ->ContentRecommendationFragment.newInstance(tabList[position])
            else -> Fragment()
        }
    }
}
