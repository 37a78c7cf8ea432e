/*
 * Binds a SimpleUserData to a row in the like list. The view holder binds its views once at
 * creation. Each bind loads headimgurl as a circle-cropped image and makes the whole row open
 * item.link through JumpUtils.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumDetailLayoutLikeBinding
import com.tormenix.xsb_richEditText.base.multitype.ViewHolderInflater
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.pribevan.mvp.utils.JumpUtils

class ForumDetailLikeHolder :
    ViewHolderInflater<SimpleUserData, ForumDetailLikeHolder.MViewHolder>() {
    inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ForumDetailLayoutLikeBinding = ForumDetailLayoutLikeBinding.bind(itemView)
    }

    override fun onBindViewHolder(
        holder: MViewHolder,
        item: SimpleUserData
    ) {
        holder.mBinding.header.also {
            // Loading into the same view replaces any earlier pending request, so a recycled row
            // does not end up showing the previous user's image.
            Glide.with(holder.itemView)
                .load(item.headimgurl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(it)
        }
        holder.itemView.setOnClickListener {
            JumpUtils.activityJump(it.context, item.link)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        return MViewHolder(inflater.inflate(R.layout.forum_detail_layout_like, parent, false))
    }
}
