/*
 * Binds one forum subject as a fixed-width tag cell, sized so that three cells fit across the
 * screen. Both the container and the text take their selected state from item.isSelect. The delete
 * icon shows only when the holder was built with isSelectTag set to true. Taps on the text and on
 * the delete icon go to the listener's two separate callbacks, each with the item and its
 * position.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumTopicLayoutContentBinding
import com.tormenix.xsb_richEditText.base.multitype.ViewHolderInflater
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.pribevan.utils.dp
import com.pribevan.utils.screenWidth

class ForumTopicContentItemHolder(
    private val itemClickLister: ForumTagItemClickListener,
    private val isSelectTag: Boolean = false  //标签是选择，添加一个关闭按钮
) :
    ViewHolderInflater<ForumSubjectData, ForumTopicContentItemHolder.MViewHolder>() {

    inner class MViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val mBinding = ForumTopicLayoutContentBinding.bind(containerView)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MViewHolder {
        val inflate = inflater.inflate(R.layout.forum_topic_layout_content, parent, false)
        return MViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: MViewHolder, item: ForumSubjectData) {
        //计算一下宽度
        val width =
            (holder.itemView.context.screenWidth() - 20f.dp - 30f.dp) / 3f
        val layoutParams = holder.mBinding.llTags.layoutParams
        layoutParams.width = width.toInt()
        holder.mBinding.llTags.isSelected = item.isSelect
        holder.mBinding.tvTags.isSelected = item.isSelect
        holder.mBinding.llTags.layoutParams = layoutParams
        holder.mBinding.ivDeleteTag.visibility = if (isSelectTag) View.VISIBLE else View.GONE
        holder.mBinding.tvTags.setMinTextSize(9)
        // The text is fitted to the cell width minus llTags' left and right padding, with the 9
        // set just above as the minimum.
        holder.mBinding.tvTags.setTextWithScale(
            item.title,
            width.toInt() - holder.mBinding.llTags.paddingLeft - holder.mBinding.llTags.paddingRight
        )
        // The position is read when the item is tapped rather than at bind, so it follows moves
        // since binding; it may be NO_POSITION once the holder is detached.
        holder.mBinding.tvTags.setOnClickListener {
            itemClickLister.onClickItem(item, holder.absoluteAdapterPosition)
        }
        holder.mBinding.ivDeleteTag.setOnClickListener {
            itemClickLister.onClickItemDelete(item, holder.absoluteAdapterPosition)
        }
    }
}
