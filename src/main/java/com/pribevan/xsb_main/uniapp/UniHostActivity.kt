/*
 * Hosts one uni mini-app inside the client and acts as its bridge to native features. initView
 * fetches the mini-app's info for the "id" extra and passes it, with mNotifyListener, to
 * UniAppManager. From then on the mini-app calls the NotifyListener methods to ask for media,
 * scanning, sharing, login, location, user data and client info. Each request first stores its JS
 * callback or Kotlin block, then starts a native activity or task, and the answer arrives later
 * from onActivityResult, onLocationCallBack, a network callback or a Glide target. NetReceiver
 * forwards connectivity and login broadcasts to the mini-app while the activity lives.
 */
package com.pribevan.xsb_main.uniapp

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.utils.LogUtils
import com.pribevan.utils.NetUtils
import com.pribevan.utils.ShareUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.Utils
import com.pribevan.web.bean.JsResponse
import com.pribevan.web.bean.NewShareBean
import com.pribevan.web.bean.SelectImageBean
import com.pribevan.web.bean.Zjrb_cp_select_media
import com.pribevan.web.bean.Zjrb_cp_select_mediaType
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Session
import com.pribevan.xsb_core_net.config.Hashing
import com.pribevan.xsb_core_net.config.MyDeviceInfo
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_main.databinding.ActivityUniHostBinding
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.response.MineAccountDetailResponse
import com.selrovel.core.common.glide.GlideApp
import com.selrovel.passport.util.SharedPreferencesUtil
import io.dcloud.feature.unimp.DCUniMPJSCallback
import org.json.JSONArray
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * The mini-app itself runs through UniAppManager. This host finishes when the mini-app closes, or
 * when the host is resumed again after the mini-app has opened.
 */
class UniHostActivity : BaseVBActivity<ActivityUniHostBinding>() {

    /**
     * Set by onUniOpen and read by onResume to finish the host; onDestroy clears it.
     */
    private var hasLoaded = false
    /**
     * Options of the pending media request. They are parsed in onSelectMedia and read by
     * doSelectMedia, which may run only after the permission round trip through
     * onRequestPermissionsResult.
     */
    private var mSelectedMedia: Zjrb_cp_select_media? = null
    /**
     * Holds the file doSelectMedia created for a camera shot. onActivityResult reads its path on
     * success and deletes the file on cancel.
     */
    var mSelectImage: SelectImageBean? = null
    /**
     * Loading view shown from initView until the listener's stopLoading or caughtError replaces
     * it.
     */
    private val mLoadingView by lazy {
        mViewBinding.uniLoadingView
    }

    /**
     * Mini-app identifier from the launching intent. It is used to fetch the mini-app info, to
     * address network and login notices, and to destroy the mini-app on the back button.
     */
    private val wgtId by lazy {
        JumpUtils.getString("id", intent)
    }

    override fun isOnCallBackLocation(): Boolean {
        return true
    }

    //参数排序后用&拼接，再拼上时间戳和盐做sha256签名
    private fun genSignature(array: JSONArray?): Map<String, String> {
        // The same millisecond timestamp is both hashed and returned in the map, so the receiver
        // gets exactly the value that went into the signature.
        val timestamp = System.currentTimeMillis().toString()
        var result = ""
        // A null or empty array skips the parameter part entirely. loadUserInfo always passes
        // null, so its signed text is only the timestamp, "&&" and the salt.
        if (array != null) {
            val len = array.length()
            if (len > 0) {
                val list = ArrayList<String>()
                for (i in 0 until len) {
                    list.add(array.optString(i, ""))
                }
                // Sorting makes the signature independent of the order in which the caller listed
                // the values.
                list.sort()
                for (value in list) {
                    result = String.format("%1s&%2s", result, value)
                }
                result = result.removePrefix("&") + "&&"
            }

        }
        // The accumulated string itself becomes the format pattern. With no values it is
        // "%1s&&%2s", so a 13-digit timestamp T produces "T&&" followed by the salt literal.
        result += "%1s&&%2s"
        val after = String.format(result, timestamp, "SIGNATURE_SALT_PLACEHOLDER")
        val sha256 = Hashing.sha256(after)
        val map = HashMap<String, String>()
        // The result map always holds exactly two keys, "signature" and "timestamp", which
        // loadUserInfo merges into its answer.
        map.put("signature", sha256)
        map.put("timestamp", timestamp)
        return map
    }

