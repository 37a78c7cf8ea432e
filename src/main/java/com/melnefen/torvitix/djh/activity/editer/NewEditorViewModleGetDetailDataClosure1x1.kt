/*
 * Fetches detail data for an id and publishes it. The path is the current value of the shared url
 * reference with id appended. The fetch runs on the IO dispatcher under its own SupervisorJob, and
 * the awaited bean is emitted to detailData as Success.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class NewEditorViewModleGetDetailDataClosure1x1(
    val url: AtomicReference<String?>,
    val id: Int,
    val viewModel: NewEditorViewModle
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(s: CoroutineScope) {
        // Example: url holding "/detail/" and id 7 give "/detail/7"; a null reference gives
        // "null7", because string templates print null. Tag and block are null.
        val headLineDetailBean = NetDeferred(
            s.async(
                Dispatchers.IO + SupervisorJob(),
                block = NewEditorViewModleGetDetailDataInvokeSuspendInlinedGetDefaultClosure1x1x1(
                    "${url.get()}${id}",
                    null,
                    null
                )
            )
        ).await()
        viewModel.detailData.emit(BaseViewModel.StateController.Success(headLineDetailBean))
    }
}
