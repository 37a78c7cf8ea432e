/*
 * Stores the current LoadingType and publishes each update through loadingLiveData, which
 * BaseBottomDialogFragment observes to drive its loading view and refresh layout.
 */
package com.lorvivan.base

import androidx.lifecycle.ViewModel
import com.pribevan.mvp.utils.CheckThreadLiveData

open class BaseViewModel : ViewModel() {
    /**
     * 加载的状态，区别于页面的状态
     */
    protected var loadingType: LoadingType = LoadingType.NONE
    /**
     * 加载的状态，比如数据加载();
     */
    val loadingLiveData = CheckThreadLiveData<LoadingType>()

    /**
     * 返回的数据
     */
    protected val backLiveData = CheckThreadLiveData<Boolean>()

    /**
     * loading类型
     */
    fun updateLoadingType(type: LoadingType) {
        loadingType = type
        loadingLiveData.value = type
    }

}
