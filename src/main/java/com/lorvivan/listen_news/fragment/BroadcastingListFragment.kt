/*
 * Shows one channel's news list in a refresh and load-more recycler, and keeps it in step with the
 * shared ListenNewsServiceManager player. initView reads the channel from the arguments and wires
 * the view model's loading state to updateLoading. It also registers a play listener that marks
 * the playing item and scrolls to it. Tapping a row plays that item for this channel, and the
 * first data request runs last.
 */
package com.lorvivan.listen_news.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvivan.base.LoadingType
import com.lorvivan.base.bean.ListenNewsConfigBean
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.databinding.FragmentBroadcstingListBinding
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_news_common.bean.NewsBean
import kotlin.math.min

open class BroadcastingListFragment : BaseVBFragment<FragmentBroadcstingListBinding>() {

    private var viewModel: BroadcastListDataViewModel? = null

    /**
     * Scrolls only when the target row is not strictly inside the visible range. At or above the
     * first visible row it scrolls to the row itself. At or below the last visible row it aims two
     * rows further, clamped to the last item: position 10, last visible 8 and 12 items gives
     * min(12, 11) = 11. Layout managers other than LinearLayoutManager are ignored.
     */
    private fun recyclerScrollToPosition(position: Int) {
        mViewBinding.recycler.run {
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                val lastVisibleItemPosition = (layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
                if (position <= firstVisibleItemPosition) {
                    smoothScrollToPosition(position)
                } else if (position >= lastVisibleItemPosition) {
                    smoothScrollToPosition(min(position + 2, adapter!!.itemCount - 1))
                }
            }
        }
    }

    /**
     * Each call first ends the recycler's refresh and load-more states and allows loading more
     * again, so only NO_MORE, which runs afterwards, can turn load-more off.
     */
    private fun updateLoading(type: LoadingType) {
        mViewBinding.recycler.run {
            setHasMore(true)
            loadComplete()
            flashComplete()
        }
        mViewBinding.loading.run {
            when (type) {
                LoadingType.LOADING -> startLoading()
                LoadingType.NONE -> stopLoading()
                LoadingType.EMPTY -> stopLoadingError(
                    R.mipmap.default_page_empty_data,
                    "暂无数据",
                    false
                )
                LoadingType.NO_MORE -> {
                    stopLoading()
                    mViewBinding.recycler.setHasMore(false)
                }
                LoadingType.ERROR -> {
                    stopLoadingError(
                        com.pribevan.mvp.R.mipmap.default_page_network,
                        getString(com.pribevan.mvp.R.string.xsb_core_net_noNet),
                        true
                    )
                }
                else -> {}
            }
        }
    }

    override fun initView(mViewBinding: FragmentBroadcstingListBinding?) {
        viewModel = ViewModelProvider(this).get(BroadcastListDataViewModel::class.java)
        viewModel?.apply {
            // Without the config argument, the channel id stays as the view model holds it;
            // defaultSelected also sets the player's keyName to this channel.
            val data = arguments?.getParcelable<ListenNewsConfigBean>("config_listen")
            if(data != null){
                channel_id = data.channelId
                if (data.defaultSelected){
                    ListenNewsServiceManager.getInstance()?.keyName = channel_id
                }
            }
            loadingLiveData.observe(this@BroadcastingListFragment, this@BroadcastingListFragment::updateLoading)
            // The listener is registered with this fragment's lifecycle; only onPlay does any
            // work, by highlighting the playing item and scrolling to it.
            ListenNewsServiceManager.getInstance()?.addOnPlayListener(
                    lifecycle,
                    object : ListenNewsServiceManager.OnPlayListener {
                        override fun onPause(bean: NewsBean) {
                        }

                        override fun onPlay(bean: NewsBean, isPlaying: Boolean) {
                            adapter.setCurrentId(bean.id_2).apply {
                                // A result of -1 means the id is not in the loaded list, so no
                                // scroll happens for it.
                                if (this >= 0) {
                                    recyclerScrollToPosition(this)
                                }
                            }
                        }

                        override fun updateTimeOneMinute() {}
                    }
            )

            // The null-checked binding here is the method parameter, so if it is null the recycler
            // setup and click handling are skipped, while the request below still runs.
            mViewBinding?.run {
                recycler.run {
                    setFlashEnable(true)
                    setLoadMoreEnable(true)
                    layoutManager = LinearLayoutManager(activity)

                    // An item that is already playing is marked before the adapter is attached, so
                    // rows bound later show it as current even while the list is still empty.
                    ListenNewsServiceManager.getInstance()?.run {
                        if (playData != null) {
                            this@apply.adapter.setCurrentId(playData?.id_2)
                        }
                    }
                    adapter = this@apply.adapter
                    // Pull-to-refresh requests with true and load-more with false, matching the
                    // initial requestData(true) below.
                    setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
                        override fun loadMore() {
                            requestData(false)
                        }

                        override fun onFlash() {
                            requestData(true)
                        }
                    })
                }

                this@apply.adapter.setOnItemClickListener { _, _, index ->
                    (this@apply.adapter.data[index] as NewsBean?)?.run {
                        ListenNewsServiceManager.getInstance()?.play(
                            this@apply.channel_id, this
                        )
                    }
                }
            }

            requestData(true)
        }
    }
}
