/*
 * Serves the page's JavaScript bridge. Each @JavascriptInterface method parses the page's JSON
 * arguments, does its work through the main-thread handler and answers through onResult. onResult
 * runs JSBridgeUtils.onResult on the host's web view, or on the webView field when the host is not
 * an IWebView. The host is held only weakly, so context and activity become null once it is
 * collected, and most entry points then answer code 0. Image selection spans two calls:
 * selectImage starts the camera or picker, and the host must forward onActivityResult before any
 * files come back.
 */
package com.pribevan.web.weblistener

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.amap.api.location.AMapLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.core.network.BaseTask
import com.core.network.api.ApiType
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.BaseActivity
import com.pribevan.mvp.BaseFragment
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.mvp.view.IBaseView
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.umeng_tools.oauth.bean.UMengOAuthUserInfo
import com.pribevan.umeng_tools.oauth.listener.UMAuthListenerWrapper
import com.pribevan.umeng_tools.oauth.listener.UMengOAuthSimpleListener
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ShareUtils
import com.pribevan.utils.Utils
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.web.IWebView
import com.pribevan.web.bean.BindWechatRequest
import com.pribevan.web.bean.EventEnum
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.JsUploadBean
import com.pribevan.web.bean.NewShareBean
import com.pribevan.web.bean.SelectImageBean
import com.pribevan.web.bean.Zjrb_cp_select_media
import com.pribevan.web.bean.Zjrb_cp_select_mediaType
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_im.utils.ImUtils
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.activity.NewsDetailActivity
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.selrovel.passport.ZbPassport
import com.umeng.socialize.UMShareAPI
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * 网页的 JSBridgeNative 桥：页面调用这里的方法，结果以 JSBridgeUtils.onResult('方法', {code,msg,data}) 回给页面
 * （见 [JsResponse]）。宿主页面（[IWebView]）弱引用持有，并要把 onActivityResult / onRequestPermissionsResult /
 * onGetLocation / onDestroy 转给它。原生事件（[EventEnum] 广播）以事件名转给页面。
 */
class JsProxy<T : IBaseView> private constructor(val wrf: WeakReference<T>) {
    /**
     * 没有宿主 IWebView 时回调结果所用的 webView
     */
    var webView: IBaseWebView? = null

    /**
     * 拍照选图时预先建好的照片文件
     */
    var mSelectImage: SelectImageBean? = null
    /**
     * The method name used to answer image results. selectImage sets it and onActivityResult reads
     * it.
     */
    private var selectMethodKey: String = METHOD_SELECT_IMAGE
    private val handler = Handler(Looper.getMainLooper())
    private var eventReceiver: BroadcastReceiver? = null

    /**
     * Read through the weak reference on every access; it is null once the host is gone.
     */
    private val context: Context?
        get() = wrf.get()?.myContext

    /**
     * Null when the host's context is not an Activity.
     */
    private val activity: Activity?
        get() = context as? Activity

    /**
     * Registration happens in the constructor, so every instance listens for events until
     * onDestroy.
     */
    init {
        registerEventReceiver()
    }

    /**
     * 把结果回给页面（主线程执行脚本）
     */
    fun onResult(method: String, json: String) {
        // The window.JSBridgeUtils&& guard makes the script do nothing on a page that lacks the
        // bridge object. json is inserted as it is, so it must already be valid JSON text.
        val jsResult = "window.JSBridgeUtils&&JSBridgeUtils.onResult('$method',$json)"
        safePrint("onResult $jsResult")
        val host = wrf.get()
        // An IWebView host supplies its own web view. Otherwise the webView field is used, and if
        // that is null the result is dropped.
        if (host is IWebView) {
            handler.post { JsProxyOnResultClosure1x1x1(host, jsResult, this).invoke() }
        } else {
            webView?.let { web -> handler.post { JsProxyOnResultClosure1x2x1x1(web, jsResult, this).invoke() } }
        }
    }

    fun safePrint(msg: String?) {
        // Exceptions from logging are swallowed, so logging cannot break a bridge call.
        try {
            LogUtils.logCallback("JsProxy: $msg")
        } catch (ignored: Exception) {
        }
    }

    // ---------------- 页面调用 ----------------

