/*
 * Shows circle categories in a left list and the circles of the selected category in a right list,
 * where each circle can be joined or left. The activity's view model loads the categories. On a
 * non-empty result a "我的" entry with id -2 is put at index 0, the category named by the "id"
 * intent extra is selected, and then the user's own circles are requested and stored in that
 * index-0 entry. changeSelect marks the chosen category and updates the right pane. The StateView
 * wrapping the right list reports that pane's own empty, loading and retry states.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.nukc.stateview.StateView
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.attendance.utils.UserUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.topicircles.CircleDetailMainActivity
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.bean.CircleListResponse
import com.melnefen.torvitix.djh.bean.GanFriendCircleRespone
import com.melnefen.torvitix.djh.databinding.DjhCircleMatrixLeftItemLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhCircleMatrixMainLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhCircleMatrixRightItemLayoutBinding
import com.melnefen.torvitix.djh.model.ChannelItemModel
import com.melnefen.torvitix.djh.model.CircleListViewModel
import com.melnefen.torvitix.view.ButtonClickUtils
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.launch

/**
 * 圈子分类
 */
class DjhCircleMatrixActivity :
    BaseBindingActivity<DjhCircleMatrixMainLayoutBinding, ChannelItemModel, String>() {

    /**
     * Assigned in initView by wrapping the right list; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateView: StateView

    /**
     * Separate from viewModel (a ChannelItemModel, which loads the lists); used only for join and
     * leave requests.
     */
    private val mModel: CircleListViewModel by lazy {
        ViewModelProvider(this)[CircleListViewModel::class.java]
    }
    val mLeftAdapter: BaseVBindingAdapter<GanFriendCircleRespone, DjhCircleMatrixLeftItemLayoutBinding> =
        DjhCircleMatrixActivityMLeftAdapterClosure()
    val mRightAdapter: BaseVBindingAdapter<CircleListResponse, DjhCircleMatrixRightItemLayoutBinding> =
        DjhCircleMatrixActivityMRightAdapterClosure()

    /**
     * Flags only index pos as selected, then shows that category's circles, or the empty state
     * with the right list hidden.
     */
    fun changeSelect(pos: Int) {
        for ((i, groupBean) in mLeftAdapter.data.withIndex()) {
            groupBean.select = i == pos
        }

        // A null circles list is not counted as empty, because null == true is false. It falls to
        // the content branch and passes null to setNewData. This happens for the index-0 "我的"
        // entry until the user's circles arrive.
        if (mLeftAdapter.getItemData(pos).circles?.isEmpty() == true) {

            stateView.showEmpty()
            binding.groupitemlist.visibility = View.INVISIBLE

        } else {

            stateView.showContent()
            mRightAdapter.setNewData(mLeftAdapter.getItemData(pos).circles)
            binding.groupitemlist.visibility = View.VISIBLE

            // -2 is the id given to the "我的" entry in collet; the login prompt appears only there,
            // and only while logged out. The empty branch above leaves the prompt's visibility
            // unchanged.
            if (mLeftAdapter.data[pos].id == -2 && !XSBCoreApplication.getInstance().isLogin) {
                binding.nologin.visibility = View.VISIBLE
            } else {
                binding.nologin.visibility = View.GONE
            }
        }
    }

    override fun createViewModel(): ChannelItemModel {
        return ChannelItemModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DjhCircleMatrixMainLayoutBinding {
        return DjhCircleMatrixMainLayoutBinding.inflate(layoutInflater!!)
    }

    override fun initView() {
        super.initView()

        /*重点 ： 需要给 StateView 的状态布局包一层的根布局赋值*/
        mStateView = binding.stateview
        initStateInject()
        // Injected on groupitemlist, so its state views cover only the right pane, while
        // mStateView handles the screen-wide states.
        stateView = StateView.inject(binding.groupitemlist)

        binding.grouplist.adapter = mLeftAdapter
        binding.grouplist.setOnItemClickListener { parent, pos ->
            changeSelect(pos)
        }
        binding.groupitemlist.adapter = mRightAdapter
        binding.groupitemlist.setOnItemClickListener { view, pos ->
            val detail = mRightAdapter.getItemData(pos)
            // A circle with a null id opens detail with id 0.
            CircleDetailMainActivity.startCircleDetail(this@DjhCircleMatrixActivity, detail.id ?: 0)
        }
        //加入、退出单个圈子
        binding.groupitemlist.setOnItemChildClickListener { view, pos ->
            if (!ButtonClickUtils.isFastClick()) return@setOnItemChildClickListener

            val detail = mRightAdapter.getItemData(pos)
            // On leave, both callbacks dismiss the dialog. On join, success dismisses it, and
            // failure is handled by DjhCircleMatrixActivityInitViewClosure3x4, which receives this
            // activity.
            shouCustomProgressDialog()

            // isAddCircle() true means already joined, so the click leaves; the local flag changes
            // only in the success callback.
            if (detail.isAddCircle()) {//退出
                mModel.cancelJoinCircle(detail.id ?: 0,{
                    detail.setAddCircle(false)
                    dissmisCustomProgressDialog()
                },{
                    dissmisCustomProgressDialog()
                })
            } else {//加入
                mModel.joinCircle(detail.id ?: 0,{
                    detail.setAddCircle(true)
                    dissmisCustomProgressDialog()
                }, DjhCircleMatrixActivityInitViewClosure3x4(this))
            }

        }
        binding.login.setOnClickListener {
            JumpUtils.activityJump(
                this,
                getString(R.string.loginregister_login_path)
            )
        }
    }

    override fun main() {
        super.main()
    }

    override fun collet() {

        //圈子分类列表
        lifecycleScope.launch {
            viewModel.ganFriendCirclelistEvents.collect { state ->
                when (state) {
                    StateController.Empty -> {
                        stateEmpty()
                    }
                    is StateController.Error -> {
                        stateRetry()
                    }
                    StateController.Loading -> {
                        stateLoading()
                    }
                    is StateController.Success -> {

                        if (state.stateData.isNotEmpty()) {
                            stateContent()

                            //分组增加一个 伪 的我的圈子
                            val myCricleBean = GanFriendCircleRespone(null, -2, "我的")
                            // Adds to stateData in place, so after any non-empty success, index 0
                            // of the left adapter is the "我的" entry; the my-circle collector
                            // writes to getItemData(0) on that basis.
                            state.stateData.add(0, myCricleBean)

                            //跳转到指定页
                            val selectId = intent.getIntExtra("id", 0)
                            var pos = 0
                            state.stateData.forEachIndexed { index, item ->
                                if (item.id == selectId) {
                                    pos = index
                                }
                            }

                            // Must run before changeSelect, which reads the left adapter by index.
                            mLeftAdapter.setNewData(state.stateData)

                            changeSelect(pos)

                            //获取我自己的圈子列表
                            viewModel.getMyCirclelist()

                        } else {
                            stateEmpty()
                        }
                    }
                }
            }
        }

        //我自己的圈子列表
        lifecycleScope.launch {
            viewModel.myCirclelistEvents.collect { state ->
                when (state) {
                    StateController.Empty -> {
                        // Loading, empty and error states replace the right pane only while it
                        // shows no items, so a displayed category is not covered.
                        if (mRightAdapter.itemCount == 0) {
                            stateView.showEmpty()
                        }
                    }
                    is StateController.Error -> {
                        if (mRightAdapter.itemCount == 0) {
                            stateView.showRetry()
                        }

                    }
                    StateController.Loading -> {
                        if (mRightAdapter.itemCount == 0) {
                            stateView.showLoading()
                        }

                    }
                    is StateController.Success -> {

                        for (bean in state.stateData) {
                            bean.id?.let {
                                // Each joined circle id is recorded through
                                // UserUtils.addJoinCircle before display.
                                UserUtils.addJoinCircle(it)
                            }
                        }

                        // An empty result with an empty right list shows empty without storing
                        // into index 0. An empty result while another category's circles are
                        // showing is still stored, as an empty list.
                        if (state.stateData.isEmpty() && mRightAdapter.itemCount == 0) {
                            stateView.showEmpty()
                        } else {
                            //填充"我的"圈子的数据
                            mLeftAdapter.getItemData(0).circles = state.stateData

                            if (mLeftAdapter.getItemData(0).select) {
                                mRightAdapter.setNewData(state.stateData)
                                stateView.showContent()

                            } else {
                                // When another category is selected, its shown circles stay; the
                                // empty view appears only if that category has none.
                                mLeftAdapter.data.forEach {
                                    if (it.select) {
                                        if (it.circles.isNullOrEmpty()) {
                                            stateView.showEmpty()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // After a login event, the prompt is hidden and the user's circles are fetched again to
        // refill index 0.
        EventBusUtils.get("djxw_user_login_success").observe(this) {
            binding.nologin.visibility = View.GONE
            viewModel.getMyCirclelist()
        }
    }

    override fun emptyLayoutClick() {
        // Reloads the category list; initData calls this for the first load, and it is also the
        // empty-layout click action.
        viewModel.getGanFriendCirclelist()
    }

    override fun initData() {
        super.initData()
        emptyLayoutClick()
    }
}
