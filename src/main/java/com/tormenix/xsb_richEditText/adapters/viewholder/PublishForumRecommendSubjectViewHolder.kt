/*
 * Shows a recommended forum subject as a tag whose text is its title with "#" in front. Taps on
 * the whole row go to the listener with the item and the position read at tap time.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.base.multitype.ViewHolderInflater
import com.tormenix.xsb_richEditText.models.ForumSubjectData

class PublishForumRecommendSubjectViewHolder(private val itemClickListener: ForumItemClickListener) :
    ViewHolderInflater<ForumSubjectData, MyVewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MyVewHolder {
        val inflate = inflater.inflate(R.layout.forum_item_publish_recommand_subject, parent, false)
        return MyVewHolder(inflate)
    }

    override fun onBindViewHolder(holder: MyVewHolder, item: ForumSubjectData) {
        // Example: a title of "Travel" is shown as "#Travel".
        holder.mBinding.tvTags.text = "#" + item.title
        holder.itemView.setOnClickListener {
            itemClickListener.onClickItem(item, holder.absoluteAdapterPosition)
        }
    }
}
