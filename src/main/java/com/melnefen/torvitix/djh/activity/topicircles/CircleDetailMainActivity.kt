/*
 * Shows one circle's detail screen. It reads an id from the launching intent, asks
 * TopicDetailModel to load the detail, and rebuilds two tabbed feeds each time a successful result
 * arrives. The collapsing app bar drives the toolbar background alpha, the icon variants and the
 * title visibility, and it allows pull-to-refresh only while fully expanded. Pull-to-refresh and
 * retry both reload through refresh(). The shared mSelectCircle is set just before the send dialog
 * opens and cleared in onDestroy.
 */
package com.melnefen.torvitix.djh.activity.topicircles

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.share
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean
import com.melnefen.torvitix.djh.databinding.CircleDetailMainLayoutBinding
import com.melnefen.torvitix.djh.fragment.ChannelItemFragment
import com.melnefen.torvitix.djh.fragment.DjhCircleOrganizerFragment
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog
import com.melnefen.torvitix.djh.model.TopicDetailModel
import com.melnefen.torvitix.djh.model.mSelectCircle
import com.melnefen.torvitix.view.ButtonClickUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 圈子详情页面
 */
class CircleDetailMainActivity : BaseBindingActivity<CircleDetailMainLayoutBinding, TopicDetailModel,String?>() {
    /**
     * Parallel lists: index i in each describes the same tab. initFragment clears and refills both
     * together, so their sizes stay equal.
     */
    private val listFragment = ArrayList<Fragment>()
    private val listTitle = ArrayList<String>()

    /**
     * 颜色根据透明度变化
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Only alpha is scaled; red, green and blue are kept. Opaque white (alpha 255) with
        // fraction 0.5 gives 127, because toInt truncates 127.5.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }
    private fun initAppBarLayout() {
        // AppBarLayout reports verticalOffset as 0 when fully expanded, falling to
        // -totalScrollRange when fully collapsed.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            //计算当AppBarLayout折叠的时候滑动距离，ViewCompat.getMinimumHeight()：获得视图的最小高度
            //只有完全展开时才允许下拉刷新
            if (binding.collapsingToolbarLayout.height + verticalOffset < 2 * ViewCompat.getMinimumHeight(
                    binding.collapsingToolbarLayout
                )
            ) {
                // Refresh is off once the visible collapsing height drops below twice its minimum
                // height. Example: height 600, minimum 100, offset -450 gives 150 < 200, so it is
                // disabled. Otherwise it is enabled only at offset 0 or above.
                binding.swipeId.isEnabled = false
            } else if (verticalOffset >= 0) {
                //允许刷新
                binding.swipeId.isEnabled = true
            } else {
                //不允许
                binding.swipeId.isEnabled = false
            }
            // Collapse distance in pixels, never negative, so both branches below can compare it
            // with half the scroll range.
            val dx = abs(verticalOffset.toDouble()).toInt()
            val color = ContextCompat.getColor(this, com.melnefen.torvitix.attendance.R.color.color_white);
            //工具栏背景随折叠程度渐变，折叠过半时显示标题，未过半时隐藏标题
            binding.toolbar.setBackgroundColor(
                changeAlpha(
                    color,
                    abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
                )
            )
            // Below half collapse, the white icons fade out. With range 400 and dx 100, alpha is
            // (200-100)/200 = 0.5. The half uses integer division, and at exactly half neither
            // branch runs, so the previous icons and alpha stay.
            if (dx < appBarLayout.totalScrollRange / 2) {
                val alpha =
                    (appBarLayout.totalScrollRange / 2 - dx * 1.0f) / (appBarLayout.totalScrollRange / 2)
                binding.appTitleBack.alpha = alpha
                binding.appTitleBack.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.back_icon_w
                    )
                )
                binding.appTitleRightId.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.more_icon_w
                    )
                )
                binding.headlineGzTxtRootId.alpha = alpha
                // The title root is hidden here even though its alpha is also set.
                binding.headlineGzTxtRootId.visibility = View.GONE
            } else if (dx > appBarLayout.totalScrollRange / 2) {
                // Past half, the dark icons fade in and the title shows. With range 400 and dx
                // 300, alpha is (300-200)/200 = 0.5.
                val alpha =
                    (dx - appBarLayout.totalScrollRange / 2) * 1.0f / (appBarLayout.totalScrollRange / 2)
                binding.appTitleBack.alpha = alpha
                binding.appTitleBack.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.back_icon_b
                    )
                )
                binding.appTitleRightId.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.more_icon_b
                    )
                )
                binding.headlineGzTxtRootId.alpha = alpha
                binding.headlineGzTxtRootId.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Runs on every successful detail load and replaces the adapter each time. When detail is
     * null, isListFlow falls back to false.
     */
    fun initFragment() {
        listFragment.clear()
        listTitle.clear()
        val listfragment = ChannelItemFragment.newInstances("new",binding.detail?.isListFlow?:false, true)
        val listfragment1 = ChannelItemFragment.newInstances("good",binding.detail?.isListFlow?:false, true)
        listFragment.add(listfragment);
        listFragment.add(listfragment1);
        listTitle.add("最新");
        listTitle.add("精选");
        val contentAdapter = object : FragmentStateAdapter(supportFragmentManager, this.lifecycle) {
            override fun getItemCount(): Int {
                return listFragment.size
            }
            override fun createFragment(position: Int): Fragment {
                return listFragment[position]
            }
        }
        binding.freelyUserFragmentRootId.adapter = contentAdapter
        // Auto-refresh and smooth scroll are both on. Each tab's text comes from listTitle at the
        // same position as its fragment.
        TabLayoutMediator(
            binding.freelyUserTabbarId,
            binding.freelyUserFragmentRootId,
            true,
            true
        ) { tab: TabLayout.Tab?, position: Int ->
            tab?.text = listTitle.get(position)
        }.attach()
    }

