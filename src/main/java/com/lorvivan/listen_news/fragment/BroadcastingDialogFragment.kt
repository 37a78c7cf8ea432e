/*
 * Shows the bottom-sheet listening dialog. It has one BroadcastingListFragment page per configured
 * news channel, a two-column tab grid that mirrors the pager, and buttons for sharing, settings
 * and playback speed. initView wires the buttons and builds the pager from the listenNewsConfig in
 * AppBaseConfigUtils. Tab clicks move the pager, and the pager's page-change callback moves the
 * tab highlight, so the two stay in step through onPageSelected alone. bindViewModel connects
 * BroadcastingDialogViewModel, which can close the dialog and is given this fragment's lifecycle
 * for play state.
 */
package com.lorvivan.listen_news.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.databinding.BroadcastingDialogFragmentBinding
import com.lorvivan.listen_news.databinding.LayoutBroadcastingTabBinding
import com.lorvivan.listen_news.dialog.ListenNewsSettingDialog
import com.lorvivan.listen_news.dialog.ListenNewsSpeedDialog
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.utils.ShareUtils

class BroadcastingDialogFragment :  BaseBottomDialogFragment<BroadcastingDialogFragmentBinding>() {
    /**
     * Rebuilt by initViewPager; the pager adapter reads it for its count and its pages.
     */
    private var fragmentList = mutableListOf<BaseVBFragment<*>>()
    private var viewModel: BroadcastingDialogViewModel? = null

    private val tabAdapter = object : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(R.layout.layout_broadcasting_tab) {
        // The highlight starts on index 0, the pager's first page. onPageSelected moves it only
        // when the page changes.
        private var selectedPosition = 0
        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
            notifyDataSetChanged()
        }

        // Binds the tab layout to the row view on each call; bold text and the sticker mark only
        // the tab whose index equals selectedPosition.
        override fun setViewData(holder: BaseRecycleViewHolder?, data: String?, position: Int) {
            DataBindingUtil.bind<LayoutBroadcastingTabBinding>(holder?.itemView!!)?.let {
                it.tabName.text = data
                it.tabName.typeface = Typeface.create(it.tabName.typeface, if (selectedPosition == position) Typeface.BOLD else Typeface.NORMAL)
                it.tabSticker.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
                it.root.setOnClickListener {
                    // Moves the pager without animation; the resulting onPageSelected updates the
                    // highlight, so the click does not set it here.
                    mBinding?.viewPager?.setCurrentItem(position, false)
                }
            }
        }
    }

    override fun initView() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initListener()
        initViewPager()
    }

    private fun initListener() {
        mBinding?.let {
            it.share.setOnClickListener {
                // Built on each click, so it uses whatever keyName the manager holds at that
                // moment.
                val url = "https://vapp.news-portal.example/webChannels/normal?id=${ListenNewsServiceManager.getInstance()?.keyName}&tenantId=312"
                var shareBean = UMengToolsInit.ShareBean("", url, "", "")
                ShareUtils.showShareDialog(requireActivity(), shareBean, null)
            }
            it.ds.setOnClickListener {
                // Both setting dialogs are shown on the activity's fragment manager, not on this
                // dialog's child manager, under fixed tags.
                ListenNewsSettingDialog().show(requireActivity().supportFragmentManager, "listendialog")
            }
            it.speed.setOnClickListener {
                ListenNewsSpeedDialog().show(requireActivity().supportFragmentManager, "listenspeed")
            }
        }
    }

    private fun initViewPager() {
        mBinding?.let {
            // Starts from an empty list on each call, so pages are not added twice.
            fragmentList = mutableListOf()
            val listenNewsConfig = AppBaseConfigUtils.getInstance().listenNewsConfig
            if (listenNewsConfig.isNullOrEmpty()) {
                // With no config, the pager gets no adapter and the tab grid stays empty.
                return
            }
            var names = mutableListOf<String>()
            var initPosition = 0
            // Each page gets its config item as the "config_listen" argument, and names holds the
            // tab labels in the same order, so a tab index equals a page index.
            listenNewsConfig.forEachIndexed { index, listenNewsConfigItem ->
                val fragment = BroadcastingListFragment()
                val bundle = Bundle()
                bundle.putParcelable("config_listen", listenNewsConfigItem)
                if (listenNewsConfigItem.defaultSelected) {
                    // As with the view model's channel_id, the last item marked defaultSelected
                    // decides the start page; if none is marked, the pager starts on page 0.
                    initPosition = index
                }
                names.add(listenNewsConfigItem.channelName)
                fragment.arguments = bundle
                fragmentList.add(fragment)
            }
            it.tabRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
            it.tabRecycler.adapter = tabAdapter
            tabAdapter.setData(names)
            // A single channel needs no tab strip, so it is hidden.
            it.layoutTab.visibility = if (fragmentList.size > 1) View.VISIBLE else View.GONE
            // FragmentStatePagerAdapter can destroy and recreate off-screen page fragments;
            // getItem hands back the instances kept in fragmentList.
            it.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getCount(): Int = fragmentList.size

                override fun getItem(position: Int): Fragment = fragmentList[position]
            }
            it.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    tabAdapter.setSelectedPosition(position)
                }

            })
            // An initPosition of 0 fires no page change; the highlight already starts there, as
            // noted above.
            it.viewPager.setCurrentItem(initPosition, false)
        }
    }

    override fun bindViewModel() {
        viewModel = this.bindViewModel(BroadcastingDialogViewModel::class.java)
        viewModel?.let {
            mBinding?.viewModel = it
            // Any value emitted on dismissLiveData closes the dialog; the value itself is ignored.
            it.dismissLiveData.observe(this, Observer {
                dismiss()
            })
            // Hands the view model this fragment's lifecycle and the fragment itself; this runs
            // after the binding has been given the view model.
            it.initPlayState(lifecycle, this)
        }
    }

    override fun layoutId(): Int = R.layout.broadcasting_dialog_fragment
    /**
     * The dialog takes 80% of the value from ScreenUtils.getScreenHeight(). For example, 2000 gives 1600.
     */
    override fun getExpectWindowHeight(): Int = (0.8 * ScreenUtils.getScreenHeight()).toInt()
}
