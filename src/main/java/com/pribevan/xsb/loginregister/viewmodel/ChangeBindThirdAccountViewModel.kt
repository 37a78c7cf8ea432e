/*
 * Sends an account-merge request and publishes the outcome through a state flow, then copies the
 * returned account and session into the app-wide XSBCoreApplication object. requestAccountMerge
 * gets a task from the login-register API and passes it, with a callback object, to
 * CreateTaskFactory. The annotated success and failure methods of that callback write
 * accountMergeFlow, which starts at Init. The flow value is set before the global account and
 * session are written.
 */
package com.pribevan.xsb.loginregister.viewmodel

import androidx.lifecycle.ViewModel

import com.core.network.BaseTask
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication
import com.pribevan.xsb.loginregister.request.AccountMergeRequest
import com.pribevan.xsb.loginregister.response.AccountMergeResponse
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.basebean.Session
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

import kotlinx.coroutines.flow.MutableStateFlow

class ChangeBindThirdAccountViewModel: ViewModel() {


    /**
     * Init holds until the first response arrives. Success carries the merge response. Fail
     * carries the message and code passed to onFail.
     */
    sealed class StatedResponse  {
        object Init:StatedResponse()
        data class StatedResponseSuccess<T>(val data:T) :StatedResponse()
        data class StatedResponseFail(val exception: String?, val errorCode: Int?) : StatedResponse()

    }

    /**
     * Created lazily on first access and keeps only the latest state. Because the states are data
     * classes, a second Fail with the same message and code equals the current value and is not
     * emitted again.
     */
    val accountMergeFlow:MutableStateFlow<StatedResponse> by lazy { MutableStateFlow(StatedResponse.Init) }

    /**
     * 其他登录账号合并（绑定）当前账号
     */
    fun requestAccountMerge(request: AccountMergeRequest) {
        val task: BaseTask<RT<AccountMergeResponse>> = LoginRegisterApplication.getApi().mergeAccount(request)
        CreateTaskFactory.createTask(object : NetGoCallBack() {
                @MvpNetResult
                fun onNetSuccess(rsult: Any?) {
                    (rsult as AccountMergeResponse?)?.let {
                        accountMergeFlow.value= StatedResponse.StatedResponseSuccess(it)

                        val accountResult = it.account
                        val sessionResult = it.session
                        //如果服务器返回为空置空用户
                        if (accountResult == null) {
                            XSBCoreApplication.getInstance().account = Account()
                        } else if (XSBCoreApplication.getInstance().account == null) {
                            //只有本地返回为空的时候更新该变量
                            XSBCoreApplication.getInstance().account = Account().apply {
                                id = accountResult.id
                                image_url = accountResult.image_url
                                invitation_number = accountResult.invitation_number
                                nick_name = accountResult.nick_name
                                phone_number = accountResult.phone_number
                                // Copies phone_number, which was assigned just above, so both
                                // fields hold the server's phone number.
                                mobile = phone_number
                                ref_code = accountResult.ref_code
                                ref_user_code = accountResult.ref_user_code
                                ref_user_uid = accountResult.ref_user_uid
                                total_score = accountResult.total_score
                            }
                        }
                        // Unlike the account, the session is replaced on every success: with an
                        // empty Session when the server sends none, otherwise with a copy of five
                        // fields.
                        if (sessionResult == null) {
                            XSBCoreApplication.getInstance().sessionId = Session()
                        } else {
                            XSBCoreApplication.getInstance().sessionId = Session().apply {
                                account_id = sessionResult.account_id
                                anonymous = sessionResult.anonymous
                                device_id = sessionResult.device_id
                                expired = sessionResult.expired
                                id = sessionResult.id
                            }
                        }
                    }
                }

                // Failure handler. The non-null errorCode is stored as a nullable Int in the Fail
                // state.
                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, errorCode: Int) {
                    accountMergeFlow.value=StatedResponse.StatedResponseFail(msg,errorCode)
                }
            }, task, 0)
    }

}
