/*
 * Shows one page of comments, for the cid passed in its arguments, inside the parent's page3
 * pager. initRequestData asks WenzhangViewModel for the comments. initObserve puts at most two of
 * them in the list and then asks the parent to resize the pager, and getRecycleviewHeight supplies
 * that height. Row taps open a detail page and send a click report, and scrolling sends exposure
 * reports through ReportScroll.
 */
package com.melnefen.torvitix.djh.fragment.wz

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.share.SharedBean
import com.melnefen.torvitix.attendance.utils.reportKafka
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.wz.WzCommentListBean
import com.melnefen.torvitix.djh.databinding.WzCommentListItemLayoutBinding
import com.melnefen.torvitix.djh.databinding.WzReplyItemLayoutBinding
import com.melnefen.torvitix.djh.model.WenzhangViewModel
import com.pribevan.mvp.utils.JumpUtils

import kotlinx.coroutines.launch

class WzCommentItemFragment : BaseFrameFragment<WzReplyItemLayoutBinding, WenzhangViewModel>() {
    private val mAdapter = object : BaseVBindingAdapter<WzCommentListBean, WzCommentListItemLayoutBinding>() {
        override fun bindView(
            holder: BaseVBindingHolder<WzCommentListBean, WzCommentListItemLayoutBinding>,
            bean: WzCommentListBean,
            binding: WzCommentListItemLayoutBinding,
            position: Int
        ) {
            binding.item = bean
            binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
            return BaseViewHolder(WzCommentListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun emptyLayoutClick() {
        initRequestData()
        stateLoading()
    }

    /**
     * Adds up the heights of the rows the layout manager currently holds; rows without a view add
     * nothing, and that includes the extra index itemCount reached by the inclusive loop. With
     * rows of 300 and 280 px the result is 580; with no layout manager it is 0.
     */
    fun getRecycleviewHeight(): Int {
        val manager = _binding.recyclerView.layoutManager
        var height: Int = 0
        var v: Int = 0
        manager?.run {
            if (itemCount == 0)//如果没有评论,则返回一个自定义空白容器的高度
                // This return leaves getRecycleviewHeight itself, not just the run block.
                return resources.getDimensionPixelSize(R.dimen.DIMEN_240DP)
            if (itemCount >= 0)
                for (i in 0..itemCount) {
                    manager.findViewByPosition(i)?.run {
                        v += this.height
                    }
                }
            height = v
        }
        return height
    }

    override fun initObserve() {
        lifecycleScope.launch {

            _vModel.commentListEvents
                .collect { data ->
                    _binding.recyclerView.setStateViewEnabled(false)
                    when (data) {
                        is BaseViewModel.StateController.Success -> {
                            // Keeps only the first two comments: a list of five items becomes
                            // items 0 and 1.
                            if (data.stateData.run { size > 2 })
                                mAdapter.setNewData(data.stateData.subList(0, 2))
                            else
                                mAdapter.setNewData(data.stateData)
                            // getRecycleviewHeight counts only rows that are already laid out, so
                            // the parent is asked to resize 200 ms after the data is set rather
                            // than at once. The as? cast makes this a no-op under any other
                            // parent.
                            _binding.recyclerView.postDelayed({
                                (parentFragment as? NewsTabsWenzhengFragment)?.updatePagerHeight3()
                            }, 200)
                            stateContent()
                        }

                        else -> {
                            // Any state other than Success shows the retry view.
                            stateRetry()
                        }
                    }
                }
        }

    }

    override fun initRequestData() {
        // Without arguments no request is made; initViewPager3 in the parent supplies cid.
        arguments?.run {
            _vModel.getWzComment(getString("cid"))
        }
    }

    override fun createVB(layoutInflater: LayoutInflater?): WzReplyItemLayoutBinding {
        return WzReplyItemLayoutBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): WenzhangViewModel {
        return WenzhangViewModel()
    }

    override fun WzReplyItemLayoutBinding.initView() {
        // The null-adapter check sets up the list, its click handler and its ReportScroll only
        // once per RecyclerView, while mStateView is assigned on every call.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = mAdapter
            recyclerView.setStateView(R.layout.news_layout_recycler_loading_newstab)
            initStateInject()
            recyclerView.setOnItemClickListener { v, position ->
                JumpUtils.activityJump(
                    requireActivity(),
                    "https://wzapi.news-portal.example/file/wzjx/index.html#/details/${mAdapter.getItemData(position).tid}"
                )
                SharedBean()
                    .apply {
                        channel_id = wzChannel_Id
                        // Uses tid as the reported id, matching what ReportScroll sends for
                        // WzCommentListBean.
                        news_id = mAdapter.getItemData(position).tid.toString()
                        reportKafka(
                            this,
                            6,
                            position
                        )
                    }
            }
            recyclerView.addOnScrollListener(ReportScroll())
        }
        mStateView = stateview
    }


}
