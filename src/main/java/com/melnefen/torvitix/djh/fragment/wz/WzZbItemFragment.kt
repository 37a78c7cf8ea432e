/*
 * Shows up to four WzzbListBean entries for the "cid" argument in a RecyclerView, inside a parent
 * NewsTabsWenzhengFragment. initRequestData asks WenzhangViewModel for the list, and initObserve
 * collects wzzbListEvents to fill mAdapter or switch to the retry state. After a successful load,
 * the parent is asked to resize, and getRecycleviewHeight sums the row heights it can measure.
 * initView wires the adapter, the state view and item clicks, which open a detail page and report
 * the click.
 */
package com.melnefen.torvitix.djh.fragment.wz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.share.SharedBean
import com.melnefen.torvitix.attendance.utils.reportKafka
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.wz.WzzbListBean
import com.melnefen.torvitix.djh.databinding.WzFyListItemLayoutBinding
import com.melnefen.torvitix.djh.databinding.WzReplyItemLayoutBinding
import com.melnefen.torvitix.djh.model.WenzhangViewModel
import com.pribevan.mvp.utils.JumpUtils
import kotlinx.coroutines.launch

class WzZbItemFragment: BaseFrameFragment<WzReplyItemLayoutBinding, WenzhangViewModel>() {
    /**
     * A tap on the empty or retry layout starts a new request and shows the loading state until
     * wzzbListEvents emits again.
     */
    override fun emptyLayoutClick() {
        initRequestData()
        stateLoading()
    }

    /**
     * Adapter built once per fragment instance and reused, since initView only attaches it while
     * the RecyclerView has no adapter.
     */
    val mAdapter = object : BaseVBindingAdapter<WzzbListBean, WzFyListItemLayoutBinding>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            position: Int
        ): BaseViewHolder {
            // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
            return BaseViewHolder(
                WzFyListItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun bindView(
            holder: BaseVBindingHolder<WzzbListBean, WzFyListItemLayoutBinding>,
            bean: WzzbListBean,
            binding: WzFyListItemLayoutBinding,
            position: Int
        ) {
            binding.item=bean
            binding.executePendingBindings()
        }

    }

    /**
     * 获取recycleview内item占用的总高度
     */
    fun getRecycleviewHeight(): Int {
        //判断recycleview ListView的条数，如果只有0条不可滚动，返回高度值
        var totalHeight = 0;
        // Only rows that are currently laid out have a view, so off-screen rows add nothing; for
        // example, three visible rows of 100 px give 300.
        val layoutManager:RecyclerView.LayoutManager? = _binding.recyclerView.layoutManager
        layoutManager?.run {
            val count:Int = itemCount
            if(count == 0){
                // An empty list reports a fixed height so the parent still has room for the
                // loading, empty or retry view.
                return resources.getDimensionPixelSize(R.dimen.DIMEN_320DP)
            }
            if(count >= 0){
                // The range includes count itself, and positions without a view are skipped by the
                // null check below.
                for (i in 0..count) {
                    //拿到itemView
                    val childAt: View? = findViewByPosition(i);
                    childAt?.let {
                        val itemHeight: Int = it.height;
                        totalHeight += itemHeight
                    }
                    if(i == count){
                        break
                    }
                }
            }
        }
        return totalHeight;
    }
    override fun initObserve() {
        lifecycleScope.launch {
            _vModel.wzzbListEvents.collect {
                //收到结果后关闭列表的状态视图
                _binding.recyclerView.setStateViewEnabled(false)
                if (it is BaseViewModel.StateController.Success) {
                    // Caps the list at four rows, so seven results show the first four.
                    if(it.stateData.size>4){
                    mAdapter.setNewData(it.stateData.subList(0,4))}else{
                        mAdapter.setNewData(it.stateData)
                    }
                   //外层布局填充高度
                    _binding.recyclerView.postDelayed({
                        (parentFragment as? NewsTabsWenzhengFragment)?.updatePagerHeight1()
                    }, 200)
                    stateContent()
                }else{
                    stateRetry()
                }
            }
        }
    }

    override fun initRequestData() {
        // With no arguments, no request is made and the fragment keeps its current state.
        arguments?.let {
            _vModel.getWzzb(it.getString("cid"))
        }
    }

    override fun createVB(layoutInflater: LayoutInflater?): WzReplyItemLayoutBinding {
        // Throws if the framework passes a null inflater.
        return WzReplyItemLayoutBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): WenzhangViewModel {
        return WenzhangViewModel()
    }

    override fun WzReplyItemLayoutBinding.initView() {
        // Setup runs only while no adapter is attached, so a later initView does not add a second
        // scroll listener or click handler.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(requireActivity())
            recyclerView.adapter = mAdapter
            recyclerView.setStateView(R.layout.news_layout_recycler_loading_newstab)
            initStateInject()
            recyclerView.setOnItemClickListener { view, i ->
                JumpUtils.activityJump(requireActivity(), "https://api.portal.example/file/wzjx/index.html#/details/" + mAdapter.getItemData(i).id)
                // After opening the detail page, it reports the clicked item's id, with the fixed
                // channel id, code 6 and the row position.
                var bean= SharedBean()
                bean.channel_id="681b18c7e583e60019e425f2"
                bean.news_id= mAdapter.getItemData(i).id.toString()
                reportKafka(bean,6,i)
            }
            recyclerView.addOnScrollListener(ReportScroll())
        }
        //无网络页面、刷新页面的状态视图
        mStateView = stateview
    }
}
