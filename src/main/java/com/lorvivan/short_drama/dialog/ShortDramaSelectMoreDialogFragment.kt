/*
 * Bottom-sheet dialog for picking an episode of a short drama, with episodes grouped 30 to a tab
 * over a ViewPager2. Each page of the outer adapter builds its own six-column grid of zero-based
 * episode indices. Tapping one posts that index on the event bus and closes the dialog.
 * newInstance packs the total count, the selected index and the detail bean into arguments, which
 * initView reads before the pages are filled. maxItemCount and currentSelectedPosition are shared
 * by both adapters.
 */
package com.lorvivan.short_drama.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.short_drama.ui.fragment.ShortDramaListViewModel
import com.lorvivan.utils.ObservableUtils
import com.lorvivan.view.RRTextView
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.pribevan.xsb_news.databinding.FragmentShortDramaSelectMoreBinding
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.utils.GlideAppUtils
import kotlin.math.min

class ShortDramaSelectMoreDialogFragment : BaseBottomDialogFragment<FragmentShortDramaSelectMoreBinding>() {
    /**
     * Zero-based index of the highlighted episode; a tap overwrites it and posts it as the new
     * play position.
     */
    var currentSelectedPosition = 0
    /**
     * Total episode count from the "allCount" argument; it caps the last page's range and sets the
     * tab count.
     */
    private var maxItemCount = 0//显示最大位置
    private var viewModel: ShortDramaListViewModel? = null
    private val pageItemCount = 30//每30个item显示一页

    /**
     * The outer adapter's items are only tab labels; a page's position, not its label, decides
     * which indices its grid shows.
     */
    private val itemAdapter = object : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(R.layout.short_drama_more_item_recycler_view) {
        override fun setViewData(
            holder: BaseRecycleViewHolder?,
            data: String?,
            position: Int
        ) {
            val recycleView = holder?.getView(R.id.recyclerView) as RecyclerView?
            recycleView?.apply {
                layoutManager = GridLayoutManager(context, 6)
                // Each page lists indices from pageItemCount*position up to the total or the next
                // page start, whichever is smaller; e.g. page 1 of 45 episodes holds 30 to 44.
                adapter = object : BaseRecyclerAdapter<Int, BaseRecycleViewHolder>(
                    (pageItemCount * position until min(maxItemCount, pageItemCount * (position + 1))).toMutableList(),
                    R.layout.shore_drama_item_textview_radius
                ) {
                    override fun setViewData(
                        holder: BaseRecycleViewHolder?,
                        data: Int?,
                        position: Int
                    ) {
                        val textView = holder?.getView(R.id.title) as RRTextView?
                        val currentStateView = holder?.getView<View>(R.id.currentState)
                        textView?.apply {
                            // 设置文本内容
                            text = (data?.plus(1)).toString()
                            // The index itself is compared, so the highlight lands on the right
                            // cell whichever page holds it.
                            if (currentSelectedPosition == data) {
                                // 设置已选择的背景颜色、文字颜色和状态
                                helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.color_ffefe8))
                                setTextColor(ContextCompat.getColor(context, R.color.color_fa6724))
                                currentStateView?.visibility = View.VISIBLE
                            } else {
                                // 设置未选择的背景颜色、文字颜色和状态
                                helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.color_f7f7f7))
                                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                                currentStateView?.visibility = View.GONE
                            }
                            // 点击事件
                            setOnClickListener {
                                // 更新选择位置,必须获取data的值，不要使用position会发送偏移
                                currentSelectedPosition = data!!
                                // 发送事件通知播放位置变化
                                EventBusUtils.get("SHORT_DRAMA_PLAY_CHANGE_EVENT").post(currentSelectedPosition)
                                // The dialog closes right after the event is posted, so the grid
                                // is not redrawn with the new selection.
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_short_drama_select_more

    override fun bindViewModel() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        viewModel = ViewModelProvider(this).get(ShortDramaListViewModel::class.java)
        // Without arguments both values fall back to 0, which gives no tabs and selects the first
        // episode.
        maxItemCount = arguments?.getInt("allCount") ?: 0
        currentSelectedPosition = arguments?.getInt("selectPosition") ?: 0
        val detailData: NewsBean? = arguments?.getParcelable("detailData")
        mBinding?.apply {
            //默认收藏状态
            collect = detailData?.forumId?.let { ObservableUtils.getShortDramaCollect(it) }
            collectTxt.setOnClickListener {
                //收藏剧集
                EventBusUtils.get("SHORT_DRAMA_COLLECT_CHANGE_EVENT", String::class.java)
                    .post(detailData?.forumId)
            }

            GlideAppUtils.disPlay(requireContext(), detailData?.list_pics?.get(0), thumb)
            shortDramaName.text = detailData?.doc_title
            shortDramaCount.text = "共${maxItemCount}集"
            // 设置适配器
            viewPager.adapter = itemAdapter
            // 设置TabLayout的Tab
            val tabCount = maxItemCount / pageItemCount + if (maxItemCount % pageItemCount == 0) 0 else 1
            val itemNameList = (0 until tabCount).map {
                val start = it * pageItemCount + 1
                // Labels are one-based and the last one is cut at the total, so 45 episodes give
                // "1-30" and "31-45".
                val end = min(maxItemCount, start + pageItemCount - 1)
                "$start-$end"
            }.toMutableList()
            // The labels must be set before the mediator attaches, since it reads them by tab
            // position and their count sets the number of pages.
            itemAdapter.setData(itemNameList)
            // 绑定TabLayout和ViewPager2
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = itemAdapter.getData()[position]
            }.attach()
            back.setOnClickListener { dismiss() }
        }
    }

    companion object {
        /**
         * The bundle keys must match those read in initView, where the detail bean is read back as
         * a NewsBean.
         */
        fun newInstance(allCount: Int, currentSelectedPosition: Int, detailData: NewsDetailBean): ShortDramaSelectMoreDialogFragment {
            val fragment = ShortDramaSelectMoreDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("detailData", detailData)
            bundle.putInt("allCount", allCount)
            bundle.putInt("selectPosition", currentSelectedPosition)
            fragment.arguments = bundle
            return fragment
        }
    }
}
