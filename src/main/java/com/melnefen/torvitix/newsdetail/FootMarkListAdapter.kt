/*
 * Adapter for the browsing history list. It reuses the column adapter's layouts and binding, but
 * items flagged isFootMarkTime become date group headers. A header shows its date as yyyy.MM.dd
 * followed by the weekday. Ordinary rows bind through the parent first and then get a click
 * listener that chooses a destination from gtype and type.
 */
package com.melnefen.torvitix.newsdetail

import android.content.Context
import android.content.Intent
import android.view.View

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.pribevan.mvp.utils.JumpUtils

/**
 * 浏览历史适配器
 */
class FootMarkListAdapter(content: Context) : MelneFenColumnAdapter(content) {

    override fun getItemViewLayoutId(position: Int, item: ColunmNewsListBean): Int {
        // Header items get the group layout; every other item keeps the parent's layout.
        return if (item.isFootMarkTime) R.layout.user_footmark_time_group_layout else super.getItemViewLayoutId(
            position,
            item
        )
    }

    override fun convert(holder: BaseViewHolder?, item: ColunmNewsListBean, position: Int) {
        if (item.isFootMarkTime) {
            val datstring = AppconfigBase.getLongTime(
                item.intime * 1000,
                "yyyy.MM.dd"
            )
            // The weekday is looked up from the formatted date string after parsing it back.
            val timestamp = AppconfigBase.getTimeDate(datstring, "yyyy.MM.dd")
            val weekstr = AppconfigBase.getWeekOfDate(timestamp)
            holder?.setText(R.id.group_time_txt_id, "$datstring $weekstr")
        } else {
            super.convert(holder, item, position)
            if (item.gtype == -1) {
                when (item.type) {
                    24 -> {
                        // The null check means this only runs on layouts that contain the
                        // live-start view.
                        if (holder!!.getView<View>(R.id.melnefen_column_item_live_start_id) != null)
                            holder.getView<View>(R.id.melnefen_column_item_live_start_id).visibility =
                                View.VISIBLE
                    }
                }
            }
            holder?.itemView?.setOnClickListener {
                // With gtype -1 the item's link opens through JumpUtils. Otherwise type 70 opens
                // HeadLineNewsDetailActivty with the id, type 73 opens the video player, and any
                // other type does nothing.
                if (item.gtype == -1) {
                    JumpUtils.activityJump(
                        mContext,
                        item.link
                    )
                } else {
                    if (item.type == 70) {
                        val intent = Intent()
                        intent.putExtra("id", item.id)
                        intent.setClass(mContext, HeadLineNewsDetailActivty::class.java)
                        mContext.startActivity(intent)
                    }
                    if (item.type == 73) {
                        val intent = Intent()
                        intent.putExtra("item_data", AppconfigBase.getVideoBean(item))
                        intent.setClass(mContext, DjhChannelVideoPlayerActivity::class.java)
                        mContext.startActivity(intent)
                    }
                }
            }
        }
    }
}
