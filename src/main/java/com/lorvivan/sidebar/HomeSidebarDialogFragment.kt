/*
 * Shows a full-height dialog pinned to the start edge, listing fixed shortcut rows in a recycler,
 * each with an icon and a title. initView attaches the adapter, fills it from initData and makes
 * the back view dismiss the dialog. Tapping a row runs that entry's action and then dismisses the
 * dialog. Most actions open a route string resource or a web address through JumpUtils. One action
 * resolves its address through the mine plugin in entryJFSC, and one first checks login with
 * isLogin, which sends the user to login when needed.
 */
package com.lorvivan.sidebar

import android.annotation.SuppressLint
import android.view.Gravity

import androidx.databinding.DataBindingUtil

import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.MinePlugin
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentDialogHomeSidebarBinding
import com.pribevan.xsb_news.databinding.LayoutHomeSidebarItemBinding

class HomeSidebarDialogFragment : BaseBottomDialogFragment<FragmentDialogHomeSidebarBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_dialog_home_sidebar
    }


    /**
     * Plain holder for one row. resId must be set before binding because the adapter unwraps it
     * with !!. A null onClickListener still lets a tap dismiss the dialog.
     */
    class SidebarItem {
        var resId: Int? = null
        var title: String? = null
        var onClickListener: (() -> Unit)? = null
    }

    /**
     * Each row is bound by attaching a data binding to the holder's item view on every setViewData
     * call. That call needs a non-null holder.
     */
    private val itemAdapter =
        object : BaseRecyclerAdapter<SidebarItem, BaseRecycleViewHolder>(R.layout.layout_home_sidebar_item) {
            override fun setViewData(holder: BaseRecycleViewHolder?, data: SidebarItem, position: Int) {
                DataBindingUtil.bind<LayoutHomeSidebarItemBinding>(holder?.itemView!!)?.apply {
                    title.text = data.title
                    thumb.setImageResource(data.resId!!)
                    // The item's action is invoked before dismiss(), so every tap closes the
                    // dialog whether or not the action navigated.
                    root.setOnClickListener {
                        data.onClickListener?.invoke()
                        dismiss()
                    }
                }
            }
        }

    /**
     * Builds six entries whose list order is the row order on screen. The lambdas call
     * requireActivity and requireContext only when tapped, not when the list is built.
     */
    private fun initData(): MutableList<SidebarItem> {
        val list = mutableListOf<SidebarItem>()

        list.add(SidebarItem().apply {
            resId = R.drawable.ic_home_sidebar_1
            title = "便民服务"
            onClickListener = {
                JumpUtils.activityJump(
                    requireActivity(),
                    requireContext().resources.getString(R.string.service_activity_path)
                )
            }
        })
        list.add(SidebarItem().apply {
            resId = R.drawable.ic_home_sidebar_2
            title = "积分商城"
            // Passing true makes entryJFSC navigate once the plugin emits a non-empty address. The
            // jump happens asynchronously after the dialog has been dismissed.
            onClickListener = {
                entryJFSC(true)
            }
        })
        list.add(SidebarItem().apply {
            resId = R.drawable.ic_home_sidebar_3
            title = "志愿服务"
            onClickListener = {

                JumpUtils.activityJump(
                    requireActivity(),
                    "https://ad.volunteer.example/volunteer/project/zyfw/index.html#/home"
                )
            }
        })
        list.add(SidebarItem().apply {
            resId = R.drawable.ic_home_sidebar_4
            title = "新闻报料"
            onClickListener = {
                if (isLogin(true)) {
                    JumpUtils.activityJump(
                        requireActivity(),
                        requireContext().resources.getString(R.string.JUMP_PATH_NEWS_BROKEN)

                    )
                }
            }
        })
        list.add(SidebarItem().apply {
            resId = R.drawable.ic_home_sidebar_5
            title = "调解纠纷"
            onClickListener = {
                JumpUtils.activityJump(
                    requireActivity(),
                    "https://tt.portal.example/fusion/h5/intercede/subpage.html#/"
                )
            }
        })
        list.add(SidebarItem().apply {
            resId = R.drawable.ic_home_sidebar_6
            title = "商务合作"
            onClickListener = {
                JumpUtils.activityJump(
                    requireActivity(),
                    "https://ad.portal.example/lm/2025/app_ad/"
                )
            }
        })

        return list
    }

    override fun bindViewModel() {
    }

    override fun initView() {
        mBinding?.apply {
            // The adapter is attached before setData so the recycler has an adapter to show the
            // six rows.
            recycler.adapter = itemAdapter
            itemAdapter.setData(initData())

            back.setOnClickListener {
                dismiss()
            }

            entryJFSC()
        }

    }

    /**
     * 进入积分商城
     * @param jump true 直接跳转 false 只获取地址
     */
    @SuppressLint("CheckResult")
    private fun entryJFSC(jump: Boolean = false) {
        // The plugin's emitted value is cast to a nullable String. A null or empty address, or
        // jump set to false, leads to no navigation. The jump uses AppManager's current activity
        // rather than the fragment's, so it does not depend on this fragment still being attached.
        PluginManager.getPlugin(MinePlugin::class.java).getMineUrl().subscribe { path ->
            (path as String?)?.let { rawPath ->
                if (rawPath.isNotEmpty() && jump) {
                    try {
                        JumpUtils.activityJump(AppManager.getAppManager().currentActivity(), rawPath)
                    } catch (e: java.lang.Exception) {
                        e.fillInStackTrace()
                    }
                }
            }
        }
    }

    override fun isFullScreenDialog(): Boolean {
        return true
    }

    /**
     * Together with full-screen mode and START gravity, this style gives a dialog that slides in
     * from the leading edge.
     */
    override fun getWindowAnimations(): Int {
        return R.style.dialog_left_in_out
    }

    override fun getGravity(): Int {
        return Gravity.START
    }

    // 窗口宽度
    override fun getExpectWindowWidth(): Int {
        // The window width comes from the DIMEN_80DP resource converted to pixels, and the height
        // comes from the full screen height below.
        return resources.getDimensionPixelSize(R.dimen.DIMEN_80DP)
    }

    override fun getExpectWindowHeight(): Int {
        return DensityUtil.getScreenHeight()
    }

    /**
     * Returns true at once if logged in. Otherwise, with isNeedLogin true it opens the login route
     * and shows a toast. It returns false whether or not the prompt is shown, so passing false
     * only checks the state.
     */
    fun isLogin(isNeedLogin: Boolean): Boolean {
        if (XSBCoreApplication.getInstance().isLogin) {
            return true
        }
        if (isNeedLogin) {
            JumpUtils.activityJump(
                requireActivity(),
                requireContext().resources.getString(R.string.loginregister_login_path)
            )
            ToastUtils.showToast(XSBCoreApplication.getInstance(), "请先登录")

        }
        return false
    }

}