    /**
     * Builds the "user" object from the cached account only, with no network call. Every field
     * falls back to "" or 0 when no account is cached, and nick_name stays "" while logged out
     * even if an account object remains.
     */
    private fun getUserFromCache(): Map<String, Any> {
        val isLogin = XSBCoreApplication.getInstance().isLogin
        val currentAccount = XSBCoreApplication.getInstance().account
        val accountId = if (currentAccount == null) "" else currentAccount.id
        var nickName = ""
        if (isLogin && currentAccount != null) {
            nickName = currentAccount.nick_name
        }
        val isFaceCheck: Int = currentAccount?.is_face_verify ?: 0
        val realName: String = currentAccount?.realname ?: ""
        val idCard: String = currentAccount?.idcard ?: ""

        val map: MutableMap<String, Any> = HashMap()
        map["id"] = accountId
        map["nick_name"] = nickName
        map["idcard"] = idCard
        map["is_face_verify"] = isFaceCheck
        map["realName"] = realName
        return map
    }

    /**
     * Answer for login requests. accountId is "-1" when there is no account, and isLogin is the
     * string "1" or "0", not a boolean.
     */
    private fun loginInfo(): String {
        val app = XSBCoreApplication.getInstance()
        val account = app.account
        val id = account?.id ?: "-1"
        val sessionId = app.sessionId?.id ?: ""
        val isLogin = if (app.isLogin) "1" else "0"
        val string = JsResponse(1)
            .put("accountId", id)
            .put("sessionId", sessionId)
            .put("isLogin", isLogin)
            .toJsonString()
        return string
    }

    /**
     * Answers the mini-app's user-info request through mUserCallback, which onRequestUserInfo must
     * have set first, since a lateinit read before assignment throws. With netWork true and a
     * logged-in user, it first refreshes the account and then calls itself with netWork false. The
     * answer is therefore always sent from the else branch, whether the refresh succeeds or fails.
     */
    fun loadUserInfo(netWork: Boolean, is_real_name: String?) {
        val app = XSBCoreApplication.getInstance()
        val isLogin = app.isLogin
        val account = app.account
        val accountId: String? = NewsJavaScriptObjectInterface.getAccountId(account)
        val session: Session? = app.sessionId
        var sessionId = session?.id ?: ""
        var mobile = ""
        if (isLogin && account != null) {
            mobile = account.mobile
        }

        // Only this branch reaches the network. The recursive calls pass false, so the refresh
        // happens at most once per request.
        if (isLogin && netWork) {
            CreateTaskFactory.createTask(object : NetCallBack() {
                @MvpNetResult
                fun onGetAccountSuccess(response: MineAccountDetailResponse?) {
                    val finalIs_real_name =
                        response?.rst?.realName
                    val bean =
                        XSBCoreApplication.getInstance().account
                    // The refreshed account replaces the cached one only after the invitation,
                    // referral and download fields are copied over from the old cached account, so
                    // those values survive the replacement.
                    if (bean != null && response != null && response.rst != null) {
                        //total_score字段使用total_integral值
                        response.rst.total_score = response.rst.total_integral
                        response.rst.download_link = bean.download_link
                        response.rst.ref_code = bean.ref_code
                        response.rst.invitation_number = bean.invitation_number
                        response.rst.invitation_switch = bean.invitation_switch
                        response.rst.guidance_display = bean.guidance_display
                        XSBCoreApplication.getInstance().account = response.rst
                    }
                    // Runs after the cache update, so getUserFromCache in the nested call sees the
                    // refreshed account.
                    loadUserInfo(false, finalIs_real_name)
                }

                @MvpNetResult(isSuccess = false)
                fun onGetAccountFail(msg: String?, errorCode: Int) {
                    // On failure the cached account is reported unchanged.
                    loadUserInfo(false, null)
                }
            }, NewsApplication.getApi().getAccountDetail(), 0)
        } else {
            // "mobile" only reports whether a number exists, as "1" or "0"; the number itself is
            // never sent.
            val response = JsResponse(1)
                .put("accountId", accountId)
                .put("sessionId", sessionId)
                .put("login", if (isLogin) "1" else "0")
                .put("mobile", if (TextUtils.isEmpty(mobile)) "0" else "1")
                .put("user", getUserFromCache())
            // Adds the signature and timestamp from genSignature(null) next to the user data.
            response.putAll(genSignature(null))
            mNotifyListener.mUserCallback.invoke(response.toJsonString())
        }
    }

