/*
 * Holds one view binding and hands its root view to RecyclerView.ViewHolder.
 */
package com.pribevan.widget.underFloor

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewPager2ImageViewHolder<VB : ViewBinding>(
        var vBinding: VB
) : RecyclerView.ViewHolder(vBinding.root)
