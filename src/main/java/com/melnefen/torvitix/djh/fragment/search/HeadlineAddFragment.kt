/*
 * Shows a paged, pull-to-refresh list of users for the topic id stored in the fragment arguments,
 * and lets a row's child view follow or unfollow that user. initRequestData shows the loading
 * state and calls request, which builds the URL from the id and pageIndex, awaits the list and
 * either replaces or appends to the adapter. Refresh resets pageIndex to 1, and load-more
 * increments it before calling the same request. After each response the state view switches to
 * empty, content or retry depending on how many items the adapter holds.
 */
package com.melnefen.torvitix.djh.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.search.UserHeadlineFollowAdapter
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.UserFollowTopicFragmentLayoutBinding
import com.melnefen.torvitix.newsdetail.RxBaseUrl
import com.melnefen.torvitix.view.ButtonClickUtils
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.pribevan.mvp.utils.JumpUtils
import me.jingbin.library.ByRecyclerView

class HeadlineAddFragment : BaseFrameFragment<UserFollowTopicFragmentLayoutBinding, BaseViewModel>() {

    companion object {
        /**
         * request reads the id back from these arguments; if the arguments are absent, the URL
         * gets the text "null" in place of the id.
         */
        fun newInstance(id: Int): HeadlineAddFragment {
            val args = Bundle()
            args.putInt("id",id)
            val fragment = HeadlineAddFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mAdapter by lazy { UserHeadlineFollowAdapter() }

    /**
     * One-based page number shared by the refresh and load-more listeners and request; page 1
     * means the adapter is cleared before new items are added.
     */
    private var pageIndex = 1

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun emptyLayoutClick() {
        stateLoading()
        request()
    }

    override fun initObserve() {

    }

    override fun initRequestData() {
        emptyLayoutClick()
    }

    override fun createVB(inflater: LayoutInflater?): UserFollowTopicFragmentLayoutBinding =
        UserFollowTopicFragmentLayoutBinding.inflate(inflater!!)

    override fun UserFollowTopicFragmentLayoutBinding.initView() {
        mStateView = stateview
        initStateInject()
        with(this) {
            rv.setRefreshHeaderView(
                ByRecycleViewRefreshHeader(
                    requireActivity()
                )
            )
            rv.setRefreshEnabled(true)
            rv.setLoadMoreEnabled(false)
            rv.setOnRefreshListener {
                pageIndex = 1
                request()
            }
            rv.setOnLoadMoreListener {
                pageIndex ++
                request()
            }
            rv.setLayoutManager(LinearLayoutManager(requireActivity()))
            rv.setAdapter(mAdapter)
            rv.setOnItemClickListener(ByRecyclerView.OnItemClickListener {  view, position ->
                JumpUtils.activityJump(
                    requireActivity(),
                    rv.resources.getString(R.string.personal_detail_path),
                    Bundle().apply {
                        // The clicked user's id is passed under the "userId" key to the route
                        // named by the personal_detail_path string resource.
                        putInt("userId", mAdapter.getItemData(position).id)
                    }
                )
            })
            rv.setOnItemChildClickListener(object : ByRecyclerView.OnItemChildClickListener{
                override fun onItemChildClick(view: View?, position: Int) {
                    // The tap is acted on only when isFastClick returns true; otherwise the
                    // handler returns before the progress dialog is shown.
                    if (!ButtonClickUtils.isFastClick()) {
                        return
                    }

                    val data = mAdapter.getItemData(position)

                    (requireActivity() as BaseBindingActivity<*,*,*>).shouCustomProgressDialog()
                    // The current isHasFollow flag picks the call: true calls cancelFollow and
                    // false calls follow, and only the success callback flips the flag on the
                    // item. Each of the three callbacks dismisses the dialog shown above.
                    if (data.isHasFollow) {
                        FollowUtils.cancelFollow(data.id,
                            {
                                data.isHasFollow = false
                                (requireActivity() as BaseBindingActivity<*,*,*>).dissmisCustomProgressDialog()
                            },{ errorResponse,errorCode->
                                (requireActivity() as BaseBindingActivity<*,*,*>).dissmisCustomProgressDialog()
                            },{
                                (requireActivity() as BaseBindingActivity<*,*,*>).dissmisCustomProgressDialog()
                            })
                    } else {
                        FollowUtils.follow(data.id,
                            {
                                data.isHasFollow = true
                                (requireActivity() as BaseBindingActivity<*,*,*>).dissmisCustomProgressDialog()
                            },{ errorResponse,errorCode->
                                (requireActivity() as BaseBindingActivity<*,*,*>).dissmisCustomProgressDialog()
                            },{
                                (requireActivity() as BaseBindingActivity<*,*,*>).dissmisCustomProgressDialog()
                            })
                    }
                }

            })
        }

    }

    private fun request() {
        scopeNetLife {
            // For example, id 5 and page 2 give the topics base URL followed by "/5/20-2".
            val userArticleListBeans = Get<ArrayList<UserFollowListBean>>(
                "${RxBaseUrl.topics}${"/"}${arguments?.getInt("id")}${"/20-"}${pageIndex}"
            ).await()
            with(mBinding) {
                // Both the refresh spinner and the load-more footer are reset before the data
                // changes, here and in the catch block.
                rv.setRefreshing(false)
                rv.loadMoreComplete()
                // Clearing on page 1 makes a refresh replace the list rather than append to it.
                if (pageIndex == 1)
                    mAdapter.clear()
                // A page with fewer than 10 items, for example 7, is treated as the last page, so
                // loadMoreEnd is called.
                if (userArticleListBeans.size < 10) {
                    rv.loadMoreEnd()
                }
                mAdapter.addData(userArticleListBeans)

                // The empty state appears only when nothing is shown after the append, such as
                // when page 1 returns no items.
                if (mAdapter.itemCount == 0)
                    stateEmpty()
                else
                    stateContent()
            }
        }.catch {
            with(mBinding) {
                rv.setRefreshing(false)
                rv.loadMoreComplete()
                // On failure, the retry state appears only if the list is empty, so items that are
                // already loaded stay visible.
                if (mAdapter.itemCount == 0) stateRetry()
            }
        }
    }
}
