/*
 * Loads several lists from the server for a channel screen and publishes each result as a
 * StateController value on its own shared flow. Each load method starts a lifecycle-bound network
 * coroutine with scopeNetLife, often emits Loading first, awaits a typed Get and then emits
 * Success; paged calls mark page 1 as a refresh and later pages as load-more. Failures reach the
 * catch block, which launches a coroutine in viewModelScope and passes the model and the throwable
 * to a per-method helper object. The flows keep no replay, so anything emitted while no one
 * collects is lost, and collectors should subscribe before the load methods run.
 */
package com.melnefen.torvitix.djh.model

import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.CircleListResponse
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.DjhGroupType
import com.melnefen.torvitix.djh.bean.GanFriendCircleRespone
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChannelItemModel : BaseChannelMoel() {
    /**
     * Backs getChannelList and is handed out mutable through getList, as dynicuserlist is through
     * getDynicuserlist, while the later flows are exposed read-only via asSharedFlow.
     */
    internal val list = MutableSharedFlow<StateController<ChannelListData>>()
    fun getList() = list
    internal val dynicuserlist = MutableSharedFlow<StateController<ArrayList<UserFollowListBean>>>()
    fun getDynicuserlist() = dynicuserlist

    /**
     * Spliced into the article path by the "new" and "good" branches of getChannelList, so set it
     * before those calls or the path carries 0.
     */
    var circleDetailId = 0
    internal val winnerlist = MutableSharedFlow<StateController<ArrayList<UserFollowListBean>>>()
    val winnerEvents = winnerlist.asSharedFlow() //股币龙虎榜
    internal val zwhlist = MutableSharedFlow<StateController<ArrayList<UserFollowListBean>>>()
    val zwhEvents = zwhlist.asSharedFlow()
    internal val originallist = MutableSharedFlow<StateController<ArrayList<ColunmNewsListBean>>>()
    val originalEvents = originallist.asSharedFlow()
    internal val ganFriendCirclelist = MutableSharedFlow<StateController<ArrayList<GanFriendCircleRespone>>>()
    val ganFriendCirclelistEvents = ganFriendCirclelist.asSharedFlow() //淦友圈
    internal val myCirclelist = MutableSharedFlow<StateController<ArrayList<CircleListResponse>>>()
    val myCirclelistEvents = myCirclelist.asSharedFlow()
    internal val djhGroup = MutableSharedFlow<StateController<ArrayList<DjhGroupType>>>()
    val djhGroupEvents = djhGroup.asSharedFlow()
    internal val djhTypeList = MutableSharedFlow<StateController<ArrayList<UserFollowListBean>>>()
    val djhTypeListEvents = djhTypeList.asSharedFlow()
    fun getDjhGroup() {
        scopeNetLife {
            djhGroup.emit(StateController.Loading)
            val url = "${RxBaseUrl.topics}/types"


            val data: ArrayList<DjhGroupType> = Get<ArrayList<DjhGroupType>>(url).await()
            djhGroup.emit(StateController.Success(data))
        }.catch {
            //请求出错
            viewModelScope.launch {
                // Inside a new viewModelScope coroutine, the error is handed to a helper built
                // from this model and the throwable; every method below repeats this pattern with
                // its own helper.
                ChannelItemModelGetDjhGroupClosure2x1(this@ChannelItemModel, it).invoke(this)
            }
        }
    }

    fun getDjhTypeList(type: Int?, page: Int?) {
        scopeNetLife {
            djhTypeList.emit(StateController.Loading)
            // For type 3 and page 2 this requests "${RxBaseUrl.topics}/3/20-2" and the result is
            // flagged LoadMore.
            val url = "${RxBaseUrl.topics}/$type/20-${page}"
            val refreshType = if (page == 1) RefreshType.Refresh else RefreshType.LoadMore
            val data: ArrayList<UserFollowListBean> = Get<ArrayList<UserFollowListBean>>(url).await()
            djhTypeList.emit(StateController.Success(data, refreshType))
        }.catch {
            //请求出错
            viewModelScope.launch {
                ChannelItemModelGetDjhTypeListClosure2x1(this@ChannelItemModel, it).invoke(this)
            }
        }
    }

    fun getGanFriendCirclelist() {
        scopeNetLife {
            ganFriendCirclelist.emit(StateController.Loading)
            val url = "${RxBaseUrl.topics}/circles/plaza"


            val data: ArrayList<GanFriendCircleRespone> = Get<ArrayList<GanFriendCircleRespone>>(url).await()
            ganFriendCirclelist.emit(StateController.Success(data))
        }.catch {
            //请求出错
            viewModelScope.launch {
                ChannelItemModelGetGanFriendCirclelistClosure2x1(this@ChannelItemModel, it).invoke(this)
            }
        }
    }

    fun getMyCirclelist() {
        // When no user is logged in nothing is requested and nothing is emitted, not even Loading,
        // so collectors keep their previous state.
        if (XSBCoreApplication.getInstance().isLogin()){
            scopeNetLife {
                myCirclelist.emit(StateController.Loading)
                // The path ends in a fixed suffix rather than a page parameter, so this list is
                // not paged.
                val url = "${RxBaseUrl.topics}/circles/follows/10000-1"
                val data: ArrayList<CircleListResponse> = Get<ArrayList<CircleListResponse>>(url).await()
                myCirclelist.emit(StateController.Success(data))
            }.catch {
                //请求出错
                viewModelScope.launch {
                    ChannelItemModelGetMyCirclelistClosure2x1(this@ChannelItemModel, it).invoke(this)
                }
            }
        }

    }

    /**
     * Emits only Success or goes to the error helper; no Loading is sent first, and the path is
     * used as given without the topics prefix.
     */
    fun getWinner() {
        scopeNetLife {
            val data: ArrayList<UserFollowListBean> = Get<ArrayList<UserFollowListBean>>("/ranking/winner").await()
            winnerlist.emit(StateController.Success(data))
        }.catch {
            viewModelScope.launch {
                ChannelItemModelGetWinnerClosure2x1(this@ChannelItemModel, it).invoke(this)
            }
        }
    }

    fun getZwhList(page: Int) {
        scopeNetLife {
            // The whole request, including what is emitted and where, happens inside the helper
            // built from page and this model.
            ChannelItemModelGetZwhListClosure(page, this@ChannelItemModel).invoke(this)
        }.catch {
            viewModelScope.launch {
                ChannelItemModelGetZwhListClosure2x1(this@ChannelItemModel, it).invoke(this)
            }
        }
    }

    /**
     * Like getWinner, this sends no Loading state before the result.
     */
    fun getOriginal() {
        scopeNetLife {
            val url = "${RxBaseUrl.topics}/ranking/original"
            val data: ArrayList<ColunmNewsListBean> = Get<ArrayList<ColunmNewsListBean>>(url).await()
            originallist.emit(StateController.Success(data))
        }.catch {
            viewModelScope.launch {
                ChannelItemModelGetOriginalClosure2x1(this@ChannelItemModel, it).invoke(this)
            }
        }
    }

    fun getChannelList(parm: String, page: Int) {
        scopeNetLife {
            list.emit(StateController.Loading)
            // The base path is chosen by parm; "new" and "good" share the circle article route,
            // "dynamic" keeps parm in the path and any other value falls back to news.
            val url = when (parm) {
                "new",
                "good",
                -> "/sblog/circles/${circleDetailId}/articles/$parm/"
                "dynamic" -> "${RxBaseUrl.topics}/${parm}/"
                else -> "${RxBaseUrl.topics}/news/"
            }


            // The page suffix is appended here; for parm "good", circleDetailId 5 and page 1 the
            // request is "/sblog/circles/5/articles/good/20-1", flagged Refresh.
            val data: ArrayList<ColunmNewsListBean> = Get<ArrayList<ColunmNewsListBean>>(url.plus("20-$page")).await()
            val refreshType = if (page == 1) RefreshType.Refresh else RefreshType.LoadMore
            // ChannelListData keeps the base path without the page suffix, so collectors can tell
            // which source and page the data belongs to.
            list.emit(StateController.Success(ChannelListData(url, page, data), refreshType))
        }.catch {
            //请求出错
            viewModelScope.launch {
                ChannelItemModelGetChannelListClosure2x1(this@ChannelItemModel, it).invoke(this)
            }
        }
    }


    fun getDynamicFollowUserInfo() {
        scopeNetLife {

            // Always fetches the first page of 20 followed users and, unlike most loaders, sends
            // no Loading state.
            val url = "/users/follows/20-1"
            val data: ArrayList<UserFollowListBean> = Get<ArrayList<UserFollowListBean>>(url).await() //如果有异常不会影响到当前作用域协程下的其它协程，
            // Emits through the getter onto the same dynicuserlist flow that getDynicuserlist
            // returns to collectors.
            getDynicuserlist().emit(StateController.Success(data))

        }.catch { throwable ->
            viewModelScope.launch {
                ChannelItemModelGetDynamicFollowUserInfoClosure2x1(this@ChannelItemModel, throwable).invoke(this)
            }
        }
    }


}
