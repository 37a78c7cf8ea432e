/*
 * Lists short dramas either as a watch history or as a collected list, chosen by the "type" intent
 * extra, and leaves all loading and paging to ShortDramaHistoryViewModel. initView attaches the
 * view model's adapter to the list and routes pull-to-refresh and load-more gestures to onRefresh
 * and onLoadMore, then starts the first page load itself.
 */
package com.lorvivan.short_drama.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorvivan.base.utils.StatusBarUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.xsb_news.databinding.ActivityShortDramaHistoryBinding

class ShortDramaHistoryActivity : BaseVBActivity<ActivityShortDramaHistoryBinding>() {
    private var viewModel: ShortDramaHistoryViewModel? = null

    override fun initView(mViewBinding: ActivityShortDramaHistoryBinding?) {
        viewModel = ViewModelProvider(this).get(ShortDramaHistoryViewModel::class.java)
        val type = intent.getStringExtra("type")
        // Only the exact string "1" selects the collect list; a missing extra or any other value
        // keeps the history list.
        viewModel?.isCollect = type == "1"//是否是收藏
        StatusBarUtil.setTranslucent(this)
        mViewBinding?.let { binding ->
            initLoadingView(viewModel, binding.loading, binding.refreshLayout) {
                viewModel?.onRefresh()
            }
            binding.title.view_statusBar.visibility = View.GONE
            // The title follows the same isCollect flag that picks the request in the view model.
            binding.title.title = if (viewModel?.isCollect == true) "我的追剧" else "观看历史"
            binding.title.setOnLeftClickListener { _, _ ->
                finish()
            }
            binding.recyclerView.adapter = viewModel?.recyclerAdapter
            binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel?.onLoadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel?.onRefresh()
                }
            })
        }
        // Runs after the adapter and listeners are attached, so the first response fills a list
        // that is already bound.
        viewModel?.onRefresh()
    }

    override fun setStatusBarTextColor() {}
}
