/*
 * Hands back the activity's ViewModelStore each time it is invoked, so view models created through
 * it share that activity's lifetime.
 */
package com.pribevan.xsb_live.mvvm.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LiveRoomActivitySpecialInlinedViewModelsDefaultClosure2(private val thisViewModels: ComponentActivity) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
