/*
 * Sets up the shared base for list screens built on a ChannelItemModel and a lazily created
 * PopularityListAdapter. Subclasses call initView and override the onRefresh and onLoadMore hooks,
 * which do nothing here. initView attaches the adapter and a vertical layout and sends
 * pull-to-refresh and, when asked, load-more to those hooks. A tap on a child view in a row
 * follows or unfollows that row's user. A tap on the row opens that user's detail page. A click on
 * the empty layout runs a refresh.
 */
package com.melnefen.torvitix.djh.activity.dajianghao

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.adapter.dajianghao.PopularityListAdapter
import com.melnefen.torvitix.djh.model.ChannelItemModel
import com.melnefen.torvitix.view.ButtonClickUtils
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.pribevan.mvp.utils.JumpUtils
import me.jingbin.library.ByRecyclerView

abstract class DajianghaoUserBaseActivity<T : ViewBinding> :
    BaseBindingActivity<T, ChannelItemModel, String>() {

    protected val mAdapter: PopularityListAdapter by lazy { PopularityListAdapter() }
    override fun createViewModel(): ChannelItemModel {
        return ChannelItemModel()
    }

    /**
     * loadmore defaults to false, so a load-more listener is attached only when the subclass
     * passes true.
     */
    protected fun initView(recyclerView: ByRecyclerView, loadmore: Boolean = false) {
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isLoadMoreEnabled = false
        recyclerView.setRefreshHeaderView(ByRecycleViewRefreshHeader(this))
        recyclerView.setOnRefreshListener {
            onRefresh()
        }
        if (loadmore)
            recyclerView.setOnLoadMoreListener {
                onLoadMore()
            }

        recyclerView.setOnItemChildClickListener { view, position ->
            if (!ButtonClickUtils.isFastClick()) return@setOnItemChildClickListener
            val item = mAdapter.getItemData(position)
            shouCustomProgressDialog()
            // The item's isHasFollow flag changes only in the success callback. The other two
            // callbacks just close the progress dialog, so the row keeps its old state when a call
            // does not succeed.
            if(item.isHasFollow)
                FollowUtils.cancelFollow(item.id, {
                    item.isHasFollow = false
                    dissmisCustomProgressDialog()
                }, { errorMsg, code ->
                    dissmisCustomProgressDialog()

                }, {
                    dissmisCustomProgressDialog()
                })
            else FollowUtils.follow(item.id, {
                item.isHasFollow = true
                dissmisCustomProgressDialog()
            }, { errorMsg, code ->
                dissmisCustomProgressDialog()
            }, {
                dissmisCustomProgressDialog()
            })

        }
        recyclerView.setOnItemClickListener { view, position ->
            JumpUtils.activityJump(
                this@DajianghaoUserBaseActivity,
                recyclerView.resources.getString(com.melnefen.torvitix.djh.R.string.personal_detail_path),
                Bundle().apply {
                    // The row item's id is passed to the detail page under the key "userId".
                    putInt("userId", mAdapter.getItemData(position).id)
                }
            )
        }

        // The loading layout is set as the state view and then handed to stateInject.
        recyclerView.setStateView(R.layout.news_layout_recycler_loading_newstab);
        stateInject(recyclerView);
    }


    /**
     * Empty hook. Subclasses override it to request the first page, and the refresh listener and
     * emptyLayoutClick call it.
     */
    protected open fun onRefresh() {

    }

    protected open fun onLoadMore() {

    }

    override fun emptyLayoutClick() {
        onRefresh()
    }
}