    override fun click(v: View) {
        // Only continues when isFastClick() returns true. Every click that passes also reaches
        // super.click at the end.
        if (!ButtonClickUtils.isFastClick()){
            return
        }
        if (v===binding.circleTakeParts){
            //参与
            if (!XSBCoreApplication.getInstance().isLogin) {
                // A logged-out user is sent to the login route, and the send dialog is not opened.
                JumpUtils.activityJump(this, XSBCoreApplication.getInstance().getString(com.melnefen.torvitix.attendance.R.string.loginregister_login_path))
                return
            }
            v.tag?.let {
                // If the tag is null, mSelectCircle keeps whatever value it already had when the
                // dialog opens.
                mSelectCircle = it as CircleSquareListBean
            }

            FreelyAllSendDialog().show(this.supportFragmentManager, "showCircle")
        }else if (v===binding.appTitleRightRoot){
            //分享
            binding.detail?.let {
                // Does nothing until the detail has loaded.
                share(it.share)
            }
        }
        super.click(v)
    }

    /**
     * Starts three independent collectors on lifecycleScope.
     */
    override fun collet() {
        lifecycleScope.launch{
            viewModel.getCircleDetail().collect {
                // Any emission, success or not, stops the refresh spinner.
                binding.swipeId.isRefreshing = false
                // On success it requests the active list (id 0 if null), shows content, binds the
                // detail, rebuilds the tabs and reports with false. Any other state shows retry.
                if (it is BaseViewModel.StateController.Success) {
                    //详情
                    viewModel.getCircleActivelist(it.stateData.id?:0)
                    stateContent()
                    binding.detail = it.stateData
                    initFragment()
                    reportLeave(binding.detail?.share,false)
                } else {
                    stateRetry()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.getFlowcircle().collect {
                if (it is BaseViewModel.StateController.Success){
                    // The stored join state is the negation of the emitted boolean. It is skipped
                    // while detail is null.
                    binding.detail?.setJoin(!it.stateData)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.getCircleActivelistEvents().collect(CircleDetailMainActivityColletClosure3x1(this@CircleDetailMainActivity))
        }

    }

    /**
     * Also used by main for the first load, so the loading state appears before the first request.
     */
    override fun emptyLayoutClick() {
        stateLoading()
        refresh();
    }

    /**
     * 埋点结束
     */
    override fun finish() {
        super.finish()
        // Runs after super.finish and passes true, unlike the false passed on each load.
        reportLeave(binding.detail?.share,true)
    }


    override fun main() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .init()
        // Defaults to 0 when the extra is missing. It must be set before emptyLayoutClick below
        // triggers the first load.
        val id = intent.getIntExtra("id", 0);
        viewModel.topicDetailId = id

        binding.viewModel = viewModel
        // Assigned before initStateInject and before the stateLoading call made through
        // emptyLayoutClick.
        mStateView = binding.stateview
        initStateInject()
        binding.swipeId.setOnRefreshListener { refresh() }
        emptyLayoutClick()
        initAppBarLayout()

        binding.click1.setOnClickListener {
            binding.detail?.let {
                // Exactly one curator opens that person's page. Zero or several curators show the
                // organizer dialog instead.
                if (it.curators.size==1){
                    val bundle = Bundle().apply {
                        putInt("id",it.curators[0].id)
                    }
                    JumpUtils.activityJump(this, resources.getString(R.string.personal_detail_path),bundle)
                }else{
                    DjhCircleOrganizerFragment().show(supportFragmentManager,"organizer")
                }
            }
        }
        binding.click2.setOnClickListener {
            val bundle = Bundle().apply {
                // Before the detail loads, this sends id 0 and a null title.
                putInt("id",binding.detail?.id?:0)
                putString("title",binding.detail?.title)
            }
            JumpUtils.activityJump(this,getString(R.string.djh_active_circle),bundle)
        }
    }

    private fun refresh() {
        // Shared by pull-to-refresh and emptyLayoutClick.
        viewModel.getCircleDetail_2()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selection that click sets before opening the send dialog.
        mSelectCircle = null
    }

    override fun createViewModel(): TopicDetailModel {
        return TopicDetailModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): CircleDetailMainLayoutBinding {
        // Throws if the inflater is null.
        return CircleDetailMainLayoutBinding.inflate(layoutInflater!!)
    }

    companion object {
        /**
         * The id default of 0 matches the default main reads when the extra is absent.
         */
        fun startCircleDetail(context: Context, id:Int=0) {
            context.startActivity(Intent().apply {
                putExtra("id", id)
                setClass(context, CircleDetailMainActivity::class.java)
            })
        }
    }
}
