/*
 * Binds newspaper page images lazily: a page's image is filled and shown only after its position
 * is marked in hasShowList, which restarts as page 0 on each setData. addShow marks a page and its
 * two neighbours and rebinds each newly marked one, so the pages next to the current one are
 * preloaded. A tapped area opens the paper detail through the view model.
 */
package com.lorvivan.newspaper.adapter

import android.view.View
import com.lorvivan.newspaper.bean.NewsPaperBean
import com.lorvivan.newspaper.dialog.NewsPaperImageView
import com.lorvivan.newspaper.ui.NewsPaperViewModel
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R

class NewsPaperReadAdapter :
    BaseRecyclerAdapter<NewsPaperBean, BaseRecycleViewHolder>(R.layout.layout_news_paper_read_image_item) {
    private var hasShowList = mutableListOf<Int>()
    var mViewModel: NewsPaperViewModel? = null
    //添加入缓存
    private fun addPosition(position: Int) {
        // Out-of-range neighbours, such as -1 for the first page or itemCount for the last, are
        // dropped, and marked positions are not rebound again.
        if (position < 0 || itemCount <= 0 || position >= itemCount) return
        if (!hasShowList.contains(position)) {
            hasShowList.add(position)
            notifyItemChanged(position)
        }
    }
    /**
     * 预加载 前后一张
     * */
    fun addShow(position: Int) {
        addPosition(position - 1)
        addPosition(position)
        addPosition(position + 1)
    }

    override fun setData(data: List<NewsPaperBean>?): BaseRecyclerAdapter<NewsPaperBean, BaseRecycleViewHolder> {
        hasShowList.clear()
        // Reset before the data is applied, so only the first page shows on the first bind.
        hasShowList.add(0)
        super.setData(data)
        return this
    }

    override fun setViewData(
        holder: BaseRecycleViewHolder,
        data: NewsPaperBean,
        position: Int
    ) {
        val image: NewsPaperImageView? = holder.itemView.findViewById(R.id.image_paper)
        if (hasShowList.contains(position) && image != null) {
            image.visibility = View.VISIBLE
            image.setData(data)
            image.setOnAreaClickListener(object : NewsPaperImageView.OnAreaClickListener {
                override fun onAreaClicked(s: String?) {
                    // The !! calls throw if paper_id or id is null, and with no view model set a
                    // tap does nothing.
                    mViewModel?.toPaperDetail(image, s.toString(), data.paper_id!!, data.id!!.toString())
                }
            })
        } else {
            // A recycled holder may still show another page; hide it until this page is marked.
            image?.visibility = View.INVISIBLE
        }
    }
}
