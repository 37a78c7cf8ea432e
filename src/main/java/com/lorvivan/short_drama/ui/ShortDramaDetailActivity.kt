/*
 * Shows a short-drama series as full-screen vertical pages, with ShortDramaDetailViewModel
 * supplying both the episode list and the pager adapter. initView hands the intent extras to the
 * view model before requesting data, so the request carries the passed id. On each page change the
 * activity pauses the fragment it was tracking and resumes the one the view model registered for
 * the new position. It then restarts the task countdown and records watch history. Two event-bus
 * channels let other code jump to an episode or open the more-options dialog, and activity pause
 * and resume are forwarded to the tracked fragment.
 */
package com.lorvivan.short_drama.ui

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.base.utils.StatusBarUtil
import com.lorvivan.base.utils.VideoTaskHelper
import com.lorvivan.short_drama.ui.fragment.BlackVerticalVideoDetailFragment
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.bean.TaskType
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_news.databinding.ActivityShortDramaDetailBinding

class ShortDramaDetailActivity : BaseVBActivity<ActivityShortDramaDetailBinding>() {

    private var viewModel: ShortDramaDetailViewModel? = null

    private val taskHelper = VideoTaskHelper(TaskType.SHORT_DRAMA, this)

    /**
     * The page whose playback follows the activity's pause and resume; it stays null until a
     * selected position has a created fragment.
     */
    private var currentFragment: BlackVerticalVideoDetailFragment? = null

    override fun onPause() {
        super.onPause()
        currentFragment?.onTabPause()
    }

    override fun onResume() {
        super.onResume()
        currentFragment?.onTabResume()
    }

    override fun initView(mViewBinding: ActivityShortDramaDetailBinding?) {
        StatusBarUtil.setStatusBarImmersive(this)
        viewModel = ViewModelProvider(this)[ShortDramaDetailViewModel::class.java]
        viewModel?.initData(intent.extras)
        mViewBinding?.apply {
            initLoadingView(viewModel, loading) { viewModel?.getData() }
            viewPager.run {
                // ViewPager2 keeps up to 10 pages alive on each side of the current one, so a
                // neighbouring page's fragment is usually already registered when it is selected.
                offscreenPageLimit = 10
                orientation = ViewPager2.ORIENTATION_VERTICAL
                adapter = this@ShortDramaDetailActivity.viewModel?.getAdapter(this@ShortDramaDetailActivity)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        viewModel?.currentPosition = position
                        // The old page is paused before the reference is replaced; otherwise it
                        // would keep playing behind the new one.
                        currentFragment?.onTabPause()
                        // Fragments are looked up by position; a page not yet created or already
                        // destroyed yields null, and then no page is resumed.
                        currentFragment = viewModel?.fragmentWeakMap?.get(position)
                        currentFragment?.onTabResume()
                        taskHelper.startCountDown()
                        viewModel?.saveHistoryShortDrama(position)
                        // This fires only on the last index, e.g. a list of 5 shows the toast when
                        // position 4 is selected.
                        if (viewModel?.dataList?.size == position + 1) ToastUtils.showToast(this@ShortDramaDetailActivity, "已经是最后一条了~")
                    }
                })
            }
        }
        // The view model posts to this channel once the list has loaded. The position is also
        // written directly, because setCurrentItem to the page already shown triggers no
        // onPageSelected.
        EventBusUtils.get("SHORT_DRAMA_PLAY_CHANGE_EVENT", Int::class.java).observe(this) {
            mViewBinding?.viewPager?.setCurrentItem(it, false)
            viewModel?.currentPosition = it
        }
        EventBusUtils.get("SHORT_DRAMA_MORE_DIALOG_EVENT", Int::class.java).observe(this) { viewModel?.showMoreDialog() }
        viewModel?.getData()
    }

    override fun setStatusBarTextColor() {}
}
