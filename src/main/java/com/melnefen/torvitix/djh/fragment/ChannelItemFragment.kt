package com.melnefen.torvitix.djh.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.utils.UserUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.topicircles.CircleDetailMainActivity
import com.melnefen.torvitix.djh.adapter.DjhChanelAdapter
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.FragmentChannelBinding
import com.melnefen.torvitix.djh.databinding.ItemDynamicRecommentHeadLayoutBinding
import com.melnefen.torvitix.djh.model.ChannelItemModel
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil_MMKV
import kotlinx.coroutines.launch

/**
 * Storage key names shared across the fragment package.
 */
const val lite_video_dyna_first_id: String = "lite_video_dyna_first_id"
//动向记录缓存
const val dynamic_see_time: String = "dynamic_see_time"

/**
 * One list tab of the channel module ("dynamic" follows feed, the news list, or a circle's "new"
 * and "good" lists): pages of 20 items from ChannelItemModel, pull-to-refresh and load-more, the
 * followed-user strip on top of the follows feed, and the module's item clicks.
 */
class ChannelItemFragment : BaseFrameFragment<FragmentChannelBinding, ChannelItemModel>() {

    val mAdapter: DjhChanelAdapter by lazy { DjhChanelAdapter() }

    private val mTopAdapter by lazy { ChannelItemFragmentMTopAdapterClosure(R.layout.item_dynamic_recommend_list_top_item_layout) }

    private var mTopHead: ItemDynamicRecommentHeadLayoutBinding? = null

    internal var page = 1

    private val param: String
        get() = arguments?.getString("param") ?: ""

    override fun createVB(layoutInflater: LayoutInflater?): FragmentChannelBinding {
        return FragmentChannelBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): ChannelItemModel {
        return ChannelItemModel()
    }

    override fun FragmentChannelBinding.initView() {
        mStateView = stateview
        initStateInject()
        val clickListener = ListOnItemChildClickListener(requireActivity(), mAdapter)
        recyclerView.apply {
            setRefreshHeaderView(ByRecycleViewRefreshHeader(requireActivity()))
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mAdapter
            setOnItemClickListener(clickListener)
            setOnItemChildClickListener(clickListener)
            setOnRefreshListener {
                page = 1
                requestList()
            }
            setOnLoadMoreListener {
                page += 1
                requestList()
            }
        }
    }

    override fun initObserve() {
        lifecycleScope.launch {
            _vModel.getList().collect(ChannelItemFragmentInitObserveClosure1x1(this@ChannelItemFragment))
        }
        lifecycleScope.launch {
            _vModel.getDynicuserlist().collect(ChannelItemFragmentInitObserveClosure2x1(this@ChannelItemFragment))
        }
        lifecycleScope.launch {
            _vModel.commentCountlistEvents.collect(ChannelItemFragmentInitObserveClosure3x1(this@ChannelItemFragment))
        }
    }

    override fun initRequestData() {
        // The circle lists ("new", "good") belong to the circle the hosting detail screen shows.
        (activity as? CircleDetailMainActivity)?.let { _vModel.circleDetailId = it.intent.getIntExtra("id", 0) }
        page = 1
        requestList()
    }

    private fun requestList() {
        _vModel.getChannelList(param, page)
    }

    /** Pull-to-refresh from the channel tab (the main screen's refresh of the current page). */
    fun notifyFragmentFlash() {
        _binding.recyclerView.layoutManager?.scrollToPosition(0)
        _binding.recyclerView.setRefreshing(true)
    }

    override fun emptyLayoutClick() {
        initRequestData()
    }

    /** Removes the items whose author is on the block list (the list is changed in place). */
    internal fun clearBlack(list: MutableList<ColunmNewsListBean>?) {
        if (list == null || list.size == 0) {
            return
        }
        var i = 0
        while (i < list.size) {
            if (list[i].user != null && UserUtils.isBlackUser(list[i].user.id)) {
                list.removeAt(i)
                i--
            }
            i++
        }
        // The follows feed remembers its newest item, so the channel tab can badge newer ones.
        if (param == "dynamic" && page == 1 && list.isNotEmpty()) {
            SPUtil_MMKV.get().put(lite_video_dyna_first_id, list[0].id)
        }
    }

    /** Shows the followed users above the follows feed, with a last "all" cell (type -1). */
    internal fun addTopHead(users: ArrayList<UserFollowListBean>) {
        if (users.isEmpty()) return
        val head = mTopHead ?: ItemDynamicRecommentHeadLayoutBinding.inflate(layoutInflater).also {
            mTopHead = it
            it.byRecycleId.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            it.byRecycleId.adapter = mTopAdapter
            it.byRecycleId.setOnItemClickListener { _, position ->
                val user = mTopAdapter.getItemData(position) ?: return@setOnItemClickListener
                if (user.type == -1) {
                    JumpUtils.activityJump(requireActivity(), resources.getString(R.string.personal_follow_path))
                } else {
                    JumpUtils.activityJump(requireActivity(), resources.getString(R.string.personal_detail_path), Bundle().apply { putInt("id", user.id) })
                }
            }
            _binding.recyclerView.addHeaderView(it.root)
        }
        val list = ArrayList<UserFollowListBean>(users)
        list.add(UserFollowListBean().apply {
            type = -1
            name = "全部"
        })
        mTopAdapter.setNewData(list)
        head.root.visibility = View.VISIBLE
    }

    companion object {
        /**
         * @param param the list: "dynamic", "new"/"good" (a circle's lists) or any other value for
         * the news list
         * @param isListFlow whether the circle shows its items as a list flow
         * @param visableUser true hides the followed-user strip of the follows feed
         */
        @JvmStatic
        @JvmOverloads
        fun newInstances(param: String, isListFlow: Boolean = false, visableUser: Boolean = false): ChannelItemFragment {
            return ChannelItemFragment().apply {
                arguments = Bundle().apply {
                    putString("param", param)
                    putBoolean("isListFlow", isListFlow)
                    putBoolean("visableUser", visableUser)
                }
            }
        }
    }
}
