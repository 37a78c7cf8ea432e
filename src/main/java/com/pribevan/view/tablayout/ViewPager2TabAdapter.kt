/*
 * Supplies a RecyclerView adapter whose page count is the size of data, or 0 when data is null.
 * Binding does nothing here, so a subclass fills the pages.
 */
package com.pribevan.view.tablayout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class ViewPager2TabAdapter<T>() : RecyclerView.Adapter<ViewPager2TabViewHolder>() {
    var layout: Int? = null
    var data: List<T>? = null

    constructor(layout: Int) : this() {
        this.layout = layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPager2TabViewHolder {
        // When layout is unset, viewType is used as the layout id. The default view type is 0, so
        // a layout must be set or getItemViewType overridden.
        return ViewPager2TabViewHolder(
            viewType,
            LayoutInflater.from(parent.context).inflate(layout ?: viewType, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewPager2TabViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = data?.size ?: 0

    fun getPageTitle(position: Int): CharSequence? = null
}
