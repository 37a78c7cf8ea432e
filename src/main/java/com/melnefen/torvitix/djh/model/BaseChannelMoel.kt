/*
 * A base view model that fetches two advertisement lists over HTTP and republishes each, wrapped
 * as a success state, on its own shared flow, which observers collect through read-only views.
 * Comment counts get a flow too, which a separate closure fills using the ids and this model. Each
 * fetch call launches a new network coroutine, and calls may come in any order.
 */
package com.melnefen.torvitix.djh.model

import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.AdvertListBean
import com.melnefen.torvitix.djh.bean.comment.CommentCountBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

open class BaseChannelMoel :BaseViewModel(){
    //评论数量全局
    internal val commentCountlist =
        MutableSharedFlow<BaseViewModel.StateController<ArrayList<CommentCountBean>>>()
    val commentCountlistEvents: SharedFlow<BaseViewModel.StateController<ArrayList<CommentCountBean>>> =
        commentCountlist.asSharedFlow()

    //大江船视界广告列表
    private val djhAdslist = MutableSharedFlow<BaseViewModel.StateController<ArrayList<AdvertListBean>>>()
    val djhAdslistEvents: SharedFlow<BaseViewModel.StateController<ArrayList<AdvertListBean>>> = djhAdslist.asSharedFlow()
    //我的县团广告列表
    private val gyqAdslist = MutableSharedFlow<BaseViewModel.StateController<ArrayList<AdvertListBean>>>()
    val gyqAdslistEvents: SharedFlow<BaseViewModel.StateController<ArrayList<AdvertListBean>>> = gyqAdslist.asSharedFlow()

    /**
     * 获取大江船视界   我的县团页面 广告
     */
    fun getDjhAdverts( ){
        scopeNetLife {
            // If the request fails, await throws, so no emit follows and observers receive
            // nothing.
            val list=Get<ArrayList<AdvertListBean>> ("https://tt.melnefen.com.cn/api/v8.1/ads/TORVITIX/TuiTui-lista").await()
            djhAdslist.emit(BaseViewModel.StateController.Success(list))
        }
    }
    /**
     * 我的县团 页面  广告数据
     */
    fun getDjhGyqAdverts( ) {
        scopeNetLife {
            val list=Get<ArrayList<AdvertListBean>> ("https://tt.melnefen.com.cn/api/v8.1/ads/TORVITIX/zh-lista").await()
            gyqAdslist.emit(BaseViewModel.StateController.Success(list))

        }

    }
    /**
     * 获取评论数量
     * ids	一级评论ID
     */
    fun getListCommentNumber( ids :String) {
        // The ids string is passed through unchanged.
        scopeNetLife(block = BaseChannelMoelGetListCommentNumberClosure(ids, this))
    }

}
