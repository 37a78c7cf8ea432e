/*
 * Hosts one of two live-TV fragments, chosen from the launch intent's data URI, and forwards
 * pause, resume, the refresh button and the share button to whichever fragment is current.
 * initView picks the fragment. When the URI text contains the JUMP_PATH_TV_LIVE3 string, a
 * WatchTvLiveWithListFragment gets the URI as its arguments and the title bar's right buttons are
 * hidden. Otherwise a WatchTvLiveFragment receives the intent extras.
 */
package com.lorvivan.tvlive.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.lorvivan.tvlive.ui.fragment.WatchTvLiveFragment
import com.lorvivan.tvlive.ui.fragment.WatchTvLiveWithListFragment
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.utils.ShareUtils
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.ActivityWatchTvLiveBinding

class WatchTvLiveActivity : BaseVBActivity<ActivityWatchTvLiveBinding>() {

    /**
     * Assigned only in initView; every forwarding call uses a safe call, so callbacks arriving
     * while it is null do nothing.
     */
    private var currentFragment: WatchTvLiveFragment? = null

    override fun onPause() {
        super.onPause()
        currentFragment?.onTabPause()
    }

    override fun onResume() {
        super.onResume()
        currentFragment?.onTabResume()
    }

    override fun onRightOneClick(v: View?) {
        super.onRightOneClick(v)
        currentFragment?.reload()
    }

    override fun onRightTwoClick(v: View?) {
        super.onRightTwoClick(v)
        // No dialog appears when the fragment has no current item. The title falls back to name
        // when shareTitle is null or empty, e.g. shareTitle "" and name "News 1" gives "News 1".
        currentFragment?.currentData?.let {
            var title = it.shareTitle
            if (title.isNullOrEmpty()) title = it.name
            ShareUtils.showShareDialog(this@WatchTvLiveActivity, UMengToolsInit.ShareBean(title, it.share_link, it.pic, it.shareSummary), null)
        }
    }

    @SuppressLint("CommitTransaction")
    override fun initView(mViewBinding: ActivityWatchTvLiveBinding) {
        setTitleView(mViewBinding.titleView)
        mViewBinding.titleView.title = "看电视"
        mViewBinding.titleView.setBackgroundResource(R.color.color_ffffff)
        mViewBinding.titleView.setRightOneImge(R.drawable.nav_bar_refresh_btn_normal)
        mViewBinding.titleView.setRightTwoImge(R.drawable.app_navigation_icon_share)
        // A missing URI does not throw here, because Kotlin's toString on a null receiver yields
        // the text "null".
        if (intent.data.toString().contains(getString(R.string.JUMP_PATH_TV_LIVE3))) {
            WatchTvLiveWithListFragment().also {
                currentFragment = it
                // Hiding both the text and image variants of the two right buttons means refresh
                // and share cannot be triggered for this fragment.
                mViewBinding.titleView.tv_right_one.visibility = View.GONE
                mViewBinding.titleView.tv_right_two.visibility = View.GONE
                mViewBinding.titleView.imb_right_one.visibility = View.GONE
                mViewBinding.titleView.imb_right_two.visibility = View.GONE
                val bundle = Bundle()
                // The whole URI string is stored under both keys.
                bundle.putString("tv_url", intent.data.toString())
                bundle.putString("activity_id", intent.data.toString())
                it.arguments = bundle
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, it).commit()
            }
        } else {
            currentFragment = WatchTvLiveFragment().also {
                // The extras may be null, in which case the fragment gets no arguments.
                it.arguments = intent?.extras
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, it).commit()
            }
        }
    }
}
