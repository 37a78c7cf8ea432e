/*
 * Gates each reported event on init having run and on a non-empty userId, then signs, encrypts and
 * uploads it in the background. onEvent looks up the cached secret for that user and, while the
 * shared expiry is still ahead and the secret is non-empty, goes straight to reportEvent.
 * Otherwise it hands the registered UniqueIdRequest a closure that obtains a new secret and then
 * calls reportEvent. encryptLogData adds fields to the caller's map, signs the values together
 * with the secret, and encrypts the JSON with the transfer key.
 */
package com.dravator.client.count

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

object XYCloudCountManager {

    /**
     * Sent with every upload; only its emptiness decides isInit, so init must run before onEvent
     * or events are dropped.
     */
    private var appKey: String = ""

    //与 Appkey 对应的传输秘钥
    internal var appTransferKey: String = ""

    private var uniqueIdRequest: UniqueIdRequest? = null

    /**
     * Absolute expiry in epoch milliseconds. Zero means not yet loaded, and the refresh closure
     * also writes it.
     */
    internal var userSecretValidity: Long = 0

    /**
     * 初始化
     */
    fun init(appKey: String, transferKey: String) {
        this.appKey = appKey
        this.appTransferKey = transferKey
    }

    fun isInit(): Boolean {
        return appKey.isNotEmpty()
    }

    fun setUniqueIdRequest(callback: UniqueIdRequest?) {
        this.uniqueIdRequest = callback
    }

    private fun checkUser(eventParams: HashMap<String, String>): Boolean {
        if (eventParams.isEmpty()) {
            return true
        }
        val userId = eventParams["userId"]
        if (userId.isNullOrEmpty()) {
            return true
        }
        return false
    }

    private fun isUserSecretValidity(): Boolean {
        if (0L == userSecretValidity) {
            val sp = SpHolder.getInstance().prefs
            //下次过期时间 比本次提前一分钟刷新
            userSecretValidity = sp.getLong("xy_cloud_count_sp_time", -1L) - 60 * 1000
        }
        return 0L != userSecretValidity && System.currentTimeMillis() < userSecretValidity
    }

    private fun refreshUserSecret(userId: String, secretCallback: ((secret: String) -> Unit)) {
        // With no request callback registered, the safe call skips the refresh and the event is
        // silently lost.
        uniqueIdRequest?.onRequest(XYCloudCountManagerRefreshUserSecretClosure(userId, secretCallback))
    }

    /**
     * 上报手机用户行为数据
     *
     * @param eventCode 事件编号
     * @param eventParams 事件参数  userId 不能为空
     */
    fun onEvent(eventCode: String, eventParams: HashMap<String, String>) {
        if (!isInit()) {
            return
        }

        if (checkUser(eventParams)) {
            return
        }

        val userId = eventParams["userId"]!!

        val secret = SecretStore.getSecret(userId)
        if (isUserSecretValidity() && secret.isNotEmpty()) {
            reportEvent(secret, eventCode, eventParams)
        } else {
            refreshUserSecret(userId) { secretValue ->
                run {
                    reportEvent(secretValue, eventCode, eventParams)
                }
            }
        }
    }

    // 仅检查 uniqueValue，不执行上报
    private fun onEvent(uniqueValue: String, eventCode: String, eventParams: HashMap<String, String>) {
        if (TextUtils.isEmpty(uniqueValue)) {
            return
        }
    }

    private fun reportEvent(userSecret: String, eventCode: String, params: HashMap<String, String>) {
        // The upload runs on the IO dispatcher without holding the calling thread; failures are only
        // printed.
        CoroutineScope(Dispatchers.IO).launch {
            launch(Dispatchers.IO) {
                try {
                    val api = CloudCountApi()

                    val data = encryptLogData(userSecret, eventCode, params)
                    api.reportLog(appKey, data)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    internal fun encryptLogData(userSecret: String, eventCode: String, params: HashMap<String, String>): String {
        // These writes go into the caller's map, so the caller afterwards also sees eventCode,
        // timeStamp, deviceId and signature.
        params["eventCode"] = eventCode
        params["timeStamp"] = System.currentTimeMillis().toString()
        params["deviceId"] = AppInfo.getAppId()

        //参数值与 userSecret 一起排序后拼接，再做 md5
        val k = params.keys.map {
            val x = params[it] ?: ""
            x
        }.toMutableList()
        k.add(userSecret)
        k.sort()
        val sb = StringBuilder()
        for (s in k) {
            sb.append(s)
        }
        //签名
        val signature = Md5Utils.md5Hex(sb.toString())
        params["signature"] = signature

        //传输秘钥：AppTransferKey
        return CryptoUtil.encrypt(appTransferKey, JSONObject(params.toMap()).toString()) ?: ""
    }

}
