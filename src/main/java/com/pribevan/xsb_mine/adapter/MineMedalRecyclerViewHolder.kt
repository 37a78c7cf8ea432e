/*
 * Holds a medal row's view binding and forwards root-view clicks to a callback that can be
 * assigned after construction.
 */
package com.pribevan.xsb_mine.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class MineMedalRecyclerViewHolder<VB : ViewBinding>(val binding :VB ) :RecyclerView.ViewHolder(binding.root){
    init {
        binding.root.setOnClickListener { jumToMineMedalUrl?.invoke(it) }
    }

    var jumToMineMedalUrl :((View) -> Unit)? = null
}
