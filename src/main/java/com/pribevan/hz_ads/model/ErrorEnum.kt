package com.pribevan.hz_ads.model

/**
 * 没有广告的原因
 */
enum class ErrorEnum(val msg: String) {
    /** 没有这类广告位的配置 */
    NO_CONFIG("no ads config"),
    /** 有配置，但开关关闭或不符合条件 */
    AD_DISABLE("ads disabled"),
    /** 广告位 id 不是数字 */
    ID_FORMAT("ads id format error"),
    /** 请求了，但没有返回广告 */
    UN_KNOWN("no ads returned")
}
