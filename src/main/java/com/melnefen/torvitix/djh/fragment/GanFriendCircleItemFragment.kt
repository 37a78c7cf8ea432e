/*
 * Shows the circle list as a two-column grid with pull-to-refresh and an optional advert banner
 * header. initRequestData asks the view model for both the list and the adverts, and initObserve
 * collects the two event flows that answer. List events always end the refresh spinner, then
 * either replace the adapter data or, while the adapter is still empty, switch the state view. A
 * successful non-empty advert event rebuilds the single header banner. Tapping an item child opens
 * the route held in a string resource and passes the item's id.
 */
package com.melnefen.torvitix.djh.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.circle.CircleGroupAdapter
import com.melnefen.torvitix.djh.adapter.setDjhAdverts
import com.melnefen.torvitix.djh.databinding.DjhGanFriendCircleFragmentBinding
import com.melnefen.torvitix.djh.databinding.IncludeAdvertBannerLayoutBinding
import com.melnefen.torvitix.djh.model.ChannelItemModel
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.pribevan.mvp.utils.JumpUtils
import kotlinx.coroutines.launch

class GanFriendCircleItemFragment : BaseFrameFragment<DjhGanFriendCircleFragmentBinding,ChannelItemModel>() {

    /**
     * Shared by the grid, the click handler (which looks items up by position) and the itemCount
     * checks in initObserve.
     */
    val mAdapter by lazy { CircleGroupAdapter() }

    override fun createVB(layoutInflater: LayoutInflater?): DjhGanFriendCircleFragmentBinding {
        return DjhGanFriendCircleFragmentBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): ChannelItemModel {
        return ChannelItemModel()
    }

    override fun DjhGanFriendCircleFragmentBinding.initView() {
        mStateView = stateview
        initStateInject()
        recyclerView.apply {
            itemAnimator = null
            refreshHeaderView = ByRecycleViewRefreshHeader(requireActivity())
            setOnRefreshListener {
                onRefresh()
            }
            isLoadMoreEnabled = true
            layoutManager = GridLayoutManager(requireActivity(),2)
            adapter = mAdapter
            setOnItemChildClickListener { view, i ->
                JumpUtils.activityJump(requireActivity(),resources.getString(R.string.djh_circle_matrix),Bundle().apply { putInt("id",mAdapter.getItemData(i).id?:0) })
            }
        }
    }

    override fun initObserve() {
        lifecycleScope.launch {
            _vModel.ganFriendCirclelistEvents.collect {
                // Stops the spinner for every event type, so a failed or empty refresh does not
                // leave it running.
                _binding.recyclerView.setRefreshing(false)
                when(it){
                    is StateController.Success ->{
                        stateContent()
                        mAdapter.setNewData(it.stateData)
                    }
                    StateController.Empty ->{
                        // Empty, Error and Loading only change the state view while no items are
                        // shown. For example, after 10 items have loaded, a later Error keeps
                        // those 10 visible.
                        if(mAdapter.itemCount == 0) stateEmpty()
                    }
                    is StateController.Error ->{
                        if(mAdapter.itemCount == 0) stateRetry()
                    }
                    is StateController.Loading ->{
                        if(mAdapter.itemCount == 0) stateLoading()
                    }
                }
            }
        }
        lifecycleScope.launch {
            _vModel.gyqAdslistEvents.collect {
                // Any other event leaves the current banner in place.
                if(it is StateController.Success && it.stateData.isNotEmpty()){
                    val head = IncludeAdvertBannerLayoutBinding.inflate(
                        layoutInflater,
                        null,
                        false
                    )
                    // Clearing the headers first means repeated advert events still leave exactly
                    // one banner.
                    _binding.recyclerView.removeAllHeaderView()
                    _binding.recyclerView.addHeaderView(head.root)
                    setDjhAdverts(head.advertListBannerId, it.stateData)
                }
            }
        }
    }

    override fun initRequestData() {
        _vModel.getGanFriendCirclelist()
        _vModel.getDjhGyqAdverts()
    }

    //刷新fragment
    fun notifyFragmentFlash(){
        _binding.recyclerView.setRefreshing(true)
    }

    //下拉刷新
    fun onRefresh(){
        // Reloads only the list. The adverts are fetched again only through initRequestData.
        _vModel.getGanFriendCirclelist()
    }

    //界面重试
    override fun emptyLayoutClick() {
        initRequestData()
    }

    override fun stateContent() {
        super.stateContent()
        // After the base handling runs, the recycler's own state view is switched off.
        removewStateView()
    }

    override fun stateEmpty() {
        super.stateEmpty()
        removewStateView()
    }

    override fun stateRetry() {
        super.stateRetry()
        removewStateView()
    }

    override fun stateLoading() {
        // This override does not call super. Once removewStateView has disabled the recycler's
        // state view, later Loading events show nothing.
        if(_binding.recyclerView.isStateViewEnabled) _binding.recyclerView.setStateView(R.layout.news_layout_recycler_loading_newstab)
    }

    private fun removewStateView(){
        if(_binding.recyclerView.isStateViewEnabled) _binding.recyclerView.setStateViewEnabled(false, true)
    }
}
