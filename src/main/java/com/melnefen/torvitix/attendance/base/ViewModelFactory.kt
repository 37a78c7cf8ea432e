/*
 * Factory that ignores the requested class and returns the one view model it was built with.
 */
package com.melnefen.torvitix.attendance.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

//ViewModel注入工厂
class ViewModelFactory(private val viewModel: BaseViewModel): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

}
