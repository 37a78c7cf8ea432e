/*
 * Parcelable holder for a medal's icon, name and id. The parcel constructor reads the three
 * strings in the same order that writeToParcel writes them, so changing one order requires
 * changing the other.
 */
package com.pribevan.xsb_news_common.bean

import android.os.Parcel
import android.os.Parcelable

class MedalBean(var icon: String?, var name: String?, var id: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedalBean> {
        override fun createFromParcel(parcel: Parcel): MedalBean {
            return MedalBean(parcel)
        }

        override fun newArray(size: Int): Array<MedalBean?> {
            return arrayOfNulls(size)
        }
    }
}
