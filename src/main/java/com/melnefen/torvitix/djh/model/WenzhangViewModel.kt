/*
 * Loads several lists and a totals object from one HTTP API and turns taps into page jumps or
 * plugin calls. Each fetch method starts a lifecycle-bound network scope, sends a request
 * configured by its own block and publishes the parsed body as StateController.Success on a
 * SharedFlow, or as a LiveData value for the totals. On failure, the exception goes to a coroutine
 * launched in viewModelScope. The tab index set by clickWzJianBao is read again by clickMore(9),
 * so the channel opened from "more" follows the tab last chosen.
 */
package com.melnefen.torvitix.djh.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import cn.torvavel.news.analytics.DeviceUtil
import com.drake.net.Get
import com.drake.net.Post
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.wz.WzAlertData
import com.melnefen.torvitix.djh.bean.wz.WzCommentListBean
import com.melnefen.torvitix.djh.bean.wz.WzDayTxData
import com.melnefen.torvitix.djh.bean.wz.WzNewsData
import com.melnefen.torvitix.djh.bean.wz.WzNewsListBean
import com.melnefen.torvitix.djh.bean.wz.WzReplyListBean
import com.melnefen.torvitix.djh.bean.wz.WzzbListBean
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.DJChannelPlugin
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.config.MyDeviceInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WenzhangViewModel: BaseViewModel() {
    /**
     * Base for every request except getVideoList; endpoint names are appended directly, so it must
     * keep its trailing slash.
     */
    private val wzHost = "https://api.portal.example/api/wzapi/"

    val clickPostion = MutableLiveData(0)
    val wzjianbaoItemIndex = MutableLiveData(0)
    /**
     * Each MutableSharedFlow uses the default settings, with no replay and no buffer. Anything
     * emitted before a screen starts collecting is dropped rather than delivered later. With no
     * collector, emit returns at once.
     */
    internal val cityList = MutableSharedFlow<StateController<Map<String, String>>>()
    val cityListEvents = cityList.asSharedFlow()

    internal val wzzbList = MutableSharedFlow<StateController<ArrayList<WzzbListBean>>>()
    val wzzbListEvents = wzzbList.asSharedFlow()

    internal val replyList = MutableSharedFlow<StateController<ArrayList<WzReplyListBean>>>()
    val replyListEvents = replyList.asSharedFlow()

    internal val commentList = MutableSharedFlow<StateController<ArrayList<WzCommentListBean>>>()
    val commentListEvents = commentList.asSharedFlow()

    val wzAlertData = MutableLiveData<WzAlertData>()

    internal val dayList = MutableSharedFlow<StateController<ArrayList<WzDayTxData>>>()
    val dayListEvents = dayList.asSharedFlow()

    internal val diaochaList = MutableSharedFlow<StateController<ArrayList<WzNewsListBean>>>()
    val diaochaListEvents = diaochaList.asSharedFlow()

    internal val jianbaoList = MutableSharedFlow<StateController<ArrayList<WzNewsListBean>>>()
    val jianbaoListEvents = jianbaoList.asSharedFlow()

    internal val videoList = MutableSharedFlow<StateController<ArrayList<ColunmNewsListBean>>>()
    val videoListEvents = videoList.asSharedFlow()

    /**
     * The page defaults to 1. Both cid and page go only to the request block, so pagination
     * depends on that block sending them.
     */
    fun getWzzb(cid: String?, page: Int = 1){
        scopeNetLife {
            val url = "${wzHost}wzzb"
            val json = this.Post<ArrayList<WzzbListBean>>(url ,null, WenzhangViewModelGetWzzbDataClosure1x1(this@WenzhangViewModel, cid, page)).await()
            wzzbList.emit(StateController.Success(json))
        }.catch {
            // catch takes a non-suspending block, so emitting to a flow on failure needs a
            // separate coroutine launched in viewModelScope.
            viewModelScope.launch(block = WenzhangViewModelGetWzzbClosure2x1(this@WenzhangViewModel, it))
        }
    }

    fun getWzReply(cid: String?, page: Int = 1){
        scopeNetLife {
            val url = "${wzHost}wzhy"
            val json = this.Post<ArrayList<WzReplyListBean>>(url ,null, WenzhangViewModelGetWzReplyDataClosure1x1(this@WenzhangViewModel, cid, page)).await()
            replyList.emit(StateController.Success(json))
        }.catch {
            viewModelScope.launch(block = WenzhangViewModelGetWzReplyClosure2x1(this@WenzhangViewModel, it))
        }
    }

    fun getWzComment(cid: String?, page: Int = 1){
        scopeNetLife {
            val url = "${wzHost}newmessagelist"
            val json = this.Post<ArrayList<WzCommentListBean>>(url ,null, WenzhangViewModelGetWzCommentDataClosure1x1(this@WenzhangViewModel, cid, page)).await()
            commentList.emit(StateController.Success(json))
        }.catch {
            viewModelScope.launch(block = WenzhangViewModelGetWzCommentClosure2x1(this@WenzhangViewModel, it))
        }
    }

    fun getWzAlert(){
        scopeNetLife {
            val url = "${wzHost}frontend_all_total"
            val json = this.Post<WzAlertData>(url ,null, WenzhangViewModelGetWzAlertDataClosure1x1(this@WenzhangViewModel)).await()
            // This sets LiveData.value directly instead of emitting, so it relies on the scope's
            // body running on the main thread. The last totals received stay held for any later
            // observer.
            wzAlertData.value = json
        }.catch(WenzhangViewModelGetWzAlertClosure2)

    }

    fun getDayList(){
        scopeNetLife {
            val url = "${wzHost}frontend_all_jjcs"
            val json = this.Post<ArrayList<WzDayTxData>>(url ,null, WenzhangViewModelGetDayListDataClosure1x1(this@WenzhangViewModel)).await()
            dayList.emit(StateController.Success(json))
        }.catch {
            viewModelScope.launch(block = WenzhangViewModelGetDayListClosure2x1(this@WenzhangViewModel, it))
        }
    }

    fun getDiaochaList(){
        scopeNetLife {
            //问政调查
            val url = "${wzHost}get_lorvivan_messlist"
            val json = this.Post<WzNewsData>(url ,null, WenzhangViewModelGetDiaochaListDataClosure1x1(this@WenzhangViewModel)).await()
            // When the response has no data or a null article_list, nothing is emitted at all, so
            // a collector sees neither success nor failure for that call.
            if(json.data?.article_list!=null){
               diaochaList.emit(StateController.Success(json.data.article_list))
            }

        }.catch {
            viewModelScope.launch(block = WenzhangViewModelGetDiaochaListClosure2x1(this@WenzhangViewModel, it))
        }
    }

    /**
     * The same endpoint as getDiaochaList, varied only by the channel id given to the request
     * block. The default matches tab 0 in clickWzJianBao.
     */
    fun getJianbanList(channelid: String = "6822b723f701490019137e2a"){
        scopeNetLife {
            //问政简报
            val url = "${wzHost}get_lorvivan_messlist"
            val json = this.Post<WzNewsData>(url ,null, WenzhangViewModelGetJianbanListDataClosure1x1(this@WenzhangViewModel, channelid)).await()
            if(json.data?.article_list!=null){
                jianbaoList.emit(StateController.Success(json.data.article_list))
            }

        }.catch {
            viewModelScope.launch(block = WenzhangViewModelGetJianbanListClosure2x1(this@WenzhangViewModel, it))
        }
    }

    fun getVideoList(){
        scopeNetLife {
            // A relative path, so it is resolved against the network library's configured host
            // rather than wzHost. Unlike the others, its request block is passed without this view
            // model.
            val url: String = "/users/1008566/articles/1/10-1"
            val json = this.Get<ArrayList<ColunmNewsListBean>>(url ,null, WenzhangViewModelGetVideoListDataClosure1x1).await()
            videoList.emit(StateController.Success(json))
        }.catch {
            viewModelScope.launch(block = WenzhangViewModelGetVideoListClosure2x1(this@WenzhangViewModel, it))
        }
    }

    fun getCity(){
        scopeNetLife {
            val url: String = "${wzHost}citylist"
            val json = this.Get<Map<String, String>>(url ,null, WenzhangViewModelGetCityDataClosure1x1(this@WenzhangViewModel)).await()
            cityList.emit(StateController.Success(json))
        }.catch {
            viewModelScope.launch(block = WenzhangViewModelGetCityClosure2x1(this@WenzhangViewModel, it))
        }
    }

    /**
     * 请求头参数：
     */
    internal fun addHeader(): Map<String, String> {
        // Builds the header values fresh on each call, so each request gets its own timestamp.
        val headerMap: MutableMap<String, String> = HashMap()
        //时间戳
        val time = System.currentTimeMillis() / 1000
        headerMap["timestrap"] = time.toString()
        // The signature is the MD5 hex of the seconds string followed by a fixed suffix. For
        // example, time 1000 hashes "1000" + "SIGN_SALT_PLACEHOLDER".
        val footer = DeviceUtil.encodeMD5Hex(time.toString() + "SIGN_SALT_PLACEHOLDER")
        headerMap["sign"] = footer
        //设备号
        val uuid = MyDeviceInfo.getDeviceId()
        headerMap["uuid"] = uuid
        return headerMap
    }

    fun click(v: View, pos: Int) {
        // Only records the position, and observers of clickPostion react to the change.
        clickPostion.value = pos
    }

    fun clickFt(v: View){
        JumpUtils.activityJump(v.context, "https://api.portal.example/file/wzjx/index.html#/invitation")
    }

    fun clickMore(v: View, p: Int){
        // Values 1 and 2 share one page and differ only in the type query, so p=2 opens
        // ...#/zbhf?type=2. A p outside 1..9 does nothing.
        when(p){
            1, 2 -> JumpUtils.activityJump(v.context, "https://api.portal.example/file/wzjx/index.html#/zbhf?type=$p")
            3 -> JumpUtils.activityJump(v.context, "https://api.portal.example/file/wzjx/index.html#/zxpl")
            4 -> JumpUtils.activityJump(v.context, "https://m.mediahub.example/Public/wzjx/vueMobile.html?app=newsapp&uid=971314")
            5 -> JumpUtils.activityJump(v.context, "https://api.portal.example/file/wzjx/index.html#/search")
            6 -> JumpUtils.activityJump(v.context, "https://api.portal.example/file/wzjx/index.html#/invitation")
            7 -> JumpUtils.activityJump(v.context, "https://channels.portal.example/webChannels/normal?id=6822b767f701490019137e2b&tenantId=312&name=问政调查")
            8 -> PluginManager.getPlugin(DJChannelPlugin::class.java).openPersonalDetail(v.context, 1008566)

            9 -> {
                // When the index is null or not 0 or 1, clickWzJianBaoTitile falls back to the
                // third channel. For example, after tab 1 this opens the second id with the name
                // in slot [1].
                val channelId = clickWzJianBaoTitile(wzjianbaoItemIndex.value)
                JumpUtils.activityJump(v.context, "https://channels.portal.example/webChannels/normal?tenantId=312&id=${channelId[0]}&name=${channelId[1]}")
            }
        }
    }

    fun clickSearch(v: View){
        JumpUtils.activityJump(v.context, "https://api.portal.example/file/wzjx/index.html#/search")
    }

    fun clickWzJianBao(v: View, i: Int){
        // The index is stored before the switch, so an i outside 0..2 still changes what
        // clickMore(9) opens, yet it loads no list.
        wzjianbaoItemIndex.value = i
        when(i){
            0 -> {
                getJianbanList("6822b723f701490019137e2a")
            }

            1 -> {
                getJianbanList("6822b754e583e60019e425ff")
            }

            2 -> {
                getJianbanList("68367caee583e60019e42610")
            }
        }
    }

    /**
     * Returns [channel id, display name]. The ids must match those used in clickWzJianBao, or the
     * list loaded for a tab and the page opened from "more" would point to different channels.
     */
    fun clickWzJianBaoTitile(integer: Int?): Array<String> {
        when(integer){
            0 -> {
                return arrayOf("6822b723f701490019137e2a", "问政日报")
            }

            1 -> {
                return arrayOf("6822b754e583e60019e425ff", "问政周报")
            }

            else -> {
                // Covers 2, null and any other value, so the function always returns a pair.
                return arrayOf("68367caee583e60019e42610", "问政月报")
            }
        }
    }

}
