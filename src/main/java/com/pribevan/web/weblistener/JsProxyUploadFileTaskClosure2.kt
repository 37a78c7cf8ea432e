/*
 * Upload callback that deletes newFile through Utils.deleteFileNotKeep, passing whether it equals
 * filePath, and then reports to the JsProxy under "upload". Success sends code 1, an error
 * forwards the server's code and message, and cancellation sends code 12001.
 */
package com.pribevan.web.weblistener

import com.core.network.callback.ApiCallback
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse

class JsProxyUploadFileTaskClosure2 internal constructor(private val newFile:String,private val filePath:String,private val proxy:JsProxy<*>):ApiCallback<String> {
    override fun onSuccess(data: String?) {
        Utils.deleteFileNotKeep(newFile == filePath,newFile);
        val json = JsResponse(1).toJsonString()
        proxy.onResult("upload",json)
    }
    override fun onError(errMsg: String?, errCode: Int) {
        Utils.deleteFileNotKeep(newFile == filePath,newFile);
        val json = JsResponse(errCode,errMsg).toJsonString()
        proxy.onResult("upload",json)
    }

    override fun onCancel() {
        Utils.deleteFileNotKeep(newFile == filePath,newFile);
        val json = JsResponse(12001).toJsonString()
        proxy.onResult("upload",json)
    }


}
