/*
 * Binds a plain string as the text of a forum topic title row, so each bind only sets the text.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumTopicLayoutTitleBinding
import com.tormenix.xsb_richEditText.base.multitype.ViewHolderInflater

class ForumTopicTitleHolder :
    ViewHolderInflater<String, ForumTopicTitleHolder.MViewHolder>() {

    /**
     * The binding is made once per inflated view and reused on every rebind.
     */
    inner class MViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val mBinding = ForumTopicLayoutTitleBinding.bind(containerView)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MViewHolder {
        val inflate = inflater.inflate(R.layout.forum_topic_layout_title, parent, false)
        return MViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: MViewHolder, item: String) {
        holder.mBinding.tvTitle.text = item
    }
}
