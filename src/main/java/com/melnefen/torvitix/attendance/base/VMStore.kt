/*
 * Backs a shared scope for shareViewModels: register records each lifecycle owner once and
 * attaches a destroy observer, and when the last registered owner is destroyed its observer clears
 * the store and drops its entry from the global vMStores map.
 */
package com.melnefen.torvitix.attendance.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 包装 ViewModelStoreOwner，注册生命周期观察，以确保存放的 VM 最后绑定的 UI View 最后执行销毁事件时，能够对 ViewModelStore 执行清空操作
 */
class VMStore(override val viewModelStore: ViewModelStore) : ViewModelStoreOwner {

    private var vmStore: ViewModelStore? = viewModelStore

    private val bindTargets: ArrayList<LifecycleOwner> = ArrayList()

    fun register(host: LifecycleOwner) {
        // Registering the same owner twice adds no second observer.
        if (bindTargets.contains(host).not()) {
            bindTargets.add(host)
            host.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        host.lifecycle.removeObserver(this)
                        bindTargets.remove(host)
                        if (bindTargets.isEmpty()) {
                            // The entry is matched by equality to this VMStore; if it is already
                            // gone from the map, the store is not cleared.
                            vMStores.entries.firstOrNull { it.value == this@VMStore }?.also {
                                vmStore?.clear()
                                vMStores.remove(it.key)
                            }
                        }
                    }
                }
            })
        }
    }
}
