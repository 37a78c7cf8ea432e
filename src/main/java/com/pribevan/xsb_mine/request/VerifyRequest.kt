/*
 * Pairs non-null certificate name and number with the MetaInfo above.
 */
package com.pribevan.xsb_mine.request

import com.pribevan.xsb_core_net.basebean.BaseRequest

data class VerifyRequest(
    val certName: String,
    val certNo: String,
    val metaInfo: MetaInfo
) : BaseRequest()
