/*
 * Wraps one non-null MetaInfo as a BaseRequest body.
 */
package com.pribevan.xsb_news.bean

import com.pribevan.xsb_core_net.basebean.BaseRequest

data class VerifyRequest(
    val metaInfo: MetaInfo
): BaseRequest()
