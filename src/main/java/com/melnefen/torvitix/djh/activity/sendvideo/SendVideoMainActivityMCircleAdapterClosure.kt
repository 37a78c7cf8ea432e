/*
 * Binds each TempSelectCircleBean row: it shows the root and icon views, titles the row with a
 * fixed prefix plus the bean's name, and registers the delete view for child clicks.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.send.TempSelectCircleBean
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class SendVideoMainActivityMCircleAdapterClosure internal constructor(layoutId: Int):BaseRecyclerAdapter<TempSelectCircleBean>(layoutId) {

    override fun bindView(holder: BaseByViewHolder<TempSelectCircleBean>, bean: TempSelectCircleBean, position: Int) {
        holder.setVisible(R.id.circle_send_root_id,true)
        holder.setVisible(R.id.circle_send_icon,true)
        holder.setText(R.id.circle_send_title, String.format("圈子：%s",bean.name))
        // This only registers the view; the click is handled by whatever child-click listener the
        // adapter's owner sets.
        holder.addOnClickListener(R.id.circle_send_del)
    }
}
