/*
 * Opens uni mini-programs (wgt packages) inside the host app through DCUniMPSDK and keeps one
 * shared manager for them. openUniApp stores the context, page path and extra data, initialises
 * the SDK once, and then calls start. start reads the id and version from the JSON and, comparing
 * with versions saved in SPUtil, either opens the installed package or downloads it, releases it
 * to the run path and then opens it. State is kept per wgt id in maps of listeners, open IUniMP
 * instances and close-intercept callbacks. Events sent from a mini-program are routed to its
 * InteractListener, handled here, or forwarded to UniTransActivity; destroy clears an id's
 * entries.
 */
package com.pribevan.xsb_main.uniapp

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.pribevan.hz_ads.AdsUtil
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.web.bean.JsResponse
import com.pribevan.xsb_main.R
import com.pribevan.xsb_uniapp_lib.util.DownloadUtil
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.DCUniMPJSCallback
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * 小程序管理类
 */
class UniAppManager private constructor() {

    interface EventListener

    /**
     * Callbacks supplied by the host screen for one wgt id; start stores it in mListenerCache, and
     * SDK events for that id are delivered through it.
     */
    interface InteractListener {
        fun startLoading()
        fun stopLoading()

        fun caughtError(imgRes: Int, showText: String, reload: Boolean)

        fun onUniOpen()
        fun onUniClose()

        /**
         * 请求获取用户地址
         */
        fun onRequestLocation(block: (location: String) -> Unit)

        /**用户信息*/
        fun onRequestUserInfo(block: (userInfo: String) -> Unit)

        /**
         * 请求跳转到原生登录页
         */
        fun onGotoLogin(callback: (result: String) -> Unit)

        fun onSelectMedia(callback: DCUniMPJSCallback, args: com.alibaba.fastjson.JSONObject)

        fun onShowShare(callback: DCUniMPJSCallback, args: com.alibaba.fastjson.JSONObject)

        fun onSelectMenu(menuItemId: String)

        fun onCustomMenu(callback: DCUniMPJSCallback)

        fun openUni(callback: DCUniMPJSCallback, args: com.alibaba.fastjson.JSONObject)

        fun onScanQr(callback: DCUniMPJSCallback, args: com.alibaba.fastjson.JSONObject)

        fun onCreateShortCut(callback: DCUniMPJSCallback, params: com.alibaba.fastjson.JSONObject)

        fun onGetClientInfo(callback: DCUniMPJSCallback, params: com.alibaba.fastjson.JSONObject)

        fun onNavigateTo(callback: DCUniMPJSCallback, args: com.alibaba.fastjson.JSONObject)
    }

    /**
     * Set just before caughtError is called; LAUNCH turns off the reload option, and every other
     * value keeps it on.
     */
    internal enum class ErrorReason {
        INFO, DOWNLOAD, LAUNCH, NO_ERROR, UN_KNOWN
    }

    companion object {
        const val KEY_UNI_ID="key_uni_id"

        const val EVENT_USER_INFO = "event_user_info"
        const val EVENT_LOCATION_INFO = "event_get_location"
        const val EVENT_SHOW_LOGIN = "event_show_login"
        const val EVENT_LOGIN_CHANGE = "event_login_change"
        const val EVENT_LOG = "event_print_log"
        const val EVENT_OPEN_LOGIN_RESULT = "event_open_login_result"
        const val EVENT_NETWORK_CHANGE = "event_network_change"
        const val WGT_PARENT_DIR = "download/wgt/"

        const val METHOD_SELECT_MEDIA = "event_selectMedia"
        const val METHOD_SHOW_SHARE = "event_openAppShareMenu"
        const val METHOD_CUSTOM_MENU = "event_setUniMPMenuItems"
        const val METHOD_CREATE_SHORT_CUT = "event_createShortcut"
        const val METHOD_NAVIGATE_TO = "event_navigateTo"
        const val METHOD_SCAN_QR = "event_showScanQr"
        const val METHOD_INTERCEPT_CLOSE = "event_configBlockClose"
        const val METHOD_GET_CLIENT_INFO = "event_getAppInfo"
        const val METHOD_CLOSE_UNI = "event_closeWindow"

        @Volatile
        private var instance: UniAppManager? = null

        @JvmStatic
        fun getInstance(): UniAppManager {
            // The lock is taken on every call, so two threads can never create two managers.
            synchronized(this) {
                if (instance == null) {
                    instance = UniAppManager()
                }
                return instance!!
            }
        }
    }

    /**
     * Keyed by wgt id. The SDK event callback drops events for any id that has no entry here.
     */
    private var mListenerCache = HashMap<String, InteractListener>()
    private var mUniCache = HashMap<String, IUniMP>()
    /**
     * A single value for all ids, so the latest failure decides what caughtError shows for
     * whichever id it is called with.
     */
    internal var mErrorReason = ErrorReason.NO_ERROR
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Set by openUniApp and read only when a package is opened, which can be later, after a
     * download finishes.
     */
    private var mParams: String? = null
    private var mPath: String? = null

