/*
 * Hosts a single BroadcastLiveFragment under a title bar and forwards events to it. Pause and
 * resume become the fragment's tab pause and resume. The first right button reloads the fragment,
 * and the second shares the fragment's current entry. The fragment is created and attached in
 * initView, so until then currentFragment is null and every forwarded call does nothing.
 */
package com.lorvivan.tvlive.ui

import android.annotation.SuppressLint
import android.view.View
import com.lorvivan.tvlive.ui.fragment.BroadcastLiveFragment
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.utils.ShareUtils
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.ActivityWatchTvLiveBinding

class BroadcastLiveActivity : BaseVBActivity<ActivityWatchTvLiveBinding>() {
    private var currentFragment: BroadcastLiveFragment? = null

    override fun onPause() {
        super.onPause()
        currentFragment?.onTabPause()
    }

    override fun onResume() {
        super.onResume()
        currentFragment?.onTabResume()
    }

    /**
     * 刷新
     * */
    override fun onRightOneClick(v: View?) {
        super.onRightOneClick(v)
        currentFragment?.reload()
    }

    /**
     * Shares nothing when the fragment has no current entry; the title falls back to the entry's
     * name when shareTitle is null or empty.
     */
    override fun onRightTwoClick(v: View?) {
        super.onRightTwoClick(v)
        currentFragment?.getCurrentData()?.let {
            val title =
                if (it.shareTitle.isNullOrEmpty()) it.name else it.shareTitle
            ShareUtils.showShareDialog(
                this,
                UMengToolsInit.ShareBean(
                    title,
                    it.share_link, it.pic, it.shareSummary
                ), null
            )
        }
    }

    @SuppressLint("CommitTransaction")
    override fun initView(mViewBinding: ActivityWatchTvLiveBinding) {
        setTitleView(mViewBinding.titleView)
        currentFragment = BroadcastLiveFragment()
        mViewBinding.titleView.apply {
            setTitle("听广播")
            setBackgroundResource(R.color.color_f3f4f6)
            setRightOneImge(R.drawable.nav_bar_refresh_btn_normal)
            setRightTwoImge(R.drawable.app_navigation_icon_share)
        }
        // The fragment gets the activity's extras as its arguments, so a launch flag such as
        // isFirstTab reaches initTitleView unchanged.
        currentFragment?.arguments = intent?.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, currentFragment!!)
            .commit()
    }
}
