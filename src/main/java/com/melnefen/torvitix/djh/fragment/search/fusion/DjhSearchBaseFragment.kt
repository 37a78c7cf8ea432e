/*
 * Base fragment for search result lists: it inflates FragmentChannelBinding, creates its own
 * DjhFusionSearchViewModel and sets up the binding's ByRecyclerView. The list gets a refresh
 * header, pull-to-refresh, load-more and click listeners, and each forwards to an open hook method
 * that subclasses fill in. initRecycleView runs last in initView, so subclass setup sees the list
 * already configured. searchKey records the query and shows the loading state; subclasses decide
 * when data is requested.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.djh.databinding.FragmentChannelBinding
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import me.jingbin.library.ByRecyclerView

/**
 * 搜索基础Fragment
 */
open class DjhSearchBaseFragment:BaseFrameFragment<FragmentChannelBinding,DjhFusionSearchViewModel>() {

    protected var mSearchKey:String? = null

    protected var isLoadData = false



    override fun createVB(layoutInflater: LayoutInflater?): FragmentChannelBinding {

        // The non-null assertion throws NullPointerException if no inflater is supplied.
        return FragmentChannelBinding.inflate(layoutInflater!!)

    }

    override fun createViewModel(): DjhFusionSearchViewModel {
        return DjhFusionSearchViewModel()
    }

    override fun initRequestData() {

    }

    override fun initObserve() {

    }

    /**
     * The retry tap reruns the request hook (empty here unless overridden) and then switches the
     * page to the loading state.
     */
    override fun emptyLayoutClick() {
        initRequestData()
        stateLoading()
    }

    override fun FragmentChannelBinding.initView() {

        mStateView = stateview
        initStateInject()

        var recyclerView = _binding.recyclerView
        // With no item animator, item changes are not animated.
        recyclerView.itemAnimator = null
        recyclerView.setRefreshHeaderView(ByRecycleViewRefreshHeader(requireActivity()))
        recyclerView.setRefreshEnabled(true)
        recyclerView.setLoadMoreEnabled(true)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        recyclerView.setOnRefreshListener {
            onRefresh()
        }

        recyclerView.setOnLoadMoreListener {
            loadMore()
        }

        recyclerView.setOnItemClickListener ( object :ByRecyclerView.OnItemClickListener{
            override fun onClick(v: View?, position: Int) {
                itemClick(v,position)
            }
        })

        recyclerView.setOnItemChildClickListener ( object :
            ByRecyclerView.OnItemChildClickListener {
            override fun onItemChildClick(view: View?, position: Int) {
                itemChildClick(view,position)
            }
        })

        // Runs after every listener is attached, so an override can replace any of them.
        recyclerView.initRecycleView()


    }

    open fun ByRecyclerView.initRecycleView(){

    }



    open fun onRefresh(){

    }

    open fun loadMore(){

    }

    /**
     * 条目点击
     */
    open fun itemClick(v: View?, position: Int){

    }


    /**
     * 条目子视图点击
     */
    open fun itemChildClick(v: View?, position: Int){

    }

    /**
     * Stores the key and shows loading but makes no request, so overrides must start the search
     * themselves, after calling super so that mSearchKey holds the new value.
     */
    open fun searchKey(s:String?){

        _binding.recyclerView.setLoadMoreEnabled(true)
        mSearchKey = s
        stateLoading()


    }

}
