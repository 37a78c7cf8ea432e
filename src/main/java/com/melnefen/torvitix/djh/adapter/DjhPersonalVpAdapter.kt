/*
 * Feeds a ViewPager2 with one PersonalTabFragment per page, each built from the name of a tab enum
 * constant and the user id. isSelf decides whether the self tab set or the other-user tab set is
 * used.
 */
package com.melnefen.torvitix.djh.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnefen.torvitix.attendance.utils.DjhConstants
import com.melnefen.torvitix.djh.fragment.PersonalTabFragment

class DjhPersonalVpAdapter : FragmentStateAdapter {
    private val count: Int
    private val userId: Int
    private val isSelf: Boolean

    constructor(
        userId: Int,
        count: Int,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        isSelf: Boolean
    ) : super(fragmentManager, lifecycle) {
        this.count = count
        this.userId = userId
        this.isSelf = isSelf
    }

    /**
     * Position indexes the chosen enum's values(), so count must not exceed that enum's size, or
     * values()[position] throws.
     */
    override fun createFragment(position: Int): Fragment {
        return if (isSelf)
            PersonalTabFragment(DjhConstants.TabSelfOptions.values()[position].name, userId)
        else
            PersonalTabFragment(DjhConstants.TabOtherOptions.values()[position].name, userId)
    }

    override fun getItemCount(): Int {
        return count
    }
}
