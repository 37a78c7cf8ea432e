/*
 * Supplies one BaseForumDetailFragment per ForumDetailData entry to a ViewPager2, with stable ids
 * taken from each entry's id hash so pages survive list changes. When it creates the page three
 * from the end, it asks the hosting ForumVideoTabFragment, if that is the host, to load more. It
 * remembers which positions have already done this, so each position triggers loading only once.
 */
package com.tormenix.xsb_richEditText.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tormenix.xsb_richEditText.fragment.BaseForumDetailFragment
import com.tormenix.xsb_richEditText.fragment.ForumVideoTabFragment
import com.tormenix.xsb_richEditText.models.ForumDetailData

/**
 * 视频tab界面下的ViewPager2Adapter
 */
class ForumVideoTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val tabFragment: ForumVideoTabFragment? = fragment as? ForumVideoTabFragment
    var data: MutableList<ForumDetailData>? = null
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        if (position < 0) return 0
        // Positions past the end of the data fall back to the position itself as the id.
        if (data.isNullOrEmpty() || position >= data!!.size) {
            return position.toLong()
        }
        return data!![position].id?.hashCode()?.toLong() ?: 0
    }

    override fun containsItem(itemId: Long): Boolean {
        // This must follow the same hash rule as getItemId, because FragmentStateAdapter drops
        // fragments whose ids it reports as missing.
        return data?.any { (it.id?.hashCode()?.toLong() ?: 0L) == itemId } ?: false
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = BaseForumDetailFragment.getInstance(data?.get(position))
        if (fragment.arguments == null) fragment.arguments = Bundle()
        fragment.arguments?.putBoolean("ON_CREATE_PLAY", false)
        // With ten items, this fires at position 7.
        if (position == itemCount - 3 && !hasLoadPosition.contains(position)) {
            hasLoadPosition.add(position)
            tabFragment?.loadMore(position)
        }
        return fragment
    }

    var hasLoadPosition: MutableList<Int> = mutableListOf()
}
