/*
 * Backs a live-broadcast screen: each public method builds a parameter map from liveId and its
 * arguments, sends one request, and either posts the result to one of the MutableLiveData fields
 * or hands it to caller callbacks or to the closure classes it passes along. Most requests stop
 * early when liveId is null or empty, and getLiveDetail and getToken report that through onFail
 * with code 10010. The companion keeps the last live detail in a process-wide memory cache and the
 * token in MMKV, so both are shared beyond one ViewModel instance until onCleared empties the
 * cache. startCountDown and submitTime share timeCountDown and isSubmitting to report watch time
 * in 60-second units while the user is logged in.
 */
package com.pribevan.xsb_live.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.DoTaskBean
import com.pribevan.mvp.bean.TaskType
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.XSBBaseCallBack
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_live.mvvm.model.bean.BaseListResponse
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent
import com.pribevan.xsb_live.mvvm.model.bean.LiveDataBean
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.bean.LoginByClientBean
import com.pribevan.xsb_live.mvvm.model.bean.PageGraphicBean
import com.pribevan.xsb_live.mvvm.model.bean.QuerySeatBean
import com.pribevan.xsb_live.mvvm.model.bean.Tab
import com.pribevan.xsb_live.mvvm.model.bean.TaskFinishStatus
import com.pribevan.xsb_live.mvvm.model.net.ApiService
import com.pribevan.xsb_live.mvvm.model.net.LiveService
import com.pribevan.xsb_live.mvvm.model.net.Network
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PortViewModel : ViewModel() {

    companion object {
        const val TOKEN_KEY = "token"
        /**
         * Stored in the static memory cache under "detailsInfo", so every instance reads the same
         * value, and it is lost whenever that cache is cleared, including by onCleared.
         */
        var liveInfo: LiveDetailsBean?
            get() {
                return CacheMemoryStaticUtils.get("detailsInfo") as LiveDetailsBean?
            }
            set(value) {
                CacheMemoryStaticUtils.put("detailsInfo", value)
            }

        var liveToken: String?
            get() {
                // Reads the same key as TOKEN_KEY and returns an empty string when nothing was
                // saved.
                return SPUtil_MMKV.get().getString("token", "")
            }
            set(value) {
                // A null token is stored as an empty string, while LiveService.updateToken still
                // receives the original value, null included.
                SPUtil_MMKV.get().put("token", value ?: "")
                LiveService.updateToken(value)
            }
    }

    var liveId: String? = null
    /**
     * The "-1" fallback only reaches the server from getImageTextLive and getTopComment, because
     * every other request returns first when liveId is null or empty.
     */
    val currentLiveId: String get() = liveId ?: "-1"
    /**
     * Seconds of watch time not yet reported; it is not reset by stopCountDown, so time left over
     * keeps counting after a restart.
     */
    private var timeCountDown = 0
    private var countDownJob: Job? = null
    /**
     * Set by submitTime before its request and cleared in either callback, so the loop in
     * startCountDown never runs two submissions at once.
     */
    private var isSubmitting = false


    val liveData = MutableLiveData<LiveDetailsBean>()
    val topCommentLiveData = MutableLiveData<CommentContent>()
    val ageGraphic = MutableLiveData<BaseListResponse<PageGraphicBean>>()
    val pageComment = MutableLiveData<List<CommentContent>>()
    val richTextLD = MutableLiveData<Tab>()
    val externalLinkLD = MutableLiveData<Tab>()
    val contentRecLD = MutableLiveData<Tab>()
    val immediatelyLD = MutableLiveData<LiveDataBean>()
    val querySeatLD = MutableLiveData<QuerySeatBean>()

    /**
     * 图文直播
     */
    fun getImageTextLive(
        current: Int,
        sortBy: Int,
        needRefresh: Boolean = true,
        isPollingResult: Boolean = false,
        clickReverse: Boolean = false
    ) {
        // pageSize is sent as the string "10", while current and sort go as the Int values given.
        val map = mutableMapOf<String, Any>(
            "liveId" to currentLiveId,
            "current" to current,
            "pageSize" to "10",
            "sort" to sortBy
        )
        // The callback object gets the three flags and this ViewModel to decide what to do with
        // the page; on failure a null is posted only for a normal load, so a failed poll leaves
        // the list already shown.
        Network().go(ApiService.api.getPageGraphic(map),
            PortViewModelGetImageTextLiveClosure(isPollingResult, needRefresh, clickReverse, this),
            doOnFail = { errMsg, errCode ->
                if (!isPollingResult) ageGraphic.postValue(null)
            })
    }

    /**
     * 获取即时数据
     */
    fun getImmediately() {
        if (liveId.isNullOrEmpty()) return
        val map = mutableMapOf<String, Any>("liveId" to currentLiveId)
        Network().go(ApiService.api.getLiveData(map),
            success = {
                immediatelyLD.postValue(it)
            })
    }

    /**
     * 获取单个直播详情数据
     */
    fun getLiveDetail(onSuccess: (LiveDetailsBean?) -> Unit = PortViewModelGetLiveDetailClosure,
                      onFail: (String?, Int) -> Unit = PortViewModelGetLiveDetailClosure2) {
        if (liveId.isNullOrEmpty()) {
            onFail.invoke("直播间不存在", 10010)
            return
        }
        // liveInfo is written before liveData is posted and onSuccess runs, so observers and the
        // callback can read the shared cache.
        Network().go(ApiService.api.getLiveDetail(currentLiveId), success = {
            liveInfo = it
            liveData.postValue(it)
            onSuccess.invoke(it)
        }, doOnFail = onFail)
    }

    /**
     * 获取推荐位点击量
     */
    fun getRecommendSeatClick(recommendSeatId: Int) {
        if (liveId.isNullOrEmpty()) return
        // No callbacks are given here, so the result of this request is not used.
        Network().goWithHeader(
            ApiService.api.getRecommendSeatClick(
                currentLiveId,
                recommendSeatId.toString()
            )
        )
    }

    /**
     * 查询预约状态
     */

    fun getReservesStatus(onSuccess: (Any?) -> Unit = PortViewModelGetReservesStatusClosure) {
        if (liveId.isNullOrEmpty()) return
        val map = mutableMapOf<String, Any>("liveId" to currentLiveId)
        Network().go(
            ApiService.api.getReservesStatus(map), PortViewModelGetReservesStatusClosure2(onSuccess),
            PortViewModelGetReservesStatusClosure3
        )
    }

    /**
     * 获取用于用户登录直播间的凭据
     */
    fun getToken(onSuccess: (LoginByClientBean?) -> Unit = PortViewModelGetTokenClosure,
                 onFail: (String?, Int) -> Unit = PortViewModelGetTokenClosure2) {
        if (liveId.isNullOrEmpty()) {
            onFail.invoke("直播间不存在", 10010)
            return
        }
        // A user who is not logged in is sent with an empty accountId.
        val id = XSBCoreApplication.getInstance().getAccount()?.id
        // Typed Any? so the tenant id is put in the map as returned.
        val map = mutableMapOf<String, Any?>(
            "accountId" to (id ?: ""),
            "tenantId" to XSBCoreApplication.getInstance().getTENANT_ID(),
            "liveId" to currentLiveId
        )
        Network().go(
            ApiService.api.getLoginByClient(map),
            PortViewModelGetTokenClosure3(onSuccess),
            PortViewModelGetTokenClosure4(onFail)
        )
    }

    fun getTopComment() {
        Network().go(ApiService.api.getTopComment(currentLiveId),
            success = {
                topCommentLiveData.value = it
            })
    }

    override fun onCleared() {
        super.onCleared()
        //清空缓存
        CacheMemoryStaticUtils.clear()
    }

    fun pageComment(auditTime: Long? = 0, onSuccess: ((List<CommentContent>?) -> Unit)? = null) {
        if (liveId.isNullOrEmpty()) return
        val map = mutableMapOf<String, Any>("liveId" to currentLiveId)
        // A null or non-positive auditTime is left out of the request, for example 0 is omitted
        // while 1234 is sent as "1234".
        if ((auditTime ?: 0) > 0) map["auditTime"] = auditTime.toString()
        Network().go(
            ApiService.api.pageComment(map),
            PortViewModelPageCommentClosure(onSuccess, this)
        )
    }

    /**
     * 查询推荐位点
     */
    fun querySeat() {
        if (liveId.isNullOrEmpty()) return
        val map = mutableMapOf<String, Any>("liveId" to currentLiveId)
        Network().go(ApiService.api.querySeat(map),
            success = {
                querySeatLD.postValue(it)
            })
    }

    /**
     * 查询推荐位任务列表
     */
    fun querySeatTask(
        recommendSeatId: Int,
        onSuccess: (List<Int>?) -> Unit = PortViewModelQuerySeatTaskClosure
    ) {
        if (liveId.isNullOrEmpty()) return
        val map = mutableMapOf<String, Any>(
            "liveId" to currentLiveId,
            "recommendSeatId" to recommendSeatId
        )
        Network().go(
            ApiService.api.querySeatTask(map), PortViewModelQuerySeatTaskClosure2(onSuccess),
            PortViewModelQuerySeatTaskClosure3
        )
    }

    /**
     * 推荐位查询任务完成情况
     */
    fun querySeatTaskFinish(
        recommendSeatId: Int,
        onSuccess: (TaskFinishStatus?) -> Unit = PortViewModelQuerySeatTaskFinishClosure,
        onFail: (String?, Int) -> Unit = PortViewModelQuerySeatTaskFinishClosure2
    ) {
        if (liveId.isNullOrEmpty()) return
        val map = mutableMapOf<String, Any>(
            "liveId" to currentLiveId,
            "recommendSeatId" to recommendSeatId
        )
        Network().go(
            ApiService.api.querySeatTaskFinish(map),
            PortViewModelQuerySeatTaskFinishClosure3(onSuccess),
            PortViewModelQuerySeatTaskFinishClosure4(onFail)
        )
    }

    /**
     * 查询导航Tab内容
     */
    fun queryTabInfo(tab: Tab, index: Int? = 0) {
        if (liveId.isNullOrEmpty()) return
        val map = mutableMapOf<String, Any>(
            "liveId" to currentLiveId,
            "tabId" to tab.id.toString()
        )
        // The default index 0 is left out; any other index, for example 2, is sent as the string
        // "2".
        if (index != 0) map["index"] = index.toString()

        Network().go(
            ApiService.api.queryTabInfo(map), PortViewModelQueryTabInfoClosure(tab, this)
        )
    }

    /**
     * 添加/取消预约通知
     */
    fun reserves(
        status: Boolean,
        onSuccess: (String?) -> Unit = PortViewModelReservesClosure,
        onFailed: (String?, Int) -> Unit = PortViewModelReservesClosure2
    ) {
        if (liveId.isNullOrEmpty()) return
        // status is sent as the string "true" or "false".
        val map = mutableMapOf<String, Any>(
            "liveId" to currentLiveId,
            "status" to status.toString()
        )
        Network().go(
            ApiService.api.reserves(map),
            PortViewModelReservesClosure3(onSuccess),
            PortViewModelReservesClosure4(onFailed)
        )
    }

    /**
     * 启动倒计时
     */
    fun startCountDown() {
        // Cancels any running loop first, so repeated calls never leave two loops adding to
        // timeCountDown.
        stopCountDown()
        countDownJob = viewModelScope.launch {
            //五秒之后开始统计
            delay(5 * 1000)
            // Runs until the job is cancelled by stopCountDown or by viewModelScope ending; the
            // first 5 is added after 5 seconds, so the counter first reaches 60 after 60 seconds.
            while (true) {
                timeCountDown += 5
                // While the user is logged out the counter keeps growing past 60, for example to
                // 120; after login one success takes it to 60, and the next tick adds 5 to reach
                // 65 and submits again.
                if (timeCountDown >= 60) {
                    if (XSBCoreApplication.getInstance().isLogin() && !isSubmitting) {//判断是否登录了，如果登录才能上传，不登陆上传不生效
                        // submitTime is skipped while an earlier submission is still waiting for
                        // its response, so a slow callback cannot start a second one.
                        submitTime()
                    }
                }
                delay(5 * 1000)
            }
        }
    }

    /**
     * 结束倒计时
     */
    fun stopCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * 图文直播浏览记录
     */
    fun watchFinish(
        recommendSeatId: Int,
        onSuccess: (Any?) -> Unit = PortViewModelWatchFinishClosure
    ) {
        if (liveId.isNullOrEmpty()) return
        val map = mutableMapOf<String, Any>(
            "liveId" to currentLiveId,
            "recommendSeatId" to recommendSeatId,
            "accountId" to (XSBCoreApplication.getInstance().getAccount()?.id ?: "")
        )
        Network().go(
            ApiService.api.watchFinish(map), PortViewModelWatchFinishClosure2(onSuccess),
            PortViewModelWatchFinishClosure3
        )
    }

    private fun submitTime() {
        val bean = DoTaskBean(
            currentLiveId,
            TaskType.LIVE
        )
        // Set before the request is created so the loop skips its next ticks until a callback
        // clears it.
        isSubmitting = true
        val task = CreateTaskFactory
            .createService(Api::class.java)
            .taskSyncDoTask(bean)
        task.setCallback(object :XSBBaseCallBack<BaseResponse>(){
            override fun success(data: BaseResponse?, isFromCache: Boolean) {
                // The change is moved onto viewModelScope, which runs on the main thread, so it
                // does not race with the loop that reads and adds to the same fields.
                viewModelScope.launch {
                    timeCountDown -= 60
                    isSubmitting = false
                }
                // The log and forwarding run only when notify_list is non-null, and only its first
                // entry is passed on, with code 1015.
                data?.notify_list?.let {
                    LogUtils.logDebugLong("countdown---提交成功")
                    if(it.isNotEmpty()){
                        XSBCoreApplication.getInstance().doSomething(1015,data.notify_list[0])
                    }
                }
            }

            override fun error(errMsg: String?, errCode: Int) {
                LogUtils.logErrorLong("上传播放时长失败："+errMsg)
                // timeCountDown is not reduced on error, so the next tick retries with the same
                // unreported time.
                viewModelScope.launch { isSubmitting = false }
            }
        })
        task.exe()
    }
}
