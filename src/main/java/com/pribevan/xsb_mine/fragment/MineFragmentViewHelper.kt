/*
 * Lays out the mine page's shortcut items as a paged banner and shows or hides its config list.
 * setItemBannerData splits the items into pages of countSize * 2, and each page is a grid
 * RecyclerView with its own MineShowItemAdapter. Bound page adapters are kept in
 * mineShowItemAdapterList, and notifyMineShowAdapter searches them to copy new dot and badge state
 * into a matching item. Because of this, it finds nothing until setItemBannerData has run and
 * pages have been bound. destroy empties both shared lists.
 */
package com.pribevan.xsb_mine.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.utils.toColor
import com.pribevan.xsb_mine.R
import com.pribevan.xsb_mine.adapter.MineShowItemAdapter
import com.pribevan.xsb_mine.databinding.XsbMineLayoutTopItemBinding
import com.pribevan.xsb_mine.fragment.mineViewHolder.MineConfigAdapter
import com.pribevan.xsb_mine.response.MineRecommendItemResponse
import kotlin.math.min

class MineFragmentViewHelper {
    /**
     * A copy of the last item list given to setItemBannerData; clearing it never touches the
     * caller's list.
     */
    val mineShowItemList = mutableListOf<MineShowItemAdapter.MineShowItem>()
    /**
     * Adapters of banner pages bound so far, in bind order; notifyMineShowAdapter searches them.
     */
    internal val mineShowItemAdapterList = mutableListOf<MineShowItemAdapter>()

    /**
     * A single adapter instance that every initConfigView call reuses, so each call only replaces
     * its data.
     */
    private val mineConfigAdapter: MineConfigAdapter = MineConfigAdapter()
    fun destroy() {
        mineShowItemList.clear()
        mineShowItemAdapterList.clear()
    }


    fun initConfigView(lifecycleOwner: LifecycleOwner, parentView: RecyclerView, data: MineRecommendItemResponse?) {
        // The list is hidden if the response is null, its config list is null, or that list
        // reports size 0.
        if (data?.mypage_config_list == null || data.mypage_config_list.size == 0) {
            parentView.visibility = View.GONE
        } else {
            parentView.visibility = View.VISIBLE
            parentView.layoutManager = LinearLayoutManager(parentView.context)
            parentView.adapter = mineConfigAdapter
            mineConfigAdapter.setData(data.mypage_config_list.records, lifecycleOwner)

        }
    }


    /**
     * 通知列表更新
     */
    fun notifyMineShowAdapter(showItem: MineShowItemAdapter.MineShowItem?) {
        if (showItem == null) return
        for (mineShowItemAdapter: MineShowItemAdapter in mineShowItemAdapterList) {
            // The match depends on how MineShowItem compares for equality, not on identity.
            val indexOf = mineShowItemAdapter.data.indexOf(showItem)
            if (indexOf >= 0) {
                (mineShowItemAdapter.data[indexOf] as MineShowItemAdapter.MineShowItem).let {
                    it.showDot = showItem.showDot
                    it.badgeCount = showItem.badgeCount
                }
                mineShowItemAdapter.notifyItemChanged(indexOf)
                // Only the first adapter that holds a match is refreshed; later adapters are not
                // searched.
                break
            }
        }
    }


