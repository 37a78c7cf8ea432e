/*
 * Runs keyword searches for users and works and publishes each result or error as a
 * StateController on shared flows for observers to collect. Paging uses one page counter: a
 * Refresh resets it to 1, and each successful user page advances it. A null or empty key stops
 * before any request.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Get
import com.hjq.toast.Toaster
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DjhFusionSearchViewModel: BaseViewModel() {
    val user = MutableSharedFlow<StateController<ArrayList<UserFollowListBean>>>()

    val fusionuser = MutableSharedFlow<StateController<ArrayList<UserFollowListBean>>>()

    val works = MutableSharedFlow<StateController<ArrayList<ColunmNewsListBean>>>()

    /**
     * Next page to request. It is shared by searchUser and searhWorks, so a refresh in one
     * restarts paging for the other.
     */
    var page = 1

    var pageSize = 20

    //搜索用户
    fun searchUser(key: String?,type: RefreshType= RefreshType.LoadMore){
        if(TextUtils.isEmpty(key)){
            Toaster.C("请输入搜索关键字！")
            return
        }

        if(type== RefreshType.Refresh){
            page = 1
        }
        // Snapshot of the page this request asks for. For example, pageSize 20 and page 3 build a
        // path ending in 20-3.
        val requestPage = page
        scopeNetLife {
            val users = Get<java.util.ArrayList<UserFollowListBean>>("/search/7/${Uri.encode(key)}/$pageSize-$requestPage").await()
            // A response whose page no longer matches the counter is stale and is dropped.
            if (requestPage != page) return@scopeNetLife
            // Page 1 is tagged Refresh and later pages LoadMore; the counter advances only after
            // the emit.
            user.emit(StateController.Success(users, if (requestPage == 1) {
                RefreshType.Refresh
            } else {
                RefreshType.LoadMore
            }))
            page++
        }.catch {
            // Failures go to the same user flow as an Error, emitted from a new coroutine in
            // viewModelScope.
            viewModelScope.launch {
                user.emit(StateController.Error(it))
            }
        }
    }

    //搜索作品
    fun searhWorks(key: String?,type: RefreshType = RefreshType.LoadMore){
        if(TextUtils.isEmpty(key)){
            Toaster.C("请输入搜索关键字！")
            return
        }

        if(type== RefreshType.Refresh){
            page = 1
        }

        scopeNetLife(block = DjhFusionSearchViewModelSearhWorksClosure(key, this)).catch {
            viewModelScope.launch(block = DjhFusionSearchViewModelSearhWorksClosure2x1(this@DjhFusionSearchViewModel, it))
        }
    }

    //按页码搜索用户
    fun searchUser(key: String?, page: Int = 1){
        if(TextUtils.isEmpty(key)){
            Toaster.C("请输入搜索关键字！")
            return
        }

        // This overload takes the page as an argument and does not touch the page field here.
        scopeNetLife(block = DjhFusionSearchViewModelSearchUserClosure3(key, page, this)).catch {
            viewModelScope.launch(block = DjhFusionSearchViewModelSearchUserClosure4x1(this@DjhFusionSearchViewModel, it))
        }
    }
}
