/*
 * Shows one news item as a header above a two-column grid of image-and-title cells, filled from
 * column_news_list. In init, the grid's layout manager, spacing and adapter are attached once.
 * bindData then gives the header the bean and the grid its child list. The app-wide listIdent
 * setting picks both each cell's background colour and the card's background drawable. Cell clicks
 * go to the listener set through setOnItemClickListener.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListServiceModuleItemThreeLayoutBinding
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListServiceModuleThreeBinding
import com.selrovel.core.common.glide.GlideApp

class NewsHomeServiceModuleVerticalCardViewHolder3(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {

    private val binding = DataBindingUtil.bind<NewsItemNewsListServiceModuleThreeBinding>(itemView)

    /**
     * Inflates the image-and-title cell layout. On each bind, it fills the image and title, sets
     * the click and sets the background.
     */
    private val contentItemAdapter = object : BaseRecyclerAdapter<NewsBean, NewsHomeServiceModuleVerticalCardViewHolder3.ItemViewHolder>() {
        override fun setViewData(holder: NewsHomeServiceModuleVerticalCardViewHolder3.ItemViewHolder, data: NewsBean, position: Int) {
            val bind1 = DataBindingUtil.bind<NewsItemNewsListServiceModuleItemThreeLayoutBinding>(holder.itemView)
            bind1?.apply {
                // Only the first picture is loaded. An empty list_pics loads nothing. While loading, and
                // on failure, the same colour fills the image.
                GlideApp.with(img.context).load(data.list_pics.firstOrNull())
                        .placeholder(R.color.color_img_bg_line)
                        .error(R.color.color_img_bg_line)
                        .into(img)
                title.text = data.list_title
                // Set on every bind so the listener gets this cell's data and position. If no
                // listener was given, nothing happens.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(it, data, position)
                }
                // When listIdent is 0, the cell is white. Any other value gives the fixed light
                // colour, matching the drawable that getItemBackground picks for the card.
                bgroot.setBackgroundColor(
                        if (AppBaseConfigUtils.getInstance().listIdent == 0) {
                            resources.getColor(R.color.white)
                        } else {
                            Color.parseColor("#F1F4F8")
                        }
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHomeServiceModuleVerticalCardViewHolder3.ItemViewHolder {
            return NewsHomeServiceModuleVerticalCardViewHolder3.ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_item_news_list_service_module_item_three_layout, parent, false), viewType)
        }
    }

    override fun bindData(position: Int, newsBean: NewsBean) {
        binding?.run {
            headView?.apply {
                setData(newsBean)
            }
        }
        contentItemAdapter.setData(newsBean.column_news_list)
    }


    class ItemViewHolder(itemView: View, type: Int) : NewsNoPicViewHolder(itemView, type)

    override fun showNewBottomLine(newStyle: Boolean) {
    }

    init {
        binding?.apply {
            // Every cell spans one of the 2 columns, so even positions sit on the left and odd
            // positions on the right.
            val layoutManager = GridLayoutManager(root.context, 2)
            contentrecycle.layoutManager = layoutManager
            contentrecycle.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // For example, new_news_item_space 30 gives verticalSpace 15. Each inner side
                    // then gets 15/2 = 7 through integer division, so the gap between columns is
                    // 14, and every cell gets 15 below it.
                    val verticalSpace = (new_news_item_space / 2).toInt()
                    val position = parent.getChildAdapterPosition(view)
                    if (position == RecyclerView.NO_POSITION){
                        return
                    }
                    // Only the inner sides get spacing, so the outer edges of the two columns stay
                    // flush with the grid.
                    if(position%2 == 0){
                        outRect.left = 0
                        outRect.right = verticalSpace/2
                    }else{
                        outRect.left = verticalSpace/2
                        outRect.right = 0
                    }
                    outRect.bottom = verticalSpace
                }
            })
            contentrecycle.adapter = contentItemAdapter
            // Scrolling is left to the outer list.
            contentrecycle.isNestedScrollingEnabled = false
        }
    }

    /**
     * A listIdent other than 0 swaps in this card's own background. A listIdent of 0 keeps the
     * base class's choice.
     */
    override fun getItemBackground(bean: NewsBean?, position: Int): Int {
        if (AppBaseConfigUtils.getInstance().listIdent != 0){
            return R.drawable.bg_home_services_module_verticalcardview_holder_bg
        }else{
            return super.getItemBackground(bean, position)
        }
    }

    fun getItemView() = itemView

    /**
     * Returns this holder for chaining. A null listener is passed on to the adapter as it is.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?) = apply {
        contentItemAdapter.setOnItemClickListener(onItemClickListener)
    }

}
