/*
 * Keeps its own list of medals and binds each one to a holder built from the subclass's
 * ViewBinding. onBindViewHolder searches the item's view tree depth-first for the first ImageView
 * and loads the medal icon into it with Glide. It also hands the current jumToMineMedalUrl
 * callback to the holder on each bind, so a callback set later reaches a holder on its next bind.
 */
package com.pribevan.xsb_mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.pribevan.xsb_mine.bean.MineMedalBean

/**
 * 徽章 / 认证列表: 子类给出每项的视图 (initVb); 每项显示徽章图标, 点击交给 jumToMineMedalUrl.
 */
abstract class MineMedalRecyclerAdapter<VB : ViewBinding> : RecyclerView.Adapter<MineMedalRecyclerViewHolder<VB>>() {
    private val medals = mutableListOf<MineMedalBean>()
    var jumToMineMedalUrl: ((View) -> Unit)? = null

    abstract fun initVb(parent: ViewGroup): VB

    fun setMineMedalBeanList(list: List<MineMedalBean>?) {
        medals.clear()
        // A null list leaves the adapter empty.
        if (list != null) medals.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineMedalRecyclerViewHolder<VB> {
        return MineMedalRecyclerViewHolder(initVb(parent))
    }

    override fun onBindViewHolder(holder: MineMedalRecyclerViewHolder<VB>, position: Int) {
        holder.jumToMineMedalUrl = jumToMineMedalUrl
        val image = findImage(holder.binding.root)
        if (image != null) {
            Glide.with(image).load(medals[position].icon).into(image)
        }
    }

    override fun getItemCount(): Int = medals.size

    private fun findImage(view: View): ImageView? {
        if (view is ImageView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Returns the first match in child order. An item with no ImageView shows no icon.
                findImage(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
