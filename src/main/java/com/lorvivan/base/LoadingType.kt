/*
 * Lists the loading states a view model publishes to its screen.
 */
package com.lorvivan.base

/**
 * 页面的状态
 */
enum class LoadingType {
    LOADING,
    /**
     * 为空
     */
    EMPTY,

    ERROR,

    /**
     * 加载完了
     */
    NONE,
    NO_MORE
}
