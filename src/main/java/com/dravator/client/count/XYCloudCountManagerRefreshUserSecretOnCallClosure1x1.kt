/*
 * Refreshes one user's secret in two steps, run as a suspend function. It first fetches a token
 * with the given timeStamp and params, decrypts it and reads its "token" field. It then exchanges
 * that token and the device id for an encrypted secret. On success it decrypts the secret with the
 * transfer key, stores it for the user, updates the shared expiry and calls back.
 */
package com.dravator.client.count

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// 先获取 token，再换取用户秘钥；成功后缓存秘钥与过期时间并回调
internal class XYCloudCountManagerRefreshUserSecretOnCallClosure1x1(
    private val userId: String,
    private val secretCallback: (String) -> Unit,
    private val timeStamp: String?,
    private val params: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tokenResult = withContext(Dispatchers.IO) {
                // A null timeStamp or params throws here. The catch below only prints it, so the
                // callback never runs.
                CloudCountApi().fetchToken(timeStamp!!, params!!)
            }
            if (!tokenResult.isSuccess) {
                return
            }
            if (tokenResult.obj.isNullOrEmpty()) {
                return
            }
            val decryptToken = JSONObject(CryptoUtil.decrypt(tokenResult.obj ?: "") ?: "").optString("token")

            val deviceId = AppInfo.getAppId()

            val keyResult = withContext(Dispatchers.IO) {
                CloudCountApi().fetchKey(decryptToken, deviceId)
            }
            // On a failed or empty response the method returns without calling back, so the
            // pending event is not reported.
            if (keyResult.isSuccess && !keyResult.obj?.us.isNullOrEmpty()) {
                val secret = CryptoUtil.decryptSecret(XYCloudCountManager.appTransferKey, keyResult.obj?.us ?: "") ?: ""
                //存储 用户唯一标识和us
                SecretStore.putSecret(userId, secret)
                //存储过期时间
                XYCloudCountManager.userSecretValidity = keyResult.obj?.expireTime ?: 0L
                SecretStore.putExpireTime(XYCloudCountManager.userSecretValidity)

                secretCallback.invoke(secret)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
