/*
 * Connects the LiveService room connection to the UI. joinRoom registers this ViewModel as the
 * service's room callback, and each callback method republishes its payload on a matching LiveData
 * for observers. Most callbacks use postValue, so they may be invoked from any thread, while
 * incoming chat messages are set on the UI thread one at a time. Outgoing messages go through
 * sendMessage, and their outcome returns through onSendMessage. Events reach this instance only
 * between joinRoom and leaveRoom.
 */
package com.pribevan.xsb_live.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ThreadUtils
import com.pribevan.xsb_live.mvvm.LiveDataBus
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent
import com.pribevan.xsb_live.mvvm.model.bean.CommentDeleteResponse
import com.pribevan.xsb_live.mvvm.model.bean.LiveDataBean
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.bean.TabWrap
import com.pribevan.xsb_live.mvvm.model.bean.UserBanResponse
import com.pribevan.xsb_live.mvvm.model.net.LiveService

class LiveViewModel : ViewModel(), LiveService.OnRoomActionCallback {

    val errorLiveData = MutableLiveData<Boolean>()
    val liveRecommendRuleChangeLiveData = MutableLiveData<Boolean>()
    val commentCreateLiveData = MutableLiveData<Boolean>()
    val commentDeleteLiveData = MutableLiveData<Boolean>()
    val taskCompleteReminderLiveData = MutableLiveData<Boolean>()
    val operationalItemOnlineLiveData = MutableLiveData<Right>()
    val operationalItemOfflineDeleteLiveData = MutableLiveData<Right>()
    val liveStyleInfoChangeLiveData = MutableLiveData<String>()
    val liveBasicInfoChangeLiveData = MutableLiveData<String>()
    val liveTabData = MutableLiveData<TabWrap>()
    val liveReplayStatusChangeLiveData = MutableLiveData<LiveDetailsBean>()
    val liveStatisticsInfoLiveData = MutableLiveData<LiveDataBean>()
    val liveAdminInfoChangeLiveData = MutableLiveData<LiveDetailsBean>()
    val pageCommentBeanLiveData = MutableLiveData<CommentContent>()
    val liveCommentDeleteLiveData = MutableLiveData<CommentDeleteResponse>()

    /**
     * 发送消息结果回调
     */
    val sendMessageLiveData = MutableLiveData<Boolean>()

    //评论置顶回调监听
    val commentTopLiveData = MutableLiveData<CommentContent?>()
    val onUserBanLiveData = MutableLiveData<UserBanResponse>()

    fun joinRoom() {
        // The callback is set before joining so events raised during the join already reach this
        // instance. It replaces any earlier registration, so only the most recently joined
        // ViewModel receives room events.
        LiveService.onRoomActionCallback = this
        LiveService.joinRoom()

    }

    /**
     * Clears the callback registered in joinRoom if it is still this instance, so LiveService does
     * not hold it after leaving.
     */
    fun leaveRoom() {
        LiveService.leaveRoom()
        if (LiveService.onRoomActionCallback === this) {
            LiveService.onRoomActionCallback = null
        }
    }

    override fun tabChange(tabWrap: TabWrap) {
        // postValue is safe from any thread, but if several updates are posted before the main
        // thread runs, observers see only the last one.
        liveTabData.postValue(tabWrap)
    }

    override fun liveReplayStatusChange(content: LiveDetailsBean) {
        liveReplayStatusChangeLiveData.postValue(content)
    }

    override fun onReceiveMessage(
        message: CommentContent
    ) {
        // Uses setValue on the UI thread instead of postValue, which keeps only the latest pending
        // value. With postValue, a burst of messages would lose all but the last before observers
        // saw them.
        ThreadUtils.runOnUiThread {
            pageCommentBeanLiveData.value = message
        }
    }

    override fun liveAdminInfoChange(content: LiveDetailsBean) {
        liveAdminInfoChangeLiveData.postValue(content)
    }

    override fun onCommentTop(content: CommentContent?) {
        // Null is forwarded as-is, so observers of commentTopLiveData must handle a null value.
        commentTopLiveData.postValue(content)
    }

    override fun onLiveCommentDelete(content: CommentDeleteResponse) {
        liveCommentDeleteLiveData.postValue(content)
    }

    override fun onRoomClosed() {
        // Room closure is broadcast on the shared bus key "closeRoom" instead of a field here, so
        // it reaches any observer of that key.
        LiveDataBus.with<Boolean>("closeRoom").postValue(true)
    }

    override fun liveBasicInfoChange(content: String) {
        liveBasicInfoChangeLiveData.postValue(content)
    }

    override fun onLiveStyleInfo(style: String) {
        liveStyleInfoChangeLiveData.postValue(style)
    }

    override fun liveStatisticsInfo(content: LiveDataBean) {

        liveStatisticsInfoLiveData.postValue(content)

    }

    override fun operationalItemOffline(message: Right) {
        operationalItemOfflineDeleteLiveData.postValue(message)
    }

    override fun onOperationalItemOnline(message: Right) {
        operationalItemOnlineLiveData.postValue(message)
    }

    fun sendMessage(message: String) {
        // The outcome is reported later through onSendMessage into sendMessageLiveData, not by
        // this call.
        LiveService.send(message)
    }

    override fun onSendMessage(isSuccess: Boolean) {
        sendMessageLiveData.postValue(isSuccess)
    }

    override fun onUserBan(content: UserBanResponse) {
        onUserBanLiveData.postValue(content)
    }
}
