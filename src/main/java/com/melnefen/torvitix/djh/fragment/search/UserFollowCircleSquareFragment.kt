/*
 * Shows a paged, pull-to-refresh list of the circles the user follows and lets the user leave one
 * from the list. Loading starts in initRequestData, which goes through emptyLayoutClick to show
 * the loading state and call request. Refresh and load-more only change pageIndex and call
 * request, which reads it to build the URL and then fills the adapter and the state view. A child
 * click in a row runs cancalFollow, which sends a DELETE and removes that row.
 */
package com.melnefen.torvitix.djh.fragment.search

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Delete
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.activity.topicircles.CircleDetailMainActivity
import com.melnefen.torvitix.djh.adapter.search.UserListCircleAdapter
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean
import com.melnefen.torvitix.djh.databinding.UserFollowTopicFragmentLayoutBinding
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import me.jingbin.library.ByRecyclerView

class UserFollowCircleSquareFragment : BaseFrameFragment<UserFollowTopicFragmentLayoutBinding, BaseViewModel>() {

    /**
     * Page to fetch next. Refresh sets it to 1, load-more raises it before request runs, and a
     * failed request lowers it again.
     */
    private var pageIndex = 1
    private val mAdapter by lazy { UserListCircleAdapter() }
    override fun createVB(inflater: LayoutInflater?): UserFollowTopicFragmentLayoutBinding {
        return UserFollowTopicFragmentLayoutBinding.inflate(
            inflater!!
        )
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initObserve() {
    }


    /**
     * Also serves as the retry action, so it fetches whatever page pageIndex currently holds.
     */
    override fun emptyLayoutClick() {
        stateLoading()
        request()
    }


    /**
     * 初始化数据，也可以请求网络之类的
     */
    override fun initRequestData() {
        emptyLayoutClick()
    }


    override fun UserFollowTopicFragmentLayoutBinding.initView() {
        mStateView = stateview
        initStateInject()
        rv.apply {
            refreshHeaderView = ByRecycleViewRefreshHeader(requireActivity())
            isLoadMoreEnabled = true
            isRefreshEnabled = true
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mAdapter
            setOnRefreshListener {
                pageIndex = 1
                request()
            }
            setOnLoadMoreListener {
                pageIndex += 1
                request()
            }
            setOnItemClickListener { _, position ->
                CircleDetailMainActivity.startCircleDetail(
                    requireActivity(),
                    mAdapter.getItemData(position).id.toInt()
                )
            }
            // Every child click in a row is handled as leaving the circle, whichever view was
            // tapped.
            setOnItemChildClickListener(object : ByRecyclerView.OnItemChildClickListener {
                override fun onItemChildClick(view: View?, position: Int) {
                    cancalFollow(position)
                }
            })
        }
    }

    /**
     * Shows the activity's progress dialog, then removes the row at pos once the DELETE succeeds.
     * On failure the dialog is closed and the error goes to the activity's onError.
     */
    private fun cancalFollow(pos: Int) {
        (requireActivity() as BaseBindingActivity<*, *, *>).shouCustomProgressDialog()
        scopeNetLife {
            Delete<String>("circles/" + mAdapter.getItemData(pos).id + "/join").await()
            mAdapter.removeData(pos)
            // Removing the last row switches to the empty state.
            if (mAdapter.itemCount == 0) {
                stateEmpty()
            }
            (ToastUtils.b().d("取消成功了！"))
            (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
        }.catch {
            (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
            (requireActivity() as BaseBindingActivity<*, *, *>).onError(it)
        }
    }

    private fun request() {
        scopeNetLife {
            val data =
                Get<ArrayList<CircleSquareListBean>>(RxBaseUrl.topics + "/circles/follows/20-" + pageIndex).await()
            // Both indicators are stopped, whether a refresh or a load-more started this request.
            _binding.rv.isRefreshing = false
            _binding.rv.loadMoreComplete()
            // Page 1 means a fresh load or a refresh, so old rows are cleared before the new ones
            // are added.
            if (pageIndex == 1) {
                mAdapter.clear()
            }
            // A short page marks the end of the list. For example, 7 rows on page 3 turn load-more
            // off.
            if (data.size < 10) {
                _binding.rv.loadMoreEnd()
            }
            mAdapter.addData(data)
            if (mAdapter.itemCount == 0) {
                stateEmpty()
            } else {
                stateContent()
            }
        }.catch {
            _binding.rv.isRefreshing = false
            _binding.rv.loadMoreComplete()
            // If loading page 3 fails, pageIndex goes back to 2, so the next load-more asks for
            // page 3 again.
            if (pageIndex > 1) {
                pageIndex -= 1
            }
            // The retry view appears only when the list is empty, so rows already loaded stay
            // visible after an error.
            if (mAdapter.itemCount == 0) {
                stateRetry()
            }
        }

    }
}
