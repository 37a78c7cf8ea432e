/*
 * Shows the active-circle rules page: it fetches a title and an HTML body from the topics service
 * and puts them into the layout. Both initData and emptyLayoutClick start the request through
 * getVitalities. A successful request ends in stateContent, and any failure ends in stateRetry.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

import android.text.Html
import android.view.LayoutInflater
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.AdvertListBean
import com.melnefen.torvitix.djh.databinding.DjhBaseWebviewLayoutBinding
import com.melnefen.torvitix.newsdetail.RxBaseUrl

/**
 * @description 活跃圈规则页面
 */
class DjhActiveCirlceRulesActivity:BaseBindingActivity<DjhBaseWebviewLayoutBinding,BaseViewModel,String>(){

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DjhBaseWebviewLayoutBinding = DjhBaseWebviewLayoutBinding.inflate(layoutInflater!!)
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }
    override fun emptyLayoutClick() {
        getVitalities()
        stateLoading()
    }

    override fun initView() {
        this.stateInject(binding.webview);
    }

    override fun initData() {
        emptyLayoutClick()

    }
    private fun getVitalities() {
        scopeNetLife {

            val vitalities: AdvertListBean = Get<AdvertListBean>("${RxBaseUrl.topics}/helps/vitalities").await()
           binding.title.text = vitalities.title
            // Html.fromHtml turns the HTML content into styled text, because the body is set
            // through the view's text property rather than loaded as a page.
            binding.webview.text = Html.fromHtml(vitalities.content)
            stateContent()
        }.catch {
            stateRetry()
        }
    }


    override fun viewModelOpen(): Boolean {
        return false
    }
}
