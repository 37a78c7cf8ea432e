package com.melnefen.torvitix.attendance.base

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

/**
 * 架构内置MVVM约束接口
 */
interface FrameView<out VB : ViewBinding> {
    /**
     * 初始化ViewBing
     */
    fun createVB(layoutInflater: LayoutInflater?):@UnsafeVariance VB

    /**
     * 初始化View
     */
    fun @UnsafeVariance VB.initView()

    /**
     *VM数据监听
     */
    fun initObserve()

    /**
     * 请求数据
     */
    fun initRequestData()
}
