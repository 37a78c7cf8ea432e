/*
 * Builds the tabs of a FragmentStatePagerAdapter from one NewsQuKanDetail. There is always a
 * programme-list page, and an interactive-chat page is placed before it when h5Info has
 * comment_flag 1. getItem and getPageTitle both branch on getCount, so the channel page sits at
 * index 0 with one page and at index 1 with two. Each time the channel fragment is created, it
 * replaces the one held in channelFragment.
 */
package com.pribevan.xsb_news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.bean.NewsQuKanDetail
import com.pribevan.xsb_news.fragment.NewsQkChannelFragment
import com.pribevan.xsb_news.fragment.NewsQkCommentFragment

class QukanPagerAdapter(
        val manager: FragmentManager,
        val data: NewsQuKanDetail,
        val qkId: String) : FragmentStatePagerAdapter(manager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    var channelFragment: NewsQkChannelFragment? = null
        private set

    override fun getCount(): Int {
        // A null h5Info, or any comment_flag other than 1, gives a single page.
        return if (data.h5Info != null && data.h5Info.comment_flag == 1) 2 else 1
    }

    override fun getItem(position: Int): Fragment {
        // count calls getCount(), so the page layout is worked out again from data on every call.
        if (count == 1) {
            channelFragment = NewsQkChannelFragment.getInstance(qkId)
            // init must follow getInstance before the fragment is returned to the pager.
            channelFragment!!.init(data)
            return channelFragment!!
        } else {
            if (position == 0) {
                return NewsQkCommentFragment.getInstance(data.live_id)
            } else {
                channelFragment = NewsQkChannelFragment.getInstance(qkId)
                channelFragment!!.init(data)
                return channelFragment!!
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        if (count == 1) {
            return "节目单"
        }
        return if (position == 0) {
            "互动聊天"
        } else "节目单"
    }

    /**
     * The layout is inflated without a parent, and its root must be a RoundTextView or the cast
     * throws ClassCastException.
     */
    fun getTabView(position: Int, context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, null)
        val tvTabTitle = view as RoundTextView
        tvTabTitle.text = getPageTitle(position)
        return tvTabTitle
    }
}
