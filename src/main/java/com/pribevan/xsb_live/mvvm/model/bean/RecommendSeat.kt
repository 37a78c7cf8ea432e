/*
 * A response bean carrying a single string id, defaulting to empty.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import com.pribevan.xsb_core_net.basebean.BaseResponse

data class RecommendSeat(var id: String? = ""): BaseResponse()
