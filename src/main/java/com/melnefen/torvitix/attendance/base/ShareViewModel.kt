/*
 * Lets several lifecycle owners share view models by scope name, through one VMStore per name kept
 * in the global vMStores map.
 */
package com.melnefen.torvitix.attendance.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

val vMStores = hashMapOf<String, VMStore>()

inline fun <reified VM : ViewModel> LifecycleOwner.shareViewModels(
    scopeName: String,
    factory: ViewModelProvider.Factory? = null,
): Lazy<VM> {
    val vMStore = if (vMStores.keys.contains(scopeName)) {
        vMStores[scopeName]!!
    } else {
        VMStore(ViewModelStore()).also {
            vMStores[scopeName] = it
        }
    }
    vMStore.register(this)

    // Without a factory, view models are built by their no-arg constructor through
    // NewInstanceFactory.
    return ViewModelLazy(VM::class, { vMStore.viewModelStore }, {
        factory ?: ViewModelProvider.NewInstanceFactory()
    })
}
