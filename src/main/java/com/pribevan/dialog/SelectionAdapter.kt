/*
 * Binds NewsTitleTabBean items to rows that show an icon, a title, a subtitle and a background
 * that alternates by position, and reports taps through onItemClick with the item and its
 * position. The list is held by reference and read on every bind and click, so a change to its
 * contents appears only when rows are bound again.
 */
package com.pribevan.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.mvp.news_title.NewsTitleTabBean
import com.pribevan.xsb_news_common.R
import com.selrovel.core.common.glide.GlideApp

class SelectionAdapter(
    private val items: List<NewsTitleTabBean>,
    private val onItemClick: (NewsTitleTabBean, Int) -> Unit
) : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = view.findViewById(com.pribevan.xsb_news.R.id.iv_icon)
        val tvTitle: TextView = view.findViewById(com.pribevan.xsb_news.R.id.tv_title)
        val tvSubTitle: TextView = view.findViewById(com.pribevan.xsb_news.R.id.tv_subtitle)
        val bg: ImageView = view.findViewById(com.pribevan.xsb_news.R.id.bg)

        init {
            view.setOnClickListener {
                // The listener is set once per holder and reads the current adapter position on
                // each tap; NO_POSITION, or a position past the end of the list during an update,
                // is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && position < items.size) {
                    onItemClick(items[position], position)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvTitle.text = item.title
        holder.tvSubTitle.text = item.desc
        // The same color resource from the common module is shown while the image loads and when
        // loading fails.
        GlideApp.with(holder.ivIcon.context)
            .load(item.icon)
            .placeholder(R.color.color_img_bg_line)
            .error(R.color.color_img_bg_line)
            .into(holder.ivIcon)

        // Even positions (0, 2, 4) use the first background and odd positions the second, so the
        // rows alternate.
        if(position%2==0){
            holder.bg.setBackgroundResource(com.pribevan.xsb_news.R.mipmap.double_select_dialog_item_bg)
        }else{
            holder.bg.setBackgroundResource(com.pribevan.xsb_news.R.mipmap.double_select_dialog_item_bg1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.pribevan.xsb_news.R.layout.dialog_doublehome_item, parent, false)
        return ViewHolder(view)
    }
}
