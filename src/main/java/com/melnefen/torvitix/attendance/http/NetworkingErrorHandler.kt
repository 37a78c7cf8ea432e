/*
 * Shows server error messages as toasts after failed network requests: onError reads the raw body
 * of a request-parameter failure and passes its bytes to convertError, which parses them as JSON.
 * Other error types produce no toast from onError, and view-bound errors use the library's default
 * handling.
 */
package com.melnefen.torvitix.attendance.http

import android.text.TextUtils
import android.view.View
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.interfaces.NetErrorHandler
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3
import com.melnefen.torvitix.attendance.bean.ErrorItemBean
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.attendance.utils.ToastUtils

class NetworkingErrorHandler: NetErrorHandler {
    override fun onError(e: Throwable) {
        if(e is RequestParamsException){
            val response = e.response
            val responseBody = response.body
            if(null != responseBody) {
                // Reading the body consumes it, so it is read once here and passed on as bytes.
                val string = responseBody.string()
                val byteArray = string.toByteArray()
                convertError(byteArray)
            }
        }
        if(e is ConvertException){

        }

    }

    override fun onStateError(e: Throwable, view: View) {
        super.onStateError(e, view)

    }

    private fun convertError(bytes: ByteArray?){
        if (null == bytes)return
        try {
            val text = String(bytes)
            val errorV3 = Convert.fromJson(text, ErrorBeanV3::class.java) as ErrorBeanV3
            // A non-null validator list takes precedence even when empty: an empty list shows
            // nothing and ignores message.
            if (null != errorV3.validator){
                if (errorV3.validator.isNotEmpty() && null != errorV3.validator[0]){
                    ToastUtils.b().d((errorV3.validator[0] as ErrorItemBean).msg)
                }
            }else{
                if (!TextUtils.isEmpty(errorV3.message)){
                    ToastUtils.b().d(errorV3.message)
                }
            }
        }catch (e: Exception){

        }
    }
}
