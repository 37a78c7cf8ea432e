package com.pribevan.xsb_live.mvvm.model.net

import com.pribevan.xsb_live.mvvm.model.bean.CommentContent
import com.pribevan.xsb_live.mvvm.model.bean.CommentDeleteResponse
import com.pribevan.xsb_live.mvvm.model.bean.LiveDataBean
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.bean.TabWrap
import com.pribevan.xsb_live.mvvm.model.bean.UserBanResponse

/**
 * The live room's push channel: the room the viewer joined (with the room token of
 * PortViewModel.liveToken) and the callback that gets the room's events. The replacement backend
 * serves no push channel, so no event arrives; a message sent here is answered as not sent (the
 * room sends its comments through Api.submitDetailComment).
 */
object LiveService {
    var onRoomActionCallback: OnRoomActionCallback? = null
    private var token: String? = null
    private var joined = false

    fun updateToken(token: String?) {
        this.token = token
    }

    fun joinRoom() {
        joined = true
    }

    fun leaveRoom() {
        joined = false
    }

    fun send(message: String) {
        onRoomActionCallback?.onSendMessage(false)
    }

    interface OnRoomActionCallback {
        fun tabChange(tabWrap: TabWrap)
        fun liveReplayStatusChange(content: LiveDetailsBean)
        fun onReceiveMessage(message: CommentContent)
        fun liveAdminInfoChange(content: LiveDetailsBean)
        fun onCommentTop(content: CommentContent?)
        fun onLiveCommentDelete(content: CommentDeleteResponse)
        fun onRoomClosed()
        fun liveBasicInfoChange(content: String)
        fun onLiveStyleInfo(style: String)
        fun liveStatisticsInfo(content: LiveDataBean)
        fun operationalItemOffline(message: Right)
        fun onOperationalItemOnline(message: Right)
        fun onSendMessage(isSuccess: Boolean)
        fun onUserBan(content: UserBanResponse)
    }
}
