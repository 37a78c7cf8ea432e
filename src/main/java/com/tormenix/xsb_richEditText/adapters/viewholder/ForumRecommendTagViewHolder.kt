/*
 * Renders a ForumTagData as a single tag label in the recommended-topic list. It mirrors
 * item.isSelect into the label's selected state. Taps go to the ForumTagItemClickListener given at
 * construction, together with the holder's current adapter position.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumRecommandTopicLayoutContentBinding
import com.tormenix.xsb_richEditText.base.multitype.ViewHolderInflater
import com.tormenix.xsb_richEditText.models.ForumTagData

class ForumRecommendTagViewHolder(private val itemClickLister: ForumTagItemClickListener) :
    ViewHolderInflater<ForumTagData, ForumRecommendTagViewHolder.MViewHolder>() {
    inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ForumRecommandTopicLayoutContentBinding =
            ForumRecommandTopicLayoutContentBinding.bind(itemView)
    }

    override fun onBindViewHolder(
        holder: MViewHolder,
        item: ForumTagData
    ) {
        // This is set on every bind so a recycled holder does not keep the previous tag's selected
        // state.
        holder.mBinding.tvTags.isSelected = item.isSelect
        holder.mBinding.tvTags.text = item.title
        // Registering again replaces the old listener, so a click always reports the item bound
        // last.
        holder.mBinding.tvTags.setOnClickListener {
            itemClickLister.onClickItem(item, holder.absoluteAdapterPosition)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MViewHolder {
        return MViewHolder(
            inflater.inflate(
                R.layout.forum_recommand_topic_layout_content,
                parent,
                false
            )
        )
    }
}
