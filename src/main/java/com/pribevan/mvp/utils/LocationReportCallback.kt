/*
 * Callback for location report tasks: success casts the data to a nullable BaseResponse, while
 * cancel and error do nothing.
 */
package com.pribevan.mvp.utils

import com.core.network.callback.ApiCallback
import com.pribevan.xsb_core_net.basebean.BaseResponse

internal class LocationReportCallback : ApiCallback<Any> {
    override fun onSuccess(data: Any?) {
        val response = data as BaseResponse?
    }

    override fun onCancel() {

    }

    override fun onError(errMsg: String?, errCode: Int) {

    }

}
