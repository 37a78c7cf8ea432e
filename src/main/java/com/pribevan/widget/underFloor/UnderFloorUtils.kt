/*
 * Helpers for the under-floor header: a screen-space hit test, setup of the floating image window,
 * and banner sizing from image URL parameters. setFloatViewData records a user's close in a view
 * tag, so later calls on the same binding keep the window hidden. setImageTitle returns the banner
 * size that the header view keeps as its image height.
 */
package com.pribevan.widget.underFloor

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.pribevan.utils.DensityUtil
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.NewsIncludeUnderfloorFloatViewBinding
import com.pribevan.xsb_news.databinding.NewsItemUnderFloorBigBgImgBinding
import com.pribevan.xsb_news.fragment.NewsFragment
import com.pribevan.xsb_news_common.widget.MyLoopBanner

class UnderFloorUtils

/**
 * Tests whether (x, y) lies inside the view, edges included, from its on-screen position and
 * measured size, so x and y must be screen coordinates. A view at (100, 200) measuring 50 by 40
 * accepts x from 100 to 150 and y from 200 to 240. A null view gives false.
 */
fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
    if (view == null) {
        return false
    }
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    val right = left + view.measuredWidth
    val bottom = top + view.measuredHeight
    val isInView = y >= top && y <= bottom && x >= left && x <= right

    return isInView
}

/**
 * 图标广告视图数据层
 */
fun NewsIncludeUnderfloorFloatViewBinding.setFloatViewData(
    floatList: List<FloatItemBean>?,
    floatOpen: Boolean? = false,
    floatPosition: Int? = 1,
    floatClose: Int? = 1,
    headerUnderFloorTitleBg: View?,
    newsFragment: NewsFragment<*>?
) {
    val mBinding = this
    val mActSize = floatList?.size ?: 0
    // The window shows only when it was not closed before, the list has at least one item, and
    // floatOpen is true.
    mBinding.newsUnderFloorFloatView.visibility = if (mBinding.newsUnderFloorFloatView.getTag(R.id.newsUnderFloorFloatView_hasClose) != true && mActSize > 0 && floatOpen == true) View.VISIBLE else View.GONE
    // The close button shows only for floatClose 1. The pager then gets 10dp top and right margins
    // to leave room for the button, and none otherwise.
    mBinding.imgFloatClose.visibility = if (floatClose == 1) View.VISIBLE else View.GONE
    (mBinding.vpFloatViewPager.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin =
            if (mBinding.imgFloatClose.visibility == View.VISIBLE) DensityUtil.dip2px(mBinding.vpFloatViewPager.context, 10f) else 0
        rightMargin =
            if (mBinding.imgFloatClose.visibility == View.VISIBLE) DensityUtil.dip2px(mBinding.vpFloatViewPager.context, 10f) else 0
        mBinding.vpFloatViewPager.layoutParams = this
    }
    // Closing hides the window and sets the tag checked above.
    mBinding.imgFloatClose.setOnClickListener {

        mBinding.newsUnderFloorFloatView.visibility = View.GONE
        mBinding.newsUnderFloorFloatView.setTag(R.id.newsUnderFloorFloatView_hasClose, true)
    }

    mBinding.newsUnderFloorFloatView.setNeedDisableRefreshLayout(true)
    mBinding.newsUnderFloorFloatView.setTopDistanceView(headerUnderFloorTitleBg)

    // The pager ignores touches and swipes; taps are handled by the listener on the whole float
    // view.
    mBinding.vpFloatViewPager.dispatchTouchEvent = false
    mBinding.vpFloatViewPager.viewPager2.isUserInputEnabled = false
    mBinding.vpFloatViewPager.showPointIndex = false
    mBinding.vpFloatViewPager.showOnlyViewPager(true, null)
    // The pager loops only when there is more than one item.
    mBinding.vpFloatViewPager.run {
        if (mActSize > 1) startLoop() else stopLoop()
    }

    val mFloatAdapter = object : ViewPager2ImageAdapter<FloatItemBean>(newsFragment, floatList) {
        // Images are centred inside the image view with a wrap_content height instead of being
        // stretched.
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewPager2ImageViewHolder<NewsItemUnderFloorBigBgImgBinding> {
            val apply = super.onCreateViewHolder(parent, viewType).apply {
                vBinding.imgItem.apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    adjustViewBounds = false
                    layoutParams = this.layoutParams?.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            return apply
        }
    }
    mBinding.vpFloatViewPager.viewPager2.adapter = mFloatAdapter


    mBinding.newsUnderFloorFloatView.setOnClickListener {
        // A tap acts on the page currently shown.
        mFloatAdapter.onItemClick(it, mBinding.vpFloatViewPager.viewPager2.currentItem)
    }
    // Position 2 anchors the window to the parent's right and any other value to the left, both
    // pinned to the bottom. The opposite side is set to UNSET, so switching sides does not leave
    // both constraints.
    when (floatPosition) {
        2 -> {//右侧
            (mBinding.newsUnderFloorFloatView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.newsUnderFloorFloatView.layoutParams = this
            }
        }

        else -> {//左侧
            (mBinding.newsUnderFloorFloatView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.newsUnderFloorFloatView.layoutParams = this
            }
        }

    }

}


/**
 * @param viewPager 要设置图片标题的viewPager
 * @return Pair width 与 height
 */
fun setImageTitle(fragment: Fragment?, viewPager: MyLoopBanner?, viewParent: ViewGroup, indexView: View, underFloorConfig: NewsUnderFloorConfig?): Pair<Int, Int>? {
    viewPager?.run {
        var resultPair: Pair<Int, Int>? = null

        if (underFloorConfig == null || underFloorConfig.title_bg_list.isNullOrEmpty()) {
            viewParent.visibility = View.GONE
            indexView.visibility = View.GONE
            return@run null
        }
        viewParent.visibility = View.VISIBLE

        indexView.visibility = View.VISIBLE

        val firstData: NewsUnderFloorTitleBg = underFloorConfig.title_bg_list!![0]

        val uri = Uri.parse(firstData.title_bg)

        val title_bg_w_Str = uri.getQueryParameter("w")
        val title_bg_h_Str = uri.getQueryParameter("h")
        val webTitleBarWidth = title_bg_w_Str?.toIntOrNull()
        val webTitleBarHeight = title_bg_h_Str?.toIntOrNull()
        if (webTitleBarWidth != null && webTitleBarHeight != null && webTitleBarWidth != 0 && webTitleBarHeight != 0) {
            val width = DensityUtil.getScreenWidth(context)
            val height = width * webTitleBarHeight / webTitleBarWidth
            layoutParams = layoutParams?.apply {
                this.width = width
                this.height = height
            }
            resultPair = width to height
        }
        // The adapter is set even when no size could be read.
        viewPager2.adapter = ViewPager2ImageAdapter(fragment, underFloorConfig.title_bg_list)

        return resultPair
    }
    return null
}
