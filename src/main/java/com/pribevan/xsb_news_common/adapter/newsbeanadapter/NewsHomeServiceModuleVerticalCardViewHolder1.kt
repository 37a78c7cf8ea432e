/*
 * Shows one news item as a header plus an inner grid of up to three columns, filled from the
 * item's column_news_list. In init, a span lookup, an item decoration and an adapter are attached
 * once. bindData then hands the whole bean to the header and the child list to the grid. The span
 * size, the image ratio and the spacing are all chosen from position % 4, so the three rules must
 * change together. Clicks on a grid cell go to the listener given through setOnItemClickListener.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListOneItemImgLayoutBinding
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListServiceModuleBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class NewsHomeServiceModuleVerticalCardViewHolder1(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {

    /**
     * Every use goes through a safe call, so a null binding means the grid never gets a layout
     * manager or adapter.
     */
    private val binding = DataBindingUtil.bind<NewsItemNewsListServiceModuleBinding>(itemView)


    /**
     * Inflates the single-image cell layout and, on each bind, loads the picture, sets the cell's
     * ratio and sets its click.
     */
    private val contentItemAdapter = object : BaseRecyclerAdapter<NewsBean, NewsHomeServiceModuleVerticalCardViewHolder1.ItemViewHolder>() {
        override fun setViewData(holder: NewsHomeServiceModuleVerticalCardViewHolder1.ItemViewHolder, data: NewsBean, position: Int) {
            val bind1 = DataBindingUtil.bind<NewsItemNewsListOneItemImgLayoutBinding>(holder.itemView)
            bind1?.apply {
                // Only the first picture is shown. An item with no pictures gets the empty placeholder.
                GlideAppUtils.displayImg(img, data.list_pics?.firstOrNull())
                //每组第一个占满一行
                if (position % 4 == 0) {
                    // Position 0 of each group of four gets the wide ratio because it spans all
                    // three columns in getSpanSize below. Positions 1 to 3 get the narrower ratio
                    // for one column each.
                    val params = img.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "w,981:196"
                    img.layoutParams = params
                } else {
                    val params = img.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "w,313:228"
                    img.layoutParams = params
                }
                // The listener is set again on every bind so it holds this cell's data and
                // position. Until setOnItemClickListener is called, onItemClickListener is null
                // and a click does nothing.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(it, data, position)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): NewsHomeServiceModuleVerticalCardViewHolder1.ItemViewHolder {
            return NewsHomeServiceModuleVerticalCardViewHolder1.ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_item_news_list_one_item_img_layout, parent, false), viewType)
        }
    }

    override fun bindData(position: Int, newsBean: NewsBean) {
        binding?.run {
            headView.apply {
                setData(newsBean)
            }
        }
        contentItemAdapter.setData(newsBean.column_news_list)
    }


    class ItemViewHolder(itemView: View, type: Int) : NewsNoPicViewHolder(itemView, type)

    /**
     * Left empty, so this card adds nothing to the base class's bottom-line handling.
     */
    override fun showNewBottomLine(newStyle: Boolean) {
    }

    init {
        binding?.apply {
            val layoutManager = GridLayoutManager(root.context, 3)
            contentrecycle.layoutManager = layoutManager
            // With 3 spans, positions 0, 4, 8… take a whole row and the three items after each
            // take one column, e.g. 0 | 1 2 3 | 4 | 5 6 7.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position % 4 == 0) {
                        3
                    } else {
                        1
                    }
                }
            }
            contentrecycle.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val verticalRightSpace = new_news_item_space.toInt()
                    val verticalSpace = new_news_item_space.toInt() / 2
                    val position = parent.getChildAdapterPosition(view)
                    // A view being removed has no adapter position, so it gets no offsets.
                    if (position == RecyclerView.NO_POSITION){
                        return
                    }
                    val size = position % 4
                    // Only the very first wide item gets bottom space. Later wide items get none.
                    if (position == 0) {
                        outRect.bottom = verticalRightSpace
                    }
                    if (size == 0){
                        outRect.left = 0
                        outRect.right = 0
                    }else{
                        // Each small cell gives up the same total width and outer edges stay
                        // flush. With new_news_item_space 30, verticalSpace is 15. Sizes 1, 2 and
                        // 3 give (left, right) = (0,10), (5,5) and (10,0), so each gap between
                        // cells is 15.
                        outRect.left = verticalSpace*(size-1)/3
                        outRect.right = verticalSpace-verticalSpace*(size)/3
                    }
                }
            })
            contentrecycle.adapter = contentItemAdapter
            // The inner grid does not scroll by itself, so the outer list handles the scrolling.
            contentrecycle.isNestedScrollingEnabled = false
        }
    }

    fun getItemView() = itemView

    /**
     * Returns this holder so the call can be chained.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?) = apply {
        contentItemAdapter.setOnItemClickListener(onItemClickListener)
    }

}
