package com.pribevan.hz_ads

import android.app.Application

/**
 * OAID 获取。设备标识库（MSA）不在本构建中：没有 OAID 提供方时 oaid 为空，
 * AdsUtil 就用 init 传入的设备 id。回调在拿到 oaid 时调用。
 */
object OaidUtil {
    @Volatile
    private var oaid: String = ""
    private var certTimestamp: String? = null
    private var downloadUrl: String? = null

    /** 开始获取 oaid（init 时调用） */
    @JvmStatic
    fun o(application: Application, onGetOAIDCallback: ((String) -> Unit)?) {
        if (oaid.isNotEmpty()) {
            onGetOAIDCallback?.invoke(oaid)
        }
    }

    /** 配置证书的更新时间和下载地址 */
    @JvmStatic
    fun g(certTimestamp: String?, downloadUrl: String?, onGetOAIDCallback: ((String) -> Unit)?) {
        this.certTimestamp = certTimestamp
        this.downloadUrl = downloadUrl
        if (oaid.isNotEmpty()) {
            onGetOAIDCallback?.invoke(oaid)
        }
    }

    /** 当前的 oaid，未获取到时为空串 */
    @JvmStatic
    fun j(): String = oaid
}
