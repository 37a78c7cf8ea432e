/*
 * A fragment built on BaseFrameFragment with a ChannelItemModel. initView wires the three ranking
 * entries, a non-paging list of the top original articles, and a one-page ViewPager that holds a
 * ChannelItemFragment. initObserve collects the model's original-ranking and advert flows in the
 * fragment's lifecycle scope; initRequestData asks the model for both, and each flow's Success
 * state fills the list or the banner. A pull to refresh or a call to notifyFragmentFlash repeats
 * those requests and passes the refresh to the child page; the spinner stops when the ranking
 * result arrives, whatever its state.
 */
package com.melnefen.torvitix.djh.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.dajianghao.AdministrativeMainActivity
import com.melnefen.torvitix.djh.activity.dajianghao.PopularityMainActivity
import com.melnefen.torvitix.djh.activity.dajianghao.RecommendMainActivity
import com.melnefen.torvitix.djh.adapter.dajianghao.OrigianListAdapter
import com.melnefen.torvitix.djh.adapter.setDjhAdverts
import com.melnefen.torvitix.djh.databinding.DajianghaoItemLayoutBinding
import com.melnefen.torvitix.djh.model.ChannelItemModel
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.view.RoundTextView
import kotlinx.coroutines.launch

/**
 * The "大江号" tab of the channel module: the entries to the popularity, government-account and
 * original rankings, the top of the original ranking, the module's advert banner, and below them
 * the channel's article list.
 */
class DajiangHaoItemFragment : BaseFrameFragment<DajianghaoItemLayoutBinding, ChannelItemModel>() {

    /**
     * Lazy and created once, so initView's click handler and the ranking observer share the same
     * adapter instance.
     */
    private val mOriginalAdapter by lazy { OrigianListAdapter() }

    /**
     * Holds the pager's pages; refresh calls reach them through this list rather than through the
     * fragment manager.
     */
    private val listFragment = ArrayList<Fragment>()

    override fun createVB(layoutInflater: LayoutInflater?): DajianghaoItemLayoutBinding {
        // A null inflater throws here.
        return DajianghaoItemLayoutBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): ChannelItemModel {
        return ChannelItemModel()
    }

    override fun DajianghaoItemLayoutBinding.initView() {
        swipeId.setOnRefreshListener {
            initRequestData()
            // Only entries that are ChannelItemFragment are refreshed; the safe cast skips any
            // others.
            listFragment.forEach { (it as? ChannelItemFragment)?.notifyFragmentFlash() }
        }
        rqhbg.setOnClickListener { startActivity(Intent(requireActivity(), PopularityMainActivity::class.java)) }
        zwhbg.setOnClickListener { startActivity(Intent(requireActivity(), AdministrativeMainActivity::class.java)) }
        more.setOnClickListener { startActivity(Intent(requireActivity(), RecommendMainActivity::class.java)) }
        originallist.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mOriginalAdapter
            setRefreshEnabled(false)
            setLoadMoreEnabled(false)
            // Click positions index the adapter's data, and a position with no item is ignored.
            // The details screen is reached through a string resource used as the route, with the
            // article id in the bundle.
            setOnItemClickListener { _, position ->
                val item = mOriginalAdapter.getItemData(position) ?: return@setOnItemClickListener
                JumpUtils.activityJump(requireActivity(), resources.getString(R.string.djh_news_details), Bundle().apply {
                    putInt("id", item.id)
                })
            }
        }
        // One page, the channel's article list; the tab strip shows its title.
        listFragment.clear()
        // The page's category comes from the "param" argument and falls back to the literal
        // default when the fragment was created without newInstance.
        listFragment.add(ChannelItemFragment.newInstances(arguments?.getString("param") ?: "tuitui", false, true))
        // The tab strip is cleared before its single label is added, so a rebuilt view does not
        // keep an earlier tab.
        tablayout.removeAllViews()
        tablayout.addView(RoundTextView(tablayout.context).apply { text = "推荐" })
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page reaches RESUMED; the
        // pager returns the stored instances instead of creating pages itself.
        tabpager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = listFragment.size
            override fun getItem(position: Int): Fragment = listFragment[position]
        }
        // Links the pager and the tab strip, so selecting one moves the other.
        ViewPager1Delegate.install(tabpager, tablayout)
    }

    override fun initObserve() {
        lifecycleScope.launch {
            _vModel.originalEvents.collect {
                // The spinner stops on any state, so a failed load also ends the refresh.
                _binding.swipeId.isRefreshing = false
                if (it is StateController.Success) {
                    // The tab shows the top three of the original ranking; the list screen shows all.
                    mOriginalAdapter.setNewData(ArrayList(it.stateData.take(3)))
                    // An empty ranking hides the list. For example, five articles show the first
                    // three, and none hides the list.
                    _binding.originallist.visibility = if (it.stateData.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
        lifecycleScope.launch {
            _vModel.djhAdslistEvents.collect {
                // An empty or failed advert result leaves the banner as it was.
                if (it is StateController.Success && it.stateData.isNotEmpty()) {
                    setDjhAdverts(_binding.advertListBannerId, it.stateData)
                }
            }
        }
    }

    override fun initRequestData() {
        _vModel.getOriginal()
        _vModel.getDjhAdverts()
    }

    /** Refreshes the tab from the main screen: the rankings and the article list. */
    fun notifyFragmentFlash() {
        // The spinner is turned on by hand because this path does not come from a pull gesture.
        _binding.swipeId.isRefreshing = true
        initRequestData()
        listFragment.forEach { (it as? ChannelItemFragment)?.notifyFragmentFlash() }
    }

    companion object {
        @JvmStatic
        fun newInstance(param: String): DajiangHaoItemFragment {
            return DajiangHaoItemFragment().apply {
                arguments = Bundle().apply { putString("param", param) }
            }
        }
    }
}
