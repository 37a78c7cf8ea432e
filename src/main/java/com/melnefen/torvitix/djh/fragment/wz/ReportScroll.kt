/*
 * Reports an exposure event for each list row that comes into view while a RecyclerView scrolls.
 * It remembers the first and last visible positions from the previous call. On the first call it
 * reports the whole visible range; after that it reports only rows outside the stored range. The
 * content id is picked by the row's bean type. It assumes a LinearLayoutManager and a
 * BaseByRecyclerViewAdapter; any other type fails the casts in onScrolled.
 */
package com.melnefen.torvitix.djh.fragment.wz

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.wz.WzCommentListBean
import com.melnefen.torvitix.djh.bean.wz.WzReplyListBean
import com.melnefen.torvitix.djh.bean.wz.WzzbListBean
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.xsb_core_net.application.XSBCoreApplication

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter

class ReportScroll : RecyclerView.OnScrollListener() {

    /**
     * 用于记录上一次RecyclerView显示的前后position
     */
    private var composeFirstPosition = -1
    /**
     * Both -1 means nothing has been reported yet, so the next scroll reports the whole visible
     * range.
     */
    private var composeLastPosition = -1

    private fun action(currentItem: Any, position: Int) {
        // Each when yields null unless the item has its type, so the first matching type supplies
        // the id; a WzCommentListBean uses tid rather than id. Any other type, or a null id, still
        // sends an event, with no content id.
        val reportContentId =
            when (currentItem) {
                is WzzbListBean -> currentItem.id
                else -> null
            } ?: when (currentItem) {
                is WzReplyListBean -> currentItem.id
                else -> null
            } ?: when (currentItem) {
                is WzCommentListBean -> currentItem.tid
                else -> null
            } ?: when (currentItem) {
                is ColunmNewsListBean -> currentItem.id
                else -> null
            }
        XSBCoreApplication.getInstance().reportKafka(
            KafkaReportBean()
                .apply {
                    event = KafkaReportAction.EXPOSURE.value
                    // Mutates the bean's existing properties object and assigns it back.
                    properties = properties
                        .apply {
                            channel = wzChannel_Id
                            contentId = reportContentId?.toString()
                            this.position = position
                        }
                }
        )
    }

    /**
     * RecyclerView also calls this with dx and dy of 0 after a layout changes the visible range,
     * so rows shown by the first layout are reported without the user scrolling.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        //1、得到当前界面显示的item下标
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        //2、得到列表中第一个可见的item下标
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        //3、得到列表中最后一个可见的item下标
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        (recyclerView.adapter as BaseByRecyclerViewAdapter<*, *>)
            .also { adapter ->
                //4、如果是初次加载或刷新会重置第一次可视position和最后一次可视position
                if (composeFirstPosition == composeLastPosition && composeFirstPosition == -1) {
                    val adapterItemCount = adapter.data.size
                    for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                        // findFirstVisibleItemPosition gives -1 when nothing is visible; the
                        // bounds check drops that and any position past the data.
                        if (position >= 0 && position < adapterItemCount) {
                            val currentItem = adapter.data[position] as Any
                            action(currentItem, position)
                        }
                    }
                } else {
                    val adapterItemCount = adapter.data.size
                    //向下滑动时
                    if (lastVisibleItemPosition > composeLastPosition) {
                        // Example: the last visible row was 4 and is now 6, so rows 5 and 6 are
                        // reported.
                        for (position in (composeLastPosition + 1)..lastVisibleItemPosition) {
                            if (position >= 0 && position < adapterItemCount) {
                                val currentItem = adapter.data[position] as Any
                                action(currentItem, position)
                            }
                        }
                    }
                    //向上滑动时
                    if (firstVisibleItemPosition < composeFirstPosition) {
                        // Example: the first visible row was 3 and is now 1, so rows 1 and 2 are
                        // reported.
                        for (position in firstVisibleItemPosition until composeFirstPosition) {
                            if (position >= 0 && position < adapterItemCount) {
                                val currentItem = adapter.data[position] as Any
                                action(currentItem, position)
                            }
                        }
                    }
                }
                // The visible range is stored so the next scroll reports only newly revealed rows.
                composeFirstPosition = firstVisibleItemPosition
                // An empty list stores -1 for both, which puts the listener back into the
                // report-everything state.
                composeLastPosition = lastVisibleItemPosition
            }
    }


}
