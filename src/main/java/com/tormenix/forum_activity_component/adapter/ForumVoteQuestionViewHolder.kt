/*
 * Holds one question row with its view binding, created once per holder, through which
 * ForumVoteQuestionAdapter reaches its fields.
 */
package com.tormenix.forum_activity_component.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.forum_activity_component.databinding.LayoutItemVoteQuestionBinding

class ForumVoteQuestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)  {
    val mBinding = LayoutItemVoteQuestionBinding.bind(itemView)

}