    fun setItemBannerData(
        parentView: View,
        binding: XsbMineLayoutTopItemBinding,
        countSize: Int,
        data: List<MineShowItemAdapter.MineShowItem>,
        itemClick: OnItemClickListener<MineShowItemAdapter.MineShowItem>
    ) {
        mineShowItemList.clear()
        mineShowItemList.addAll(data)
        mineShowItemAdapterList.clear()
        val moreCount = countSize * 2
        // Ceiling division: with countSize 4, moreCount is 8, and 19 items give 19 / 8 = 2 plus 1
        // for the remainder, so 3 pages. Empty data gives 0 pages.
        val pageCount = if (data.size % moreCount == 0) data.size / moreCount else data.size / moreCount + 1
        val list = (0 until pageCount).map {
            // The pages for that example are [0,8), [8,16) and [16,19); the last page is cut at
            // data.size.
            data.subList(it * moreCount, min(data.size, (it + 1) * moreCount))
        }.toMutableList()
        // This cast throws if the parent's layout params are not margin params.
        val params = parentView.layoutParams as ViewGroup.MarginLayoutParams
        val resources = binding.itemBanner.resources
        val helper = binding.layoutTopItem.helper
        // The isDJNews flag picks between a white card with a grey stroke, 12dp side margins and a
        // 27dp top margin, or a transparent block with no margins.
        if (AppBaseConfigUtils.getInstance().isDJNews) {
            helper.setBackgroundColor(R.color.color_ffffff.toColor)
            helper.setStrokeColor(R.color.color_cccccc.toColor)
            params.marginStart = resources.getDimensionPixelOffset(R.dimen.DIMEN_12DP)
            params.marginEnd = resources.getDimensionPixelOffset(R.dimen.DIMEN_12DP)
            params.topMargin = resources.getDimensionPixelOffset(R.dimen.DIMEN_27DP)
        } else {
            helper.setBackgroundColor(R.color.transparent.toColor)
            helper.setStrokeColor(R.color.transparent.toColor)
            params.marginStart = 0
            params.marginEnd = 0
            params.topMargin = 0
        }
        // The params are assigned back so the changed margins are applied to the view.
        parentView.layoutParams = params
        binding.itemBanner.run {
            // When the items fit in one grid row, the banner uses the shorter height; otherwise it
            // uses the taller height for two rows.
            if (data.size <= countSize) {
                layoutParams.height = this.context.resources.getDimensionPixelSize(R.dimen.DIMEN_100DP)
            } else {
                layoutParams.height = this.context.resources.getDimensionPixelSize(R.dimen.DIMEN_184DP)
            }
            //设置阴影
            if (AppBaseConfigUtils.getInstance().isDJNews) {
                this.setBackground(null)
            } else {
                this.setBackgroundResource(R.drawable.mine_shadow_new_bg)
            }
            // The external indicator only appears when there is more than one page to swipe
            // through.
            binding.indicator.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
            this.setIndicatorSlideMode(2)
            this.setIndicatorStyle(4)
            this.setCanLoop(false)
            this.setIndicatorGravity(0)
            this.setIndicatorSliderWidth(this.context.resources.getDimensionPixelSize(R.dimen.DIMEN_24DP))
            this.setIndicatorHeight(this.context.resources.getDimensionPixelSize(R.dimen.DIMEN_3DP))
            this.setIndicatorSliderGap(this.context.resources.getDimensionPixelSize(R.dimen.DIMEN_12DP))
            this.setIndicatorVisibility(View.GONE)
            this.setIndicatorView(binding.indicator)

            //设置选中和未选中的Indicator颜色
            this.setIndicatorSliderColor(
                ContextCompat.getColor(this.context, R.color.color_eeeeee),
                ContextCompat.getColor(this.context, R.color.color_417ce5)
            )
            this.setAdapter(object : BaseBannerAdapter<List<MineShowItemAdapter.MineShowItem>>() {
                override fun getLayoutId(viewType: Int): Int = R.layout.mine_layout_show_item_recycler_view

                override fun bindData(
                    holder: BaseViewHolder<List<MineShowItemAdapter.MineShowItem>>?,
                    data: List<MineShowItemAdapter.MineShowItem>?,
                    position: Int,
                    pageSize: Int
                ) {
                    val recyclerView: RecyclerView? = holder?.findViewById(R.id.recycler_view)
                    recyclerView?.let {
                        // Each page gets countSize columns, so a full page of countSize * 2 items
                        // fills two rows.
                        it.layoutManager = GridLayoutManager(it.context, countSize)
                        val mineShowItemAdapter = MineShowItemAdapter(data).apply {
                            setOnItemClickListener(itemClick) //增加监听
                        }
                        // A new adapter is added each time a page is bound; the adapter this view
                        // held before is dropped from this list first.
                        (it.adapter as? MineShowItemAdapter)?.let { old -> mineShowItemAdapterList.remove(old) }
                        mineShowItemAdapterList.add(mineShowItemAdapter)
                        it.adapter = mineShowItemAdapter
                    }
                }
            })?.create(list)
        }
    }

    /**
     * The path is set on the MineConfigAdapter class, not on this helper's adapter instance.
     */
    fun setMallPath(path: String) = MineConfigAdapter.setMallPath(path)

}
