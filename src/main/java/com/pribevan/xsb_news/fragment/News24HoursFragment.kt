/*
 * Shows a day-by-day news feed: a horizontal strip of the current month's days on top and a
 * two-column staggered grid of that day's news below. Choosing a day by tab, by the previous/next
 * buttons or through the date dialog always ends in onRefresh, which resets paging on the shared
 * mRequest and calls getData. finishLoad then clears isLoadingData, stores hasMore and settles the
 * loading view and refresh layout. Further pages are requested by the grid adapter itself while
 * binding, using the last item's sort_number as the start. The grid adapter picks a left or right
 * item layout per position and corrects it once the layout manager reports the real column.
 */
package com.pribevan.xsb_news.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.core.network.BaseTask
import com.lorvivan.base.utils.DateUtils
import com.lorvivan.newspaper.dialog.NewsPaperTimeSelectDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevan.LayoutManager.CenterLayoutManager
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.commone.api.Api
import com.pribevan.utils.NewsJumpUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentNews24HoursBinding
import com.pribevan.xsb_news.request.NewsListRequest
import com.pribevan.xsb_news.response.NewsListResponse
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItem24HoursNewsLeftBinding
import com.pribevan.xsb_news_common.databinding.NewsItem24HoursNewsRightBinding
import com.pribevan.xsb_news_common.utils.ExposureHelper
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 24小时页面
 */
