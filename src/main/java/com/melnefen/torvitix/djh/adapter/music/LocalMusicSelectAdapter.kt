/*
 * Binds each local music row: the time view shows the formatted duration and add time joined by 丨,
 * and the name view shows the file name, set to null when the bean is null.
 */
package com.melnefen.torvitix.djh.adapter.music

import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.music.LocalMusicBean

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class LocalMusicSelectAdapter : BaseRecyclerAdapter<LocalMusicBean>(R.layout.local_select_music_item_layout) {
    override fun bindView(holder: BaseByViewHolder<LocalMusicBean>?, bean: LocalMusicBean?, position: Int) {

        bean?.run {
            // Duration is divided by 1000 and addTime is multiplied by 1000, so 215000 becomes
            // 215.
            val time = duration.toInt()
            holder?.setText(R.id.time,
                "${AppUtils.formatDuration(time / 1000)}丨${AppUtils.formatTimestamp(addTime * 1000, "yyyy-MM-dd HH:mm")}"
            )
        }
        holder?.setText(R.id.name, bean?.fileName)
    }
}
