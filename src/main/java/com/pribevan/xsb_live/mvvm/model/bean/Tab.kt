/*
 * Describes one parcelable tab: name and type map to same-named JSON keys, and status and tabInfo
 * are parcelled as raw values through Parcel.writeValue.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import android.os.Parcelable

import com.alibaba.fastjson.annotation.JSONField

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Tab(
    @JSONField(name = "name")
    var name: String? = null,
    @JSONField(name = "type")
    var type: Int? = null,
    var id: Int? = 0,
    var status: @RawValue Any? = null,
    var tabInfo: @RawValue Any? = null
) : Parcelable