    /**
     * Routes results of activities started by the listener back to the mini-app. Most cases use
     * handleResult with the same event names under which the JS callbacks were stored; the login
     * case uses mLoginCallback instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val msg = StringBuilder()
        msg.append("onActivityResult, requestCode=").append(requestCode).append(", resultCode=")
            .append(resultCode)
        when (requestCode) {
            //选图片、视频
            REQUEST_CODE_SELECT_MEDIA, REQUEST_CODE_SELECT_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    Utils.notifyMediaStore(
                        this@UniHostActivity,
                        mSelectImage?.imageFile,
                        mSelectImage?.imageFileName
                    )
                    val scale = resources.getInteger(R.integer.jssSdk_scaleWidth)
                    // A gallery pick comes back in data; only the camera writes to the stored path.
                    if (requestCode == REQUEST_CODE_SELECT_MEDIA) {
                        val uris: ArrayList<Uri>? = data?.getParcelableArrayListExtra("extra_result_selection")
                        val paths = data?.getStringArrayListExtra("extra_result_selection_path")
                        // An empty or missing selection answers with a JsResponse(0) failure, so
                        // no callback is left pending.
                        if (uris.isNullOrEmpty()) {
                            mNotifyListener.handleResult("event_selectMedia", JsResponse(0).toJsonString())
                            return
                        }
                        // Each URI gets the matching file path when the path list has an entry at
                        // that index, otherwise its own string form. This keeps addresses the same
                        // length as uris.
                        val addresses = uris.indices.map { if (paths != null && it < paths.size) paths[it] else uris[it].toString() }
                        val picked = ArrayList<Zjrb_cp_select_mediaType>()
                        for (i in uris.indices) {
                            val item = Zjrb_cp_select_mediaType()
                            item.address = addresses[i]
                            // Takes the text after the last dot, e.g. "/x/clip.mp4" gives "mp4".
                            // With no dot, lastIndexOf returns -1, so the whole address is used.
                            item.mediaType = item.address.substring(item.address.lastIndexOf('.') + 1)
                            // Starts one Glide load per selected item, all sharing the picked list
                            // and addresses. A resource value of -1 becomes Int.MIN_VALUE, Glide's
                            // original-size marker; any other value is used as the override size.
                            GlideApp.with(this@UniHostActivity).asBitmap()
                                .override(if (scale == -1) Int.MIN_VALUE else scale).load(uris[i])
                                .into(UniHostActivityOnActivityResultClosure1x1(scale, item, picked, this@UniHostActivity, "event_selectMedia", addresses))
                        }
                        return
                    }
                    // Camera capture: the photo was written to the path created in doSelectMedia.
                    // Without a stored bean, the method returns without answering the mini-app.
                    val filePath = mSelectImage?.currentPhotoPath
                        ?: return
                    val list = ArrayList<Zjrb_cp_select_mediaType>()
                    val item = Zjrb_cp_select_mediaType()
                    item.address = filePath
                    // Fixed to "jpg" because doSelectMedia always names the camera file
                    // JPEG_*.jpg.
                    item.mediaType = "jpg"
                    GlideApp.with(this@UniHostActivity).asBitmap()
                        .override(if (scale == -1) Int.MIN_VALUE else scale).load(item.address)
                        .into(
                            UniHostActivityOnActivityResultClosure1x1(scale, item, list, this@UniHostActivity, "event_selectMedia", listOf(filePath))
                        )
                } else {
                    // On cancel or failure, the empty file created for the camera is removed and
                    // the mini-app is told the request failed.
                    mSelectImage?.imageFile?.run {
                        try {
                            delete()
                        } catch (ignored: Exception) {
                        }
                    }
                    mNotifyListener.handleResult("event_selectMedia", JsResponse(0).toJsonString())
                }
            }

            //扫码
            REQUEST_CODE_SCAN -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled scan and a missing extra both send an empty string, so the
                    // mini-app receives the same value in either case.
                    val result = data?.getStringExtra("SCANNER_RESULT_KEY") ?: ""
                    mNotifyListener.handleResult("event_showScanQr", result)
                } else {
                    mNotifyListener.handleResult("event_showScanQr", "")
                }
            }

            REQUEST_CODE_FOR_SHARE -> {
                // Only RESULT_OK is reported. Other result codes send nothing, and the stored
                // share callback stays in the map.
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        // The share_result text is passed on as is; if the extra is absent, a code
                        // 0 answer is sent instead.
                        val data = data.getStringExtra("share_result")
                        mNotifyListener.handleResult(
                            "event_openAppShareMenu",
                            data ?: JsResponse(0).toJsonString()
                        )
                    } else {
                        mNotifyListener.handleResult(
                            "event_openAppShareMenu",
                            JsResponse(0).put("message", "user cancel").toJsonString()
                        )
                    }
                }
            }

            REQUEST_CODE_LOGIN -> {
                // Sent whatever the result code, so a cancelled login reaches the mini-app as
                // loginInfo with isLogin "0".
                mNotifyListener.mLoginCallback.invoke(loginInfo())
            }
        }
    }

    override fun onActivityResultBase(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResultBase(requestCode, resultCode, data)
        val msg = StringBuilder()
        msg.append("onActivityResultBase, requestCode=").append(requestCode).append(", resultCode=")
            .append(resultCode)
    }

    /**
     * Implements the calls the mini-app runtime makes into the host. Requests answered through a
     * DCUniMPJSCallback store it in mHandlerMap under an event name, and handleResult later takes
     * and invokes it. Location, user and login requests use the three lateinit Kotlin blocks
     * instead.
     */
    inner class NotifyListener : UniAppManager.InteractListener {
        lateinit var mLoginCallback: (json: String) -> Unit
        lateinit var mLocationCallback: (json: String) -> Unit
        lateinit var mUserCallback: (json: String) -> Unit
        /**
         * Holds one pending callback per event name. A second request for the same event replaces
         * the first, whose callback is then never invoked.
         */
        private val mHandlerMap = HashMap<String, DCUniMPJSCallback>()


        override fun startLoading() {
        }

        override fun stopLoading() {
            mLoadingView.stopLoading()
        }

        override fun caughtError(imgRes: Int, showText: String, reload: Boolean) {
            mLoadingView.stopLoadingError(imgRes, showText, reload)
        }

        override fun openUni(callback: DCUniMPJSCallback, args: JSONObject) {

        }

        /**
         * Turns the params into Zjrb_cp_select_media through a fastjson string round trip and
         * fills in defaults. The picker opens at once only when Utils.requestActivityPermissions
         * returns true; otherwise onRequestPermissionsResult continues with doSelectMedia.
         */
        override fun onSelectMedia(callback: DCUniMPJSCallback, params: JSONObject) {
            mHandlerMap["event_selectMedia"] = callback
            val jsonStr: String = JSON.toJSONString(params)
            mSelectedMedia =
                JSON.parseObject(jsonStr, Zjrb_cp_select_media::class.java)
            if (mSelectedMedia == null) {
                // This failure answer is plain text, not a JsResponse.
                handleResult("event_selectMedia", "params is empty")
                return
            }
            // Editing is forced off. Up to 9 items are allowed, and both durations become "-1"
            // when the mini-app gave none.
            mSelectedMedia?.isedit = "0"
            if (TextUtils.isEmpty(mSelectedMedia?.count)) {
                mSelectedMedia?.count = "9"
            }
            if (TextUtils.isEmpty(mSelectedMedia?.minDuration)) {
                mSelectedMedia?.minDuration = "-1"
            }
            if (TextUtils.isEmpty(mSelectedMedia?.maxDuration)) {
                mSelectedMedia?.maxDuration = "-1"
            }
            val permissionTip =
                XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain)
            if (Utils.requestActivityPermissions(
                    this@UniHostActivity, permissionTip, PERMISSION_CODE_FOR_SELECT_MEDIA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
                doSelectMedia()
        }

        fun doSelectMedia() {
            // The camera is used only for type "image" with mediaSource "1" or "2". Every other
            // combination, including video, goes to the media picker.
            val isCamera = mSelectedMedia?.type == "image" && (mSelectedMedia?.mediaSource == "1" || mSelectedMedia?.mediaSource == "2")
            if (isCamera) {
                val activity = this@UniHostActivity
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The timestamp makes shots taken in different seconds distinct; two shots within
                // the same second reuse one file name.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
                val imageFile = File(Utils.getExternalSubDir(activity, "pictures"), imageFileName)
                val picturePath = imageFile.absolutePath
                // The FileProvider URI lets the camera app write into this file. Its authority is
                // the package name plus the provider_providerName string, and it must match a
                // provider declared in the manifest.
                val uri = FileProvider.getUriForFile(activity, activity.packageName + activity.resources.getString(R.string.provider_providerName), imageFile)
                // Stored before the camera starts so onActivityResult can find the path
                // afterwards.
                mSelectImage = SelectImageBean(imageFileName, imageFile, picturePath)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // "2" selects the front lens. "1" adds no lens extras, so the camera app opens its
                // default lens.
                val isFront = TextUtils.equals("2", mSelectedMedia?.mediaSource)
                val cameraCount = Camera.getNumberOfCameras()
                // With no camera, the method returns after a toast without answering the stored
                // callback.
                if (cameraCount <= 0) {
                    ToastUtils.showToast(activity, "没有找到可用的相机")
                    return
                } else if (isFront) {
                    cameraIntent.action = MediaStore.ACTION_IMAGE_CAPTURE
                    //如果存在前置摄像头
                    var hasFront = false
                    val cameraInfo = Camera.CameraInfo()
                    // Stops at the first front-facing camera; without one the request is abandoned
                    // with a toast and a failure answer.
                    for (i in 0 until cameraCount) {
                        Camera.getCameraInfo(i, cameraInfo)
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            hasFront = true
                            break
                        }
                    }
                    if (hasFront) {
                        //请求使用前置摄像头
                        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT)
                        cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", Camera.CameraInfo.CAMERA_FACING_FRONT)
                        cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1)
                    } else {
                        ToastUtils.showToast(activity, "没有找到前置相机")
                        handleResult("event_selectMedia", JsResponse(0).toJsonString())
                        return
                    }
                }
                // REQUEST_CODE_SELECT_IMAGE separates camera results from picker results in
                // onActivityResult.
                activity.startActivityForResult(cameraIntent, REQUEST_CODE_SELECT_IMAGE)
            } else {
                Utils.openMediaPicker(
                    mSelectedMedia,
                    this@UniHostActivity,
                    null,
                    REQUEST_CODE_SELECT_MEDIA
                )
            }
        }

        /**
         * Opens the scanner activity named by the ScannerActivityPath string. The scan text
         * returns through onActivityResult under REQUEST_CODE_SCAN.
         */
        override fun onScanQr(callback: DCUniMPJSCallback, params: JSONObject) {
            mHandlerMap["event_showScanQr"] = callback
            val param = Bundle()
            param.putInt("handlerResultTypeKey", 0)
            JumpUtils.activityObjectJump(
                this@UniHostActivity, XSBCoreApplication.getInstance().resources.getString(
                    R.string.ScannerActivityPath
                ), param,
                REQUEST_CODE_SCAN
            )
        }

        /**
         * With keep false (the default), the callback is removed before it runs, making each
         * answer one-shot. An event with no stored callback is silently ignored.
         */
        fun handleResult(key: String, result: String, keep: Boolean = false) {
            val handler =
                if (keep) mHandlerMap[key] else mHandlerMap.remove(key)
            handler?.invoke(result)
        }

        /**
         * Stores its callback and answers it synchronously at the end, so the map entry lasts only
         * for this call.
         */
        override fun onGetClientInfo(callback: DCUniMPJSCallback, params: JSONObject) {
            mHandlerMap["event_getAppInfo"] = callback
            val context: Context = this@UniHostActivity
            val uuid = params.getString("uuid")
            var version = -1
            var versionName = ""
            var appName = ""
            // The outer try guards versionName. The inner try keeps versionName if versionCode or
            // the label lookup fails, leaving version at -1 or appName at "".
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(
                    XSBCoreApplication.getInstance().packageName, 0
                )
                versionName = packageInfo.versionName
                try {
                    version = packageInfo.versionCode
                    val applicationInfo = packageManager
                        .getApplicationInfo(XSBCoreApplication.getInstance().packageName, 0)
                    appName = applicationInfo.loadLabel(packageManager).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reads a per-tenant client code from preferences; an empty value falls back to the
            // user agent.
            var clientCode = SharedPreferencesUtil.getInstance()
                .getString("client_code" + XSBCoreApplication.getInstance().getTENANT_ID())
            if (TextUtils.isEmpty(clientCode)) {
                clientCode = AppBaseConfigUtils.getInstance().userAgent
            }
            val result = JsResponse(1)
                .put("app", appName)
                .put("version", version)
                .put("versionName", versionName)
                .put("device", Build.BRAND)
                .put("system", "Android")
                .put("systemVersion", Build.VERSION.RELEASE)
                .put("app_code", clientCode)

            // Only when uuid is "1" is the device id added, with a SHA-256 signature over the
            // device id, timestamp and salt joined by "&&".
            if (TextUtils.equals(uuid, "1")) {
                val timestamp = System.currentTimeMillis().toString()
                val deviceId: String = MyDeviceInfo.getDeviceId()
                val before =
                    String.format("%1s&&%2s&&%3s", deviceId, timestamp, "CLIENT_SALT_PLACEHOLDER")
                val sha256 = Hashing.sha256(before)
                result.put("uuid", deviceId).put("signature", sha256).put("timestamp", timestamp)
            }
            handleResult("event_getAppInfo", result.toJsonString())
        }

        /**
         * An empty iconUrl fails at once. Otherwise Glide loads the icon as a bitmap into the
         * closure, which receives this listener and the params.
         */
        override fun onCreateShortCut(callback: DCUniMPJSCallback, params: JSONObject) {
            mHandlerMap["event_createShortcut"] = callback
            val iconUrl = params.getString("iconUrl")
            if (TextUtils.isEmpty(iconUrl)) {
                handleResult(
                    "event_createShortcut",
                    JsResponse(0).put("message", "iconUrl is empty").toJsonString()
                )
                return
            }
            GlideApp.with(this@UniHostActivity).asBitmap().load(iconUrl)
                .into(UniHostActivityNotifyListenerOnCreateShortCutClosure(this, params, this@UniHostActivity))
        }

        /**
         * The callback is stored under event_openAppShareMenu, where the share results are
         * reported.
         */
        override fun onShowShare(callback: DCUniMPJSCallback, params: JSONObject) {
            mHandlerMap["event_openAppShareMenu"] = callback
            // The params go through a fastjson string round trip into NewShareBean; its title,
            // link, imgUrl and desc fill the share bean.
            val json = JSON.toJSONString(params)
            val bean = JSON.parseObject(json, NewShareBean::class.java)
            val shareBean =
                UMengToolsInit.ShareBean(bean.title, bean.link, bean.imgUrl, bean.desc)
            // doShare shows a dialog, so it is posted to the UI thread whatever thread this
            // request arrives on.
            runOnUiThread {
                doShare(shareBean)
            }
        }

        /**
         * Only stores the callback. onSelectMenu answers it when a menu item is chosen.
         */
        override fun onCustomMenu(callback: DCUniMPJSCallback) {
            mHandlerMap["event_setUniMPMenuItems"] = callback
        }

        override fun onSelectMenu(menuItemId: String) {
            // Reports the chosen item id under "iden".
            handleResult(
                "event_setUniMPMenuItems",
                JsResponse(1).put("iden", menuItemId).toJsonString()
            )
        }

        override fun onUniOpen() {
            // Marks the mini-app as opened so the next onResume finishes the host.
            hasLoaded = true
        }

        override fun onUniClose() {
            this@UniHostActivity.finish()
        }

        override fun onRequestLocation(block: (json: String) -> Unit) {
            // Stored before startLocation because onLocationCallBack reads mLocationCallback to
            // answer.
            mLocationCallback = block
            startLocation()
        }

        override fun onRequestUserInfo(block: (json: String) -> Unit) {
            mUserCallback = block
            // Always passes false, so user info comes from the cache without a network refresh.
            loadUserInfo(false, null)
        }

        override fun onGotoLogin(block: (json: String) -> Unit) {
            mLoginCallback = block
            // A logged-in user is answered at once. Otherwise the login screen opens and
            // onActivityResult answers under REQUEST_CODE_LOGIN.
            if (XSBCoreApplication.getInstance().isLogin) {
                block.invoke(loginInfo())
                return
            }
            JumpUtils.activityJump(
                this@UniHostActivity,
                resources
                    .getString(R.string.loginregister_login_path), null, REQUEST_CODE_LOGIN
            )
        }

        override fun onNavigateTo(callback: DCUniMPJSCallback, params: JSONObject) {
            mHandlerMap["event_navigateTo"] = callback
            val link = params.getString("link")
            if (TextUtils.isEmpty(link)) {
                handleResult(
                    "event_navigateTo",
                    JsResponse(0).put("message", "link is empty").toJsonString()
                )
                return
            }
            JumpUtils.activityJump(this@UniHostActivity, link)
            // Success is reported right after the jump starts, without waiting for the target
            // page.
            handleResult("event_navigateTo", JsResponse(1).toJsonString())
        }

        //分享平台对应的编号
        fun getShareTo(platformType: PlatformType?): Int {
            // The when has no else branch and covers null, so it must list every PlatformType. A
            // new platform needs a code here before this compiles; for example, WEIXIN_CIRCLE
            // yields 2.
            return when (platformType) {
                PlatformType.QQ -> 4
                PlatformType.QZONE -> 6
                PlatformType.WEIXIN -> 1
                PlatformType.WEIXIN_CIRCLE -> 2
                PlatformType.SINA -> 5
                PlatformType.DINGDING -> 3
                null -> 0
            }
        }

        private fun doShare(bean: UMengToolsInit.ShareBean) {
            try {

                // Platform share results go through UniHostActivityNotifyListenerDoShareClosure.
                // The lambda handles only option type 3, answering success with shareTo "copy
                // link".
                ShareUtils.showShareDialogWithOptions(this@UniHostActivity, bean, null,
                    null, UniHostActivityNotifyListenerDoShareClosure(this), { type ->
                    if (type == 3) {
                        handleResult(
                            "event_openAppShareMenu", JsResponse(1)
                                .put("shareTo", "copy link").toJsonString()
                        )
                    }
                })
            } catch (e: java.lang.Exception) {
                // Any exception while opening the dialog answers with code 0, so the stored
                // callback is not left waiting.
                handleResult("event_openAppShareMenu", JsResponse(0).toJsonString())
            }
        }
    }


    /**
     * A single listener instance is shared with UniAppManager and used by onActivityResult,
     * onLocationCallBack and loadUserInfo.
     */
    internal val mNotifyListener = NotifyListener()


    /**
     * Registered in initView and unregistered in onDestroy.
     */
    inner class NetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                // The numeric network type is turned into a name by networkName before it is sent
                // with this mini-app's id.
                UniAppManager.getInstance().notifyNetworkChange(
                    networkName(NetUtils.getNetworkType(context)),
                    wgtId
                )
            }
            if ("login" == intent.action) {
                // The "login" broadcast is forwarded only when its isLogin extra is a non-null
                // string.
                val isLogin = intent.extras?.getString("isLogin")
                isLogin?.run {
                    UniAppManager.getInstance().notifyLoginStateChange(
                        isLogin,
                        wgtId
                    )
                }
            }
        }

        private fun networkName(type: Int): String {
            // Type 1 becomes "wifi", 2 and 3 become "mobile", and any other value becomes
            // "unavailable".
            return when (type) {
                1 -> "wifi"
                2, 3 -> "mobile"
                else -> "unavailable"
            }
        }

    }

    /**
     * One instance, so onDestroy unregisters the same object that initView registered.
     */
    private val netReceiver = NetReceiver()

    override fun onDestroy() {
        // Pairs with the registration in initView; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(netReceiver)
        mLoadingView.stopLoading()
        hasLoaded = false
        super.onDestroy()
    }

    override fun onLeftOneClick(v: View?) {
        // Tears down the mini-app for this id before the base class handles the click.
        UniAppManager.getInstance().destroy(wgtId)
        super.onLeftOneClick(v)
    }

    /**
     * Answers the pending location request through mLocationCallback, which onRequestLocation must
     * have set.
     */
    override fun onLocationCallBack(aMapLocation: AMapLocation?, errorType: Int) {
        super.onLocationCallBack(aMapLocation, errorType)
        LogUtils.logDebugLong("onLocationCallback, ")
        aMapLocation ?: run {
            // A null location is answered with a plain org.json object holding only code "0",
            // unlike the JsResponse used for success.
            val json = org.json.JSONObject()
            json.put("code", "0")
            LogUtils.logDebugLong("amaplocation is null")
            mNotifyListener.mLocationCallback.invoke(json.toString())
            return
        }
        val json = JsResponse(1)
            .put("accuracy", aMapLocation.accuracy)
            .put("latitude", aMapLocation.latitude)
            .put("lontitude", aMapLocation.longitude)
            .put("speed", aMapLocation.speed)
            .put("timestamp", aMapLocation.time)
            .put("city", aMapLocation.city)
            .put(
                "address", if (!TextUtils.isEmpty(aMapLocation.address)) {
                    aMapLocation.address
                } else {
                    aMapLocation.province + aMapLocation.city + aMapLocation.district + aMapLocation.street + aMapLocation.streetNum
                }
            )
            .put("province", aMapLocation.province)
            .put("region", aMapLocation.district)
        mNotifyListener.mLocationCallback.invoke(json.toJsonString())
    }

    override fun onPanelOpened(v: View?) {
        super.onPanelOpened(v)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the select-media permission code is handled, and only the first grant result is
        // checked. A denial sends no answer to the mini-app.
        when (requestCode) {
            PERMISSION_CODE_FOR_SELECT_MEDIA ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && mSelectedMedia != null)
                    mNotifyListener.doSelectMedia()
        }
    }

    override fun onResume() {
        super.onResume()
        // hasLoaded becomes true only after onUniOpen, so the resume during creation does not
        // finish the host. Once the mini-app has opened, coming back to this host closes it.
        if (hasLoaded) {
            println("===> uni host on resume")
            finish()
        }
    }

    override fun initView(mViewBinding: ActivityUniHostBinding?) {
        setSwipeBack(false)
        // Queues the mini-app info request, shows the loading view and registers NetReceiver. The
        // mini-app itself is opened only in onUniInfoResult.
        CreateTaskFactory.createTask(object : NetCallBack() {
            @MvpNetResult
            fun onUniInfoResult(response: Data?) {
                // A null response returns without stopping the loading view.
                response ?: return
                val path = JumpUtils.getString("path", intent)
                val data = JumpUtils.getString("data", intent)
                val result = JSON.toJSONString(response)
                // Passes the response, re-serialized to JSON, along with the intent's path and
                // data. mNotifyListener becomes the mini-app's bridge to this activity.
                UniAppManager.getInstance().openUniApp(this@UniHostActivity, result, mNotifyListener, path, data)
                println("uni info = $result")
            }

            @MvpNetResult(isSuccess = false)
            fun onUniInfoError(msg: String?, errorCode: Int) {
                // Shows the error state with the request's message, passing true as the reload
                // flag.
                mLoadingView.stopLoadingError(1, msg, true)
            }
        }, CreateTaskFactory.createService(UniAppApi::class.java).fetchUniInfo(wgtId), 0)
        // Loading starts right after the request is queued; the listener's stopLoading or
        // caughtError ends it.
        mLoadingView.startLoading()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction("login")
        // Not exported, so only broadcasts from this app reach the "login" action; below API 33
        // the flag is ignored, so a signature permission of this app guards it instead.
        Utils.registerNotExportedReceiver(this, netReceiver, filter)
    }

    companion object {
        /**
         * Each code identifies one request kind, so onActivityResult and
         * onRequestPermissionsResult can route answers. The values must stay distinct from one
         * another.
         */
        private const val PERMISSION_CODE_FOR_SELECT_MEDIA = 1002608
        private const val REQUEST_CODE_LOGIN = 10023
        private const val REQUEST_CODE_SCAN = 1002507
        private const val REQUEST_CODE_SELECT_MEDIA = 1002406
        private const val REQUEST_CODE_FOR_SHARE = 1002710
        private const val REQUEST_CODE_SELECT_IMAGE = 1002709
    }
}
