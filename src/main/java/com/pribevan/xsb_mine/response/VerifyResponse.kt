/*
 * Holds one non-null certify_id string, with BaseRequest as its base type.
 */
package com.pribevan.xsb_mine.response

import com.pribevan.xsb_core_net.basebean.BaseRequest

data class VerifyResponse(
    val certify_id: String
) : BaseRequest()
