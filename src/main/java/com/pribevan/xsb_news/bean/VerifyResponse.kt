/*
 * Carries a single non-null certify_id string, typed as BaseRequest.
 */
package com.pribevan.xsb_news.bean

import com.pribevan.xsb_core_net.basebean.BaseRequest

data class VerifyResponse(
    val certify_id:String
): BaseRequest()
