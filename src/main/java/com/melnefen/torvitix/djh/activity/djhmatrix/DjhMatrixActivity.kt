/*
 * Shows a two-pane screen: a left list of groups and a right, paged list of users in the selected
 * group, each with a follow toggle. initData asks the view model for the groups. The first
 * collector in collet fills the left adapter, picks a group and calls changeSelect, which requests
 * page 1 of that group's users. The second collector fills the right adapter, replacing rows on a
 * refresh and appending them otherwise. The shared state is `page`, `mGroupid` and the
 * `groupTypeSelect` flags on the left items, which `getSelectId` reads when each request is built.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.github.nukc.stateview.StateView
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.DjhGroupType
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.DjhCircleMatrixLeftItemLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhCircleMatrixMainLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhMatrixRightItemLayoutBinding
import com.melnefen.torvitix.djh.model.ChannelItemModel
import com.melnefen.torvitix.view.ButtonClickUtils
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.pribevan.mvp.utils.JumpUtils
import kotlinx.coroutines.launch

class DjhMatrixActivity : BaseBindingActivity<DjhCircleMatrixMainLayoutBinding, ChannelItemModel, String>() {
    /**
     * Id of the selected group, bound into every right row; changeSelect sets it, using 0 when the
     * group has no id.
     */
    var mGroupid : Int = 0
    lateinit var stateView: StateView
    /**
     * Number of the last page added to the right list; rightRefresh resets it to 1.
     */
    private var page: Int = 1

    val mLeftAdapter: BaseVBindingAdapter<DjhGroupType, DjhCircleMatrixLeftItemLayoutBinding> = DjhMatrixActivityMLeftAdapterClosure()
    val mRightAdapter = object : BaseVBindingAdapter<UserFollowListBean, DjhMatrixRightItemLayoutBinding>() {
        override fun bindView(
                holder: BaseVBindingHolder<UserFollowListBean, DjhMatrixRightItemLayoutBinding>,
                bean: UserFollowListBean,
                binding: DjhMatrixRightItemLayoutBinding,
                position: Int
            ) {
                // Registers the follow button so its taps reach the child-click listener set in
                // initView.
                holder.addOnClickListener(R.id.user_follow_item_click_id)
                binding.id = mGroupid
                binding.item = bean
                // Applies the bindings at once, so a recycled row does not briefly show the
                // previous user.
                binding.executePendingBindings()
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            position: Int
        ): BaseViewHolder {
            return BaseViewHolder(DjhMatrixRightItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        }

    /**
     * Launches two independent collectors in lifecycleScope, one for the group list and one for
     * the user list.
     */
    override fun collet() {
        lifecycleScope.launch {
            viewModel.djhGroupEvents.collect {
                when (it) {
                    is BaseViewModel.StateController.Empty -> stateEmpty()
                    is BaseViewModel.StateController.Error -> stateRetry()
                    BaseViewModel.StateController.Loading -> stateLoading()
                    is BaseViewModel.StateController.Success -> {
                        // A null or empty group list is shown as the empty state, and no user
                        // request is made.
                        if(!it.stateData.isNullOrEmpty()){
                            stateContent()

                            mLeftAdapter.setNewData(it.stateData as MutableList<DjhGroupType>)

                            // A missing intent or missing extras give a null title, which selects
                            // index 0.
                            val title = intent?.extras?.getString("title", "")

                            // fall back to the first group when the title matches none
                            val index = if (!title.isNullOrEmpty()) it.stateData.indexOfFirst { it.name == title }.coerceAtLeast(0)
                            else 0

                            it.stateData[index].groupTypeSelect = true

                            changeSelect(index)
                        }
                        else{
                            stateEmpty()
                        }
                    }
                }
            }
        }

        // stateView is lateinit and only assigned in initView, so this collector relies on
        // initView having run before the first event.
        lifecycleScope.launch {
            viewModel.djhTypeListEvents.collect {
                when(it){
                    // An empty result shows the empty view only when no rows exist; otherwise it
                    // ends load-more so the footer stops asking.
                    BaseViewModel.StateController.Empty -> {
                        refreshComplete()
                        if(mRightAdapter.itemCount == 0){
                            stateView.showEmpty()
                        } else {
                            binding.groupitemlist.loadMoreEnd()
                        }
                    }

                    is BaseViewModel.StateController.Error -> {
                        refreshComplete()
                        if(mRightAdapter.itemCount ==0){
                            stateView.showRetry()
                        }
                    }

                    // The spinner is shown only over an empty list, so a refresh or load-more
                    // keeps the rows on screen.
                    BaseViewModel.StateController.Loading -> {
                        if(mRightAdapter.itemCount ==0){
                            stateView.showLoading()
                        }
                    }

                    is BaseViewModel.StateController.Success -> {
                        refreshComplete()
                        when {
                            it.stateData.isNullOrEmpty()&&mRightAdapter.itemCount==0 -> {
                                stateView.showEmpty()
                            }

                            else -> {
                                // An empty page after earlier rows ends load-more, and the branch
                                // still goes on to apply the data and show content.
                                if (it.stateData.isNullOrEmpty()) {
                                    binding.groupitemlist.loadMoreEnd()
                                }

                                //控制数据
                                if (it.refresh == RefreshType.Refresh) {
                                    mRightAdapter.setNewData(it.stateData)
                                } else {
                                    mRightAdapter.addData(it.stateData)
                                    page++
                                }

                                stateView.showContent()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun emptyLayoutClick() {
        viewModel.getDjhGroup()
    }

    override fun initData() {
        super.initData()
        emptyLayoutClick()
    }

    /**
     * pos must be a valid index into the left data. The flags are rewritten so that exactly one
     * item, the one at pos, is selected.
     */
    internal fun changeSelect(pos: Int) {
        mLeftAdapter.data.forEachIndexed { index, item ->
            item.groupTypeSelect = index == pos
        }

        mGroupid = mLeftAdapter.data[pos].id?:0

        // The request is sent before the rows are cleared, and getSelectId reads the flags that
        // were just set.
        rightRefresh()
        mRightAdapter.clear()
        mRightAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the id of the first flagged group, or null when no group is flagged or its id is
     * null.
     */
    private fun getSelectId():Int?{
        return mLeftAdapter.data.firstOrNull { it.groupTypeSelect }?.id
    }

    /**
     * Stops both the pull-to-refresh spinner and the load-more footer, since any reply ends
     * whichever one started it.
     */
    internal fun refreshComplete() {
        binding.groupitemlist.setRefreshing(false)
        binding.groupitemlist.loadMoreComplete()
    }

    private fun rightLoadMore() {
        // The next page is requested and the page is only raised once that page arrives; a
        // failed page is therefore asked for again on the next load-more.
        viewModel.getDjhTypeList(getSelectId(),page + 1)
    }

    private fun rightRefresh() {
        page = 1
        viewModel.getDjhTypeList(getSelectId(),page)
    }

    override fun initView() {
        // The title text is set before super.initView runs.
        binding.title.text = "大江号矩阵"

        super.initView()

        // mStateView is the screen-wide state view used by the base class, while stateView is
        // injected over the user list for that list's own states.
        mStateView = binding.stateview
        initStateInject()

        stateView = StateView.inject(binding.groupitemlist)

        binding.grouplist.adapter = mLeftAdapter
        // Tapping a group selects it and reloads the right list from page 1.
        binding.grouplist.setOnItemClickListener { _, position -> changeSelect(position) }

        //创建recyclerview布局
        binding.groupitemlist.adapter = mRightAdapter
        binding.groupitemlist.setRefreshHeaderView(ByRecycleViewRefreshHeader(this))
        binding.groupitemlist.setOnLoadMoreListener { rightLoadMore() }
        binding.groupitemlist.setOnRefreshListener { rightRefresh() }

        // Opens the personal detail screen at the path stored in resources, passing the tapped
        // user's id as userId.
        binding.groupitemlist.setOnItemClickListener{adapter, index ->
            val path = resources?.getString(R.string.personal_detail_path)

            val bundle  = Bundle().apply {
                putInt("userId", mRightAdapter.getItemData(index).id)
            }
            JumpUtils.activityJump(this, path, bundle)
        }

        //按钮点击
        binding.groupitemlist.setOnItemChildClickListener{adapter, index ->
           if (ButtonClickUtils.canClick()) {
                val _data = mRightAdapter.getItemData(index)
                // The progress dialog opened here is dismissed in each unfollow callback.
                shouCustomProgressDialog()
                _data.let {
                    it.isHasFollow.let { flag ->
                        if (flag) {
                            // After a successful unfollow, the flag is set to false on the bean
                            // held by the adapter.
                            FollowUtils.cancelFollow(it.id, {
                                _data.isHasFollow = false
                                dissmisCustomProgressDialog()
                            }, { _, _ ->
                                dissmisCustomProgressDialog()
                            }, { dissmisCustomProgressDialog() })
                        } else {
                            // Following hands the item and the activity to three callback objects,
                            // in the same order as the unfollow callbacks: success, failure and
                            // completion.
                            FollowUtils.follow(it.id, DjhMatrixActivityInitViewClosure5x4(it, this),
                                DjhMatrixActivityInitViewClosure5x5(this), DjhMatrixActivityInitViewClosure5x6(this))
                        }
                    }
                }
            }
        }
    }

    override fun main() {
        super.main()
    }

    override fun createViewModel(): ChannelItemModel {
        return ChannelItemModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DjhCircleMatrixMainLayoutBinding {
        return DjhCircleMatrixMainLayoutBinding.inflate(layoutInflater!!)
    }
}
