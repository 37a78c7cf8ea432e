/*
 * Supplies a pull-to-refresh header for a SmartRefreshLayout. The constructor inflates the header
 * view and configures the parent's drag rate, header height, maximum drag rate and load-more flag.
 * While the user drags, onMoving passes the offset to the flash view as its progress.
 * onStateChanged switches the prompt between the pull, release and refreshing texts.
 * onStartAnimator starts the flash animation; onFinish stops it and shows a success or failure
 * message.
 */
package com.pribevan.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.pribevan.view.R
import com.pribevan.view.RoundTextView
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView

@SuppressLint("RestrictedApi")
class RefreshLayoutHeader(context: Context, parent: SmartRefreshLayout, setEnableLoadMore: Boolean = false) :
    RefreshHeader {
    private val tvFlashText: RoundTextView
    private val flvImg: XRecycleViewFlashView
    private val llSmartPullHeaderRefresh: LinearLayout
    private val headerView: View

    init {
        headerView = LayoutInflater.from(context).inflate(R.layout.xsb_view_pulltorefresh_header, parent, false)
        tvFlashText = headerView.findViewById(R.id.tv_flashText)
        flvImg = headerView.findViewById(R.id.flv_img)
        llSmartPullHeaderRefresh = headerView.findViewById(R.id.llSmartPullHeaderRefresh)
        //配置
        parent.setDragRate(0.4f)
        parent.setHeaderHeight(50f)
        parent.setHeaderMaxDragRate(9.9f)
        // 是否开启加载更多
        parent.setEnableLoadMore(setEnableLoadMore)
    }

    /**
     * Returning false declines the layout's request to open the header automatically.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean=false

    /**
     * Translate makes the header move together with the content as it is pulled.
     */
    override fun getSpinnerStyle(): SpinnerStyle= SpinnerStyle.Translate

    override fun getView()= headerView


    override fun isSupportHorizontalDrag()=false


    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean):Int {
        flvImg.stop()
        if (success) {
            tvFlashText.text = "\u5237\u65b0\u5b8c\u6210"
        } else {
            tvFlashText.text = "\u5237\u65b0\u5931\u8d25"
        }
        // The layout keeps the finished message visible for this many milliseconds before closing
        // the header.
        return 300
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        flvImg.setProgress(offset, height)
    }
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        flvImg.start()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // States not listed here leave the current text unchanged.
            RefreshState.None, RefreshState.PullDownToRefresh -> tvFlashText.setText(R.string.xRecycler_flash_pull)
            RefreshState.Refreshing -> tvFlashText.text = "\u6b63\u5728\u5237\u65b0"
            RefreshState.ReleaseToRefresh -> tvFlashText.setText(R.string.xRecycler_flash_out)
            else -> {
            }
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }
}
