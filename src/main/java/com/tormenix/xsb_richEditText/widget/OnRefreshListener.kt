/*
 * Carries no arguments; what to reload is left to the implementer.
 */
package com.tormenix.xsb_richEditText.widget

/**
 * MySwipeRefreshLayout 下拉刷新
 */
interface OnRefreshListener {
    fun onRefresh()
}
