/*
 * Declaration order differs from value order: TYPE_OTHER_G, value 3, comes last.
 */
package com.ads.adscore.model

/**
 * 网络类型，value 为请求中 device.connectiontype 的取值
 */
enum class NetType(val value: Int) {
    TYPE_NONE(0),
    TYPE_WIFI(2),
    TYPE_2G(4),
    TYPE_3G(5),
    TYPE_4G(6),
    TYPE_5G(7),
    TYPE_OTHER_G(3)
}
