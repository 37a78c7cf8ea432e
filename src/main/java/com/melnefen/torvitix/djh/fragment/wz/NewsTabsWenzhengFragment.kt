/*
 * Builds a scrolling news tab from several sections: lpview, the wzdc and jblist lists, the
 * horizontal sprecycle video list, a page loaded into wztb, and three tab-and-pager pairs whose
 * pages are child fragments. initRequestData asks WenzhangViewModel for the data, and initObserve
 * collects each result flow with a collector object that is given this fragment. Row taps open a
 * link or play a video and send a click report. The outer scroll listener sends exposure reports
 * when a section comes on screen, using three flags that remember visibility at the previous
 * scroll event.
 */
package com.melnefen.torvitix.djh.fragment.wz

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.bumptech.glide.Glide
import com.melnefen.torvitix.attendance.base.BaseTabsFragment
import com.melnefen.torvitix.attendance.bean.share.SharedBean
import com.melnefen.torvitix.attendance.utils.reportKafka
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.databinding.WzNewsfragmentLayoutBinding
import com.melnefen.torvitix.djh.model.WenzhangViewModel
import com.melnefen.torvitix.djh.utils.VideoUtils
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.refresh.RefreshLayoutHeader
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.launch

/**
 * Channel id for reports in this package. ReportScroll and WzCommentItemFragment read this
 * constant, but NewsTabsWenzhengFragment writes the same string inline, so changing the constant
 * alone leaves that fragment's reports as they are.
 */
const val wzChannel_Id = "681b18c7e583e60019e425f2"

class NewsTabsWenzhengFragment : BaseTabsFragment<WzNewsfragmentLayoutBinding, WenzhangViewModel>() {

    /**
     * View.setOnScrollChangeListener, used on scroll below, exists only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun WzNewsfragmentLayoutBinding.initView() {
        _binding.wz = _vModel                                             //xml中声明变量
        // Without a lifecycle owner, LiveData read by the layout would not push later updates into
        // the views.
        _binding.lifecycleOwner = viewLifecycleOwner

        list.apply {
            setRefreshHeader(RefreshLayoutHeader(requireActivity(), list, false))
            setOnRefreshListener {
                initRequestData()
            }
        }
        Glide.with(requireActivity()).asGif().load(R.drawable.wz_txt_gif).into(gif)
        lpview.adapter = mLooperAdapter

        wztb.loadUrl("https://survey.portal.example/file/web/index.html#/echarts")

        wzdc.layoutManager = LinearLayoutManager(requireActivity())
        wzdc.adapter = mDiaoChaListDdapter
        // Opens the item's url and sends a click report with the channel, the item id and the row
        // position; the sprecycle and jblist handlers send the same report.
        wzdc.setOnItemClickListener { _, position ->
            JumpUtils.activityJump(requireActivity(), mDiaoChaListDdapter.getItemData(position).url)

            val bean = SharedBean()
            bean.channel_id = "681b18c7e583e60019e425f2"
            bean.news_id = mDiaoChaListDdapter.getItemData(position).id.toString()
            reportKafka(bean, 6, position)
        }

        sprecycle.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        sprecycle.adapter = mVideoListDdapter
        sprecycle.addItemDecoration(VideoItemDecoration())
        sprecycle.setOnItemClickListener { _, position ->
            VideoUtils.playVideo(mVideoListDdapter.getItemData(position), requireActivity())

            val bean = SharedBean()
            bean.channel_id = "681b18c7e583e60019e425f2"
            bean.news_id = mVideoListDdapter.getItemData(position).id.toString()
            reportKafka(bean, 6, position)
        }

        jblist.layoutManager = LinearLayoutManager(requireActivity())
        jblist.adapter = mJianbaoListDdapter
        jblist.setOnItemClickListener { _, position ->
            JumpUtils.activityJump(requireActivity(), "https://api.newsportal.example/webDetails/news?id=${mJianbaoListDdapter.getItemData(position).id}&tenantId=312")

            val bean = SharedBean()
            bean.channel_id = "681b18c7e583e60019e425f2"
            bean.news_id = mJianbaoListDdapter.getItemData(position).id.toString()
            reportKafka(bean, 6, position)
        }
        // Exposure is sent only when a section's flag goes from false to true. Example: jblist
        // scrolls in, its flag turns true and all its items are reported; later scrolls while it
        // stays visible report nothing; once it leaves, the flag turns false, so coming back
        // reports again.
        _binding.scroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val result = isViewInScreen(_binding.jblist)
            if (result && !mJianbaoVisable) {
                mJianbaoVisable = true
                actionJianbao()
            } else {
                mJianbaoVisable = result
            }

            val result1 = isViewInScreen(_binding.sprecycle)
            if (result1 && !mSprecycle) {
                mSprecycle = true
                // Clearing first keeps one ReportScroll on sprecycle. The new one has no stored
                // range, so its first onScrolled reports every visible video in addition to
                // actionVideo.
                sprecycle.clearOnScrollListeners()
                sprecycle.addOnScrollListener(ReportScroll())
                actionVideo()
            } else {
                mSprecycle = result1
            }

            val result2 = isViewInScreen(_binding.wzdc)
            if (result2 && !mDiaocha) {
                mDiaocha = true
                actionDiaocha()
            } else {
                mDiaocha = result2
            }
        }
    }

    /**
     * Fills the channel, the content id (null when id is null) and the position into the bean's
     * existing properties object, then sends one exposure event.
     */
    private fun action(id: Int?, position: Int?) {
        val kb = KafkaReportBean()
        kb.event = KafkaReportAction.EXPOSURE.value
        val props = kb.properties
        props.channel = "681b18c7e583e60019e425f2"
        props.contentId = id?.toString()
        props.position = position
        kb.properties = props
        XSBCoreApplication.getInstance().reportKafka(kb)
    }

