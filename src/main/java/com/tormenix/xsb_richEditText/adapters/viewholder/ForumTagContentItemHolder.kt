/*
 * Renders a ForumTagData as a fixed-width tag cell in a three-across grid, in one of two modes
 * chosen at construction. In pick mode it mirrors item.isSelect into the cell and its label. In
 * selected-tags mode (isSelectTag true) it clears the selected look and shows a delete icon. Taps
 * on the label go to onClickItem and taps on the delete icon go to onClickItemDelete, each with
 * the holder's current adapter position.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumTopicLayoutContentBinding
import com.tormenix.xsb_richEditText.base.multitype.ViewHolderInflater
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.pribevan.utils.dp
import com.pribevan.utils.screenWidth

class ForumTagContentItemHolder(
    private val itemClickLister: ForumTagItemClickListener,
    private val isSelectTag: Boolean = false
) :
    ViewHolderInflater<ForumTagData, ForumTagContentItemHolder.MViewHolder>() {
    inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ForumTopicLayoutContentBinding =
            ForumTopicLayoutContentBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: MViewHolder,
        item: ForumTagData
    ) {
        // The width is a third of what remains after taking 20f.dp and 30f.dp off screenWidth;
        // with 1080, 60 and 90, that gives 930 / 3 = 310.
        val contentWidth = (holder.itemView.context.screenWidth - 20f.dp - 30f.dp) / 3.0f
        holder.mBinding.llTags.layoutParams.also {
            it.width = contentWidth.toInt()
            holder.mBinding.llTags.isSelected = if (isSelectTag) false else item.isSelect
            holder.mBinding.tvTags.isSelected = if (isSelectTag) false else item.isSelect
            // Reassigning the params makes the view request a new layout with the changed width.
            holder.mBinding.llTags.layoutParams = it
            holder.mBinding.tvTags.text = "#${item.title}"
            holder.mBinding.ivDeleteTag.isVisible = isSelectTag
        }
        holder.mBinding.tvTags.setOnClickListener {
            itemClickLister.onClickItem(item, holder.absoluteAdapterPosition)
        }
        holder.mBinding.ivDeleteTag.setOnClickListener {
            itemClickLister.onClickItemDelete(item, holder.absoluteAdapterPosition)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MViewHolder {
        return MViewHolder(
            inflater.inflate(
                R.layout.forum_topic_layout_content,
                parent,
                false
            )
        )
    }
}
