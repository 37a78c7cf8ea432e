/*
 * Shows user search results in a paged list and lets each row follow or unfollow that user.
 * Requests go out through _vModel.searchUser, as Refresh for a new key or a pull-to-refresh and as
 * LoadMore for the next page. Results come back only through the _vModel.user flow collected in
 * initObserve, which fills mAdapter and picks the content, empty or retry state.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.fragment.search.fusion.adapter.DjhFusionUserAdapter
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.DJChannelPlugin
import kotlinx.coroutines.launch
import me.jingbin.library.ByRecyclerView

/**
 * 搜索用户数据
 */
open class DjhSearchUserItemFragment : DjhSearchBaseFragment() {
    internal val mAdapter : DjhFusionUserAdapter by lazy {
        DjhFusionUserAdapter()
    }

    /**
     * Every emission first stops the refresh and load-more spinners and sets isLoadData, so an
     * error also clears them.
     */
    override fun initObserve() {
        lifecycleScope.launch {
            _vModel.user.collect {
                _binding.recyclerView.isRefreshing = false
                _binding.recyclerView.loadMoreComplete()
                isLoadData=true
                when (it) {
                    is BaseViewModel.StateController.Success -> {
                        stateContent()
                        it.apply {
                            // A Refresh result replaces the list; a LoadMore result is appended to
                            // it.
                            if(refresh== RefreshType.Refresh){
                                mAdapter.clear()
                            }
                            mAdapter.addData(stateData)
                            // A short page ends paging: 7 items returned gives 7 < 10, so
                            // load-more stays off until onRefresh enables it again.
                            if(stateData.size<10){
                                _binding.recyclerView.loadMoreEnd()
                                _binding.recyclerView.isLoadMoreEnabled=false
                            }
                            // Empty is shown only when nothing is listed at all; an empty LoadMore
                            // page keeps earlier rows on screen.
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
    }

    override fun initRequestData() {
        if (TextUtils.isEmpty( mSearchKey)){
            return
        }
        stateLoading()
        _vModel.searchUser(mSearchKey, RefreshType.Refresh)
    }

    override fun itemChildClick(v: View?, position: Int){
        val id = mAdapter.getItemData(position).id
        // The flag on the row is changed only inside the callback passed to FollowUtils, not at
        // the moment of the tap.
        if(mAdapter.getItemData(position).isHasFollow){
            FollowUtils.cancelFollow(id, {
                mAdapter.getItemData(position).isHasFollow =false
            })
        }else{
            FollowUtils.follow(id, {
                mAdapter.getItemData(position).isHasFollow =true
            })
        }
    }
    override fun itemClick(v: View?, position: Int) {
        PluginManager.getPlugin(DJChannelPlugin::class.java).openPersonalDetail(context,mAdapter.getItemData(position).id)
    }
    override fun loadMore() {
        _vModel.searchUser(mSearchKey,RefreshType.LoadMore)
    }

    override fun onRefresh() {
        _binding.recyclerView.isLoadMoreEnabled=true
        _vModel.searchUser(mSearchKey,RefreshType.Refresh)
    }

    override fun searchKey(s: String?) {
        // A repeated key sends no new request.
        if(s==mSearchKey){
            return
       }
        super.searchKey(s)
        _vModel.searchUser(s,RefreshType.Refresh)
    }
}
