/*
 * Wraps a nullable tab list so the whole list parcels as one value.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TabWrap(
    var tabList: MutableList<Tab>? = null
) : Parcelable
