/*
 * Copies comment counts onto the items already in the list when a Success state arrives, and
 * ignores other states.
 */
package com.melnefen.torvitix.djh.fragment

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.comment.CommentCountBean

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelItemFragmentInitObserveClosure3x1(private val fragment:ChannelItemFragment): FlowCollector<BaseViewModel.StateController<out ArrayList<CommentCountBean>>>{
    override suspend fun emit(state: BaseViewModel.StateController<out ArrayList<CommentCountBean>>) {
                    if (state is BaseViewModel.StateController.Success) {
                        // 重新设置评论数据
                        state.stateData.associateBy { it.article_id }.run {
                            // Counts are keyed by article_id and matched to item id, and items
                            // without a match keep their old count. map runs only for its side
                            // effect, and nothing here notifies the adapter.
                            fragment.mAdapter.data.map { bean ->
                                get(bean.id)?.let { findM ->
                                    bean.commentCount = findM.count
                                }
                            }
                        }
                    }
                }
}
