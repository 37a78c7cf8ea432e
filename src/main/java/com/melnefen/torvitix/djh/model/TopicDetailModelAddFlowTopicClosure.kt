/*
 * Sends a follow or unfollow request for the model's topic and reports the result. It reads a
 * Boolean from the view's tag and runs one of two request closures on the IO dispatcher against
 * the same follow path. It waits for that request, then emits the tag's value as a success state
 * on the model's flow.
 */
package com.melnefen.torvitix.djh.model

import android.view.View
import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class TopicDetailModelAddFlowTopicClosure(
    private val view: View,
    private val model: TopicDetailModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The view's tag holds whether the topic is currently followed
        val tag = view.tag ?: return
        // A null tag returns before any request, so nothing is emitted. A tag that isn't a Boolean
        // throws ClassCastException here.
        val isFlow = tag as Boolean
        if (isFlow) {
            // The new SupervisorJob replaces the scope's job, so the request isn't a child of the
            // scope. A failure still comes back through await and skips the emit below.
            NetDeferred(
                scope.async(
                    Dispatchers.IO + SupervisorJob(),
                    block = TopicDetailModelAddFlowTopicInvokeSuspendLambdaInlinedDeleteDefaultClosure1x0x1(
                        "/sblog/topicals/${model.topicDetailId}/follow",
                        null,
                        null
                    )
                )
            ).await()
        } else {
            NetDeferred(
                scope.async(
                    Dispatchers.IO + SupervisorJob(),
                    block = TopicDetailModelAddFlowTopicInvokeSuspendLambdaInlinedPostDefaultClosure1x0x1(
                        "/sblog/topicals/${model.topicDetailId}/follow",
                        null,
                        null
                    )
                )
            ).await()
        }
        // The emitted value is the tag read before the request, for example true when the first
        // branch ran.
        model.flow.emit(BaseViewModel.StateController.Success(isFlow))
    }
}
