/*
 * Wraps the forum component API so screens can log in, list a user's components, load the default
 * vote, and upload, delete or load the details of an activity component. Login stores the session
 * id in Constant.session_id, and getActivityComponentDetail also sets Constant.app_id; the other
 * requests read these globals, so a login has to succeed before they are called. The suspend
 * methods return the decoded payload or throw an Exception whose text is the response's info, or
 * else its message. The callback methods launch in viewModelScope and report only through their
 * callbacks.
 */
package com.tormenix.forum_activity_component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.data.ForumComponentListResponse
import com.tormenix.forum_activity_component.data.ForumComponentLoginResponse
import com.tormenix.forum_activity_component.data.ForumVoteDetailResponse
import com.tormenix.forum_activity_component.data.UploadActivityComponentData
import com.tormenix.forum_activity_component.http.getApiService
import kotlinx.coroutines.launch

class ForumActivityComponentViewModel : ViewModel() {
    /**
     * 获取组件登录session token。
     */
    suspend fun getSession(token: String): String {
        // Trades the caller's token for a component session. On success the payload is cast to the
        // login response. A null or empty session_id returns an empty string and leaves
        // Constant.session_id unchanged, so an earlier session stays in place.
        val response = getApiService().componentLogin(token)
        if (response.status) {
            var data: Any? = ""
            response.data?.let {
                data = it
            }
            val loginResponse = data as ForumComponentLoginResponse
            return if (loginResponse.session_id.isNullOrEmpty()) {
                ""
            } else {
                Constant.session_id = loginResponse.session_id
                loginResponse.session_id
            }
        } else {
            // The error text prefers info when it is non-empty and otherwise uses message. For
            // example, info "" with message "expired" throws "expired", and both null throws an
            // empty message.
            throw Exception((if (response.info.isNullOrEmpty()) response.message else response.info) ?: "")
        }
    }

    suspend fun getComponentByUser(): ForumComponentListResponse {
        // Uses the globally stored session, so getSession must have run first. The list is
        // returned just as the server sent it.
        val response = getApiService().getComponentsByUser(Constant.session_id)
        if (response.status) {
            var data: Any? = ""
            response.data?.let {
                data = it
            }
            val listResponse = data as ForumComponentListResponse
            if (!listResponse.components.isNullOrEmpty()) {
                // 只保留 PK 和投票类型（过滤结果未被使用）
                listResponse.components.filter {
                    it?.type == Constant.ForumComponentType.PK.number ||
                        it?.type == Constant.ForumComponentType.VOTE.number
                }
            }
            return listResponse
        } else {
            throw Exception((if (response.info.isNullOrEmpty()) response.message else response.info) ?: "")
        }
    }

    suspend fun getVoteGetDefault(): ForumVoteDetailResponse {
        // Depends on both Constant.app_id and Constant.session_id. Among these methods, only
        // getActivityComponentDetail sets app_id.
        val response = getApiService().voteGetDefault(
            appId = Constant.app_id,
            sessionId = Constant.session_id
        )
        if (response.status) {
            var data: Any? = ""
            response.data?.let {
                data = it
            }
            return data as ForumVoteDetailResponse
        } else {
            throw Exception((if (response.info.isNullOrEmpty()) response.message else response.info) ?: "")
        }
    }

    fun uploadActivityComponent(
        activity_id: String? = null,
        componentData: ForumActivityComponentDetailData,
        uploadResultCallback: (success: Boolean, activityId: String?, message: String?) -> Unit,
    ) {
        // viewModelScope.launch 挂到当前 ViewModel 的生命周期上，只要 ViewModel 还活着，协程就安全执行。
        viewModelScope.launch(
            block = ForumActivityComponentViewModelUploadActivityComponentClosure(
                componentData,
                activity_id,
                uploadResultCallback
            )
        )
    }

