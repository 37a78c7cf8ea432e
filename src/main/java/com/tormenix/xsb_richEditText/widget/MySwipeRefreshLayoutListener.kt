/*
 * No arguments are passed, so the implementer tracks its own paging position.
 */
package com.tormenix.xsb_richEditText.widget

/**
 * MySwipeRefreshLayout 上拉到底时加载更多
 */
interface MySwipeRefreshLayoutListener {
    fun loadMore()
}
