/*
 * Toggles following of a topic's circle: the Boolean in the view's tag picks DELETE when true or
 * POST otherwise on the circle's join path. After the request completes, a success state is
 * emitted.
 */
package com.melnefen.torvitix.djh.model

import android.view.View
import com.drake.net.Delete
import com.drake.net.Post
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

//关注话题的接口
internal class TopicDetailModelAddFlowCircleClosure(
     private val view: View,
     private val model: TopicDetailModel
) : suspend (CoroutineScope) -> Unit {
     override suspend fun invoke(scope: CoroutineScope) {
          // With no tag set, nothing is sent and nothing is emitted; a non-Boolean tag throws
          // ClassCastException on the cast below.
          var flow = view.tag ?: return
          flow = flow as Boolean
          val url = "/sblog/circles/${model.topicDetailId}/join"
          if (flow){
               scope.Delete<String>(url).await()
          }else{
               scope.Post<String>(url).await()
          }
          // Emits the flag read before the request, not its opposite.
          model.flowcircle.emit(BaseViewModel.StateController.Success(flow))
     }
}
