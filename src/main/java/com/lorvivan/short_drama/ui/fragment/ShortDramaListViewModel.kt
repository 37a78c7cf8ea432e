/*
 * Holds the short-drama feed data, the paging request and the FragmentStateAdapter that turns each
 * NewsBean into a BlackVerticalVideoDetailFragment. onRefresh and onLoadMore set the request
 * cursor and call getData. Its callback replaces or extends dataList, notifies the adapter and
 * publishes loading states through updateLoadingType. The adapter reads dataList directly, so
 * every change to the list must be followed by notifyDataSetChanged. fragmentWeakMap lets the
 * hosting fragment find the page created for a selected position.
 */
package com.lorvivan.short_drama.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvivan.base.BaseViewModel
import com.lorvivan.base.LoadingType
import com.pribevan.commone.api.Api
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.request.NewsListRequest
import com.pribevan.xsb_news.response.NewsListResponse
import com.pribevan.xsb_news_common.bean.NewsBean

class ShortDramaListViewModel : BaseViewModel() {
    private var viewPagerAdapter: FragmentStateAdapter? = null
    /**
     * One request object is reused for every call: channel_id is set once in init, and start and
     * list_count are rewritten by each refresh or load-more.
     */
    private var mRequest = NewsListRequest()
    var dataList = mutableListOf<NewsBean>()
    var fragmentWeakMap = HashMap<Int, BlackVerticalVideoDetailFragment>()
    /**
     * Set in onLoadMore and cleared only by load-more callbacks, it stops autoLoadMore from
     * sending a second request while one is pending.
     */
    private var isLoadingMore = false

    init {
        mRequest.channel_id =
            XSBCoreApplication.getInstance().getString(R.string.config_channel_code_short_drama_list)
    }

    private fun getData(isRefresh: Boolean) {
        CreateTaskFactory.createTask(
            object : NetGoCallBack() {

                @MvpNetResult(isSuccess = false)
                fun onFail(msg: String?, code: Int) {
                    if (!isRefresh) isLoadingMore = false
                    ToastUtils.showToast(XSBCoreApplication.getInstance(), msg)
                    // With nothing on screen a failure becomes a full-page error; otherwise the
                    // loaded pages stay and the state returns to NONE.
                    if (dataList.isEmpty()) {
                        updateLoadingType(LoadingType.ERROR)
                    } else {
                        updateLoadingType(LoadingType.NONE)
                    }
                }

                @MvpNetResult()
                fun onNetSuccess(response: Any?) {
                    val newsListResponse = response as NewsListResponse?
                    if (!isRefresh) isLoadingMore = false
                    // NONE is published first, and NO_MORE replaces it below when has_more is
                    // false, so the last state observed reflects the end of the list.
                    updateLoadingType(LoadingType.NONE)
                    newsListResponse?.let {
                        if (isRefresh) {
                            dataList = newsListResponse.article_list
                        } else {
                            dataList.addAll(newsListResponse.article_list)
                        }
                        // With the stable ids below, the adapter keeps fragments whose ids are
                        // still present and drops the others.
                        viewPagerAdapter?.notifyDataSetChanged()

                        if (!newsListResponse.has_more) {
                            updateLoadingType(LoadingType.NO_MORE)
                        }
                    }
                }
            }, CreateTaskFactory.createService<Api>(Api::class.java)
                .getNewsListMore(mRequest), 0
        )
    }

    /**
     * Loads once the selection is within the last three pages. For example, with 10 items the
     * threshold is 7: position 8 triggers a load, but position 7 does not.
     */
    fun autoLoadMore(currentPosition: Int) {
        if (!isLoadingMore && loadingType != LoadingType.NO_MORE
            && (viewPagerAdapter?.itemCount?.minus(3) ?: 0) < currentPosition
        ) {
            onLoadMore()
        }
    }

    fun getAdapter(f: Fragment): FragmentStateAdapter {
        if (viewPagerAdapter == null) {
            viewPagerAdapter = object : FragmentStateAdapter(f) {
                override fun getItemId(position: Int): Long {
                    return dataList[position].forumId?.toLong() ?: super.getItemId(position)
                }

                override fun containsItem(itemId: Long): Boolean {
                    // This must match getItemId, including items that use a position fallback id.
                    return dataList.any { it.forumId == itemId.toString() } ||
                        (itemId >= 0 && itemId < dataList.size && dataList[itemId.toInt()].forumId == null)
                }

                override fun createFragment(position: Int): Fragment {
                    var f = BlackVerticalVideoDetailFragment.newInstance(dataList[position],true)
                    fragmentWeakMap[position] = f
                    f.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY && fragmentWeakMap[position] === f) {
                            fragmentWeakMap.remove(position)
                        }
                    })
                    return f
                }

                override fun getItemCount(): Int {
                    return dataList.size
                }
            }
        }
        return viewPagerAdapter!!
    }

    fun onLoadMore() {
        // Requires at least one item. The cursor is the current count plus the last item's
        // sort_number; with 20 items, list_count is 20 and start is dataList[19].sort_number.
        mRequest.list_count = dataList.size
        mRequest.start = dataList[dataList.size - 1].sort_number
        isLoadingMore = true
        getData(false)
    }

    fun onRefresh() {
        mRequest.start = null
        mRequest.list_count = 0
        // The full-page loading view is shown only when the list is empty, so a pull-to-refresh
        // does not cover pages already shown.
        if (dataList.isEmpty()) {
            updateLoadingType(LoadingType.LOADING)
        }
        getData(true)
    }
}
