/*
 * Sends app log records to an Alibaba Cloud Log Service logstore through a LogProducerClient. init
 * builds the producer config with persistence limits and a tenant tag, then creates the client. It
 * then fetches access credentials from the app's own API, and the client's callback repeats that
 * fetch whenever a send is rejected as unauthorized. Each log call builds one record holding
 * content, tag and a user-agent string made from app and device details. Calls made before init
 * find client null and add nothing.
 */
package com.pribevan.xsb_main.ali

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Point
import android.text.TextUtils
import android.view.WindowManager
import com.alibaba.fastjson.JSON
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.aliyun.sls.android.producer.LogProducerResult
import com.core.network.BaseTask
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.config.MyDeviceInfo
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_main.Api
import com.pribevan.xsb_main.R
import com.pribevan.xsb_main.bean.AliLogBean
import java.util.Locale

/**
 * desc: 阿里云日志收集
 *
 */
object AliLogUtil {

    private const val TAG = "AliLogUtil"
    private const val endPoint = "https://cn-hangzhou.log.aliyuncs.com"

    private const val logstore = "prod-xsb-phone-errorlog"
    private const val project = "prod-xsb-phone-errorlog"

    private var client: LogProducerClient? = null
    private var logConfig: LogProducerConfig? = null
    private var refreshingToken = false
    private var api: Api? = null

    /**
     * Built once, on first access. With a tenant id and version it looks like
     * "tenant-label-version-android". A null id or version is skipped along with its dash, but the
     * label is always appended, even when it is empty.
     */
    private val wholeTag by lazy {
        val buffer = StringBuffer()
        if (XSBCoreApplication.getInstance().getTENANT_ID() != null) {
            buffer.append(XSBCoreApplication.getInstance().getTENANT_ID())
            buffer.append("-")
        }
        buffer.append(applicationName())
        buffer.append("-")
        if (XSBCoreApplication.getInstance().getAppVersion() != null) {
            buffer.append(XSBCoreApplication.getInstance().getAppVersion())
            buffer.append("-")
        }
        buffer.append("android")
        return@lazy buffer.toString()
    }

