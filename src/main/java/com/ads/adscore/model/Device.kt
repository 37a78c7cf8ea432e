/*
 * Holds a flat, mutable set of device attributes, including a nested Geo, which Android components
 * can pass to each other as a Parcelable.
 */
package com.ads.adscore.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Device(
    var appstore_ver: String = "",
    var bootmark: String = "",
    var carrier: Int = 0,
    var connectiontype: Int = 0,
    var devicetype: Int = 0,
    var did: String = "",
    var didmd5: String = "",
    var oaid: String = "",
    var oaidmd5: String = "",
    var dpid: String = "",
    var dpidmd5: String = "",
    var geo: Geo = Geo(),
    var h: Int = 0,
    var imsi: String = "",
    var ip: String = "",
    var mac: String = "",
    var macmd5: String = "",
    var make: String = "",
    var model: String = "",
    var orientation: Int = 0,
    var os: String = "",
    var osl: Int = 0,
    var osv: String = "",
    var ppi: Int = 0,
    var dip: Double = 0.0,
    var ua: String = "",
    var updatemark: String = "",
    var w: Int = 0
) : Parcelable