class News24HoursFragment : NewsTabFragment() {
    /**
     * Set in onCreateView; the ?.let blocks in onRefresh, finishLoad and the setup methods do
     * nothing while it is null.
     */
    internal var mBinding: FragmentNews24HoursBinding? = null
    /**
     * Time in milliseconds of the last accepted day-tab click, used to drop clicks that come
     * within 500 ms of it.
     */
    private var clickTabTime:Long = 0
    /**
     * Created on the first tap on the date label and reused afterwards; onRefresh keeps its
     * currentSelectedTime in step with each date that is loaded.
     */
    internal var timeDialog: NewsPaperTimeSelectDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNews24HoursBinding.inflate(inflater, container, false)
        currentTab = getCurrentTab()
        // The request is built once per view and then changed in place: onRefresh and onLoadMore
        // only touch its date and paging fields, so the channel id and code set here carry into
        // every later request.
        mRequest = NewsListRequest().apply {
            channel_id = NewsJumpUtils.getJumpUrl(currentTab)
            channel_code = currentTab.code
        }
        // initView also runs initRecyclerView, which fires the first request for today, so loading
        // starts before this method returns.
        initView()
        return mBinding!!.root
    }

    private fun initView() {
        mBinding?.let {
            it.date.setOnClickListener { view ->
                if (timeDialog == null) {
                    timeDialog = NewsPaperTimeSelectDialog(view, News24HoursFragmentInitViewClosure1x1x1(this, it)).apply {
                        setEarliestAndLatestTime("2025-07-01", "")
                    }
                }
                timeDialog?.show()
            }
            // nextPage and lastPage move the strip's selection and return the new day, or zero or
            // less when there is no day to move to; the date is the year-month label plus the
            // padded day, e.g. day 5 gives the label text followed by "-05".
            it.nextPage.setOnClickListener { _ ->
                val day = tabAdapter.nextPage()
                if (day > 0) {
                    onRefresh("${it.yearMonth.text}-${changeDate(day)}")
                } else {
                    ToastUtils.showToast(requireContext(), "暂无后一天数据")
                }
            }
            it.lastPage.setOnClickListener { _ ->
                val day = tabAdapter.lastPage()
                if (day > 0) {
                    onRefresh("${it.yearMonth.text}-${changeDate(day)}")
                } else {
                    ToastUtils.showToast(requireContext(), "已经是本月第一天了")
                }
            }
            // Retry calls onRefresh without a date, so publish_date stays the last requested day
            // and onRefresh does not restart the loading view.
            it.loading.setReloadListener {
                onRefresh()
                true
            }
        }
        initRecyclerView()
    }

    /**
     * Drives the day strip; its selected day and its nextPage/lastPage results decide which date
     * is requested.
     */
    internal val tabAdapter = News24HoursFragmentTabAdapterClosure(this, R.layout.layout_news_24_hours_tab_item)

    /**
     * Pads a day to two digits for the date string: 5 gives "05", while 10 and above are returned
     * unchanged, e.g. 12 gives "12".
     */
    internal fun changeDate(select: Int): String {
        return if (select > 9) {
            select.toString()
        } else {
            "0${select}"
        }
    }

    /**
     * Position 0 is a fixed header view; every other item is drawn with a left or right layout
     * chosen by its column, and lineMap remembers the column last used for each position so a
     * rebind starts from it.
     */
    internal val contentAdapter = object : BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder>(R.layout.news_item_24_hours_item) {
        private var leftHeight = 0
        private var rightHeight = 0
        private val lineMap = mutableMapOf<Int, Int>()
        override fun setData(data: MutableList<NewsBean>?): BaseRecyclerAdapter<*, *> {
            // A new list means positions refer to other items, so every stored column and both
            // height counters are reset.
            lineMap.clear()
            leftHeight = 0
            rightHeight = 0
            return super.setData(data)
        }
        @RequiresApi(Build.VERSION_CODES.M)
        override fun setViewData(holder: BaseRecycleViewHolder, data: NewsBean?, position: Int) {
            val context = holder.itemView.findViewById<FrameLayout>(R.id.content)
            // Starts the next page while five items are still below, so scrolling rarely reaches
            // the end. It is skipped while a request is pending, so binding the same position
            // again does not request the same page twice.
            if (position == itemCount - 5 && this@News24HoursFragment.hasMore && !this@News24HoursFragment.isLoadingData) {
                this@News24HoursFragment.onLoadMore()
            }
            // The holder may be bound again, so the previous subview is removed before a new one
            // is added.
            context.removeAllViews()
            if (position != 0) {
                // The DIMEN_N5 gap goes on the inner side of each column through setMargin:
                // marginEnd for the left column, marginStart for the right one.
                val margin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.DIMEN_N5)
                if (lineMap.containsKey(position) && lineMap[position] != null) {
                    val dividerLine = lineMap[position]!!
                    createView(dividerLine, data, position).also { subView ->
                        setMargin(holder.itemView, dividerLine, margin)
                        context.addView(subView)
                        checkItemColumnPosition(holder, data, position, subView, dividerLine)
                    }
                } else {
                    // First guess of the column: even positions go left, odd ones right, e.g.
                    // position 3 gets the right layout; the guess is stored and checked against
                    // the real span after layout.
                    val dividerLine = position % 2
                    createView(dividerLine, data, position).also { subView ->
                        lineMap[position] = dividerLine
                        setMargin(holder.itemView, dividerLine, margin)
                        context.addView(subView)
                        checkItemColumnPosition(holder, data, position, subView, dividerLine)
                    }
                }
            }else{
                // Position 0 shows a fixed layout without any bound news data.
                val view = LayoutInflater.from(this@News24HoursFragment.requireContext()).inflate(R.layout.news_item_24_hours_news_zero, null, false)
                context.addView(view)
                if (leftHeight == 0) {
                    leftHeight = context.context.resources.getDimensionPixelSize(R.dimen.DIMEN_116DP)
                }
            }
        }

        // 布局完成后按实际所在列重建子视图
        private fun checkItemColumnPosition(
            holder: BaseRecycleViewHolder,
            data: NewsBean?,
            position: Int,
            content: View,
            dividerLine: Int
        ) {
            // Posted so it runs after layout, when spanIndex is known. Example: position 3 guessed
            // as right (1) but placed in span 0 gets the left layout, lineMap[3] becomes 0 and the
            // gap moves to the end side, so the next bind of position 3 starts with the left
            // layout. The new view is added before the old one is removed.
            val context = holder.itemView.findViewById<FrameLayout>(R.id.content)
            holder.itemView.post {
                val itemWidth = this@News24HoursFragment.context?.resources?.getDimensionPixelSize(R.dimen.DIMEN_N5)?:0
                val spanIndex = (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex?: -1
                if (dividerLine != spanIndex) {
                    context.addView(createView(spanIndex ,data, position))
                    context.removeView(content)
                    lineMap[position] = spanIndex
                    setMargin(holder.itemView, spanIndex, itemWidth)
                }
            }
        }

        // Target 0 inflates the left item layout and any other value the right one; both bind the
        // NewsBean and open it through NewsJumpUtils on click.
        private fun createView(target: Int, data: NewsBean?, position: Int): View {
            var view: View
            val inflater = LayoutInflater.from(this@News24HoursFragment.requireContext())
            when (target) {
                0 -> {
                    view = inflater.inflate(R.layout.news_item_24_hours_news_left, null, false)
                    DataBindingUtil.bind<NewsItem24HoursNewsLeftBinding>(view)?.let {
                        it.bean = data
                        it.content.setOnClickListener { _ ->
                            NewsJumpUtils.jumpToNews(it.bean, this@News24HoursFragment.requireContext(), it.content)
                        }
                    }
                }
                else -> {
                    view = inflater.inflate(R.layout.news_item_24_hours_news_right, null, false)
                    DataBindingUtil.bind<NewsItem24HoursNewsRightBinding>(view)?.let {
                        it.bean = data
                        val layoutParams = it.timeTag.layoutParams as ConstraintLayout.LayoutParams
                        // Only position 1, the first item after the header, gets a 15dp gap above
                        // its time tag; all other right-column items get none.
                        layoutParams.topMargin = if (position == 1) this@News24HoursFragment.requireContext().resources.getDimensionPixelSize(R.dimen.DIMEN_15DP) else 0
                        it.timeTag.layoutParams = layoutParams
                        it.content.setOnClickListener { _ ->
                            NewsJumpUtils.jumpToNews(it.bean, this@News24HoursFragment.requireContext(), it.content)
                        }
                    }
                }
            }
            return view
        }

        // Target 1 means the right column. Assigning the params back makes the view request a new
        // layout with the changed margins.
        private fun setMargin(itemRoot: View, target: Int, margin: Int) {
            val layoutParams = itemRoot.layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (target == 1) {
                layoutParams.marginStart = margin
                layoutParams.marginEnd = 0
            }else{
                layoutParams.marginStart = 0
                layoutParams.marginEnd = margin
            }
            itemRoot.layoutParams = layoutParams
        }
    }
    /**
     * True from getData until finishLoad runs; while set, day-tab clicks and the adapter's
     * automatic paging are skipped.
     */
    private var isLoadingData = false
    @SuppressLint("SimpleDateFormat")
    override fun initRecyclerView() {
        val manager = CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding?.let {
            it.timeRecycler.layoutManager = manager
            tabAdapter.setRecyclerView(it.timeRecycler)

            val format = DateUtils.dateFormat
            // The strip holds the days of the current month, computed from today's date formatted
            // with DateUtils.dateFormat.
            tabAdapter.setData(DateUtils.getMonthDays(format.format(System.currentTimeMillis())))
            // Clicks are dropped while a request is pending or within 500 ms of the last accepted
            // click. The item is the day number: days of zero or less are ignored, and an invalid
            // date only shows a toast. Any exception inside, such as from the Int cast, is caught
            // and the click is dropped.
            tabAdapter.setOnItemClickListener { _, item, _ ->
                if (isLoadingData || (System.currentTimeMillis() - clickTabTime) <= 500) {
                    return@setOnItemClickListener
                }
                try {
                    clickTabTime = System.currentTimeMillis()
                    val select = item as Int
                    if (select > 0) {
                        val date = "${it.yearMonth.text}-${changeDate(select)}"
                        if (DateUtils.isDateInvalid(date)) {
                            ToastUtils.showToast(requireContext(), "日期无效，请重新选择")
                            return@setOnItemClickListener
                        }
                        tabAdapter.setSelectedDay(select)
                        onRefresh(date)
                    }
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }

            // Two vertical spans; with GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS the manager may move
            // items to the other column, which is why the adapter rechecks spanIndex after layout.
            val contentManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            contentManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            it.contentRecycler.layoutManager = contentManager
            it.contentRecycler.adapter = contentAdapter
            // With the pool for view type 0 sized to zero, holders of that type are never taken
            // from the pool; up to 150 off-screen holders are kept in the cache instead.
            it.contentRecycler.setItemViewCacheSize(150)
            it.contentRecycler.recycledViewPool.setMaxRecycledViews(0, 0)
            ExposureHelper.addExposureListener(this, it.contentRecycler)
            // Pull-up loading is disabled, so paging in this grid relies on the adapter's trigger
            // while binding.
            it.refreshLayout.setEnableLoadMore(false)
            it.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    this@News24HoursFragment.onRefresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    this@News24HoursFragment.onLoadMore()
                }
            })

            // This label text is the year-month prefix of every date built by the buttons and
            // tabs, so changing its format changes every date they request.
            it.yearMonth.text = format.format(System.currentTimeMillis())
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            tabAdapter.setSelectedDay(currentDay)
            // First load: today's day is selected in the strip and its news requested as
            // yyyy-MM-dd.
            onRefresh(SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()))
        }
    }

    /**
     * Sets list_count to the number of items already held and start to the last item's
     * sort_number. At least one item must be loaded, since the last one is read directly.
     */
    internal fun onLoadMore() {
        mRequest.list_count = contentAdapter.itemCount
        mRequest.start = contentAdapter.data[contentAdapter.itemCount - 1].sort_number
        getData()
    }

    /**
     * Every refresh restarts paging (no start, zero count, page size 200) and calls getData(true).
     * A non-empty date also switches the request to that day, shows the loading view and scrolls
     * the grid to the top; with no date the same day is fetched again. Nothing is requested while
     * mBinding is null.
     */
    internal fun onRefresh(date: String? = null) {
        date?.let {
            timeDialog?.currentSelectedTime = it
        }
        mBinding?.let {
            if (!date.isNullOrEmpty()) {
                it.loading.startLoading()
                mBinding?.contentRecycler?.scrollToPosition(0)
                mRequest.publish_date = date
            }
            mRequest.start = null
            mRequest.list_count = 0
            mRequest.size = 200
            getData(true)
        }
    }

    //是否还有更多
    internal var hasMore = true

    /**
     * Marks a request as pending, then hands the Api task and a
     * News24HoursFragmentGetDataInlinedGoClosure carrying the refresh flag to
     * CreateTaskFactory.createTask.
     */
    private fun getData(isRefresh: Boolean = false) {
        isLoadingData = true
        val request: BaseTask<RT<NewsListResponse>> = CreateTaskFactory.createService(Api::class.java)
            .getNewsListMore(mRequest)
        CreateTaskFactory.createTask(
            News24HoursFragmentGetDataInlinedGoClosure(isRefresh, this, this, isRefresh),
            request, 0)
    }

    /**
     * Clears isLoadingData and stores hasMore, which gates the adapter's paging. With an empty
     * list the page shows the network image, the message and a retry when errMsg is set, otherwise
     * the empty-data page ("no data"); with items it just hides the loading view. The refresh or
     * load-more animation is closed according to isRefresh.
     */
    internal fun finishLoad(hasMore: Boolean = true, isRefresh: Boolean, errMsg: String? = null) {
        isLoadingData = false
        this.hasMore = hasMore
        mBinding?.let {
            if (contentAdapter.itemCount == 0) {
                if (!errMsg.isNullOrEmpty()) {
                    it.loading.stopLoadingError(R.mipmap.default_page_network, errMsg, true)
                } else {
                    it.loading.stopLoadingError(R.mipmap.default_page_empty_data, "暂无数据", false)
                }
            } else {
                it.loading.stopLoading()
            }
            if (isRefresh) {
                it.refreshLayout.finishRefresh()
            } else {
                it.refreshLayout.finishLoadMore()
            }
        }
    }
}
