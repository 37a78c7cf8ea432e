/*
 * Builds a four-tab channel screen. One label view is added to the DslTabLayout for each entry in
 * tabs, and one page fragment is created per tab param. The labels and pages are then bound to a
 * ViewPager through ViewPager1Delegate. listFragment is shared by the pager adapter and
 * notifyFragmentFlash, so its indexes must follow the pager positions. After setup, a network
 * check puts a badge on tab 0 when the newest dynamic item's id differs from the one stored in
 * MMKV; selecting tab 0 clears it.
 */
package com.melnefen.torvitix.djh.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.channelTitle
import com.melnefen.torvitix.djh.presenter.DajiangChannelPresenter
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import com.pribevan.mvp.BaseTitleFragment
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.util.ArrayList

class DajiangChannelFragment : BaseTitleFragment<DajiangChannelPresenter>() {
    /**
     * Array order sets both tab order and page order. The "dynamic" param matches no named case,
     * so its page is a ChannelItemFragment.
     */
    private val tabs = arrayOf(
        channelTitle("订阅", "dynamic"),
        channelTitle("大江号", "tuitui"),
        channelTitle("赣友圈", "zh"),
        channelTitle("话题", "ht")
    )

    /**
     * Filled once in initView. Position p of the pager adapter is listFragment[p].
     */
    private val listFragment = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_djhchannel, container, false).apply {
            setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.main_content_paddingBottom))
            requestLayout()
        }

    /**
     * Styles the badge of tab 0 only. badge(null) is called when that tab is selected.
     */
    private fun badge(text: String?) {
        findViewById<DslTabLayout>(R.id.tablayout).updateTabBadge(0) {
            badgeSolidColor = ContextCompat.getColor(requireActivity(), R.color.dominant_color)
            badgeGravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            badgeText = text
            badgeCircleOffsetY = -resources.getDimensionPixelSize(R.dimen.space_5)
        }
    }

    /**
     * Requests the first page of the dynamic list and returns on an empty result. Otherwise it
     * compares list[0].id with the int stored under "lite_video_dyna_first_id" and shows the badge
     * when they differ.
     */
    private fun getNewDync() {
        // scopeNetLife ties the request to this fragment's lifecycle.
        scopeNetLife {
            val list = Get<ArrayList<ColunmNewsListBean>>("${RxBaseUrl.topics}/dynamic/1-1").await()
            if (list.isEmpty()) return@scopeNetLife
            val firstId = SPUtil_MMKV.get().getInt("lite_video_dyna_first_id")
            if (firstId != list[0].id) badge("")
        }
    }

    /**
     * Returns early if the pager view is not found. Otherwise it forwards the refresh to whichever
     * page is showing; other fragment types are ignored.
     */
    override fun notifyFragmentFlash() {
        if (findViewById<View>(R.id.tabviewpager) == null) return
        findViewById<ViewPager>(R.id.tabviewpager).currentItem.let {
            val f = listFragment[it]
            when (f) {
                is DajiangHaoItemFragment -> f.notifyFragmentFlash()
                is GanFriendCircleItemFragment -> f.notifyFragmentFlash()
                is DjhTopicItemFragment -> f.notifyFragmentFlash()
                is ChannelItemFragment -> f.notifyFragmentFlash()
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView runs before super.onViewCreated, so views and listeners exist before the base
        // class continues.
        initView(view, presenter)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(view: View?, presenter: DajiangChannelPresenter?) {
        findViewById<ImageView>(R.id.djhsearch).setOnClickListener {
            JumpUtils.activityJump(this, XSBCoreApplication.getInstance().getString(R.string.djh_fusion_search))
        }
        val tab = findViewById<DslTabLayout>(R.id.tablayout)
        tabs.forEach {
            val tabLayout = RoundTextView(tab.context)
            tabLayout.text = it.title
            tabLayout.gravity = Gravity.CENTER
            // Padding values are raw pixels, not dp.
            tabLayout.setPadding(18, 0, 18, 0)
            tab.addView(tabLayout)
        }
        tabs
            .forEach {
                // tabs without a param get no page
                val param = it.param ?: return@forEach
                when (param) {
                    "tuitui" -> listFragment.add(DajiangHaoItemFragment.newInstance(param))
                    "zh" -> listFragment.add(GanFriendCircleItemFragment())
                    "ht" -> listFragment.add(DjhTopicItemFragment())
                    else -> listFragment.add(ChannelItemFragment.newInstances(param))
                }
            }
        // Links tab clicks and pager swipes so each follows the other.
        ViewPager1Delegate.install(findViewById<ViewPager>(R.id.tabviewpager), tab)
        findViewById<ViewPager>(R.id.tabviewpager)?.apply {
            // With four pages and the start item at 1, a limit of 2 covers positions 0 to 3, so
            // every page is created up front.
            offscreenPageLimit = 2
            // Only the visible page is moved to resumed; the others stop at started.
            adapter = object : FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int = listFragment.size
                override fun getItem(p: Int): Fragment = listFragment[p]
            }
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Clears the badge on selecting tab 0. The stored id is not changed here.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        badge(null)
                    }
                }
            })
            // Opens on the second tab instead of position 0.
            currentItem = 1
        }
        findViewById<View>(R.id.publisher_click_id).setOnClickListener {
            // Logged-out users go to the login route and the send dialog is not shown.
            if (!XSBCoreApplication.getInstance().isLogin) {
                JumpUtils.activityJump(
                    this,
                    XSBCoreApplication.getInstance()
                        .getString(com.melnefen.torvitix.attendance.R.string.loginregister_login_path)
                )
                return@setOnClickListener
            }
            val freelyAllSendDialog = FreelyAllSendDialog()
            freelyAllSendDialog.show(childFragmentManager, "send")
        }
        // Runs last, after the tab views exist, because badge() reads tab 0 from the layout.
        getNewDync()
    }
}