    private fun actionDiaocha() {
        mDiaoChaListDdapter.getData().forEachIndexed { index, wzNewsListBean ->
            action(wzNewsListBean.id, index)
        }
    }

    fun actionJianbao() {
        mJianbaoListDdapter.getData().forEachIndexed { index, wzNewsListBean ->
            action(wzNewsListBean.id, index)
        }
    }

    /**
     * The return leaves actionVideo itself, not one iteration, because forEachIndexed is inline:
     * with six videos, indices 0 to 3 are reported and index 4 ends it.
     */
    private fun actionVideo() {
        mVideoListDdapter.getData().forEachIndexed { index, wzNewsListBean ->
            if (index > 3) {
                return
            }
            action(wzNewsListBean.id, index)
        }
    }

    /**
     * collect suspends while its flow is active, so each flow gets its own launch; a single
     * coroutine would stay on the first collector.
     */
    override fun initObserve() {
        //监听观察city
        lifecycleScope.launch {
            _vModel.cityListEvents.collect(CityListCollector(this@NewsTabsWenzhengFragment))
        }

        //监听观察今日新闻
        lifecycleScope.launch {
            _vModel.dayListEvents.collect(DayListCollector(this@NewsTabsWenzhengFragment))
        }

        //监听观察调查新闻
        lifecycleScope.launch {
            _vModel.diaochaListEvents.collect(DiaochaListCollector(this@NewsTabsWenzhengFragment))
        }

        //监听观察视频新闻
        lifecycleScope.launch {
            _vModel.videoListEvents.collect(VideoListCollector(this@NewsTabsWenzhengFragment))
        }

        //监听观察问证见报
        lifecycleScope.launch {
            _vModel.jianbaoListEvents.collect(JianbaoListCollector(this@NewsTabsWenzhengFragment))
        }
    }

    override fun initRequestData() {
        _vModel.getCity()
        _vModel.getWzAlert()
        _vModel.getDayList()
        _vModel.getDiaochaList()
        _vModel.getVideoList()
        _vModel.getJianbanList()
    }

    internal val mLooperAdapter = LooperAdapter(R.layout.wz_day_info_list_layout)
    /**
     * wzdc and jblist use two separate instances of the same adapter class, each holding its own
     * data.
     */
    internal val mDiaoChaListDdapter by lazy {
        WzJianBaoListAdapter()
    }
    internal val mJianbaoListDdapter by lazy {
        WzJianBaoListAdapter()
    }
    internal val mVideoListDdapter = VideoListAdapter()
    private val replyList = ArrayList<WzZbItemFragment>()

    private val replyList2 = ArrayList<WzReplyItemFragment>()

