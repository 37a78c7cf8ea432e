/*
 * Shows a paged list of topics the user follows and lets the user unfollow each one. request()
 * fetches a page with a GET call, fills the adapter and switches the state view between loading,
 * content, empty and retry. Pull-to-refresh and load-more only change pageIndex and then call
 * request(). cancalFollow() sends a DELETE for one topic and removes its row once the call
 * succeeds. Both network calls run in scopeNetLife, so their results touch the binding and the
 * adapter.
 */
package com.melnefen.torvitix.djh.fragment.search

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Delete
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.activity.topicircles.FreelyTopicMainListActivity
import com.melnefen.torvitix.djh.adapter.search.UserListTopicsAdapter
import com.melnefen.torvitix.djh.bean.LiteSubjectSearchBean
import com.melnefen.torvitix.djh.databinding.UserFollowTopicFragmentLayoutBinding
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader

class UserFollowTopicFragment :
    BaseFrameFragment<UserFollowTopicFragmentLayoutBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = BaseViewModel()

    private val mAdapter: UserListTopicsAdapter by lazy {
        UserListTopicsAdapter()
    }

    override fun createVB(layoutInflater: LayoutInflater?): UserFollowTopicFragmentLayoutBinding {
        return UserFollowTopicFragmentLayoutBinding.inflate(layoutInflater!!)
    }

    /**
     * One-based page number used in the request path. Refresh sets it to 1, load-more raises it
     * before calling request(), and a failed later page lowers it again.
     */
    private var pageIndex = 1

    override fun UserFollowTopicFragmentLayoutBinding.initView() {
        mStateView = stateview
        initStateInject()
        rv.run {
            setRefreshHeaderView(ByRecycleViewRefreshHeader(requireActivity()))
            this.setLoadMoreEnabled(true)
            this.setRefreshEnabled(true)
            this.setLayoutManager(LinearLayoutManager(requireActivity()))
            this.setAdapter(mAdapter)
            this.setOnRefreshListener {
                pageIndex = 1
                request()
            }
            this.setOnLoadMoreListener {
                pageIndex++
                request()
            }
            // Opens the detail screen using the id of the tapped row's adapter item.
            this.setOnItemClickListener { view, position ->
                FreelyTopicMainListActivity.startTopicDetail(
                    requireActivity(),
                    mAdapter.getItemData(position).id
                )
            }
            // Every child-view click in a row is treated as an unfollow of that row.
            this.setOnItemChildClickListener { view, position ->
                cancalFollow(position)
            }

        }
    }

    override fun initObserve() {
    }

    /**
     * Shows the host activity's progress dialog and dismisses it on both success and failure, so
     * the host must be a BaseBindingActivity.
     */
    private fun cancalFollow(pos: Int) {
        (requireActivity() as BaseBindingActivity<*, *, *>).shouCustomProgressDialog()
        scopeNetLife {
            Delete<String>(
                "/sblog/topicals/${mAdapter.getItemData(pos).id}/follow"
            ).await()
            // The row is removed only after the DELETE succeeds, so a failed call leaves the list
            // unchanged.
            mAdapter.removeData(pos)
            if (mAdapter.itemCount == 0) {
                stateEmpty()
            }
            ToastUtils.b().d("取消成功了！")
            (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
        }.catch {
            (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
            (requireActivity() as BaseBindingActivity<*, *, *>).onError(it)
        }
    }

    private fun request() {
        scopeNetLife {
            val response =
                Get<ArrayList<LiteSubjectSearchBean>>("/sblog/topicals/follows/20-$pageIndex").await()
            _binding.rv.isRefreshing = false
            _binding.rv.loadMoreComplete()
            // Page 1 replaces the adapter contents, and later pages append to them.
            if (pageIndex == 1) {
                mAdapter.clear()
            }
            // A page of 7 items stops further load-more, while a page of 15 does not.
            if (response.size < 10) {
                _binding.rv.loadMoreEnd()
            }
            mAdapter.addData(response)
            if (mAdapter.itemCount == 0) {
                stateEmpty()
            } else {
                stateContent()
            }
        }.catch {
            _binding.rv.isRefreshing = false
            _binding.rv.loadMoreComplete()
            // Steps back so the next load-more asks for the same page again.
            if (pageIndex > 1) {
                pageIndex--
            }
            // The retry state appears only when nothing is shown, and rows already loaded stay
            // visible.
            if (mAdapter.itemCount == 0) {
                stateRetry()
            }
        }
    }

    override fun initRequestData() {
        emptyLayoutClick()
    }

    /**
     * Used for the first load and for taps on the empty layout. It keeps the current pageIndex and
     * does not reset it.
     */
    override fun emptyLayoutClick() {
        stateLoading()
        request()
    }
}
