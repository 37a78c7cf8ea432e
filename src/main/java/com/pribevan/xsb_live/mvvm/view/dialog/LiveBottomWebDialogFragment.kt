/*
 * Shows a web page in a bottom sheet whose height matches the live room's bottom list dialog. The
 * page comes from the Right item when one is given, otherwise from the url string. The web view is
 * tagged with this fragment and handed to XSBCoreApplication. Activity and permission results go
 * first to the web view and then to the same application hook. The web view is destroyed on
 * dismiss and again when the view is torn down, and the binding is cleared last.
 */
package com.pribevan.xsb_live.mvvm.view.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.LiveBottomWebDialogLayoutBinding
import com.pribevan.xsb_live.mvvm.model.bean.Right

/**
 * 直播底部弹窗Fragment
 */
open class LiveBottomWebDialogFragment(private val liveGoods: Right? = null, val url: String = ""
) : BottomSheetDialogFragment() {

    /**
     * Nullable because it only lives between onCreateView and onDestroyView, so later callbacks
     * such as onActivityResult find null and do nothing.
     */
    var binding: LiveBottomWebDialogLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = R.style.AppBottomSheet
        setStyle(STYLE_NORMAL, style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LiveBottomWebDialogLayoutBinding.inflate(inflater, container, false).apply {
            //关闭点击
            imgClose.setOnClickListener {
                dismiss()
            }
            loadingView.startLoading()
            // Both tags let code holding only the web view reach this fragment; onDestroyView
            // clears them before destroying the view.
            webView.setTag(R.id.tag_fragment, this@LiveBottomWebDialogFragment)
            webView.setTag(R.id.xsb_view_WebViewContainer, this@LiveBottomWebDialogFragment)
            //交由应用层统一处理webview
            XSBCoreApplication.getInstance().doSomething(1014,webView)
            //设置监听
            webView.setOnWebViewLoadListener(LiveBottomWebDialogFragmentOnCreateViewClosure1x2(this))
            // A Right item wins over the url argument, and its url wins over its content. An item
            // with an empty url loads its content string instead. The elvis branch runs only when
            // liveGoods is null, because let returns Unit otherwise.
            liveGoods?.let {
                webView.loadUrl(if (it.url.isNullOrEmpty()) it.content else it.url)
            }?:webView.loadUrl(url)
        }


        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        binding?.root?.let {
            // Runs in onStart because the root only has layout params once it is attached. The
            // height is read from LiveBottomDialogFragment, so both bottom dialogs open at the
            // same height.
            val dimensionPixelSize = LiveBottomDialogFragment.mMaxSlideHeight
            val layoutParams = it.layoutParams
            layoutParams.height = dimensionPixelSize
            it.layoutParams = layoutParams
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The web view sees the result before the application-level handler does.
        binding?.webView?.onActivityResult(requestCode, resultCode, data)
       // 【统一注入Activity Result回调】
        XSBCoreApplication.getInstance().doSomething(1016,binding?.webView,resultCode,requestCode,data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        binding?.webView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 【统一注入Request Permission Result回调】
        XSBCoreApplication.getInstance().doSomething(1017,binding?.webView,requestCode,permissions,grantResults)

    }


    override fun dismiss() {
        super.dismiss()
        // Destroyed after super.dismiss; other close paths release the web view in onDestroyView.
        binding?.webView?.destroy()
    }

    override fun onDestroyView() {
        binding?.webView?.let {
            it.setTag(R.id.tag_fragment, null)
            it.setTag(R.id.xsb_view_WebViewContainer, null)
            it.destroy()
        }
        // Cleared after destroy, so any later dismiss or result callback finds no web view.
        binding = null
        super.onDestroyView()
    }
}
