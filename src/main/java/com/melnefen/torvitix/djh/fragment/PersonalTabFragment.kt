/*
 * Shows one paged list of a user's tab content, loaded through PersonalTabViewModel by tab name
 * and user id, 20 items per page. The page property drives loading: its setter fetches on every
 * assignment, replacing the adapter's data for page 1 and appending for later pages.
 * Pull-to-refresh therefore sets page to 1, and load-more increments it. When a page returns fewer
 * items than the page size, the list is marked as having no more data. A failed load-more rolls
 * page back while loading is suppressed.
 */
package com.melnefen.torvitix.djh.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnefen.torvitix.attendance.databinding.FragPersonalTabBinding
import com.melnefen.torvitix.djh.adapter.DjhChanelAdapter
import com.melnefen.torvitix.djh.model.PersonalTabViewModel
import com.pribevan.mvp.BaseVBFragment
import me.jingbin.library.ByRecyclerView

class PersonalTabFragment(val name: String, val userId: Int) :
    BaseVBFragment<FragPersonalTabBinding>() {

    private val TAG = "PersonalTabFragment_test"
    /**
     * Page size sent to the model, and also used to detect the last page.
     */
    private val mPageSize = 20
    /**
     * Every assignment, including page++, triggers a load unless mLoadOnSet is false; page 1
     * replaces the list and any other page appends.
     */
    private var mLoadOnSet = true
    private var page: Int =1
        set(value) {
            field = value
            if (!mLoadOnSet) return
            if (value == 1) {
                getData(true)
            } else {
                getData(false)
            }
        }

    /**
     * ViewModel scoped to this fragment and created on first access.
     */
    private val mModel: PersonalTabViewModel by lazy {
        ViewModelProvider(this).get(PersonalTabViewModel::class.java)
    }

    private val mAdapter: DjhChanelAdapter by lazy { DjhChanelAdapter() }

    /**
     * isFirstPage picks replace or append. page is read when this is called, so the setter assigns
     * field before calling it.
     */
    private fun getData(isFirstPage: Boolean) {
        mModel.getTabDataKt(
            name,
            userId,
            page,
            mPageSize,
            { list ->
                if (list != null) {
                    if (isFirstPage) {
                        mAdapter.setNewData(list)
                    } else {
                        mAdapter.addData(list)
                    }
                    mViewBinding.fptArticlesRv.apply {
                        mViewBinding.fptArticlesRv.isRefreshing = false
                        loadMoreComplete()
                        // For example, with 20 per page, a page of 20 items allows another
                        // load-more, while a page of 7 marks the end.
                        if (list.size < mPageSize) {
                            loadMoreEnd()
                        }
                    }

                }
            },
            {
                // On failure refreshing is stopped; a failed load-more is marked failed and page
                // is rolled back without loading.
                mViewBinding.fptArticlesRv.isRefreshing = false
                if (!isFirstPage) {
                    // Without clearing the flag, page-- would run the setter's getData(false) and
                    // append the previous page again.
                    mLoadOnSet = false
                    page--
                    mLoadOnSet = true
                    mViewBinding.fptArticlesRv.loadMoreFail()
                }
            })
    }

    override fun initView(mViewBinding: FragPersonalTabBinding?) {
        mViewBinding?.fptTv?.text = ""
        mViewBinding?.fptArticlesRv?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            setOnRefreshListener(object : ByRecyclerView.OnRefreshListener {
                override fun onRefresh() {
                    page = 1
                }
            })
            // Each load-more step, for example page 1 to 2, goes through the setter and appends.
            setOnLoadMoreListener {
                page++
            }
            setOnRefreshListener {
                page = 1
            }
        }
        // page already starts at 1, so the first load is requested directly instead of through the
        // setter.
        getData(true)
    }

}
