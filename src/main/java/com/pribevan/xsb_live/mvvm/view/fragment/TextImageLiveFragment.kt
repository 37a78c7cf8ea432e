/*
 * Shows a paged text-and-image live feed in a refreshable list, fed by view models shared with the
 * host activity. initView attaches the adapter, requests the first page and wires the sort toggle.
 * initObserve routes each ageGraphic result either into list paging or into a merge of polled
 * entries, applies theme and admin changes to the adapter's details, and starts a 10-second poll.
 * The fields sortBy and page are shared by the refresh listener, the toggle, the poll and the
 * result observer, so each request reads whatever they hold at that moment.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.pribevan.utils.log
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_live.databinding.FragmentTextImageLiveBinding
import com.pribevan.xsb_live.mvvm.model.bean.PageGraphicBean
import com.pribevan.xsb_live.mvvm.model.bean.Tab
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.adapter.TextImageItemAdapter
import com.pribevan.xsb_live.mvvm.view.base.BaseFragment
import com.pribevan.xsb_live.mvvm.vm.LiveViewModel
import com.pribevan.xsb_live.mvvm.vm.PortViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class TextImageLiveFragment : BaseFragment() {

    /**
     * Scoped to the activity, so these view models are shared with the host and its other
     * fragments.
     */
    private val liveVM: LiveViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }
    private val portVM: PortViewModel by lazy { ViewModelProvider(requireActivity()).get(PortViewModel::class.java) }
    /**
     * Inflated once per fragment, so onCreateView returns the same root view every time.
     */
    private val binding: FragmentTextImageLiveBinding by lazy { FragmentTextImageLiveBinding.inflate(layoutInflater) }
    val adapter: TextImageItemAdapter by lazy { TextImageItemAdapter() }

    var sortBy = 0//0倒序，1正序
    var page = 1
    var job: Job? = null

    companion object {
        private const val ARG_TAB = "tab"
        /**
         * Stores the tab in the arguments under ARG_TAB.
         */
        fun newInstance(tab: Tab): TextImageLiveFragment {
            val fragment = TextImageLiveFragment()
            val args = Bundle()
            args.putParcelable(ARG_TAB, tab)
            fragment.arguments = args
            return fragment
        }
    }

    private fun notifyListData() {
        job?.cancel()
        // Cancelling first keeps only one poll running when this is called again.
        job = lifecycleScope.launchWhenResumed {
            // Checked once before the loop and again after each pass, so the poll ends the first
            // time the fragment is found not visible.
            if (!isVisible) return@launchWhenResumed
            while (true) {
                delay(10 * 1000)
                if (sortBy == 0) {//只有倒序才轮询
                    portVM.getImageTextLive(1, sortBy, false, true)
                }
                if (!isVisible) return@launchWhenResumed
            }
        }
    }

    override fun initData() {}

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserve() {
        portVM.liveData.observe(this) {
            adapter.notifyDataSetChanged()
        }
        portVM.ageGraphic.observe(this) {
            if (it?.isPollingResult == true) {//轮询日志结果
                // Polled entries win: any shown item whose id matches one of them is removed, then
                // the whole polled list is prepended.
                if (sortBy == 0) it?.list?.let { list ->
                    val resultList: MutableList<PageGraphicBean> = list.toMutableList()

                    //排掉已经显示的数据
                    adapter.data?.let { adapterList ->
                        val iterator = adapterList.iterator()
                        while (iterator.hasNext()) {
                            val adapterData: PageGraphicBean? = iterator.next()
                            for (bean in resultList)
                                if (bean?.id == adapterData?.id) iterator.remove()
                        }
                    }
                    log("resultList:$resultList")
                    if (resultList.isNotEmpty()) {
                        // If the adapter has no list yet, the polled list becomes its data.
                        adapter.data = adapter.data?.apply { addAll(0, resultList) } ?: resultList
                    }
                    adapter.notifyDataSetChanged()
                }
            } else {
                // Page 1 gives FLASH when needRefresh is set and OTHER otherwise; later pages give
                // MORE. The last flag is true when the list size reaches pageSize, or 10 if
                // pageSize is null; for example, 10 items with no pageSize gives 10 >= 10, which
                // is true.
                binding.recyclerView.notifyComplete(if (page == 1) if (it?.needRefresh == true) LoadType.FLASH else LoadType.OTHER else LoadType.MORE, it?.list, it?.list?.size ?: 0 >= (it?.pageSize ?: 10))
            }
        }
        liveVM.liveStyleInfoChangeLiveData.observe(this) {
            // Only the keys present in the JSON are applied, and each one overwrites a single
            // colour in the theme config.
            val `object` = JSON.parseObject(it)
            if (`object` != null) {
                `object`.getString("themeColor")?.let { themeColor ->
                    adapter.details?.liveThemeConfig?.themeColor = themeColor
                }
                `object`.getString("chatColor")?.let { chatColor ->
                    adapter.details?.liveThemeConfig?.chatColor = chatColor
                }
                `object`.getString("userNameColor")?.let { userNameColor ->
                    adapter.details?.liveThemeConfig?.userNameColor = userNameColor
                }
                adapter.notifyDataSetChanged()
            }
        }
        liveVM.liveAdminInfoChangeLiveData.observe(this) {
            adapter.details?.adminImg = it.adminImg
            adapter.details?.adminName = it.adminName
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
            override fun onFlash() {
                page = 1
                portVM.getImageTextLive(page, sortBy)
            }

            override fun loadMore() {
                page++
                portVM.getImageTextLive(page, sortBy)
            }

        })
        // Started after the observers are registered, so the first poll result already has a
        // handler.
        notifyListData()
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        // The cast throws if this fragment is hosted by any other activity.
        val activity: LiveRoomActivity = requireActivity() as LiveRoomActivity
        log(activity.binding.liveState.text.toString())
        activity.portVM.getImageTextLive(page, sortBy)

        binding.tvReverse.text = if (sortBy == 0) "倒序浏览" else "正序浏览"
        binding.tvReverse.setOnClickListener {
            sortBy = if (sortBy == 1) {
                0
            } else 1
            binding.tvReverse.text = if (sortBy == 0) "倒序浏览" else "正序浏览"
            // Switching the order restarts paging from the first page.
            page = 1
            portVM.getImageTextLive(page, sortBy, true, false, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the poll loop along with the fragment.
        job?.cancel()
    }
}
