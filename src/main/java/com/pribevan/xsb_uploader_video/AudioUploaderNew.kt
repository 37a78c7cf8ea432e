/*
 * Uploads audio files in three chained steps: fetch an upload token, send the file in chunks
 * through ChunkUploader on an IO coroutine, then save the audio record on the server, with the
 * endpoint for each network step chosen by libType. uploadSingle starts the chain, its token
 * callback calls uploadFile, and a successful chunk upload calls saveAudioComplete. Every outcome,
 * including cancellation, reaches the listener through onUploadAudioSingleResult, with the file
 * path and duration from the input pair. The shared isCancel flag is checked between steps. After
 * cancel(), reOpen() must be called before new uploads can proceed.
 */
package com.pribevan.xsb_uploader_video

import android.os.Handler
import android.os.Looper
import com.core.network.BaseTask
import com.core.network.okhttp.SSLSocketManager
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_uploader_video.request.SaveVideoRequest
import com.pribevan.xsb_uploader_video.request.UploadTokenRequest
import com.pribevan.xsb_uploader_video.response.SaveAudioResponse
import com.pribevan.xsb_uploader_video.response.UploadTokenResponse
import com.pribevan.xsb_uploader_video.slice.utils.ChunkUploader
import com.pribevan.xsb_uploader_video.slice.utils.FILE_CHUNK_SIZE
import com.pribevan.xsb_uploader_video.slice.utils.partCount
import com.pribevan.xsb_uploader_video.utils.ApiUtil
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient

class AudioUploaderNew {
    /**
     * Holds only the most recently started token call; with several files in flight, the others
     * are stopped only through the isCancel checks.
     */
    private var tokenTask: BaseTask<RT<UploadTokenResponse>>? = null
    private var uploadFileTask: Call? = null
    private var completeTask: BaseTask<RT<SaveAudioResponse>>? = null
    /**
     * Read by the network callbacks and by the IO coroutine, so a cancel set from any thread is
     * seen by the next step that checks it.
     */
    var isCancel = false

    /**
     * 根据文件路径获取文件名
     */
    private fun getFileName(filePath: String?): String? {
        // Returns null for a null or empty path or for a file that does not exist, and
        // uploadSingle treats that null as an empty file.
        if (filePath.isNullOrEmpty()) return null
        val file = File(filePath)
        return if (file.exists()) file.name else null
    }

    /**
     * 取消上传
     */
    fun cancel() {
        isCancel = true
        // Cancels the token call only if it has already executed and is not yet cancelled;
        // isCancel, set above, also covers steps that have not started.
        if (tokenTask?.getApiCall()?.isExecuted == true && !tokenTask?.getApiCall()!!.isCanceled) {
            tokenTask?.getApiCall()?.cancel()
        }
        uploadFileTask?.cancel()
        if (completeTask?.getApiCall()?.isExecuted == true && !completeTask?.getApiCall()!!.isCanceled) {
            completeTask?.getApiCall()?.cancel()
        }
    }

    /**
     * Clears the flag set by cancel(); without this call, every later uploadSingle or uploadFile
     * reports a cancelled result at once.
     */
    fun reOpen() {
        isCancel = false
    }

    fun saveAudioComplete(
        libType: Int,
        id: Long,
        pair: Pair<String, Long>,
        listener: IUploadSingleAudioProgressListener?
    ) {
        // Maps libType to the server's type code: 7 becomes 2, 8 becomes 3, and others pass
        // through unchanged, so libType 6 is sent as 6.
        val type = when (libType) {
            7 -> 2
            8 -> 3
            else -> libType
        }
        val request = SaveVideoRequest(type, id)
        request.duration = pair.second
        // Size is read at save time; for a file that no longer exists, File.length() gives 0.
        request.size = File(pair.first).length()
        // libType 6, 7 or 8 uses the XSB save endpoint, 2 uses the BBS one, and any other value
        // uses the general one; uploadSingle picks the token endpoint by the same rule.
        completeTask = when (libType) {
            6, 7, 8 -> ApiUtil.api()
                .saveXSBAudioInfo(request)
            2 -> ApiUtil.api().saveBBSAudioInfo(request)
            else -> ApiUtil.api().saveAudioInfo(request)
        }
        // The pair passed with the task is what the annotated callbacks receive as
        // originalFilePath, which tags the result with its source file and duration.
        CreateTaskFactory.createTask(
            object : NetCallBack() {
                @MvpNetResult(isSuccess = true)
                fun success(result: SaveAudioResponse?, originalFilePath: Pair<String, Long>?) {
                    // A null body or a cancel that arrives after the request is reported as a
                    // failure, so the listener does not get a success once the user has cancelled.
                    if (result == null || isCancel) {
                        fail("上传失败", -1, originalFilePath)
                        return
                    }
                    listener?.let {
                        result.originalFilePath = originalFilePath?.first
                        // Duration falls back to 0 when no pair came back, and the same rule
                        // applies in fail and in the token callbacks.
                        result.duration = originalFilePath?.second ?: 0
                        it.onUploadAudioSingleResult(
                            result,
                            true,
                            "上传成功",
                            0,
                            false
                        )
                    }
                }

                @MvpNetResult(isSuccess = false)
                fun fail(errorMessage: String, code: Int, originalFilePath: Pair<String, Long>?) {
                    listener?.let {
                        val response = SaveAudioResponse()
                        response.originalFilePath = originalFilePath?.first
                        response.duration = originalFilePath?.second ?: 0
                        it.onUploadAudioSingleResult(
                            response,
                            false,
                            if (isCancel) "上传已经取消" else errorMessage,
                            code,
                            isCancel
                        )
                    }
                }
            },
            pair,
            completeTask,
            0
        )
    }

