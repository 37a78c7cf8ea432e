/*
 * Shows a live TV player above a paged list of video news that can be filtered by a publish date
 * picked from a vertical day tab list or a date dialog. initView reads the stream address,
 * activity id and channel id from a URI passed in the "tv_url" argument, prepares the player,
 * list, refresh listeners and search bar, and builds mRequest. onRefresh resets paging and calls
 * getData, which sends mRequest and ends in finishLoad to set the page state and stop the refresh
 * animations. isLoadingData and hasMore are shared by these steps so load-more and day clicks wait
 * for a running request. The player is paused, resumed and released with the fragment lifecycle.
 */
package com.lorvivan.tvlive.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.network.BaseTask
import com.lorvivan.base.utils.DateUtils
import com.lorvivan.newspaper.dialog.NewsPaperTimeSelectDialog
import com.pribevan.LayoutManager.CenterLayoutManager
import com.pribevan.commone.api.Api
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragWatchTvWithListBinding
import com.pribevan.xsb_news.request.NewsListRequest
import com.pribevan.xsb_news.response.NewsListResponse
import java.util.Calendar

class WatchTvLiveWithListFragment : WatchTvLiveFragment() {
    /**
     * Built on the first tap of the date view and reused afterwards; onRefresh writes each chosen
     * date into it so it reopens on the current selection.
     */
    @JvmField
    internal var timeDialog: NewsPaperTimeSelectDialog? = null

    /**
     * Inflated once on first access and kept by the fragment, so every call to onCreateView
     * returns the same root view.
     */
    private val _mBinding: FragWatchTvWithListBinding by lazy { FragWatchTvWithListBinding.inflate(layoutInflater) }
    internal fun get_mBinding() = _mBinding

    /**
     * Time of the last accepted day click; clicks less than 500 ms later are ignored.
     */
    private var clickTabTime: Long = 0 // 点击tab 进行防抖
    /**
     * Set by getData and cleared by finishLoad; while true, load-more and day clicks do nothing.
     */
    private var isLoadingData: Boolean = false // 正在加载数据

    private var mTvUrl = "" // 电视直播
    private var mActivityId = "" // 去接口取直播地址

    /**
     * Also sent as the request's channel_id and passed to the search screen.
     */
    private var mVideoChannel = "" // 有就需要加载时间控件，否者不需要加载
    /**
     * Stored by finishLoad from the last response; load-more fetches only while this is true.
     */
    private var hasMore = true
    /**
     * Page size sent with each request; a page with fewer items than this is treated as the last
     * one.
     */
    private val pageSize = 100
    private var mChannelName = ""

    @JvmField
    internal val tabAdapter = WatchTvLiveWithListFragmentTabAdapterClosure(this, R.layout.layout_news_24_hours_tab_item_vertical)
    private val contentAdapter =
        WatchTvLiveWithListFragmentContentAdapterClosure(R.layout.news_item_list_single_video_left_pic)

    /**
     * Pads a day to two digits for the date string: 7 gives "07", 12 gives "12".
     */
    internal fun changeDate(time: Int): String {
        return if (time > 9) {
            time.toString()
        } else {
            "0$time"
        }
    }

    /**
     * An empty list with an error message shows the network error page with that text, an empty
     * list without one shows the empty-data page, and a filled list just hides the loading view;
     * then the refresh or load-more animation matching the request is stopped.
     */
    private fun finishLoad(hasMore: Boolean = true, isRefresh: Boolean, errMsg: String? = null) {
        isLoadingData = false
        this.hasMore = hasMore

        _mBinding?.let { _ ->
            if (contentAdapter.itemCount == 0) {
                if (!errMsg.isNullOrEmpty()) {
                    _mBinding.loading.stopLoadingError(
                        R.mipmap.default_page_network, errMsg, true
                    )
                } else {
                    _mBinding.loading.stopLoadingError(
                        R.mipmap.default_page_empty_data, "暂无数据", false
                    )
                }
            } else {
                _mBinding.loading.stopLoading()
            }

            if (isRefresh) {
                _mBinding.fwtwlSmartRefresh.finishRefresh()
            } else {
                _mBinding.fwtwlSmartRefresh.finishLoadMore()
            }
        }
    }

