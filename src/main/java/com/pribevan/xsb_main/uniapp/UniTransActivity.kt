/*
 * Serves one mini program request per activity: onCreate reads the event name, JSON params and a
 * serialized DCUniMPJSCallback from the intent, then answers at once or starts another screen
 * under a request code. onActivityResult turns the login, scan, camera or gallery outcome into a
 * string, and handleResult passes it to the callback and finishes. For captured or picked images
 * Glide loads each one into a target built with this activity instead, and the page stays open
 * until handleResult is called.
 */
package com.pribevan.xsb_main.uniapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.LogUtils
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.SelectImageBean
import com.pribevan.web.bean.Zjrb_cp_select_media
import com.pribevan.web.bean.Zjrb_cp_select_mediaType
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import io.dcloud.feature.unimp.DCUniMPJSCallback
import java.io.File

/**
 * 小程序任务栈里的中转页：处理 UniAppManager 未处理的事件（选图、扫码、登录），结果回给小程序后关闭
 */
class UniTransActivity : AppCompatActivity() {

    var mSelectImage: SelectImageBean? = null
    private var callback: DCUniMPJSCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A safe cast: a missing or differently typed extra leaves callback null, and handleResult
        // then only finishes.
        callback = intent.getSerializableExtra("callback") as? DCUniMPJSCallback
        val event = intent.getStringExtra("event")
        val params = intent.getStringExtra("params")
        safeLog("event=$event, params=$params")
        when (event) {
            UniAppManager.METHOD_SELECT_MEDIA -> selectMedia(JSON.parseObject(params, Zjrb_cp_select_media::class.java))
            UniAppManager.METHOD_SCAN_QR -> JumpUtils.activityJump(this, getString(R.string.ScannerActivityPath), Bundle().apply { putInt("handlerResultTypeKey", 0) }, REQUEST_SCAN)
            // Already logged in answers at once; otherwise the login page's result comes back
            // under REQUEST_LOGIN. A null event falls to the unsupported reply.
            UniAppManager.EVENT_SHOW_LOGIN -> if (XSBCoreApplication.getInstance().isLogin) handleResult(loginInfo())
            else JumpUtils.activityJump(this, getString(R.string.loginregister_login_path), null, REQUEST_LOGIN)
            else -> handleResult(JsResponse(0, "method not support").toJsonString())
        }
    }

    private fun selectMedia(media: Zjrb_cp_select_media?) {
        if (media == null) {
            handleResult(JsResponse(0, "params is empty").toJsonString())
            return
        }
        // A null or empty count falls back to "9" before the picker reads it.
        if (media.count.isNullOrEmpty()) media.count = "9"
        // Only an image request with mediaSource "1" uses the camera; every other combination goes
        // to the media picker.
        if (media.type == "image" && media.mediaSource == "1") {
            val imageFile = File(Utils.getExternalSubDir(this, "pictures"), "JPEG_${System.currentTimeMillis()}.jpg")
            mSelectImage = SelectImageBean(imageFile.name, imageFile, imageFile.absolutePath)
            // The camera app writes through this content URI, which is why the write grant is
            // added below.
            val uri = FileProvider.getUriForFile(this, packageName + getString(R.string.provider_providerName), imageFile)
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA)
        } else {
            Utils.openMediaPicker(media, this, null, REQUEST_SELECT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Answered whatever the resultCode, so a cancelled login reports isLogin "0".
            REQUEST_LOGIN -> handleResult(loginInfo())
            // A cancelled or empty scan answers with an empty string.
            REQUEST_SCAN -> handleResult(if (resultCode == Activity.RESULT_OK) data?.getStringExtra("SCANNER_RESULT_KEY") ?: "" else "")
            REQUEST_CAMERA, REQUEST_SELECT -> {
                if (resultCode != Activity.RESULT_OK) {
                    handleResult(JsResponse(0).toJsonString())
                    return
                }
                val scaleWidth = resources.getInteger(R.integer.jssSdk_scaleWidth)
                // A scaleWidth of -1 loads at original size; any other value, say 720, bounds the
                // bitmap to 720 by 720.
                val override = if (scaleWidth == -1) Target.SIZE_ORIGINAL else scaleWidth
                val mediaTypes = ArrayList<Zjrb_cp_select_mediaType>()
                if (requestCode == REQUEST_CAMERA) {
                    // Returns the value of handleResult, ending here with code 0 when no capture
                    // file was recorded.
                    val path = mSelectImage?.currentPhotoPath ?: return handleResult(JsResponse(0).toJsonString())
                    val mediaType = Zjrb_cp_select_mediaType()
                    mediaType.address = path
                    mediaType.mediaType = "jpg"
                    Glide.with(this).asBitmap().override(override).load(path)
                        .into(UniTransActivityOnActivityResultClosure1x1(scaleWidth, mediaType, mediaTypes, this, path))
                    return
                }
                val uris: ArrayList<Uri>? = data?.getParcelableArrayListExtra("extra_result_selection")
                val paths = data?.getStringArrayListExtra("extra_result_selection_path")
                if (uris.isNullOrEmpty()) {
                    handleResult(JsResponse(0).toJsonString())
                    return
                }
                for (i in uris.indices) {
                    val mediaType = Zjrb_cp_select_mediaType()
                    // Prefers the file path at the same index and falls back to the URI string
                    // when paths is missing or shorter.
                    mediaType.address = if (paths != null && i < paths.size) paths[i] else uris[i].toString()
                    // Extension after the last dot: "a/b.png" gives "png"; with no dot the whole
                    // address is kept.
                    mediaType.mediaType = mediaType.address.substring(mediaType.address.lastIndexOf('.') + 1)
                    // One Glide request per URI, each target sharing the same mediaTypes list.
                    Glide.with(this).asBitmap().override(override).load(uris[i])
                        .into(UniTransActivityOnActivityResultClosure3x1(scaleWidth, mediaType, mediaTypes, uris, this))
                }
            }
        }
    }

    private fun loginInfo(): String {
        val app = XSBCoreApplication.getInstance()
        // Code 1 here against 0 in every error reply; no account gives accountId "-1", no session
        // an empty sessionId.
        return JsResponse(1)
            .put("accountId", app.account?.id ?: "-1")
            .put("sessionId", app.sessionId?.id ?: "")
            .put("isLogin", if (app.isLogin) "1" else "0")
            .toJsonString()
    }

    fun handleResult(result: String) {
        // Clearing the callback means a second call only finishes and never invokes it again.
        callback?.invoke(result)
        callback = null
        finish()
    }

    fun safeLog(msg: String) {
        LogUtils.logDebugLong("UniTransActivity: $msg")
    }

    companion object {
        private const val REQUEST_LOGIN = 1003001
        private const val REQUEST_SCAN = 1003002
        private const val REQUEST_CAMERA = 1003003
        private const val REQUEST_SELECT = 1003004
    }
}
