/*
 * Base view model that also observes lifecycles, exposing a shared flow of StateController values
 * for the UI to collect and a factory helper that always hands back one given instance.
 */
package com.melnefen.torvitix.attendance.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableSharedFlow

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Created with default settings, so with no replay an emission is seen only by collectors
     * active at that moment.
     */
    val stateController: MutableSharedFlow<StateController<Any>> = MutableSharedFlow()

    /**
     * 不可重复指定不同的 ViewModel 类型[T]，此方式会单例[T]
     */
    companion object {
        @JvmStatic
        fun <T : BaseViewModel> createViewModelFactory(viewModel: T): ViewModelProvider.Factory {
            return ViewModelFactory(viewModel)
        }
    }

    /**
     * 内容状态控制器，添加内容状态
     */
    sealed class StateController<out T : Any> {

        object Loading : StateController<Nothing>()

        object Empty : StateController<Nothing>()

        data class Success<out T : Any>(
            val stateData: T,
            var refresh: RefreshType = RefreshType.Refresh
        ) : StateController<T>()

        data class Error(val message: Throwable) : StateController<Nothing>()
    }
}
