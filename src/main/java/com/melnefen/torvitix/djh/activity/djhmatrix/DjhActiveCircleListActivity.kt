/*
 * Shows a paged list of UserFollowListBean rows for the id passed in the intent, loaded through
 * TopicDetailModel 20 at a time, and lets the viewer follow or unfollow each row. main wires
 * refresh, load-more, row clicks and child clicks on binding.list, then requests page 1. collet
 * collects circleActivelistEvents and moves the screen between loading, empty, content and retry
 * states. The shared page field is set by setPage before each request and read when the result
 * arrives, which decides whether rows are replaced or appended.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.DjhActiveCircleListItemLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhActiveCircleListLayoutBinding
import com.melnefen.torvitix.djh.model.TopicDetailModel
import com.melnefen.torvitix.view.ButtonClickUtils
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.pribevan.mvp.utils.JumpUtils
import kotlinx.coroutines.launch

class DjhActiveCircleListActivity :
    BaseBindingActivity<DjhActiveCircleListLayoutBinding, TopicDetailModel, String>() {

    /**
     * Current page number, starting at 1; it must be updated before the request so collet knows
     * whether the result replaces or appends rows.
     */
    private var page = 1

    /**
     * Background colors for the first rows, in list order; its size sets how many rows bindView
     * tints.
     */
    val color1 = arrayOf("#9ECDF7", "#C7E3FB", "#E5F1FD")

    override fun main() {
        stateInject(binding.list)
        super.main()
        binding.list.apply {
            setRefreshHeaderView(ByRecycleViewRefreshHeader(this@DjhActiveCircleListActivity))
            adapter = mAdapter
            setOnRefreshListener {
                setPage(1)
            }
            setOnLoadMoreListener {
                // Moves page forward before the request, so the arriving result is appended.
                setPage(page + 1)
            }
            setOnItemClickListener { view, position ->
                JumpUtils.activityJump(this@DjhActiveCircleListActivity,
                    resources.getString(R.string.personal_detail_path),
                    Bundle().apply { putInt("id", mAdapter.getItemData(position).id) })
            }
            setOnItemChildClickListener { view, position ->
                if (!ButtonClickUtils.isFastClick()) {
                    return@setOnItemChildClickListener
                }
                val userFollowListBean = mAdapter.getItemData(position)
                // Each of the three callbacks below dismisses this dialog, so it closes on
                // success, error and cancel alike.
                shouCustomProgressDialog()
                if (userFollowListBean.isHasFollow) {
                    // Only a successful call flips isHasFollow; error and cancel leave the bean
                    // unchanged.
                    FollowUtils.cancelFollow(userFollowListBean.id, onSuccess = {
                        userFollowListBean.isHasFollow = false
                        dissmisCustomProgressDialog()
                    }, onError = { s, i ->
                        dissmisCustomProgressDialog()
                    }, onCancel = {
                        dissmisCustomProgressDialog()
                    })
                } else {
                    FollowUtils.follow(userFollowListBean.id, onSuccess = {
                        userFollowListBean.isHasFollow = true
                        dissmisCustomProgressDialog()
                    }, onError = { s, i ->
                        dissmisCustomProgressDialog()
                    }, onCancel = {
                        dissmisCustomProgressDialog()
                    })
                }
            }

        }
        // Runs after the listeners are attached, so the first result is handled like a refresh.
        setPage(1)
        // If the extra is absent, the template renders "null" before the suffix.
        binding.title.text = "${intent.getStringExtra("title")}活跃号"
        binding.gz.setOnClickListener {
            JumpUtils.activityJump(
                this@DjhActiveCircleListActivity,
                resources.getString(R.string.djh_active_circle_rules)
            )
        }
    }



    /**
     * The argument is a page number despite its name; the id extra defaults to 0 and the page size
     * is fixed at 20.
     */
    private fun setPage(category: Int) {
        page = category
        viewModel.getCircleActivelist(intent.getIntExtra("id", 0), 20, page)
    }

    override fun collet() {
        super.collet()

        lifecycleScope.launch {
            viewModel.circleActivelistEvents.collect {
                // Both indicators are stopped for every event, Loading included.
                binding.list.setRefreshing(false)
                binding.list.loadMoreComplete()
                when (it) {
                    is BaseViewModel.StateController.Loading -> {

                        // The full-screen loading state appears only when no rows are shown, so a
                        // refresh or load-more keeps the current rows visible.
                        if (mAdapter.itemCount == 0) {
                            stateLoading()
                        }
                    }

                    is BaseViewModel.StateController.Success -> {
                        // The empty state appears only when there are no rows and the page is
                        // empty. With 40 rows shown, an empty page 3 calls loadMoreEnd and addData
                        // adds nothing, so the 40 rows stay.
                        if (mAdapter.itemCount == 0 && it.stateData.isEmpty()) {
                            stateEmpty()
                        } else {
                            if (it.stateData.isEmpty()) {
                                binding.list.loadMoreEnd()
                            }
                            stateContent()
                            // Page 1 (the first load or a refresh) replaces the rows; later pages
                            // append to them.
                            if (page == 1) mAdapter.setNewData(it.stateData) else mAdapter.addData(it.stateData)

                        }
                    }
                    else -> {
                        // Errors show retry only when nothing is displayed; otherwise existing
                        // rows stay.
                        if (mAdapter.itemCount == 0) {
                            stateRetry()
                        }
                    }
                }
            }

        }
    }

    /**
     * The empty or retry view restarts loading from page 1.
     */
    override fun emptyLayoutClick() {
        setPage(1)
    }

    val mAdapter = object :
        BaseVBindingAdapter<UserFollowListBean, DjhActiveCircleListItemLayoutBinding>() {
        override fun bindView(
            holder: BaseVBindingHolder<UserFollowListBean, DjhActiveCircleListItemLayoutBinding>,
            bean: UserFollowListBean,
            binding: DjhActiveCircleListItemLayoutBinding,
            position: Int
        ) {
            // Only positions 0 to 2 are tinted, so the modulo leaves the index unchanged. Later
            // rows are set to transparent explicitly, because recycled holders would otherwise
            // keep an earlier tint.
            if (position < color1.size) {
                binding.bgroot.setBackgroundColor(Color.parseColor(color1[position % color1.size]))
            } else {
                binding.bgroot.setBackgroundColor(Color.TRANSPARENT)
            }
            // Registering this id is what routes follow-button taps to
            // setOnItemChildClickListener.
            holder.addOnClickListener(R.id.user_follow_item_click_id)
            binding.item = bean
            // Applies the new bean immediately, so a recycled row does not briefly show its
            // previous data.
            binding.executePendingBindings()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            position: Int
        ): BaseViewHolder {
            return BaseViewHolder(
                DjhActiveCircleListItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun createViewModel(): TopicDetailModel {
        return TopicDetailModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DjhActiveCircleListLayoutBinding {
        // Throws if the inflater is null.
        return DjhActiveCircleListLayoutBinding.inflate(layoutInflater!!)
    }
}