    /**
     * 绑定微信：已绑定（账号里有 auth_type 1 的第三方）直接回 1，否则走微信授权再绑定
     */
    @JavascriptInterface
    fun bindWx() {
        // Without a login there is no account to bind, so the page gets code 0 at once.
        if (!XSBCoreApplication.getInstance().isLogin) {
            onResult(METHOD_BIND_WX, JsResponse(0, "not login").toJsonString())
            return
        }
        // An access token is fetched first and passed to the account detail lookup. A network
        // error answers code 0 with the message and the error code.
        handler.post {
            NetGo.go(NewsApplication.getApi().getAccessToken(), { token ->
                ZbPassport.getAccountDetail(token?.access_token, JsProxyBindWechatClosure1x1x1(this))
            }, { msg, code ->
                onResult(METHOD_BIND_WX, JsResponse(0, "error msg=$msg, errorCode=$code").toJsonString())
            })
        }
    }

    /**
     * 微信授权后把授权结果交给服务端绑定
     */
    fun doBindWechat() {
        // Authorization needs an Activity; without one the page gets code 0 and no message.
        val act = activity
        if (act == null) {
            onResult(METHOD_BIND_WX, JsResponse(0).toJsonString())
            return
        }
        handler.post {
            // Asks WeChat, through the share SDK, for the user's profile; onComplete sends its
            // unionid to the server as the binding code.
            UMShareAPI.get(act).getPlatformInfo(act, PlatformType.WEIXIN.media, UMAuthListenerWrapper(object : UMengOAuthSimpleListener() {
                override fun onComplete(platformType: PlatformType?, userInfo: UMengOAuthUserInfo?) {
                    super.onComplete(platformType, userInfo)
                    val request = BindWechatRequest()
                    // A null profile gives a null code, and the request is still sent.
                    request.code = userInfo?.unionid
                    NetGo.go(NewsApplication.getApi().bindWechat(request),
                            JsProxyDoBindWechatOnCompleteClosure1x1x1x1(this@JsProxy, act),
                            JsProxyDoBindWechatOnCompleteClosure1x1x1x2(this@JsProxy))
                }

                override fun onError(platformType: PlatformType?, message: String?) {
                    super.onError(platformType, message)
                    onResult(METHOD_BIND_WX, JsResponse(0, message).toJsonString())
                }

                override fun onCancel(platformType: PlatformType?) {
                    super.onCancel(platformType)
                    onResult(METHOD_BIND_WX, JsResponse(0, "cancel").toJsonString())
                }
            }))
        }
    }

    /**
     * 打开私信列表：先登录 IM，成功后进入消息页
     */
    @JavascriptInterface
    fun chatList() {
        val app = XSBCoreApplication.getInstance()
        // Both the login flag and an account object are needed, because the account id is used for
        // the IM login.
        if (!app.isLogin || app.account == null) {
            onResult(METHOD_CHAT_LIST, JsResponse(0, "not login").toJsonString())
            return
        }
        handler.post {
            ImUtils.getInstance().login(app.account.id, null, JsProxyGotoImMessageOnSuccessClosure1x1x1x2x1(this))
        }
    }

    /**
     * 上传文件到页面给的接口（serverUrl），extend 里的键值作为表单参数一起提交
     */
    @JavascriptInterface
    fun upload(params: String?) {
        // Malformed JSON is caught and treated like a missing bean.
        val uploadBean = try {
            JSON.parseObject(params, JsUploadBean::class.java)
        } catch (e: Exception) {
            null
        }
        // Rejects a missing server address, a missing local file, or any file inside the app's
        // private data directory, and answers "params error".
        if (uploadBean == null || TextUtils.isEmpty(uploadBean.serverUrl) || TextUtils.isEmpty(uploadBean.localUrl) || isAppPrivateFile(uploadBean.localUrl)) {
            onResult(METHOD_UPLOAD, JsResponse(0, "params error").toJsonString())
            return
        }
        uploadFile(uploadBean)
    }

    fun uploadFile(uploadBean: JsUploadBean) {
        val newFile = uploadBean.localUrl
        // If extend cannot be parsed it is skipped, and only the file part is sent.
        val extend = try {
            JSON.parseObject(uploadBean.extend)
        } catch (e: Exception) {
            null
        }
        object : BaseTask<String>(JsProxyUploadFileClosure2(newFile, uploadBean, this), ApiType.POST_UPLOAD) {
            override fun getApi(): String = uploadBean.serverUrl

            override fun onSetupParams(vararg params: Any?) {
                // The file part is named by inputName and defaults to "file", e.g. inputName
                // "avatar" sends the file under the name avatar.
                putFile(if (TextUtils.isEmpty(uploadBean.inputName)) "file" else uploadBean.inputName, newFile)
                // Each extend entry becomes one form field next to the file.
                extend?.forEach { (key, value) -> put(key, value) }
            }
        }.exe()
    }

