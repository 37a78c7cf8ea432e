package com.pribevan.xsb_live.mvvm

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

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
        private var sets = 0
        private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

        override fun setValue(value: T) {
            sets++
            super.setValue(value)
        }

        /** an event reaches the observers there when it is set, not one that comes later (a new room is not closed by an old close) */
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val seen = sets
            super.observe(owner, wrappers.getOrPut(observer) { Observer<T> { if (sets > seen) observer.onChanged(it) } })
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
            if (wrapper === observer) wrappers.values.remove(observer)
            super.removeObserver(wrapper)
        }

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
