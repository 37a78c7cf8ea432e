/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, read from the
 * activity at call time rather than stored.
 */
package com.pribevan.xsb_live.mvvm.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LiveRoomActivitySpecialInlinedViewModelsDefaultClosure(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
