/*
 * Callback for a file upload that reports the outcome to a JsProxy under the "upload" key. Each
 * outcome first calls Utils.deleteFileNotKeep, passing whether newFile is the same path as the
 * bean's localUrl, and then sends a JsResponse as JSON: code 1 on success, code 0 on error or
 * cancel.
 */
package com.pribevan.web.weblistener

import com.alibaba.fastjson.JSON
import com.core.network.callback.ApiCallback
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.JsUploadBean

class JsProxyUploadFileClosure2 internal constructor(private val newFile:String, private val uploadBean:JsUploadBean,private val proxy:JsProxy<*>):ApiCallback<String>{
    override fun onSuccess(data: String?) {
        Utils.deleteFileNotKeep(newFile == uploadBean.localUrl,newFile);
        try {
            // If the body parses as JSON it is re-serialized with fastjson. Otherwise the catch
            // passes the raw text through unchanged, still under code 1.
            val jsonObject = JSON.parseObject(data)
            val json = JsResponse(1).put("response",jsonObject.toJSONString()).toJsonString()
            proxy.onResult("upload",json)
        }catch (e:Exception){
            val json = JsResponse(1).put("response",data).toJsonString()
            proxy.onResult("upload",json)
        }
    }
    override fun onError(errMsg: String?, errCode: Int) {
        Utils.deleteFileNotKeep(newFile == uploadBean.localUrl,newFile);
        val json = JsResponse(0).toJsonString()
        proxy.onResult("upload",json)
    }
    override fun onCancel() {
        Utils.deleteFileNotKeep(newFile == uploadBean.localUrl,newFile);
        val json = JsResponse(0).toJsonString()
        proxy.onResult("upload",json)
    }

}
