/*
 * Shows works search results in a paged list, requested through _vModel.searhWorks and received
 * through the _vModel.works flow collected in initObserve. Taps are handled by a
 * ListOnItemChildClickListener attached in initRecycleView, so the itemClick and itemChildClick
 * overrides here do nothing. A page under 10 items turns load-more off until onRefresh turns it
 * back on.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.adapter.DjhChanelAdapter
import com.melnefen.torvitix.djh.fragment.ListOnItemChildClickListener
import kotlinx.coroutines.launch
import me.jingbin.library.ByRecyclerView

/**
 * 搜索作品数据
 */
open class DjhSearchWorksItemFragment : DjhSearchBaseFragment() {


    protected val mAdapter: DjhChanelAdapter by lazy {
        DjhChanelAdapter(true)
    }
    /**
     * Lazy so that requireActivity, which throws when the fragment is not attached, runs only on
     * first use in initRecycleView.
     */
    private val adapterItemClick: ListOnItemChildClickListener by lazy {
        ListOnItemChildClickListener(requireActivity(),mAdapter)
    }

    override fun initObserve() {
        lifecycleScope.launch {
            _vModel.works.collect {
                _binding.recyclerView.isRefreshing = false
                _binding.recyclerView.loadMoreComplete()
                isLoadData=true

                when (it) {
                    is BaseViewModel.StateController.Success -> {
                        stateContent()
                        it.apply {
                            if(refresh==RefreshType.Refresh){
                                mAdapter.clear()
                            }
                            mAdapter.addData(stateData)
                            // Example: a LoadMore page of 3 items is appended and, as 3 < 10, ends
                            // paging; an empty Refresh page leaves mAdapter empty and shows the
                            // empty state.
                            if(stateData.size<10){
                                _binding.recyclerView.loadMoreEnd()
                                _binding.recyclerView.isLoadMoreEnabled=false
                            }
                            if(stateData.isEmpty()&&mAdapter.itemCount==0){
                                stateEmpty()
                            }
                        }

                    }
                    is BaseViewModel.StateController.Error -> {
                        stateRetry()
                    }
                    else -> {
                        stateEmpty()

                    }

                }
            }
        }
    }

    override fun ByRecyclerView.initRecycleView() {
        adapter = mAdapter

        // One listener object serves both whole-row and child-view clicks.
        setOnItemClickListener (adapterItemClick)
        setOnItemChildClickListener (adapterItemClick)
    }

    override fun initRequestData() {
        if (TextUtils.isEmpty(mSearchKey)){
            return
        }
        stateLoading()
        _vModel.searhWorks(mSearchKey, RefreshType.Refresh)
    }

    override fun itemClick(v: View?, position: Int) {

    }
    override fun itemChildClick(v: View?, position: Int) {

    }
    override fun loadMore() {
        _vModel.searhWorks(mSearchKey,RefreshType.LoadMore)
    }

    override fun onRefresh() {
        // Re-enabled because an earlier short page may have turned load-more off.
        _binding.recyclerView.isLoadMoreEnabled = true
        _vModel.searhWorks(mSearchKey,RefreshType.Refresh)
    }

    override fun searchKey(s: String?) {
        // An unchanged key sends no request; a new key reloads the list as a Refresh.
        if(s==mSearchKey){
            return
       }
        super.searchKey(s)
       _vModel.searhWorks(s,RefreshType.Refresh)
    }
}
