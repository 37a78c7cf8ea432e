/*
 * Binds a topic row whose body is a two-column grid RecyclerView of the bean's ads, placed inside
 * a LinearLayout container, and then shows the more button. A map keyed by adapter position can
 * hold a RecyclerView for each position. When it has one, that view is reused; otherwise a new
 * grid is built on this bind.
 */
package com.melnefen.torvitix.djh.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.newsdetail.AdvertTopicListAdapter
import me.jingbin.library.adapter.BaseByViewHolder
import java.util.HashMap

class FeaturedTopicsHolder(viewGroup: ViewGroup, layoutId: Int) : BaseByViewHolder<ColunmNewsListBean>(viewGroup, layoutId) {
    private var mTopicRecy: HashMap<Int, RecyclerView>? = null
    override fun onBaseBindView(holder: BaseByViewHolder<ColunmNewsListBean>, bean: ColunmNewsListBean, position: Int) {
        setIconHeight(bean)
        if (mTopicRecy == null) {
            mTopicRecy = HashMap()
        }
        val linearLayouts = holder.getView<LinearLayout>(R.id.advert_item_header_recy1_id)
        val s = bean.ads
        // A view can have only one parent, so the stored RecyclerView is detached from its old
        // parent before addView, which would otherwise throw IllegalStateException.
        if (mTopicRecy!!.containsKey(position)) {
            val normalRecyclerView = mTopicRecy!![position]!!
            if (normalRecyclerView.parent != null) {
                (normalRecyclerView.parent as ViewGroup).removeView(normalRecyclerView)
            }
            if (linearLayouts.childCount != 0) {
                linearLayouts.removeAllViews()
            }
            (normalRecyclerView.adapter as AdvertTopicListAdapter).addData(s)
            linearLayouts.addView(normalRecyclerView)
        } else {
            // Clearing first keeps exactly one grid in the container when a recycled holder is
            // rebound.
            if (linearLayouts.childCount != 0) {
                linearLayouts.removeAllViews()
            }
            var advertTopicListAdapter = AdvertTopicListAdapter(linearLayouts.context)
            val recyclerView = RecyclerView(linearLayouts.context)
            // Not focusable, so the nested grid does not take focus from the outer list.
            recyclerView.isFocusable = false
            recyclerView.isFocusableInTouchMode = false
            val gridLayoutManager = GridLayoutManager(linearLayouts.context, 2)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = advertTopicListAdapter
            advertTopicListAdapter.addData(s)
            linearLayouts.addView(recyclerView)
        }
        // The more button is shown on every bind and registered for the holder's child click
        // handling.
        holder.setVisible(R.id.more_root_click, true)
        holder.addOnClickListener(R.id.more_root_click)
    }
}
