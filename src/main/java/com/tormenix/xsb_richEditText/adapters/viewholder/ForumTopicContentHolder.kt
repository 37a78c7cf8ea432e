/*
 * Shows a list of forum subjects as a three-column grid nested inside one row of an outer list.
 * Each bind builds a new GridLayoutManager and MultiTypeAdapter for that grid. It registers
 * ForumTopicContentItemHolder for ForumSubjectData with the same click listener and then hands the
 * adapter the whole list, so nothing from an earlier bind's adapter is reused.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumTopicLayoutGridBinding
import com.tormenix.xsb_richEditText.base.multitype.MultiTypeAdapter
import com.tormenix.xsb_richEditText.base.multitype.ViewHolderInflater
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.pribevan.utils.dp
import com.pribevan.view.divider.RecycleItemDecoration

class ForumTopicContentHolder(private val itemClickLister: ForumTagItemClickListener) :
    ViewHolderInflater<List<ForumSubjectData>, ForumTopicContentHolder.MViewHolder>() {

    inner class MViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val mBinding = ForumTopicLayoutGridBinding.bind(containerView)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MViewHolder {
        val inflate = inflater.inflate(R.layout.forum_topic_layout_grid, parent, false)
        return MViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: MViewHolder, item: List<ForumSubjectData>) {
        // The three spans here must match the divide-by-3 cell width that
        // ForumTopicContentItemHolder computes.
        val gridLayoutManager = GridLayoutManager(holder.itemView.context, 3)
        val itemDecoration = RecycleItemDecoration(10f.dp)
        // The holder is recycled across binds, so the decoration is added only when none is
        // present; otherwise the 10dp spacing would stack up on every rebind.
        if (holder.mBinding.rvList.itemDecorationCount == 0) {
            holder.mBinding.rvList.addItemDecoration(itemDecoration)
        }
        holder.mBinding.rvList.layoutManager = gridLayoutManager
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(
            ForumSubjectData::class.java,
            ForumTopicContentItemHolder(itemClickLister)
        )
        holder.mBinding.rvList.adapter = multiTypeAdapter
        multiTypeAdapter.setItems(item)
        // Redraws every cell from the list just set; an empty list leaves the grid blank.
        multiTypeAdapter.notifyDataSetChanged()
    }
}
