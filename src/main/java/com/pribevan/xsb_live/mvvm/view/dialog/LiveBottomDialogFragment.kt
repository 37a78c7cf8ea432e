/*
 * Shows a bottom-sheet dialog that lists the goods of one live session in a paged grid.
 * onCreateView inflates the layout and connects the list's refresh and load-more callbacks to
 * getData. It then starts the loading view and requests page 1. getData gives results to the
 * XRecyclerView, or on failure rolls back the page and shows an error in the load view. Subclasses
 * can replace the layout manager, decoration, request, title, empty text and grid style. onStart
 * fixes the sheet height and turns off dragging.
 */
package com.pribevan.xsb_live.mvvm.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.network.BaseTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.ToastUtils
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.LiveBottomDialogLayoutBinding
import com.pribevan.xsb_live.itemDecoration.GridLayoutItemDecoration
import com.pribevan.xsb_live.mvvm.model.bean.BaseListResponse
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.net.ApiService
import com.pribevan.xsb_live.mvvm.model.net.Network
import com.pribevan.xsb_live.mvvm.view.adapter.LiveBottomDialogGoodsListAdapter

/**
 * 自定义一个物品购买的dialog
 */
open class LiveBottomDialogFragment(val liveId: String) : BottomSheetDialogFragment() {
    /**
     * 1-based page number read by netTask: refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    var index = 1
    /**
     * Page size used only to judge whether a full page came back; the request does not send it.
     */
    val size = 10
    /**
     * Stays null until the end of onCreateView, so the titleText setter and showError do nothing
     * before then.
     */
    var binding: LiveBottomDialogLayoutBinding? = null
    private var totalScrollY = 0
    private val spanCount = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置主题
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    /**
     * Built lazily so the open isStaggeredGrid is read on first use in onCreateView, not during
     * construction.
     */
    private val goodsListAdapter by lazy {
        LiveBottomDialogGoodsListAdapter(isStaggeredGrid = isStaggeredGrid).apply {
            setOnItemClickListener(
                GoodsListItemClickListener(
                    this,
                    this@LiveBottomDialogFragment
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = LiveBottomDialogLayoutBinding.inflate(inflater, container, false)
        root.tvTitle.setText_style(0)
        root.tvTitle.text = titleText
        root.imgClose.setOnClickListener { this.dismiss() }
        // Reloads the current index with LOAD; after a failed first load the index is still 1.
        root.loadView.setReloadListener { getData(LoadType.LOAD); true }
        root.apply {
            xrvContent.setIsHuiTan(false)
            xrvContent.setFlashEnable(false)
            xrvContent.adapter = goodsListAdapter
            setLayoutManager(xrvContent)
            xrvContent.addItemDecoration(itemDecoration)
            xrvContent.setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
                override fun onFlash() {
                    index = 1
                    getData(LoadType.LOAD)
                }

                override fun loadMore() {
                    // The index is raised before getData runs, so netTask asks for the next page:
                    // from index 2 it requests 3, and a failure brings it back to 2.
                    getData(LoadType.MORE.also { index++ })
                }
            })
        }
        binding = root
        // The spinner runs until showError stops it on either result.
        binding?.loadView?.startLoading("")
        getData(LoadType.LOAD)
        return binding?.root
    }

    open fun setLayoutManager(recyclerView: RecyclerView?) {
        // Uses the same spanCount as itemDecoration, so spacing matches the 2 columns.
        recyclerView?.run { layoutManager = GridLayoutManager(this@LiveBottomDialogFragment.context, spanCount) }
    }

    open val itemDecoration: RecyclerView.ItemDecoration
        get() = GridLayoutItemDecoration(
            DensityUtil.dip2px(context, 12F), spanCount
        )

    /**
     * The getter builds a new request on every access and reads index at that moment, so index
     * must be adjusted before getData is called.
     */
    open val netTask: BaseTask<RT<BaseListResponse<Right>>>
        get() = ApiService.api.getLiveGoodsList(liveId, index)

    /**
     * The getter always returns the fixed text; the setter writes only to the title view and only
     * once binding exists.
     */
    open var titleText: String
        get() = "商品列表"
        set(title) {
            binding?.tvTitle?.text = title
        }

    open val isStaggeredGrid: Boolean
        get() = false

    /**
     * 通过dialog.findViewById方法获取到coordinator跟design_bottom_sheet，然后判断他们俩不为null，再调用behavior.onLayoutChild(coordinator, bottomSheet, 1)去手动重置一下
     */
    fun canDrag() {
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            val coordinator =
                bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The behavior is laid out again only when both views are found; otherwise nothing
            // happens.
            if (coordinator != null && bottomSheet != null) {
                bottomSheetDialog.behavior.onLayoutChild(coordinator, bottomSheet, 1)
            }
        }
    }