    /**
     * 上传文件（使用分片上传管理器）
     */
    fun uploadFile(
        pair: Pair<String, Long>,
        uploadTokenResponse: UploadTokenResponse,
        listener: IUploadSingleAudioProgressListener?,
        libType: Int
    ) {
        // Checked before any work starts, because this is reached from the token callback and the
        // user may have cancelled while the token request was in flight.
        if (isCancel) {
            listener?.let {
                val response = SaveAudioResponse()
                response.originalFilePath = pair.first
                response.duration = pair.second
                it.onUploadAudioSingleResult(response, false, "上传已经取消", -1, true)
            }
            return
        }
        try {
            val uploadBuilder = OkHttpClient.Builder()
            if (XSBCoreApplication.getInstance().getString(com.pribevan.xsb_core_net.R.string.HttpsTrust) == "1") {
                val sslSocketManager = SSLSocketManager()
                val sslSocketFactory = sslSocketManager.getSSLSocketFactory()
                val x509TrustManager = sslSocketManager.getX509TrustManager()
                uploadBuilder.sslSocketFactory(sslSocketFactory, x509TrustManager)
                uploadBuilder.hostnameVerifier(sslSocketManager.getHostnameVerifier())
            }
            // 准备额外的参数
            val params = HashMap<String, Any>()
            params["file"] = pair.first
            val extraParams = HashMap<String, Any>()

            // 根据不同的云类型设置参数
            extraParams["key"] = uploadTokenResponse.uploadToken.key

            if (uploadTokenResponse.uploadToken.cloudType == 1) {
                extraParams["token"] = uploadTokenResponse.uploadToken.token
            } else if (uploadTokenResponse.uploadToken.cloudType == 2) {
                // This branch sends the local file path as the name field.
                extraParams["name"] = pair.first
                extraParams["policy"] = uploadTokenResponse.uploadToken.policy
                extraParams["OSSAccessKeyId"] = uploadTokenResponse.uploadToken.accessid
                extraParams["callback"] = uploadTokenResponse.uploadToken.callback
                extraParams["signature"] = uploadTokenResponse.uploadToken.token
            } else if (uploadTokenResponse.uploadToken.cloudType == 4) {
                // This branch identifies the upload by the token's id and starts the part counter
                // at 0.
                extraParams["id"] = uploadTokenResponse.uploadToken.id
                extraParams["callbackUrl"] = ""
                extraParams["currentPartNum"] = 0
            }

            // 创建分片上传管理器
            val uploadManager = ChunkUploader(
                uploadTokenResponse,
                pair.first,
                extraParams
            )

            // 使用协程进行分片上传
            CoroutineScope(Dispatchers.IO).launch {
                val uploadChunkResult = uploadManager.uploadFileByChunk()
                if (uploadChunkResult.success) {
                    // If the file was uploaded but the user canceled, the save step is skipped and
                    // the cancelled result is reported instead.
                    if (!isCancel) {
                        saveAudioComplete(libType, uploadTokenResponse.uploadToken.id, pair, listener)
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            listener?.let {
                                val response = SaveAudioResponse()
                                response.originalFilePath = pair.first
                                response.duration = pair.second
                                it.onUploadAudioSingleResult(response, false, "上传已经取消", -1, true)
                            }
                        }
                    }
                } else {
                    // 确保在主线程执行回调
                    Handler(Looper.getMainLooper()).post {
                        listener?.let {
                            val response = SaveAudioResponse()
                            response.originalFilePath = pair.first
                            response.duration = pair.second
                            // A cancel takes priority over the uploader's own error message, and a
                            // missing message falls back to a generic failure text.
                            val errorMessage = if (isCancel) "上传已经取消" else (uploadChunkResult.errorMsg ?: "文件上传失败")
                            it.onUploadAudioSingleResult(response, false, errorMessage, -1, isCancel)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            listener?.let {
                val response = SaveAudioResponse()
                response.originalFilePath = pair.first
                response.duration = pair.second
                val errorMessage = if (isCancel) "上传已经取消" else e.message ?: "文件上传失败"
                it.onUploadAudioSingleResult(response, false, errorMessage, -1, isCancel)
            }
        }
    }

    fun uploadList(
        mData: List<Pair<String, Long>>?,
        listener: IUploadAudioProgressListener?,
        libType: Int
    ) {
        // For a null or empty list the listener gets a single finish call with null results and
        // false, and no upload starts.
        if (mData.isNullOrEmpty()) {
            listener?.onUploadAudioFinish(null, null, false)
            return
        }
        val apis = mutableListOf<SaveAudioResponse>()
        val originApis = mutableListOf<SaveAudioResponse>()
        // Every file starts its own upload at once; each gets its own UploadListCallback, but all
        // of them share the same apis and originApis lists and the full mData list.
        mData.forEach { pair ->
            uploadSingle(pair, UploadListCallback(listener, apis, originApis, mData), libType)
        }
    }

    fun uploadSingle(
        pair: Pair<String, Long>?,
        listener: IUploadSingleAudioProgressListener?,
        libType: Int
    ) {
        if (isCancel) {
            listener?.let {
                val response = SaveAudioResponse()
                response.originalFilePath = pair?.first
                response.duration = pair?.second ?: 0
                it.onUploadAudioSingleResult(response, false, "上传已经取消", -1, true)
            }
            return
        }
        val filePath = pair?.first
        val fileName = getFileName(filePath) ?: ""
        // A missing or non-existent file is reported with the cancel flag false, so callers can
        // tell it apart from a user cancel.
        if (fileName.isEmpty()) {
            listener?.let {
                val response = SaveAudioResponse()
                response.originalFilePath = pair?.first
                response.duration = pair?.second ?: 0
                it.onUploadAudioSingleResult(response, false, "上传文件为空", -1, false)
            }
            return
        }
        val uploadTokenRequest = UploadTokenRequest(fileName)
        uploadTokenRequest.isPublic = 0
        // Assigned before the request starts so that cancel() can reach this call while it runs.
        tokenTask = when (libType) {
            6, 7, 8 -> ApiUtil.api()
                .getXSBAudioUploadToken(uploadTokenRequest)
            2 -> ApiUtil.api().getBBSAudioUploadToken(uploadTokenRequest)
            else -> ApiUtil.api().getAudioUploadToken(uploadTokenRequest)
        }
        if (!pair?.first.isNullOrEmpty()) {
            // 确保文件路径不为空再进行文件操作
            val videoFile = File(pair!!.first)

            // Part size and part count are sent with the token request, so the server knows the
            // chunk layout before uploadFile sends the chunks.
            val fileSize = videoFile.length()

            tokenTask?.put("libType", "702")
            tokenTask?.put("fileName", fileName)
            tokenTask?.put("file_name", fileName)
            tokenTask?.put("filePartSize", FILE_CHUNK_SIZE)
            tokenTask?.put("fileSize", fileSize)
            tokenTask?.put("filePartNum", videoFile.partCount())
        }
        CreateTaskFactory.createTask(
            object : NetCallBack() {
                @MvpNetResult(isSuccess = true)
                fun success(response: UploadTokenResponse?, originalFilePath: Pair<String, Long>?) {
                    // A response without an uploadToken is treated like a failed request, and so
                    // is a cancel that arrives during the call.
                    if (response?.uploadToken == null || isCancel) {
                        fail("获取文件token失败", -1, originalFilePath)
                        return
                    }
                    // The upload chain continues only from here; originalFilePath is the pair
                    // handed to createTask, and that pair was non-null when the file name was
                    // resolved.
                    uploadFile(originalFilePath!!, response, listener, libType)
                }

                @MvpNetResult(isSuccess = false)
                fun fail(errorMessage: String, code: Int, originalFilePath: Pair<String, Long>?) {
                    listener?.let {
                        val response = SaveAudioResponse()
                        response.originalFilePath = originalFilePath?.first
                        response.duration = originalFilePath?.second ?: 0
                        it.onUploadAudioSingleResult(
                            response,
                            false,
                            if (isCancel) "上传已经取消" else errorMessage,
                            code,
                            isCancel
                        )
                    }
                }
            },
            pair,
            tokenTask,
            0
        )
    }
}
