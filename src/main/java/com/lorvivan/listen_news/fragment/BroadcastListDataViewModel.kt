/*
 * Fetches pages of a news channel's article list for the listening dialog, keeps only articles
 * that have an audio_url, and holds them in a shared adapter. requestData sets the paging fields,
 * sends the request and handles the result. Paging can be a refresh, a load-more from the
 * adapter's last item, or a load from a given anchor list. On success it replaces or extends the
 * adapter data, sets the loading state, and passes the whole list to ListenNewsServiceManager when
 * an instance exists. mRequest is reused across calls, so each call overwrites its fields before
 * sending.
 */
package com.lorvivan.listen_news.fragment

import com.core.network.BaseTask
import com.lorvivan.base.BaseViewModel
import com.lorvivan.base.LoadingType
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.listen_news.fragment.adapter.BroadcastingDialogListAdapter
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils
import com.pribevan.commone.api.Api
import com.pribevan.mvp.utils.CheckThreadLiveData
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.request.NewsListRequest
import com.pribevan.xsb_news.response.NewsListResponse
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_uploader_video.slice.utils.deepCopy

class BroadcastListDataViewModel : BaseViewModel() {
    /**
     * Receives only refresh results; load-more pages go straight into the adapter.
     */
    var refreshDataLiveData = CheckThreadLiveData<List<NewsBean>>()
    val adapter = BroadcastingDialogListAdapter()
    @JvmField
    var mRequest = NewsListRequest()
    /**
     * Stays empty when the config is null or no item in it is marked defaultSelected.
     */
    var channel_id: String = ""

    init {
        // Each selected item overwrites channel_id, so when several are marked the last one wins.
        AppBaseConfigUtils.getInstance().listenNewsConfig?.forEach {
            if (it.defaultSelected) {
                channel_id = it.channelId
            }
        }
    }

    /**
     * retry counts how many more delayed attempts a failure may trigger; for example, retry = 2
     * allows two retries, and the third failure shows the toast. A non-null articleList takes
     * precedence over isRefresh and supplies the paging anchor.
     */
    fun requestData(isRefresh: Boolean, retry: Int = 0, articleList: List<NewsBean?>? = null) {
        if (articleList != null) {
            mRequest.channel_id = channel_id
            mRequest.list_count = adapter.itemCount
            // Uses the last entry of the given list, which comes from the unfiltered copy of the
            // previous response, so paging continues past items that were dropped for lacking
            // audio.
            mRequest.start = articleList?.let {
                articleList.lastOrNull()?.sort_number
            }
        } else if (isRefresh) {
            /**
             * 刷新，不传start
             */
            mRequest.channel_id = channel_id
            mRequest.start = null
            mRequest.list_count = 0
        } else {
            /**加载更多，传start（上一页的最后一个sort_number）和list_count（分页个数）参数*/
            mRequest.channel_id = channel_id
            mRequest.list_count = adapter.itemCount
            mRequest.start =
                adapter.data[adapter.itemCount - 1]?.sort_number
        }
        val task: BaseTask<RT<NewsListResponse>> =
            CreateTaskFactory.createService(Api::class.java).getNewsListMore(mRequest)
        CreateTaskFactory.createTask(object : NetGoCallBack() {

            @MvpNetResult
            fun onNetSuccess(response: NewsListResponse?) {
                response?.let {
                    // Deep copies of the unfiltered page, used as paging anchor if every item gets filtered out
                    var articleList = it.article_list?.size?.let { it1 ->  ArrayList<NewsBean>(it1) }
                    it.article_list?.forEach { item ->
                        articleList?.add(item.deepCopy() as NewsBean)
                    }
                    // Removes, in place, entries whose audio_url is null or empty, so the adapter
                    // and the manager only get playable items.
                    val listIterator = it.article_list.listIterator()
                    while (listIterator.hasNext()) {
                        val next = listIterator.next()
                        if (next?.audio_url.isNullOrEmpty()) {
                            listIterator.remove()
                        }
                    }

                    if (isRefresh) {
                        adapter.setData(it.article_list)
                        refreshDataLiveData.setValue(response.article_list)
                    } else {
                        // Appends to the adapter's data list instead of replacing it, so
                        // list_count on the next load-more is the combined size.
                        adapter.data.addAll(response.article_list)
                    }
                    if (!response.has_more) {
                        //加载没有更多
                        updateLoadingType(LoadingType.NO_MORE)
                    } else {
                        updateLoadingType(LoadingType.NONE)
                    }
                    // The manager receives the full accumulated list, not only this page.
                    ListenNewsServiceManager.getInstance()?.updateList(mRequest.channel_id, adapter.data as List<NewsBean>)
                    // A page with has_more that filtered to zero items would show nothing. The
                    // next page is fetched at once, using the unfiltered anchor; an empty page has none.
                    if (response.has_more && response.article_list.size <= 0 && !articleList.isNullOrEmpty()) {
                        // Passes isRefresh as false so the result is appended, and retry as 0, so
                        // a failure of this chained request is reported at once.
                        requestData(false, 0, articleList)
                    }
                }
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                if (retry > 0) {
                    // The delayed retry skips itself if play data already exists by then. It is
                    // the only retry posted for each failure.
                    ThreadUtils.postOnUiThreadDelayed({
                        if (ListenNewsServiceManager.getInstance()?.playData == null){
                            // The retried call omits articleList, so it takes its anchor from
                            // isRefresh or from the adapter's last item.
                            requestData(isRefresh, retry - 1)
                        }
                    },1000)
                } else {
                    ToastUtils.showToast(
                        XSBCoreApplication.getInstance(),
                        msg
                    )
                    updateLoadingType(LoadingType.ERROR)
                }

            }
        }, task, 0)
    }
}
