/*
 * Shows a vertically paged short-drama feed as a dark-themed tab, with pull-to-refresh and
 * load-more backed by ShortDramaListViewModel. onCreateView inflates the binding, and initView
 * then gets the view model, observes its loading state and routes refresh and load-more gestures
 * to it. The pager's adapter and the position-to-page map both come from the view model. Each page
 * selection moves currentFragment from the old page to the new one and lets the view model decide
 * whether to fetch the next batch. Tab pause and resume are passed on to the current page and to
 * taskHelper.
 */
package com.lorvivan.short_drama.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.lorvivan.base.LoadingType
import com.lorvivan.base.utils.VideoTaskHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevan.mvp.bean.TaskType
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentShortDramaListBinding
import com.pribevan.xsb_news.fragment.NewsTabFragment

class ShortDramaListFragment : NewsTabFragment() {
    private var viewModel: ShortDramaListViewModel? = null
    private var mBinding: FragmentShortDramaListBinding? = null
    /**
     * The page that last received onTabResume, so it can be paused when the selection moves on or
     * the whole tab is paused.
     */
    private var currentFragment: BlackVerticalVideoDetailFragment? = null
    private val taskHelper = VideoTaskHelper(TaskType.SHORT_DRAMA, this)

    private fun initView() {
        // The view model must exist before initViewPager runs, because the adapter is taken from
        // it; a null view model would leave the pager with no adapter.
        viewModel = ViewModelProvider(this)[ShortDramaListViewModel::class.java]
        viewModel?.loadingLiveData?.observe(viewLifecycleOwner) {
            updateLoadingType(it)
        }
        mBinding?.let {
            initViewPager()
            it.refreshLayout.setEnableNestedScroll(true)
            it.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel?.onLoadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel?.onRefresh()
                }
            })
        }
    }

    private fun initViewPager() {
        mBinding?.let {
            it.viewPager.apply {
                // Keeps up to 10 pages on each side alive, so the map entry for a nearby
                // position still holds its fragment.
                offscreenPageLimit = 10  //缓存的数量，根据需求设置
                orientation = ViewPager2.ORIENTATION_VERTICAL
                adapter = viewModel?.getAdapter(this@ShortDramaListFragment)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Pause the outgoing page before reassigning the reference; once
                        // currentFragment points at the new page, the old one can no longer be
                        // reached to pause.
                        currentFragment?.onTabPause()
                        // The lookup can return null if the page was destroyed or not yet created.
                        // Then nothing resumes until the next selection.
                        currentFragment = viewModel?.fragmentWeakMap?.get(position)
                        currentFragment?.onTabResume()
                        // 同步倒计时状态
                        taskHelper.startCountDown()
                        //翻页加载
                        viewModel?.autoLoadMore(position)
                    }
                })
            }
        }
    }

    /**
     * Maps each loading state to the loading view and the footer's no-more flag; NONE clears
     * no-more, so load-more works again after a refresh that follows the end of the list.
     */
    private fun updateLoadingType(loadingType: LoadingType) {
        mBinding?.let {
            when (loadingType) {
                LoadingType.NONE -> {
                    it.loading.stopLoading()
                    it.refreshLayout.setNoMoreData(false)
                }

                LoadingType.LOADING -> {
                    it.loading.startLoading()
                }

                LoadingType.ERROR -> {
                    it.loading.stopLoadingError(
                        R.mipmap.default_page_network,
                        getString(R.string.xsb_core_net_noNet),
                        true
                    )
                }

                LoadingType.EMPTY -> {
                    it.loading.stopLoadingError(
                        R.mipmap.default_page_empty_data,
                        "暂无数据",
                        false
                    )
                }

                LoadingType.NO_MORE -> {
                    it.loading.stopLoading()
                    it.refreshLayout.setNoMoreData(true)
                }
            }
            // These run for every state, so any refresh or load-more animation in progress is
            // closed whatever the result, LOADING included.
            it.refreshLayout.finishRefresh()
            it.refreshLayout.finishLoadMore()
        }
    }

    override fun isDarkMode(): Boolean {
        return true
    }

    override fun notifyFragmentFlash() {
        // autoRefresh fires the onRefresh listener set in initView, so this path ends in
        // viewModel.onRefresh like a manual pull.
        mBinding?.refreshLayout?.autoRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to be set before initView, which only works through mBinding?.let and
        // would skip all setup if it were null.
        mBinding = FragmentShortDramaListBinding.inflate(inflater, container, false)
        initView()
        return this.mBinding?.root!!
    }

    override fun onTabPause() {
        super.onTabPause()
        currentFragment?.onTabPause()
        // 暂停积分上报
        taskHelper?.onPause(this)
    }

    override fun onTabResume() {
        super.onTabResume()
        // An empty list means nothing has loaded yet or the last load failed, so a refresh is
        // started instead of resuming a page and the task helper.
        if (viewModel?.dataList.isNullOrEmpty()) {
            viewModel?.onRefresh()
        } else {
            currentFragment?.onTabResume()
            // 恢复积分上报
            taskHelper?.onResume(this)
        }
    }
}
