/*
 * Reports list items as they come into view while a RecyclerView scrolls. addExposureListener
 * attaches a scroll listener that turns the layout manager's visible range into a first and last
 * position and passes them to doCheckReport. doCheckReport compares that range with the one last
 * stored for the same owner and reports each newly reached position through KafkaReportHelper,
 * then stores the new range. All state is one shared map keyed by the owner's hashCode; an owner
 * seen for the first time starts from the range 0 to 0.
 */
package com.pribevan.xsb_news_common.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.bean.KafkaProperties
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.mvp.utils.KafkaReportHelper
import com.pribevan.xsb_news_common.bean.NewsBean

object ExposureHelper {
    private val TAG = "ExposureHelper"

    /**
     * Insertion-ordered map from owner hashCode to the last visible range seen; the code here
     * never removes entries.
     */
    private val map = linkedMapOf<Int, ExposureInfoBean>()

    /**
     * getProperties, when given, supplies the report data for each position; when it is omitted,
     * NewsBean data from the adapter is used instead.
     */
    fun addExposureListener(
        owner: Any,
        recyclerView: RecyclerView,
        getProperties: ((Int) -> KafkaProperties)? = null
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only staggered-grid and linear layout managers are handled (GridLayoutManager
                // extends LinearLayoutManager); any other manager produces no reports.
                when (val layoutManager = recyclerView.layoutManager) {
                    is StaggeredGridLayoutManager -> {
                        val firstVisibleItems = layoutManager.findFirstVisibleItemPositions(IntArray(layoutManager.spanCount))
                        // Staggered grids return one position per span. The smallest first and
                        // largest last give the whole visible range, a span showing no item
                        // (NO_POSITION) is left out, and empty arrays or no item at all give 0.
                        val firstVisiblePosition = firstVisibleItems.filter { it != RecyclerView.NO_POSITION }.minOrNull() ?: 0
                        val lastVisibleItems = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                        // When no span shows an item the largest last position is negative, and it
                        // is raised to 0.
                        val lastVisiblePosition = lastVisibleItems.maxOrNull()?.coerceAtLeast(0) ?: 0
                        doCheckReport(firstVisiblePosition,lastVisiblePosition,owner,recyclerView,getProperties)
                    }

                    is LinearLayoutManager -> {
                        // NO_POSITION (-1) from an empty list becomes 0, so the range passed on is
                        // never negative.
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition().coerceAtLeast(0)
                        doCheckReport(firstVisiblePosition,lastVisiblePosition,owner,recyclerView,getProperties)
                    }
                }
            }
        })
    }


    internal fun doCheckReport(
        firstVisiblePosition: Int,
        lastVisiblePosition: Int,
        owner: Any,
        recyclerView: RecyclerView,
        getProperties: ((Int) -> KafkaProperties)? = null
    ) {
        // Owners are matched by hashCode only, so two owners with equal hashes share one stored
        // range.
        val isCurPageExist = map.filterKeys { owner.hashCode() == it }.any()
        if (!isCurPageExist)
            map[owner.hashCode()] = ExposureInfoBean(0, 0)
        map[owner.hashCode()]?.let { last ->


            //上滑，需要从上边开始逐个上报未上报的
            if (firstVisiblePosition < last.firstVisiblePosition) {
                // Scrolling up reports positions from the new first up to, but not including, the
                // old first. For example, an old range of 6..10 and a new one of 3..7 report 3, 4
                // and 5.
                for (l in firstVisiblePosition until last.firstVisiblePosition) {

                    // The callback wins. Without it, an item is reported only when the adapter is
                    // a BaseRecyclerAdapter whose item at l is a NewsBean, using its forumId,
                    // channel_id and l; otherwise l is skipped.
                    var properties: KafkaProperties? = getProperties?.invoke(l)
                    if (properties == null) {
                        if (recyclerView.adapter is BaseRecyclerAdapter<*, *> && (recyclerView.adapter as BaseRecyclerAdapter<*, *>).data[l] is NewsBean) {
                            properties = KafkaProperties()
                            properties.contentId =
                                ((recyclerView.adapter as BaseRecyclerAdapter<*, *>).data[l] as NewsBean).forumId
                            properties.channelId =
                                ((recyclerView.adapter as BaseRecyclerAdapter<*, *>).data[l] as NewsBean).channel_id
                            properties.position = l
                        }
                    }
                    properties?.let { p ->
                        KafkaReportHelper.instance
                            .reportKafka(KafkaReportBean(KafkaReportAction.EXPOSURE.value, p))
                    }
                }
            }

            //下滑，需要从旧的滚动处开始上报
            if (lastVisiblePosition > last.lastVisiblePosition) {
                // Scrolling down reports from the old last position up to, but not including, the
                // new last. For example, old 0..5 and new 2..8 report 5, 6 and 7, and on an
                // owner's first call (stored 0..0) a visible 0..4 reports 0 through 3.
                for (l in last.lastVisiblePosition until lastVisiblePosition) {
                    var properties: KafkaProperties? = getProperties?.invoke(l)
                    if (properties == null) {

                        if (recyclerView.adapter is BaseRecyclerAdapter<*, *> && (recyclerView.adapter as BaseRecyclerAdapter<*, *>).data[l] is NewsBean) {
                            properties = KafkaProperties()
                            properties.contentId =
                                ((recyclerView.adapter as BaseRecyclerAdapter<*, *>).data[l] as NewsBean).forumId
                            properties.channelId =
                                ((recyclerView.adapter as BaseRecyclerAdapter<*, *>).data[l] as NewsBean).channel_id
                            properties.position = l
                        }
                    }
                    properties?.let { p ->
                        KafkaReportHelper.instance
                            .reportKafka(KafkaReportBean(KafkaReportAction.EXPOSURE.value, p))
                    }
                }
            }

        }

        // The range is stored after the reports, so the next scroll event only reports positions
        // beyond this one.
        map[owner.hashCode()] = ExposureInfoBean(firstVisiblePosition, lastVisiblePosition)


    }
}
