/*
 * Asks WenzhangViewModel for one city's replies and shows them in a list that can show loading,
 * content or retry. initRequestData starts the request, and initObserve collects replyListEvents
 * for as long as the lifecycle scope lives. emptyLayoutClick repeats the request and shows the
 * loading state again. initView sets up the list only while it has no adapter.
 */
package com.melnefen.torvitix.djh.fragment.wz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.wz.WzReplyListBean
import com.melnefen.torvitix.djh.databinding.WzReplyItemLayoutBinding
import com.melnefen.torvitix.djh.databinding.WzReplyListItemLayoutBinding
import com.melnefen.torvitix.djh.model.WenzhangViewModel
import com.pribevan.mvp.utils.JumpUtils
import kotlinx.coroutines.launch

/**
 * One city's replied questions (page 2 of NewsTabsWenzhengFragment, the "cid" argument), at most
 * four; a tap opens the question's detail page.
 */
class WzReplyItemFragment : BaseFrameFragment<WzReplyItemLayoutBinding, WenzhangViewModel>() {
    /**
     * Rows are bound through data binding: each row's layout takes the whole bean as its item
     * variable.
     */
    private val mAdapter = object : BaseVBindingAdapter<WzReplyListBean, WzReplyListItemLayoutBinding>() {
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
            return BaseViewHolder(WzReplyListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun bindView(holder: BaseVBindingHolder<WzReplyListBean, WzReplyListItemLayoutBinding>, bean: WzReplyListBean,
                              binding: WzReplyListItemLayoutBinding, position: Int) {
            binding.item = bean
            // Applies the new item at once, so a recycled row doesn't show the previous item's
            // values until the next frame.
            binding.executePendingBindings()
        }
    }

    override fun emptyLayoutClick() {
        initRequestData()
        stateLoading()
    }

    override fun initObserve() {
        lifecycleScope.launch {
            _vModel.replyListEvents.collect {
                // The list's own loading view is switched off on the first answer, whatever it is.
                // From then on stateContent and stateRetry decide what shows.
                _binding.recyclerView.setStateViewEnabled(false)
                if (it is BaseViewModel.StateController.Success) {
                    // At most four replies are kept. A list of 6 becomes subList(0, 4), a view
                    // over its first four, and a list of 3 is shown whole.
                    mAdapter.setNewData(if (it.stateData.size > 4) it.stateData.subList(0, 4) else it.stateData)
                    stateContent()
                } else {
                    // Any state other than Success shows the retry layout. Old rows stay in the
                    // adapter.
                    stateRetry()
                }
            }
        }
    }

    override fun initRequestData() {
        // With no arguments nothing is requested. A missing cid is passed on as null.
        arguments?.let { _vModel.getWzReply(it.getString("cid")) }
    }

    override fun createVB(layoutInflater: LayoutInflater?): WzReplyItemLayoutBinding = WzReplyItemLayoutBinding.inflate(layoutInflater!!)

    override fun createViewModel() = WenzhangViewModel()

    override fun WzReplyItemLayoutBinding.initView() {
        // A list that already has an adapter is not set up again, so its click and scroll
        // listeners are never added twice.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = mAdapter
            recyclerView.setStateView(R.layout.news_layout_recycler_loading_newstab)
            initStateInject()
            // i is the row's position in mAdapter. The detail page is opened with that row's id
            // appended to the detail address.
            recyclerView.setOnItemClickListener { _, i ->
                JumpUtils.activityJump(requireActivity(), "https://api.portal.example/file/wzjx/index.html#/details/" + mAdapter.getItemData(i).id)
            }
            recyclerView.addOnScrollListener(ReportScroll())
        }
        // The state view is handed over on every call, even when the list was set up earlier.
        mStateView = stateview
    }
}
