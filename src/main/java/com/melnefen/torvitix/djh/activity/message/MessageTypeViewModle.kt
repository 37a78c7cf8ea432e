/*
 * Fetches one message type page by page and reports loading, success or error through
 * stateController.
 */
package com.melnefen.torvitix.djh.activity.message

import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.message.MsgListInfoBean
import kotlinx.coroutines.launch

class MessageTypeViewModle : BaseViewModel() {

    /**
     * Next page to request; it starts at 1 and advances only after a successful load.
     */
    private var page = 1
    /**
     * 获取某一类型的消息列表
     */
    fun getTypeListData(t: Int,refreshType: RefreshType) {
        scopeNetLife() {
            // Only a refresh resets paging and emits Loading; other refresh types continue from
            // the current page.
            if (refreshType == RefreshType.Refresh) {
                page = 1
                stateController.emit(StateController.Loading)
            }
            // Page size 20 is fixed in the path, e.g. t=3, page=2 gives /users/messages/3/20-2.
            val url = "/users/messages/" + t + "/20-" + page
            Get<ArrayList<MsgListInfoBean>>(url).await().also {
                //通知页面 请求接口完成
                stateController.emit(StateController.Success(it, refreshType))
                page += 1
            }
        }.catch {
            viewModelScope.launch {
                stateController.emit(StateController.Error(it))
            }
        }
    }
}