    private val replyList3 = ArrayList<WzCommentItemFragment>()
    /**
     * Tabs and fragments come from iterating the same map, so tab i and page i share an entry: the
     * value is the tab text and the key goes to the fragment as cid. Both the tabs and replyList
     * are appended to, not reset.
     */
    internal fun initViewPager1(size: Map<String, String>) {
        //tabs
        tablayoutAddChild(_binding.tablayout1, size)
        //table和viewpager绑定
        ViewPager1Delegate.install(_binding.page1, _binding.tablayout1)
        size.forEach {
            var f = WzZbItemFragment()
            f.arguments = Bundle().apply {
                putString("cid", it.key)
            }
            replyList.add(f)
        }

        // Only the shown page reaches RESUMED; getItem returns the prebuilt fragment instead of
        // creating one.
        _binding.page1.adapter = object : FragmentStatePagerAdapter(childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = replyList.size
            override fun getItem(position: Int): WzZbItemFragment {
                return replyList[position]
            }
        }
        //viewpager中间翻页监听
        _binding.page1.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                updatePagerHeight1()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Like initViewPager1 but for page2, with no page-change listener, so page2's height is never
     * recomputed here.
     */
    internal fun initViewPager2(size: Map<String, String>) {
        //tabs
        tablayoutAddChild(_binding.tablayout2, size)
        //table和viewpager绑定
        ViewPager1Delegate.install(_binding.page2, _binding.tablayout2)
        size.forEach {
            var f = WzReplyItemFragment()
            f.arguments = Bundle().apply {
                putString("cid", it.key)
            }
            replyList2.add(f)
        }

        _binding.page2.adapter = object : FragmentStatePagerAdapter(childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = replyList2.size
            override fun getItem(position: Int): WzReplyItemFragment {
                return replyList2[position]
            }
        }
    }

    internal fun initViewPager3(size: Map<String, String>) {
        //tabs
        tablayoutAddChild(_binding.tablayout3, size)
        //table和viewpager绑定
        ViewPager1Delegate.install(_binding.page3, _binding.tablayout3)
        size.forEach {
            var f = WzCommentItemFragment()
            f.arguments = Bundle().apply {
                putString("cid", it.key)
            }
            replyList3.add(f)
        }

        _binding.page3.adapter = object : FragmentStatePagerAdapter(childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = replyList3.size
            override fun getItem(position: Int): WzCommentItemFragment {
                return replyList3[position]
            }
        }
        //viewpager中间翻页监听
        _binding.page3.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                updatePagerHeight3()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    //viewpager切换时动态设置高度
    fun updatePagerHeight1() {
        // Requires a fragment in replyList at currentItem, which means initViewPager1 has run.
        // Layout params change only when the height differs, which skips a needless layout pass.
        replyList[_binding.page1.currentItem].getRecycleviewHeight().let { recycleviewHeight ->
            if (_binding.page1.height != recycleviewHeight) {
                _binding.page1.layoutParams = _binding.page1.layoutParams.apply {
                    height = recycleviewHeight
                }
                _binding.page1.requestLayout()
            }
        }
    }

    //viewpager切换时动态设置高度
    fun updatePagerHeight3() {
        // WzCommentItemFragment also calls this 200 ms after it shows new rows, and an empty page
        // reports a fixed 240dp height rather than zero.
        replyList3[_binding.page3.currentItem].getRecycleviewHeight().let { recycleviewHeight ->
            if (_binding.page3.height != recycleviewHeight) {
                _binding.page3.layoutParams = _binding.page3.layoutParams.apply {
                    height = recycleviewHeight
                }
                _binding.page3.requestLayout()
            }
        }
    }

    /**
     * Adds one tab per map entry in map order, which keeps tabs aligned with pages; the padding
     * values are raw pixels.
     */
    private fun tablayoutAddChild(tablayout: DslTabLayout, size: Map<String, String>) {
        size.forEach {
            val textView = RoundTextView(tablayout.context).apply {
                text = it.value
                gravity = Gravity.CENTER
                setPadding(36, 0, 36, 0)
            }
            tablayout.addView(textView)
        }
    }

    //创建ViewBinding
    override fun createVB(layoutInflater: LayoutInflater?): WzNewsfragmentLayoutBinding = WzNewsfragmentLayoutBinding.inflate(
        layoutInflater!!)

    override fun createViewModel() = WenzhangViewModel()


    /**
     * Whether wzdc, jblist and sprecycle were on screen at the previous scroll event.
     */
    private var mDiaocha = false
    private var mJianbaoVisable = false
    private var mSprecycle = false

    /**
     * A view counts when it and its ancestors are visible and getLocalVisibleRect finds any
     * unclipped part of it, so a section that has only partly scrolled in already counts.
     */
    private fun isViewInScreen(view: View): Boolean {
        if (!view.isShown()) {
            //子视图不可见
            return false
        }
        val actualPosition = Rect()
        val isVisible = view.getLocalVisibleRect(actualPosition)
        return isVisible
    }

    //更新数据
    override fun notifyFragmentFlash() {
        // Starts the refresh programmatically; once it reaches the listener set in initView, every
        // section is requested again.
        _binding.list.autoRefresh(400, 600, 1f, false)
    }
}
