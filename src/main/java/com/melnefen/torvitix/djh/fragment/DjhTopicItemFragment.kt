/*
 * Shows a paged topic list that can be filtered by a search title, with pull-to-refresh and
 * load-more. setPage is the one place data is loaded. It asks the view model for a page using the
 * current searchTitle, then either replaces the list (page 1) or appends to it (later pages), and
 * updates the loading, empty, content and retry states. Refresh, the search button,
 * initRequestData and onRefresh all load page 1. Load-more asks for loadedPage + 1, and retry asks
 * again for page.
 */
package com.melnefen.torvitix.djh.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.FreelyListResponse
import com.melnefen.torvitix.djh.databinding.DjhTopicItemFragmentBinding
import com.melnefen.torvitix.djh.databinding.DjhTopicListItemLayoutBinding
import com.melnefen.torvitix.djh.model.FreelyListOfTopicsViewModel
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.pribevan.mvp.utils.JumpUtils

class DjhTopicItemFragment : BaseFrameFragment<DjhTopicItemFragmentBinding, FreelyListOfTopicsViewModel>() {

    val mAdapter: BaseVBindingAdapter<FreelyListResponse, DjhTopicListItemLayoutBinding> = object : BaseVBindingAdapter<FreelyListResponse, DjhTopicListItemLayoutBinding>() {

        override fun bindView(
            holder: BaseVBindingHolder<FreelyListResponse, DjhTopicListItemLayoutBinding>,
            bean: FreelyListResponse,
            binding: DjhTopicListItemLayoutBinding,
            position: Int
        ) {
            binding.item = bean
            binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
            return BaseViewHolder(DjhTopicListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }


    /**
     * The page most recently requested. After a failure it can be ahead of loadedPage, and
     * emptyLayoutClick requests it again.
     */
    private var page: Int = 1
    /**
     * Changes only on success. For example, if page 3 fails, loadedPage stays 2 and the next
     * load-more asks for page 3 again.
     */
    private var loadedPage: Int = 0
    /**
     * Sent with every request. It stays set across refreshes and later pages until the search
     * button stores new text.
     */
    private var searchTitle: String=""

    private fun setPage(pageNumber: Int) {
        page = pageNumber
        if (page == 1) {
            _binding.recyclerView.loadMoreComplete()
        }
        // The full-screen loading state is shown only for a first page with an empty list;
        // otherwise the refresh header or load-more footer shows the progress.
        if (mAdapter.itemCount == 0 && page == 1) {
            stateLoading()
        }
        _vModel.getFreelyListData(page,
            searchTitle,
            { entry ->
                if (mAdapter.itemCount == 0 && entry.isEmpty()) {
                    stateEmpty()
                } else {
                    stateContent()
                }
                loadedPage = pageNumber
                // Page 1 replaces the rows, so a refresh or a new search drops the old results. An
                // empty page 1 shows the empty state even if rows were shown before.
                if (page == 1) {
                    if (entry.isEmpty()) {
                        stateEmpty()
                    }
                    mAdapter.setNewData(entry)
                } else {
                    mAdapter.addData(entry)
                }
                _binding.recyclerView.loadMoreComplete()
                // The code takes 20 as a full page. A full page of 20 leaves load-more on, while
                // 13 entries end it.
                if (entry.size < 20) {
                    _binding.recyclerView.loadMoreEnd()
                }
                _binding.recyclerView.isRefreshing = false
            },
            {
                // On failure, the retry state is shown and both the refresh and the load-more
                // indicators are stopped.
                stateRetry()
                _binding.recyclerView.isRefreshing = false
                _binding.recyclerView.loadMoreFail()
            }
        )
    }

    fun notifyFragmentFlash() {
        // This only turns the refresh indicator on and does not call setPage itself.
        _binding.recyclerView.isRefreshing = true
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
        setPage(1)
    }

    override fun createVB(layoutInflater: LayoutInflater?): DjhTopicItemFragmentBinding {
        return DjhTopicItemFragmentBinding.inflate(layoutInflater!!)
    }

    override fun emptyLayoutClick() {
        // Retry asks again for the page that was last requested, not always page 1.
        setPage(page)
    }

    override fun createViewModel(): FreelyListOfTopicsViewModel {
        return FreelyListOfTopicsViewModel()
    }

    override fun DjhTopicItemFragmentBinding.initView() {

        stateInject(recyclerView)
        recyclerView.apply {
            // With no item animator, replacing or appending pages happens without row animations.
            itemAnimator = null
            setRefreshHeaderView(ByRecycleViewRefreshHeader(requireActivity()))
            // The refresh listener reloads the first page.
            setOnRefreshListener {
                setPage(1)
            }
            setOnLoadMoreListener {
                // Asks for the page after the last one that loaded, so a failed page is asked for
                // again.
                setPage(loadedPage + 1)
            }
            isLoadMoreEnabled = true
            adapter = mAdapter
            setOnItemClickListener { view, position ->
                JumpUtils.activityJump(requireActivity(),
                    resources.getString(R.string.DJ_PATH_TOPICAL_DETAIL),
                    Bundle().apply {
                        // A null id is sent as 0.
                        putInt("id", mAdapter.getItemData(position).id ?: 0)
                    })
            }
        }
        comfimId.setOnClickListener {
            // The typed text is kept for all later requests, and the list reloads from page 1 so
            // the results replace the old rows.
            searchTitle=keyId.text.toString()
            setPage(1)
        }
    }

    fun onRefresh(){
        // Same as the first load: page 1 with the current searchTitle.
        initRequestData()
    }


}
