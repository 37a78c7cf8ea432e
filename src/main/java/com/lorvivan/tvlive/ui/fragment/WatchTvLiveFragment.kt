/*
 * Shows a three-column grid of live TV channels above a live video player and plays the chosen
 * channel. Each list from the view model's detailListLiveData fills the adapter, selects the item
 * whose id matches the "id" argument, and passes it to updatePlayData. That method plays the
 * item's link directly or, if the item has an activityId, starts a view-model refresh timer whose
 * callback gives startPlay the path. Tab pause and resume pause or resume both the player and the
 * watch-task reporting. initView needs the binding that onCreateView inflates first.
 */
package com.lorvivan.tvlive.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvivan.tvlive.adapter.TvLiveAdapter
import com.lorvivan.tvlive.bean.LiveDetailBean
import com.lorvivan.tvlive.ui.CommonLiveViewModel
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentLayoutWatchTvLiveBinding
import com.pribevan.xsb_news.fragment.NewsTabFragment

open class WatchTvLiveFragment : NewsTabFragment() {
    private var mBinding: FragmentLayoutWatchTvLiveBinding? = null

    //防止viewModel为null的情形，影响fragment生命周期，这里设置标记，如viewModel不为null，就不需要标记loadData
    private var needLoadData = false
    protected val viewModel: CommonLiveViewModel by lazy {
        ViewModelProvider(this)[CommonLiveViewModel::class.java]
    }
    private val mDataAdapter by lazy {
        TvLiveAdapter()
    }

    /**
     * Read once when the fragment is constructed; onTabResume casts a non-null value to Int, so it
     * must hold an Int whenever it is set.
     */
    private val taskTime = XSBCoreApplication.getInstance().getTag(R.id.watch_tv_task_time, false)

    /**
     * The callback calls this method again with the same time, so reporting repeats each time the
     * view model invokes it.
     */
    private fun doCircleReport(time: Int) {
        viewModel?.doTvLiveTask(time) { doCircleReport(time) }
    }

    private fun initView() {
        mBinding?.let { mBinding ->
            viewModel?.let {
                it.initTitleView(titleView = mBinding.titleView, arguments = arguments)
            }
            initLoadingView(viewModel, mBinding.loadingView) {
                reload()
            }
            mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            mBinding.recyclerView.adapter = mDataAdapter
            // The tapped item is cast to LiveDetailBean and handed straight to updatePlayData.
            mDataAdapter.setOnItemClickListener { _, _, position: Int ->
                updatePlayData(mDataAdapter.data[position] as LiveDetailBean)
            }
            mBinding.videoPlayView.setIsLive(true)
            mBinding.videoPlayView.setSelfDealFullScreen(true)
        }
        // Runs for every list emitted, replacing the adapter's data before choosing what to play.
        viewModel?.detailListLiveData?.observe(viewLifecycleOwner, Observer {
            mDataAdapter.setData(it)
            val targetPage = arguments?.getString("id")
            if (!targetPage.isNullOrEmpty()) {
                //按传入的 id 选中对应节目
                try {
                    // For example, an argument of "12" selects the first item whose id is 12. If
                    // no item matches, currentPosition keeps its earlier value, and a non-numeric
                    // id throws inside toInt and is caught below.
                    for (i in 0 until it.size) {
                        if (it[i].id == targetPage.toInt()) {
                            mDataAdapter.currentPosition = i
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }
            // currentData is null when the position is outside the new list, and then nothing
            // starts playing.
            currentData?.let(this::updatePlayData)
        })
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is enabled for the view's lifetime; when visible it forwards back
                // presses to the player's back view, otherwise it passes them on to the dispatcher.
                if (isVisibleOnTab) {
                    mBinding?.videoPlayView?.backView?.performClick()
                } else {
                    // Disabling before re-dispatching stops this callback from receiving the same
                    // press again, and re-enabling restores it for later presses.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        if (needLoadData) {
            reload()
        }
    }

    /**
     * 开始播放
     * @param title 标题
     * @param link 播放地址
     */
    private fun startPlay(title: String?, link: String?) {
        // A missing link shows a toast and leaves the current player untouched.
        if (link.isNullOrEmpty()) {
            ToastUtils.showToast(requireContext(), "播放配置信息异常")
            return
        }
        mBinding?.let {
            with(it.videoPlayView) {
                // The previous stream is released before the new path is set. Playback starts only
                // while the tab is visible, and otherwise waits for onTabResume.
                release()
                setTitle(title)
                playerControlView.exo_Speed?.isVisible = false
                setPath(link)
                if (isVisibleOnTab) {
                    play()
                }
            }
        }
    }

    /**
     * 更新轮询数据，或者播放页面
     * @param liveDetail 请求数据接口后的拆解数据
     */
    private fun updatePlayData(liveDetail: LiveDetailBean) {
        mBinding?.let {
            val activityId = liveDetail.activityId
            when {
                // Any running refresh timer is stopped so that it cannot later replace this direct
                // link.
                activityId.isNullOrEmpty() -> {
                    viewModel?.stopTvLiveRefreshTimer()
                    startPlay(liveDetail.name.toString(), liveDetail.link)
                }
                else -> {
                    // Each path the timer delivers restarts playback with this item's name.
                    viewModel?.startTvLiveRefreshTimer(liveDetail.activityId
                        ?: "") { path -> startPlay(liveDetail.name.toString(), path) }
                }
            }
        }
    }

    val currentData: LiveDetailBean?
        get() {
            val position = mDataAdapter.currentPosition
            return mDataAdapter.data?.let {
                // An out-of-range currentPosition returns null.
                it.getOrNull(position)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding is created before initView, because initView does its view setup only inside
        // a let on the binding.
        mBinding =
            FragmentLayoutWatchTvLiveBinding.inflate(inflater, container, false)
        initView()
        return mBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.stopTvLiveTask()
    }

    override fun onTabPause() {
        super.onTabPause()
        mBinding?.videoPlayView?.pause()
        viewModel?.pauseTvLiveTask()
    }

    override fun onTabResume() {
        super.onTabResume()
        // An empty or null adapter list means nothing has loaded yet, so data is requested instead
        // of resuming the player.
        if (mDataAdapter.data.isNullOrEmpty()) {
            reload()
        } else {
            mBinding?.videoPlayView?.play()
        }
        //开启观看直播任务上报
        taskTime?.let { doCircleReport(it as Int) }
    }

    /**
     * 开始数据请求
     */
    fun reload() {
        if (viewModel != null) {
            viewModel?.getData()
        } else {
            needLoadData = true
        }
    }
}