    /**新安装的uni版本*/
    private var newUniVersion: Int = -1

    /**Pending version for each wgt id, read when its download is saved*/
    private val mNewUniVersions = HashMap<String, Int>()

    /**拦截原生关闭按钮缓存*/
    private val mInterceptCloseCache = HashMap<String, DCUniMPJSCallback>()

    /**是否拦截关闭按钮*/
    private var mShouldInterceptClose = false

    private var context: Context? = null

    private var destroyed = false

    /**
     * All branches show the same text; only showReload changes. NO_ERROR falls to else and keeps
     * reload on. The listener is called on the main thread and nothing happens if the id has no
     * listener.
     */
    internal fun caughtError(wgtId: String) {
        var showText = "加载失败，请稍后再试"
        var showReload = true
        val errorRes = R.mipmap.default_page_404
        when (mErrorReason) {
            ErrorReason.INFO, ErrorReason.DOWNLOAD, ErrorReason.UN_KNOWN -> {
                showText = "加载失败，请稍后再试"
                showReload = true
            }
            ErrorReason.LAUNCH -> {
                showText = "加载失败，请稍后再试"
                showReload = false
            }
            else -> Unit
        }
        runOnUiThread {
            mListenerCache[wgtId]?.caughtError(errorRes, showText, showReload)
        }
    }

    private fun downloadWgt(wgtId: String, wgtUrl: String) {
        val dirPath = genWgtPath()
        // The file keeps the last URL segment as its name, so a URL ending in "/a/b.wgt" is saved
        // as "b.wgt".
        val fileName = wgtUrl.substringAfterLast("/")
        DownloadUtil.download(
            wgtUrl,
            dirPath,
            fileName,
            object : DownloadUtil.DownloadListener {
                override fun onDownStart() = Unit

                override fun onProgress(progress: Int) = Unit

                override fun onDownloadFail(error: String) {
                    mErrorReason = ErrorReason.DOWNLOAD
                    caughtError(wgtId)
                    printIfDebug("download $wgtId failed, errorMsg = $error")
                }

                override fun onSuccess(file: File) {
                    printIfDebug("download $wgtId success")
                    runOnUiThread {
                        // 解压下载好的wgt包到运行目录后再打开
                        val releaseConfig = UniMPReleaseConfiguration().apply {
                            wgtPath = file.absolutePath
                        }
                        // Result code 1 counts as success: the version is recorded before opening,
                        // so the next start with the same version opens without downloading again.
                        DCUniMPSDK.getInstance().releaseWgtToRunPath(wgtId, releaseConfig) { code, _ ->
                            if (code == 1) {
                                saveUniVersion(wgtId)
                                safelyOpenWgt(wgtId)
                            } else {
                                mErrorReason = ErrorReason.UN_KNOWN
                                caughtError(wgtId)
                            }
                        }
                    }
                }
            })

    }

    private fun genWgtPath(): String {
        // Uses the app's external files directory, falling back to internal filesDir when that is
        // unavailable.
        val file = File(context?.getExternalFilesDir(null)?:context?.filesDir, WGT_PARENT_DIR)
        if (!file.mkdirs()) {
            file.createNewFile()
        }
        val savePath = file.absolutePath
        printIfDebug("wgt saved path = $savePath")
        return savePath
    }

    private fun notifyUniApp(wgtId: String, event: String, data: String) {
        // Does nothing for an id that has not been opened, because only safelyOpenWgt fills
        // mUniCache.
        mUniCache[wgtId]?.sendUniMPEvent(event, data)
    }

    /**
     * The body is empty, so every message passed here is discarded.
     */
    internal fun printIfDebug(msg: String, tag: String = "uniApp_") {
    }

    /**
     * Both callbacks are registered with the SDK singleton and look up the id in this manager's
     * maps when they fire.
     */
    private fun registerCloseCallback() {
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack {
            mUniCache[it]?.run {
                mListenerCache[this.appid]?.onUniClose()
                destroy(this.appid)
                printIfDebug("小程序 onCloseCallback")
            }

        }
        DCUniMPSDK.getInstance().setCapsuleCloseButtonClickCallBack {
            // The flag is shared by all ids while the callbacks are stored per id; an id with no
            // stored callback gets neither a reply nor a close while the flag is set.
            if (mShouldInterceptClose) {
                mInterceptCloseCache[it]?.invoke(JsResponse(1).toJsonString())
                return@setCapsuleCloseButtonClickCallBack
            }
            mUniCache[it]?.closeUniMP()
            mListenerCache[it]?.onUniClose()
            destroy(it)
            printIfDebug("小程序 CapsuleClose")
        }

    }

