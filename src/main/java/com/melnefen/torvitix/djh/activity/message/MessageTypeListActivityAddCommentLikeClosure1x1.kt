/*
 * Builds the like path from the comment id of the message item at pos, waits for the POST to
 * finish, and only then sets isLike on that same item and redraws its row.
 */
package com.melnefen.torvitix.djh.activity.message

import com.drake.net.Post
import com.melnefen.torvitix.djh.bean.message.MsgListInfoBean
import me.jingbin.library.adapter.BaseRecyclerAdapter
import kotlinx.coroutines.CoroutineScope

// 点赞评论：请求成功后把对应条目标记为已点赞并刷新
class MessageTypeListActivityAddCommentLikeClosure1x1(
    private val activity: MessageTypeListActivity,
    private val pos: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = "/comments/" + (activity.binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).getItemData(pos).link.comment.id + "/like"
        // If the request fails, await throws here, so the item is not marked as liked and the row
        // is not redrawn.
        scope.Post<String>(path).await()
        (activity.binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).getItemData(pos).isLike = true
        (activity.binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).notifyItemChanged(pos + 1)
    }
}
