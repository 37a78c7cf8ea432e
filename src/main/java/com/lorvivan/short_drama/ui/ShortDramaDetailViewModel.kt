/*
 * Loads a short-drama series in two chained requests and serves it to the activity's vertical
 * pager through a FragmentStateAdapter it builds and caches. The first request fetches the detail
 * of the intent's id. Its first subject group id then drives the second request, which fetches up
 * to 1000 list items. fragmentWeakMap tracks live fragments by position so the activity can pause
 * and resume playback, and entries are removed when a fragment is destroyed. After the list
 * arrives, a delayed SHORT_DRAMA_PLAY_CHANGE_EVENT moves the pager to the start page. Watch
 * progress is reported per selected page, and the more-options dialog is built from the stored
 * detail bean.
 */
package com.lorvivan.short_drama.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvivan.base.BaseViewModel
import com.lorvivan.base.LoadingType
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.short_drama.dialog.ShortDramaSelectMoreDialogFragment
import com.lorvivan.short_drama.ui.fragment.BlackVerticalVideoDetailFragment
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils
import com.pribevan.commone.api.Api
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.pribevan.xsb_news.request.GetNewsDetailRequest
import com.pribevan.xsb_news.request.NewsDetailTopicListBySizeRequest
import com.pribevan.xsb_news.response.NewsDetailResponse
import com.pribevan.xsb_news.response.NewsListResponse
import com.pribevan.xsb_news_common.bean.NewsBean
import java.lang.ref.WeakReference

class ShortDramaDetailViewModel : BaseViewModel() {

    /**
     * Comes from POSITION_KEY. Any value of 0 or below switches the start page to matching by
     * video url.
     */
    private var needShowPosition = 0

    private var id: String? = null

    /**
     * An empty url disables the url match, so the pager stays on the first page.
     */
    private var listVideoUrl: String = ""

    /**
     * Replaced wholesale by each list response, not appended to.
     */
    var dataList: MutableList<NewsBean> = mutableListOf()

    private var viewPagerAdapter: FragmentStateAdapter? = null

    private var adapterActivity: WeakReference<FragmentActivity>? = null

    /**
     * Holds direct references, not weak ones. An entry leaves the map only when its fragment is
     * destroyed.
     */
    var fragmentWeakMap = HashMap<Int, BlackVerticalVideoDetailFragment>()

    /**
     * Written by the activity on page selection and on jump events, and read by showMoreDialog.
     */
    var currentPosition = 0

    fun getAdapter(f: FragmentActivity): FragmentStateAdapter {
        // The cached adapter is reused only for the identical activity instance. A different
        // instance, such as a recreated activity, gets a new adapter bound to itself.
        if (viewPagerAdapter == null || adapterActivity?.get() !== f) {
            adapterActivity = WeakReference(f)
            viewPagerAdapter = object : FragmentStateAdapter(f) {
                // Items are keyed by the bean's id so fragments survive list refreshes
                override fun containsItem(itemId: Long): Boolean {
                    // Linear scan over the list. Ids missing after a refresh return false, so
                    // their saved fragment state is dropped.
                    return dataList.indices.any { getItemId(it) == itemId }
                }

                override fun createFragment(position: Int): Fragment {
                    val fragment = BlackVerticalVideoDetailFragment.newInstance(dataList[position], false, dataList.size, position)
                    // A newer fragment for the same position overwrites the older entry.
                    fragmentWeakMap[position] = fragment
                    // The identity check stops an older fragment's destroy event from removing a
                    // newer fragment later registered at the same position.
                    fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY && fragmentWeakMap[position] === fragment) {
                            fragmentWeakMap.remove(position)
                        }
                    })
                    return fragment
                }

                override fun getItemCount(): Int {
                    return dataList.size
                }

