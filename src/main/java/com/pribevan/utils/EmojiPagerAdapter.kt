/*
 * Shows each emoji group as one page holding a grid, and builds a fresh EmojiItemAdapter for it on
 * each bind. Both click lambdas are read when holders are created or bound, so they must be set
 * before the adapter produces pages.
 */
package com.pribevan.utils

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.adapter.viewholder.NewsBaseAdapter
import com.pribevan.xsb_news_common.adapter.viewholder.NewsBaseViewHolder
import com.pribevan.xsb_news_common.databinding.NewsItemEmojiPagerLayoutBinding

class EmojiPagerAdapter : NewsBaseAdapter<NewsItemEmojiPagerLayoutBinding, EmojiJsonGroup>() {
    var onItemClickLambda: ((value: String?, key: String?, v: View, position: Int, remainNums: Int) -> Unit)? = null
    var onDelClickLambda: ((v: View) -> Unit)? = null

    override fun onCreateViewHolder(viewHolder: NewsBaseViewHolder<NewsItemEmojiPagerLayoutBinding>) {
        // A null onDelClickLambda leaves the backspace key without a listener, and setting it
        // later does not reach pages already created.
        viewHolder.itemView.findViewById<ImageView>(R.id.img_backspace).apply {
            setOnClickListener(onDelClickLambda?.let { lambda -> View.OnClickListener { lambda(it) } })
        }
    }

    override fun onBindViewHolder(
        holder: NewsBaseViewHolder<NewsItemEmojiPagerLayoutBinding>,
        data: EmojiJsonGroup,
        position: Int
    ) {
        val emojiItemAdapter = EmojiItemAdapter(data)
        emojiItemAdapter.onItemClickLambda = onItemClickLambda
        emojiItemAdapter.mapEmojis = data.emojiMap
        holder.mBinding?.rteEmojiPanelGridView?.apply {
            // The grid's column count follows the group, which matches the cell width that
            // EmojiItemAdapter derives from numColumns.
            layoutManager =
                GridLayoutManager(holder.itemView.context, data.numColumns)
            adapter = emojiItemAdapter
        }
    }
}
