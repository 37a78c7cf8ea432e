/*
 * Renders news rows and highlights the row whose id equals the stored current id. setCurrentId
 * changes that id, redraws the rows and reports where the item sits, which callers use for
 * scrolling.
 */
package com.lorvivan.listen_news.fragment.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.databinding.BroadcastingDialogListItemLayoutBinding
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news_common.bean.NewsBean

class BroadcastingDialogListAdapter :
        BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder>(R.layout.broadcasting_dialog_list_item_layout) {

    /**
     * 当前播放的ID
     */
    private var mCurrentId: String? = null

    /**
     * 设置当前播放位置ID
     */
    fun setCurrentId(id: String?): Int {
        mCurrentId = id
        // The id is kept even when the list is empty, so a later data load still highlights it; in
        // that case -1 is returned and nothing is redrawn. Otherwise every row is refreshed and
        // the first matching position, or -1, is returned.
        if (data?.isNotEmpty() == true) {
            val index = data.indexOfFirst { newsBean -> TextUtils.equals(newsBean?.id, id) }
            notifyDataSetChanged()
            return index
        }
        return -1
    }

    override fun setViewData(holder: BaseRecycleViewHolder?, item: NewsBean?, position: Int) {
        (holder?.itemView?.run {
            if (holder != null) DataBindingUtil.bind<BroadcastingDialogListItemLayoutBinding>(this@run)
            else null
        })?.run {
            // A selected row gets the red title and the animated wave in place of the icon. Each
            // branch sets visibility both ways because views are recycled.
            val selected = TextUtils.equals(mCurrentId, item?.id)
            title.text = item?.list_title
            title.setTextColor(
                    if (selected) {
                        ContextCompat.getColor(holder!!.itemView.context, R.color.color_FF2127)
                    } else {
                        ContextCompat.getColor(holder!!.itemView.context, R.color.color_333333)
                    }
            )
            if (item?.source.isNullOrEmpty()) {
                sourceTxt.visibility = View.GONE
            } else {
                sourceTxt.text = item?.source
                sourceTxt.visibility = View.VISIBLE
            }
            if (selected) {
                icon.visibility = View.GONE
                wave.visibility = View.VISIBLE
                wave.applyAnimation()
            } else {
                icon.visibility = View.VISIBLE
                wave.visibility = View.GONE
            }
        }
    }

}
