/*
 * Shows a special card made of an optional cover image and a nested list of labels, where each
 * label row has a head image and up to three article titles built as TextViews at bind time. The
 * binding is required in init and the inner adapter is attached once, so bindData only pushes the
 * bean's label_list. Title taps resolve a target through NewsCommonUtils.getNewsJump and open it
 * with JumpUtils, while the cover and head images jump straight to the bean's url or the label's
 * link.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.FontSwitcher
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.bean.NewsBeanLabelBean
import com.pribevan.xsb_news_common.databinding.NewsItemSpecialCardBinding
import com.pribevan.xsb_news_common.databinding.NewsItemSpecialCardItemBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils
import com.pribevan.xsb_news_common.utils.NewsCommonUtils

class NewsSpecialCardViewHolder(itemView: View?, viewType: Int) : NewsBeanViewHolder(itemView, viewType) {
    private var binding: NewsItemSpecialCardBinding
    private val adapter = object : BaseRecyclerAdapter<NewsBeanLabelBean, BaseRecycleViewHolder>(R.layout.news_item_special_card_item) {
        // Builds one title view per call: 16sp dark text capped at two lines with an end ellipsis,
        // padded by DIMEN_14DP horizontally and DIMEN_6DP vertically. A tap takes the pair from
        // getNewsJump, passing its second value as the target and its first as the extras Bundle.
        fun getContentView(context: Context, bean: NewsBean?): View {
            val view = TextView(context).apply {
                setText(bean?.list_title)
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                this.textSize = 16f
                setLineSpacing(1f, 1.2f)
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                val padding = context.resources.getDimensionPixelSize(R.dimen.DIMEN_14DP)
                val padding_vertical = context.resources.getDimensionPixelSize(R.dimen.DIMEN_6DP)
                this.setPadding(padding, padding_vertical, padding, padding_vertical)
                setOnClickListener {
                    NewsCommonUtils.getNewsJump(bean).apply { JumpUtils.activityJump(context, this.second as String?, this.first as Bundle?) }
                }
            }
            //这个一行代码就能动态替换字体大小
            FontSwitcher.getInstance(context).attachTextView(view)
            return view
        }

        override fun setViewData(holder: BaseRecycleViewHolder?, data: NewsBeanLabelBean?, position: Int) {
            var binding: NewsItemSpecialCardItemBinding? = if (holder != null) DataBindingUtil.bind(holder.itemView) else null
            binding?.apply {
                // Clears the titles a recycled row still holds; without this each rebind would
                // append its titles after the old ones.
                content.removeAllViews()
                GlideAppUtils.disPlay(headImg.context, data?.pic_selected, headImg)
                headImg.setOnClickListener { JumpUtils.activityJump(headImg.context, data?.link) }

                //每次只取前三个主题
                data?.content_list?.also {
                    // A list of 5 adds views for indices 0, 1 and 2, a list of 1 adds only index
                    // 0, and an empty or null list leaves the container empty.
                    if (it.size > 0) {
                        content.addView(getContentView(content.context, it[0]))
                    }
                    if (it.size > 1) {
                        content.addView(getContentView(content.context, it[1]))
                    }
                    if (it.size > 2) {
                        content.addView(getContentView(content.context, it[2]))
                    }
                }


            }

        }

    }

    init {
        // Both the itemView and its binding are asserted non-null, so a view not inflated from the
        // card layout throws here.
        binding = DataBindingUtil.bind(itemView!!)!!
        binding.recyclerView.adapter = adapter
    }

    override fun bindData(position: Int, newsBean: NewsBean) {
        //图片
        if(!newsBean.list_pics.isNullOrEmpty() && newsBean.list_pics.size > 0){
            // Only the first picture is shown; with no pictures the thumb is hidden so a recycled
            // holder does not keep an old image visible.
            GlideAppUtils.disPlay(binding.thumb.context, newsBean.list_pics?.get(0), binding.thumb)
            binding.thumb.visibility = View.VISIBLE
        }else{
            binding.thumb.visibility = View.GONE
        }
        binding.thumb.setOnClickListener { JumpUtils.activityJump(binding.thumb.context, newsBean.url) }
        //动态列表
        adapter.setData(newsBean.label_list)
    }

    fun getItemView(): View? {
        return itemView
    }
}
