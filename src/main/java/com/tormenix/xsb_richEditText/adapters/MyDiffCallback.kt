/*
 * Compares two ForumDetailData lists for DiffUtil by matching entries on id. Contents are never
 * reported equal, so every matched entry is dispatched as changed and rebound.
 */
package com.tormenix.xsb_richEditText.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tormenix.xsb_richEditText.models.ForumDetailData

class MyDiffCallback(
    private val oldData: List<ForumDetailData>?,
    private val newData: List<ForumDetailData>?
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldData?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newData?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The non-null assertions hold because a null list reports size zero, so DiffUtil never
        // asks for its positions.
        val oldItem = oldData!![oldItemPosition]
        val newItem = newData!![newItemPosition]
        return oldItem != null && newItem != null && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }
}
