/*
 * Loads paged short-drama records from one of two Api tasks and feeds them into an adapter that
 * the activity attaches to its list. page and isCollect are shared state: onRefresh resets page to
 * 1, onLoadMore increments it, and getData then sends them as current and size. The success
 * callback replaces the adapter data for page 1 or appends it for later pages, and reports EMPTY,
 * NO_MORE or ERROR through updateLoadingType. isCollect must be set before the first request,
 * since it picks both the task and the response field that is read.
 */
package com.lorvivan.short_drama.ui

import androidx.databinding.DataBindingUtil
import com.core.network.BaseTask
import com.lorvivan.base.BaseViewModel
import com.lorvivan.base.LoadingType
import com.lorvivan.utils.JumpActivityUtils
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.commone.api.Api
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.LayoutShortDramaHistoryItemBinding
import com.pribevan.xsb_news.response.NewsShortDramaHistoryResponse
import com.pribevan.xsb_news.response.ShortDramaHistoryDetailBean

class ShortDramaHistoryViewModel : BaseViewModel() {
    private val pageSize = 20
    private var page = 1
    var isCollect = false//默认为false是历史
    val recyclerAdapter =
        object :
            BaseRecyclerAdapter<ShortDramaHistoryDetailBean, BaseRecycleViewHolder>(R.layout.layout_short_drama_history_item) {
            // Each row is bound through data binding when shown; a click opens the detail screen
            // with the item's channel_article_id and its current_size, which becomes 0 when null.
            override fun setViewData(
                holder: BaseRecycleViewHolder?,
                data: ShortDramaHistoryDetailBean?,
                position: Int
            ) {
                val binding: LayoutShortDramaHistoryItemBinding? = holder?.itemView?.let { it ->
                    DataBindingUtil.bind(it)
                }
                binding?.let {
                    it.bean = data
                    it.root.setOnClickListener {
                        JumpActivityUtils.jumpToShortDramaDetailActivity(
                            binding.root.context,
                            data?.channel_article_id.toString(),
                            "",
                            data?.current_size ?: 0
                        )
                    }
                }
            }
        }

    private fun getData() {
        // Example: after two load-mores from a refresh the request carries current=3 and size=20.
        val params = mapOf("current" to page, "size" to pageSize)
        val task: BaseTask<RT<NewsShortDramaHistoryResponse>>
        if (!isCollect) {
            task = CreateTaskFactory.createService(Api::class.java).shortPlayHistoryList
        } else {
            task = CreateTaskFactory.createService(Api::class.java).shortPlayLikeList
        }
        task.setParamsMap(params)
        task.setJsonParams(true)
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult
            fun onNetSuccess(response: Any?) {
                response as NewsShortDramaHistoryResponse?
                val data = if (isCollect) response?.likeList else response?.history_List
                if (data != null) {
                    // Page 1 replaces the list, so a refresh drops earlier pages; later pages
                    // append.
                    if (page == 1) {
                        recyclerAdapter.setData(data.records)
                    } else {
                        data.records?.let { recyclerAdapter.data.addAll(it) }
                    }
                    recyclerAdapter.notifyDataSetChanged()
                    // The end is detected when the loaded count equals the server total. With
                    // total 45, pages of 20, 20 and 5 reach 45 and give NO_MORE. With total 0 and
                    // no rows the result is EMPTY. While the counts differ the state is not
                    // changed.
                    if (data.total == recyclerAdapter.data.size) {
                        if (recyclerAdapter.data.size == 0) {
                            updateLoadingType(LoadingType.EMPTY)
                        } else {
                            updateLoadingType(LoadingType.NO_MORE)
                        }
                    }
                } else {
                    updateLoadingType(LoadingType.ERROR)
                }
            }

            @MvpNetResult(isSuccess = false)
            public fun onFail(msg: String?, code: Int) {
                ToastUtils.showToast(XSBCoreApplication.getInstance(), msg)
                if (page > 1) page--
                val data = recyclerAdapter.data
                // ERROR shows only when nothing is loaded yet; with rows already visible the toast
                // alone reports the failure.
                if (data == null || data.isEmpty()) {
                    updateLoadingType(LoadingType.ERROR)
                }
            }
        }, task, 0)
    }

    fun onLoadMore() {
        // page advances before the request and is rolled back on failure, so a failed
        // load-more retries that page next time.
        page++
        getData()
    }

    fun onRefresh() {
        // Resetting to 1 makes the next success replace the adapter data instead of appending to
        // it.
        page = 1
        getData()
    }
}
