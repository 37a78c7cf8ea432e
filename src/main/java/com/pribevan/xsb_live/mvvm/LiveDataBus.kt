package com.pribevan.xsb_live.mvvm

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The live room's event bus: one LiveData per key ("closeRoom", "isEnd", "watchFinish",
 * "recommendSeat", ...), shared by every screen of the room.
 */
object LiveDataBus {
    private val bus = HashMap<String, BusMutableLiveData<Any?>>()

    /** the channel of this key, carrying values of type T */
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): BusMutableLiveData<T> = synchronized(bus) {
        bus.getOrPut(key) { BusMutableLiveData() } as BusMutableLiveData<T>
    }

    class BusMutableLiveData<T> : MutableLiveData<T>() {
        /** sets the value at once on the main thread, else posts it there */
        fun postData(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value)
            } else {
                postValue(value)
            }
        }
    }
}