    /**
     * 判断触摸的点是否在view内
     *
     * @param view  用于参考的view
     * @param x 触摸点的x坐标
     * @param y 触摸点的y坐标
     * @return 是否在view内
     */
    fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        // Uses measured size and inclusive ranges: a view at (10,20) measuring 100x50 accepts x
        // 10..110 and y 20..70, edges included.
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y in top..bottom && x in left..right
    }


    //请求数据
    open fun getData(loadType: LoadType) {
        //去请求数据
        Network().go(
            netTask,
            {
                //把数据给adapter
                binding?.xrvContent?.notifyCompleteItemRange(
                    loadType,
                    it?.list,
                    it?.list?.size ?: 0 >= size
                )
                // Runs after the data is handed over, where a full page of 10 or more items allows
                // another load-more. The empty text appears only if the adapter still has no
                // items.
                showError(emptyText, false)
            },
            { s, _ ->
                if (loadType == LoadType.MORE) index--
                if (loadType != LoadType.LOAD)
                    // Toasts only on refresh or load-more failures; the first load shows the error
                    // in the load view instead.
                    ToastUtils.showToast(
                        context,
                        s
                    )
                showError(s, true)
            })
    }

    open val emptyText: String
        get() = "暂无商品"

    companion object {
        val mMaxSlideHeight by lazy {
            // Computed once for all instances, multiplying before dividing in integers: a 1624 px
            // screen gives 1624*582/812 = 1164.
            DensityUtil.getScreenHeight(XSBCoreApplication.getInstance()) * 582 / 812
        }
    }

    /**
     * 设置错误的信息 点击可重新加载
     * @param errorMsg 错误的信息
     * @param showReload  是否显示重新加载
     */
    private fun showError(
        errorMsg: String?,
        showReload: Boolean,
    ) {
        binding?.loadView?.stopLoading()
        // A failure on a later page keeps the list already shown; the empty or error state appears
        // only with no items.
        if ((goodsListAdapter.data?.size ?: 0) == 0) {
            binding?.loadView?.run {
                visibility = View.VISIBLE
                //没有数据的时候 显示空页面
                stopLoadingError(
                    R.mipmap.newsdetailspage_video_icon_play, errorMsg, showReload
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.root?.apply {
            val params = layoutParams
            if (params !is ViewGroup.LayoutParams) {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
            // Fixes the sheet content to the shared height on every start.
            params.height = mMaxSlideHeight
            layoutParams = params
        }
        //获取根布局View的父布局view设置behavior禁止拖动
        view?.post {
            (view?.parent as? View)?.layoutParams?.let { layoutParams ->
                (layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                    // Posted so it runs after layout, once the root's parent is the sheet with
                    // CoordinatorLayout params; dragging is turned off only if its behavior is a
                    // BottomSheetBehavior.
                    val behavior = behavior
                    (if (behavior is BottomSheetBehavior<*>) behavior else null)?.setDraggable(false)
                }
            }
        }
    }
}
