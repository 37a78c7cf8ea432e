/*
 * Creates a topic through a request to /sblog/topicals on an IO coroutine and waits for the
 * result. It then inserts the returned topic into the content editor as a '#' model that carries
 * the new topic id. The request body comes from a block built from the same InsertModel, whose id
 * is cleared first.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import com.melnefen.torvitix.djh.databinding.FreelySendWtoutiaoMainLayoutBinding
import com.melnefen.torvitix.view.edittext.InsertModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

// 创建话题，并把返回的话题插入到正文
internal class FreelySendWToutiaoActivityCreateTopicalsClosure(
    private val insert: InsertModel,
    private val activity: FreelySendWToutiaoActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The id is cleared before the request block receives the model; the id of the inserted
        // topic is taken from the response.
        insert.id = 0
        val topicalsRequestBlock = FreelySendWToutiaoActivityCreateTopicalsTClosure1x1(insert)
        // A new SupervisorJob becomes the parent of this async, so its failure does not cancel the
        // scope; the error is thrown again from await().
        val await = NetDeferred<LitePublishSubjectBean>(
            // 异步请求话题
            scope.async(
                Dispatchers.IO + SupervisorJob(),
                block = FreelySendWToutiaoActivityCreateTopicalsInvokeSuspendInlinedPostDefaultClosure1x1(
                    "/sblog/topicals",
                    null,
                    topicalsRequestBlock
                )
            )
        ).await()
        // The server title is used as it is, while the detail loader wraps titles as #title#.
        val model = InsertModel("#", await.title).apply { id = await.id }
        activity.binding.also {
            val binding = it as FreelySendWtoutiaoMainLayoutBinding
            binding.contentId.insertSpecialStr(model)
        }
    }
}
