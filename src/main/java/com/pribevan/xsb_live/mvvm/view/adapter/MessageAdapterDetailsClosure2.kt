/*
 * Supplies the current live details by reading PortViewModel.liveInfo each time the function is
 * invoked.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.vm.PortViewModel

/**
 * 获取直播详情
 */
internal object MessageAdapterDetailsClosure2 : () -> LiveDetailsBean? {
    override fun invoke(): LiveDetailsBean? = PortViewModel.liveInfo
}
