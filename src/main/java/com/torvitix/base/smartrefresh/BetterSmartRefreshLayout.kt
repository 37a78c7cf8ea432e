/*
 * A SmartRefreshLayout that keeps the footer following the content when there is no more data. It
 * offers an immediate programmatic refresh and tells an optional listener whenever a refresh is
 * finished.
 */
package com.torvitix.base.smartrefresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class BetterSmartRefreshLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : SmartRefreshLayout(context, attributeSet) {
    init {
        setEnableFooterFollowWhenNoMoreData(true)
    }

    fun clickAutoRefresh(): Boolean {
        // Starts a refresh with no delay, a duration of 500, a drag rate of 1 and animationOnly
        // false.
        return autoRefresh(0, 500, 1f, false)
    }

    fun isEnableAutoLoadMore(): Boolean {
        return mEnableAutoLoadMore
    }

    private var mCompleteRefresh: autoCompleteRefresh? = null

    fun setAutoCompleteRefresh(completeRefresh: autoCompleteRefresh?) {
        mCompleteRefresh = completeRefresh
    }

    interface autoCompleteRefresh {
        fun onCompleteRefresh()
    }

    override fun finishRefresh(delayed: Int, success: Boolean, noMoreData: Boolean): RefreshLayout {
        // The listener runs before the parent's finish logic, so it fires at the call even when
        // the finish itself is delayed.
        mCompleteRefresh?.onCompleteRefresh()
        return super.finishRefresh(delayed, success, noMoreData)
    }
}
