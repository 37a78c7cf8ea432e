/*
 * Fragment showing one Tab's recommendations in a two-column staggered grid, paged through a
 * PortViewModel shared with the activity. initData reads the tab from the arguments and requests
 * page 1. The observer on contentRecLD drops results meant for other tabs, parses tabInfo as JSON
 * and gives the list to the recycler view as a refresh when page is 1 or as a load-more otherwise.
 * The refresh and load-more listeners set page before they query again, and each tapped item opens
 * its url in a bottom web dialog.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.fastjson.JSON
import com.pribevan.listener.OnItemClickListener
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_live.databinding.FragmentContentRecommendationBinding
import com.pribevan.xsb_live.mvvm.model.bean.ContentRecommendationBean
import com.pribevan.xsb_live.mvvm.model.bean.RecommendationBean
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.bean.Tab
import com.pribevan.xsb_live.mvvm.view.adapter.IntroduceAdapter
import com.pribevan.xsb_live.mvvm.view.base.BaseFragment
import com.pribevan.xsb_live.mvvm.view.dialog.LiveBottomWebDialogFragment
import com.pribevan.xsb_live.mvvm.vm.PortViewModel

/**
 * - 描述: 内容推荐
 */
class ContentRecommendationFragment : BaseFragment() {
    var tab: Tab? = null
    /**
     * Page numbers start at 1; the observer reads the value 1 as a refresh and any other value as
     * a load-more.
     */
    var page = 1
    val adapter: IntroduceAdapter by lazy {
        IntroduceAdapter()
    }

    /**
     * Scoped to the activity, so sibling fragments see the same contentRecLD; this is why results
     * are filtered by tab id.
     */
    private val portVM: PortViewModel by lazy { ViewModelProvider(requireActivity()).get(PortViewModel::class.java) }

    private val binding by lazy {
        FragmentContentRecommendationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        //拿实例
        arguments?.let {
            // If the arguments hold no tab, no request is made, and the listeners below still
            // dereference tab with !!.
            tab = it.getParcelable(ARG_TAB)

            tab?.let {
                portVM.queryTabInfo(it, 1)
            }

        }
    }

    override fun initObserve() {
        portVM.contentRecLD.observe(this) {
            // A result whose id differs from this fragment's tab is ignored, including every
            // result that has a non-null id while tab is null.
            if (it.id != tab?.id) return@observe

            // A null parse result falls through to the run block below, which only stops the
            // indicator.
            JSON.parseObject(it.tabInfo.toString(), ContentRecommendationBean::class.java)?.apply {
                // An empty list only closes the refresh or load-more indicator; page is not rolled
                // back, so a failed load-more leaves it advanced.
                if (this.list?.isEmpty() == true) {//鉴于列表一般不为空，空数据不处理直接关闭吧
                    binding.recyclerView.stopFlashOrLoad(if (page == 1) LoadType.FLASH else LoadType.MORE)

                    return@observe
                }

                // The last argument is true only when a full page arrived. With a null pageSize
                // the threshold is 10, so 10 items give true and 7 give false.
                binding.recyclerView.notifyComplete(
                    if (page == 1) LoadType.FLASH else LoadType.MORE,
                    list,
                    (list?.size ?: 0) >= (pageSize
                        ?: 10) // 不完整页，没有更多数据
                )

            } ?: run {

                /**
                 * 接口返回为空
                 */
                binding.recyclerView.stopFlashOrLoad(if (page == 1) LoadType.FLASH else LoadType.MORE)
            }
        }
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        adapter.setOnItemClickListener(object : OnItemClickListener<RecommendationBean> {
            override fun onItemClick(view: View?, item: RecommendationBean?, position: Int) {
                // The dialog receives a Right that carries only the item's url; a null item passes
                // a null url.
                LiveBottomWebDialogFragment(Right().apply { url = item?.url })
                    .show(childFragmentManager, "LiveBottomWebDialogFragment")
            }
        })

        binding.recyclerView.setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
            override fun loadMore() {
                // Incremented before the query so that the observer treats the reply as a
                // load-more.
                ++page
                portVM.queryTabInfo(tab!!, page)
            }

            override fun onFlash() {
                // Reset to 1 so that the reply is treated as a refresh and loading starts again
                // from the first page.
                page = 1

                portVM.queryTabInfo(tab!!, page)
            }
        })
    }


    /**
     * Returns the lazily inflated root and ignores the container, so repeated calls give the same
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {
        private const val ARG_TAB = "tab"

        /**
         * 提供实例
         */
        fun newInstance(tab: Tab?): ContentRecommendationFragment {
            // The tab is stored as a Parcelable under ARG_TAB; a null tab is accepted, and the
            // fragment then requests nothing.
            val fragment = ContentRecommendationFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_TAB, tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
