/*
 * Holds one channel's name, id and first-launch selection flag, and moves it through a Parcel by
 * writing and reading the three fields in one fixed order.
 */
package com.lorvivan.base.bean

import android.os.Parcel
import android.os.Parcelable

class ListenNewsConfigBean() : Parcelable{
    var channelName:String = ""
   /*栏目id*/
    var channelId :String = ""
   /*首次进入app是否选中*/
    var defaultSelected :Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the Parcel constructor: name, then id, then the flag as a single
     * byte.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelName)
        dest.writeString(channelId)
        dest.writeByte((if (defaultSelected) 1 else 0).toByte())
    }


    companion object CREATOR : Parcelable.Creator<ListenNewsConfigBean> {
        override fun createFromParcel(parcel: Parcel): ListenNewsConfigBean {
            return ListenNewsConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<ListenNewsConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    constructor(`in`: Parcel) : this() {
        // A null string from the parcel becomes an empty string, so these fields are never null.
        channelName = `in`.readString() ?: ""
        channelId = `in`.readString() ?: ""
        defaultSelected = `in`.readByte() != 0.toByte()
    }


}
