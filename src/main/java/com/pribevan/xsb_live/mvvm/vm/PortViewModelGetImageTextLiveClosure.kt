/*
 * Callback that sets the polling and refresh flags on an image-text list response. When
 * clickReverse is set it also shows a toast. It then posts the response to the view model's
 * ageGraphic LiveData.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.utils.toast
import com.pribevan.xsb_live.mvvm.model.bean.BaseListResponse
import com.pribevan.xsb_live.mvvm.model.bean.PageGraphicBean

internal class PortViewModelGetImageTextLiveClosure(
    private val isPollingResult: Boolean,
    private val needRefresh: Boolean,
    private val clickReverse: Boolean,
    private val viewModel: PortViewModel
) : Function1<BaseListResponse<PageGraphicBean>?, Unit> {
    override operator fun invoke(listResponse: BaseListResponse<PageGraphicBean>?) {
        // A null response skips both flag writes but is still posted, so observers can receive
        // null.
        listResponse?.pollingResult = isPollingResult
        listResponse?.needRefresh = needRefresh
        if (clickReverse) {
            "切换排序成功".toast()
        }
        // postValue lets this run off the main thread, and observers get the value later on the
        // main thread.
        this.viewModel.ageGraphic.postValue(listResponse)
    }
}