    /**
     * context and the download are not kept per id, so clearing them here also affects any other
     * wgt still using the manager.
     */
    private fun removeNotifyListener() {
        context = null
        DownloadUtil.cancelDownload()
    }

    /**
     * Runs the block inline when already on the main thread, otherwise posts it to the main
     * looper, so callers can use it from download or SDK threads.
     */
    private fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mHandler.post(block)
        }
    }

    /**
     * stopLoading is called before the open is attempted, so loading also ends when openUniMP
     * throws.
     */
    internal fun safelyOpenWgt(wgtId: String, openConfiguration: UniMPOpenConfiguration? = null) {
        runOnUiThread {
            mListenerCache[wgtId]?.stopLoading()
            try {
                val mConfig = UniMPOpenConfiguration().apply {
                    // If mParams is not valid JSON, the exception is caught here; path has already
                    // been set, and the package still opens without extra data.
                    try {
                        path = mPath
                        extraData = JSONObject(mParams ?: "{}")
                    } catch (e: Exception) {
                        printIfDebug("redirectPath failed, errorMsg=${e.localizedMessage}")
                    }
                }
                val mp = DCUniMPSDK.getInstance().openUniMP(context, wgtId, mConfig)
                mUniCache[wgtId] = mp
                mListenerCache[wgtId]?.onUniOpen()
            } catch (e: Exception) {
                // A launch failure turns reload off in caughtError, unlike download or release
                // failures.
                mErrorReason = ErrorReason.LAUNCH
                caughtError(wgtId)
                printIfDebug(e.localizedMessage ?: "open wgt failed")
            }
        }
    }

    /**
     * Saved versions are one JSON object keyed by wgt id. For example, {"a":3} with b at version 5
     * becomes {"a":3,"b":5}. The global newUniVersion is used only when this id has no entry in
     * the map.
     */
    internal fun saveUniVersion(wgtId: String) {
        val json = SPUtil.get().getString(KEY_UNI_ID,"{}")
        JSONObject(json).also {
            it.put(wgtId,mNewUniVersions[wgtId] ?: newUniVersion)
        }.also {
            SPUtil.get().put(KEY_UNI_ID,it.toString())
        }
    }

    private fun start(json: String, interactListener: InteractListener) {
        // Returns quietly when "uniapp_detail" is missing, so no listener is stored and no error
        // is shown.
        val uniObj = JSONObject(json).optJSONObject("uniapp_detail") ?: return
        val wgtId = uniObj.optString("uniapp_id") ?: return
        mListenerCache[wgtId] = interactListener
        val downloadUrl = uniObj.optString("wgt_url")
        if (TextUtils.isEmpty(downloadUrl)) {
            printIfDebug("downloadUrl is empty")
        }
        // The version is also kept per wgt id, read later by saveUniVersion after the download
        // finishes, so a second start for another id does not change the version that gets saved.
        newUniVersion = uniObj.optInt("uniapp_version")
        mNewUniVersions[wgtId] = newUniVersion

        // Decision table: not installed means download. Installed with new 5 and saved 5 opens
        // directly. New 6 and saved 5 downloads over the old files. New 4 and saved 5 uninstalls
        // first, then downloads. An installed id with no saved version reads -1, so it is
        // downloaded again.
        if (!DCUniMPSDK.getInstance().isExistsApp(wgtId)) {
            downloadWgt(wgtId, downloadUrl)
        } else {
            val savedUniVersion = JSONObject(SPUtil.get().getString(KEY_UNI_ID,"{}")).optInt(wgtId,-1)
            if(newUniVersion== savedUniVersion){
                printIfDebug("same version, open directly")
                runOnUiThread { safelyOpenWgt(wgtId) }
            }else{
                if(newUniVersion<savedUniVersion){
                    unInstallUniApp(wgtId)
                }
                downloadWgt(wgtId, downloadUrl)
            }
        }
    }

    private fun tryInitUniSdk(applicationContext: Context) {
        // Event and menu callbacks are only registered inside the success branch of the first
        // initialisation; when the SDK is already initialised, only the close callbacks are set
        // again.
        if (!DCUniMPSDK.getInstance().isInitialize) {
            val config = DCSDKInitConfig.Builder()
                .setEnableBackground(false)
                .setCustomOAID(AdsUtil.getOaid(true))
                .build()
            DCUniMPSDK.getInstance().initialize(applicationContext, config) {
                if (it) {
                    DCUniMPSDK.getInstance().setOnUniMPEventCallBack { appId, key, args, callback ->
                        printIfDebug("call from uniApp, id=$appId, event=$key, data=$args")
                        val listener = mListenerCache[appId] ?: return@setOnUniMPEventCallBack
                        when(key){
                            METHOD_CUSTOM_MENU -> callback.invoke(JsResponse(0,"method not support").toJsonString())
                            METHOD_INTERCEPT_CLOSE->{
                                // Interception is on only when args is a JSONObject whose "guard"
                                // equals "1"; any other args turn it off and drop the stored
                                // callback.
                                mShouldInterceptClose = TextUtils.equals((args as? com.alibaba.fastjson.JSONObject)?.getString("guard"),"1")
                                if(mShouldInterceptClose){
                                    mInterceptCloseCache[appId] = callback
                                }else{
                                    mInterceptCloseCache.remove(appId)
                                }
                            }
                            METHOD_GET_CLIENT_INFO -> listener.onGetClientInfo(callback,(args as? com.alibaba.fastjson.JSONObject) ?: com.alibaba.fastjson.JSONObject())
                            // The listener's result string is passed back to the mini-program
                            // unchanged.
                            EVENT_USER_INFO -> listener.onRequestUserInfo { userInfo -> callback.invoke(userInfo) }
                            METHOD_NAVIGATE_TO -> listener.onNavigateTo(callback,(args as? com.alibaba.fastjson.JSONObject) ?: com.alibaba.fastjson.JSONObject())
                            EVENT_LOCATION_INFO -> listener.onRequestLocation { location -> callback.invoke(location) }
                            METHOD_CLOSE_UNI-> {
                                mUniCache[appId]?.closeUniMP()
                                mListenerCache[appId]?.onUniClose()
                                destroy(appId)
                            }
                            else->{
                                // Any other key starts UniTransActivity inside the mini-program's
                                // task, carrying the id, event, callback and args serialised with
                                // fastjson.
                                val intent = Intent(context, UniTransActivity::class.java)
                                intent.putExtra("appId",appId)
                                intent.putExtra("callback",callback)
                                intent.putExtra("event",key)
                                intent.putExtra("params",JSON.toJSONString(args))
                                DCUniMPSDK.getInstance().startActivityForUniMPTask(appId,intent)
                            }
                        }
                    }

                    DCUniMPSDK.getInstance().setDefMenuButtonClickCallBack { appId, index ->
                        printIfDebug("click menu, uniId = $appId, callId = $index")
                        mListenerCache[appId]?.onSelectMenu(index)
                    }
                    registerCloseCallback()
                }
            }
        } else {
            registerCloseCallback()
        }
    }

    private fun unInstallUniApp(wgtId: String) {
        try {
            // Any exception, including one from getAppBasePath or deletion, is only logged, and
            // start still goes on to download.
            val wgtPath = DCUniMPSDK.getInstance().getAppBasePath(context)
            val f = File(wgtPath)
            if (f.isDirectory) {
                // Only the entry whose name equals the wgt id under the SDK's app base path is
                // deleted, together with everything inside it.
                var oldVersion = f.listFiles()?.firstOrNull { it.name == wgtId }
                oldVersion?.let {
                    printIfDebug("unInstall old version, name = ${it.absolutePath}")
                    it.deleteRecursively()
                }
            }
        }catch (e:IOException){
            printIfDebug("unInstall uniApp caught error, msg = ${e.localizedMessage}")
        }catch (ce:Exception){
            printIfDebug("unInstall uniApp caught error, msg = ${ce.localizedMessage}")
        }
    }

    /**
     * Cleanup order: shared state first, then the listener, the running instance (closed only
     * while isRuning), and the intercept callback for this id.
     */
    fun destroy(wgtId: String) {
        removeNotifyListener()

        //移除缓存
        mListenerCache.remove(wgtId)

        mUniCache[wgtId]?.run {
            if (isRuning) {
                closeUniMP()
            }
        }
        mUniCache.remove(wgtId)

        mInterceptCloseCache.remove(wgtId)
    }

    fun notifyLoginStateChange(isLogin: String, wgtId:String) {
        notifyUniApp(wgtId, EVENT_LOGIN_CHANGE, isLogin)
    }

    fun notifyNetworkChange(network: String, wgtId: String) {
        notifyUniApp(wgtId, EVENT_NETWORK_CHANGE, network)
    }

    fun notifyOpenLoginResult(loginInfo: Map<String, String>, wgtId: String) {
        // Map.toString does not produce JSON: mapOf("a" to "1") is sent as "{a=1}".
        notifyUniApp(wgtId, EVENT_OPEN_LOGIN_RESULT, loginInfo.toString())
    }

    /**
     * context, path and data must be stored before start runs, because opening can happen
     * synchronously or later from the download callback. The close-intercept flag is reset each
     * time a mini-program is opened.
     */
    fun openUniApp(
            activity: Context,
            json: String,
            interactListener: InteractListener,
            path: String?,
            data: String?,
    ) {
        context = activity

        mShouldInterceptClose = false

        mPath = path
        mParams = data
        tryInitUniSdk(activity.applicationContext)
        start(json, interactListener)
    }

}
