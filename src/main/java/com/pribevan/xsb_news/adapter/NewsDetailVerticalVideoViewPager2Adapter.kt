/*
 * Supplies a ViewPager2 with one NewsDetailVerticalVideoFragment per NewsBean in data. Each
 * fragment receives the bean, its position and a first-page flag through its arguments Bundle.
 * Every created fragment is tracked in fragmentWeakMap under its position, so other code can reach
 * a live page. A lifecycle observer drops that entry when the fragment is destroyed.
 */
package com.pribevan.xsb_news.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribevan.utils.Utils
import com.pribevan.xsb_news.activity.NewsDetailVerticalVideoFragment
import com.pribevan.xsb_news_common.bean.NewsBean
import java.util.WeakHashMap

class NewsDetailVerticalVideoViewPager2Adapter(fm: Fragment) :
    FragmentStateAdapter(fm) {

    companion object {
        const val NewsBeanKey = "NewsBeanKey"
        const val FirstPosNewsBeanKey = "FirstPosNewsBeanKey"
        const val PosNewsBeanKey = "PosNewsBeanKey"
    }

    /**
     * Maps a page position to the fragment most recently created for it; pages that were never
     * created or were destroyed have no entry.
     */
    var fragmentWeakMap = WeakHashMap<Int, NewsDetailVerticalVideoFragment>()
    @JvmField
    var data: MutableList<NewsBean> = arrayListOf()

    override fun createFragment(position: Int): Fragment {
        val fragment = NewsDetailVerticalVideoFragment()
        val bundle = Bundle()
        // A position at or beyond data.size gets a bare fragment with no arguments at all, e.g.
        // data of 3 beans and position 3.
        if (data.size > position) {
            bundle.putParcelable(NewsBeanKey, data[position])
            // The flag is only written for page 0; on other pages the key is absent rather than
            // false.
            if (position == 0) {
                bundle.putBoolean(FirstPosNewsBeanKey, true)
            }
            bundle.putInt(PosNewsBeanKey, position)
            fragment.arguments = bundle
        }
        // Keyed by position; a later createFragment for the same position replaces the entry, and
        // a page's entry is removed once that page is destroyed.
        fragmentWeakMap[position] = fragment
        // The identity check stops an older, destroyed fragment from removing the entry that a
        // newer fragment now holds for the same position.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && fragmentWeakMap[position] === fragment) {
                fragmentWeakMap.remove(position)
            }
        })
        return fragment
    }

    override fun getItemCount(): Int {
        return Utils.sizeOf(data)
    }

}