                override fun getItemId(position: Int): Long {
                    // A null forumId falls back to the base id, which is the position.
                    return dataList[position].forumId?.toLong() ?: super.getItemId(position)
                }
            }
        }
        return viewPagerAdapter as FragmentStateAdapter
    }

    fun getData() {
        updateLoadingType(LoadingType.LOADING)
        getNewsDetail()
    }

    private fun getNewsDetail() {
        val request = GetNewsDetailRequest(id)
        val task = CreateTaskFactory.createService(Api::class.java).getNewsDetail(request)
        CreateTaskFactory.createTask(object : NetGoCallBack() {

            @MvpNetResult
            fun onNetSuccess(response: Any?) {
                // A null response ends here without changing the loading state.
                val detailResponse = response as NewsDetailResponse? ?: return
                newsDetailBean = detailResponse.article
                // Without a first subject group id the list is never requested.
                getNewsTopicList(detailResponse.article?.subject_groups?.firstOrNull()?.group_id ?: return)
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                this@ShortDramaDetailViewModel.onFail(msg, code)
            }
        }, task, 0)
    }

    private fun getNewsTopicList(id: Long) {
        val request = NewsDetailTopicListBySizeRequest(id, 1000)
        val task = CreateTaskFactory.createService(Api::class.java).getNewsTopicList(request)
        CreateTaskFactory.createTask(object : NetGoCallBack() {

            @MvpNetResult
            fun onNetSuccess(response: Any?) {
                val listResponse = response as NewsListResponse? ?: return
                updateLoadingType(LoadingType.NONE)
                dataList = listResponse.article_list
                // Nothing is notified if getAdapter has not been called yet.
                viewPagerAdapter?.notifyDataSetChanged()
                // Jump to the requested position, or else to the item playing the given video url
                if (needShowPosition <= 0) {
                    // The first matching item wins, and return leaves onNetSuccess. For example,
                    // matches at indices 2 and 5 post only 2.
                    dataList.forEachIndexed { index, article ->
                        if (listVideoUrl.isNotEmpty() && article.video_url == listVideoUrl) {
                            // Posted on the UI thread 100 ms later, after the notify above.
                            ThreadUtils.postOnUiThreadDelayed({ EventBusUtils.get("SHORT_DRAMA_PLAY_CHANGE_EVENT", Int::class.java).post(index) }, 100)
                            return
                        }
                    }
                } else {
                    // The position is not checked against dataList.size.
                    ThreadUtils.postOnUiThreadDelayed({ EventBusUtils.get("SHORT_DRAMA_PLAY_CHANGE_EVENT", Int::class.java).post(needShowPosition) }, 100)
                }
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                this@ShortDramaDetailViewModel.onFail(msg, code)
            }
        }, task, 0)
    }

    /**
     * An error state is shown only when nothing has loaded yet. A failed refresh over 20 loaded
     * items just toasts and clears the loading view.
     */
    private fun onFail(errMsg: String?, errCode: Int) {
        ToastUtils.showToast(XSBCoreApplication.getInstance(), errMsg)
        if (dataList.isEmpty()) updateLoadingType(LoadingType.ERROR) else updateLoadingType(LoadingType.NONE)
    }

    fun initData(bundle: Bundle?) {
        bundle?.let {
            id = it.getString("id")
            // A non-numeric value throws NumberFormatException from toInt.
            needShowPosition = bundle.getString("POSITION_KEY")?.toInt() ?: 0
            listVideoUrl = bundle.getString("STRING_KEY", "")
        }
    }

    /**
     * The position must index dataList, and current_size is 1-based. For example, position 0 of 12
     * sends current_size 1 and total_size 12.
     */
    fun saveHistoryShortDrama(position: Int) {
        val params = mapOf(
            "total_size" to dataList.size,
            "current_size" to (position + 1),
            "channel_article_id" to id,
            "channel_id" to dataList[position].forumId
        )
        val task = CreateTaskFactory.createService(Api::class.java).saveShortPlayHistory()
        task.setParamsMap(params)
        task.setJsonParams(true)
        CreateTaskFactory.createTask(object : NetGoCallBack() {

            @MvpNetResult
            fun onNetSuccess(response: Any?) {
                LogUtils.logDebugLong("保存短剧观看历史成功")
            }

            // Failures are ignored, so a lost history save is silent.
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {}
        }, task, 0)
    }

    /**
     * Set by the detail request. Until then showMoreDialog does nothing.
     */
    private var newsDetailBean: NewsDetailBean? = null

    fun showMoreDialog() {
        newsDetailBean?.let {
            ShortDramaSelectMoreDialogFragment.newInstance(
                dataList.size, currentPosition, it
            ).show()
        }
    }
}