    fun deleteActivityComponent(
        activity_id: String? = null,
        deleteResultCallback: (success: Boolean) -> Unit,
    ) {
        // A null or empty id returns without launching anything, so deleteResultCallback is never
        // invoked in that case.
        if (activity_id.isNullOrEmpty()) {
            return
        } else {
            // viewModelScope 是 ViewModel 的一个协程作用域，用来管理这个 ViewModel 范围内启动的所有协程。
            // launch 是开启协程的一种方式，另一种是 async。
            // 挂到 viewModelScope 上后，只要当前 viewModelScope 还在，协程就会执行。当前页面切走，viewModelScope close，
            // 对应的协程也立即 close。
            viewModelScope.launch {
                try {
                    val response = getApiService().deleteComponent(
                        activityId = activity_id,
                        appId = Constant.app_id,
                        sessionId = Constant.session_id
                    )
                    // Success depends only on status. The payload is not passed on, and the
                    // callback gets just true.
                    if (response.status) {
                        var data: Any? = ""
                        response.data?.let {
                            data = it
                        }
                        data as Any
                        deleteResultCallback(true)
                    } else {
                        val exceptionMessage = if (response.info.isNullOrEmpty()) {
                            response.message
                        } else {
                            response.info
                        }
                        throw Exception(exceptionMessage ?: "")
                    }
                } catch (exception: Exception) {
                    // Every failure, including a non-success status or a network or parse error,
                    // reaches the caller only as false; the message is dropped.
                    deleteResultCallback(false)
                }
            }
        }
    }

    /**
     * Logs in with the token, then stores the app id and session globally, then requests the
     * component's details. The callback always gets a response, either from the server or a
     * fallback built locally.
     */
    fun getActivityComponentDetail( // 获取组件详情
        token: String,
        requestActivityComponent: UploadActivityComponentData?,
        uploadResultCallback: (response: ForumVoteDetailResponse, uploadFailMessage: String?) -> Unit,
    ) {
        // With no request data, nothing is launched and the callback is not invoked.
        if (requestActivityComponent == null) {
            return
        } else {
            viewModelScope.launch {
                var activityComponentDetailResponse: ForumVoteDetailResponse
                var errorMessage: String? = null
                try {
                    // This call sits inside the try, so an exception from the login is
                    // turned into the fallback response, and the callback is still invoked.
                    val session = getSession(token)
                    // These globals are set before the detail request, so later calls such as
                    // deleteActivityComponent and getVoteGetDefault use the same app and session.
                    Constant.app_id = requestActivityComponent.appId ?: ""
                    // Unlike getSession, this line also stores an empty session, which replaces
                    // any earlier value.
                    Constant.session_id = session
                    val response = getApiService().getComponentDetail( // 调用 getComponentDetail API 接口，需要传入 activityId、appId 和 sessionId。
                        activityId = requestActivityComponent.activityId ?: "",
                        appId = requestActivityComponent.appId ?: "",
                        sessionId = session
                    )
                    if (response.status) { // 如果 response.status 为 true，说明请求成功，返回的数据存储在 response.data 中。
                        var data: Any? = ""
                        response.data?.let {
                            data = it
                        }
                        activityComponentDetailResponse = data as ForumVoteDetailResponse
                    } else {
                        val exceptionMessage = if (response.info.isNullOrEmpty()) {
                            response.message
                        } else {
                            response.info
                        }
                        throw Exception(exceptionMessage ?: "")
                    }
                } catch (exception: Exception) { // 调用 网络请求 发生异常了。
                    errorMessage = exception.message
                    // The fallback vote copies the title, type and start and end times from the
                    // request, so the caller can still show what it sent. errorMessage holds the
                    // exception's text, which may be null.
                    activityComponentDetailResponse = ForumVoteDetailResponse(
                        vote = ForumActivityComponentDetailData().apply {
                            this.title = requestActivityComponent.title
                            this.activity_type = requestActivityComponent.type
                            this.start_time = requestActivityComponent.startTime
                            this.end_time = requestActivityComponent.endTime
                        }
                    )
                }
                // This is reached on both the success path and the fallback path, so the callback
                // runs exactly once.
                uploadResultCallback.invoke(activityComponentDetailResponse, errorMessage)
            }
        }
    }
}
