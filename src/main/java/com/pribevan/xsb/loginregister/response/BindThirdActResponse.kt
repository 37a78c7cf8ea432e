package com.pribevan.xsb.loginregister.response

import com.pribevan.xsb_core_net.basebean.BaseResponse

import java.util.ArrayList

/**
 * Description: 三方绑定手机号时手机号参与的候选账号
 *@param status 当前手机号作为候选账号参与后的状态
 */
data class BindThirdActResponse(val candidateAccounts: ArrayList<CandidateAccount>?,
                                val status: Int?) : BaseResponse()
