package com.pribevan.view.tablayout

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of one page of a [ViewPager2TabAdapter]; viewType is the page's layout. */
open class ViewPager2TabViewHolder(val viewType: Int, itemView: View) : RecyclerView.ViewHolder(itemView)
