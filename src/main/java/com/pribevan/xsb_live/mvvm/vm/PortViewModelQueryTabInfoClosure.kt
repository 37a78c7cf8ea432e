/*
 * Wraps loaded tab content in a new Tab that keeps the source tab's id. It posts that Tab to one
 * of three LiveData streams, chosen by the source tab's type.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.xsb_live.mvvm.model.bean.Tab

internal class PortViewModelQueryTabInfoClosure(private val sourceTab: Tab, private val viewModel: PortViewModel) :
    Function1<Any?, Unit> {
    /**
     * @param bean tab 的内容，按来源 tab 的类型分发：
     *  2 为富文本
     *  3 为链接
     *  4 为内容推荐
     * */
    override operator fun invoke(bean: Any?) {
        val tab = Tab()
        tab.id = this.sourceTab.id
        tab.tabInfo = bean
        // Any other type value matches no branch, so nothing is posted and the content is dropped.
        when (this.sourceTab.type) {
            2 -> this.viewModel.richTextLD.postValue(tab)
            3 -> this.viewModel.externalLinkLD.postValue(tab)
            4 -> this.viewModel.contentRecLD.postValue(tab)
        }
    }
}