    /**
     * Sends mRequest as it stands, so callers set start and publish_date before calling; isRefresh
     * decides whether the result replaces or extends the list.
     */
    private fun getData(isRefresh: Boolean = false) {
        isLoadingData = true
        val task: BaseTask<RT<NewsListResponse>> =
            CreateTaskFactory.createService(Api::class.java).getNewsListMore(mRequest)
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult
            fun onNetSuccess(result: Any?) {
                val response = result as NewsListResponse?
                val dataSize =
                    if (response?.article_list != null) response.article_list.size else 0
                // More pages are expected only for a full page: 100 items with has_more true gives
                // true, while 40 items gives false whatever the server says.
                var more =
                    if (dataSize < pageSize || response == null) false else response.has_more
                // With no items, a refresh empties the list and a load-more just stops further
                // paging.
                if (response?.article_list.isNullOrEmpty()) {
                    if (isRefresh) {
                        if (!contentAdapter.data.isNullOrEmpty()) {
                            contentAdapter.data.clear()
                        }
                        contentAdapter.notifyDataSetChanged()
                    } else {
                        more = false
                    }
                    finishLoad(more, isRefresh, null)
                } else {
                    // The last item's sort_number becomes the cursor, so the next load-more
                    // continues after it.
                    mRequest.start = response?.article_list?.last()?.sort_number
                    // response is non-null here because its article_list was not empty.
                    mChannelName = response!!.channel.name
                    isLoadingData = false
                    _mBinding.fwtwlSmartRefresh.finishRefresh(1500)
                    // A refresh replaces the list; a load-more appends the new page.
                    if (isRefresh) {
                        contentAdapter.setData(response.article_list)
                    } else {
                        response.article_list?.let {
                            contentAdapter.data.addAll(it)
                            contentAdapter.notifyDataSetChanged()
                        }
                    }
                    finishLoad(more, isRefresh, null)
                }
            }

            // On failure a refresh empties the list so finishLoad sees no items and shows the
            // error page with msg; hasMore is set to true so load-more can retry.
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, errCode: Int) {
                ToastUtils.showToast(requireContext(), msg)
                if (contentAdapter.data != null && isRefresh) {
                    contentAdapter.data.clear()
                    contentAdapter.notifyDataSetChanged()
                }
                finishLoad(true, isRefresh, msg)
            }
        }, task, 0)
    }

    private fun initContentRecycler() {
        contentAdapter.setRecyclerView(_mBinding.fwtwlVideoListRv)
        _mBinding.fwtwlVideoListRv.layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Fills the tabs from DateUtils.getMonthDays for the current year-month text, then selects
     * today and loads today's list.
     */
    private fun initTimeRecycler() {
        _mBinding.fwtwlTimeRecycler.layoutManager =
            CenterLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        tabAdapter.setRecyclerView(_mBinding.fwtwlTimeRecycler)
        tabAdapter.data = DateUtils.getMonthDays(DateUtils.dateFormat.format(System.currentTimeMillis()))
        tabAdapter.setOnItemClickListener { _: View, o: Any?, _: Int ->
            if (!isLoadingData && (System.currentTimeMillis() - clickTabTime > 500)) {
                try {
                    clickTabTime = System.currentTimeMillis()
                    // Non-positive entries are ignored; a value that is not an Int throws and is
                    // caught below.
                    val day = o as Int
                    if (day <= 0) {
                        return@setOnItemClickListener
                    }
                    // The year-month text plus "-" and the padded day, such as "-05" for day 5.
                    val date = _mBinding.fwtwlYearMonth.text.toString() + "-" + changeDate(day)
                    // An invalid date shows a toast and leaves the selected day and list
                    // unchanged.
                    if (DateUtils.isDateInvalid(date)) {
                        ToastUtils.showToast(requireContext(), "日期无效，请重新选择")
                        return@setOnItemClickListener
                    }
                    tabAdapter.setSelectedDay(day)
                    onRefresh(date)
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }
        }
        _mBinding.fwtwlYearMonth.setText(DateUtils.dateFormat.format(System.currentTimeMillis()))
        tabAdapter.setSelectedDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        val date = _mBinding.fwtwlYearMonth.text.toString() + "-" + changeDate(
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )
        onRefresh(date)
    }

    private fun initView() {
        // The argument is itself a URI whose query carries tv_url, activity_id and channel_id.
        val uri = Uri.parse(arguments?.getString("tv_url"))
        // If the parameter is missing, mTvUrl stays empty, so the config error toast shows when
        // activity_id is missing as well.
        mTvUrl = uri.getQueryParameter("tv_url") ?: ""
        // getQueryParameter already decodes once, so a value still holding "%" is decoded a second
        // time.
        if (mTvUrl.contains("%")) {
            mTvUrl = Uri.decode(uri.getQueryParameter("tv_url"))
        }
        mActivityId = uri.getQueryParameter("activity_id") ?: ""
        mVideoChannel = uri.getQueryParameter("channel_id") ?: ""

        // With neither a direct address nor an activity id, only a toast is shown and no player
        // source is set.
        if (mTvUrl.isEmpty() && mActivityId.isEmpty()) {
            ToastUtils.showToast(
                requireContext(),
                "电视地址配置错误"
            )
        } else {
            if (mTvUrl.isNotEmpty()) {
                _mBinding.fwtwlTvPlayerVpv.release() // 每次切换url一定要先释放播放器
                _mBinding.fwtwlTvPlayerVpv.playerControlView.exo_Speed?.visibility =
                    View.GONE // 隐藏倍速
                _mBinding.fwtwlTvPlayerVpv.setPath(mTvUrl)
                // The path is always set, but playback starts only when the tab is visible.
                if (this.isVisibleOnTab) {
                    _mBinding.fwtwlTvPlayerVpv.play()
                }
            }

            // The callback receives a stream address and reloads the player with it by the same
            // release, setPath and play steps; this can run together with a direct tv_url.
            if (mActivityId.isNotEmpty()) {
                viewModel?.startTvLiveRefreshTimer(
                    activityId = mActivityId // 每次更新url 需要先释放，保留释放逻辑
                ) {
                    _mBinding.fwtwlTvPlayerVpv.release() // 每次切换url一定要先释放播放器
                    _mBinding.fwtwlTvPlayerVpv.playerControlView.exo_Speed?.visibility =
                        View.GONE // 隐藏倍速
                    _mBinding.fwtwlTvPlayerVpv.setPath(it)
                    if (this.isVisibleOnTab) {
                        _mBinding.fwtwlTvPlayerVpv.play()
                    }
                }
            }
        }


        initContentRecycler()

        // A fresh request starts at the first page (start null) with pageSize items per page.
        mRequest = NewsListRequest()
        mRequest.channel_id = mVideoChannel
        mRequest.start = null
        mRequest.list_count = 0
        mRequest.size = pageSize

        _mBinding.fwtwlTvPlayerVpv.setIsLive(true)
        _mBinding.fwtwlTvPlayerVpv.playerControlView.setVisibilityAbsolute(View.GONE)
        _mBinding.fwtwlTvPlayerVpv.playerControlView.exo_Speed?.visibility = View.GONE
        //自行处理横竖屏
        _mBinding.fwtwlTvPlayerVpv.setSelfDealFullScreen(true)

        // The dialog is created with the date view and a callback closure, plus a fixed earliest
        // bound and no latest bound.
        _mBinding.fwtwlDate.setOnClickListener {
            if (timeDialog == null) {
                timeDialog = NewsPaperTimeSelectDialog(
                    _mBinding.fwtwlDate, WatchTvLiveWithListFragmentInitViewOnClickClosure3x1(this)
                )
                timeDialog?.setEarliestAndLatestTime(
                    "2025-07-01", ""
                )
            }
            timeDialog?.show()
        }

        _mBinding.fwtwlSmartRefresh.setOnRefreshListener {
            onRefresh()
        }

        _mBinding.fwtwlSmartRefresh.setOnLoadMoreListener {
            // Skipped while a request is running or after the last page.
            if (!isLoadingData && hasMore) {
                getData()
            }
        }

        // Returns true from the reload listener after starting a refresh.
        _mBinding.loading.setReloadListener {
            onRefresh()
            true
        }

        // Without a channel id the day tabs are not set up and no list request is sent here.
        if (mVideoChannel.isNotEmpty()) {
            initTimeRecycler()
        }

        _mBinding.fwtwlSearchInclude.llSearch.setBackgroundResource(com.pribevan.mvp.R.drawable.mvp_news_home_title_search_bg_white)
        _mBinding.fwtwlSearchInclude.llSearch.setText(
            "输入关键词搜索")
        _mBinding.fwtwlSearchInclude.llSearch.tv_Qr?.visibility = View.GONE // 隐藏扫码
        _mBinding.fwtwlSearchInclude.llSearch.view_searchLine?.visibility = View.GONE // 隐藏搜索框的竖线
        // The search screen gets the channel id and the channel name from the last response with
        // items; the name stays empty until one arrives.
        _mBinding.fwtwlSearchInclude.llSearch.setOnClickListener {
            // 搜索操作
            JumpUtils.activityJump(requireContext(), R.string.NewsSearchActivity, Bundle().apply {
                putString("channel_id", mVideoChannel)
                putString("channel_name", mChannelName)
            })
        }
    }

    /**
     * A non-null date is stored in the dialog; a non-empty one also shows the loading view,
     * scrolls to the top and becomes publish_date. Without a date the previous publish_date is
     * kept. Paging always restarts from the first page.
     */
    internal fun onRefresh(date: String? = null) {
        if (date != null) {
            timeDialog?.currentSelectedTime = date
        }
        val binding = _mBinding
        date?.takeIf { !it.isNullOrEmpty() }?.let {
            binding.loading.startLoading()
            binding.fwtwlVideoListRv?.scrollToPosition(0)
            mRequest.publish_date = it;
        }

        mRequest.start = null
        getData(true)
    }


    /**
     * Calls initView on each view creation, so the player and listeners are set up again on the
     * same binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        return _mBinding.root
    }

    /**
     * Stops and releases the player with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _mBinding.fwtwlTvPlayerVpv?.let {
            it.stop()
            it.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only if playing.
        _mBinding.fwtwlTvPlayerVpv?.takeIf { it.isPlaying }?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Starts playback on resume when not already playing, without checking tab visibility.
        _mBinding.fwtwlTvPlayerVpv?.takeIf { !it.isPlaying }?.play()
    }
}