    /**
     * 获取应用名
     */
    private fun applicationName(): String {
        // Reads the label the package manager reports for this app. Any failure in the lookup
        // yields an empty string instead of an exception.
        val packageManager = XSBCoreApplication.getInstance().getPackageManager()
        var applicationInfo: ApplicationInfo
        try {
            applicationInfo = packageManager.getApplicationInfo(XSBCoreApplication.getInstance().getPackageName(), 0)
            return packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Uses getRealSize, which includes the system bars. If the lookup throws, the point stays at
     * 0x0.
     */
    private fun getScreenSize(): Point {
        val screenSize = Point()
        try {
            val wm: WindowManager = XSBCoreApplication.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            display.getRealSize(screenSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return screenSize
    }

    /**
     * init sets both fields, so this is true only after init has run.
     */
    private fun hasInitialized(): Boolean {
        return logConfig != null && client != null
    }

    // 日志输出已关闭
    private fun printInfo(msg: String) {
    }

    /**
     * The flag keeps fetches from overlapping. Only the success and failure handlers clear it.
     */
    private fun refreshToken() {
        if (refreshingToken) {
            printInfo("already refreshing token")
            return
        }
        refreshingToken = true
        // The API service is created on the first fetch and reused afterwards.
        api = api ?: CreateTaskFactory.createService(Api::class.java)
        var task: BaseTask<RT<AliLogBean>>? = null
        // An environment value of 10 selects refreshStsToken; any other value selects
        // refreshPreStsToken.
        if (XSBCoreApplication.getInstance().getCurrentEnvironment() == 10) {
            task = api?.refreshStsToken()
        } else {
            task = api?.refreshPreStsToken()
        }
        CreateTaskFactory.createTask(object : NetCallBack() {
            // Both handlers are tied to this request by netRequestCode 10, the same code passed as
            // createTask's last argument.
            @MvpNetResult(isSuccess = false, netRequestCode = 10)
            fun onFailed(error: String?, code: Int?) {
                refreshingToken = false
                printInfo("ali log token refresh failed: $error")
            }


            @MvpNetResult(isSuccess = true, netRequestCode = 10)
            fun onSuccess(data: AliLogBean?) {
                refreshingToken = false
                data?.let { aliLogInfo ->
                    if (TextUtils.isEmpty(aliLogInfo.securityToken)) {
                        logConfig?.setAccessKeyId(aliLogInfo.accessKeyId)
                        logConfig?.setAccessKeySecret(aliLogInfo.accessKeySecret)
                    } else {
                        logConfig?.resetSecurityToken(aliLogInfo.accessKeyId, aliLogInfo.accessKeySecret, aliLogInfo.securityToken)
                    }
                }
            }
        }, task, 10)
    }

    /**
     * Produces a semicolon-joined string such as
     * "name+version;deviceId;deviceName;Android;osVersion;1080x2400;language;channel;branch".
     * Optional parts are left out when absent.
     */
    private fun userAgent(): String {
        val buffer = StringBuffer()
        if (XSBCoreApplication.getInstance().getAppName() != null) {
            buffer.append(XSBCoreApplication.getInstance().getAppName())
        }
        if (XSBCoreApplication.getInstance().getAppVersion() != null) {
            buffer.append(XSBCoreApplication.getInstance().getAppVersion())
            buffer.append(";")
        }
        buffer.append(MyDeviceInfo.getDeviceId())
        buffer.append(";")
        buffer.append(MyDeviceInfo.getDeviceName())
        buffer.append(";")
        buffer.append("Android;")
        buffer.append(MyDeviceInfo.getOsVersion())
        buffer.append(";")
        val screenSize = getScreenSize()
        buffer.append(screenSize.x)
        buffer.append("x")
        buffer.append(screenSize.y)
        buffer.append(";")
        if (XSBCoreApplication.getInstance().getLanguage() != null) {
            buffer.append(Locale.getDefault().getLanguage())
            buffer.append(";")
        }
        if (!TextUtils.isEmpty(XSBCoreApplication.getInstance().getChannel())) {
            buffer.append(XSBCoreApplication.getInstance().getChannel())
            buffer.append(";")
        }
        val xsbBuildBranch: String = XSBCoreApplication.getInstance().getString(R.string.mainline_git_branch)
        if (!TextUtils.isEmpty(xsbBuildBranch)) {
            buffer.append(xsbBuildBranch)
        }
        var result = buffer.toString()
        // Drops a trailing separator, which is left when the branch string is empty.
        if (result.endsWith(";")) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * Later calls return at once, so the config, the client and the first credential fetch are
     * each created only once.
     */
    @Throws(LogProducerException::class)
    fun init(context: Context) {
        if (hasInitialized()) {
            return
        }
        val config = LogProducerConfig(context, endPoint, project, logstore)
        // Caps stored data at 10 files of 1024*1024 bytes each and at 65536 records. Sends time
        // out after 30 seconds.
        config.setPersistentMaxFileCount(10)
        config.setPersistentMaxFileSize(1024 * 1024)
        config.setPersistentMaxLogCount(65536)
        config.setSendTimeoutSec(30)

        config.addTag("tenant", wholeTag)

        // Stored before refreshToken runs, so its callback has a config to write credentials into.
        logConfig = config
        client = LogProducerClient(config) { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
            printInfo("ali resultCode: $resultCode, reqId: $reqId, errorMessage: $errorMessage, logBytes: $logBytes, compressedBytes: $compressedBytes")
            // An unauthorized send result starts a new credential fetch. The refreshingToken flag
            // keeps this to one fetch at a time.
            if (LogProducerResult.fromInt(resultCode) == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED) {
                refreshToken()
                printInfo("ali log token refresh")
            }
        }
        // Starts the first credential fetch, since the config is built with only the endpoint,
        // project and logstore.
        refreshToken()
    }

    /**
     * 使用日志
     */
    fun log(msg: String, tag: String = TAG) {
        // The text goes in unchanged. userAgent() is rebuilt on every call, including a new
        // screen-size lookup.
        val log = Log()
        log.putContent("content", msg)
        log.putContent("tag", tag)
        log.putContent("userAgent", userAgent())
        printInfo("ali log: ${log.getContent()}")
        val result = client?.addLog(log, 1)
        printInfo("ali log result: ${result?.isLogProducerResultOk}")
    }

    /**
     * 使用日志
     */
    fun log(content: Map<String, String>, tag: String = TAG) {
        printInfo("ali log: $content")
        // Uses fastjson to turn the map into JSON text, so {"a"="1"} is stored under "content" as
        // {"a":"1"}.
        val log = Log()
        log.putContent("content", JSON.toJSONString(content))
        log.putContent("tag", tag)
        log.putContent("userAgent", userAgent())
        val result = client?.addLog(log, 1)
        printInfo("ali log result: ${result?.isLogProducerResultOk}")
    }
}
