/*
 * Runs the canteen card calls in order. refreshToken stores mAccessToken, requestUserInfo signs
 * with it and stores userInfo, and getQRCode needs both, sending an empty accNum if userInfo is
 * still null; getHistory takes its account and token as arguments. Each call posts a signed JSON
 * body, turns a non-success code into an exception through check, and reports Success or Error on
 * its own SharedFlow. The flows have no replay, so a collector that isn't subscribed when a call
 * finishes misses the result.
 */
package com.pribevan.xsb_mine.viewmodel

import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.drake.net.internal.NetDeferred
import com.google.gson.Gson
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.pribevan.xsb_mine.bean.CanteenBeans
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 内部餐卡：取 accessToken，按手机号查餐卡账户，取付款二维码，查消费记录。
 * 请求走频道模块的网络配置（NetInitConfig：drake-net，路径接在其主机之后）。
 */
class CanteenViewModel : BaseViewModel() {

    /** 餐卡接口的 accessToken，refreshToken 取得 */
    var mAccessToken: String = ""

    /** 餐卡账户，requestUserInfo 取得 */
    var userInfo: CanteenBeans.UserInfoResponseData? = null

    val refreshCode = MutableSharedFlow<StateController<CanteenBeans.TokenResponse>>()
    val eventsRefreshCode = refreshCode.asSharedFlow()

    private val userInfoCode = MutableSharedFlow<StateController<CanteenBeans.UserInfoResponse>>()
    val events = userInfoCode.asSharedFlow()

    private val qrcode = MutableSharedFlow<StateController<CanteenBeans.QrCodeResponse>>()
    val eventsQrcode = qrcode.asSharedFlow()

    private val history = MutableSharedFlow<StateController<CanteenBeans.HistoryResponseBean>>()
    val eventsHistory = history.asSharedFlow()

    fun refreshToken() {
        scopeNetLife {
            val token = NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = CanteenViewModelRefreshTokenInvokeSuspendInlinedGetDefaultClosure1x1(TOKEN, null, null)
                )
            ).await()
            // A failed check throws with the server's message and control goes to the catch block,
            // so mAccessToken is left unchanged.
            check(token.code == 0) { token.msg }
            mAccessToken = token.data
            refreshCode.emit(StateController.Success(token))
        }.catch {
            viewModelScope.launch(block = CanteenViewModelRefreshTokenClosure2x1(this@CanteenViewModel, it))
        }
    }

    fun requestUserInfo(request: CanteenBeans.UserInfoRequest) {
        scopeNetLife {
            val data = signed(request, mAccessToken)
            val response = Post<CanteenBeans.UserInfoResponse>(USER_INFO, block = CanteenViewModelRequestUserInfoDataClosure1x1(data)).await()
            check(response.code == SUCCESS) { response.msg }
            userInfo = response.data
            userInfoCode.emit(StateController.Success(response))
        }.catch {
            // emit suspends, so the Error is sent from a new coroutine on viewModelScope rather
            // than from inside catch.
            viewModelScope.launch { userInfoCode.emit(StateController.Error(it)) }
        }
    }

    fun getQRCode() {
        scopeNetLife {
            val data = signed(CanteenBeans.QrCodeRequest(accNum = userInfo?.accNum ?: ""), mAccessToken)
            val response = NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = CanteenViewModelGetQRCodeInvokeSuspendInlinedPostDefaultClosure1x1(QRCODE, null, CanteenViewModelGetQRCodeDataClosure1x1(data))
                )
            ).await()
            check(response.code == SUCCESS) { response.msg ?: "" }
            qrcode.emit(StateController.Success(response))
        }.catch {
            viewModelScope.launch { qrcode.emit(StateController.Error(it)) }
        }
    }

    fun getHistory(accNum: String, startTime: String, endTime: String, page: Int, accessToken: String) {
        scopeNetLife {
            // Both the page number and PAGE_SIZE are sent as strings.
            val request = CanteenBeans.HistoryListRequestBean(accNum, page.toString(), PAGE_SIZE.toString(), startTime, endTime)
            val data = signed(request, accessToken).toString()
            val response = NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = CanteenViewModelGetHistoryInvokeSuspendInlinedPostDefaultClosure1x1(HISTORY, null, CanteenViewModelGetHistoryDataClosure1x1(data))
                )
            ).await()
            check(response.code == SUCCESS) { response.msg ?: "" }
            history.emit(StateController.Success(response))
        }.catch {
            viewModelScope.launch { history.emit(StateController.Error(it)) }
        }
    }

    /** 请求参数加上 accessToken 与签名 sign */
    private fun signed(request: Any, accessToken: String): JSONObject {
        // Gson leaves out null fields by default, so unset request fields are absent from both the
        // body and the signature. accessToken is added before signing, so it is signed, while sign
        // itself is not.
        val data = JSONObject(Gson().toJson(request))
        data.put("accessToken", accessToken)
        data.put("sign", getCanteenSign(data))
        return data
    }

    /** 签名：参数按名排序拼成 k=v&k=v，取 MD5，小写十六进制 */
    private fun getCanteenSign(data: JSONObject): String {
        // Keys sort in case-sensitive String order and values print through their toString. For
        // example, {accNum:"7", accessToken:"t"} signs the text accNum=7&accessToken=t.
        val text = data.keys().asSequence().sorted().joinToString("&") { "$it=${data.opt(it)}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("", transform = CanteenViewModelGetCanteenSignClosure)
    }

    companion object {
        // 路径按本类的请求命名（源码中没有餐卡接口地址）
        private const val TOKEN = "/canteen/token"
        private const val USER_INFO = "/canteen/userInfo"
        private const val QRCODE = "/canteen/qrCode"
        private const val HISTORY = "/canteen/history"
        /**
         * Business answers carry their code as this string, while the token answer's code is
         * checked as the number 0.
         */
        private const val SUCCESS = "0"
        // 历史页以不足 50 条为最后一页
        private const val PAGE_SIZE = 50
    }
}
