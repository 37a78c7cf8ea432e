package com.pribevan.xsb_live.mvvm.view.dialog

import com.pribevan.view.webview.IBaseWebView
import com.pribevan.view.webview.OnWebViewLoadListener

/**
 * The web sheet's load listener: the loading view goes once the page has loaded, and shows the
 * failure when it cannot load.
 */
internal class LiveBottomWebDialogFragmentOnCreateViewClosure1x2(
    private val binding: com.pribevan.xsb_live.databinding.LiveBottomWebDialogLayoutBinding
) : OnWebViewLoadListener() {
    override fun onLoadUrlFinish(webView: IBaseWebView?, url: String?) {
        binding.loadingView.stopLoading()
    }

    override fun onLoadUrlErrorCode(webView: IBaseWebView?, code: Int) {
        binding.loadingView.showEmptyErrorNoImage("加载失败", false)
    }
}