    /**
     * 上传本地文件（字段 file），formData 的键值作为表单参数
     */
    @JavascriptInterface
    fun uploadFileTask(filePath: String?, uploadUrl: String?, formData: String?) {
        // Uses the same checks as upload: both the path and the URL must be present, and the path
        // may not point into private app data.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(uploadUrl) || isAppPrivateFile(filePath!!)) {
            onResult(METHOD_UPLOAD, JsResponse(0, "params error").toJsonString())
            return
        }
        val json = try {
            // An empty or unparsable formData becomes null instead of failing the call.
            if (TextUtils.isEmpty(formData)) null else JSONObject(formData!!)
        } catch (e: Exception) {
            null
        }
        val newFile = filePath!!
        JsProxyUploadFileTaskClosure(json, uploadUrl!!, JsProxyUploadFileTaskClosure2(newFile, filePath, this), ApiType.POST_UPLOAD).exe(newFile)
    }

    /**
     * 是否为应用内部私有目录下的文件（拍照预建的照片除外）
     */
    private fun isAppPrivateFile(path: String): Boolean {
        // With no context at all the check cannot be made, so it returns false.
        val dataDir = (context ?: XSBCoreApplication.getInstance())?.applicationInfo?.dataDir ?: return false
        return try {
            val target = File(if (path.startsWith("file://")) Uri.parse(path).path ?: path else path).canonicalPath
            // The photo file that selectImage created is exempt. This matters when that file fell
            // back to cacheDir, which lies inside the data directory.
            if (target == mSelectImage?.imageFile?.canonicalPath) return false
            // Appending the separator keeps a sibling directory such as <dataDir>-other from
            // matching the prefix.
            target.startsWith(File(dataDir).canonicalPath + File.separator)
        } catch (e: Exception) {
            // A path that cannot be resolved is treated as private and rejected.
            true
        }
    }

    /**
     * 分享：dataType 1-5 直接分享到对应平台，否则弹出分享面板；dataType 7（资讯）且带 extraData 时改为收听
     */
    @JavascriptInterface
    fun share(params: String?) {
        val shareBean = try {
            JSON.parseObject(params, NewShareBean::class.java)
        } catch (e: Exception) {
            null
        }
        if (shareBean == null) {
            onResult(METHOD_SHARE, JsResponse(0, "params error").toJsonString())
            return
        }
        // dataType 7 with extraData goes to a separate handler that gets only the share bean, and
        // this method sends no result.
        if (shareBean.dataType == DATA_TYPE_READ_NEWS && !TextUtils.isEmpty(shareBean.extraData)) {
            handler.post(JsProxyOpenShareClosure2(shareBean))
            return
        }
        val uMBean = UMengToolsInit.ShareBean(shareBean.title, shareBean.link, shareBean.imgUrl, shareBean.desc)
        // The current article is attached only when the host activity is a NewsDetailActivity;
        // otherwise it is null.
        val newsDetailBean = AtomicReference<NewsDetailBean?>((activity as? NewsDetailActivity<*>)?.article)
        handler.post { JsProxyOpenShareClosure(shareBean, this, uMBean, newsDetailBean).invoke() }
    }

    fun sharePlatformType(platformType: PlatformType, uMBean: UMengToolsInit.ShareBean, newsDetailBean: NewsDetailBean?) {
        // Without an activity nothing is shared and the page gets no answer.
        val act = activity ?: return
        val shared = UMengToolsInit.sharePlatformType(act, platformType, uMBean)
        // The outcome is reported as code 1 or 0, with the platform name and, when known, the
        // article id.
        onResult(METHOD_SHARE, JsResponse(if (shared) 1 else 0).put("shareTo", platformType.name).put("id", newsDetailBean?.id_2).toJsonString())
    }

    fun doShare(uMBean: UMengToolsInit.ShareBean, newsDetailBean: NewsDetailBean?) {
        val act = activity ?: return
        // The sheet's listener answers once for each outcome: 1 with the chosen platform, 0 with
        // an error message, or 0 with "cancel".
        ShareUtils.showShareDialogWithListener(act, uMBean, newsDetailBean, object : ShareUtils.OnShareListener() {
            override fun onResult(platform: PlatformType?) {
                onResult(METHOD_SHARE, JsResponse(1).put("shareTo", platform?.name).toJsonString())
            }

            override fun onError(platform: PlatformType?, errMessage: String?) {
                onResult(METHOD_SHARE, JsResponse(0, errMessage).put("shareTo", platform?.name).toJsonString())
            }

            override fun onCancel(platform: PlatformType?) {
                onResult(METHOD_SHARE, JsResponse(0, "cancel").put("shareTo", platform?.name).toJsonString())
            }
        })
    }

    /**
     * 页面上报的行为记录（键值），交给统计上报
     */
    @JavascriptInterface
    fun reportRecord(params: String?) {
        // Only JSON that parses into a map is accepted; anything else answers "params error".
        val map: Map<String, Any>? = try {
            JSON.parseObject(params, JsProxyReportRecordMapClosure())
        } catch (e: Exception) {
            null
        }
        if (map == null) {
            onResult(METHOD_REPORT_RECORD, JsResponse(0, "params error").toJsonString())
            return
        }
        safePrint("reportRecord $map")
        onResult(METHOD_REPORT_RECORD, JsResponse(1).toJsonString())
    }

    /**
     * 选图：sourceType camera 拍照，否则打开相册；选好后回 base64 列表
     */
    @JavascriptInterface
    fun selectImage(params: String?) {
        val media = try {
            JSON.parseObject(params, Zjrb_cp_select_media::class.java)
        } catch (e: Exception) {
            null
        } ?: Zjrb_cp_select_media()
        // A missing type and count default to image and 9, so an empty request still asks for up
        // to nine images.
        if (TextUtils.isEmpty(media.type)) media.type = "image"
        if (TextUtils.isEmpty(media.count)) media.count = "9"
        selectMethodKey = METHOD_SELECT_IMAGE
        handler.post {
            // The activity is read again on the main thread, because the host may be gone by the
            // time the post runs.
            val act = activity
            if (act == null) {
                onResult(selectMethodKey, JsResponse(0).toJsonString())
                return@post
            }
            val host = wrf.get()
            if (TextUtils.equals("camera", media.sourceType)) {
                // The photo file is named by the current time and decided before the camera opens,
                // so onActivityResult knows where the picture was written.
                val imageFileName = "JPEG_${System.currentTimeMillis()}.jpg"
                // getExternalFilesDir returns null when external storage is unavailable, so the
                // internal cache directory is used instead.
                val dir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: act.cacheDir
                val imageFile = File(dir, imageFileName)
                mSelectImage = SelectImageBean(imageFileName, imageFile, imageFile.absolutePath)
                // The camera app gets a FileProvider content URI with write permission, not a file
                // path.
                val uri: Uri = FileProvider.getUriForFile(act, act.packageName + act.getString(R.string.provider_providerName), imageFile)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Starting the camera from a Fragment host routes the result to that fragment's
                // onActivityResult.
                if (host is Fragment) host.startActivityForResult(intent, REQUEST_CAMERA)
                else act.startActivityForResult(intent, REQUEST_CAMERA)
            } else {
                Utils.openMediaPicker(media, act, host as? Fragment, REQUEST_PICK)
            }
        }
    }

    /**
     * 取定位：由宿主页面开始定位，结果经 [onGetLocation] 回给页面
     */
    @JavascriptInterface
    fun getLocation() {
        // Only BaseFragment and BaseActivity hosts can start locating; any other host gets code 0
        // at once.
        handler.post {
            when (val host = wrf.get()) {
                is BaseFragment<*> -> host.startLocation()
                is BaseActivity<*> -> host.startLocation()
                else -> onResult(METHOD_LOCATION, JsResponse(0).toJsonString())
            }
        }
    }

    // ---------------- 宿主转来的回调 ----------------

    fun onGetLocation(location: AMapLocation?, locationType: Int) {
        // A null location or a nonzero errorCode answers code 0, with the error text and the
        // location type.
        if (location == null || location.errorCode != 0) {
            onResult(METHOD_LOCATION, JsResponse(0, location?.errorInfo).put("type", locationType).toJsonString())
            return
        }
        onResult(METHOD_LOCATION, JsResponse(1)
                .put("latitude", location.latitude)
                .put("longitude", location.longitude)
                .put("province", location.province)
                .put("city", location.city)
                .put("district", location.district)
                .put("address", location.address)
                .put("type", locationType)
                .toJsonString())
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores request codes that this proxy did not start, where 17001 is the camera and 17002
        // is the picker.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_PICK) return
        val ctx = context
        // On a cancel or a lost host, the photo file created earlier is deleted so it does not
        // stay behind, and the page gets code 0.
        if (resultCode != Activity.RESULT_OK || ctx == null) {
            if (requestCode == REQUEST_CAMERA) mSelectImage?.imageFile?.delete()
            mSelectImage = null
            onResult(selectMethodKey, JsResponse(0).toJsonString())
            return
        }
        val scaleWidth = ctx.resources.getInteger(R.integer.jssSdk_scaleWidth)
        // A scaleWidth of -1 loads the image at its original size. Any other value goes to Glide's
        // override as both bounds, e.g. 720 asks for an image within 720 by 720.
        val override = if (scaleWidth == -1) Target.SIZE_ORIGINAL else scaleWidth
        val mediaTypes = ArrayList<Zjrb_cp_select_mediaType>()
        if (requestCode == REQUEST_CAMERA) {
            val path = mSelectImage?.currentPhotoPath
            if (path == null) {
                onResult(selectMethodKey, JsResponse(0).toJsonString())
                return
            }
            val mediaType = Zjrb_cp_select_mediaType()
            mediaType.address = path
            mediaType.mediaType = "jpg"
            // Loading is asynchronous, so the page is answered from the Glide target and not from
            // this method.
            Glide.with(ctx).asBitmap().override(override).load(path)
                    .into(JsProxyOnActivityResultClosure2x1(scaleWidth, mediaType, mediaTypes, this, selectMethodKey))
        } else {
            // The picker returns URIs and, when available, matching file paths in these extras.
            val uris: ArrayList<Uri>? = data?.getParcelableArrayListExtra("extra_result_selection")
            val paths = data?.getStringArrayListExtra("extra_result_selection_path")
            if (uris.isNullOrEmpty()) {
                onResult(selectMethodKey, JsResponse(0).toJsonString())
                return
            }
            for (i in uris.indices) {
                val mediaType = Zjrb_cp_select_mediaType()
                mediaType.address = if (paths != null && i < paths.size) paths[i] else uris[i].toString()
                // The extension is the text after the last dot, e.g. /sdcard/a/b.mp4 gives mp4.
                // With no dot, lastIndexOf returns -1 and the whole address is kept.
                mediaType.mediaType = mediaType.address.substring(mediaType.address.lastIndexOf('.') + 1)
                // Every load gets the same mediaTypes list and the full uris list.
                Glide.with(ctx).asBitmap().override(override).load(uris[i])
                        .into(JsProxyOnActivityResultClosure4x1(scaleWidth, mediaType, mediaTypes, uris, this, selectMethodKey))
            }
        }
    }

    /**
     * grantResults 里可以是 Integer，也可以是 int[]
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: List<String>?, grantResults: List<*>?) {
        val results = ArrayList<Int>()
        // Flattens both shapes into one list, e.g. [0, [-1, 0]] becomes [0, -1, 0]; elements of
        // any other type are dropped.
        grantResults?.forEach {
            when (it) {
                is Int -> results.add(it)
                is IntArray -> results.addAll(it.toList())
            }
        }
        // The results are only logged; no answer is sent to the page.
        safePrint("onRequestPermissionsResult $requestCode $permissions $results")
    }

    fun onDestroy() {
        eventReceiver?.let {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored here.
            try {
                XSBCoreApplication.getInstance().unregisterReceiver(it)
            } catch (ignored: Exception) {
            }
        }
        eventReceiver = null
        // Drops any bridge work that is already posted but has not run.
        handler.removeCallbacksAndMessages(null)
        mSelectImage = null
        webView = null
    }

    private fun registerEventReceiver() {
        // Without the application instance no receiver is registered, so events are not forwarded.
        val app = XSBCoreApplication.getInstance() ?: return
        val filter = IntentFilter()
        EventEnum.values().forEach { filter.addAction(it.event) }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A broadcast is matched back to its enum, and the page receives the enum's name,
                // such as SHARE, not the action string.
                val event = EventEnum.values().firstOrNull { it.event == intent?.action } ?: return
                val response = JsResponse(1)
                // Every extra is copied into data, e.g. a share broadcast with shareTo "X" gives
                // {"code":1,"msg":"","data":{"shareTo":"X"}}.
                intent?.extras?.let { extras -> extras.keySet().forEach { key -> response.put(key, extras.get(key)) } }
                onResult(event.name, response.toJsonString())
            }
        }
        // Registered on the application, so the receiver stays active after a page goes away until
        // onDestroy unregisters it.
        Utils.registerNotExportedReceiver(app, receiver, filter)
        eventReceiver = receiver
    }

    companion object {
        const val METHOD_BIND_WX = "bindWx"
        const val METHOD_CHAT_LIST = "chatList"
        const val METHOD_UPLOAD = "upload"
        const val METHOD_SHARE = "share"
        const val METHOD_REPORT_RECORD = "reportRecord"
        const val METHOD_SELECT_IMAGE = "selectImage"
        const val METHOD_LOCATION = "location"
        const val DATA_TYPE_READ_NEWS = 7
        const val REQUEST_CAMERA = 17001
        const val REQUEST_PICK = 17002

        @JvmStatic
        fun <T : IBaseView> getInstance(t: T): JsProxy<T> = JsProxy(WeakReference(t))
    }
}
