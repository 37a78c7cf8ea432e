/*
 * Fills LiveBottomDialogFragment's list with history recommendations shown in a two-column
 * staggered grid. The base class drives loading and paging through netTask and index, and this
 * subclass supplies the request, layout, spacing and empty text. The title comes from the
 * constructor, and a bus key is observed for tab names.
 */
package com.pribevan.xsb_live.mvvm.view.dialog

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.core.network.BaseTask
import com.pribevan.utils.DensityUtil
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_news.ItemDecoration.StaggeredGridLayoutItemDecoration
import com.pribevan.xsb_live.mvvm.LiveDataBus
import com.pribevan.xsb_live.mvvm.model.bean.BaseListResponse
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.net.ApiService

/**
 * 直播底部弹窗Fragment
 */
class LiveHistoryRecommendDialogFragment(liveId: String,private val title: String? = "历史推荐"
) : LiveBottomDialogFragment(liveId) {
    init {
        // Registered in init with this fragment as lifecycle owner, so updates are delivered only
        // while it is active.
        LiveDataBus.with<String>("historyTabName").observe(this){
            titleText = it
        }
    }
    override val emptyText: String get() ="无数据"

    /**
     * Leaves 12dp gaps between items. The getter builds a new decoration, and needs context, on
     * each read.
     */
    override val itemDecoration: RecyclerView.ItemDecoration get() = StaggeredGridLayoutItemDecoration(0,DensityUtil.dip2px(context, 12f),DensityUtil.dip2px(context, 12f))

    /**
     * A getter, so each read makes a new request carrying the current index for that page.
     */
    override val netTask: BaseTask<RT<BaseListResponse<Right>>> get() = ApiService.api.getLiveHistoryRecommendList(liveId,index)


    override fun setLayoutManager(recyclerView: RecyclerView?) {
        recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
    /**
     * Reads always return the constructor title, or the default when that is null. Writes go to
     * the base property.
     */
    override var titleText: String
        get() = title ?: "历史推荐"
        set(value) { super.titleText = value }
    override val isStaggeredGrid: Boolean get() = true
}
