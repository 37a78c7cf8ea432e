/*
 * Function object that sends a forum transfer request through the shared network API, with a
 * ForumTransferCallBack receiving the result.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.request.ForumTransferRequest
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * Desc    : 帖子移动请求Action
 */
object ForumDetailActivityIsAuditPassOnClickedClosure1x3 : Function1<ForumTransferRequest, Unit> {
    override fun invoke(forumTransferRequest: ForumTransferRequest) {
        // Each invocation builds a new callback, so separate calls share no state.
        CreateTaskFactory.createTask(
            ForumTransferCallBack(),
            NetApiInstance.netApi.transferForum(forumTransferRequest),
            0
        )
    }
}
