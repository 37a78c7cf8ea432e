/*
 * Shows one emoji group as a grid of square cells, each loading its emoji image through Glide and
 * reporting taps to a lambda the caller sets. Cell size is the screen width, read once when the
 * adapter is built, divided by the group's column count. mapEmojis, which is set after
 * construction, supplies the keys and image paths in insertion order.
 */
package com.pribevan.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.adapter.viewholder.NewsBaseViewHolder
import com.pribevan.xsb_news_common.databinding.NewsItemEmojiItemBinding

class EmojiItemAdapter(var emojiJsonGroup: EmojiJsonGroup) :
    RecyclerView.Adapter<NewsBaseViewHolder<NewsItemEmojiItemBinding>>() {
    /**
     * Read once per adapter, so every cell and image size below is derived from this value.
     */
    val width = DensityUtil.getScreenWidth(XSBCoreApplication.getInstance())

    var onItemClickLambda: ((value: String?, key: String?, v: View, position: Int, remainNums: Int) -> Unit)? = null

    var mapEmojis: LinkedHashMap<String, String>? = null

    /**
     * A null map shows an empty grid, so mapEmojis must be assigned before anything appears.
     */
    override fun getItemCount(): Int {
        return mapEmojis?.size ?: 0
    }

    override fun onBindViewHolder(holder: NewsBaseViewHolder<NewsItemEmojiItemBinding>, position: Int) {
        // The position-th key in insertion order; the key list is rebuilt on every bind.
        val key = mapEmojis?.keys?.toList()?.get(position)
        val value = if (key != null) {
            mapEmojis?.get(key)
        } else {
            null
        }

        // The cell is square: for example, a width of 1080 px over 6 columns gives 180 px.
        val itemLength = width / emojiJsonGroup.numColumns
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemLength
        layoutParams.height = itemLength
        holder.itemView.layoutParams = layoutParams

        holder.mBinding?.rteEmojiItemImageView?.run {

            // Base emoji use a fixed dimension. Other emoji split the width left after numColumns
            // + 1 gaps: with a 12 px gap, (1080 - 12 * 7) / 6 = 166 px.
            val padding =
                if (emojiJsonGroup.baseEmoji) {
                    holder.mBinding?.rteEmojiItemImageView?.resources?.getDimensionPixelSize(R.dimen.news_base_emoji_size)
                        ?: 0
                } else {
                    (width - resources.getDimensionPixelSize(R.dimen.news_emoji_size_other_space) * (emojiJsonGroup.numColumns + 1)) / emojiJsonGroup.numColumns
                }

            // the image view's own params, not the item's local layoutParams above
            this.layoutParams?.height = padding
            this.layoutParams?.width = padding
            // The size parameters are stripped from the path before loading.
            Glide.with(this)
                .load(EmojiUtils.getRealPath(value))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)

        }

        // The listener receives the key, then the image path, the view, the position and the cell
        // size, in that order.
        holder.itemView.setOnClickListener {
            onItemClickLambda?.run {
                this.invoke(key, value, it, position, itemLength)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsBaseViewHolder<NewsItemEmojiItemBinding> {
        return NewsBaseViewHolder(
            NewsItemEmojiItemBinding.inflate(
                LayoutInflater.from(
                    parent
                        .context
                ), parent, false
            )
        )
    }
}
